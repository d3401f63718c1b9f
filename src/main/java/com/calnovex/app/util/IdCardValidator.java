package com.calnovex.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验 (GB 11643): 18 位号码前 17 位为数字、出生日期有效且末位校验码相符;
 * 旧的 15 位号码全为数字且出生日期 (19yyMMdd) 有效。
 */
public class IdCardValidator {
	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	private String idNumber;

	public IdCardValidator(String idNumber) {
		this.idNumber = idNumber == null ? "" : idNumber.trim();
	}

	public boolean isValid() {
		if (idNumber.matches("\\d{15}")) {
			return isDate("19" + idNumber.substring(6, 12));
		}
		if (!idNumber.matches("\\d{17}[0-9Xx]") || !isDate(idNumber.substring(6, 14))) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
		}
		return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idNumber.charAt(17));
	}

	private static boolean isDate(String yyyyMMdd) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			format.setLenient(false);
			Date date = format.parse(yyyyMMdd);
			return date.getTime() <= System.currentTimeMillis() && date.getTime() > format.parse("18991231").getTime();
		} catch (Exception e) {
			return false;
		}
	}
}
