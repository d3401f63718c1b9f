/*
 * Runs one background network or bookkeeping job, chosen by a command string, and reports the
 * outcome to a UI handler held in a static field of BaseActivity. Most jobs read user and device
 * data from BaseActivity's static state, Base64-encode each value, DES-encrypt it with
 * Des.pass_key, post the form to a path under ServerAddress.ROOT, and turn the JSON reply into a
 * Message whose arg1 is a job-specific result code and whose obj carries the detail. Some jobs
 * also change shared static lists, preferences or flags that the activities read afterwards. The
 * two card jobs and the two location jobs loop on this worker thread until a shared flag, a server
 * status or a timeout ends them.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.KlCommon;
import com.calnovex.ca.activity.KlDebitCardVerify;
import com.calnovex.ca.activity.KlHistoryMore;
import com.calnovex.ca.activity.KlLoanHistory;
import com.calnovex.ca.activity.KlVerify;
import com.calnovex.ca.activity.KlVerifyBill;
import com.calnovex.ca.activity.KlVerifyInfo;
import com.calnovex.ca.activity.KxeBonusHistory;
import com.calnovex.ca.activity.PmCommon;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.app.util.ListItem;
import com.calnovex.app.util.ReceiveEmail;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Each instance serves a single command. run() tests the branches in order, so only the first one
 * that matches runs. Most branches compare the command exactly, but some ignore case, so
 * "KLISOLDUSER" and "klisolduser" do the same job.
 */
public class KlCommunicationThread implements Runnable {
	/**
	 * Must be set for any job to run; it is also passed to the history, lender and payment sync
	 * calls and to the preference reads.
	 */
	Context context;
	String type;
	/**
	 * Holds the "eid" from the latest successful new-borrow reply. It is static, so every instance
	 * shares it, and each success overwrites the previous value.
	 */
	public static String borrowSuccessEventID;
	/**
	 * Keeps the two location-wait loops running. It starts true and is set false when a loop exits
	 * and is never reset, so running the same instance again for a location job skips the wait and
	 * sends the message with only arg1 set.
	 */
	boolean flag = true;
	long time;

	/**
	 * An instance built here has no context, so run() finds context null and returns without doing
	 * anything.
	 */
	public KlCommunicationThread(String type) {
		this.type = type;
	}

	/**
	 * Pairs the command string with a context; this is the form that lets run() reach any branch.
	 */
	public KlCommunicationThread(String type, Context context) {
		this.type = type;
		this.context = context;
	}

