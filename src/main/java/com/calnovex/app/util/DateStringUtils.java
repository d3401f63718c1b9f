/*
 * Static date, string and city-table helpers, plus instance helpers for grouping bills and for a
 * private preferences file. The billing path starts at generateBills. It filters records from a
 * BillQuery and, for each record, calls getBillingMonth and findBillByDay to find a BillMonth
 * already in the caller's list, or builds a new one from getBillingDate and getBillingPeriod. The
 * date math goes through parseTimestamp, which never returns null and falls back to the current
 * time, so bad input yields "now" rather than an exception. The instance field sp caches the
 * SharedPreferences handle and is opened by whichever preference method runs first.
 */
package com.calnovex.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calnovex.model.DetailRecord;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.billing.BillMonth;
import com.calnovex.ca.billing.BillQuery;

import java.io.UnsupportedEncodingException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DateStringUtils {
	public static List defaultListCache = new ArrayList();
	/**
	 * Used by formatDate and parseTimestamp when the pattern argument is null or empty.
	 */
	static String defaultDatePattern = "yyyy-MM-dd hh:mm:ss";
	public static String defaultFlag = "1";
	SharedPreferences sp;

	/**
	 * 返回屏幕宽度乘以比例
	 * 
	 * @param percent
	 */
	public static int toScreenWidth(double percent) {
		// The cast truncates toward zero; a width of 720 and a percent of 0.15 give 108.
		return (int) (BaseActivity.Swidth * percent);
	}

	/** 同 toScreenWidth (KlIndexLogged 以此名调用)。 */
	public static int scale(double percent) {
		return toScreenWidth(percent);
	}

	/**
	 * 获得年份
	 * 
	 * @param date
	 */
	public static int getYear(Date date) {
		Calendar c = Calendar.getInstance();// 获得一个日历的实例
		c.setTime(date);
		return c.get(Calendar.YEAR);
	}

	/**
	 * 返回date1, 和date2之间的天数.
	 */
	public static int daysBetween(Date date1, Date date2) {
		// Swapping keeps the result non-negative whatever the argument order.
		if (date1.after(date2)) {
			Date tdate = date1;
			date1 = date2;
			date2 = tdate;
		}
		long time1 = date1.getTime();
		long time2 = date2.getTime();
		// Integer division by 86,400,000 ms drops partial days, so dates 1 day and 23 hours apart
		// give 1.
		long dem = (time2 - time1) / (24 * 60 * 60 * 1000);
		return (int) dem;
	}

	/**
	 * 格式化日期
	 * 
	 * @param aDatetTimestampe
	 *            java.sql.Date
	 * @param aFmtString
	 *            格式字符串
	 * @return 格式化后的字符串, 日期为空时返回空串
	 */
	public static String formatDate(java.sql.Date aDatetTimestampe,
			String aFmtString) {
		String DateString;
		SimpleDateFormat dateformat;

		if (aFmtString == null || aFmtString.length() <= 0)
			aFmtString = defaultDatePattern;

		if (aDatetTimestampe != null) {
			dateformat = new SimpleDateFormat();
			dateformat.applyPattern(aFmtString);
			DateString = dateformat.format(aDatetTimestampe);
		} else {
			DateString = "";
		}
		return DateString;
	}

	/**
	 * 格式化java.util.date
	 * 
	 * @param date
	 * @param aFmtString
	 */
	public static String formatDate(Date date, String aFmtString) {

		if (date == null)
			return "";

		if (aFmtString == null || aFmtString.length() <= 0)
			aFmtString = defaultDatePattern;

		SimpleDateFormat formatter = new SimpleDateFormat();
		if (aFmtString != null && aFmtString.length() > 0)
			formatter.applyPattern(aFmtString);

		return formatter.format(date);
	}

	/**
	 * 按formatPattern将字符串转化成java.sql.Timestamp,
	 * formatPattern为空时使用defaultDatePattern格式,
	 * 字符串为空或解析失败时返回当前时间
	 * 
	 * @param datetime
	 * @param formatPattern
	 * @return Timestamp,不会返回null
	 */
	public static Timestamp parseTimestamp(String datetime, String formatPattern) {
		Timestamp time;
		if (formatPattern == null || formatPattern.length() <= 0)
			formatPattern = defaultDatePattern;
		// Because of this fallback, callers such as getBillingMonth treat an unparsable time as
		// the current moment.
		if (datetime == null || datetime.length() == 0)
			time = new Timestamp(System.currentTimeMillis());
		else if (formatPattern == null || formatPattern.length() == 0) {
			try {
				time = Timestamp.valueOf(datetime);
			} catch (Exception ex) {
				time = new Timestamp(System.currentTimeMillis());
			}
		} else {
			try {
				java.text.SimpleDateFormat simpleformat = new SimpleDateFormat(
						formatPattern);
				// SimpleDateFormat is lenient by default, so out-of-range fields roll over instead
				// of failing; "2008/13/01" parses as 2009/01/01.
				Date da = simpleformat.parse(datetime);
				time = new Timestamp(da.getTime());
			} catch (Exception ex) {
				time = new Timestamp(System.currentTimeMillis());
			}
		}
		return time;
	}

	/**
	 * 判断字符串非空
	 * 
	 * @param str
	 */
	public static boolean isNotEmpty(String str) {
		if (str != null && str.length() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isNotEmpty(List list) {
		if (list != null && list.size() > 0) {
			return true;
		} else {
			return false;
		}
	}

	public void generateBills(BillQuery bq, String code, String billday,
			String year, List billslist) {
		// A null or empty record list leaves billslist untouched.
		if (isNotEmpty(bq.getRecords())) {

			Timestamp ts0_1, ts0_2;
			Calendar c = Calendar.getInstance();

			ts0_1 = parseTimestamp(billday, "yyyy/MM/dd");
			c.setTime(new Date(ts0_1.getTime()));
			String billingDate1 = c.get(Calendar.YEAR) + "/"
					+ (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE);
			ts0_1 = parseTimestamp(billingDate1, "yyyy/MM/dd");

			c.setTime(ts0_1);
			c.add(Calendar.MONTH, -1);
			c.add(Calendar.DAY_OF_MONTH, 1);

			String billingDate0 = c.get(Calendar.YEAR) + "/"
					+ (c.get(Calendar.MONTH) + 1) + "/"
					+ c.get(Calendar.DAY_OF_MONTH);
			ts0_1 = parseTimestamp(billingDate0 + " 00:00:00",
					"yyyy/MM/dd HH:mm:ss");
			ts0_2 = parseTimestamp(billingDate1 + " 23:59:59",
					"yyyy/MM/dd HH:mm:ss");

			for (DetailRecord dr : (List<DetailRecord>) bq.getRecords()) {
				// Only records whose color equals year and whose quantity is exactly "0" are
				// grouped.
				if (!dr.getColor().equals(year))
					continue;
				if (!dr.getQuantity().equals("0"))
					continue;

				// The last four characters of the product name must equal one of the
				// hyphen-separated entries in code. For example, code "1234-5678" matches a name
				// ending in "5678". An empty code skips every record, and product names need at
				// least four characters because substring starts at length-4.
				if (!isNotEmpty(code) || containsValue(code.split("-"), dr.getProductName().substring(dr.getProductName().length()-4, dr.getProductName().length())) == false)
					continue;

				// Bills are matched by month number alone, as a string such as "3", so records
				// from the same month of different years land in one BillMonth.
				String billmonth2 = getBillingMonth(billday, dr.getPrice());
				BillMonth bill = findBillByDay(billmonth2, billslist);

				Timestamp ts2 = parseTimestamp(dr.getPrice(),
						"yyyy-MM-dd HH:mm:ss");

				// The sort order field holds the running integer sum of record codes;
				// Integer.valueOf throws NumberFormatException on non-numeric codes or totals.
				if (bill != null) {
					String total = bill.getSortOrder();
					bill.setSortOrder(String
							.valueOf(Integer.valueOf(dr.getCode())
									+ Integer.valueOf(total)));
				} else {
					// A new bill's month key is the statement date from getBillingDate, and its
					// discount field holds the period string from getBillingPeriod; later records
					// find it through the month of that key.
					bill = new BillMonth();
					bill.setMonthKey(getBillingDate(billday, dr.getPrice()));
					bill.setPlanName("RMB");
					bill.setDiscount(getBillingPeriod(bill.getCleanMonthKey()));
					bill.setSortOrder(String
							.valueOf(Integer.valueOf(dr.getCode())
									+ Integer.valueOf("0")));
					billslist.add(bill);
				}

			}
		}
	}

	/**
	 * 判断是否包含
	 * 
	 * @param arr
	 *            targetValue
	 * @return true 包含
	 */
	public boolean containsValue(String[] arr, String targetValue) {
		// Null or empty entries in arr are skipped, so an empty target never matches; the loop
		// stops at the first equal entry.
		boolean flag = false;
		for (int i = 0; i < arr.length; i++) {
			String str = (String) arr[i];
			if (isNotEmpty(str)) {
				if (str.equals(targetValue)) {
					flag = true;
					break;
				}
			}
		}
		return flag;
	}

	/**
	 * 获取签名信息
	 * 
	 * @return 签名
	 */
	public String getKxeSignature(Context context) {
		// Returns the first signature, encoded by toCharsString, of the first installed package in
		// PackageManager's order whose name contains "kxe", or "" when there is none.
		PackageManager pm = context.getPackageManager();
		List packages = pm.getInstalledPackages(PackageManager.GET_SIGNATURES);

		for (Iterator localIterator = packages.iterator(); localIterator
				.hasNext();) {
			PackageInfo p = (PackageInfo) localIterator.next();
			if (p.packageName.indexOf("kxe") >= 0) {
				Log.i("kxe:", p.signatures[0].toCharsString());

				return p.signatures[0].toCharsString();
			}
		}
		return "";
	}

	/**
	 * 账单日和交易时间取得账单周期=去最后出账月周期月份
	 * 
	 * @param billDay
	 * @param sqltime
	 * @return 账单周期月份
	 */
	public String getBillingMonth(String billDay, String sqltime) {
		Calendar c = Calendar.getInstance();
		Timestamp ts0, ts1, ts0_1, ts0_2;
		ts0 = parseTimestamp(billDay, "yyyy/MM/dd");
		ts1 = parseTimestamp(sqltime, "yyyy-MM-dd HH:mm:ss"); // 2008-01-21
																// 10:48:31
		c.setTime(ts1);
		// Clamping the bill day to the month length keeps the date in the transaction's month;
		// bill day 31 with a February 2008 transaction gives 2008/2/29.
		Timestamp ts2 = parseTimestamp(getYear(ts1) + "/" + getMonth(ts1)
				+ "/" + Math.min(getDayOfMonth(ts0),
						c.getActualMaximum(Calendar.DAY_OF_MONTH)), "yyyy/MM/dd");

		c.setTime(new Date(ts2.getTime()));
		String billingDate0 = c.get(Calendar.YEAR) + "/"
				+ (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE);
		ts0_1 = parseTimestamp(billingDate0, "yyyy/MM/dd");

		c.setTime(ts0_1);
		c.add(Calendar.MONTH, 1);
		c.add(Calendar.DAY_OF_MONTH, 1);

		String billingDate1 = c.get(Calendar.YEAR) + "/"
				+ (c.get(Calendar.MONTH) + 1) + "/"
				+ c.get(Calendar.DAY_OF_MONTH);
		ts0_1 = parseTimestamp(billingDate0 + " 00:00:00",
				"yyyy/MM/dd HH:mm:ss");
		ts0_2 = parseTimestamp(billingDate1 + " 23:59:59",
				"yyyy/MM/dd HH:mm:ss");

		// Example: bill day 2008/03/15 and transaction 2008-01-21 10:48:31 give a window from
		// 2008/1/15 00:00:00 to 2008/2/16 23:59:59. The transaction falls inside, so one month
		// back from 2/16 returns "1". A transaction on 2008-01-10 falls outside, so the code steps
		// back from 1/15 to 2007/12/15 and returns "12".
		if (ts0_1.before(ts1) && ts1.before(ts0_2)) {

			c.setTime(ts0_2);
			c.add(Calendar.MONTH, -1);

			return String.valueOf(c.get(Calendar.MONTH) + 1);
		} else {
			c.setTime(ts0_1);
			c.add(Calendar.MONTH, -1);
			return String.valueOf(c.get(Calendar.MONTH) + 1);
		}
	}

	/**
	 * Returns the first bill whose month key lies in month day (a string from "1" to "12"), or
	 * null. A key that fails to parse counts as the current month through parseTimestamp.
	 */
	public BillMonth findBillByDay(String day, List bills) {
		Iterator it = bills.iterator();
		while (it.hasNext()) {
			BillMonth tmp = (BillMonth) it.next();

			Timestamp ts2 = parseTimestamp(tmp.getCleanMonthKey(),
					"yyyy/MM/dd");
			if ((String.valueOf(getMonth(ts2))).toString().equals(day)) {
				return tmp;
			}
		}
		return null;
	}

	public static int getMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.MONTH) + 1;
	}

	/**
	 * Unlike daysBetween, the order is kept, so a later date1 gives a negative count.
	 */
	public static int daysUntil(Date date1, Date date2) {
		long time1 = date1.getTime();
		long time2 = date2.getTime();
		return (int) ((time2 - time1) / (24 * 60 * 60 * 1000));
	}

	public static String findCodeByName(String name) {
		// Returns column 2 of the first row whose column 3 contains name, ignoring case, or null
		// when no row matches.
		for (int i = 0; i < CityTable.cities.length; i++) {
			String[] tmp = CityTable.cities[i];
			if (tmp[3].toLowerCase().indexOf(name.toLowerCase()) >= 0) {
				return tmp[2];
			}
		}
		return null;
	}

	public static String[] findRowByName(String name) {
		for (int i = 0; i < CityTable.cities.length; i++) {
			String[] tmp = CityTable.cities[i];
			if (tmp[3].toLowerCase().indexOf(name.toLowerCase()) >= 0) {
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Compares column 1 to code ignoring case; the toLowerCase call does not change the outcome.
	 */
	public static String[] findRowByCode(String code) {
		for (int i = 0; i < CityTable.cities.length; i++) {
			String[] tmp = CityTable.cities[i];
			if (tmp[1].toLowerCase().equalsIgnoreCase(code)) {
				return tmp;
			}
		}
		return null;
	}

	/**
	 * Converts the full-width ASCII forms and the ideographic space to their half-width
	 * counterparts one character at a time; other characters pass through unchanged, and an
	 * unsupported charset returns "".
	 */
	public static final String toHalfWidth(String QJstr) {
		StringBuffer outStrBuf = new StringBuffer("");
		String Tstr = "";
		for (int i = 0; i < QJstr.length(); i++) {
			Tstr = QJstr.substring(i, i + 1);
			// 汉字空格特殊处理
			if (Tstr.equals("\u3000")) {
				outStrBuf.append(" ");
				continue;
			}
			try {
				// The "unicode" charset writes a two-byte byte-order mark first, then the
				// big-endian unit. So b[2] == -1 (0xFF) marks the U+FFxx block; only U+FF01 to
				// U+FF5E are converted. Adding 32 to the low byte maps U+FF01 to U+0021 '!'.
				byte[] b = Tstr.getBytes("unicode");
				if (b[2] == -1 && b[3] >= 0x01 && b[3] <= 0x5E) {
					b[3] = (byte) (32 + b[3]);
					b[2] = 0;
					outStrBuf.append(new String(b, "unicode"));
				} else {
					outStrBuf.append(Tstr);
				}
			} catch (UnsupportedEncodingException e) {
				return "";
			}
		}
		return outStrBuf.toString();

	}

	public static int getDaysOverdue(String dueDate) {
		// Places the due date's day of month in the current month. If that date is later than the
		// due date, the method returns the days from it to today. For a due date of 2008/03/05,
		// today 2008/04/09 gives 4, while 2008/04/03 gives -2.
		Timestamp ts0 = parseTimestamp(dueDate, "yyyy/MM/dd");
		String day0 = String.valueOf(getDayOfMonth(ts0));
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date(System.currentTimeMillis()));

		String billingDate0 = cal.get(Calendar.YEAR) + "/"
				+ (cal.get(Calendar.MONTH) + 1) + "/" + day0;
		Timestamp ts1 = parseTimestamp(billingDate0, "yyyy/MM/dd");
		cal.setTimeInMillis(ts1.getTime());

		Calendar cal1 = Calendar.getInstance();
		cal1.setTime(new Date(System.currentTimeMillis()));

		Timestamp ts2 = parseTimestamp(billingDate0, "yyyy/MM/dd");
		if (ts2.getTime() > ts0.getTime()) {
			return daysUntil(
					parseTimestamp(cal.get(Calendar.YEAR) + "/"
							+ (cal.get(Calendar.MONTH) + 1) + "/"
							+ cal.get(Calendar.DAY_OF_MONTH), "yyyy/MM/dd"),
					parseTimestamp(cal1.get(Calendar.YEAR) + "/"
							+ (cal1.get(Calendar.MONTH) + 1) + "/"
							+ cal1.get(Calendar.DAY_OF_MONTH), "yyyy/MM/dd"));
		}
		return 0;
	}

	/**
	 * Counts days from now to the next occurrence of the given day of month. With day 2008/01/20
	 * and now 2008/04/25 10:00, the target is 2008/5/20, and the truncated result is 24.
	 */
	public static int getDaysUntilCycle(String day) {
		Timestamp ts0 = parseTimestamp(day, "yyyy/MM/dd");
		int day0 = getDayOfMonth(ts0);

		Calendar c = Calendar.getInstance();
		c.setTime(new Date(System.currentTimeMillis()));

		String billingDate0 = c.get(Calendar.YEAR) + "/"
				+ (c.get(Calendar.MONTH) + 1) + "/" + day0;
		Timestamp ts1 = parseTimestamp(billingDate0, "yyyy/MM/dd");

		// ts1 is at midnight, so on the bill day itself it is not after now, and the next month is
		// chosen.
		if (ts1.after(new Date(System.currentTimeMillis()))) {
			billingDate0 = c.get(Calendar.YEAR) + "/"
					+ (c.get(Calendar.MONTH) + 1) + "/" + day0;
		} else {
			// Days past the month's length roll over through lenient parsing; on 2008/01/31 with
			// day 31, the target "2008/2/31" becomes 2008/03/02.
			c.add(Calendar.MONTH, +1);
			billingDate0 = c.get(Calendar.YEAR) + "/"
					+ (c.get(Calendar.MONTH) + 1) + "/" + day0;
		}

		return daysBetween(new Date(System.currentTimeMillis()),
				parseTimestamp(billingDate0, "yyyy/MM/dd"));
	}

	public static int getDayOfMonth(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		return cal.get(Calendar.DATE);
	}

	public static String formatMoney(String amount) {
		// Any parse failure, including null, returns "0.00"; "1234.5" becomes "1,234.50".
		String s = "0.00";
		try {
			DecimalFormat df = new DecimalFormat(",##0.00");
			s = df.format(Double.valueOf(amount));
		} catch (Exception e) {
		}
		return s;
	}

	public String getPreference(Context ctx, String key) {
		// Every preference method shares the file "dsp", and mode 0 equals MODE_PRIVATE, so each
		// method opens the same handle. Once sp is set, later calls ignore ctx. A missing key
		// returns null.
		if (sp == null) {
			sp = ctx.getSharedPreferences("dsp", 0);
		}
		return sp.getString(key, null);
	}

	public Map getAllPreferences(Context ctx) {
		if (sp == null) {
			sp = ctx.getSharedPreferences("dsp", Context.MODE_PRIVATE);
		}

		return sp.getAll();
	}

	public void savePreference(Context ctx, String key, String value) {
		if (sp == null) {
			sp = ctx.getSharedPreferences("dsp", Context.MODE_PRIVATE);
		}
		Editor editor = sp.edit();
		editor.putString(key, value);
		// commit writes synchronously and blocks the caller until the value is stored.
		editor.commit();
	}

	public void removePreference(Context ctx, String key) {
		if (sp == null) {
			sp = ctx.getSharedPreferences("dsp", Context.MODE_PRIVATE);
		}
		Editor editor = sp.edit();
		editor.remove(key);
		editor.commit();
	}

	public void putOrRemovePreference(Context ctx, String key, String value) {
		// Empty values and the literal text "null" in any case delete the key instead of storing
		// it.
		if (value == null || value.length() <= 0
				|| value.equalsIgnoreCase("null"))
			removePreference(ctx, key);
		else
			savePreference(ctx, key, value);
	}

	public String getPreferenceValue(Context ctx, String key) {

		return getPreference(ctx, key);
	}

	/**
	 * 根据账单日和交易时间取得出账日期
	 * 
	 * @param billDay
	 * @param sqltime
	 * @return 出账日期
	 */
	public String getBillingDate(String billDay, String sqltime) {
		// Example: bill day 2008/03/15 and transaction 2008-01-21 10:48:31 give the window
		// 2008/1/15 to 2008/2/16 23:59:59. The transaction falls inside, so one day and one month
		// back from 2/16 returns "2008/1/15". A transaction on 2008-01-10 instead returns
		// "2007/12/15".
		Calendar cal0 = Calendar.getInstance();
		Timestamp ts0 = parseTimestamp(billDay, "yyyy/MM/dd");
		Timestamp ts1 = parseTimestamp(sqltime, "yyyy-MM-dd HH:mm:ss");
		// Unlike in getBillingMonth, the bill day is not clamped here; bill day 31 with an April
		// 2008 transaction becomes "2008/4/31", which lenient parsing turns into 2008/05/01.
		Timestamp ts2 = parseTimestamp(getYear(ts1) + "/" + getMonth(ts1)
				+ "/" + getDayOfMonth(ts0), "yyyy/MM/dd");
		cal0.setTime(new Date(ts2.getTime()));
		String billingDate0 = cal0.get(Calendar.YEAR) + "/"
				+ (cal0.get(Calendar.MONTH) + 1) + "/"
				+ cal0.get(Calendar.DATE);
		Timestamp ts0_1 = parseTimestamp(billingDate0, "yyyy/MM/dd");
		cal0.setTime(ts0_1);
		cal0.add(Calendar.MONTH, 1);
		cal0.add(Calendar.DAY_OF_MONTH, 1);
		String billingDate1 = cal0.get(Calendar.YEAR) + "/"
				+ (cal0.get(Calendar.MONTH) + 1) + "/"
				+ cal0.get(Calendar.DAY_OF_MONTH);
		ts0_1 = parseTimestamp(billingDate0 + " 00:00:00",
				"yyyy/MM/dd HH:mm:ss");
		Timestamp ts0_2 = parseTimestamp(billingDate1 + " 23:59:59",
				"yyyy/MM/dd HH:mm:ss");
		if (ts0_1.before(ts1) && ts1.before(ts0_2)) {
			cal0.setTime(ts0_2);
			cal0.add(Calendar.DATE, -1);
			cal0.add(Calendar.MONTH, -1);
			String s = cal0.get(Calendar.YEAR) + "/"
					+ (cal0.get(Calendar.MONTH) + 1) + "/"
					+ cal0.get(Calendar.DATE);
			return s;
		} else {
			cal0.setTime(ts0_1);
			cal0.add(Calendar.MONTH, -1);
			String s = cal0.get(Calendar.YEAR) + "/"
					+ (cal0.get(Calendar.MONTH) + 1) + "/"
					+ cal0.get(Calendar.DATE);
			return s;
		}
	}

	/**
	 * 取得账单周期
	 * 
	 * @param day
	 *            出账日期
	 * @return 账单周期 起始日-结束日
	 */
	public String getBillingPeriod(String day) {
		// The end date is the given day of month placed in the month of the previous day, and the
		// start date is one month earlier. "2008/1/15" gives "2007/12/15-2008/01/15", while
		// "2008/3/1" gives "2008/01/01-2008/02/01".
		Timestamp ts = parseTimestamp(day, "yyyy/MM/dd");
		Calendar cal = Calendar.getInstance();
		cal.setTime(ts);
		cal.add(Calendar.DATE, -1);
		int day0 = getDayOfMonth(ts);

		String s = cal.get(Calendar.YEAR) + "/" + (cal.get(Calendar.MONTH) + 1)
				+ "/" + day0;

		Timestamp ts0 = parseTimestamp(s, "yyyy/MM/dd");
		cal.setTime(ts0);
		cal.add(Calendar.MONTH, -1);
		String s0 = cal.get(Calendar.YEAR) + "/"
				+ (cal.get(Calendar.MONTH) + 1) + "/"
				+ cal.get(Calendar.DAY_OF_MONTH);
		// This calls the java.util.Date overload of formatDate, because Timestamp extends
		// java.util.Date and not java.sql.Date.
		return formatDate(parseTimestamp(s0, "yyyy/MM/dd"), "yyyy/MM/dd") + "-"
				+ formatDate(parseTimestamp(s, "yyyy/MM/dd"), "yyyy/MM/dd");
	}

}
