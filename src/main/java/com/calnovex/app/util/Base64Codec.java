/*
 * Converts between raw bytes and standard Base64 text using the alphabet A-Z, a-z, 0-9, '+' and
 * '/', with '=' as padding. A static initializer fills a 128-entry reverse table and a 64-entry
 * forward table before any call. encode turns each 3-byte group into 4 characters and pads the
 * final group. decode strips whitespace from a copy of the input, then checks each 4-character
 * group against the reverse table and returns null if the input is malformed.
 */
package com.calnovex.app.util;

public final class Base64Codec
{
	private static final byte[] DECODE_TABLE;
	private static final char[] ENCODE_TABLE;

	static
	{
		DECODE_TABLE = new byte[128];
		ENCODE_TABLE = new char[64];
		for (int i = 0; i < 128; i++)
		{
			// -1 marks characters outside the alphabet, and isBase64Char depends on that marker.
			DECODE_TABLE[i] = -1;
		}

		for (int j = 90; j >= 65; j--)
		{
			// 'A' (65) maps to 0 and 'Z' (90) maps to 25.
			DECODE_TABLE[j] = (byte) (j - 65);
		}

		for (int k = 122; k >= 97; k--)
		{
			// 'a' (97) maps to 26 and 'z' (122) maps to 51.
			DECODE_TABLE[k] = (byte) ((26 + k) - 97);
		}

		for (int l = 57; l >= 48; l--)
		{
			// '0' (48) maps to 52 and '9' (57) maps to 61.
			DECODE_TABLE[l] = (byte) ((52 + l) - 48);
		}

		// ASCII 43 is '+' and 47 is '/'.
		DECODE_TABLE[43] = 62;
		DECODE_TABLE[47] = 63;
		for (int i1 = 0; i1 <= 25; i1++)
		{
			ENCODE_TABLE[i1] = (char) (65 + i1);
		}

		int j1 = 26;
		int k1 = 0;
		while (j1 <= 51)
		{
			ENCODE_TABLE[j1] = (char) (97 + k1);
			j1++;
			k1++;
		}

		int l1 = 52;
		int i2 = 0;
		while (l1 <= 61)
		{
			ENCODE_TABLE[l1] = (char) (48 + i2);
			l1++;
			i2++;
		}

		ENCODE_TABLE[62] = '+';
		ENCODE_TABLE[63] = '/';
	}

	private static int removeWhitespace(char[] data)
	{
		if (data == null)
			return 0;
		// Compacts the array in place so that kept characters move to the front, and returns how
		// many were kept.
		int count = 0;
		int len = data.length;
		for (int i = 0; i < len; i++)
		{
			if (!isWhitespace(data[i]))
				data[count++] = data[i];
		}

		return count;
	}

	public static String encode(byte[] raw)
	{
		if (raw == null)
			return null;
		// For example, 5 bytes give 40 bits, which is one full 24-bit group with remainder 16, so
		// (1+1)*4 = 8 output characters.
		int bits = raw.length << 3;
		if (bits == 0)
			return "";
		int remainder = bits % 24;
		int reaminderIdx = bits / 24;
		int base64Size = reaminderIdx;
		if (remainder != 0)
			base64Size++;
		base64Size <<= 2;
		char base64[] = new char[base64Size];
		int rawIdx = 0;
		int base64Idx = 0;
		for (int i = 0; i < reaminderIdx; i++)
		{
			byte b0 = raw[rawIdx++];
			byte b1 = raw[rawIdx++];
			byte b2 = raw[rawIdx++];
			byte b7 = (byte) (b1 & 0xf);
			byte b5 = (byte) (b0 & 3);
			// Shifting a negative byte right copies its sign bit in from the left. The XOR clears
			// those copied bits, so 0xFF gives 63 rather than -1, keeping every index in 0..63.
			byte b6 = (b0 & -128) != 0 ? (byte) (b0 >> 2 ^ 0xc0) : (byte) (b0 >> 2);
			byte b8 = (b1 & -128) != 0 ? (byte) (b1 >> 4 ^ 0xf0) : (byte) (b1 >> 4);
			byte b9 = (b2 & -128) != 0 ? (byte) (b2 >> 6 ^ 0xfc) : (byte) (b2 >> 6);
			base64[base64Idx++] = ENCODE_TABLE[b6];
			// Joins the low 2 bits of the first byte with the high 4 bits of the second.
			base64[base64Idx++] = ENCODE_TABLE[b8 | b5 << 4];
			base64[base64Idx++] = ENCODE_TABLE[b9 | b7 << 2];
			base64[base64Idx++] = ENCODE_TABLE[b2 & 0x3f];
		}

		// A remainder of 8 means one leftover byte, which yields two characters followed by two
		// '=' (61).
		if (remainder == 8)
		{
			byte b0 = raw[rawIdx];
			byte b5 = (byte) (b0 & 3);
			byte b6 = (b0 & -128) != 0 ? (byte) (b0 >> 2 ^ 0xc0) : (byte) (b0 >> 2);
			base64[base64Idx++] = ENCODE_TABLE[b6];
			base64[base64Idx++] = ENCODE_TABLE[b5 << 4];
			base64[base64Idx++] = 61;
			base64[base64Idx++] = 61;
		}
		else if (remainder == 16)
		{
			byte b0 = raw[rawIdx];
			byte b1 = raw[rawIdx + 1];
			byte b7 = (byte) (b1 & 0xf);
			byte b5 = (byte) (b0 & 3);
			byte b6 = (b0 & -128) != 0 ? (byte) (b0 >> 2 ^ 0xc0) : (byte) (b0 >> 2);
			byte b8 = (b1 & -128) != 0 ? (byte) (b1 >> 4 ^ 0xf0) : (byte) (b1 >> 4);
			base64[base64Idx++] = ENCODE_TABLE[b6];
			base64[base64Idx++] = ENCODE_TABLE[b8 | b5 << 4];
			base64[base64Idx++] = ENCODE_TABLE[b7 << 2];
			base64[base64Idx++] = 61;
		}
		return new String(base64);
	}