	@Override
	public void run() {
		// A null command or a null context turns the whole job into a no-op, and no handler
		// receives a message.
		if (type != null && context != null) {
			// Queries the available lenders and hands the list to the verify handler with code
			// 301. No network error is handled here; the result is passed on as returned.
			if (type.equals("QALC")) {
				List<KlCommon.klLender> result = KlCommon.klQueryAvaiLc();
				Message avai_message = BaseActivity.kl_verify_pass_h
						.obtainMessage();
				avai_message.arg1 = 301;
				avai_message.obj = result;
				BaseActivity.kl_verify_pass_h.sendMessage(avai_message);
			} else if (type.equals("KLNEWBORROW")) {
				// Starts a new loan through KlCommon and later forwards the raw reply text to the
				// UI, whatever it contains.
				String newBorrowReturn = KlCommon.klNewBorrow();
				// A null or empty reply skips JSON parsing entirely, so none of the success side
				// effects below run.
				if (newBorrowReturn != null && newBorrowReturn.length() != 0) {
					try {
						JSONTokener newBorrowTokener = new JSONTokener(
								newBorrowReturn);
						JSONObject newBorrowObj = (JSONObject) newBorrowTokener
								.nextValue();
						// "NA" (compared case-insensitively) means the server processed the
						// request; every other value, including a missing key, which throws and is
						// caught below, leaves local state untouched.
						String errCode = newBorrowObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = newBorrowObj.getBoolean("result");
							if (result) {
								// The user is marked as an existing borrower before the history
								// sync, and HAS_TO_PAY is recomputed only after that sync, so the
								// check sees the new loan.
								KlSharedPreference.setIsSDJOldUser(true);
								borrowSuccessEventID = newBorrowObj
										.getString("eid");
								KlCommon.klSyncHistory(context);
								BaseActivity.HAS_TO_PAY = KlCommon
										.klCheckIsPayLastLender();
								KlCommon.klSendProtocal();
							}
						}
					} catch (Exception e) {
						// A malformed reply only prints the trace; the raw text still goes to the
						// UI below.
						e.printStackTrace();
					}
				} else {
					// A fixed Chinese error text with code -2 and an "unknown error" reason is
					// used so the UI always receives a non-empty string.
					newBorrowReturn = "错误码:-2\n错误原因:未知错误";
				}

				// Code 302 is sent on every path, success or failure; the UI must inspect obj to
				// tell which.
				Message newBorrow_message = BaseActivity.kl_verify_pass_h
						.obtainMessage();
				newBorrow_message.arg1 = 302;
				newBorrow_message.obj = newBorrowReturn;
				BaseActivity.kl_verify_pass_h.sendMessage(newBorrow_message);
			} else if (type.equals("KLCONFIRMSVC")) {
				// Asks the server to send an email verification code to the common email stored in
				// preferences. The raw reply goes out with code 303; if encryption or the post
				// throws, the message is still sent, but arg1 is never set.
				Message msg = BaseActivity.kl_verify_pass_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_send_email_ic";
				// ua and encrypt are only Base64-encoded and the command name is sent in clear;
				// only the user-specific values below go through DES.
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String email = Base64.encode(KlSharedPreference.getComEmail().getBytes());
				String html = "";
				try {
					// Each value is Base64-encoded first and then DES-encrypted with the shared
					// key, so the server has to reverse both steps, in that order.
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&email=" + Des.enCrypto(email, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					msg.arg1 = 303;
					msg.obj = html;
				} catch (Exception e) {
					e.printStackTrace();
				}
				BaseActivity.kl_verify_pass_h.sendMessage(msg);
			} else if (type.equals("KLGETUSERINFO")) {
			} else if (type.equals("KLGETUSERINFO_VERIFYOLDUSER")) {
				// Fetches career information for the old-user verification screen and forwards it
				// unchanged with code 702.
				String getCareerInfoReturn = KlCommon.klGetCareerInfo();
				Message getCareerInfo_message = BaseActivity.kl_verify_infoold_h
						.obtainMessage();
				getCareerInfo_message.arg1 = 702;
				getCareerInfo_message.obj = getCareerInfoReturn;
				BaseActivity.kl_verify_infoold_h
						.sendMessage(getCareerInfo_message);
			} else if (type.equals("KLEMAILCODEVERIFY")) {
				// Checks the emailed code held in klData. Codes: 304 if accepted, 305 with the
				// server's errDesc if rejected, 306 with the raw or empty body if the server
				// failed.
				Message msg = BaseActivity.kl_verify_pass_h.obtainMessage();
				String id;
				String email_code;
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_verify_email_ic";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				id = Base64.encode(BaseActivity.klData.getId().getBytes());
				email_code = Base64.encode(BaseActivity.klData
						.getCareerEmailCode().getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id="
							+ Des.enCrypto(id, Des.pass_key)
							+ "&code="
							+ Des.enCrypto(email_code, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					// A null or empty body counts as a server failure (306) rather than a parse
					// error.
					if (html != null && html.length() > 0) {
						JSONObject registEmailObj = new JSONObject(html);
						String errCode = registEmailObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = registEmailObj
									.getBoolean("result");
							if (result) {
								msg.arg1 = 304;
							} else {
								String errDesc = registEmailObj
										.getString("errDesc");
								msg.arg1 = 305;
								msg.obj = errDesc;
							}
						} else {// 服务器异常
							msg.arg1 = 306;
							msg.obj = html;
						}
					} else {// 服务器异常
						msg.arg1 = 306;
						msg.obj = "";
					}
				} catch (Exception e1) {
					// Any parse or network exception lands here, and the message is still sent
					// without arg1 set, so the UI sees the default value rather than 306.
					e1.printStackTrace();
				}
				BaseActivity.kl_verify_pass_h.sendMessage(msg);
			} else if (type.equals("KLVERIFYINFO")) {
				// Submits name, mobile, ID and device details for identity checks. Unlike the
				// other branches it reports through msg.what: 100 on success, 101 with errDesc on
				// rejection, 102 with arg1 -9999 and the raw body on server failure.
				Message msg = BaseActivity.kl_person_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_user_info";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String name = Base64.encode(BaseActivity.klData.getName()
						.getBytes());
				String mobile = Base64.encode(BaseActivity.klData.getMb()
						.getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				// Latitude and longitude are turned into decimal text with String.valueOf before
				// encoding, so the server receives the printed number, not its binary form.
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&name=" + Des.enCrypto(name, Des.pass_key)
							+ "&mobile=" + Des.enCrypto(mobile, Des.pass_key)
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject verifyPersonObj = new JSONObject(html);
						String errCode = verifyPersonObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = verifyPersonObj
									.getBoolean("result");
							if (result) {
								msg.what = 100;
								msg.arg1 = 1;
								// On success the obj is whatever checkSDJCardInfo returns; the
								// call makes its own request on this worker thread before the
								// message is sent.
								msg.obj = KlCommon.checkSDJCardInfo();
							} else {
								msg.what = 101;
								String errDesc = verifyPersonObj
										.getString("errDesc");
								msg.obj = errDesc;
							}
						} else {
							msg.what = 102;
							msg.arg1 = -9999;
							msg.obj = html;
						}
					} else {
						msg.what = 102;
						msg.arg1 = -9999;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_person_h.sendMessage(msg);
			} else if (type.equals("KLVERIFYBILL")) {
				// Requests a credit-bill analysis from the saved receiving emails and the bank
				// cards listed on the bill screen, and returns six summary figures on success.
				Message msg = BaseActivity.kl_credit_verify_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_credit_bill";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				// The saved email usernames are joined with ";", for example ["a", "b"] becomes
				// "a;b"; with no saved group the field is an empty string.
				String emails = "";
				EmailCollection receiveEmailGroup = BaseActivity.activity
						.getEmailsBySave();
				if (receiveEmailGroup != null
						&& Util.isNotNull(receiveEmailGroup.getEmails())) {
					List<ReceiveEmail> emailList = receiveEmailGroup.getEmails();
					if (emailList.size() > 0) {
						for (int i = 0; i < emailList.size(); i++) {
							if (i == 0) {
								emails = emailList.get(0).getUsername();
							} else {
								emails = emails + ";"
										+ emailList.get(i).getUsername();
							}
						}
					}
				}
				// Cards are joined as "logo:number" entries separated by ";". A card whose number
				// maps to an empty bank name is skipped, so it never appears in the list.
				String banks = "";
				if (KlVerifyBill.bankCards.size() > 0) {
					for (int i = 0; i < KlVerifyBill.bankCards
							.size(); i++) {
						String cardNumber = ((ListItem) KlVerifyBill.bankCards
								.get(i)).getCategory();
						String bankNameStr = KlConstantUtil
								.cardNo2BankName(cardNumber);
						if (!(bankNameStr.length() > 0)) {
							continue;
						}
						String bankName = PmCommon
								.bankName2BankLogo(bankNameStr);
						if (i == 0) {
							banks = bankName + ":" + cardNumber;
						} else {
							banks = banks + ";" + bankName + ":" + cardNumber;
						}
					}
				}
				// The separators are encoded along with the values, so the server receives one
				// encrypted field per list, not one per item.
				emails = Base64.encode(emails.getBytes());
				banks = Base64.encode(banks.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&emails=" + Des.enCrypto(emails, Des.pass_key)
							+ "&banks=" + Des.enCrypto(banks, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject creditBillObj = new JSONObject(html);
						String errCode = creditBillObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = creditBillObj.getBoolean("result");
							if (result) {
								String consumeAvg = creditBillObj
										.getString("consumeAvg");
								String cardNumber = creditBillObj
										.getString("cardNumber");
								String limitsTotal = creditBillObj
										.getString("limitsTotal");
								String consumeTimes = creditBillObj
										.getString("consumeTimes");
								String consumeSingleMax = creditBillObj
										.getString("consumeSingleMax");
								String payPercent = creditBillObj
										.getString("payPercent");
								// The six figures are joined with "<>" in a fixed order: average
								// spend, card number, total limit, spend count, largest single
								// spend, pay percentage. The UI has to split them in that same
								// order.
								String resultRes = consumeAvg + "<>"
										+ cardNumber + "<>" + limitsTotal
										+ "<>" + consumeTimes + "<>"
										+ consumeSingleMax + "<>" + payPercent;
								msg.obj = resultRes;
								msg.arg1 = 100;
								// Here every send sits inside the try block, so if the post or the
								// parse throws, the bill screen receives no message at all.
								BaseActivity.kl_credit_verify_h
										.sendMessage(msg);
							} else {
								msg.arg1 = 101;
								String errDesc = creditBillObj
										.getString("errDesc");
								msg.obj = errDesc;
								BaseActivity.kl_credit_verify_h
										.sendMessage(msg);
							}
						} else {
							// Code 102 covers both a non-"NA" errCode and an empty body; obj holds
							// the raw text in both cases.
							msg.arg1 = 102;
							msg.obj = html;
							BaseActivity.kl_credit_verify_h.sendMessage(msg);
						}
					} else {
						msg.arg1 = 102;
						msg.obj = html;
						BaseActivity.kl_credit_verify_h.sendMessage(msg);
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}

			} else if (type.equals("KLWEIBO")) {
				// Uploads the stored microblog profile values with the saved access token and
				// device details; 100 means accepted, 101 carries errDesc, 102 carries the raw
				// body.
				Message msg = BaseActivity.kl_weibo_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_weibo";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId()
						.getBytes());
				String weibo = Base64.encode(BaseActivity.lnWeiboEntry.getWb()
						.getBytes());
				String nickname = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_nick().getBytes());
				// The score field is always sent as "0"; no profile value is used for it.
				String score = Base64.encode("0".getBytes());
				String regtime = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_regtime().getBytes());
				String regdays = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_regdays().getBytes());
				String fansnum = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_fansNum().getBytes());
				String weibos = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_weiboNum().getBytes());
				String loc = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_loc().getBytes());
				String rank = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_rank().getBytes());
				String vfans = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_vFansNum().getBytes());
				String weiboid = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_Name_ID().getBytes());
				String bi_fansnum = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_mutFunsN().getBytes());
				// The access token is read with no null check, unlike OPENID below, so this step
				// needs a saved ACCESS_TOKEN.
				String access_token = Base64.encode(BaseActivity.u
						.getSharedPre(context, "ACCESS_TOKEN").getBytes());
				String openid = "";
				String openkey = "";
				// If an OPENID is saved, the OPENKEY is read alongside it; otherwise both are sent
				// as the encoding of an empty string.
				if (BaseActivity.u.getSharedPre(context, "OPENID") != null) {
					openid = Base64.encode(BaseActivity.u.getSharedPre(context,
							"OPENID").getBytes());
					openkey = Base64.encode(BaseActivity.u.getSharedPre(
							context, "OPENKEY").getBytes());
				} else {
					openid = Base64.encode("".getBytes());
					openkey = Base64.encode("".getBytes());
				}
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&weibo=" + Des.enCrypto(weibo, Des.pass_key)
							+ "&nickname=" + Des.enCrypto(nickname, Des.pass_key)
							+ "&score=" + Des.enCrypto(score, Des.pass_key)
							+ "&regtime=" + Des.enCrypto(regtime, Des.pass_key)
							+ "&regdays=" + Des.enCrypto(regdays, Des.pass_key)
							+ "&fansnum=" + Des.enCrypto(fansnum, Des.pass_key)
							+ "&weibos=" + Des.enCrypto(weibos, Des.pass_key)
							+ "&loc=" + Des.enCrypto(loc, Des.pass_key)
							+ "&rank=" + Des.enCrypto(rank, Des.pass_key)
							+ "&vfans=" + Des.enCrypto(vfans, Des.pass_key)
							+ "&weiboid=" + Des.enCrypto(weiboid, Des.pass_key)
							+ "&bi_fansnum=" + Des.enCrypto(bi_fansnum, Des.pass_key)
							+ "&access_token=" + Des.enCrypto(access_token, Des.pass_key)
							+ "&openid=" + Des.enCrypto(openid, Des.pass_key)
							+ "&openkey=" + Des.enCrypto(openkey, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject weiboObj = new JSONObject(html);
						String errCode = weiboObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = weiboObj.getBoolean("result");
							if (result) {
								msg.arg1 = 100;// 成功
							} else {
								msg.arg1 = 101;
								String errDesc = weiboObj.getString("errDesc");
								msg.obj = errDesc;
							}
						} else {// 服务器异常
							msg.arg1 = 102;
							msg.obj = html;
						}
					} else {// 服务器异常
						msg.arg1 = 102;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// Sent after the try, so when an exception happens the message goes out with arg1
				// unset.
				BaseActivity.kl_weibo_h.sendMessage(msg);
			} else if (type.equals("KLGETVERIFYCODE")) {
				// Sends the verification email to the career email entered in klData, not the
				// common email used by the confirm job, and parses the reply: 10 success, 11
				// errDesc, 12 raw body, all to the career handler.
				Message msg = BaseActivity.kl_career_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_send_email_ic";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String email = Base64.encode(BaseActivity.klData.getCareerEmail().getBytes());

				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&email=" + Des.enCrypto(email, Des.pass_key);

					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject sendCodeObj = new JSONObject(html);
						String errCode = sendCodeObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = sendCodeObj.getBoolean("result");
							if (result) {
								msg.arg1 = 10;// 成功
							} else {
								msg.arg1 = 11;
								String errDesc = sendCodeObj
										.getString("errDesc");
								msg.obj = errDesc;
							}
						} else {
							msg.arg1 = 12;
							msg.obj = html;
						}
					} else {
						msg.arg1 = 12;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_career_h.sendMessage(msg);
			} else if (type.equals("KLVERIFYCAREER")) {
				// Submits company, phone, fax and email along with device details; codes 100, 101
				// and 102 follow the same errCode/result pattern as the other cert.do jobs.
				Message msg = BaseActivity.kl_career_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_career";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String company = Base64.encode(BaseActivity.klData
						.getCareerCompany().getBytes());
				String tel = Base64.encode(BaseActivity.klData.getCareerTel()
						.getBytes());
				String fax = Base64.encode(BaseActivity.klData.getCareerFax()
						.getBytes());
				String email = Base64.encode(BaseActivity.klData
						.getCareerEmail().getBytes());
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&company=" + Des.enCrypto(company, Des.pass_key)
							+ "&tel=" + Des.enCrypto(tel, Des.pass_key)
							+ "&fax=" + Des.enCrypto(fax, Des.pass_key)
							+ "&email=" + Des.enCrypto(email, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject careerObj = new JSONObject(html);
						String errCode = careerObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = careerObj.getBoolean("result");
							if (result) {
								msg.arg1 = 100;// 成功
							} else {
								msg.arg1 = 101;
								String errDesc = careerObj.getString("errDesc");
								msg.obj = errDesc;
							}
						} else {
							msg.arg1 = 102;
							msg.obj = html;
						}
					} else {
						msg.arg1 = 102;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_career_h.sendMessage(msg);
			} else if (type.equals("KLVERIFYCAREER_EMAILCODE")) {
				// Same code check as the email-code job above, but the reply goes to the career
				// handler, and when the body is empty obj holds that empty or null body instead of
				// "".
				Message msg = BaseActivity.kl_career_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_verify_email_ic";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String email_code = Base64.encode(BaseActivity.klData
						.getCareerEmailCode().getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&code=" + Des.enCrypto(email_code, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject registEmailObj = new JSONObject(html);
						String errCode = registEmailObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = registEmailObj
									.getBoolean("result");
							if (result) {
								msg.arg1 = 304;
							} else {
								String errDesc = registEmailObj
										.getString("errDesc");
								msg.arg1 = 305;
								msg.obj = errDesc;
							}
						} else {// 服务器异常
							msg.arg1 = 306;
							msg.obj = html;
						}
					} else {// 服务器异常
						msg.arg1 = 306;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_career_h.sendMessage(msg);
			} else if (type.equals("KLVERIFY")) {
				// Submits the loan request with the bill email, amount and days; the two numbers
				// are sent as decimal text. Codes: 7 success, 8 rejected with errDesc, 88 server
				// failure with the raw body.
				Message msg = BaseActivity.kl_credit_verify2_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_submit";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String email = Base64.encode(BaseActivity.klData
						.getBindBillEmail().getBytes());
				String amount = Base64.encode(String.valueOf(
						BaseActivity.klData.getLoanAmount()).getBytes());
				String days = Base64.encode(String.valueOf(
						BaseActivity.klData.getLoanDays()).getBytes());
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&email=" + Des.enCrypto(email, Des.pass_key)
							+ "&amount=" + Des.enCrypto(amount, Des.pass_key)
							+ "&days=" + Des.enCrypto(days, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject submitObj = new JSONObject(html);
						String errCode = submitObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = submitObj.getBoolean("result");
							if (result) {
								msg.arg1 = 7;// 成功
							} else {
								msg.arg1 = 8;// 申请失败
								String errDesc = submitObj
										.getString("errDesc");
								msg.obj = errDesc;
							}
						} else {
							msg.arg1 = 88;
							msg.obj = html;
						}
					} else {
						msg.arg1 = 88;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_credit_verify2_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLISOLDUSER")) {
				// Asks whether the user is an existing borrower and sends the boolean with code
				// 401.
				boolean isSDJOldUser = KlCommon.isSDJOldUser();
				Message isOldUser_message = BaseActivity.kl_credit_info_h
						.obtainMessage();
				isOldUser_message.arg1 = 401;
				isOldUser_message.obj = isSDJOldUser;
				BaseActivity.kl_credit_info_h.sendMessage(isOldUser_message);
			} else if (type.equalsIgnoreCase("KLUSERCHK")) {
			} else if (type.equals("KLDEBITCARDVERIFY")) {
				// Polls the card-verify service for a debit card until a final status arrives,
				// reporting progress to the debit-card handler and updating the shared card lists
				// when income verification succeeds.
				String cardNumberStr = KlDebitCardVerify.cardNumber;
				// The bank name is worked out once from the number as entered, spaces included,
				// and used only for the logo in the final result report.
				String bankNameS = KlConstantUtil.cardNo2BankName(cardNumberStr);
				HttpDownload hd = new HttpDownload();
				String html = "";
				String cmd = "ls_card_verify";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String name = Base64.encode(BaseActivity.klData.getName().getBytes());
				String mobile = Base64.encode(BaseActivity.klData.getMb().getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				// Spaces are removed before encoding, so "6222 0000" is sent as "62220000".
				String cardNo = KlDebitCardVerify.cardNumber.replaceAll(" ", "");
				cardNo = Base64.encode(cardNo.getBytes());
				String bankLocation = Base64.encode(KlDebitCardVerify.cardLocation.getBytes());
				String cardType = Base64.encode("debit".getBytes());
				String checkIncome = Base64.encode("true".getBytes());
				// Declared outside the loop, so status keeps the previous poll's value; the
				// empty-reply branch depends on that.
				String force = "";
				String status = "";
				// The loop ends only through a break, which always sets debitCardFlag first, or
				// when another thread sets that static flag to true.
				while (!KlDebitCardVerify.debitCardFlag) {
					long now = System.currentTimeMillis();
					// Spins without sleeping until 4000 ms have passed since the last request.
					// When sendCounts is 1 it skips the wait, so the first request goes out at
					// once.
					if (now - KlDebitCardVerify.lastTime < 4000 && KlDebitCardVerify.sendCounts != 1) {
					} else {
						// Only the request made while sendCounts is 1 asks the server to force a
						// new verification; every later poll sends "false".
						if (KlDebitCardVerify.sendCounts == 1) {
							force = Base64.encode("true".getBytes());
						} else {
							force = Base64.encode("false".getBytes());
						}
						try {
							html = "ua=" + ua
									+ "&cmd=" + cmd
									+ "&encrypt=" + encrypt
									+ "&name=" + Des.enCrypto(name, Des.pass_key)
									+ "&mobile=" + Des.enCrypto(mobile, Des.pass_key)
									+ "&id=" + Des.enCrypto(id, Des.pass_key)
									+ "&no=" + Des.enCrypto(cardNo, Des.pass_key)
									+ "&loc=" + Des.enCrypto(bankLocation, Des.pass_key)
									+ "&type=" + Des.enCrypto(cardType, Des.pass_key)
									+ "&force=" + Des.enCrypto(force, Des.pass_key);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						// The timestamp and counter are updated before the network call, so the
						// 4-second gap is measured from when each request starts, and later polls
						// are no longer forced.
						KlDebitCardVerify.lastTime = System.currentTimeMillis();
						KlDebitCardVerify.sendCounts++;
						Message msg = BaseActivity.kl_debitcard_h
								.obtainMessage();
						try {
							html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", html);
							if (html != null && html.length() > 0) {
								JSONObject cardVerifyObj = new JSONObject(html);
								String errCode = cardVerifyObj
										.getString("errCode");
								if (errCode != null && errCode.length() > 0
										&& errCode.equalsIgnoreCase("NA")) {
									status = cardVerifyObj.getString("status");
									if (status != null && status.length() > 0) {
										// NOTASKFOUND means the server has no verification task;
										// the job reports 90 and stops, leaving debitCardVerify
										// true.
										if (status.equalsIgnoreCase("NOTASKFOUND")) {
											msg.arg1 = 90;
											BaseActivity.kl_debitcard_h
													.sendMessage(msg);
											KlDebitCardVerify.debitCardFlag = true;
											KlDebitCardVerify.debitCardVerify = true;
											break;
										}
										// Any payment-stage status is forwarded with code 99 so
										// the UI can show progress; PAYSUCCESS alone does not stop
										// the loop.
										if (status.equalsIgnoreCase("PAYPROCESSING")
												|| status
														.equalsIgnoreCase("PAYFAIL")
												|| status
														.equalsIgnoreCase("PAYSUCCESS")) {
											msg.arg1 = 99;
											msg.obj = status;
											BaseActivity.kl_debitcard_h
													.sendMessage(msg);
										}
										if (status.equalsIgnoreCase("INCOMEPROCESSING")
												|| status
														.equalsIgnoreCase("INCOMEFAIL")
												|| status
														.equalsIgnoreCase("INCOMESUCCESS")) {
// 判断收入表示成功
											if (status.equalsIgnoreCase("INCOMESUCCESS")) {
												// The bank name is the text before the first "-" of
												// getCardInfo's result, so "A-B" gives "A". With no
												// dash, indexOf returns -1, substring throws, and
												// the catch below ends the poll.
												cardNumberStr = KlDebitCardVerify.cardNumber.replaceAll(" ", "");
												String bankName = PmCommon.getCardInfo(KlDebitCardVerify.cardNumber)
														.substring(0, PmCommon.getCardInfo(KlDebitCardVerify.cardNumber).indexOf("-"));
												KlSdjKxeDebitInfo kxeSdjDebitCard = new KlSdjKxeDebitInfo();
												kxeSdjDebitCard.setCardIcon(PmCommon.bankName2BankLogo(bankName));
												kxeSdjDebitCard.setCardLocation(KlDebitCardVerify.cardLocation);
												kxeSdjDebitCard.setCardName(bankName);
												kxeSdjDebitCard.setCardNum(cardNumberStr);
												kxeSdjDebitCard.setCardType("2");
												kxeSdjDebitCard.setCardStatus("1");
												// Any entry with the same spaceless number is
												// removed before the new record is added, so the
												// shared list keeps one entry per number.
												for (int i = 0; i < BaseActivity.DEBIT_SDJ_CARD
														.size(); i++) {
													String cardNum = BaseActivity.DEBIT_SDJ_CARD
															.get(i).getCardNum();
													if (cardNum.equals(cardNumberStr)) {
														BaseActivity.DEBIT_SDJ_CARD
																.remove(i);
													}
												}
												BaseActivity.DEBIT_SDJ_CARD
														.add(kxeSdjDebitCard);
												// The verify screen's list is touched only when it
												// already has entries; a null or empty list is left
												// as it is.
												if (KlVerify.debitCardList != null
														&& KlVerify.debitCardList
																.size() > 0) {
													for (int i = 0; i < KlVerify.debitCardList
															.size(); i++) {
														String cardNum = KlVerify.debitCardList
																.get(i)
																.getCardNum();
														if (cardNum
																.equals(cardNumberStr)) {
															KlVerify.debitCardList
																	.remove(i);
														}
													}
													KlVerify.debitCardList
															.add(kxeSdjDebitCard);
												}
// 如果借款界面在，重新请求收入卡
												if (KlVerify.verifyState3 != 1) {
													KlVerify.verifyState3 = 4;
													Message msg3 = BaseActivity.kl_credit_verify2_h
															.obtainMessage();
													msg3.arg1 = 33;
													BaseActivity.kl_credit_verify2_h
															.sendMessage(msg3);
												}
												// Refreshes the stored card information after the
												// local lists have been changed.
												KlCommon.checkSDJCardInfo();
											}
											// Every income-stage status, final or not, is
											// forwarded with code 100.
											msg.arg1 = 100;
											msg.obj = status;
											BaseActivity.kl_debitcard_h
													.sendMessage(msg);
										}
									} else {
										// An empty status is a final failure: code 101 is sent
										// with no obj, and polling stops.
										msg = BaseActivity.kl_debitcard_h
												.obtainMessage();
										msg.arg1 = 101;
										BaseActivity.kl_debitcard_h
												.sendMessage(msg);
										KlDebitCardVerify.debitCardFlag = true;
										KlDebitCardVerify.debitCardVerify = true;
										break;
									}
									// PAYFAIL and INCOMEFAIL end the poll and report "0";
									// INCOMESUCCESS ends it, clears debitCardVerify and reports
									// "1". Both read statusDesc, and if that key is missing the
									// catch below stops the loop instead.
									if (status.equalsIgnoreCase("PAYFAIL")
											|| status
													.equalsIgnoreCase("INCOMEFAIL")) {
										KlDebitCardVerify.debitCardFlag = true;
										KlDebitCardVerify.debitCardVerify = true;
										String statusDesc = cardVerifyObj.getString("statusDesc");
										KlCommon.klSendDebitCardVerifyResult(KlDebitCardVerify.cardNumber, PmCommon.bankName2BankLogo(bankNameS), "0", statusDesc);
										break;
									} else if (status.equalsIgnoreCase("INCOMESUCCESS")) {
										KlDebitCardVerify.debitCardFlag = true;
										KlDebitCardVerify.debitCardVerify = false;
										String statusDesc = cardVerifyObj.getString("statusDesc");
										KlCommon.klSendDebitCardVerifyResult(KlDebitCardVerify.cardNumber, PmCommon.bankName2BankLogo(bankNameS), "1", statusDesc);
										break;
									}
								} else {
									// A non-"NA" errCode sends code 101 with the raw body and
									// stops.
									msg = BaseActivity.kl_debitcard_h
											.obtainMessage();
									msg.arg1 = 101;
									msg.obj = html;
									BaseActivity.kl_debitcard_h
											.sendMessage(msg);
									KlDebitCardVerify.debitCardFlag = true;
									KlDebitCardVerify.debitCardVerify = true;
									break;
								}
							} else {
								// An empty body maps the previous poll's status to a failure:
								// PAYPROCESSING gives 99/"PAYFAIL", INCOMEPROCESSING gives
								// 100/"INCOMEFAIL", anything else, including no earlier poll,
								// gives 99/"PAYFAIL".
								if (status
										.equalsIgnoreCase("PAYPROCESSING")) {
									msg.arg1 = 99;
									msg.obj = "PAYFAIL";
									BaseActivity.kl_debitcard_h
											.sendMessage(msg);
								} else if (status
										.equalsIgnoreCase("INCOMEPROCESSING")) {
									msg.arg1 = 100;
									msg.obj = "INCOMEFAIL";
									BaseActivity.kl_debitcard_h
											.sendMessage(msg);
								} else {
									msg.arg1 = 99;
									msg.obj = "PAYFAIL";
									BaseActivity.kl_debitcard_h
											.sendMessage(msg);
								}
								KlDebitCardVerify.debitCardFlag = true;
								KlDebitCardVerify.debitCardVerify = true;
								break;
							}
						} catch (Exception e) {
							// Any exception ends the poll without a message to the UI, leaving
							// debitCardVerify true.
							e.printStackTrace();
							KlDebitCardVerify.debitCardFlag = true;
							KlDebitCardVerify.debitCardVerify = true;
							break;
						}
					}
				}
			} else if (type.equals("KLEVEVERIFYING")) {
				// Polls card verification for the credit card on the bill screen, and on success
				// adds it to the shared credit card lists.
				HttpDownload hd = new HttpDownload();
				String params = "";
				String cmd = "ls_card_verify";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String name = Base64.encode(BaseActivity.klData.getName().getBytes());
				String mobile = Base64.encode(BaseActivity.klData.getMb().getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String cardNumberStr = KlVerifyBill.verifyNumber.replaceAll(" ", "");
				String cardNo = Base64.encode(cardNumberStr.getBytes());
				String cardType = Base64.encode("credit".getBytes());
				String force = "";
				String status = "";
				String checkIncome = Base64.encode("true".getBytes());
				// sendCount counts only the polls actually attempted; with sendNum at 50, at most
				// 50 requests go out, at least about 294 seconds apart from first to last at the
				// 6-second gap.
				int sendCount = 0;
				int sendNum = 50;
				while (!KlVerifyBill.eveCardFlag) {
					long now = System.currentTimeMillis();
					// Same spin-wait as the debit job but with a 6000 ms gap; a sendCounts of 1
					// again skips the wait and forces the first request.
					if (now - KlVerifyBill.lastTime < 6000 && KlVerifyBill.sendCounts != 1) {
					} else {
						sendCount++;
						// The 51st attempt breaks before sending and does not set eveCardFlag or
						// notify the UI.
						if (sendCount > sendNum) {
							break;
						}
						if (KlVerifyBill.sendCounts == 1) {
							force = Base64.encode("true".getBytes());
						} else {
							force = Base64.encode("false".getBytes());
						}
						try {
							params = "ua=" + ua
									+ "&cmd=" + cmd
									+ "&encrypt=" + encrypt
									+ "&name=" + Des.enCrypto(name, Des.pass_key)
									+ "&mobile=" + Des.enCrypto(mobile, Des.pass_key)
									+ "&id=" + Des.enCrypto(id, Des.pass_key)
									+ "&no=" + Des.enCrypto(cardNo, Des.pass_key)
									+ "&type=" + Des.enCrypto(cardType, Des.pass_key)
									+ "&force=" + Des.enCrypto(force, Des.pass_key);
						} catch (Exception e1) {
							e1.printStackTrace();
						}
						KlVerifyBill.lastTime = System.currentTimeMillis();
						KlVerifyBill.sendCounts++;
						Message msg = BaseActivity.kl_credit_verify_h
								.obtainMessage();
						try {
							String eveCardVerifyDownReturn = hd
									.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
							if (eveCardVerifyDownReturn != null
									&& eveCardVerifyDownReturn.length() > 0) {
								JSONObject eveCardVerifyJSon = new JSONObject(
										eveCardVerifyDownReturn);
								String errCode = eveCardVerifyJSon
										.getString("errCode");
								if (errCode != null && errCode.length() > 0
										&& errCode.equalsIgnoreCase("NA")) {
									status = eveCardVerifyJSon
											.getString("status");
									// NOTASKFOUND sends code 90 and stops.
									if (status
											.equalsIgnoreCase("NOTASKFOUND")) {
										msg.arg1 = 90;
										BaseActivity.kl_credit_verify_h
												.sendMessage(msg);
										KlVerifyBill.eveCardFlag = true;
										break;
									}
									// Payment progress and failure are forwarded with code 99
									// before the terminal check below.
									if (status
											.equalsIgnoreCase("PAYPROCESSING")
											|| status
													.equalsIgnoreCase("PAYFAIL")) {
										msg.arg1 = 99;
										msg.obj = status;
										BaseActivity.kl_credit_verify_h
												.sendMessage(msg);
									}
									if (status
											.equalsIgnoreCase("PAYSUCCESS")) {
										// Builds a local record for the verified card; the bank
										// name is taken from the text before the first "-", as in
										// the debit job.
										KlSdjKxeDebitInfo KlSdjDebitInfo = new KlSdjKxeDebitInfo();
										String creditCardNum = KlVerifyBill.verifyNumber;
										String bankNameStr = PmCommon
												.getCardInfo(KlVerifyBill.verifyNumber);
										String bankName = bankNameStr
												.substring(0,
														bankNameStr.indexOf("-"));
										KlSdjDebitInfo.setCardType("2");
										KlSdjDebitInfo
												.setCardIcon(PmCommon
														.bankName2BankLogo(bankName));
										KlSdjDebitInfo
												.setCardName(bankName);
										KlSdjDebitInfo.setCardNum(creditCardNum);
										KlSdjDebitInfo.setCardStatus("1");
										// A card id of -1 and an empty location mark a record
										// created here instead of one loaded from the server.
										KlSdjDebitInfo.setCardId(-1);
										KlSdjDebitInfo.setCardLocation("");
										final List<KlSdjKxeDebitInfo> orderiList = new ArrayList<KlSdjKxeDebitInfo>();
										orderiList.add(KlSdjDebitInfo);
										if (KlVerify.creditCardList != null
												&& KlVerify.creditCardList
														.size() > 0) {
											for (int j = 0; j < KlVerify.creditCardList
													.size(); j++) {
												// Only entries whose number holds a comma are
												// checked; each part contained in the verified
												// number causes that entry's removal.
												if (KlVerify.creditCardList
														.get(j).getCardNum()
														.contains(",")) {
													String[] creditNum = KlVerify.creditCardList
															.get(j)
															.getCardNum()
															.split(",");
													for (int k = 0; k < creditNum.length; k++) {
														if (creditCardNum
																.contains(creditNum[k])) {
															KlVerify.creditCardList
																	.remove(j);
														}
													}
												}
											}
											// The new record is appended after the check, whether
											// or not anything was removed.
											KlVerify.creditCardList
													.addAll(orderiList);
										} else {
											// When the verify list is null or empty, the record
											// also goes into CREDIT_SDJ_CARD; when the list
											// already has entries, that static list is left alone.
											KlVerify.creditCardList
													.add(KlSdjDebitInfo);
											BaseActivity.CREDIT_SDJ_CARD
													.add(KlSdjDebitInfo);
										}
										// The bill screen's card list gets the record only if no
										// item's category already equals the number, so repeated
										// successes don't add it twice.
										if (KlVerifyBill.bankCards.size() > 0) {
											// add the card only once, if it is not in the list yet
											boolean hasCard = false;
											for (int k = 0; k < KlVerifyBill.bankCards
													.size(); k++) {
												if (((ListItem) KlVerifyBill.bankCards
														.get(k)).getCategory()
														.equals(creditCardNum)) {
													hasCard = true;
													break;
												}
											}
											if (!hasCard) {
												KlVerifyBill.bankCards
														.add(KlSdjDebitInfo);
											}
										} else {
											KlVerifyBill.bankCards
													.add(KlSdjDebitInfo);
										}
										// The stored card information is refreshed, and then
										// success is sent with code 99 and obj "PAYSUCCESS", the
										// same code used for progress.
										KlCommon.checkSDJCardInfo();
										msg.arg1 = 99;
										msg.obj = status;
										BaseActivity.kl_credit_verify_h
												.sendMessage(msg);
									}
									// Only PAYFAIL and PAYSUCCESS are final; PAYPROCESSING keeps
									// polling.
									if (status.equalsIgnoreCase("PAYFAIL")
											|| status.equalsIgnoreCase("PAYSUCCESS")) {
										KlVerifyBill.eveCardFlag = true;
										break;
									}
								} else {
									// A non-"NA" errCode reports 98 with the raw body and stops.
									msg = BaseActivity.kl_credit_verify_h
											.obtainMessage();
									msg.arg1 = 98;
									msg.obj = eveCardVerifyDownReturn;
									BaseActivity.kl_credit_verify_h
											.sendMessage(msg);
									KlVerifyBill.eveCardFlag = true;
									break;
								}
							} else {
								// An empty reply is treated as a payment failure and stops
								// polling.
								msg.arg1 = 99;
								msg.obj = "PAYFAIL";
								BaseActivity.kl_credit_verify_h
										.sendMessage(msg);
								KlVerifyBill.eveCardFlag = true;
								break;
							}
						} catch (Exception e) {
							e.printStackTrace();
							KlVerifyBill.eveCardFlag = true;
							break;
						}
					}
				}
			} else if (type.equals("SMS_REQ_CON")) {// 借款合同签署的短信验证码 (KlLoanContract)
				// Requests an SMS code of kind "CON" for the contract screen and forwards the
				// boolean result with code 100.
				boolean ret = KlCommon.sendSMSReq(BaseActivity.klData.getId(),
						BaseActivity.klData.getMb(), "CON");
				Message msg = BaseActivity.kl_contract_h.obtainMessage();
				msg.arg1 = 100;
				msg.obj = ret;
				BaseActivity.kl_contract_h.sendMessage(msg);
			} else if (type.equals("CONTRACT")) {// 校验借款合同的短信验证码
				// Checks klData.smsCode for the contract and forwards the server's text with code
				// 101.
				String ret = KlCommon.chkConfirmCode(BaseActivity.klData.getId(),
						BaseActivity.klData.smsCode);
				Message msg = BaseActivity.kl_contract_h.obtainMessage();
				msg.arg1 = 101;
				msg.obj = ret;
				BaseActivity.kl_contract_h.sendMessage(msg);
			} else if (type.equals("INFO_SMS")) {// 账户注册 (KlVerifyInfomation) 的短信验证码，发到填写的手机
				// Sends the registration SMS and reports nothing back; the result is discarded.
				KlCommon.sendSMSReq(BaseActivity.klData.getId(),
						BaseActivity.klData.getMb(), "INFO");
			} else if (type.equals("INFOVERIFY_SMS")) {// 校验账户注册的短信验证码
				// Checks the registration SMS code and forwards the reply with code 101 to the
				// info handler.
				String ret = KlCommon.chkConfirmCode(BaseActivity.klData.getId(),
						BaseActivity.klData.smsCode);
				Message msg = BaseActivity.kl_verify_info_h.obtainMessage();
				msg.arg1 = 101;
				msg.obj = ret;
				BaseActivity.kl_verify_info_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLSMVSENDMSG")) {
			} else if (type.equalsIgnoreCase("KLSMVMSGVERIFY699")) {
				// Calls the prior-use check only for its side effects on the server; the returned
				// state is dropped.
				KlCommon.hasUsedSdjBorrow(BaseActivity.klData.getId(),
						BaseActivity.klData.getName(),
						BaseActivity.klData.getMb());
			} else if (type.equalsIgnoreCase("KLSMVMSGVERIFY")
					|| type.equalsIgnoreCase("KLSMVSYNC")) {
			} else if (type.equalsIgnoreCase("KLVERIFYINFOOLD700")) {
				// Requests an SMS code of kind "LOAN_UIC" and reports the boolean with code 700.
				boolean ret = KlCommon.sendSMSReq(BaseActivity.klData.getId(),
						BaseActivity.klData.getMb(), "LOAN_UIC");
				Message msg = BaseActivity.kl_verify_infoold_h.obtainMessage();
				msg.arg1 = 700;
				msg.obj = ret;
				BaseActivity.kl_verify_infoold_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLVERIFYINFOOLD699")) {
				// Sends the integer prior-use state with code 699 to the person handler, not the
				// old-user handler.
				int hasUseState = KlCommon.hasUsedSdjBorrow(
						BaseActivity.klData.getId(),
						BaseActivity.klData.getName(),
						BaseActivity.klData.getMb());
				Message msg = BaseActivity.kl_person_h.obtainMessage();
				msg.arg1 = 699;
				msg.obj = hasUseState;
				BaseActivity.kl_person_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLVERIFYINFOOLD701")) {
				// Checks the SMS code through the getSmsCode accessor and forwards the reply with
				// code 701.
				String ret = KlCommon.chkConfirmCode(
						BaseActivity.klData.getId(),
						BaseActivity.klData.getSmsCode());
				Message msg = BaseActivity.kl_verify_infoold_h.obtainMessage();
				msg.arg1 = 701;
				msg.obj = ret;
				BaseActivity.kl_verify_infoold_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLVERIFYINFOOLD702")) {
				// Marks the user as an existing borrower and saves identity to preferences before
				// the syncs, which read those values.
				KlSharedPreference.setIsSDJOldUser(true);
				KlSharedPreference.setIDCard(BaseActivity.klData.getId());
				KlSharedPreference.setName(BaseActivity.klData.getName());
				KlSharedPreference.setMobile(BaseActivity.klData.getMb());
				// 检查银行卡列表并且进行存储
				KlCommon.checkSDJCardInfo();
				// 同步账单记录
				KlCommon.klSyncHistory(context);
				// 同步未还款列表
				KlCommon.klSyncLender(context);
				// HAS_TO_PAY is recomputed after the lender sync, so it reflects the freshly
				// synced unpaid list.
				BaseActivity.HAS_TO_PAY = KlCommon.klCheckIsPayLastLender();
				// 查询是否有记录
				int pmResult = PmCommon.hasUsedKxePay_(BaseActivity.klData.getId(),
						BaseActivity.klData.getName(),
						BaseActivity.klData.getMb());
				// A result of 0 or more means the user has a payment record, so the payment
				// identity is saved and the payment data synced.
				if (pmResult >= 0) {
					Util util = new Util();
					util.setUserConf(context,
							"PM_ID",
							BaseActivity.klData.getId());
					util.setUserConf(context,
							"PM_NAME",
							BaseActivity.klData.getName());
					util.setUserConf(context,
							"PM_MB",
							BaseActivity.klData.getMb());
					util.setUserConf(context, "HAS_PAYED",
							"true");
					// pmData is filled from the preferences saved above, so it matches klData at
					// this point.
					BaseActivity.pmData.name = KlSharedPreference.getName();
					BaseActivity.pmData.id = KlSharedPreference.getIDCard();
					BaseActivity.pmData.mb = KlSharedPreference
							.getMobile();
					PmCommon.payInfoSync(context);
				}
				// Code 703 with true is sent even when the syncs or the payment lookup find
				// nothing.
				Message msg = BaseActivity.kl_verify_infoold_h.obtainMessage();
				msg.arg1 = 703;
				msg.obj = true;
				BaseActivity.kl_verify_infoold_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLVERIFYINFO_KXEOLDUSER")) {
				// Checks identity with the server first and does the same persistence and syncing
				// as the 702 job only on success. This path never sets the old-user flag or
				// HAS_TO_PAY. Codes: 703 success, 704 errDesc, 705 raw body.
				Message msg = BaseActivity.kl_verify_infoold_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_user_info";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String name = Base64.encode(BaseActivity.klData.getName()
						.getBytes());
				String mobile = Base64.encode(BaseActivity.klData.getMb()
						.getBytes());
				String id = Base64.encode(BaseActivity.klData.getId().getBytes());
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&name=" + Des.enCrypto(name, Des.pass_key)
							+ "&mobile=" + Des.enCrypto(mobile, Des.pass_key)
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject verifyInfoObj = new JSONObject(html);
						String errCode = verifyInfoObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = verifyInfoObj.getBoolean("result");
							if (result) {
								KlSharedPreference
										.setIDCard(BaseActivity.klData.getId());
								KlSharedPreference
										.setName(BaseActivity.klData.getName());
								KlSharedPreference.setMobile(BaseActivity.klData
										.getMb());
								KlCommon.checkSDJCardInfo();
								KlCommon.klSyncHistory(context);
								KlCommon.klSyncLender(context);
								int pmResult = PmCommon.hasUsedKxePay_(
										BaseActivity.klData.getId(),
										BaseActivity.klData.getName(),
										BaseActivity.klData.getMb());
								if (pmResult >= 0) {
									Util util = new Util();
									util.setUserConf(
											context,
											"PM_ID",
											BaseActivity.klData.getId());
									util.setUserConf(
											context,
											"PM_NAME",
											BaseActivity.klData.getName());
									util.setUserConf(
											context,
											"PM_MB",
											BaseActivity.klData.getMb());
									util.setUserConf(context,
											"HAS_PAYED",
											"true");
									BaseActivity.pmData.name = KlSharedPreference
											.getName();
									BaseActivity.pmData.id = KlSharedPreference
											.getIDCard();
									BaseActivity.pmData.mb = KlSharedPreference
											.getMobile();
									PmCommon.payInfoSync(context);
								}
								msg.arg1 = 703;
								msg.obj = true;
							} else {
								msg.arg1 = 704;
								String errDesc = verifyInfoObj
										.getString("errDesc");
								msg.obj = errDesc;
							}
						} else {// 服务器异常
							msg.arg1 = 705;
							msg.obj = html;
						}
					} else {// 服务器异常
						msg.arg1 = 705;
						msg.obj = html;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_verify_infoold_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLVERIFYINFOISOLDUSER")) {
				// Sets isKxeOldUser when a payment record exists but never clears it, then sends
				// the borrower check with code 2.
				int pmResult = PmCommon.hasUsedKxePay_(BaseActivity.klData.getId(),
						BaseActivity.klData.getName(),
						BaseActivity.klData.getMb());
				if (pmResult >= 0) {
					KlVerifyInfo.isKxeOldUser = true;
				}
				boolean isSDJOldUser = KlCommon.isSDJOldUser();
				Message msg = BaseActivity.kl_person_h.obtainMessage();
				msg.arg1 = 2;
				msg.obj = isSDJOldUser;
				BaseActivity.kl_person_h.sendMessage(msg);
			} else if (type.equals("KlGETINVITECODE")) {

				// A non-empty pmData.id means logged in; both cases use code 1, and obj is null
				// when logged out.
				Message msg = BaseActivity.kl_sendinvite_h.obtainMessage();
				if (BaseActivity.pmData.id != null
						&& BaseActivity.pmData.id.length() > 0) {// 已登录
					List<KxeBonusHistory> arrayList = PmCommon
							.pmICFecthBonusHistory();
					BaseActivity.percentUser = PmCommon
							.getRewardPercent();
					msg.arg1 = 1;
					msg.obj = arrayList;
				} else {// 未登录
					msg.arg1 = 1;
					msg.obj = null;
				}
				BaseActivity.kl_sendinvite_h.sendMessage(msg);
			} else if (type.equals("KlGETOLDINVITECODE")) {
				// Code 3 is the default, so a logged-out user gets 3 with no obj.
				Message msg = BaseActivity.kl_sendinvite_h.obtainMessage();
				msg.arg1 = 3;
				if (BaseActivity.pmData.id != null
						&& BaseActivity.pmData.id.length() > 0) {// 已登录
					String html = PmCommon.pmICFecthCode();
					// Per the code's own rule, a reply longer than two characters is a success
					// (2); anything shorter, including null, is 3.
					if (html != null && html.length() > 2)// 大于两个字符表示成功
					{
						msg.arg1 = 2;
						msg.obj = html;
					} else {
						msg.arg1 = 3;
						msg.obj = html;
					}
				}
				BaseActivity.kl_sendinvite_h.sendMessage(msg);
			} else if (type.equals("KlSENDTOCREATEINVITE")) {
				// Needs kxeList to have at least one entry, since the first entry's number is
				// passed along with the invite code.
				String html = PmCommon.pmICGenCode(
						BaseActivity.sendInviteCode,
						BaseActivity.kxeList.get(0).get_d_no());
				Message msg = BaseActivity.kl_sendinvite_h.obtainMessage();
				msg.arg1 = 4;
				msg.obj = html;
				BaseActivity.kl_sendinvite_h.sendMessage(msg);
			} else if (type.equals("KLVERIFYBILL_AUTO")) {
				// Same bill request as the manual job, but the card list comes from
				// CREDIT_SDJ_CARD, and the raw reply is forwarded unparsed with code 9.
				Message msg = BaseActivity.kl_credit_verify2_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_credit_bill";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId()
						.getBytes());
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String emails = "";
				EmailCollection receiveEmailGroup = BaseActivity.activity
						.getEmailsBySave();
				if (receiveEmailGroup != null
						&& Util.isNotNull(receiveEmailGroup.getEmails())) {
					List<ReceiveEmail> emailList = receiveEmailGroup.getEmails();
					if (emailList.size() > 0) {
						for (int i = 0; i < emailList.size(); i++) {
							if (i == 0) {
								emails = emailList.get(0).getUsername();
							} else {
								emails = emails + ";"
										+ emailList.get(i).getUsername();
							}
						}
					}
				}
				String banks = "";
				if (BaseActivity.CREDIT_SDJ_CARD.size() > 0) {
					for (int i = 0; i < BaseActivity.CREDIT_SDJ_CARD.size(); i++) {
						String cardNumber = BaseActivity.CREDIT_SDJ_CARD.get(i)
								.getCardNum();
						String bankNameStr = KlConstantUtil
								.cardNo2BankName(cardNumber);
						if (!(bankNameStr.length() > 0)) {
							continue;
						}
						String bankName = PmCommon
								.bankName2BankLogo(bankNameStr);
						if (i == 0) {
							banks = bankName + ":" + cardNumber;
						} else {
							banks = banks + ";" + bankName + ":" + cardNumber;
						}
					}
				}
				emails = Base64.encode(emails.getBytes());
				banks = Base64.encode(banks.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&emails=" + Des.enCrypto(emails, Des.pass_key)
							+ "&banks=" + Des.enCrypto(banks, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					// If the post throws, arg1 stays unset, but the message is still sent below.
					msg.arg1 = 9;
					msg.obj = html;
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_credit_verify2_h.sendMessage(msg);
			} else if (type.equals("KLWEIBO_AUTO")) {
				// Same upload as the manual microblog job without the weiboid and bi_fansnum
				// fields; it reports to the loan screen's handler.
				Message msg = BaseActivity.kl_credit_verify2_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "cs_weibo";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId()
						.getBytes());
				String weibo = Base64.encode(BaseActivity.lnWeiboEntry.getWb()
						.getBytes());
				String nickname = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_nick().getBytes());
				String score = Base64.encode("0".getBytes());
				String regtime = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_regtime().getBytes());
				String regdays = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_regdays().getBytes());
				String fansnum = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_fansNum().getBytes());
				String weibos = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_weiboNum().getBytes());
				String loc = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_loc().getBytes());
				String rank = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_rank().getBytes());
				String vfans = Base64.encode(BaseActivity.lnWeiboEntry
						.getWb_vFansNum().getBytes());
				String access_token = Base64.encode(BaseActivity.u
						.getSharedPre(context, "ACCESS_TOKEN").getBytes());
				String openid = "";
				String openkey = "";
				if (BaseActivity.u.getSharedPre(context, "OPENID") != null) {
					openid = Base64.encode(BaseActivity.u.getSharedPre(context,
							"OPENID").getBytes());
					openkey = Base64.encode(BaseActivity.u.getSharedPre(
							context, "OPENKEY").getBytes());
				} else {
					openid = Base64.encode("".getBytes());
					openkey = Base64.encode("".getBytes());
				}
				String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
				String client_version = Base64.encode(BaseActivity.client_version.getBytes());
				String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
				String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
				String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
				String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
				String lat = Base64.encode(String.valueOf(BaseActivity.locEntity.getLatitude()).getBytes());
				String lon = Base64.encode(String.valueOf(BaseActivity.locEntity.getLontitude()).getBytes());
				String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
				String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
				String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
				String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
				String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
				String html = "";
				try {
					html = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&weibo=" + Des.enCrypto(weibo, Des.pass_key)
							+ "&nickname=" + Des.enCrypto(nickname, Des.pass_key)
							+ "&score=" + Des.enCrypto(score, Des.pass_key)
							+ "&regtime=" + Des.enCrypto(regtime, Des.pass_key)
							+ "&regdays=" + Des.enCrypto(regdays, Des.pass_key)
							+ "&fansnum=" + Des.enCrypto(fansnum, Des.pass_key)
							+ "&weibos=" + Des.enCrypto(weibos, Des.pass_key)
							+ "&loc=" + Des.enCrypto(loc, Des.pass_key)
							+ "&rank=" + Des.enCrypto(rank, Des.pass_key)
							+ "&vfans=" + Des.enCrypto(vfans, Des.pass_key)
							+ "&access_token=" + Des.enCrypto(access_token, Des.pass_key)
							+ "&openid=" + Des.enCrypto(openid, Des.pass_key)
							+ "&openkey=" + Des.enCrypto(openkey, Des.pass_key)
							+ "&client_channel=" + Des.enCrypto(client_channel, Des.pass_key)
							+ "&client_version=" + Des.enCrypto(client_version, Des.pass_key)
							+ "&client_version_code=" + Des.enCrypto(client_version_code, Des.pass_key)
							+ "&client_ua=" + Des.enCrypto(client_ua, Des.pass_key)
							+ "&imei=" + Des.enCrypto(imei, Des.pass_key)
							+ "&mac=" + Des.enCrypto(mac, Des.pass_key)
							+ "&lat=" + Des.enCrypto(lat, Des.pass_key)
							+ "&lon=" + Des.enCrypto(lon, Des.pass_key)
							+ "&sdk=" + Des.enCrypto(sdk, Des.pass_key)
							+ "&release=" + Des.enCrypto(release, Des.pass_key)
							+ "&model=" + Des.enCrypto(model, Des.pass_key)
							+ "&imsi=" + Des.enCrypto(imsi, Des.pass_key)
							+ "&rtel=" + Des.enCrypto(rtel, Des.pass_key);
					html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", html);
					if (html != null && html.length() > 0) {
						JSONObject weiboObj = new JSONObject(html);
						String errCode = weiboObj.getString("errCode");
						if (errCode != null && errCode.length() > 0
								&& errCode.equalsIgnoreCase("NA")) {
							boolean result = weiboObj.getBoolean("result");
							String res = "";
							// errDesc is read even on success, so a reply without that key throws,
							// and the message goes out with arg1 unset. On success obj reads like
							// "true<>text" with code 10.
							String errDesc = weiboObj.getString("errDesc");
							res = result + "<>" + errDesc;
							msg.obj = res;
							msg.arg1 = 10;
						} else {// 服务器异常
							msg.obj = html;
							msg.arg1 = 13;
						}
					} else {// 服务器异常
						msg.obj = html;
						msg.arg1 = 13;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				BaseActivity.kl_credit_verify2_h.sendMessage(msg);
			} else if (type.equals("KLLOC_AUTO")) {
				// A local time hides the field; the wait ends once a location newer than
				// KlVerify.getLocTime arrives or 10 seconds pass.
				long time = System.currentTimeMillis();
				final Message msg = BaseActivity.kl_credit_verify2_h
						.obtainMessage();
				while (flag) {
					// Both timestamps must match this pattern; a null or malformed value throws,
					// and the loop keeps waiting.
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					try {
						long recordTime = sdf
								.parse(KlVerify.getLocTime).getTime();
						long newTime = sdf.parse(
								BaseActivity.locEntity.getTime()).getTime();
						// Only a strictly later location counts; an equal timestamp keeps waiting.
						if (newTime - recordTime > 0L) {
							flag = false;
							msg.obj = true;
							// A missing city code becomes "-1" and a missing address a fixed
							// Chinese "unknown" text, so the report is never null-prefixed.
							if (BaseActivity.locEntity.getCityCode() == null
									|| BaseActivity.locEntity.getCityCode()
											.equals("")) {
								BaseActivity.locEntity
										.setCityCode("-1");
							}
							if (BaseActivity.locEntity.getAddr() == null
									|| BaseActivity.locEntity.getAddr().equals(
											"")) {
								BaseActivity.locEntity
										.setAddress("未知");
							}

							// The report is "cityCode;address", for example "-1;" followed by the
							// placeholder when both are missing.
							String locStr = BaseActivity.locEntity
									.getCityCode()
									+ ";"
									+ BaseActivity.locEntity.getAddr();
							KlCommon.klSendLocaltionResult(locStr, "1");
							break;
						}
					} catch (Exception e) {// 还没有定位结果 (时间为 null) 时接着等
						e.printStackTrace();
					}
					// The loop spins without sleeping; while under 10000 ms it retries, and after
					// that it reports the current location with result "0".
					long now = System.currentTimeMillis();
					if (now - time <= 10000L) {
						continue;
					}
					flag = false;
					msg.obj = false;
					if (BaseActivity.locEntity.getCityCode() == null
							|| BaseActivity.locEntity.getCityCode().equals("")) {
						BaseActivity.locEntity
								.setCityCode("-1");
					}
					if (BaseActivity.locEntity.getAddr() == null
							|| BaseActivity.locEntity.getAddr().equals("")) {
						BaseActivity.locEntity
								.setAddress("未知");
					}
					String locStr = BaseActivity.locEntity
							.getCityCode()
							+ ";"
							+ BaseActivity.locEntity.getAddr();
					KlCommon.klSendLocaltionResult(locStr, "0");
					break;
				}
				// Code 12 with obj true for a fresh fix and false for a timeout.
				msg.arg1 = 12;
				BaseActivity.kl_credit_verify2_h.sendMessage(msg);
			} else if (type.equals("KLVERIFY_LOC")) {
				// Same wait as the auto job, but missing city or address are sent as they are,
				// with no defaults, and the code is 11.
				long time = System.currentTimeMillis();
				final Message msg = BaseActivity.kl_credit_verify2_h
						.obtainMessage();
				while (flag) {
					SimpleDateFormat sdf = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm:ss");
					try {

						long recordTime = sdf
								.parse(KlVerify.getLocTime).getTime();
						long newTime = sdf.parse(
								BaseActivity.locEntity.getTime()).getTime();
						if (newTime - recordTime > 0L) {
							flag = false;
							msg.obj = true;
							String locStr = BaseActivity.locEntity
									.getCityCode()
									+ ";"
									+ BaseActivity.locEntity.getAddr();
							KlCommon.klSendLocaltionResult(locStr, "1");
							break;
						}
					} catch (Exception e) {// 还没有定位结果 (时间为 null) 时接着等
						e.printStackTrace();
					}
					long now = System.currentTimeMillis();
					if (now - time <= 10000L) {
						continue;
					}
					flag = false;
					msg.obj = false;
					String locStr = BaseActivity.locEntity
							.getCityCode()
							+ ";"
							+ BaseActivity.locEntity.getAddr();
					KlCommon.klSendLocaltionResult(locStr, "0");
					break;
				}
				msg.arg1 = 11;
				BaseActivity.kl_credit_verify2_h.sendMessage(msg);
			} else if (type.equals("KLLOANHISTORYREPAY")) {
				// Runs the repayment call and forwards its reply with code 100.
				String payReturn = KlCommon.klPay();
				Message repay_message = BaseActivity.kl_success_h
						.obtainMessage();
				repay_message.arg1 = 100;
				repay_message.obj = payReturn;
				BaseActivity.kl_success_h.sendMessage(repay_message);
			} else if (type.equals("KLLOANHISTORYREPAY_RESULT")) {
				// Queries the status of the repayment identified by KlLoanHistory.payEid and
				// payTid.
				Message msg = BaseActivity.kl_success_h.obtainMessage();
				HttpDownload hd = new HttpDownload();
				String cmd = "ls_repay_status_query";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String id = Base64.encode(BaseActivity.klData.getId()
						.getBytes());
				String eid = Base64.encode(String.valueOf(KlLoanHistory.payEid)
						.getBytes());
				String tid = Base64.encode(String.valueOf(KlLoanHistory.payTid)
						.getBytes());
				// Both ids are saved before the query, so they stay in preferences even if the
				// query fails.
				KlSharedPreference.setPayEid(KlLoanHistory.payEid);
				KlSharedPreference.setPayTid(KlLoanHistory.payTid);

				String html = "";
				String params = "";
				try {
					params = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&id=" + Des.enCrypto(id, Des.pass_key)
							+ "&eid=" + Des.enCrypto(eid, Des.pass_key)
							+ "&tid=" + Des.enCrypto(tid, Des.pass_key);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Runs outside any try block; a failed download leaves html for the parse below to
				// reject.
				html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
				try {
					JSONTokener repayJSonParser = new JSONTokener(html);
					JSONObject checkResultJOSN = (JSONObject) repayJSonParser
							.nextValue();
					String errCode = checkResultJOSN.getString("errCode");
					if (errCode != null && errCode.length() > 0
							&& errCode.equalsIgnoreCase("NA")) {
						String result = checkResultJOSN.getString("result");
						msg.obj = result;
						msg.arg1 = 101;
						// SUCCESSED refreshes HAS_TO_PAY and history, and FAILED stores desc for
						// the history screen; both, and any other value, are sent with code 101.
						if (result.equalsIgnoreCase("SUCCESSED")) {
							BaseActivity.HAS_TO_PAY = KlCommon
									.klCheckIsPayLastLender();
							KlCommon.klSyncHistory(context);
						} else if (result.equalsIgnoreCase("FAILED")) {
							String desc = checkResultJOSN.getString("desc");
							KlLoanHistory.payDesc = desc;
						}
					} else {
						msg.obj = html;
						msg.arg1 = 1011;
					}
				} catch (Exception e) {
					// Parse failures, including a null reply, send code 1011 with the raw text.
					e.printStackTrace();
					msg.obj = html;
					msg.arg1 = 1011;
				}
				BaseActivity.kl_success_h.sendMessage(msg);
			} else if (type.equalsIgnoreCase("KLDOWNLOADPROTOCOL")) {
				// Downloads the contract for the current repayment's eid with code 102; the
				// message is sent only if no exception occurs.
				Message msg = BaseActivity.kl_success_h.obtainMessage();
				msg.arg1 = 102;
				HttpDownload hd = new HttpDownload();
				String cmd = "ts_pdf_contract_download";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String protocolId = Base64.encode(String
						.valueOf(KlLoanHistory.payEid).getBytes());
				String params = "";
				try {
					params = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&protocolId=" + Des.enCrypto(protocolId, Des.pass_key);
					String html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/tool.do", params);
					msg.obj = html;
					BaseActivity.kl_success_h.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type.equalsIgnoreCase("KLDOWNLOADPROTOCOL_HISTORYMORE")) {
				// Same contract download keyed by KlHistoryMore.EID, reported to the record
				// handler with code 100.
				Message msg = BaseActivity.kl_record_h.obtainMessage();
				msg.arg1 = 100;
				HttpDownload hd = new HttpDownload();
				String cmd = "ts_pdf_contract_download";
				String ua = Base64.encode("ANDROID".getBytes());
				String encrypt = Base64.encode("EET".getBytes());
				String protocolId = Base64.encode(String.valueOf(
						KlHistoryMore.EID).getBytes());
				String params = "";
				try {
					params = "ua=" + ua
							+ "&cmd=" + cmd
							+ "&encrypt=" + encrypt
							+ "&protocolId=" + Des.enCrypto(protocolId, Des.pass_key);
					String html = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/tool.do", params);
					msg.obj = html;
					BaseActivity.kl_record_h.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type.equals("KL_CHECKRECORD_BASE")) {
				// Refreshes rates and limits, then reports through sms_h with code 55555 whether a
				// complete unpaid loan record exists.
				Message msg = BaseActivity.sms_h.obtainMessage();
				msg.arg1 = 55555;
				// 进入闪电借前取资费与限额
				KlCommon.klSyncRate();
				// The rate and limit syncs run before the unpaid check, and HAS_TO_PAY is
				// overwritten by that check every time.
				KlCommon.klGetLoanLimit();
				BaseActivity.HAS_TO_PAY = KlCommon.klCheckIsPayLastLender();
				if (BaseActivity.HAS_TO_PAY) {// 还款接口，1、能获取到还款记录。2、能正确解析
					// The cached text is parsed only if non-empty; its "result" field is itself a
					// JSON string that is parsed again.
					if (BaseActivity.GET_LASTEST_UNPAY.length() > 0) {
						JSONTokener latestUnRepayTokener = new JSONTokener(
								BaseActivity.GET_LASTEST_UNPAY);
						try {
							JSONObject latestUnRepayObj = (JSONObject) latestUnRepayTokener
									.nextValue();
							String errCode = latestUnRepayObj
									.getString("errCode");
							if (errCode != null && errCode.length() > 0
									&& errCode.equalsIgnoreCase("NA")) {
								String result = latestUnRepayObj
										.getString("result");
								JSONObject resultObj = new JSONObject(result);
								String bindDebitCard = resultObj
										.getString("bindDebitCard");// 绑定的储卡ID
								if (bindDebitCard != null
										&& bindDebitCard.length() > 0) {

									int loanAmount = resultObj
											.getInt("loanAmount");
									String loanDate = resultObj
											.getString("loanDate");
									String repayDateExp = resultObj
											.getString("repayDateExp");
									double repayAmount = resultObj
											.getDouble("repayAmountExp");
									String cardLogo = resultObj
											.getString("bindDebitCardLogo");
									int payEid = resultObj.getInt("eid");
									// Every field must be present and positive or non-empty; for
									// example a loanAmount of 500 with a repayAmountExp of 0 gives
									// false.
									if (loanAmount <= 0
											|| (loanDate == null || loanDate
													.length() <= 0)
											|| (repayDateExp == null || repayDateExp
													.length() <= 0)
											|| repayAmount <= 0
											|| (cardLogo == null || cardLogo
													.length() <= 0)
											|| payEid <= 0) {
										msg.obj = false;
									} else {
										msg.obj = true;
									}
								} else {
									msg.obj = false;
								}
							} else {
								msg.obj = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							msg.obj = false;
						}
					} else {
						msg.obj = false;
					}
				} else {
					msg.obj = false;
				}
				BaseActivity.sms_h.sendMessage(msg);
			} else if (type.equals("KL_CHECKRECORD_PMTHURDER")) {
				// Same unpaid-record check as the previous job, reported to pm_pt_h with code
				// 6666.
				Message pm_pt_message = BaseActivity.pm_pt_h.obtainMessage();
				pm_pt_message.arg1 = 6666;
				// 进入闪电借前取资费与限额
				KlCommon.klSyncRate();
				KlCommon.klGetLoanLimit();
				BaseActivity.HAS_TO_PAY = KlCommon.klCheckIsPayLastLender();
				if (BaseActivity.HAS_TO_PAY) {// 还款接口，1、能获取到还款记录。2、能正确解析
					if (BaseActivity.GET_LASTEST_UNPAY.length() > 0) {
						JSONTokener latestUnRepayTokener = new JSONTokener(
								BaseActivity.GET_LASTEST_UNPAY);
						try {
							JSONObject latestUnRepayObj = (JSONObject) latestUnRepayTokener
									.nextValue();
							String errCode = latestUnRepayObj
									.getString("errCode");
							if (errCode != null && errCode.length() > 0
									&& errCode.equalsIgnoreCase("NA")) {
								String result = latestUnRepayObj
										.getString("result");
								JSONObject resultObj = new JSONObject(result);
								String bindDebitCard = resultObj
										.getString("bindDebitCard");// 绑定的储卡ID
								if (bindDebitCard != null
										&& bindDebitCard.length() > 0) {

									int loanAmount = resultObj
											.getInt("loanAmount");
									String loanDate = resultObj
											.getString("loanDate");
									String repayDateExp = resultObj
											.getString("repayDateExp");
									double repayAmount = resultObj
											.getDouble("repayAmountExp");
									String cardLogo = resultObj
											.getString("bindDebitCardLogo");
									int payEid = resultObj.getInt("eid");
									if (loanAmount <= 0
											|| (loanDate == null || loanDate
													.length() <= 0)
											|| (repayDateExp == null || repayDateExp
													.length() <= 0)
											|| repayAmount <= 0
											|| (cardLogo == null || cardLogo
													.length() <= 0)
											|| payEid <= 0) {
										pm_pt_message.obj = false;
									} else {
										pm_pt_message.obj = true;
									}
								} else {
									pm_pt_message.obj = false;
								}
							} else {
								pm_pt_message.obj = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							pm_pt_message.obj = false;
						}
					} else {
						pm_pt_message.obj = false;
					}
				} else {
					pm_pt_message.obj = false;
				}
				BaseActivity.pm_pt_h.sendMessage(pm_pt_message);
			} else if (type.equals("KL_INTERESTCOUNTER")) {
				// Same rate, limit and unpaid-record check, reported to the interest counter
				// handler with code 100.
				Message msg = BaseActivity.kl_interest_counter.obtainMessage();
				msg.arg1 = 100;
				// 进入闪电借前取资费与限额
				KlCommon.klSyncRate();
				KlCommon.klGetLoanLimit();
				BaseActivity.HAS_TO_PAY = KlCommon.klCheckIsPayLastLender();
				if (BaseActivity.HAS_TO_PAY) {// 还款接口，1、能获取到还款记录。2、能正确解析
					if (BaseActivity.GET_LASTEST_UNPAY.length() > 0) {
						JSONTokener latestUnRepayTokener = new JSONTokener(
								BaseActivity.GET_LASTEST_UNPAY);
						try {
							JSONObject latestUnRepayObj = (JSONObject) latestUnRepayTokener
									.nextValue();
							String errCode = latestUnRepayObj
									.getString("errCode");
							if (errCode != null && errCode.length() > 0
									&& errCode.equalsIgnoreCase("NA")) {
								String result = latestUnRepayObj
										.getString("result");
								JSONObject resultObj = new JSONObject(result);
								String bindDebitCard = resultObj
										.getString("bindDebitCard");// 绑定的储卡ID
								if (bindDebitCard != null
										&& bindDebitCard.length() > 0) {

									int loanAmount = resultObj
											.getInt("loanAmount");
									String loanDate = resultObj
											.getString("loanDate");
									String repayDateExp = resultObj
											.getString("repayDateExp");
									double repayAmount = resultObj
											.getDouble("repayAmountExp");
									String cardLogo = resultObj
											.getString("bindDebitCardLogo");
									int payEid = resultObj.getInt("eid");
									if (loanAmount <= 0
											|| (loanDate == null || loanDate
													.length() <= 0)
											|| (repayDateExp == null || repayDateExp
													.length() <= 0)
											|| repayAmount <= 0
											|| (cardLogo == null || cardLogo
													.length() <= 0)
											|| payEid <= 0) {
										msg.obj = false;
									} else {
										msg.obj = true;
									}
								} else {
									msg.obj = false;
								}
							} else {
								msg.obj = false;
							}
						} catch (JSONException e) {
							e.printStackTrace();
							msg.obj = false;
						}
					} else {
						msg.obj = false;
					}
				} else {
					msg.obj = false;
				}
				BaseActivity.kl_interest_counter.sendMessage(msg);
			}
		}
	}
}
