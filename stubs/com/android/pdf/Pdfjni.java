// Stand-in for the native PDF-to-text converter com.android.pdf.Pdfjni (a JNI library shipped with
// the app, served by no registry). Like the native one, test(pdf, out, first, last) writes the text
// of the PDF's pages as GBK XML to out + ".xml"; this one reads the text shown by the Tj/TJ
// operators of the page content streams (plain or Flate), which is what simple bill PDFs hold.
package com.android.pdf;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.Inflater;

public class Pdfjni {

	private static final Pdfjni INSTANCE = new Pdfjni();

	public static Pdfjni a() {
		return INSTANCE;
	}

	public static Pdfjni instance() {
		return INSTANCE;
	}

	/** Converts pages first..last of pdfPath; returns 0 when out.xml was written, -1 otherwise. */
	public int test(String pdfPath, String outPath, int first, int last) {
		try {
			String pdf = new String(Files.readAllBytes(new File(pdfPath).toPath()), "ISO-8859-1");
			StringBuilder text = new StringBuilder();
			Matcher m = Pattern.compile("stream\r?\n").matcher(pdf);
			int page = 0;
			while (m.find()) {
				int end = pdf.indexOf("endstream", m.end());
				if (end < 0)
					break;
				String content = inflate(pdf.substring(m.end(), end));
				if (content.indexOf("BT") < 0)
					continue;
				if (page >= first && page <= last)
					shownText(content, text);
				page++;
			}
			String xml = "<?xml version=\"1.0\" encoding=\"GBK\"?><pdf>"
					+ text.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</pdf>";
			FileOutputStream out = new FileOutputStream(outPath + ".xml");
			out.write(xml.getBytes("GBK"));
			out.close();
			return 0;
		} catch (Exception e) {
			return -1;
		}
	}

	private static String inflate(String raw) {
		try {
			Inflater inf = new Inflater();
			inf.setInput(raw.getBytes("ISO-8859-1"));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while (!inf.finished()) {
				int n = inf.inflate(buf);
				if (n == 0 && (inf.needsInput() || inf.needsDictionary()))
					break;
				out.write(buf, 0, n);
			}
			return out.size() > 0 ? out.toString("ISO-8859-1") : raw;
		} catch (Exception e) {
			return raw;
		}
	}

	/** Appends the (literal) strings of the Tj/TJ operators, a line per text object (BT..ET). */
	private static void shownText(String content, StringBuilder text) throws Exception {
		Matcher s = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)|\\bET\\b").matcher(content);
		ByteArrayOutputStream line = new ByteArrayOutputStream();
		while (s.find()) {
			if (s.group(1) == null) {
				text.append(line.toString("GBK")).append('\n');
				line.reset();
				continue;
			}
			String v = s.group(1);
			for (int i = 0; i < v.length(); i++) {
				char c = v.charAt(i);
				if (c == '\\' && i + 1 < v.length()) {
					char n = v.charAt(++i);
					c = n == 'n' ? '\n' : n == 'r' ? '\r' : n == 't' ? '\t' : n;
				}
				line.write(c);
			}
		}
		text.append(line.toString("GBK"));
	}
}
