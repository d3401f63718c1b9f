package com.calnovex.stub.server;

import com.calnovex.app.util.Base64Codec;
import com.calnovex.ca.util.Des;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 替身服务器: stands in for the company's server (http://203.0.113.10:8080/kxepbc/*.do and
 * /pbc/*.do, the bill-parse hosts' q.do and p.do, origin/*.php, open/bcc.php and the
 * m.cardhelper page). It listens on this machine's loopback only; runs and tests point
 * ServerAddress.ROOT at url(). Each request is decoded as the app encodes it (form fields,
 * Base64, DES with the app's own key (Des.deCrypto, Des.pass_key), the app's zip of mail text), what it is
 * told is kept in memory (Ledger: users, cards, payments, loans, invite codes; BillDesk: bank
 * mails and the bills parsed from them) and every reply is computed from that, in the format
 * that its caller parses. Payments, repayments and card checks stay unpaid (processing) until a
 * test's own call settles them (settlePayment, settleRepayment, settleCardCheck).
 * No caller sends protobuf: the messages are only used as local types (KxeDbBase.CardType).
 */
public class CompanyServer {

	private static CompanyServer shared;

	private final HttpServer http;
	private final ExecutorService pool;
	final Ledger ledger = new Ledger(this);
	final BillDesk bills = new BillDesk(this);

	/** The server of this class loader, started on a free loopback port at first use. */
	public static synchronized CompanyServer shared() {
		if (shared == null) {
			shared = start(0);
		}
		return shared;
	}

	public static CompanyServer start(int port) {
		try {
			return new CompanyServer(port);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	private CompanyServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "company-server");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(pool);
		http.createContext("/", this::serve);
		http.start();
	}

