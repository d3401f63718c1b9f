package com.calnovex.ca.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanbeno.daf.framework.pb.Base$BaseRequest;
import com.lanbeno.daf.framework.pb.Base$BaseResponse;
import com.lanbeno.daf.framework.pb.Base$TimeStack;
import com.valvafen.kxe.pb.KxeCmCore$GetCardMetaInfoResponse;
import com.valvafen.kxe.pb.KxeCmCore$PayRequest;
import com.valvafen.kxe.pb.KxeDbBase;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import org.junit.Test;

/** The server messages: a request wraps GenerateBaseRequest's BaseRequest, a response carries a BaseResponse. */
public class PbMessageTest {

	@Test
	public void payRequestWithBaseRequestIsWrittenAndParsedBack() throws Exception {
		KxeCmCore$PayRequest sent = KxeCmCore$PayRequest.newBuilder()
				.setBaseRequest(GenerateBaseRequest.generate("pay", 1))
				.setIdNo("110101199001011234").setRealName("张三")
				.setAmount(150000).addOverrideEventIds(7).addOverrideEventIds(300)
				.setSpeedMode(KxeDbBase.SpeedMode.SM_FAST).build();
		byte[] bytes = sent.toByteArray();
		KxeCmCore$PayRequest got = KxeCmCore$PayRequest.parseFrom(bytes);

		assertArrayEquals(bytes, got.toByteArray());
		Base$BaseRequest br = got.getBaseRequest();
		assertEquals("pay", br.getAction());
		assertEquals("SmsNG", br.getNgLabel());
		assertEquals("0.0.1", br.getNgVersion());
		assertEquals("张三", got.getRealName());
		assertEquals(150000, got.getAmount());
		assertEquals(300, got.getOverrideEventIds(1));
		assertEquals(KxeDbBase.SpeedMode.SM_FAST, got.getSpeedMode());
		// unset fields stay absent and read as their defaults
		assertFalse(got.hasImei());
		assertFalse(got.hasIdType());
		assertEquals(KxeDbBase.IdType.PEOPLE, got.getIdType());
		// toBuilder keeps every field and a clear drops one
		assertFalse(got.toBuilder().clearAmount().build().hasAmount());
		assertEquals("110101199001011234", got.toBuilder().clearAmount().build().getIdNo());
	}

	@Test
	public void responseIsReadBackWithItsBaseResponse() throws Exception {
		KxeCmCore$GetCardMetaInfoResponse sent = KxeCmCore$GetCardMetaInfoResponse.newBuilder()
				.setBaseResponse(Base$BaseResponse.newBuilder().setErrCode("NA")
						.setResponseTimeStack(Base$TimeStack.newBuilder().setSomething(12).build()).build())
				.addCardName("金卡").addBankName("招商银行").addCardType(KxeDbBase.CardType.CREDIT_CARD).build();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		sent.writeDelimitedTo(out);
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		KxeCmCore$GetCardMetaInfoResponse got = KxeCmCore$GetCardMetaInfoResponse.parseDelimitedFrom(in);

		assertEquals("NA", got.getBaseResponse().getErrCode());
		assertEquals(12, got.getBaseResponse().getResponseTimeStack().getSomething());
		assertEquals("招商银行", got.getBankName(0));
		assertEquals(KxeDbBase.CardType.CREDIT_CARD, got.getCardType(0));
		assertEquals(0, got.getSupportDetailCount());
		// the stream holds nothing more
		assertEquals(null, KxeCmCore$GetCardMetaInfoResponse.parseDelimitedFrom(in));
	}

	@Test
	public void unknownEnumNumberIsDroppedAndUnknownFieldsSkipped() throws Exception {
		// field 25 (speedMode) = 9, then an unknown field 99 = 5, then amount (20) = 3
		byte[] bytes = {(byte) 0xC8, 0x01, 9, (byte) 0x98, 0x06, 5, (byte) 0xA0, 0x01, 3};
		KxeCmCore$PayRequest got = KxeCmCore$PayRequest.parseFrom(bytes);
		assertFalse(got.hasSpeedMode());
		assertTrue(got.hasAmount());
		assertEquals(3, got.getAmount());
	}
}