	private static boolean isWhitespace(char c)
	{
		// Only space, CR, LF and tab are removed; any other character fails validation later.
		return c == ' ' || c == '\r' || c == '\n' || c == '\t';
	}

	public static byte[] decode(String encoded)
	{
		if (encoded == null)
			return null;
		char base64[] = encoded.toCharArray();
		int len = removeWhitespace(base64);
		// Characters beyond the last multiple of 4 are ignored, and fewer than 4 give an empty
		// array.
		int numberQuadruple = len / 4;
		if (numberQuadruple == 0)
			return new byte[0];
		byte decodedData[] = null;

		byte d1 = 0;
		byte d2 = 0;
		byte b3 = 0;
		byte b4 = 0;
		char d3 = 0;
		char d4 = 0;

		decodedData = new byte[numberQuadruple * 3];
		int i = 0;
		int encodedIndex = 0;
		int dataIndex = 0;
		// Every group except the last is decoded here, because only the last may carry padding.
		for (i = 0; i < numberQuadruple - 1; i++)
		{
			if (!isBase64Char(base64[encodedIndex]) || !isBase64Char(base64[encodedIndex + 1]) || !isBase64Char(base64[encodedIndex + 2]) || !isBase64Char(base64[encodedIndex + 3]))
				return null;
			d1 = DECODE_TABLE[base64[encodedIndex++]];
			d2 = DECODE_TABLE[base64[encodedIndex++]];
			b3 = DECODE_TABLE[base64[encodedIndex++]];
			b4 = DECODE_TABLE[base64[encodedIndex++]];
			decodedData[dataIndex++] = (byte) (d1 << 2 | d2 >> 4);
			decodedData[dataIndex++] = (byte) ((d2 & 0xf) << 4 | b3 >> 2 & 0xf);
			decodedData[dataIndex++] = (byte) (b3 << 6 | b4);
		}

		if (!isBase64Char(base64[encodedIndex]) || !isBase64Char(base64[encodedIndex + 1]))
			return null;
		d1 = DECODE_TABLE[base64[encodedIndex++]];
		d2 = DECODE_TABLE[base64[encodedIndex++]];
		d3 = base64[encodedIndex++];
		d4 = base64[encodedIndex++];
		if (!isBase64Char(d3) || !isBase64Char(d4))
		{
			if (isPadding(d3) && isPadding(d4))
			{
				// In "xx==" only 12 bits matter, so the low 4 bits of d2 must be zero.
				if ((d2 & 0xf) != 0)
					return null;
				// After the loop i equals numberQuadruple-1, and dataIndex equals i*3.
				byte tmp[] = new byte[i * 3 + 1];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[dataIndex] = (byte) (d1 << 2 | d2 >> 4);
				return tmp;
			}
			if (!isPadding(d3) && isPadding(d4))
			{
				b3 = DECODE_TABLE[d3];
				// In "xxx=" the low 2 bits of the third value must be zero.
				if ((b3 & 3) != 0)
					return null;
				byte tmp[] = new byte[i * 3 + 2];
				System.arraycopy(decodedData, 0, tmp, 0, i * 3);
				tmp[dataIndex++] = (byte) (d1 << 2 | d2 >> 4);
				tmp[dataIndex] = (byte) ((d2 & 0xf) << 4 | b3 >> 2 & 0xf);
				return tmp;
			} else
			{
				return null;
			}
		} else
		{
			b3 = DECODE_TABLE[d3];
			b4 = DECODE_TABLE[d4];
			decodedData[dataIndex++] = (byte) (d1 << 2 | d2 >> 4);
			decodedData[dataIndex++] = (byte) ((d2 & 0xf) << 4 | b3 >> 2 & 0xf);
			decodedData[dataIndex++] = (byte) (b3 << 6 | b4);
			return decodedData;
		}
	}

	private static boolean isPadding(char octect)
	{
		return octect == '=';
	}

	private static boolean isBase64Char(char c)
	{
		// The < 128 test keeps the table index in bounds.
		return c < '\200' && DECODE_TABLE[c] != -1;
	}

}
