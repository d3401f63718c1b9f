package com.calnovex.stub.server;

import com.calnovex.app.util.ZipStringUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 替身服务器的账单台: the company's bill-parse service (billparse q.do and p.do, api/q.do), the
 * origin/*.php pages (mxrr.php, utils.php, hnm_msg.php, historySync.php), open/bcc.php and the
 * m.cardhelper page. Bank mails uploaded through p.do are parsed into bills (card, bill date,
 * due date, amounts, transactions) and served back through q.do in the app's bill text format.
 * Part of CompanyServer, the stand-in for the company's server.
 */
class BillDesk {

	/** One parsed bank bill. */
	static final class Bill {
		String user, bankMail, bankLogo, bankName, card, billDate, dueDate, mailDate, ts;
		String newBalance = "0", minPayment = "0", creditLimit = "0", cashLimit = "0";
		String balanceBF = "0", payment = "0", newCharges = "0";
		final List<String[]> trans = new ArrayList<String[]>(); // date, post date, description, amount
	}

	/** Bank mail senders' domains: logo code, bank name. */
	static final String[][] BANKS = { { "cmbchina", "CMB", "招商银行" }, { "pingan", "PAB", "平安银行" },
			{ "bank-of-china", "BOC", "中国银行" }, { "citiccard", "CITIC", "中信银行" }, { "hxb", "HXB", "华夏银行" },
			{ "cmbc", "CMBC", "民生银行" }, { "spdb", "SPDB", "浦发银行" }, { "icbc", "ICBC", "工商银行" },
			{ "ccb", "CCB", "建设银行" }, { "bankcomm", "COMM", "交通银行" }, { "cebbank", "CEB", "光大银行" },
			{ "cib", "CIB", "兴业银行" }, { "cgbchina", "GDB", "广发银行" }, { "abchina", "ABC", "农业银行" } };

	/** Card BIN prefixes: prefix, logo, bank name, type (CC credit, DC debit). */
	static final String[][] BINS = { { "622575", "CMB", "招商银行", "CC" }, { "439225", "CMB", "招商银行", "CC" },
			{ "622588", "CMB", "招商银行", "DC" }, { "621483", "CMB", "招商银行", "DC" }, { "625802", "ICBC", "工商银行", "CC" },
			{ "622202", "ICBC", "工商银行", "DC" }, { "621700", "CCB", "建设银行", "DC" }, { "436742", "CCB", "建设银行", "CC" },
			{ "622848", "ABC", "农业银行", "DC" }, { "621661", "BOC", "中国银行", "DC" }, { "622760", "BOC", "中国银行", "CC" },
			{ "622155", "PAB", "平安银行", "CC" }, { "622262", "COMM", "交通银行", "DC" }, { "622690", "CITIC", "中信银行", "DC" },
			{ "622618", "CMBC", "民生银行", "CC" }, { "622521", "SPDB", "浦发银行", "DC" } };

	private final CompanyServer server;
	private final Map<String, Bill> bills = new LinkedHashMap<String, Bill>();
	private final Map<String, String> lastUpdate = new HashMap<String, String>();
	private final Map<String, String> notifyPrefs = new HashMap<String, String>();
	private final Map<String, String> mailHosts = new HashMap<String, String>();
	private final List<String> reports = new ArrayList<String>();
	private String advert, notice;

	BillDesk(CompanyServer server) {
		this.server = server;
	}

	synchronized void reset() {
		bills.clear();
		lastUpdate.clear();
		notifyPrefs.clear();
		mailHosts.clear();
		reports.clear();
		advert = null;
		notice = null;
	}

	synchronized void mailHost(String domain, String host) {
		mailHosts.put(domain, host);
	}

	synchronized String reminder(String mailbox, String bankMail, String card) {
		return notifyPrefs.get(mailbox + "|" + bankMail + "|" + card);
	}

	synchronized void advert(String url) {
		advert = url;
	}

	synchronized void notice(String msg) {
		notice = msg;
	}

