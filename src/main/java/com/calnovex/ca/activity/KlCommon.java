/*
 * Talks to the loan server and keeps the shared session data for the rest of the app. Each request
 * method builds a form body with a command name. The ua and encrypt fields are only
 * Base64-encoded, while every user field is Base64-encoded and then passed through Des.enCrypto
 * with Des.pass_key. The body is posted to an endpoint under ServerAddress.ROOT, and the JSON
 * reply counts only when its errCode equals "NA" in any case. Most methods read the user from the
 * static BaseActivity.klData and write results back into it or into static fields of BaseActivity,
 * KlConstantUtil and UtilFinal, so klSyncRate and klGetVersionInfo must run before the calls that
 * send rates or client values. Exceptions are caught and printed, and each method then returns a
 * fixed fallback.
 */
package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.calnovex.ca.KlHistory;
import com.calnovex.ca.db.DBCenter;
import com.calnovex.ca.db.KlHistoryList;
import com.calnovex.ca.util.Base64;
import com.calnovex.ca.util.Des;
import com.calnovex.ca.util.HttpDownload;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.util.KlConstantUtil;
import com.calnovex.ca.util.KlLoanCalculator;
import com.calnovex.ca.util.KlLoanDetail;
import com.calnovex.ca.util.KlSdjKxeDebitInfo;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.UtilFinal;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Every member is static, and all shared state lives in other classes' static fields, so calls
 * from different screens see the same session.
 */
public class KlCommon {
	
	/**
	 * Makes no request and always returns false.
	 */
	public static boolean klQualifyCards() {
		return false;
	}
	