	/** "http://127.0.0.1:PORT", the value for ServerAddress.ROOT. */
	public String url() {
		return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Forgets everything it was told. */
	public synchronized void reset() {
		ledger.reset();
		bills.reset();
	}

	// ---- calls for tests: what a person or a bank would do outside the app ----

	/** The bank settles a repayment (ps_pay_req eid): paid or failed. */
	public void settlePayment(int eid, boolean paid) {
		ledger.settlePayment(eid, paid);
	}

	/** The bank settles a loan repayment (ls_manu_repay tid). */
	public void settleRepayment(int tid, boolean paid) {
		ledger.settleRepayment(tid, paid);
	}

	/** A loan that the server granted this user before this run (yuan for days, daysAgo days ago), repaid or not; returns its eid. */
	public int grantLoan(String id, String debitCard, int yuan, int days, int daysAgo, boolean repaid) {
		return ledger.grantLoan(id, debitCard, yuan, days, daysAgo, repaid);
	}

	/** A user that registered (cs_user_info) before this run, on another phone. */
	public void registerUser(String id, String name, String mobile) {
		ledger.registerUser(id, name, mobile);
	}

	/** Someone else, on their own phone, used this invite code and had a first repayment settled (its owner gets 5 yuan). */
	public void invitedRepaid(String code, String id, String name, String mobile) {
		ledger.invitedRepaid(code, id, name, mobile);
	}

	/** The company hands out a repayment coupon (pms_verify_coupon accepts it) worth yuan. */
	public void issueCoupon(String code, int yuan) {
		ledger.issueCoupon(code, yuan);
	}

	/** The coupon code that repayment eid carried (coupon_code), or null. */
	public String coupon(int eid) {
		return ledger.coupon(eid);
	}

	/** The bank answers a card check (ls_card_verify) for this card number. */
	public void settleCardCheck(String cardNo, boolean ok) {
		ledger.settleCardCheck(cardNo, ok);
	}

	/** The last SMS code sent to this mobile (ps_sms_req), or null. */
	public String smsCode(String mobile) {
		return ledger.smsCode(mobile);
	}

	/** The last code mailed to this address (cs_send_email_ic), or null. */
	public String emailCode(String email) {
		return ledger.emailCode(email);
	}

	/** The last located place (cs_location with flag 1) of this ID number, "cityCode;address"; "" if none, null for an unknown user. */
	public String location(String id) {
		return ledger.location(id);
	}

	/** The POP host that mxrr.php gives for this mail domain (default "pop." + domain). */
	public void mailHost(String domain, String popHost) {
		bills.mailHost(domain, popHost);
	}

	/** The reminder setting (setp) kept for this card of this mailbox ("" bank mail and card: all its cards): "true" or "false", then "<>amount<>due date" when given; null if none. */
	public String reminder(String mailbox, String bankMail, String card) {
		return bills.reminder(mailbox, bankMail, card);
	}

	/** The advert page that utils.php?act=GETADV offers (null: none). */
	public void advert(String url) {
		bills.advert(url);
	}

	/** The notice that hnm_msg.php shows (null: none). */
	public void notice(String msg) {
		bills.notice(msg);
	}

	/** Raw requests seen, "path?cmd" each, for a test to check what reached the server. */
	public synchronized java.util.List<String> seen() {
		return new java.util.ArrayList<String>(seen);
	}

	private final java.util.List<String> seen = new java.util.ArrayList<String>();

	// ---- HTTP ----

	private void serve(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getRawPath();
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(readAll(ex.getRequestBody()), "ISO-8859-1");
		byte[] reply;
		String type = "text/plain; charset=UTF-8";
		try {
			if (path.startsWith("/kxepbc/") || path.startsWith("/pbc/")) {
				Map<String, String> f = form(body.length() > 0 ? body : query);
				note(path + "?" + f.get("cmd"));
				reply = ledger.command(f.get("cmd"), new Fields(f)).getBytes("UTF-8");
				type = "application/json; charset=UTF-8";
			} else if (path.startsWith("/contract/")) {
				note(path);
				reply = ledger.contractPdf(path.substring("/contract/".length()));
				type = "application/pdf";
			} else if (path.equals("/")) {
				note(path);
				reply = bills.aboutPage().getBytes("UTF-8");
				type = "text/html; charset=UTF-8";
			} else {
				note(path);
				reply = bills.serve(path, form(query), body).getBytes("UTF-8");
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			reply = new byte[0];
			ex.sendResponseHeaders(500, -1);
			ex.close();
			return;
		}
		if (reply == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
		OutputStream os = ex.getResponseBody();
		os.write(reply);
		os.close();
	}

	private synchronized void note(String s) {
		seen.add(s);
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		int n;
		while ((n = in.read(b)) > 0) {
			out.write(b, 0, n);
		}
		return out.toByteArray();
	}

	// ---- decoding as the app encodes ----

	/** name=value pairs split on '&' and the first '='; values stay as sent (the app does not URL-encode them). */
	static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (s == null) {
			return m;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				m.put(pair.substring(0, i), pair.substring(i + 1));
			}
		}
		return m;
	}

	/** Undoes Des.enCrypto / DesEncryptor.encrypt (upper-case hex of DES with the app's key). Null if it is not that. */
	static String undes(String hex) {
		if (hex == null || hex.length() == 0 || hex.length() % 16 != 0 || !hex.matches("[0-9A-Fa-f]+")) {
			return null;
		}
		try {
			return Des.deCrypto(hex, Des.pass_key);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Undoes Base64.encode(value.getBytes()). */
	static String unbase64(String s) {
		byte[] b = s == null ? null : Base64Codec.decode(s);
		return b == null ? null : new String(b);
	}

	static String urlDecode(String s) {
		try {
			return s == null ? null : URLDecoder.decode(s, "UTF-8");
		} catch (Exception e) {
			return s;
		}
	}

	/** The fields of one kxepbc/pbc command: each is Base64 of the value, DES-encrypted (ua and encrypt: Base64 only). */
	static final class Fields {
		final Map<String, String> raw;

		Fields(Map<String, String> raw) {
			this.raw = raw;
		}

		/** The decoded value, "" when the field is missing. */
		String get(String name) {
			String v = raw.get(name);
			if (v == null) {
				return "";
			}
			String plain = undes(v);
			String s = unbase64(plain != null ? plain : v);
			return s != null ? s : (plain != null ? plain : v);
		}

		int getInt(String name) {
			try {
				return (int) Double.parseDouble(get(name).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/** Runs the stand-in alone: java ... CompanyServer [port]. */
	public static void main(String[] args) throws Exception {
		CompanyServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("company server stand-in at " + s.url());
		Thread.currentThread().join();
	}
}