	/** Replies for every path that is not kxepbc/pbc; null for an unknown path. */
	synchronized String serve(String path, Map<String, String> q, String body) {
		try {
			String file = path.substring(path.lastIndexOf('/') + 1);
			if (file.equals("p.do")) {
				return upload(new String(body.getBytes("ISO-8859-1"), "UTF-8"));
			}
			if (file.equals("q.do")) {
				String a = CompanyServer.undes(q.get("a"));
				String u = CompanyServer.undes(q.get("u"));
				if ("gts".equals(a)) {
					String t = lastUpdate.get(u);
					return t == null ? "no" : t;
				}
				if ("g".equals(a)) {
					String t = q.containsKey("t") ? CompanyServer.urlDecode(q.get("t")).replaceAll("ATA", " ") : "";
					return billText(u, t);
				}
				if ("setp".equals(a)) {
					// ua: bank mail<>mailboxes ("<@@>"-joined)<>card<>user<>remind<>true[<>amount<>due date], the
					// mails DES; the menu's switch leaves bank mail and card empty (all the mailboxes' cards)
					String[] f = CompanyServer.urlDecode(q.get("ua")).split("<>", -1);
					String bank = f[0].length() > 0 ? CompanyServer.undes(f[0]) : "";
					String setting = f[4] + (f.length > 7 ? "<>" + f[6] + "<>" + f[7] : "");
					for (String mailbox : CompanyServer.undes(f[1]).split("<@@>")) {
						if (mailbox.length() > 0) {
							notifyPrefs.put(mailbox + "|" + bank + "|" + f[2], setting);
						}
					}
					return "ok";
				}
				return "no";
			}
			if (file.equals("mxrr.php")) {
				String d = q.get("domain");
				String pop = mailHosts.containsKey(d) ? mailHosts.get(d) : "pop." + d;
				return new JSONObject().put("errCode", "NA").put("pop", pop).toString();
			}
			if (file.equals("utils.php")) {
				return new JSONObject().put("show", advert == null ? "no" : "yes").put("url", advert == null ? "" : advert).toString();
			}
			if (file.equals("hnm_msg.php")) {
				return new JSONObject().put("msg", notice == null ? "" : notice).toString();
			}
			if (file.equals("historySync.php")) {
				reports.add(CompanyServer.urlDecode(q.get("content")));
				return "ok";
			}
			if (file.equals("bcc.php")) {
				String no = CompanyServer.form(body).get("cno");
				String[] b = bin(no);
				JSONObject r = new JSONObject().put("status", b == null ? "fail" : "ok");
				return r.put("bank", b == null ? "" : b[1]).put("bank_name", b == null ? "" : b[2])
						.put("card_type", b == null ? "" : b[3]).toString();
			}
			return null;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	String aboutPage() {
		return "<html><head><meta charset=\"UTF-8\"><title>信用卡助手</title></head><body><h1>信用卡助手</h1>"
				+ "<p>" + server.url() + "</p></body></html>";
	}

	// ---- p.do: bank mails in, bills out ----

	/** Each mail: "\n thismetabankmail<>" meta fields "<>"-joined, a newline, then the app's zip of the mail text. */
	private String upload(String body) {
		String[] parts = body.split("\n? thismetabankmail<>");
		for (String part : parts) {
			int nl = part.indexOf('\n');
			if (nl < 0 || part.trim().length() == 0) {
				continue;
			}
			String[] meta = part.substring(0, nl).split("<>");
			String zipped = part.substring(nl + 1).trim();
			String text = zipped.length() > 0 ? ZipStringUtils.decompress(zipped) : null;
			if (text == null) {
				text = zipped;
			}
			List<String> addresses = new ArrayList<String>();
			String date = null;
			for (String m : meta) {
				String plain = CompanyServer.undes(m);
				if (plain != null && plain.contains("@")) {
					addresses.add(plain);
				} else if (date == null && m.matches("\\d{4}[-/]\\d{1,2}[-/]\\d{1,2}.*")) {
					date = m.trim();
				}
			}
			if (date == null) {
				date = Ledger.time(new Date());
			}
			String now = Ledger.time(new Date());
			for (String user : addresses) {
				Bill b = parse(text, addresses, date);
				if (b != null && !user.equals(b.bankMail)) {
					b.user = user;
					b.ts = now;
					bills.put(user + "|" + b.card + "|" + b.billDate + "|" + b.bankMail, b);
				}
				if (bankOfMail(user) == null) {
					lastUpdate.put(user, now);
				}
			}
		}
		return "ok";
	}

	private static final Pattern CARD = Pattern.compile("卡号[^0-9*\\n]{0,10}([0-9*][0-9* ]{2,24}[0-9])");

	/** Reads a bank bill out of a mail's text; null when it holds no card number or no amount due. */
	static Bill parse(String html, List<String> addresses, String mailDate) {
		String text = html.replaceAll("(?i)<br\\s*/?>|</p>|</tr>|</div>", "\n").replaceAll("<[^>]+>", " ")
				.replaceAll("&nbsp;", " ").replaceAll("[ \\t\\u3000]+", " ");
		Matcher card = CARD.matcher(text);
		String due = date(text, "到期还款日");
		String balance = amount(text, "本期应还(?:款)?(?:金额|额|总额)|新欠款(?:金额)?");
		if (!card.find() || balance == null) {
			return null;
		}
		Bill b = new Bill();
		String no = card.group(1).replaceAll(" ", "");
		b.card = no.substring(no.length() - 4);
		for (String a : addresses) {
			String[] bank = bankOfMail(a);
			if (bank != null) {
				b.bankMail = a;
				b.bankLogo = bank[0];
				b.bankName = bank[1];
			}
		}
		if (b.bankMail == null) {
			Matcher m = Pattern.compile("([\\u4e00-\\u9fa5]{2,4}银行)").matcher(text);
			b.bankName = m.find() ? m.group(1) : "";
			b.bankLogo = "";
			b.bankMail = addresses.size() > 1 ? addresses.get(1) : "";
		}
		String billDate = date(text, "账单日(?:期)?");
		b.billDate = billDate != null ? billDate.replace('-', '/') : mailDate.substring(0, 10).replace('-', '/');
		b.dueDate = due == null ? "" : due.replace('-', '/');
		b.newBalance = balance;
		b.minPayment = or(amount(text, "最低还款(?:额|金额)?"), "0");
		b.creditLimit = or(amount(text, "信用额度"), "0");
		b.cashLimit = or(amount(text, "(?:预借)?现金额度|取现额度"), "0");
		b.balanceBF = or(amount(text, "上期(?:账单|应还)(?:金额|款额)?"), "0");
		b.payment = or(amount(text, "本期还款(?:金额)?|已还款(?:金额)?"), "0");
		b.newCharges = or(amount(text, "本期(?:新增|账单)(?:款项|金额)?"), "0");
		b.mailDate = mailDate;
		b.ts = mailDate;
		Matcher t = Pattern.compile("(\\d{4}[-/]\\d{2}[-/]\\d{2}) (\\d{4}[-/]\\d{2}[-/]\\d{2}) (\\S[^\\n]*?) (-?[\\d,]+\\.\\d{2})")
				.matcher(text);
		double sum = 0;
		while (t.find()) {
			b.trans.add(new String[] { t.group(1), t.group(2), t.group(3).trim(), t.group(4).replace(",", "") });
			sum += d(t.group(4).replace(",", ""));
		}
		if (b.newCharges.equals("0") && sum != 0) {
			b.newCharges = Ledger.money(sum);
		}
		return b;
	}

	private static String or(String v, String d) {
		return v != null ? v : d;
	}

	private static String date(String text, String label) {
		Matcher m = Pattern.compile("(?:" + label + ")[^0-9\\n]{0,8}(\\d{4})[-/年.](\\d{1,2})[-/月.](\\d{1,2})").matcher(text);
		return m.find() ? m.group(1) + "-" + two(m.group(2)) + "-" + two(m.group(3)) : null;
	}

	private static String amount(String text, String label) {
		Matcher m = Pattern.compile("(?:" + label + ")[^0-9\\n-]{0,12}(-?[\\d,]+(?:\\.\\d+)?)").matcher(text);
		return m.find() ? m.group(1).replace(",", "") : null;
	}

	private static String two(String s) {
		return s.length() == 1 ? "0" + s : s;
	}

	static String[] bankOfMail(String address) {
		String domain = address.substring(address.indexOf('@') + 1).toLowerCase();
		for (String[] b : BANKS) {
			if (domain.contains(b[0])) {
				return new String[] { b[1], b[2] };
			}
		}
		return null;
	}

	/** q.do a=g: the user's bills from mails uploaded at or after t, zipped as the app unzips them; "" when there are none. */
	private String billText(String user, String since) {
		Map<String, List<Bill>> byCard = new LinkedHashMap<String, List<Bill>>();
		for (Bill b : bills.values()) {
			if (b.user.equalsIgnoreCase(user) && (since.length() == 0 || b.ts.compareTo(since) >= 0)) {
				String key = b.bankMail + "|" + b.card;
				if (!byCard.containsKey(key)) {
					byCard.put(key, new ArrayList<Bill>());
				}
				byCard.get(key).add(b);
			}
		}
		if (byCard.isEmpty()) {
			return "";
		}
		StringBuilder group = new StringBuilder();
		for (List<Bill> months : byCard.values()) {
			Bill first = months.get(0);
			if (group.length() > 0) {
				group.append("<@@@@@@@@>");
			}
			String sep = "-_@@@@@@@@_-";
			// card numbers each followed by "-" ("7788-"), as the app writes and reads them
			group.append(md5(first.bankMail + first.card)).append(sep).append(user).append(sep).append(first.bankMail).append(sep)
					.append(first.creditLimit).append(sep).append(first.cashLimit).append(sep).append(first.card).append("-").append(sep)
					.append(first.mailDate).append(sep).append(first.bankLogo).append(sep).append(first.bankName).append(sep);
			StringBuilder ms = new StringBuilder();
			for (int i = 0; i < months.size(); i++) {
				ms.append("-<<").append(month(months.get(i))).append(">>-");
				if (i < months.size() - 1) {
					ms.append("@@@@@@@@");
				}
			}
			group.append("<").append(ms).append(">");
		}
		return ZipStringUtils.compress(group.toString());
	}

	/** One month in the order BillMonth.toString writes it, with its transactions as BillMonthList entries. */
	private static String month(Bill b) {
		String sep = "-_@@@@@@_-";
		String bMd5 = md5(b.bankMail + b.card + b.billDate);
		StringBuilder sb = new StringBuilder();
		for (String v : new String[] { b.billDate, b.bankMail, b.user, "RMB", bMd5, period(b.billDate), b.dueDate, b.newBalance,
				b.minPayment, b.creditLimit, b.cashLimit, b.balanceBF, b.payment, b.newCharges, "0", "0", b.card + "-", b.mailDate, b.ts }) {
			sb.append(v).append(sep);
		}
		List<String[]> trans = new ArrayList<String[]>(b.trans);
		if (trans.isEmpty()) {
			trans.add(new String[] { b.billDate, b.billDate, "本期应还", b.newBalance });
		}
		StringBuilder ls = new StringBuilder();
		for (int i = 0; i < trans.size(); i++) {
			String[] t = trans.get(i);
			String s4 = "-_@@@@_-";
			// dates yyyyMMdd and no US dollar amount ("null"), as the card screens read them
			String line = t[0].replaceAll("[-/]", "") + s4 + t[1].replaceAll("[-/]", "") + s4 + t[2] + s4 + "null" + s4 + t[3] + s4 + b.card
					+ s4 + "CN" + s4 + t[3] + s4 + "RMB" + s4 + b.mailDate;
			ls.append("-<<").append(md5(bMd5 + line)).append(s4).append(bMd5).append(s4).append(line).append(">>-");
			if (i < trans.size() - 1) {
				ls.append("@@@@@@");
			}
		}
		return sb.append("<").append(ls).append(">").toString();
	}

	/** The bill's period "yyyy/MM/dd-yyyy/MM/dd": from the day after the bill date a month before to the bill date. */
	private static String period(String billDate) {
		SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd");
		Calendar c = Calendar.getInstance();
		c.setTime(f.parse(billDate, new ParsePosition(0)));
		c.add(Calendar.MONTH, -1);
		c.add(Calendar.DATE, 1);
		return f.format(c.getTime()) + "-" + billDate;
	}

	/** cs_credit_bill: the figures of the bills found for these mailboxes ("a;b") and cards ("LOGO:no;..."); null when none. */
	synchronized JSONObject creditSummary(String emails, String banks) throws JSONException {
		List<Bill> found = new ArrayList<Bill>();
		for (Bill b : bills.values()) {
			boolean mine = false;
			for (String e : emails.split(";")) {
				mine |= e.trim().equalsIgnoreCase(b.user);
			}
			for (String c : banks.split(";")) {
				mine |= c.length() > 4 && c.endsWith(b.card);
			}
			if (mine) {
				found.add(b);
			}
		}
		if (found.isEmpty()) {
			return null;
		}
		double charges = 0, limits = 0, max = 0, paid = 0, due = 0;
		int times = 0;
		Map<String, String> cards = new LinkedHashMap<String, String>();
		for (Bill b : found) {
			charges += d(b.newCharges);
			paid += d(b.payment);
			due += d(b.balanceBF);
			if (!cards.containsKey(b.card)) {
				cards.put(b.card, b.creditLimit);
				limits += d(b.creditLimit);
			}
			for (String[] t : b.trans) {
				times++;
				max = Math.max(max, d(t[3]));
			}
		}
		return new JSONObject().put("consumeAvg", Ledger.money(charges / found.size())).put("cardNumber", String.valueOf(cards.size()))
				.put("limitsTotal", Ledger.money(limits)).put("consumeTimes", String.valueOf(times))
				.put("consumeSingleMax", Ledger.money(max)).put("payPercent", due > 0 ? Ledger.money(Math.min(1, paid / due) * 100) : "100.00");
	}

	private static double d(String s) {
		try {
			return Double.parseDouble(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static String md5(String s) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---- cards ----

	static String[] bin(String no) {
		for (String[] b : BINS) {
			if (no != null && no.startsWith(b[0])) {
				return b;
			}
		}
		return null;
	}

	/** Logo code and bank name of a card number ("", "" when the BIN is unknown). */
	static String[] bank(String no) {
		String[] b = bin(no);
		return b == null ? new String[] { "", "" } : new String[] { b[1], b[2] };
	}

	/** The banks the loan service takes, "LOGO;LOGO;...". */
	static String logos() {
		StringBuilder sb = new StringBuilder();
		for (String[] b : BANKS) {
			sb.append(sb.length() > 0 ? ";" : "").append(b[1]);
		}
		return sb.toString();
	}
}