	/**
	 * Posts the ps_sms_verify command to pay.do and returns the raw reply text unparsed, so the
	 * caller must read errCode itself; returns an empty string if building or posting throws. A
	 * null ID or Code throws NullPointerException here, before the try block, and reaches the
	 * caller.
	 */
	public static String chkConfirmCode(final String ID, final String Code) {
		String result = "";
		HttpDownload hd = new HttpDownload();
		// The ua and encrypt values are Base64 only and are never run through Des, unlike the user
		// fields below; the same pair opens every request in this class.
		final String ua = Base64.encode("ANDROID".getBytes());
		final String encrypt = Base64.encode("EET".getBytes());
		final String id = Base64.encode(ID.getBytes());
		final String code = Base64.encode(Code.getBytes());
		String params = null;
		try {
			// Each user field is already Base64 text and is DES-encrypted with the shared key as
			// the second step; the parts are joined with plain string concatenation.
			params = "ua=" + ua + "&cmd=" + "ps_sms_verify" + "&encrypt=" + encrypt + "&id=" + Des.enCrypto(id, Des.pass_key) + "&code=" + Des.enCrypto(code, Des.pass_key);
			result = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Posts ps_sms_req with id, mobile and type, and returns the server's boolean result. False is
	 * returned for a non-"NA" errCode, for a reply that is not a JSON object, or for any thrown
	 * exception. Null arguments throw before the try block.
	 */
	public static boolean sendSMSReq(final String ID, final String mb, final String Type) {
		boolean result = false;
		HttpDownload hd = new HttpDownload();
		final String ua = Base64.encode("ANDROID".getBytes());
		final String encrypt = Base64.encode("EET".getBytes());
		final String id = Base64.encode(ID.getBytes());
		final String mobile = Base64.encode(mb.getBytes());
		final String type = Base64.encode(Type.getBytes());
		String params = null;
		try {
			params = "ua=" + ua + "&cmd=" + "ps_sms_req" + "&encrypt=" + encrypt + "&id=" + Des.enCrypto(id, Des.pass_key) + "&mobile=" + Des.enCrypto(mobile, Des.pass_key) + "&type=" + Des.enCrypto(type, Des.pass_key);
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", params);
			// Writes the full raw reply to the error log before any parsing, so failed replies are
			// still visible.
			Log.e("ZLB", "sendSMSReq RET => [" + ret + "]");
			JSONTokener jsonParser = new JSONTokener(ret);
			// The cast throws ClassCastException when the reply is a JSON array or a bare value;
			// the catch below turns that into false.
			JSONObject jObj = (JSONObject) jsonParser.nextValue();
			String errCode = jObj.getString("errCode");
			// Only an "NA" errCode reads the result flag; any other code keeps the false default
			// without reading further fields.
			if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
				result = jObj.getBoolean("result");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Requests contract generation (ts_pdf_contract_generator on tool.do) from the current loan in
	 * klData, the lender alias, the borrow event id, the client values and the device values.
	 * Returns the server's result flag, or false for an empty reply, a non-"NA" code or an
	 * exception.
	 */
	public static boolean klSendProtocal() {
		HttpDownload hd = new HttpDownload();
		final String ua = Base64.encode("ANDROID".getBytes());
		final String encrypt = Base64.encode("EET".getBytes());
		// Interest is repay amount minus principal, and the per-day figure divides that by
		// loanDays as a double. For example, a repay amount of 1050.0, an amount of 1000 and 10
		// days give inter 50.0 and souyi 5.0, so lendersStr is "alias,1000,10,5.0". With zero days
		// the double division gives Infinity, or NaN when inter is also 0, and does not throw.
		final double inter = BaseActivity.klData.getLoanRepayAmount() - BaseActivity.klData.getLoanAmount();
		final double souyi = inter / BaseActivity.klData.getLoanDays();
		// Everything before the try block runs unguarded, so a null alias is appended as "null",
		// while a null name, id, borrowSuccessEventID or client value throws NullPointerException
		// to the caller.
		final String lendersStr = BaseActivity.klData.getAlias() + ","+ BaseActivity.klData.getLoanAmount() + "," + BaseActivity.klData.getLoanDays() + "," + souyi;
		final String lenders = Base64.encode(lendersStr.getBytes());
		final String protocolId = Base64.encode(KlCommunicationThread.borrowSuccessEventID.getBytes());
		final String name = Base64.encode(BaseActivity.klData.getName().getBytes());
		final String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		final String capital = Base64.encode(new StringBuilder().append(BaseActivity.klData.getLoanAmount()).toString().getBytes());
		final String interest = Base64.encode(new StringBuilder().append(inter).toString().getBytes());
		final String days = Base64.encode(new StringBuilder().append(BaseActivity.klData.getLoanDays()).toString().getBytes());
		final String repayment = Base64.encode(new StringBuilder().append(BaseActivity.klData.getLoanRepayAmount()).toString().getBytes());
		// Card number and mobile go through StringBuilder.append, so a null value is sent as the
		// text "null" and does not throw.
		final String debitCardNo = Base64.encode(new StringBuilder().append(BaseActivity.klData.getBindDebitCard()).toString().getBytes());
		final String mobile = Base64.encode(new StringBuilder().append(BaseActivity.klData.getMb()).toString().getBytes());
		final String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
		final String client_version = Base64.encode(BaseActivity.client_version.getBytes());
		final String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
		final String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
		
		// These device fields are the same block that the two cs_ reporting methods below send.
		// Each UtilFinal value and BaseActivity.locEntity must be non-null here.
		final String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
		final String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
		final String lat = Base64.encode(new StringBuilder().append(BaseActivity.locEntity.getLatitude()).toString().getBytes());
		final String lon = Base64.encode(new StringBuilder().append(BaseActivity.locEntity.getLontitude()).toString().getBytes());
		final String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
		final String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
		final String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
		final String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
		final String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
		
		String params = null;
		try {
			// The day count is sent under the key "date", and each value is DES-encrypted as it is
			// appended.
			params = new StringBuilder().append("ua=").append(ua).append("&cmd=")
					.append("ts_pdf_contract_generator").append("&encrypt=")
					.append(encrypt).append("&lenders=")
					.append(Des.enCrypto(lenders, Des.pass_key))
					.append("&name=").append(Des.enCrypto(name, Des.pass_key))
					.append("&id=").append(Des.enCrypto(id, Des.pass_key))
					.append("&capital=")
					.append(Des.enCrypto(capital, Des.pass_key))
					.append("&interest=")
					.append(Des.enCrypto(interest, Des.pass_key))
					.append("&date=").append(Des.enCrypto(days, Des.pass_key))
					.append("&repayment=")
					.append(Des.enCrypto(repayment, Des.pass_key))
					.append("&debitCardNo=")
					.append(Des.enCrypto(debitCardNo, Des.pass_key))
					.append("&protocolId=")
					.append(Des.enCrypto(protocolId, Des.pass_key))
					.append("&mobile=")
					.append(Des.enCrypto(mobile, Des.pass_key))
					.append("&client_channel=").append(Des.enCrypto(client_channel, Des.pass_key))
					.append("&client_version=").append(Des.enCrypto(client_version, Des.pass_key))
					.append("&client_version_code=").append(Des.enCrypto(client_version_code, Des.pass_key))
					.append("&client_ua=").append(Des.enCrypto(client_ua, Des.pass_key))
					.append("&imei=").append(Des.enCrypto(imei, Des.pass_key))
					.append("&mac=").append(Des.enCrypto(mac, Des.pass_key))
					.append("&lat=").append(Des.enCrypto(lat, Des.pass_key))
					.append("&lon=").append(Des.enCrypto(lon, Des.pass_key))
					.append("&sdk=").append(Des.enCrypto(sdk, Des.pass_key))
					.append("&release=").append(Des.enCrypto(release, Des.pass_key))
					.append("&model=").append(Des.enCrypto(model, Des.pass_key))
					.append("&imsi=").append(Des.enCrypto(imsi, Des.pass_key))
					.append("&rtel=").append(Des.enCrypto(rtel, Des.pass_key))
					.toString();
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/tool.do", params);
			// A null or empty reply is treated as failure before any JSON parsing.
			if (ret != null && ret.length() > 0) {
				JSONObject retObj = new JSONObject(ret);
				String errCode = retObj.getString("errCode");
				if (errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
					boolean result = retObj.getBoolean("result");
					return result;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Reports a debit card check to cert.do with the cs_debit command and ignores the reply. The
	 * four inputs are joined with colons into a single banks field, so cardNo "123", cardLogo "A",
	 * flag "1" and a null errDesc give "123:A:1:null". Nulls are appended as text, but a null id,
	 * client value or device value throws before the try block.
	 */
	public static void klSendDebitCardVerifyResult(final String cardNo, final String cardLogo, final String flag, final String errDesc) {
		HttpDownload hd = new HttpDownload();
		final String ua = Base64.encode("ANDROID".getBytes());
		final String encrypt = Base64.encode("EET".getBytes());
		final String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		StringBuilder sb = new StringBuilder().append(cardNo).append(":").append(cardLogo).append(":").append(flag).append(":").append(errDesc);
		final String banks = Base64.encode(sb.toString().getBytes());
		final String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
		final String client_version = Base64.encode(BaseActivity.client_version.getBytes());
		final String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
		final String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
		
		final String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
		final String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
		final String lat = Base64.encode(new StringBuilder().append(BaseActivity.locEntity.getLatitude()).toString().getBytes());
		final String lon = Base64.encode(new StringBuilder().append(BaseActivity.locEntity.getLontitude()).toString().getBytes());
		final String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
		final String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
		final String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
		final String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
		final String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua).append("&cmd=")
					.append("cs_debit").append("&encrypt=")
					.append(encrypt).append("&id=")
					.append(Des.enCrypto(id, Des.pass_key))
					.append("&banks=").append(Des.enCrypto(banks, Des.pass_key))
					.append("&client_channel=").append(Des.enCrypto(client_channel, Des.pass_key))
					.append("&client_version=").append(Des.enCrypto(client_version, Des.pass_key))
					.append("&client_version_code=").append(Des.enCrypto(client_version_code, Des.pass_key))
					.append("&client_ua=").append(Des.enCrypto(client_ua, Des.pass_key))
					.append("&imei=").append(Des.enCrypto(imei, Des.pass_key))
					.append("&mac=").append(Des.enCrypto(mac, Des.pass_key))
					.append("&lat=").append(Des.enCrypto(lat, Des.pass_key))
					.append("&lon=").append(Des.enCrypto(lon, Des.pass_key))
					.append("&sdk=").append(Des.enCrypto(sdk, Des.pass_key))
					.append("&release=").append(Des.enCrypto(release, Des.pass_key))
					.append("&model=").append(Des.enCrypto(model, Des.pass_key))
					.append("&imsi=").append(Des.enCrypto(imsi, Des.pass_key))
					.append("&rtel=").append(Des.enCrypto(rtel, Des.pass_key))
					.toString();
			// The reply is discarded, so the caller cannot learn whether the server accepted the
			// report.
			hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reports a location string and flag to cert.do with the cs_location command, along with the
	 * user id, the client values and the device values; the reply is ignored. locStr and flagStr
	 * must be non-null because getBytes runs on them outside the try block.
	 */
	public static void klSendLocaltionResult(final String locStr, final String flagStr) {
		HttpDownload hd = new HttpDownload();
		final String ua = Base64.encode("ANDROID".getBytes());
		final String encrypt = Base64.encode("EET".getBytes());
		final String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		final String loc = Base64.encode(locStr.getBytes());
		final String flag = Base64.encode(flagStr.getBytes());
		final String client_channel = Base64.encode(BaseActivity.client_channel.getBytes());
		final String client_version = Base64.encode(BaseActivity.client_version.getBytes());
		final String client_version_code = Base64.encode(BaseActivity.client_version_code.getBytes());
		final String client_ua = Base64.encode(BaseActivity.client_ua.getBytes());
		
		final String imei = Base64.encode(UtilFinal.KXE_IMEI.getBytes());
		final String mac = Base64.encode(UtilFinal.KXE_MAC.getBytes());
		final String lat = Base64.encode(new StringBuilder().append(BaseActivity.locEntity.getLatitude()).toString().getBytes());
		final String lon = Base64.encode(new StringBuilder().append(BaseActivity.locEntity.getLontitude()).toString().getBytes());
		final String sdk = Base64.encode(UtilFinal.KXE_SDK.getBytes());
		final String release = Base64.encode(UtilFinal.KXE_RELEASE.getBytes());
		final String model = Base64.encode(UtilFinal.KXE_MODEL.getBytes());
		final String imsi = Base64.encode(UtilFinal.KXE_IMSI.getBytes());
		final String rtel = Base64.encode(UtilFinal.KXE_RTEL.getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua)
					.append("&cmd=").append("cs_location").append("&encrypt=")
					.append(encrypt).append("&id=")
					.append(Des.enCrypto(id, Des.pass_key)).append("&loc=")
					.append(Des.enCrypto(loc, Des.pass_key)).append("&flag=")
					.append(Des.enCrypto(flag, Des.pass_key))
					.append("&client_channel=").append(Des.enCrypto(client_channel, Des.pass_key))
					.append("&client_version=").append(Des.enCrypto(client_version, Des.pass_key))
					.append("&client_version_code=").append(Des.enCrypto(client_version_code, Des.pass_key))
					.append("&client_ua=").append(Des.enCrypto(client_ua, Des.pass_key))
					.append("&imei=").append(Des.enCrypto(imei, Des.pass_key))
					.append("&mac=").append(Des.enCrypto(mac, Des.pass_key))
					.append("&lat=").append(Des.enCrypto(lat, Des.pass_key))
					.append("&lon=").append(Des.enCrypto(lon, Des.pass_key))
					.append("&sdk=").append(Des.enCrypto(sdk, Des.pass_key))
					.append("&release=").append(Des.enCrypto(release, Des.pass_key))
					.append("&model=").append(Des.enCrypto(model, Des.pass_key))
					.append("&imsi=").append(Des.enCrypto(imsi, Des.pass_key))
					.append("&rtel=").append(Des.enCrypto(rtel, Des.pass_key))
					.toString();
			hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Makes no request and always returns false.
	 */
	public static boolean klHasPayedOff(Context ba) {
		return false;
	}
	
	/**
	 * Makes no request and always returns true.
	 */
	public static boolean klSyncLender(Context ba) {
		return true;
	}
	
	/**
	 * Asks loan.do which lenders can cover the current loan amount and maps each lenderList item
	 * into a klLender. Returns null without any request when the amount is 0 or less, and also
	 * returns null for a non-"NA" code, a lenderSize of 0 or less, or any exception.
	 */
	public static List<klLender> klQueryAvaiLc() {
		List<klLender> list = null;
		if (BaseActivity.klData.getLoanAmount() <= 0) {
			return null;
		} else {
			HttpDownload hd = new HttpDownload();
			String ua = Base64.encode("ANDROID".getBytes());
			String encrypt = Base64.encode("EET".getBytes());
			String amt = Base64.encode((new StringBuilder().append(BaseActivity.klData.getLoanAmount()).toString().getBytes()));
			try {
				String params = new StringBuilder().append("ua=").append(ua)
						.append("&cmd=").append("ls_get_available_lender")
						.append("&encrypt=").append(encrypt).append("&amt=")
						.append(Des.enCrypto(amt, Des.pass_key)).toString();
				String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
				
				JSONObject jObj = (JSONObject) (new JSONTokener(ret)).nextValue();
				String errCode = jObj.getString("errCode");
				if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
					int lenderSize = jObj.getInt("lenderSize");
					if(lenderSize > 0) {
						list = new ArrayList<klLender>();
						JSONArray jArr = jObj.getJSONArray("lenderList");
						// The loop follows the array's own length, not lenderSize, which is only
						// used as the empty check.
						for(int i = 0; i < jArr.length(); i++) {
							JSONObject arrItem = jArr.getJSONObject(i);
							long cardId = arrItem.getLong("cardId");
							long contractId = arrItem.getLong("contractId");
							String name = arrItem.getString("name");
							// A missing key in any item throws, and the whole call then returns
							// null, dropping the items already built.
							String alias = arrItem.getString("alias");
							
							klLender kll = new klLender();
							kll.setCardId(cardId);
							kll.setContractId(contractId);
							kll.setName(name);
							kll.setAlias(alias);
							
							list.add(kll);
						}
						return list;
					} else {
						return null;
					}
				} else {
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * Submits a new loan (ls_new_borrow) with the bound debit card id, the amount and day count,
	 * the chosen lender contract, and the six rate values from klSyncRate. Returns the server
	 * reply text as is. The Chinese fallback text, "error code -2, unknown error", comes back only
	 * when building or posting throws. fp, cmAccMgrRate and cmOMRate are Strings read with
	 * getBytes outside the try block, so they must be set first.
	 */
	public static String klNewBorrow() {
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		String fp = Base64.encode(BaseActivity.klData.getFp().getBytes());
		String bindCardId = Base64.encode(new StringBuilder().append(BaseActivity.klData.getBindDebitCardId()).toString().getBytes());
		String loanAmount = Base64.encode((new StringBuilder().append(BaseActivity.klData.getLoanAmount()).toString().getBytes()));
		String CmAccMgrRate = Base64.encode((BaseActivity.klData.getCmAccMgrRate().getBytes()));
		String CmFtf = Base64.encode((new StringBuilder().append(BaseActivity.klData.getCmFtf()).toString().getBytes()));
		String CmPorRate = Base64.encode((new StringBuilder().append(BaseActivity.klData.getCmPorRate()).toString().getBytes()));
		String CmIRate = Base64.encode((new StringBuilder().append(BaseActivity.klData.getCmIRate()).toString().getBytes()));
		String CmORate = Base64.encode((new StringBuilder().append(BaseActivity.klData.getCmORate()).toString().getBytes()));
		String CmOMRate = Base64.encode((BaseActivity.klData.getCmOMRate().getBytes()));
		String LoanDays = Base64.encode((new StringBuilder().append(BaseActivity.klData.getLoanDays()).toString().getBytes()));
		String LenderContractID = Base64.encode((new StringBuilder().append(BaseActivity.klData.getLenderContractID()).toString().getBytes()));
		
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua)
					.append("&cmd=").append("ls_new_borrow").append("&encrypt=")
					.append(encrypt).append("&id=")
					.append(Des.enCrypto(id, Des.pass_key)).append("&fp=")
					.append(Des.enCrypto(fp, Des.pass_key))
					.append("&bindCardId=")
					.append(Des.enCrypto(bindCardId, Des.pass_key))
					.append("&loanAmount=")
					.append(Des.enCrypto(loanAmount, Des.pass_key))
					.append("&CmAccMgrRate=")
					.append(Des.enCrypto(CmAccMgrRate, Des.pass_key))
					.append("&CmFtf=").append(Des.enCrypto(CmFtf, Des.pass_key))
					.append("&CmPorRate=")
					.append(Des.enCrypto(CmPorRate, Des.pass_key))
					.append("&CmIRate=")
					.append(Des.enCrypto(CmIRate, Des.pass_key))
					.append("&CmORate=")
					.append(Des.enCrypto(CmORate, Des.pass_key))
					.append("&CmOMRate=")
					.append(Des.enCrypto(CmOMRate, Des.pass_key))
					.append("&LoanDays=")
					.append(Des.enCrypto(LoanDays, Des.pass_key))
					.append("&LenderContractID=")
					.append(Des.enCrypto(LenderContractID, Des.pass_key))
					.toString();
			String result = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Callers receive this fixed text in the same slot as a server reply, so it has to be told
		// apart by its content.
		return "错误码:-2\n错误原因:未知错误";
	}
	
	/**
	 * Fetches the loan history (ls_history_sync) for the name, mobile and id in klData and builds
	 * one KlHistory per histList item. Returns null both on failure and when histSize is 0, so an
	 * empty history and an error look the same to callers.
	 */
	public static List<KlHistory> klGetLoanHistory() {
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String name = Base64.encode(BaseActivity.klData.getName().getBytes());
		String mobile = Base64.encode(BaseActivity.klData.getMb().getBytes());
		String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua)
					.append("&cmd=").append("ls_history_sync").append("&encrypt=")
					.append(encrypt).append("&name=")
					.append(Des.enCrypto(name, Des.pass_key))
					.append("&mobile=")
					.append(Des.enCrypto(mobile, Des.pass_key))
					.append("&id=").append(Des.enCrypto(id, Des.pass_key))
					.toString();
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			JSONObject jObj = (JSONObject) (new JSONTokener(ret)).nextValue();
			String errCode = jObj.getString("errCode");
			if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
				// The list is created before the size check, but it is only returned when histSize
				// is above 0.
				List<KlHistory> list = new ArrayList<KlHistory>();
				int histSize = jObj.getInt("histSize");
				if(histSize > 0) {
					JSONArray jsonArr = jObj.getJSONArray("histList");
					for(int i = 0; i < jsonArr.length(); i++) {
						JSONObject arrObj = jsonArr.getJSONObject(i);
						String bindDebitCard = arrObj.getString("bindDebitCard");
						String bindDebitCardLogo = arrObj.getString("bindDebitCardLogo");
						long eid = arrObj.getLong("eid");
						long loanAmount = arrObj.getLong("loanAmount");
						String loanDate = arrObj.getString("loanDate");
						int loanDays = arrObj.getInt("loanDays");
						// Repay amounts are read as doubles while loanAmount is a long, matching
						// the setters on KlHistory.
						double repayAmount = arrObj.getDouble("repayAmount");
						double repayAmountExp = arrObj.getDouble("repayAmountExp");
						String repayDate = arrObj.getString("repayDate");
						String repayDateExp = arrObj.getString("repayDateExp");
						// the status is required in every entry but not kept
						arrObj.getString("status");
						
						KlHistory klh = new KlHistory();
						klh.setLoanAmount(loanAmount);
						klh.setLoanDate(loanDate);
						klh.setRepayAmount(repayAmount);
						klh.setRepayDate(repayDate);
						klh.setEid(eid);
						klh.setBindDebitCard(bindDebitCard);
						klh.setBindDebitCardLogo(bindDebitCardLogo);
						klh.setLoanDays(loanDays);
						klh.setRepayAmountExp(repayAmountExp);
						klh.setRepayDateExp(repayDateExp);
						
						list.add(klh);
					}
					return list;
				} else {
					return null;
				}
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Loads the six rate values from loan.do (ls_simple_calculator) into klData. Returns true only
	 * when all six are read. A missing key throws partway through, so the rates stored before it
	 * stay updated and false is returned.
	 */
	public static boolean klSyncRate() {
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String params = null;
		try {
			// This request carries no user fields, only the command and the two Base64 headers.
			params = "ua=" + ua + "&cmd=" + "ls_simple_calculator" + "&encrypt=" + encrypt;
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			JSONTokener jsonParser = new JSONTokener(ret);
			JSONObject jObj = (JSONObject) jsonParser.nextValue();
			String errCode = jObj.getString("errCode");
			if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
				BaseActivity.klData.setCmAccMgrRate(jObj.getString("cmAccMgrRate"));
				BaseActivity.klData.setCmFtf(jObj.getInt("cmFtf"));
				BaseActivity.klData.setCmIRate(jObj.getDouble("cmIRate"));
				BaseActivity.klData.setCmOMRate(jObj.getString("cmOMRate"));
				BaseActivity.klData.setCmORate(jObj.getDouble("cmORate"));
				BaseActivity.klData.setCmPorRate(jObj.getDouble("cmPorRate"));
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Sorts history newest first by eid, in descending order. Comparing with explicit branches
	 * avoids the overflow that subtracting two longs and casting to int could cause. For example,
	 * eids 5 and 9 compare to 1, so 9 sorts ahead of 5.
	 */
	static class EidDescComparator implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			KlHistory hist0 = (KlHistory) arg0;
			KlHistory hist1 = (KlHistory) arg1;
			
			long eid0 = hist0.getEid();
			long eid1 = hist1.getEid();
			return eid0 >eid1 ? -1 : (eid0 <eid1 ? 1 : 0);
		}
	}
	
	/**
	 * Refreshes the stored history only when klData holds a non-empty id. It fetches the history,
	 * sorts it by descending eid, wraps it in a KlHistoryList and saves it through DBCenter. Every
	 * path returns true, and when the fetch gives null or an empty list nothing is written.
	 */
	public static boolean klSyncHistory(Context ba) {
		if(BaseActivity.klData.getId() != null && BaseActivity.klData.getId().length() > 0) {
			EidDescComparator mcom = new EidDescComparator();
			List<KlHistory> klhl = klGetLoanHistory();
			KlHistoryList klhll = new KlHistoryList();
			if(klhl != null && klhl.size() > 0) {
				Collections.sort(klhl, mcom);
				klhll.setGroups(klhl);
				DBCenter.getInstance(ba).saveObject(klhll);
			} else {
				return true;
			}
			return true;
		} else {
			return true;
		}
	}
	
	/**
	 * Asks loan.do (ls_old_user_chk) about the given person and returns the errType field parsed
	 * as an int. The default -5 is returned for a non-"NA" code or any exception. A non-numeric
	 * errType throws NumberFormatException before count is assigned, so -5 is kept.
	 */
	public static int hasUsedSdjBorrow(final String ID, final String Name, final String mb) {
		int count = -5;
		HttpDownload hd = new HttpDownload();
		final String ua = Base64.encode("ANDROID".getBytes());
		final String encrypt = Base64.encode("EET".getBytes());
		final String id = Base64.encode(ID.getBytes());
		final String name = Base64.encode(Name.getBytes());
		final String mobile = Base64.encode(mb.getBytes());
		String params = null;
		try {
			params = "ua=" + ua + "&cmd=" + "ls_old_user_chk" + "&encrypt=" + encrypt + "&id=" + Des.enCrypto(id, Des.pass_key) + "&name=" + Des.enCrypto(name, Des.pass_key) + "&mobile=" +Des.enCrypto(mobile, Des.pass_key);
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			JSONTokener jsonParser = new JSONTokener(ret);
			JSONObject jObj = (JSONObject) jsonParser.nextValue();
			String errCode = jObj.getString("errCode");
			if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
				String result = jObj.getString("errType");
				count = Integer.parseInt(result);
			} else {
				count = -5;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return count;
	}
	
	/**
	 * True when klGetLoanHistory returns at least one entry; a failed request and an empty history
	 * both give false.
	 */
	public static boolean isSDJOldUser() {
		boolean result = false;
		List<KlHistory> klhl = klGetLoanHistory();
		if(klhl != null && klhl.size() > 0) {
			result = true;
		}
		return result;
	}
	
	/**
	 * Rebuilds the static BaseActivity credit and debit card lists from klQueryCards. Returns
	 * false only when no cards come back, which includes a failed request, because klQueryCards
	 * returns an empty list on failure. Returns true whether or not any debit card was found.
	 */
	public static boolean checkSDJCardInfo() {
		List<KlSdjKxeDebitInfo> ucl = klQueryCards();
		List<KlSdjKxeDebitInfo> debitCard = new ArrayList<KlSdjKxeDebitInfo>();
		List<KlSdjKxeDebitInfo> creditCard = new ArrayList<KlSdjKxeDebitInfo>();
		if(ucl != null && ucl.size() > 0) {
			// The static lists are cleared only after cards have arrived, so a failed fetch leaves
			// the previous lists in place.
			if(BaseActivity.DEBIT_SDJ_CARD != null && BaseActivity.DEBIT_SDJ_CARD.size() > 0) {
				BaseActivity.DEBIT_SDJ_CARD.clear();
			}
			if(BaseActivity.CREDIT_SDJ_CARD != null && BaseActivity.CREDIT_SDJ_CARD.size() > 0) {
				BaseActivity.CREDIT_SDJ_CARD.clear();
			}
			for (KlSdjKxeDebitInfo uc : ucl) {
				// The card type is matched case-sensitively against the two exact strings; cards
				// of any other type are dropped.
				if(uc.getCardType().equals("CREDIT_CARD")) {
					creditCard.add(uc);
				} else if(uc.getCardType().equals("DEBIT_CARD")) {
					debitCard.add(uc);
				}
			}
			
			userCardComparator ucc = new userCardComparator();
			// Both groups are sorted by descending cardId before copying, so the copy order and
			// the duplicate rule below depend on that order.
			Collections.sort(creditCard, ucc);
			Collections.sort(debitCard, ucc);
			
			List<KlSdjKxeDebitInfo> creditListInfo = new ArrayList<KlSdjKxeDebitInfo>();
			if (creditCard != null && creditCard.size() > 0) {
				for (KlSdjKxeDebitInfo userCard : creditCard) {
					KlSdjKxeDebitInfo creditInfo = new KlSdjKxeDebitInfo();
					creditInfo.setCardNum(userCard.getCardNum());
					creditInfo.setCardId(userCard.getCardId());
					creditInfo.setCardName(userCard.getCardName());
					creditInfo.setCardIcon(PmCommon.bankName2BankLogo(userCard.getCardName()));
					// Credit entries get a blank location, while debit entries below keep the bank
					// location. Both get type "2" and status "1", and the icon is looked up from
					// the bank name.
					creditInfo.setCardLocation("");
					creditInfo.setCardType("2");
					creditInfo.setCardStatus("1");
					// An earlier entry with the same card number is removed before the new one is
					// added. The list therefore never holds two copies of a card number, and the
					// kept copy is the last one in sorted order, which has the smallest cardId.
					if (creditListInfo != null && creditListInfo.size() > 0) {
						for (int i = 0; i < creditListInfo.size(); i++) {
							if (creditListInfo.get(i).getCardNum().equals(
									userCard.getCardNum())) {
								creditListInfo.remove(i);
							}
						}
					}
					creditListInfo.add(creditInfo);
				}
				BaseActivity.CREDIT_SDJ_CARD.addAll(creditListInfo);
			}
			
			List<KlSdjKxeDebitInfo> debitListInfo = new ArrayList<KlSdjKxeDebitInfo>();
			if(debitCard != null && debitCard.size() > 0) {
				for (KlSdjKxeDebitInfo userCard : debitCard) {
					KlSdjKxeDebitInfo debitInfo = new KlSdjKxeDebitInfo();
					debitInfo.setCardNum(userCard.getCardNum());
					debitInfo.setCardId(userCard.getCardId());
					debitInfo.setCardName(userCard.getCardName());
					debitInfo.setCardIcon(PmCommon.bankName2BankLogo(userCard.getCardName()));
					debitInfo.setCardLocation(userCard.getCardLocation());
					debitInfo.setCardType("2");
					debitInfo.setCardStatus("1");
					if (debitListInfo != null && debitListInfo.size() > 0) {
						for (int i = 0; i < debitListInfo.size(); i++) {
							if (debitListInfo.get(i).getCardNum().equals(userCard.getCardNum())) {
								debitListInfo.remove(i);
							}
						}
					}
					debitListInfo.add(debitInfo);
				}
				// Marks the debit step in KlVerify and the shared preferences only when at least
				// one debit card exists.
				BaseActivity.DEBIT_SDJ_CARD.addAll(debitListInfo);
				KlVerify.verifyState2 = 1;
				KlSharedPreference.setFrame2Visible(1);
				return true;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}
	
	/**
	 * Fetches the user's cards from loan.do (ls_get_user_cards) and maps each userCards item into
	 * a KlSdjKxeDebitInfo. Never returns null. An empty reply or a non-"NA" code gives an empty
	 * list. If an item throws partway through, the cards added before it are still returned.
	 */
	public static List<KlSdjKxeDebitInfo> klQueryCards() {
		List<KlSdjKxeDebitInfo> allCards = new ArrayList<KlSdjKxeDebitInfo>();
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		String name = Base64.encode(BaseActivity.klData.getName().getBytes());
		String mobile = Base64.encode(BaseActivity.klData.getMb().getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua)
					.append("&cmd=").append("ls_get_user_cards").append("&encrypt=")
					.append(encrypt).append("&id=")
					.append(Des.enCrypto(id, Des.pass_key)).append("&name=")
					.append(Des.enCrypto(name, Des.pass_key))
					.append("&mobile=")
					.append(Des.enCrypto(mobile, Des.pass_key)).toString();
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			if(ret != null && ret.length() > 0) {
				JSONObject jObj = (JSONObject) (new JSONTokener(ret)).nextValue();
				String errCode = jObj.getString("errCode");
				if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
					JSONArray jArr = jObj.getJSONArray("userCards");
					for(int i = 0; i < jArr.length(); i++) {
						JSONObject arrItem = jArr.getJSONObject(i);
						String bankLoc = arrItem.getString("bankLoc");
						String bankLogo = arrItem.getString("bankLogo");
						String bankName = arrItem.getString("bankName");
						// cardId is read as an int here, while the comparator above widens it to
						// long for ordering.
						int cardId = arrItem.getInt("cardId");
						String cardNo = arrItem.getString("cardNo");
						String cardType = arrItem.getString("cardType");
						
						KlSdjKxeDebitInfo cards = new KlSdjKxeDebitInfo();
						cards.setCardIcon(bankLogo);
						cards.setCardId(cardId);
						cards.setCardName(bankName);
						cards.setCardNum(cardNo);
						cards.setCardType(cardType);
						cards.setCardLocation(bankLoc);
						
						allCards.add(cards);
					}
					return allCards;
				} else {
					return allCards;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return allCards;
	}
	
	/**
	 * Splits the "<>"-joined text from klGetCareerInfo into company, phone, fax and email. It
	 * saves them to the shared preferences and then reads them back into klData, so klData mirrors
	 * what was stored. Null or empty input returns at once. The -1 limit keeps empty trailing
	 * fields, so "X<>1<><>" still yields four parts, with fax and email empty. Input with fewer
	 * than four parts throws ArrayIndexOutOfBoundsException to the caller.
	 */
	public static void klSyncCareer(String result) {
		if(result == null || result.length() <= 0) {
			return;
		}
		String[] resultCarrer = result.split("<>", -1);
		KlSharedPreference.setComName(resultCarrer[0]);
		KlSharedPreference.setComPhone(resultCarrer[1]);
		KlSharedPreference.setComFax(resultCarrer[2]);
		KlSharedPreference.setComEmail(resultCarrer[3]);
		
		// The company is assigned to the public field directly, while the other three go through
		// setters.
		BaseActivity.klData.careerCompany = KlSharedPreference.getComName();
		BaseActivity.klData.setCareerTel(KlSharedPreference.getComPhone());
		BaseActivity.klData.setCareerFax(KlSharedPreference.getComFax());
		BaseActivity.klData.setCareerEmail(KlSharedPreference.getComEmail());
	}
	
	/**
	 * Fetches the user's employer details from cert.do (cs_get_user_info). Returns
	 * "company<>tel<>fax<>email" when errCode is "NA" and result is true, or an empty string
	 * otherwise, which klSyncCareer treats as nothing to store.
	 */
	public static String klGetCareerInfo() {
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String name = Base64.encode(BaseActivity.klData.getName().getBytes());
		String mobile = Base64.encode(BaseActivity.klData.getMb().getBytes());
		String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua)
					.append("&cmd=").append("cs_get_user_info").append("&encrypt=")
					.append(encrypt).append("&name=")
					.append(Des.enCrypto(name, Des.pass_key)).append("&mobile=")
					.append(Des.enCrypto(mobile, Des.pass_key)).append("&id=")
					.append(Des.enCrypto(id, Des.pass_key)).toString();
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/cert.do", params);
			if(ret == null || ret.length() <= 0) {
				return "";
			} else {
				JSONObject jObj = new JSONObject(ret);
				String errCode = jObj.getString("errCode");
				if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
					boolean result = jObj.getBoolean("result");
					if(result) {
						String company = jObj.getString("company");
						String tel = jObj.getString("tel");
						String fax = jObj.getString("fax");
						String email = jObj.getString("email");
						// The "<>" separator must match the one klSyncCareer splits on. Any field
						// that itself contains "<>" shifts the later fields.
						StringBuilder sb = new StringBuilder().append(company).append("<>").append(tel).append("<>").append(fax).append("<>").append(email);
						return sb.toString();
					} else {
						return "";
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Fetches server limits from sync.do (ss_sync) and spreads them over static fields. It sets
	 * the loan amount and day bounds in KlConstantUtil, the email, city and bank lists in
	 * UtilFinal, and the debit bank list and payment rule in BaseActivity. Each section is a
	 * string that holds another JSON object and is parsed a second time. An exception stops the
	 * later sections but keeps the assignments already made.
	 */
	public static void klGetLoanLimit() {
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua).append("&cmd=").append("ss_sync").append("&encrypt=").append(encrypt).toString();
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/sync.do", params);
			if(ret != null && ret.length() > 0) {
				JSONObject jObj = new JSONObject(ret);
				String errCode = jObj.getString("errCode");
				if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
					String loanLimit = jObj.getString("loanLimit");
					String loanDaysLimit = jObj.getString("loanDaysLimit");
					
					if(loanLimit != null && loanLimit.length() > 0 && loanDaysLimit != null && loanDaysLimit.length() > 0) {
						JSONObject limitObj = new JSONObject(loanLimit);
						int limitMin = limitObj.getInt("min");
						int limitMax = limitObj.getInt("max");
						// The amount bounds are divided by 100 with integer division, so a min of
						// 50000 becomes 500 and a max of 12345 becomes 123. Only positive values
						// replace the current bounds, so 0 or a negative value keeps whatever
						// KlConstantUtil already holds.
						if(limitMin > 0) {
							KlConstantUtil.minAmount = limitMin / 100;
						}
						if(limitMax > 0) {
							KlConstantUtil.maxAmount = limitMax / 100;
						}
						
						JSONObject limitDayObj = new JSONObject(loanDaysLimit);
						int limitDayMin = limitDayObj.getInt("min");
						int limitDayMax = limitDayObj.getInt("max");
						// Day bounds are stored unscaled, again only when positive.
						if(limitDayMin > 0) {
							KlConstantUtil.minDays = limitDayMin;
						}
						if(limitDayMax > 0) {
							KlConstantUtil.maxDays = limitDayMax;
						}
					}
					
					// A missing key throws at getString, so each of the later sections also
					// depends on every earlier key being present.
					String loanExcludeEmailList = jObj.getString("loanExcludeEmailList");
					if(loanExcludeEmailList != null && loanExcludeEmailList.length() > 0) {
						JSONObject emailObj = new JSONObject(loanExcludeEmailList);
						UtilFinal.emailSurfix = emailObj.getString("loanExcludeEmailList");
					}

					String loanSupportCityList = jObj.getString("loanSupportCityList");
					if(loanSupportCityList != null && loanSupportCityList.length() > 0) {
						JSONObject cityObj = new JSONObject(loanSupportCityList);
						UtilFinal.citySurfix = cityObj.getString("loanSupportCityList");
					}
					
					String loanSupportCreditBank = jObj.getString("loanSupportCreditBank");
					if(loanSupportCreditBank != null && loanSupportCreditBank.length() > 0) {
						JSONObject supportCreditObj = new JSONObject(loanSupportCreditBank);
						// Both bank sections and the pay limit read a key named limitBankLogo
						// inside their nested object. The debit value is copied into both
						// UtilFinal and BaseActivity.
						UtilFinal.supportCreditBank = supportCreditObj.getString("limitBankLogo");
					}
					
					String loanSupportDebitBank = jObj.getString("loanSupportDebitBank");
					if(loanSupportDebitBank != null && loanSupportDebitBank.length() > 0) {
						JSONObject supportDebitObj = new JSONObject(loanSupportDebitBank);
						UtilFinal.supportDebitBank = supportDebitObj.getString("limitBankLogo");
						BaseActivity.DBANK_SUPPORT_LIST = supportDebitObj.getString("limitBankLogo");
					}
					
					String payLimit = jObj.getString("payLimit");
					if(payLimit != null && payLimit.length() > 0) {
						JSONObject payLimitObj = new JSONObject(payLimit);
						BaseActivity.MAX_PAYMENT_RULE = payLimitObj.getString("limitBankLogo");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns true when the latest loan is still open, meaning its status is UnPayOff or Overdue
	 * in any case. In those two cases the full raw reply is kept in BaseActivity.GET_LASTEST_UNPAY
	 * for later screens. Clear, NoRecord, any other status, an empty status, a non-"NA" code and
	 * any exception all return false. On those false paths the stored reply is not cleared.
	 */
	public static boolean klCheckIsPayLastLender() {
		boolean result = true;
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua).append("&cmd=").append("ls_get_latest_unpay").append("&encrypt=").append(encrypt).append("&id=").append(Des.enCrypto(id, Des.pass_key)).toString();
			String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			JSONTokener jsonParser = new JSONTokener(ret);
			JSONObject jObj = (JSONObject) jsonParser.nextValue();
			String errCode = jObj.getString("errCode");
			if(errCode != null && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
				// The result field is a string holding a nested JSON object, which is parsed a
				// second time to get its status.
				String resultJson = jObj.getString("result");
				JSONObject jObjResult = new JSONObject(resultJson);
				String resultStatus = jObjResult.getString("status");
				if (resultStatus != null && resultStatus.length() > 0) {
					if(resultStatus.equalsIgnoreCase("UnPayOff")) {
						BaseActivity.GET_LASTEST_UNPAY = ret;
					} else if(resultStatus.equalsIgnoreCase("Overdue")) {
						BaseActivity.GET_LASTEST_UNPAY = ret;
					} else if(resultStatus.equalsIgnoreCase("Clear")) {
						result = false;
					} else if(resultStatus.equalsIgnoreCase("NoRecord")) {
						result = false;
					} else {
						result = false;
					}
				} else {
					result = false;
				}
			} else {
				result = false;
			}
		} catch (Exception e) {
			// Unlike the other methods, this catch does not print the stack trace.
			result = false;
		}
		return result;
	}
	
	/**
	 * Mutable holder for the signed-in user's session: identity, bound cards, rate values, profile
	 * and employer data, loan terms and scanned images. The shared instance is
	 * BaseActivity.klData. Fields are public and also have getters and setters, and both styles
	 * are used in this class. id, mb and name start as empty strings, so the request methods that
	 * call getBytes on them do not throw before login, while the other String fields start null.
	 */
	public static final class KLDATA {
		public String alias;
		public String smsCode;
		public String fp;
		/**
		 * The debit card's server id is sent by klNewBorrow, while bindDebitCard holds the card
		 * number.
		 */
		public long bindDebitCardId;
		public String getAlias() {
			return alias;
		}
		public void setAlias(String alias) {
			this.alias = alias;
		}
		public String getSmsCode() {
			return smsCode;
		}
		public void setSmsCode(String smsCode) {
			this.smsCode = smsCode;
		}
		public String getFp() {
			return fp;
		}
		public void setFp(String fp) {
			this.fp = fp;
		}
		public long getBindDebitCardId() {
			return bindDebitCardId;
		}
		public void setBindDebitCardId(long bindDebitCardId) {
			this.bindDebitCardId = bindDebitCardId;
		}
		/**
		 * cmAccMgrRate and cmOMRate are Strings while the other rates are numbers, matching how
		 * klSyncRate reads each key.
		 */
		public String getCmAccMgrRate() {
			return cmAccMgrRate;
		}
		public void setCmAccMgrRate(String cmAccMgrRate) {
			this.cmAccMgrRate = cmAccMgrRate;
		}
		public double getCmPorRate() {
			return cmPorRate;
		}
		public void setCmPorRate(double cmPorRate) {
			this.cmPorRate = cmPorRate;
		}
		public double getCmORate() {
			return cmORate;
		}
		public void setCmORate(double cmORate) {
			this.cmORate = cmORate;
		}
		public String getCmOMRate() {
			return cmOMRate;
		}
		public void setCmOMRate(String cmOMRate) {
			this.cmOMRate = cmOMRate;
		}
		/**
		 * The lender contract id is sent as LenderContractID by klNewBorrow.
		 */
		public long getLenderContractID() {
			return lenderContractID;
		}
		public void setLenderContractID(long lenderContractID) {
			this.lenderContractID = lenderContractID;
		}
		public String getLenderName() {
			return lenderName;
		}
		public void setLenderName(String lenderName) {
			this.lenderName = lenderName;
		}
		public long getLenderCardID() {
			return lenderCardID;
		}
		public void setLenderCardID(long lenderCardID) {
			this.lenderCardID = lenderCardID;
		}
		public int getKlRank() {
			return klRank;
		}
		public void setKlRank(int klRank) {
			this.klRank = klRank;
		}
		public long getKlPoints() {
			return klPoints;
		}
		public void setKlPoints(long klPoints) {
			this.klPoints = klPoints;
		}
		public int getKlBonus() {
			return klBonus;
		}
		public void setKlBonus(int klBonus) {
			this.klBonus = klBonus;
		}
		public String getBindCreditCardLoc() {
			return bindCreditCardLoc;
		}
		public void setBindCreditCardLoc(String bindCreditCardLoc) {
			this.bindCreditCardLoc = bindCreditCardLoc;
		}
		public String getBindDebitCardLoc() {
			return bindDebitCardLoc;
		}
		public void setBindDebitCardLoc(String bindDebitCardLoc) {
			this.bindDebitCardLoc = bindDebitCardLoc;
		}
		// 信用卡验证 (KlVerifyInfomation): 有效期、安全码与扫描的卡面图
		public String bindCreditCardValid;
		public String bindCreditCardSafeCode;
		public byte[] cardData;
		public void setCardData(byte[] cardData) {
			this.cardData = cardData;
		}
		// 身份证照识别 (MyScanActivity): 正面、反面与手持照
		private byte[] idImageFace, idImageBack, idImageHold;
		public byte[] getIdImageFace() {
			return idImageFace;
		}
		public void setIdImageFace(byte[] idImageFace) {
			this.idImageFace = idImageFace;
		}
		public byte[] getIdImageBack() {
			return idImageBack;
		}
		public void setIdImageBack(byte[] idImageBack) {
			this.idImageBack = idImageBack;
		}
		public byte[] getIdImageHold() {
			return idImageHold;
		}
		public void setIdImageHold(byte[] idImageHold) {
			this.idImageHold = idImageHold;
		}
		// 本次借款的编号、时间与状态 (KlLoanConfirm 开始新借款时清零)
		public long loanId;
		public long loanTime;
		public String loanStatus;
		public void setLoanId(long loanId) {
			this.loanId = loanId;
		}
		public void setLoanTime(long loanTime) {
			this.loanTime = loanTime;
		}
		public void setLoanStatus(String loanStatus) {
			this.loanStatus = loanStatus;
		}
		public int klRank;
		public long klPoints;
		public int klBonus;
		public double cmIRate;
		public String cmOMRate;
		public String cmAccMgrRate;
		public int cmFtf;
		public double cmPorRate;
		public double cmORate;
		public String bindCreditCardLoc;
		public String bindDebitCardLoc;
		public String id = "";
		public String mb = "";
		public String name = "";
		public String bindCreditCard;
		public String bindDebitCard;
		public String bindBillEmail;
		//for weibo
		public String wb;
		public String wbNick;
		public String wbPhoto;
		public String wbRegTime;
		public String wbRegDays;
		public String wbFansNum;
		public String wbWeiboNum;
		public String wbLoc;
		public String wbRank;
		public String wbVFansNum;
		//for career
		public String careerCompany;
		public String careerAddr;
		public String careerTel;
		public String careerFax;
		public String careerEmail;
		public String careerWebsite;
		public String careerDep;
		public String careerEmailCode;
		public String lenderName;
		public long lenderContractID;
		public long lenderCardID;
		public boolean hasLogged;
		public String curLocation;
		/**
		 * loanAmount is a whole number that setRepayInfo multiplies by 100 before the calculator,
		 * and loanRepayAmount keeps the calculator's summary at that scaled size.
		 */
		public int loanAmount;
		public int loanDays;
		public double loanRepayAmount;
		public String loanRepayDate;

		public String bindCreditCardLogo;
		public String bindDebitCardLogo;
		
		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getMb() {
			return mb;
		}

		public void setMb(String mb) {
			this.mb = mb;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getBindCreditCard() {
			return bindCreditCard;
		}

		public void setBindCreditCard(String bindCreditCard) {
			this.bindCreditCard = bindCreditCard;
		}

		public String getBindDebitCard() {
			return bindDebitCard;
		}

		public void setBindDebitCard(String bindDebitCard) {
			this.bindDebitCard = bindDebitCard;
		}

		public String getBindBillEmail() {
			return bindBillEmail;
		}

		public void setBindBillEmail(String bindBillEmail) {
			this.bindBillEmail = bindBillEmail;
		}

		public String getWb() {
			return wb;
		}

		public void setWb(String wb) {
			this.wb = wb;
		}

		public String getWbNick() {
			return wbNick;
		}

		public void setWbNick(String wbNick) {
			this.wbNick = wbNick;
		}

		public String getWbPhoto() {
			return wbPhoto;
		}

		public void setWbPhoto(String wbPhoto) {
			this.wbPhoto = wbPhoto;
		}

		public String getWbRegTime() {
			return wbRegTime;
		}

		public void setWbRegTime(String wbRegTime) {
			this.wbRegTime = wbRegTime;
		}

		public String getWbRegDays() {
			return wbRegDays;
		}

		public void setWbRegDays(String wbRegDays) {
			this.wbRegDays = wbRegDays;
		}

		public String getWbFansNum() {
			return wbFansNum;
		}

		public void setWbFansNum(String wbFansNum) {
			this.wbFansNum = wbFansNum;
		}

		public String getWbWeiboNum() {
			return wbWeiboNum;
		}

		public void setWbWeiboNum(String wbWeiboNum) {
			this.wbWeiboNum = wbWeiboNum;
		}

		public String getWbLoc() {
			return wbLoc;
		}

		public void setWbLoc(String wbLoc) {
			this.wbLoc = wbLoc;
		}

		public String getWbRank() {
			return wbRank;
		}

		public void setWbRank(String wbRank) {
			this.wbRank = wbRank;
		}

		public String getWbVFansNum() {
			return wbVFansNum;
		}

		public void setWbVFansNum(String wbVFansNum) {
			this.wbVFansNum = wbVFansNum;
		}

		public String getCareerCompany() {
			return careerCompany;
		}

		public void setCareerCompany(String careerCompany) {
			this.careerCompany = careerCompany;
		}

		public String getCareerAddr() {
			return careerAddr;
		}

		public void setCareerAddr(String careerAddr) {
			this.careerAddr = careerAddr;
		}

		public String getCareerTel() {
			return careerTel;
		}

		public void setCareerTel(String careerTel) {
			this.careerTel = careerTel;
		}

		public String getCareerFax() {
			return careerFax;
		}

		public void setCareerFax(String careerFax) {
			this.careerFax = careerFax;
		}

		public String getCareerEmail() {
			return careerEmail;
		}

		public void setCareerEmail(String careerEmail) {
			this.careerEmail = careerEmail;
		}

		public String getCareerEmailCode() {
			return careerEmailCode;
		}

		public void setCareerEmailCode(String careerEmailCode) {
			this.careerEmailCode = careerEmailCode;
		}

		public String getCurLocation() {
			return curLocation;
		}

		public void setCurLocation(String curLocation) {
			this.curLocation = curLocation;
		}

		public boolean isHasLogged() {
			return hasLogged;
		}

		public void setHasLogged(boolean hasLogged) {
			this.hasLogged = hasLogged;
		}

		public int getLoanAmount() {
			return loanAmount;
		}

		public void setLoanAmount(int loanAmount) {
			this.loanAmount = loanAmount;
		}

		public int getLoanDays() {
			return loanDays;
		}

		public void setLoanDays(int loanDays) {
			this.loanDays = loanDays;
		}

		public int getCmFtf() {
			return cmFtf;
		}

		public void setCmFtf(int cmFtf) {
			this.cmFtf = cmFtf;
		}

		public double getCmIRate() {
			return cmIRate;
		}

		public void setCmIRate(double cmIRate) {
			this.cmIRate = cmIRate;
		}

		/**
		 * Filled by setRepayInfo and used by klSendProtocal to derive interest.
		 */
		public double getLoanRepayAmount() {
			return loanRepayAmount;
		}

		public void setLoanRepayAmount(double loanRepayAmount) {
			this.loanRepayAmount = loanRepayAmount;
		}

		public String getLoanRepayDate() {
			return loanRepayDate;
		}

		public void setLoanRepayDate(String loanRepayDate) {
			this.loanRepayDate = loanRepayDate;
		}

		public String getBindCreditCardLogo() {
			return bindCreditCardLogo;
		}

		public void setBindCreditCardLogo(String bindCreditCardLogo) {
			this.bindCreditCardLogo = bindCreditCardLogo;
		}

		public String getBindDebitCardLogo() {
			return bindDebitCardLogo;
		}

		public void setBindDebitCardLogo(String bindDebitCardLogo) {
			this.bindDebitCardLogo = bindDebitCardLogo;
		}

		/**
		 * Builds a multi-line debug dump with Chinese labels in grouped sections. It leaves out
		 * the images, cardData, the lender fields, the loan id, time and status, and the SMS code.
		 */
		@Override
		public String toString() {
			StringBuilder sd = new StringBuilder();
			sd.append("\n--===闪电借数据集合===--")
			.append("\nhasLogged:").append(hasLogged)
			.append("\n------------------------")
			.append("\n姓名:").append(name)
			.append("\n身份证:").append(id)
			.append("\n手机:").append(mb)
			.append("\n------------------------")
			.append("\n闪电借等级:").append(klRank)
			.append("\n闪电借积分:").append(klPoints)
			.append("\n闪电借奖励:").append(klBonus)
			.append("\n------------------------")
			.append("\n借款金额:").append(loanAmount)
			.append("\n借款时间:").append(loanDays)
			.append("\n资金划拨费:").append(cmFtf)
			.append("\n账户管理费率:").append(cmAccMgrRate)
			.append("\n风险准备金率:").append(cmPorRate)
			.append("\n日利率:").append(cmIRate)
			.append("\n滞纳金率:").append(cmORate)
			.append("\n逾期管理金率:").append(cmOMRate)
			.append("\n------------------------")
			.append("\n绑定的信用卡:").append(bindCreditCard)
			.append("\n绑定的信用卡Loc:").append(bindCreditCardLoc)
			.append("\n绑定的借记卡卡号:").append(bindDebitCard)
			.append("\n绑定的借记卡ID:").append(bindDebitCardId)
			.append("\n绑定的借记卡Loc:").append(bindDebitCardLoc)
			.append("\n绑定的借记卡Logo:").append(bindDebitCardLogo)
			.append("\n绑定的账单邮箱:").append(bindBillEmail)
			.append("\n------------------------")
			.append("\n微博:").append(wb)
			.append("\n昵称:").append(wbNick)
			.append("\n头像:").append(wbPhoto)
			.append("\n注册时间(AT):").append(wbRegTime)
			.append("\n注册时长(INTERVALS):").append(wbRegDays)
			.append("\n粉丝数:").append(wbFansNum)
			.append("\n微博数:").append(wbWeiboNum)
			.append("\n地址:").append(wbLoc)
			.append("\n排名:").append(wbRank)
			.append("\n加V粉丝数:").append(wbVFansNum)
			.append("\n------------------------")
			.append("\n单位名称:").append(careerCompany)
			.append("\n单位地址:").append(careerAddr)
			.append("\n公司网址:").append(careerWebsite)
			.append("\n部门名称:").append(careerDep)
			.append("\n单位电话:").append(careerTel)
			.append("\n单位传真:").append(careerFax)
			.append("\n单位邮箱:").append(careerEmail)
			.append("\n邮箱验证码:").append(careerEmailCode)
			.append("\n------------------------")
			.append("\n当前所在位置:").append(curLocation);
			return sd.toString();
		}
	}
	
	/**
	 * Reads the app's version name and version code into BaseActivity, and the channel from the
	 * asset named "v". The reporting methods call getBytes on these values, so this must run
	 * first. If getPackageInfo throws, all three values stay unchanged.
	 */
	public static void klGetVersionInfo(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			BaseActivity.client_version = pi.versionName;
			BaseActivity.client_version_code = new StringBuilder().append(pi.versionCode).toString();
			BaseActivity.client_channel = getFromAssets("v", context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads a text asset and joins its lines with no separator, so a file of "ab" and "cd" on two
	 * lines returns "abcd". Returns an empty string when the asset cannot be opened or read.
	 */
	public static String getFromAssets(String fileName, Context context){
        try{
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String Result = "";
            while((line = bufReader.readLine()) != null)
                Result += line;
            return Result;
        } catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }
	
	/**
	 * Orders cards by descending cardId, using the same branching compare as EidDescComparator.
	 * checkSDJCardInfo relies on this order to decide which duplicate card number is kept.
	 */
	static class userCardComparator implements Comparator {
		@Override
		public int compare(Object arg0, Object arg1) {
			KlSdjKxeDebitInfo hist0 = (KlSdjKxeDebitInfo) arg0;
			KlSdjKxeDebitInfo hist1 = (KlSdjKxeDebitInfo) arg1;
			
			long eid0 = hist0.getCardId();
			long eid1 = hist1.getCardId();
			
			return eid0 >eid1 ? -1 : (eid0 <eid1 ? 1 : 0);
		}
	}
	
	/**
	 * One available lender from klQueryAvaiLc.
	 */
	public static final class klLender {
		private String name;
		private long contractId;
		private long cardId;
		private String alias;

		/**
		 * Produces "name__contractId__cardId", for example "N__7__3"; the alias is left out.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append(name).append("__").append(contractId).append("__").append(cardId);
			return sb.toString();
		}
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public long getContractId() {
			return contractId;
		}
		public void setContractId(long contractId) {
			this.contractId = contractId;
		}
		public long getCardId() {
			return cardId;
		}
		public void setCardId(long cardId) {
			this.cardId = cardId;
		}

		public String getAlias() {
			return alias;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}
	}
	
	/**
	 * Computes the repayment date and total for an amount and day count given as text, stores both
	 * in klData, and returns them as "date_total". Null or empty inputs fall back to
	 * BaseActivity.KL_LOAN_SINGLE_AMOUNT_MAX and KL_LOAN_SINGLE_DAYS_MAX. Non-numeric text throws
	 * NumberFormatException to the caller.
	 */
	public static String setRepayInfo(String Amount, String Days) {
		int loanAmount = 0;
		int loanDays = 0;
		String loanAmountStr = "";
		String loanDaysStr = "";
		
		if(Amount != null && Amount.length() > 0) {
			loanAmountStr = Amount;
		} else {
			loanAmountStr = "" + BaseActivity.KL_LOAN_SINGLE_AMOUNT_MAX;
		}
		
		if(Days != null && Days.length() > 0) {
			loanDaysStr = Days;
		} else {
			loanDaysStr = "" + BaseActivity.KL_LOAN_SINGLE_DAYS_MAX;
		}
		
		loanAmount = Integer.parseInt(loanAmountStr);
		loanDays = Integer.parseInt(loanDaysStr);
		
		// A zero or empty rate is treated as not yet loaded, and the placeholder "----_----" is
		// returned without touching klData.
		if("".equals(BaseActivity.klData.getCmAccMgrRate()) || BaseActivity.klData.getCmFtf() == 0 || BaseActivity.klData.getCmIRate() == 0 || BaseActivity.klData.getCmORate() == 0 
				|| "".equals(BaseActivity.klData.getCmORate()) || BaseActivity.klData.getCmPorRate() == 0 || "".equals(BaseActivity.klData.getCmOMRate())) {
			return "----_----";
		} else {
			// The amount is scaled by 100 before the calculation, and loanDays is passed for two
			// parameters. For example, an Amount of "500" sends 50000, and a summary of 52100
			// comes back as 521.0 in the returned text.
			KlLoanDetail srp = KlLoanCalculator.calculateAll(loanAmount * 100, loanDays, loanDays, BaseActivity.klData.getCmFtf(), BaseActivity.klData.getCmAccMgrRate(), BaseActivity.klData.getCmPorRate(), BaseActivity.klData.getCmIRate(), BaseActivity.klData.getCmORate(), BaseActivity.klData.getCmOMRate());
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			// The long literals keep the millisecond sum in long. With int arithmetic, 30 days
			// would be 2,592,000,000 ms, which is above the int maximum of 2,147,483,647. The date
			// is formatted in the device's default time zone.
			String payDate = sdf.format(new Timestamp(System.currentTimeMillis() + loanDays * 24L * 60L * 60L * 1000L));
			BaseActivity.klData.setLoanRepayAmount(srp.getSummary());
			BaseActivity.klData.setLoanRepayDate(payDate);
			return new StringBuilder().append(payDate).append("_").append(srp.getSummary() / 100d).toString();
		}
	}
	
	/**
	 * Asks loan.do to repay one loan (ls_manu_repay) for the user id in klData and the static
	 * KlLoanHistory.payEid, which must already hold the chosen entry's eid. Returns the raw reply
	 * text, or an empty string when building or posting throws.
	 */
	public static String klPay() {
		HttpDownload hd = new HttpDownload();
		String ua = Base64.encode("ANDROID".getBytes());
		String encrypt = Base64.encode("EET".getBytes());
		String id = Base64.encode(BaseActivity.klData.getId().getBytes());
		String eid = Base64.encode(new StringBuilder().append(KlLoanHistory.payEid).toString().getBytes());
		String params = null;
		try {
			params = new StringBuilder().append("ua=").append(ua)
					.append("&cmd=").append("ls_manu_repay").append("&encrypt=")
					.append(encrypt).append("&id=")
					.append(Des.enCrypto(id, Des.pass_key)).append("&eid=")
					.append(Des.enCrypto(eid, Des.pass_key))
					.toString();
			String result = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/loan.do", params);
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
}
