package com.calnovex.stub.server;

import com.calnovex.ca.util.KlLoanCalculator;
import com.calnovex.ca.util.KlLoanDetail;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 替身服务器的账本: the company server's kxepbc/*.do and pbc/*.do commands (pay, promotion,
 * tool, cert, loan, sync) over what it was told: users, cards, repayments, loans, invite codes.
 * Part of CompanyServer, the stand-in for the company's server.
 */
class Ledger {

	static final int PROCESSING = 0, PAID = 1, FAILED = 2;

	static final class User {
		String id, name, mobile;
		String smsCode, emailCode, codeEmail;
		boolean emailVerified;
		String company = "", tel = "", fax = "", email = "";
		String weibo = "";
		String location = ""; // cs_location: "城市代码;地址"，flag 1 为新定位
		String inviteCode, bindCardNo, usedCode;
		final List<JSONObject> bonus = new ArrayList<JSONObject>();
		double bonusTotal;
		final Map<String, Card> cards = new LinkedHashMap<String, Card>();
		String appliedEmail;
		int appliedAmount, appliedDays;
	}

	static final class Card {
		int cardId;
		String no, type, loc;
	}

	static final class Payment {
		int eid, seq, state = PROCESSING;
		String id, name, mobile, cNo, dNo, cLoc, dLoc, coupon;
		int amt;
		Date time = new Date();
	}

	static final class Loan {
		int eid, amount, days, repayExp, repaid = -1, tid;
		String id, debitCard, debitLogo;
		Date date = new Date(), repaidDate;
		int repayState = -1;
		boolean contract;
	}

	static final class Check {
		String status;
		boolean credit;
	}

	private final CompanyServer server;
	private final Random random = new Random();
	private final Map<String, User> users = new LinkedHashMap<String, User>();
	private final Map<Integer, Payment> payments = new LinkedHashMap<Integer, Payment>();
	private final Map<Integer, Loan> loans = new LinkedHashMap<Integer, Loan>();
	private final Map<String, Check> checks = new HashMap<String, Check>();
	private final Map<String, Integer> coupons = new HashMap<String, Integer>(); // 还款券: 码与奖励 (元)
	private int nextEid = 1001, nextCardId = 1, seq;

	// 服务器的资费与限额 (the server's own tariff and limits)
	String accMgrRate = "16:0.5%;32:1%", omRate = "30:5%;60:10%";
	int ftf = 200;
	double iRate = 0.0005, oRate = 0.001, porRate = 0.01;
	int loanMin = 10000, loanMax = 500000, daysMin = 1, daysMax = 50;
	double rmbRate = 6.2010;
	String payLimit = "MIN:10;DEFAULT:9000"; // 单笔还款的下限与上限 (PaymentService.getMaxPayment)
	String[][] lenders = { { "1", "9001", "张三", "张" }, { "2", "9002", "出借人乙", "乙" } };

	Ledger(CompanyServer server) {
		this.server = server;
	}

	synchronized void reset() {
		users.clear();
		payments.clear();
		loans.clear();
		checks.clear();
		coupons.clear();
	}

	synchronized void issueCoupon(String code, int yuan) {
		coupons.put(code, yuan);
	}

	synchronized String coupon(int eid) {
		Payment p = payments.get(eid);
		return p == null ? null : p.coupon;
	}

	synchronized String command(String cmd, CompanyServer.Fields f) {
		if (cmd == null) {
			return error("1052", "参数不能为空");
		}
		try {
			String r = run(cmd, f);
			return r != null ? r : error("1053", "未知命令 " + cmd);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private String run(String cmd, CompanyServer.Fields f) throws JSONException {
		// ---------------- pay.do ----------------
		if (cmd.equals("ps_sms_req")) {
			User u = user(f.get("id"), null, f.get("mobile"));
			boolean ok = f.get("mobile").length() > 0;
			if (ok) {
				u.smsCode = String.valueOf(100000 + random.nextInt(900000));
			}
			return ok().put("result", ok).toString();
		}
		if (cmd.equals("ps_sms_verify")) {
			User u = users.get(f.get("id"));
			boolean ok = u != null && u.smsCode != null && u.smsCode.equals(f.get("code"));
			return ok().put("confirmed", ok).toString();
		}
		if (cmd.equals("ps_old_user_chk") || cmd.equals("ls_old_user_chk")) {
			return ok().put("errType", String.valueOf(match(f))).toString();
		}
		if (cmd.equals("ps_card_validation")) {
			String no = f.get("cno");
			boolean used = false;
			for (Payment p : payments.values()) {
				used |= p.id.equals(f.get("id")) && p.state == PAID && (no.equals(p.cNo) || no.equals(p.dNo));
			}
			return ok().put("result", used).toString();
		}
		if (cmd.equals("ps_pay_req")) {
			return payReq(f);
		}
		if (cmd.equals("ps_pay_status_query") || cmd.equals("ps_pay_status_query_v2")) {
			Payment p = payments.get(f.getInt("eid"));
			if (p == null) {
				return error("1051", "还款请求不存在");
			}
			return status(p).toString();
		}
		if (cmd.equals("ps_rmb_rate")) {
			return ok().put("rate", rmbRate).toString();
		}
		if (cmd.equals("ps_history_sync")) {
			return historySync(f.get("id"), f.get("lrid"));
		}
		// ---------------- promotion.do ----------------
		if (cmd.equals("pms_gen_invite_code")) {
			User u = user(f.get("id"), null, null);
			String code = f.get("code");
			if (code.length() == 0) {
				return error("1052", "参数不能为空");
			}
			if (u.inviteCode != null) {
				return error("1058", "邀请码禁止修改");
			}
			if (owner(code) != null) {
				return error("duplicate", "邀请码已存在请更换邀请码");
			}
			u.inviteCode = code;
			u.bindCardNo = f.get("bindCardNo");
			return ok().put("result", true).put("code", code).toString();
		}
		if (cmd.equals("pms_fetch_invite_code")) {
			User u = users.get(f.get("id"));
			if (u == null || u.inviteCode == null) {
				// no code: empty fields, which pmICFecthCode turns into "__" (two characters: none)
				return ok().put("code", "").put("bindCardNo", "").toString();
			}
			return ok().put("code", u.inviteCode).put("bindCardNo", u.bindCardNo).toString();
		}
		if (cmd.equals("pms_use_invite_code")) {
			User u = user(f.get("id"), null, null);
			User o = owner(f.get("code"));
			if (o == null) {
				return error("1056", "邀请码不存在");
			}
			if (o == u) {
				return error("1059", "不能使用自己的产生邀请码");
			}
			if (u.usedCode != null) {
				return error("1061", "该邀请码您只能使用一次");
			}
			u.usedCode = o.inviteCode;
			return ok().put("result", true).toString();
		}
		if (cmd.equals("pms_verify_coupon")) {
			Integer yuan = coupons.get(f.get("code"));
			return yuan == null ? error("1062", "还款券无效") : ok().put("amount", yuan).toString();
		}
		if (cmd.equals("pms_fetch_bonus_history")) {
			User u = users.get(f.get("id"));
			JSONArray a = new JSONArray();
			if (u != null) {
				for (JSONObject b : u.bonus) {
					a.put(b);
				}
			}
			return ok().put("hist", a).toString();
		}
		if (cmd.equals("pms_get_rank_data")) {
			User u = users.get(f.get("id"));
			long ahead = 0;
			for (User o : users.values()) {
				if (u != null && o != u && o.bonusTotal < u.bonusTotal) {
					ahead++;
				}
			}
			return ok().put("aheadNum", ahead).put("totalNum", Math.max(1, users.size())).toString();
		}
		if (cmd.equals("pms_get_rank_list_data")) {
			List<User> l = new ArrayList<User>();
			for (User o : users.values()) {
				if (o.bonusTotal > 0) {
					l.add(o);
				}
			}
			Collections.sort(l, (x, y) -> Double.compare(y.bonusTotal, x.bonusTotal));
			JSONArray a = new JSONArray();
			for (User o : l) {
				a.put(new JSONObject().put("bonus", money(o.bonusTotal)).put("id", mask(o.id, 3, 4))
						.put("mobile", mask(o.mobile, 3, 4)).put("name", maskName(o.name)));
			}
			return ok().put("bonus", a).toString();
		}
		// ---------------- tool.do ----------------
		if (cmd.equals("ts_estimate_accounted_time_v2")) {
			return ok().put("time", arrival(f.get("submit_time"))).toString();
		}
		if (cmd.equals("ts_pdf_contract_generator")) {
			Loan l = loans.get(f.getInt("protocolId"));
			if (l != null) {
				l.contract = true;
			}
			return ok().put("result", l != null).toString();
		}
		if (cmd.equals("ts_pdf_contract_download")) {
			Loan l = loans.get(f.getInt("protocolId"));
			if (l == null || !l.contract) {
				return error("1054", "借款协议没有找到");
			}
			return ok().put("url", server.url() + "/contract/" + l.eid + ".pdf").toString();
		}
		// ---------------- cert.do ----------------
		if (cmd.equals("cs_user_info")) {
			int m = match(f);
			if (m == -1) {
				user(f.get("id"), f.get("name"), f.get("mobile"));
				m = 0;
			}
			return result(m == 0, "身份信息与已登记的不符").toString();
		}
		if (cmd.equals("cs_get_user_info")) {
			User u = users.get(f.get("id"));
			boolean has = u != null && u.company.length() > 0;
			JSONObject r = ok().put("result", has);
			if (has) {
				r.put("company", u.company).put("tel", u.tel).put("fax", u.fax).put("email", u.email);
			}
			return r.toString();
		}
		if (cmd.equals("cs_send_email_ic")) {
			User u = user(f.get("id"), null, null);
			boolean ok = f.get("email").contains("@");
			if (ok) {
				u.emailCode = String.valueOf(100000 + random.nextInt(900000));
				u.codeEmail = f.get("email");
				u.emailVerified = false;
			}
			return result(ok, "邮箱地址有误").toString();
		}
		if (cmd.equals("cs_verify_email_ic")) {
			User u = users.get(f.get("id"));
			boolean ok = u != null && u.emailCode != null && u.emailCode.equals(f.get("code"));
			if (ok) {
				u.emailVerified = true;
			}
			return result(ok, "验证码错误").toString();
		}
		if (cmd.equals("cs_career")) {
			User u = user(f.get("id"), null, null);
			boolean ok = f.get("company").length() > 0;
			if (ok) {
				u.company = f.get("company");
				u.tel = f.get("tel");
				u.fax = f.get("fax");
				u.email = f.get("email");
			}
			return result(ok, "单位名称不能为空").toString();
		}
		if (cmd.equals("cs_weibo")) {
			User u = user(f.get("id"), null, null);
			boolean ok = f.get("weibo").length() > 0;
			if (ok) {
				u.weibo = f.get("weibo");
			}
			return result(ok, "没有微博账号").toString();
		}
		if (cmd.equals("cs_credit_bill")) {
			JSONObject r = server.bills.creditSummary(f.get("emails"), f.get("banks"));
			return (r != null ? r.put("errCode", "NA").put("result", true) : result(false, "没有找到信用卡账单")).toString();
		}
		if (cmd.equals("cs_submit")) {
			User u = users.get(f.get("id"));
			int amount = f.getInt("amount"), days = f.getInt("days");
			// 金额以分计 (klData.loanAmount，同借款页存入的)
			String why = u == null ? "请先验证身份信息" : amount < loanMin || amount > loanMax ? "借款金额超出范围"
					: days < daysMin || days > daysMax ? "借款天数超出范围" : null;
			if (why == null) {
				u.appliedEmail = f.get("email");
				u.appliedAmount = amount;
				u.appliedDays = days;
			}
			return result(why == null, why).toString();
		}
		if (cmd.equals("cs_debit") || cmd.equals("cs_location")) {
			User u = user(f.get("id"), null, null);
			if (cmd.equals("cs_location") && f.get("flag").equals("1")) {
				u.location = f.get("loc");
			}
			return ok().put("result", true).toString();
		}
		// ---------------- loan.do ----------------
		if (cmd.equals("ls_simple_calculator")) {
			return ok().put("cmAccMgrRate", accMgrRate).put("cmFtf", ftf).put("cmIRate", iRate)
					.put("cmOMRate", omRate).put("cmORate", oRate).put("cmPorRate", porRate).toString();
		}
		if (cmd.equals("ls_get_available_lender")) {
			int amt = f.getInt("amt");
			List<Integer> plan = new ArrayList<Integer>();
			KlLoanCalculator.calculateFinancingPlan(plan, lenders.length, amt);
			JSONArray a = new JSONArray();
			for (int i = 0; i < plan.size() && amt > 0; i++) {
				a.put(new JSONObject().put("cardId", Long.parseLong(lenders[i][0])).put("contractId", Long.parseLong(lenders[i][1]))
						.put("name", lenders[i][2]).put("alias", lenders[i][3]));
			}
			return ok().put("lenderSize", a.length()).put("lenderList", a).toString();
		}
		if (cmd.equals("ls_new_borrow")) {
			return newBorrow(f);
		}
		if (cmd.equals("ls_history_sync")) {
			JSONArray a = new JSONArray();
			for (Loan l : loans.values()) {
				if (l.id.equals(f.get("id"))) {
					a.put(loanJson(l));
				}
			}
			return ok().put("histSize", a.length()).put("histList", a).toString();
		}
		if (cmd.equals("ls_get_latest_unpay")) {
			Loan last = null;
			for (Loan l : loans.values()) {
				if (l.id.equals(f.get("id"))) {
					last = l;
				}
			}
			JSONObject r = last == null ? new JSONObject().put("status", "NoRecord") : loanJson(last);
			return ok().put("result", r).toString();
		}
		if (cmd.equals("ls_get_user_cards")) {
			User u = users.get(f.get("id"));
			JSONArray a = new JSONArray();
			if (u != null) {
				for (Card c : u.cards.values()) {
					String[] bank = BillDesk.bank(c.no);
					a.put(new JSONObject().put("bankLoc", c.loc).put("bankLogo", bank[0]).put("bankName", bank[1])
							.put("cardId", c.cardId).put("cardNo", c.no).put("cardType", c.type));
				}
			}
			return ok().put("userCards", a).toString();
		}
		if (cmd.equals("ls_card_verify")) {
			return cardCheck(f);
		}
		if (cmd.equals("ls_manu_repay")) {
			Loan l = loans.get(f.getInt("eid"));
			if (l == null || !l.id.equals(f.get("id"))) {
				return error("1051", "借款记录不存在");
			}
			if (l.repaid == PAID) {
				return ok().put("result", "PAYEDOFF").toString();
			}
			if (l.repayState != PROCESSING) {
				l.tid = nextEid++;
				l.repayState = PROCESSING;
			}
			return ok().put("result", "OK").put("tid", l.tid).toString();
		}
		if (cmd.equals("ls_repay_status_query")) {
			for (Loan l : loans.values()) {
				if (l.tid == f.getInt("tid") && l.eid == f.getInt("eid")) {
					String s = l.repayState == PAID ? "SUCCESSED" : l.repayState == FAILED ? "FAILED" : "PROCESSING";
					return ok().put("result", s).put("desc", l.repayState == FAILED ? "银行扣款失败" : "").toString();
				}
			}
			return error("1051", "还款请求不存在");
		}
		// ---------------- sync.do ----------------
		if (cmd.equals("ss_sync")) {
			return ok().put("loanLimit", new JSONObject().put("min", loanMin).put("max", loanMax).toString())
					.put("loanDaysLimit", new JSONObject().put("min", daysMin).put("max", daysMax).toString())
					.put("loanExcludeEmailList", new JSONObject().put("loanExcludeEmailList", "").toString())
					.put("loanSupportCityList", new JSONObject().put("loanSupportCityList", "").toString())
					.put("loanSupportCreditBank", new JSONObject().put("limitBankLogo", BillDesk.logos()).toString())
					.put("loanSupportDebitBank", new JSONObject().put("limitBankLogo", BillDesk.logos()).toString())
					.put("payLimit", new JSONObject().put("limitBankLogo", payLimit).toString()).toString();
		}
		return null;
	}

	// ---- pay ----

	private String payReq(CompanyServer.Fields f) throws JSONException {
		String id = f.get("id"), cNo = f.get("c_no"), dNo = f.get("d_no");
		int amt = f.getInt("amt");
		if (id.length() == 0 || cNo.length() == 0 || dNo.length() == 0 || amt <= 0) {
			return payError("1052", "还款参数不能为空");
		}
		if (!cNo.matches("\\d{12,19}") || !dNo.matches("\\d{12,19}")) {
			return payError("1059", "卡号非法");
		}
		User u = user(id, f.get("name"), f.get("mobile"));
		if (u.smsCode != null && !u.smsCode.equals(f.get("v_code"))) {
			return payError("1053", "还款参数校验错误");
		}
		boolean debitUsed = false;
		for (Payment p : payments.values()) {
			if (p.id.equals(id) && p.cNo.equals(cNo) && p.state == PROCESSING) {
				return payError("1101", "还款请求重复提交，请等待上一笔还款请求处理完毕再发起还款请求。");
			}
			debitUsed |= p.dNo.equals(dNo) && p.state == PAID;
		}
		if (amt > 900000) {
			return payError("1071", "单笔还款金额不能超过9000元。");
		}
		if (!debitUsed && amt > 100000) {
			return payError("1070", "您这张借记卡首次还款，还款金额不能超过1000元。");
		}
		Payment p = new Payment();
		p.eid = nextEid++;
		p.seq = ++seq;
		p.id = id;
		p.name = f.get("name");
		p.mobile = f.get("mobile");
		p.cNo = cNo;
		p.dNo = dNo;
		p.cLoc = f.get("c_loc");
		p.dLoc = f.get("d_loc");
		p.amt = amt;
		p.coupon = f.get("coupon_code");
		payments.put(p.eid, p);
		card(u, cNo, "CREDIT_CARD", p.cLoc);
		card(u, dNo, "DEBIT_CARD", p.dLoc);
		return ok().put("eid", p.eid).toString();
	}

	private String payError(String code, String desc) throws JSONException {
		return new JSONObject(error(code, desc)).put("eid", -1).toString();
	}

	private JSONObject status(Payment p) throws JSONException {
		String icon = p.state == PAID ? "K" : p.state == FAILED ? "e" : "1";
		String desc = p.state == PAID ? "还款成功" : p.state == FAILED ? "还款失败" : "还款处理中";
		String tip = p.state == PAID ? "款项已到账" : p.state == FAILED ? "银行扣款失败，请联系客服" : "银行处理中，请稍后查询";
		return ok().put("eid", p.eid).put("status", p.state == PAID ? "SUCCESS" : p.state == FAILED ? "FAIL" : "PROCESSING")
				.put("statusIcon", icon).put("statusDesc", desc).put("statusFriendlyTip", tip)
				.put("statusTime", time(p.time)).put("amt", String.valueOf(p.amt / 100));
	}

	synchronized void settlePayment(int eid, boolean paid) {
		Payment p = payments.get(eid);
		if (p == null || p.state != PROCESSING) {
			return;
		}
		p.state = paid ? PAID : FAILED;
		p.time = new Date();
		p.seq = ++seq;
		User u = users.get(p.id);
		boolean first = true;
		for (Payment o : payments.values()) {
			first &= o == p || !o.id.equals(p.id) || o.state != PAID;
		}
		if (paid && first && u != null && u.usedCode != null) {
			User o = owner(u.usedCode);
			if (o != null) {
				try {
					o.bonus.add(new JSONObject().put("amount", 5.0).put("mobile", mask(u.mobile, 3, 4))
							.put("name", maskName(u.name)).put("timeUpdate", time(p.time)));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
				o.bonusTotal += 5;
			}
		}
	}

	/** Someone on their own phone used this invite code, then had a first repayment settled. */
	synchronized void invitedRepaid(String code, String id, String name, String mobile) {
		user(id, name, mobile).usedCode = code;
		Payment p = new Payment();
		p.eid = nextEid++;
		p.id = id;
		p.cNo = p.dNo = "";
		payments.put(p.eid, p);
		settlePayment(p.eid, true);
	}

	private String historySync(String id, String lrid) throws JSONException {
		int from;
		try {
			from = Integer.parseInt(lrid.trim());
		} catch (NumberFormatException e) {
			from = 0;
		}
		int last = 0;
		for (Payment p : payments.values()) {
			if (p.id.equals(id)) {
				last = Math.max(last, p.seq);
			}
		}
		String update = last == 0 || from == last ? "no" : from == 0 || from > last ? "override" : "yes";
		JSONArray show = new JSONArray(), credit = new JSONArray(), debit = new JSONArray(), hist = new JSONArray();
		Map<String, Payment> pairs = new LinkedHashMap<String, Payment>();
		Map<String, Payment> debits = new LinkedHashMap<String, Payment>();
		for (Payment p : payments.values()) {
			if (!p.id.equals(id) || update.equals("no") || (update.equals("yes") && p.seq <= from)) {
				continue;
			}
			pairs.put(p.cNo, p);
			debits.put(p.dNo, p);
			String[] c = named(BillDesk.bank(p.cNo)), d = named(BillDesk.bank(p.dNo));
			hist.put(new JSONObject().put("amt", String.valueOf(p.amt / 100)).put("c_no", p.cNo).put("c_name", c[1])
					.put("c_logo", c[0]).put("d_no", p.dNo).put("d_name", d[1]).put("d_logo", d[0])
					.put("desc", status(p).getString("statusDesc")).put("eid", String.valueOf(p.eid))
					.put("flag", p.state == PAID ? "0" : p.state == PROCESSING ? "1" : "2").put("time", time(p.time)));
		}
		for (Payment p : pairs.values()) {
			JSONObject c = cardJson("c_", p.cNo, p.cLoc);
			credit.put(cardJson("c_", p.cNo, p.cLoc));
			JSONObject d = cardJson("d_", p.dNo, p.dLoc);
			for (String k : new String[] { "d_loc", "d_logo", "d_name", "d_no" }) {
				c.put(k, d.get(k));
			}
			show.put(c);
		}
		for (Payment p : debits.values()) {
			debit.put(cardJson("d_", p.dNo, p.dLoc));
		}
		return ok().put("update", update).put("lrid", String.valueOf(last)).put("show_list", show)
				.put("credit_list", credit).put("debit_list", debit).put("history_list", hist).toString();
	}

	/** Every field of a history entry is read (PmHistoryList): a bank that the BIN table lacks gets a name. */
	private static String[] named(String[] bank) {
		return bank[0].length() > 0 ? bank : new String[] { "OTHER", "其他银行" };
	}

	private static JSONObject cardJson(String pre, String no, String loc) throws JSONException {
		String[] b = BillDesk.bank(no);
		return new JSONObject().put(pre + "loc", loc).put(pre + "logo", b[0]).put(pre + "name", b[1]).put(pre + "no", no);
	}

	// ---- loan ----

	private String newBorrow(CompanyServer.Fields f) throws JSONException {
		User u = users.get(f.get("id"));
		int amount = f.getInt("loanAmount"), days = f.getInt("LoanDays");
		if (u == null) {
			return error("1057", "用户不存在");
		}
		for (Loan l : loans.values()) {
			if (l.id.equals(u.id) && l.repaid != PAID) {
				return result(false, "您还有未还清的借款").toString();
			}
		}
		// 金额以分计 (klData.loanAmount，同借款页存入的)
		if (amount < loanMin || amount > loanMax || days < daysMin || days > daysMax) {
			return result(false, "借款金额或天数超出范围").toString();
		}
		Card debit = null;
		for (Card c : u.cards.values()) {
			if (c.cardId == f.getInt("bindCardId")) {
				debit = c;
			}
		}
		if (debit == null) {
			return result(false, "收款借记卡没有验证").toString();
		}
		KlLoanDetail d = KlLoanCalculator.calculateAll(amount, days, days, ftf, accMgrRate, porRate, iRate, oRate, omRate);
		Loan l = new Loan();
		l.eid = nextEid++;
		l.id = u.id;
		l.amount = amount;
		l.days = days;
		l.repayExp = (int) d.getSummary();
		l.debitCard = debit.no;
		l.debitLogo = BillDesk.bank(debit.no)[0];
		loans.put(l.eid, l);
		return ok().put("result", true).put("eid", String.valueOf(l.eid)).toString();
	}

	private JSONObject loanJson(Loan l) throws JSONException {
		Date due = new Date(l.date.getTime() + l.days * 86400000L);
		String status = l.repaid == PAID ? "Clear" : new Date().after(due) ? "Overdue" : "UnPayOff";
		return new JSONObject().put("bindDebitCard", l.debitCard).put("bindDebitCardLogo", l.debitLogo).put("eid", l.eid)
				.put("loanAmount", l.amount).put("loanDate", time(l.date)).put("loanDays", l.days)
				.put("repayAmount", l.repaid == PAID ? l.repayExp : 0).put("repayAmountExp", l.repayExp)
				.put("repayDate", l.repaidDate == null ? "" : time(l.repaidDate)).put("repayDateExp", time(due))
				.put("status", status);
	}

	synchronized void settleRepayment(int tid, boolean paid) {
		for (Loan l : loans.values()) {
			if (l.tid == tid && l.repayState == PROCESSING) {
				l.repayState = paid ? PAID : FAILED;
				if (paid) {
					l.repaid = PAID;
					l.repaidDate = new Date();
				}
			}
		}
	}

	/** A loan that the server granted this user before (yuan for days, taken daysAgo days ago), repaid on its due date or not. */
	synchronized int grantLoan(String id, String debitCard, int yuan, int days, int daysAgo, boolean repaid) {
		user(id, null, null);
		Loan l = new Loan();
		l.eid = nextEid++;
		l.id = id;
		l.amount = yuan * 100;
		l.days = days;
		l.repayExp = (int) KlLoanCalculator.calculateAll(l.amount, days, days, ftf, accMgrRate, porRate, iRate, oRate, omRate).getSummary();
		l.debitCard = debitCard;
		l.debitLogo = BillDesk.bank(debitCard)[0];
		l.date = new Date(System.currentTimeMillis() - daysAgo * 86400000L);
		l.contract = true; // signed when it was granted
		if (repaid) {
			l.repaid = l.repayState = PAID;
			l.repaidDate = new Date(l.date.getTime() + days * 86400000L);
		}
		loans.put(l.eid, l);
		return l.eid;
	}

	synchronized void registerUser(String id, String name, String mobile) {
		user(id, name, mobile);
	}

	private String cardCheck(CompanyServer.Fields f) throws JSONException {
		String no = f.get("no").replaceAll(" ", "");
		Check c = checks.get(no);
		if ("true".equals(f.get("force"))) {
			c = new Check();
			c.credit = "credit".equals(f.get("type"));
			c.status = "PAYPROCESSING";
			checks.put(no, c);
			User u = user(f.get("id"), f.get("name"), f.get("mobile"));
			u.cards.remove(no);
			pendingCards.put(no, new String[] { u.id, c.credit ? "CREDIT_CARD" : "DEBIT_CARD", f.get("loc") });
		}
		if (c == null) {
			return ok().put("status", "NOTASKFOUND").put("statusDesc", "").toString();
		}
		String desc = c.status.endsWith("SUCCESS") ? "验证成功" : c.status.endsWith("FAIL") ? "验证失败" : "验证中";
		return ok().put("status", c.status).put("statusDesc", desc).toString();
	}

	private final Map<String, String[]> pendingCards = new HashMap<String, String[]>();

	synchronized void settleCardCheck(String cardNo, boolean ok) {
		Check c = checks.get(cardNo);
		String[] p = pendingCards.remove(cardNo);
		if (c == null || p == null) {
			return;
		}
		c.status = c.credit ? (ok ? "PAYSUCCESS" : "PAYFAIL") : (ok ? "INCOMESUCCESS" : "PAYFAIL");
		if (ok) {
			card(users.get(p[0]), cardNo, p[1], p[2]);
		}
	}

	byte[] contractPdf(String name) {
		Loan l;
		synchronized (this) {
			l = name.matches("\\d+\\.pdf") ? loans.get(Integer.parseInt(name.substring(0, name.length() - 4))) : null;
		}
		if (l == null || !l.contract) {
			return null;
		}
		String text = "Loan contract " + l.eid + ": " + (l.amount / 100) + " yuan, " + l.days + " days, repay " + money(l.repayExp / 100d);
		String stream = "BT /F1 12 Tf 40 760 Td (" + text + ") Tj ET";
		String pdf = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
				+ "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n"
				+ "4 0 obj<</Length " + stream.length() + ">>stream\n" + stream + "\nendstream endobj\n"
				+ "5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n";
		return pdf.getBytes();
	}

	// ---- users and cards ----

	private User user(String id, String name, String mobile) {
		User u = users.get(id);
		if (u == null) {
			u = new User();
			u.id = id;
			users.put(id, u);
		}
		if (u.name == null && name != null && name.length() > 0) {
			u.name = name;
		}
		if (u.mobile == null && mobile != null && mobile.length() > 0) {
			u.mobile = mobile;
		}
		return u;
	}

	/** 0 known and matching, -1 unknown, -2 name differs, -3 mobile differs, -4 both. */
	private int match(CompanyServer.Fields f) {
		User u = users.get(f.get("id"));
		if (u == null || u.name == null) {
			return -1;
		}
		boolean n = u.name.equals(f.get("name")), m = u.mobile != null && u.mobile.equals(f.get("mobile"));
		return n && m ? 0 : !n && !m ? -4 : !n ? -2 : -3;
	}

	private void card(User u, String no, String type, String loc) {
		if (u != null && !u.cards.containsKey(no)) {
			Card c = new Card();
			c.cardId = nextCardId++;
			c.no = no;
			c.type = type;
			c.loc = loc == null ? "" : loc;
			u.cards.put(no, c);
		}
	}

	private User owner(String code) {
		for (User o : users.values()) {
			if (code != null && code.equals(o.inviteCode)) {
				return o;
			}
		}
		return null;
	}

	synchronized String smsCode(String mobile) {
		for (User u : users.values()) {
			if (mobile.equals(u.mobile) && u.smsCode != null) {
				return u.smsCode;
			}
		}
		return null;
	}

	synchronized String location(String id) {
		User u = users.get(id);
		return u == null ? null : u.location;
	}

	synchronized String emailCode(String email) {
		for (User u : users.values()) {
			if (email.equals(u.codeEmail)) {
				return u.emailCode;
			}
		}
		return null;
	}

	// ---- reply helpers ----

	static JSONObject ok() throws JSONException {
		return new JSONObject().put("errCode", "NA");
	}

	static JSONObject result(boolean ok, String errDesc) throws JSONException {
		return ok().put("result", ok).put("errDesc", ok || errDesc == null ? "" : errDesc);
	}

	static String error(String code, String desc) {
		try {
			return new JSONObject().put("errCode", "ERR:" + code).put("errDesc", "错误码：" + code + "\n错误原因：" + desc)
					.put("errTitle", "卡小二提示").put("errPositiveBtn", "确定").put("errNegativeBtn", "取消").toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	static String time(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
	}

	/** Arrival estimate: the next working day for a submission after 15:00 or on a weekend, else the same day. */
	static String arrival(String submit) {
		try {
			SimpleDateFormat in = new SimpleDateFormat(submit.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd");
			java.util.Calendar c = java.util.Calendar.getInstance();
			c.setTime(in.parse(submit));
			if (c.get(java.util.Calendar.HOUR_OF_DAY) >= 15) {
				c.add(java.util.Calendar.DATE, 1);
			}
			while (c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SATURDAY
					|| c.get(java.util.Calendar.DAY_OF_WEEK) == java.util.Calendar.SUNDAY) {
				c.add(java.util.Calendar.DATE, 1);
			}
			// PayHandler wraps it in "预计 ... 之前到账"
			return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 24点";
		} catch (Exception e) {
			return "";
		}
	}

	static String money(double v) {
		return new DecimalFormat("0.00").format(v);
	}

	static String mask(String s, int head, int tail) {
		if (s == null || s.length() <= head + tail) {
			return s == null ? "" : s;
		}
		return s.substring(0, head) + "****" + s.substring(s.length() - tail);
	}

	static String maskName(String s) {
		return s == null || s.length() == 0 ? "" : s.substring(0, 1) + "*";
	}
}
