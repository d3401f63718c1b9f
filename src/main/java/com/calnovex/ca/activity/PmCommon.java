/*
 * Static helpers for a card-repayment client, grouped around four jobs: form-encoded POST requests
 * to server endpoints, local card-number utilities, province and city pick lists, and syncing
 * payment history into DBCenter storage. Every request follows one pattern: each business field is
 * Base64-encoded, then encrypted with Des.enCrypto under Des.pass_key, and the reply is read as
 * JSON in which errCode "NA" marks success. Many methods read the current user from the shared
 * BaseActivity.pmData, so it must be filled in before they are called. payInfoSync writes the
 * synced lists and then calls showListUpdate to re-point each card pair's debit card, while
 * historySync refreshes pending history entries through payStatusReq.
 */
package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.widget.Toast;

import com.valvafen.kxe.pb.KxeDbBase;
import com.calnovex.ca.CDPair;
import com.calnovex.ca.Credit;
import com.calnovex.ca.Debit;
import com.calnovex.ca.History;
import com.calnovex.ca.db.DBCenter;
import com.calnovex.ca.db.PmCDPairList;
import com.calnovex.ca.db.PmCreditList;
import com.calnovex.ca.db.PmDebitList;
import com.calnovex.ca.db.PmHistoryList;
import com.calnovex.ca.util.Base64;
import com.calnovex.ca.util.Des;
import com.calnovex.ca.util.HttpDownload;
import com.calnovex.ca.util.HttpExecutorService;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.MD5Text;
import com.calnovex.ca.util.MailContent;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.util.UtilFinal;
import com.calnovex.ca.util.ZipUtil;
import com.calnovex.ca.view.PmListItem;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PmCommon {
	
	/**
	 * One MD5Text instance shared by every caller; AnalysisBill uses it to sign each mail header.
	 */
	static MD5Text md5 = new MD5Text();
	Context context;
	
	/**
	 * Mutable holder for one repayment: the user's identity, the credit card (c_*) and debit card
	 * (d_*) details, the amount and device data. payReq reads it, and also mutates it.
	 */
	public static final class PAYDATA
	{
		public String ua;
		public String id;
		public String mb;
		public String name;
		
		public String c_no;
		public boolean cno_hold;
		
		public String c_name;
		public String c_logo;
		public String c_loc;
		
		public String d_no;
		public boolean dno_hold;
		
		public String d_name;
		public String d_logo;
		public String d_loc;
		
		/**
		 * Whole units; payReq multiplies by 100 before sending, so 250 goes out as "25000".
		 */
		public int amt;
		public String imei;
		public String fp;	//Fingerprint
		public String v_code;
		public String invite_code;
		
		/**
		 * Request id that payReq returns on success; the status queries send it back as their eid
		 * parameter.
		 */
		public int eid;
		public boolean first_pay;
		public String couponCode;	//还款券码
		public String rewardAmount;	//还款券奖励金额
		public String requestId;	//一次还款请求的编号
		
		
		/**
		 * Writes one key=value pair per line, in the format that parse reads back. The logo is
		 * written under the key "c_log", and parse maps it back to c_logo. cno_hold, dno_hold,
		 * v_code, invite_code, couponCode, rewardAmount and requestId are not written, so they
		 * come back at their defaults after a round trip.
		 */
		public String toString()
		{
			String r=null;
			r="id="+id+"\nmb="+mb+"\nname="+name+"\nc_no="+c_no+"\nc_name="+c_name+"\nc_loc="+c_loc+
					"\nc_log="+c_logo+"\nd_no="+d_no+"\nd_name="+d_name+"\nd_loc="+d_loc+"\nd_logo="+d_logo+
					"\namt="+amt+"\nimei="+imei+"\nua="+ua+"\neid="+eid+"\nfp="+fp+"\nfirst_pay="+first_pay;
			return r;
		}
		
		/** 由 toString 的 "键=值" 各行还原 (onPause 存下、onRestart 读回)。 */
		public static PAYDATA parse(String s)
		{
			PAYDATA d=new PAYDATA();
			// Each line is split at its first '=' only, so a value may itself contain '='. A value
			// holding a newline would be cut into two lines, and lines without '=' are skipped.
			for(String line:s.split("\n"))
			{
				int i=line.indexOf('=');
				if(i<0)
					continue;
				String k=line.substring(0,i),v=line.substring(i+1);
				// toString prints a null field as the text "null"; this turns it back into null.
				// As a result, a real value spelled "null" cannot survive a round trip.
				if(v.equals("null"))
					v=null;
				// Unknown keys are ignored. amt and eid go through Integer.parseInt, so a
				// non-numeric value throws NumberFormatException out of parse.
				if(k.equals("id"))d.id=v;
				else if(k.equals("mb"))d.mb=v;
				else if(k.equals("name"))d.name=v;
				else if(k.equals("c_no"))d.c_no=v;
				else if(k.equals("c_name"))d.c_name=v;
				else if(k.equals("c_loc"))d.c_loc=v;
				else if(k.equals("c_log"))d.c_logo=v;
				else if(k.equals("d_no"))d.d_no=v;
				else if(k.equals("d_name"))d.d_name=v;
				else if(k.equals("d_loc"))d.d_loc=v;
				else if(k.equals("d_logo"))d.d_logo=v;
				else if(k.equals("amt"))d.amt=Integer.parseInt(v);
				else if(k.equals("imei"))d.imei=v;
				else if(k.equals("ua"))d.ua=v;
				else if(k.equals("eid"))d.eid=Integer.parseInt(v);
				else if(k.equals("fp"))d.fp=v;
				else if(k.equals("first_pay"))d.first_pay=Boolean.parseBoolean(v);
			}
			return d;
		}
	}
	
	
	/**
	 * Result of a card-number lookup: the bank name, the card name and whether the card is a
	 * credit or debit card. cardInfoReq builds it.
	 */
	static class cardInfo{
		public cardInfo(){}	
		
		String bankName;
		String cardName;
		KxeDbBase.CardType cardType;
				
		public void setbankName(String value) {
			this.bankName = value;
		} 
	
		public void setcardName(String value) {
			this.cardName = value;
		} 
	
		public void setcardType(KxeDbBase.CardType value) {
			this.cardType = value;
		} 	
	
		public String getbankName(){
			return this.bankName;
		}
	
		public String getcardName(){
			return this.cardName;
		}
	
		public KxeDbBase.CardType getcardType(){
			return this.cardType;
		}
	
		@Override
		public String toString() {			
			return this.bankName+"\n"+this.cardName+"\n"+this.cardType;
		}
					
		/**
		 * Copies the three fields from other into this instance. It is a plain field copy and does
		 * not involve Object.clone.
		 */
		public void clone(cardInfo other){
			this.bankName = other.getbankName();
			this.cardName = other.getcardName();
			this.cardType = other.getcardType();	
		}
	
		public void clear(){
			this.bankName = null;
			this.cardName = null;
			this.cardType = null;		
		}
	}
	
	/**
	 * Redeems an invite code for the current pmData.id. It returns the raw JSON reply whatever its
	 * errCode, so the caller must read errCode itself; it returns "" on an empty reply or any
	 * failure.
	 */
	public static String pmICUseCode(String inviteCode)
	{
		String cmdResult="";
		HttpDownload hd=new HttpDownload();
		String paras="";
		// The transport fields ua and encrypt are Base64 only, and cmd is sent as plain text; only
		// the business fields also go through Des.
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="pms_use_invite_code";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		String code=Base64.encode(inviteCode.getBytes());
		
		try {
			paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"code="+Des.enCrypto(code, Des.pass_key)+"&"+"id="+Des.enCrypto(id, Des.pass_key);
			cmdResult=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", paras);
	        if(cmdResult!=null&&cmdResult.length()>0)
	        {
	        	// Parsing the reply and reading errCode acts as a check: a reply that is not JSON,
	        	// or has no errCode, throws and ends in the "" return.
	        	JSONObject jObj = new JSONObject(cmdResult);
	            String errCode=jObj.getString("errCode");
	            return cmdResult;
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	
	/**
	 * Asks the server to create the given invite code, tied to the debit card dCardNo. The reply
	 * contract is the same as pmICUseCode: raw JSON, or "" on failure.
	 */
	public static String pmICGenCode(String inviteCode,String dCardNo)
	{
		String cmdResult="";
		HttpDownload hd=new HttpDownload();
		String paras="";
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="pms_gen_invite_code";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		String code=Base64.encode(inviteCode.getBytes());
		String bindCardNo=Base64.encode(dCardNo.getBytes());
		
		try {
			paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"code="+Des.enCrypto(code, Des.pass_key)+"&"+
						  "id="+Des.enCrypto(id, Des.pass_key)+"&"+"bindCardNo="+Des.enCrypto(bindCardNo, Des.pass_key);			
			cmdResult=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", paras);
	        if(cmdResult!=null&&cmdResult.length()>0)
	        {
	        	JSONObject jObj = new JSONObject(cmdResult);
	            String errCode=jObj.getString("errCode");
	            return cmdResult;
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	
	
	/**
	 * Fetches the current user's invite code. On success it returns "code__bindCardNo". For any
	 * other errCode it returns the raw reply, and on an empty reply or failure it returns "".
	 */
	public static String pmICFecthCode()
	{
		String cmdResult="";
		HttpDownload hd=new HttpDownload();
		String paras="";
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="pms_fetch_invite_code";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		
		try {
			paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key);
			
			cmdResult=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", paras);
	        if(cmdResult!=null&&cmdResult.length()>0)
	        {
	        	JSONObject jObj = new JSONObject(cmdResult);
	            String errCode=jObj.getString("errCode");
	            if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	            {
	            	String code=jObj.getString("code");
	            	String bindCardNo=jObj.getString("bindCardNo");           
	            	// For example, a code "AB12" bound to card "6222" gives "AB12__6222". Callers
	            	// split on "__".
	            	cmdResult=code+"__"+bindCardNo;
	            }
	            return cmdResult;
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}
	
	
	/**
	 * Returns the bonus history as a list, which is empty when the request fails, the errCode is
	 * not "NA" or "hist" is empty.
	 */
	public static List<KxeBonusHistory> pmICFecthBonusHistory()
	{
		List<KxeBonusHistory> lt = new ArrayList<KxeBonusHistory>();
		HttpDownload hd=new HttpDownload();
		String paras="";
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="pms_fetch_bonus_history";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		
		try {
			paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key);
			
	        String cmdResult=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", paras);
	        if(cmdResult!=null&&cmdResult.length()>0)
	        {
	        	JSONObject jObj = new JSONObject(cmdResult);
	            String errCode=jObj.getString("errCode");
	            if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	            {
	            	JSONArray jArr = jObj.getJSONArray("hist");
	            	if(jArr!=null&&jArr.length()>0)
	            	{
	            		for(int i=0;i<jArr.length();i++)
	        			{
	        				JSONObject jArrItem = jArr.getJSONObject(i);
	        				double amount = jArrItem.getDouble("amount");
	        				String mobile = jArrItem.getString("mobile");
	        				String name = jArrItem.getString("name");
	        				String timeUpdate = jArrItem.getString("timeUpdate");
	        				
	        				KxeBonusHistory bonus=new KxeBonusHistory();
	        				bonus.setAmount(amount);
	        				bonus.setMobile(mobile);
	        				bonus.setName(name);
	        				bonus.setTimeUpdate(timeUpdate);
	        				lt.add(bonus);        				
	        			}
	            	}
	            	return lt;
	            }
	        }
		} catch (Exception e) {
			// The list is returned even after an exception, so a parse failure partway through
			// leaves the items read so far in the result.
			e.printStackTrace();
		}
		return lt;
	}
	
	/**
	 * Returns the user's rank as a percentage string with two decimals, computed as aheadNum * 100
	 * / totalNum.
	 */
	public static String getRewardPercent()
	{
		HttpDownload hd=new HttpDownload();
		String paras=null;
		String cmd="pms_get_rank_data";
		String ua=Base64.encode("ANDROID".getBytes());
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		
		try {
			paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key);
			String cmdResult=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", paras);
		    if(cmdResult!=null&&cmdResult.length()>0)
		    {
		        JSONTokener jsonParser = new JSONTokener(cmdResult);
		        JSONObject jObj = (JSONObject) jsonParser.nextValue();
		        String errCode=jObj.getString("errCode");
		        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
		        {	      
		        	String aheadNum=""+jObj.getLong("aheadNum");
		        	String totalNum=""+jObj.getLong("totalNum");
		        	float aheadNum_=Float.parseFloat(aheadNum);
		        	float totalNum_=Float.parseFloat(totalNum);
		        		        	
		        	DecimalFormat    df   = new DecimalFormat("0.00");
		        	
		        	// For example, aheadNum 37 and totalNum 200 give 3700 / 200 = 18.5, which is
		        	// formatted as "18.50".
		        	return ""+df.format(aheadNum_*100f/totalNum_);
		        	
		        }
		    }
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		// Any failure, empty reply or non-"NA" errCode yields "100".
		return "100";
	}
	
	/**
	 * Loads the ranking list and appends each entry to the shared BaseActivity.rankList. No
	 * identity is sent.
	 */
	public static void klGetRanking()
	{
		HttpDownload hd=new HttpDownload();

		String paras=null;
		String cmd="pms_get_rank_list_data";
		String ua=Base64.encode("ANDROID".getBytes());
		String encrypt=Base64.encode("EET".getBytes());
		paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt;
		
		try {
			String cmdResult=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", paras);
		    if(cmdResult!=null&&cmdResult.length()>0)
		    {
		        JSONObject jObj = new JSONObject(cmdResult);
		        String errCode=jObj.getString("errCode");
		        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
		        {
		        	JSONArray jArr = jObj.getJSONArray("bonus");
		        	for(int i=0;i<jArr.length();i++)
		        	{
		        		JSONObject arrItem=jArr.getJSONObject(i);
			        	String bonus=arrItem.getString("bonus");
			        	String id=arrItem.getString("id");
			        	String mobile=arrItem.getString("mobile");
			        	String name=arrItem.getString("name");
			        	
			        	KlRankingInfo rankInfo=new KlRankingInfo();
			        	rankInfo.setAmount(bonus);
			        	rankInfo.setId(id);
			        	rankInfo.setMobile(mobile);
			        	rankInfo.setUserName(name);
			        	
			        	// The list is not cleared first, so calling this twice leaves duplicate
			        	// entries; clear rankList before reloading.
			        	BaseActivity.rankList.add(rankInfo);
			        	
		        	}
		        }
		    }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Scans UtilFinal.BANK_NAME_LOGO rows laid out as [logo, name fragment]. It returns the logo
	 * of the first row whose fragment occurs in bankName, or "" when no row matches. A null
	 * bankName throws.
	 */
	public static String bankName2BankLogo(String bankName)
	{
		String bankLogo="";
		for(int i=0;i<UtilFinal.BANK_NAME_LOGO.length;i++)
		{
			if(bankName.contains(UtilFinal.BANK_NAME_LOGO[i][1]))
			{
				bankLogo=UtilFinal.BANK_NAME_LOGO[i][0];
				break;
			}
			
		}
		return bankLogo;
	}
	
	/**
	 * For example, "6222021234" gives "1234", "123" stays "123", and null gives "".
	 */
	public static String getLast4NumString(String src)//后四位数，不够就全
	{
		if(src!=null)
			src=src.length()>4?src.substring(src.length()-4):src;
		else
			src="";
		return src;
	}
	
	/**
	 * Keeps the first startCount and the last endCount characters and puts exactly four asterisks
	 * between them, whatever the number of characters hidden. For example, "6222021234567890" with
	 * 4 and 4 gives "6222****7890".
	 */
	public static String masker(String src,int startCount,int endCount)
	{
		String tmp="";
		if(src==null||src.length()==0)
		{
			src="";
		}
		else
		{
			// When the kept parts would overlap, src is returned unchanged. A null or empty src
			// returns "".
			if(startCount+endCount>src.length())
			{
				
			}
			else
			{
				int len=src.length();
				String front=src.substring(0, startCount);
				String back=src.substring(len-endCount, len);
				tmp=front;
				for(int i=0;i<4;i++)
				{
					tmp=tmp+"*";
				}
				tmp=tmp+back;
				src=tmp;
			}
		}
		return src;		
	}

	
	public static String cardFormat(String before)
	{
		// A null input stays null. Input that already contains any whitespace is returned as it
		// is, so a number that is already grouped is never grouped twice.
		if(before==null)
		{
			before=null;
		}
		else if(before.matches("^(\\s|.*\\s+.*)$"))
		{
			
		}
		else
		{
			int len=before.length();
			int stepLen=0;
			String tmp="";
			// Splits the input into blocks of four with single spaces between them, and the last
			// block holds the remainder. For example, "6222021234567" (13 characters) becomes
			// "6222 0212 3456 7".
			for(int i=0;i<len;)
			{
				if((len-i)>4)
					stepLen=4;
				else
					stepLen=len-i;
						
				
					if(i>0)
					{
						tmp+=" "+before.substring(i, i+stepLen);
					}else
						tmp+=before.substring(i, i+stepLen);
						i+=stepLen;
				
			}
			before=tmp;
		}
				
		return before;
	}
	
	/**
	 * Turns each UtilFinal.PROVINCE row, laid out as [code, name], into a list item whose pcode is
	 * the province code.
	 */
	public static List<PmListItem> genProvinceList()
	{
		List<PmListItem> tmp=new ArrayList<PmListItem>();
		
		for(int i=0;i<UtilFinal.PROVINCE.length;i++)
		{
			String[] p=UtilFinal.PROVINCE[i];
			PmListItem pl=new PmListItem();
			pl.setName(p[1]);
			pl.setPcode(p[0]);
			tmp.add(pl);
		}
		
		return tmp;		
	}
	
	/**
	 * Builds city items from the UtilFinal.CITY rows laid out as [code, name, province code],
	 * filtered on the third column against pcode.
	 */
	public static List<PmListItem> genCityList(String pcode)
	{
		List<PmListItem> tmp=new ArrayList<PmListItem>();	
		
		for(int j=0;j<UtilFinal.CITY.length;j++)
		{
			
			String[] c=UtilFinal.CITY[j];
			if(c[2]==pcode)
			{
				PmListItem pl=new PmListItem();
				pl.setName(c[1]);
				pl.setPcode(c[0]);
				tmp.add(pl);
			}
		}
		
		return tmp;		
	}

	/**
	 * Shows msg as a short Toast; it must be called on a thread that can show UI.
	 */
	public static void Display(Context c,String msg)
	{
		Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * Builds the alert and shows it at once; the dialog it returns is already visible. The
	 * positive button has a null listener, so pressing it only closes the dialog.
	 */
	public static Dialog myAlert(Context myActivity,String msg)
	{
		Dialog alertDialog = new AlertDialog.Builder(myActivity)
		.setTitle("账单助手提示")
		.setMessage(msg)
		.setIcon(R.drawable.icon)
		.setPositiveButton("确定", null)
		.show();
		return alertDialog;
	}

	/**
	 * Checks the user by id, name and mobile against the pay endpoint and returns the raw reply,
	 * or "" if the request throws.
	 */
	public static String hasUsedKxePay(String ID,String Name,String mb)	
	{
		String ret="";
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_old_user_chk";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(ID.getBytes());
		String name=Base64.encode(Name.getBytes());
		String mobile=Base64.encode(mb.getBytes());
		
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key)+"&"+"name="+Des.enCrypto(name, Des.pass_key)+"&"+"mobile="+Des.enCrypto(mobile, Des.pass_key);
			ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
		}
			catch (Exception e) 
		{
				e.printStackTrace();
		}

		return ret;
	}
	
	/**
	 * Same request as the method above, but it returns the server's errType as an int. It returns
	 * -5 for a non-"NA" errCode and for any failure, including a non-numeric errType.
	 */
	public static int hasUsedKxePay_(String ID,String Name,String mb)	
	{
		String ret="";
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_old_user_chk";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(ID.getBytes());
		String name=Base64.encode(Name.getBytes());
		String mobile=Base64.encode(mb.getBytes());
				
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key)+"&"+"name="+Des.enCrypto(name, Des.pass_key)+"&"+"mobile="+Des.enCrypto(mobile, Des.pass_key);
			
			ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
			JSONTokener jsonParser = new JSONTokener(ret);
	        JSONObject jObj = (JSONObject) jsonParser.nextValue();
	        String errCode=jObj.getString("errCode");
	        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	        {	      
	        	String result=jObj.getString("errType");
	        	return Integer.parseInt(result);
	        }
	        else
	        {
	        	return -5;
	        }
			
		} catch (Exception e) 
		{
				e.printStackTrace();
				return -5;
		}
	}
	
	/**
	 * Asks whether card Cno has been paid for user ID. It returns the server's boolean "result"
	 * and returns false for any non-"NA" reply or failure.
	 */
	public static boolean hasThisCardPayed(String ID,String Cno)	
	{
		String ret="";
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_card_validation";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(ID.getBytes());
		String cno=Base64.encode(Cno.getBytes());
		
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key)+"&"+"cno="+Des.enCrypto(cno, Des.pass_key);
			ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
			JSONTokener jsonParser = new JSONTokener(ret);
	        JSONObject jObj = (JSONObject) jsonParser.nextValue();
	        String errCode=jObj.getString("errCode");
	        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	        {	      
	        	return jObj.getBoolean("result");
	        }
	        else
	        {
	        	return false;
	        }
		}
			catch (Exception e) 
		{
				e.printStackTrace();
				return false;
		}

	}
	
	/**
	 * Submits the repayment described by pmData. On success it returns the new eid in decimal. On
	 * a server error it returns the server's errDesc text. On any exception it returns a fixed
	 * error text.
	 */
	public static String payReq(PAYDATA pmData)
	{
		String out_trade_no=UUID.randomUUID().toString().replaceAll("-", "");
		String sCurString="";
		Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");	
		try
		{
			boolean hasChs=false;
			// A null c_loc or d_loc throws here, and the method then ends in the generic error
			// text.
			Matcher matc = pattern.matcher(pmData.c_loc);
			while(matc.find())
			{
				hasChs=true;
			}
			if(!hasChs)
			{
				pmData.c_loc="";
			}
			
			hasChs=false;
			matc = pattern.matcher(pmData.d_loc);
			while(matc.find())
			{
				hasChs=true;
			}
			if(!hasChs)
			{
				pmData.d_loc="";
			}
			
			// Spaces are stripped from the caller's own pmData object, so after this call its card
			// numbers, id and mobile stay unspaced.
			pmData.c_no=pmData.c_no.replaceAll(" ", "");
			pmData.d_no=pmData.d_no.replaceAll(" ", "");
			pmData.id=pmData.id.replaceAll(" ", "");
			pmData.mb=pmData.mb.replaceAll(" ", ""); 	
			
			HttpDownload hd=new HttpDownload();
			String ua=Base64.encode("ANDROID".getBytes());
			String cmd="ps_pay_req";
			String encrypt=Base64.encode("EET".getBytes());
			
			String id=Base64.encode(pmData.id.getBytes());
			
			String name=Base64.encode(pmData.name.getBytes());
			String mobile=Base64.encode(pmData.mb.getBytes());
			String c_no=Base64.encode(pmData.c_no.getBytes());
			String d_no=Base64.encode(pmData.d_no.getBytes());
			String c_loc=Base64.encode(pmData.c_loc.getBytes());
			String d_loc=Base64.encode(pmData.d_loc.getBytes());
			// Converts to the amount the server expects, for example amt 250 becomes "25000".
			String amt=Base64.encode((pmData.amt*100+"").getBytes());
			String imei=Base64.encode(pmData.imei.getBytes());
			String fp=Base64.encode(pmData.fp.getBytes());
			String v_code=Base64.encode(pmData.v_code.getBytes());
		    String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+
		    	    	 "id="+Des.enCrypto(id, Des.pass_key)+"&"+"name="+Des.enCrypto(name, Des.pass_key)+"&"+
		    	    	 "mobile="+Des.enCrypto(mobile, Des.pass_key)+"&"+"c_no="+Des.enCrypto(c_no, Des.pass_key)+"&"+
		    	    	 "d_no="+Des.enCrypto(d_no, Des.pass_key)+"&"+"c_loc="+Des.enCrypto(c_loc, Des.pass_key)+"&"+"d_loc="+Des.enCrypto(d_loc, Des.pass_key)+"&"+
		    	    	 "amt="+Des.enCrypto(amt, Des.pass_key)+"&imei="+Des.enCrypto(imei, Des.pass_key)+
		    	    	 "&"+"fp="+Des.enCrypto(fp, Des.pass_key)+"&"+"v_code="+Des.enCrypto(v_code, Des.pass_key);
			
		    String ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
		    JSONObject jObj = (JSONObject) new JSONTokener(ret).nextValue();
		    String errCode=jObj.getString("errCode");
		    if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
		    {	      
		    	return ""+jObj.getInt("eid");
		    }
		    else
		    {
		        // An error reply must still carry eid: without it this throws, and the fixed error
		        // text replaces errDesc.
		        jObj.getInt("eid");
		        sCurString=jObj.getString("errDesc");
		        return sCurString;
		    }		
		}
			catch (Exception e) 
		{
				e.printStackTrace();
				sCurString="错误码："+"-1"+"\n"+"错误原因："+"未知错误！";	
				return sCurString;
		}			
	}
	
	/**
	 * Variant of payStatusReq that also sends the credit card logo. It returns the raw reply
	 * without checking errCode, or "" if the request throws.
	 */
	public static String payStatusReqV2(int Eid)	
	{
		String ret="";
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_pay_status_query_v2";
		String encrypt=Base64.encode("EET".getBytes());
		String eid=Base64.encode((Eid+"").getBytes());
		// pmData fields are read before the try, so a null id, name, mb, c_no, c_logo or d_no
		// throws out of this method instead of returning "".
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		
		String name=Base64.encode(BaseActivity.pmData.name.getBytes());
		String mobile=Base64.encode(BaseActivity.pmData.mb.getBytes());
		String c_no=Base64.encode(BaseActivity.pmData.c_no.getBytes());
		String c_logo=Base64.encode(BaseActivity.pmData.c_logo.getBytes());
		String d_no=Base64.encode(BaseActivity.pmData.d_no.getBytes());
				
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"eid="+Des.enCrypto(eid, Des.pass_key)+"&"+
		    	    "id="+Des.enCrypto(id, Des.pass_key)+"&"+"name="+Des.enCrypto(name, Des.pass_key)+"&"+
		    	    "mobile="+Des.enCrypto(mobile, Des.pass_key)+"&"+"c_no="+Des.enCrypto(c_no, Des.pass_key)+"&"+"c_logo="+Des.enCrypto(c_logo, Des.pass_key)+
		    	    "&"+"d_no="+Des.enCrypto(d_no, Des.pass_key);
			ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
			return ret;
		}
			catch (Exception e) 
		{
				e.printStackTrace();
				return "";
		}

	}
	
	/**
	 * Queries the status of eid for the current pmData user. On success it returns
	 * "icon__desc__tip__time". It returns the raw reply for other errCodes and "" when the request
	 * or parse fails.
	 */
	public static String payStatusReq(int Eid)	
	{
		String ret="";
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_pay_status_query";
		String encrypt=Base64.encode("EET".getBytes());
		String eid=Base64.encode((Eid+"").getBytes());
		// These reads sit outside the try, so a null pmData field throws to the caller.
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		
		String name=Base64.encode(BaseActivity.pmData.name.getBytes());
		String mobile=Base64.encode(BaseActivity.pmData.mb.getBytes());
		String c_no=Base64.encode(BaseActivity.pmData.c_no.getBytes());
		String d_no=Base64.encode(BaseActivity.pmData.d_no.getBytes());
				
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"eid="+Des.enCrypto(eid, Des.pass_key)+"&"+
		    	    "id="+Des.enCrypto(id, Des.pass_key)+"&"+"name="+Des.enCrypto(name, Des.pass_key)+"&"+
		    	    "mobile="+Des.enCrypto(mobile, Des.pass_key)+"&"+"c_no="+Des.enCrypto(c_no, Des.pass_key)+"&"+
		    	    "d_no="+Des.enCrypto(d_no, Des.pass_key);
			ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
			JSONTokener jsonParser = new JSONTokener(ret);
	        JSONObject jObj = (JSONObject) jsonParser.nextValue();
	        String errCode=jObj.getString("errCode");
	        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	        {	      
	        	String statusIcon=jObj.getString("statusIcon");
	        	String statusFriendlyTip=jObj.getString("statusFriendlyTip");
	        	String statusDesc=jObj.getString("statusDesc");
	        	String statusTime=jObj.getString("statusTime");
	        	
	        	// The order here is icon, description, friendly tip, time; historySync relies on
	        	// it, using parts 0, 1 and 3.
	        	return statusIcon+"__"+statusDesc+"__"+statusFriendlyTip+"__"+statusTime;
	        }
	        return ret;
			
		} catch (Exception e) 
		{
				e.printStackTrace();
		}
		return "";

	}
	
	/**
	 * Converts the "bank-type-na" string from getCardInfo into a cardInfo. It returns null when
	 * the lookup yields "ERR".
	 */
	public static cardInfo cardInfoReq(String no)//卡片信息查询
	{
		String res=null;
		cardInfo ci=null;

		res=getCardInfo(no);
		if(!res.equals("ERR"))//当匹配BIN表无结果时，返回err
		{
			ci=new cardInfo();
			// For example, "SomeBank-0-na" splits into the bank name "SomeBank", type "0" and card
			// name "na"; the card name is always "na" with the current getCardInfo.
			String tmp[]=res.split("-");
			ci.setbankName(tmp[0]);
			ci.setcardName(tmp[2]);
			// Type "0" marks a credit card; every other type is stored as a debit card.
			if(tmp[1].equals("0"))//根据bin表的结果1 0 区分卡的类型
			{
				ci.setcardType(KxeDbBase.CardType.CREDIT_CARD);
			}
			else
			{
				ci.setcardType(KxeDbBase.CardType.DEBIT_CARD);
			}
		}
						
		return ci;
	}
	
	
	/**
	 * Fetches the currency rate from the pay endpoint. If the request, parse or errCode check
	 * fails, it returns the built-in fallback value.
	 */
	public static double getRMBRate()
	{
		double retRate=6.2010;
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_rmb_rate";
		String encrypt=Base64.encode("EET".getBytes());
		
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt;
			String ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
			JSONTokener jsonParser = new JSONTokener(ret);
	        JSONObject jObj = (JSONObject) jsonParser.nextValue();
	        String errCode=jObj.getString("errCode");
	        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	        {	      
	        	retRate=jObj.getDouble("rate");
	        }
	    }
	    catch (Exception e) 
		{
			e.printStackTrace();
		}
		return retRate;
	}
	
	/**
	 * Sends a batch of bank mails to the bill-parse endpoint in one POST and returns the server's
	 * text, or "" on failure.
	 */
	public static String AnalysisBill(List<MailContent> userbank)
	{
		String paras="";
		String result="";
		
		try
		{	
			for(int f=0;f<userbank.size();f++)
			{
				MailContent mc=userbank.get(f);
				String useremail=Des.enCrypto(mc.getUemail(),Des.pass_key);
				String bankemail=Des.enCrypto(mc.getBankemail(),Des.pass_key);
				
				// Each mail starts with a header line made of the DES-encrypted bank and user
				// addresses, the mail id and the date, joined by "<>", followed by an MD5 of those
				// same four values, so the server can check the header.
				paras=paras+"\n"+
						         " thismetabankmail<>"+bankemail+
						         "<>"+useremail+
						         "<>"+mc.getMailid()+"<>"+mc.getDate()+
						         "<>"+md5.MD5Encode(bankemail+"<>"+useremail+"<>"+mc.getMailid()+"<>"+mc.getDate())+"\n";
				// The zipped body comes straight after the header. A zip failure is swallowed,
				// which leaves that mail with a header and no body.
				try
				{
					paras=paras+ZipUtil.zip(mc.getEcon().toString());
				}
				catch(Exception e)
				{
				}
			}
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("paras", paras);
			HttpDownload hd=new HttpDownload();
			// The body is the raw concatenated text, not key=value pairs.
			result=hd.downloadTextPost(ServerAddress.ROOT + "/billparse/p.do", paras);
			
		}
		catch(Exception e)
		{
			// Tells the current main handler about the failure with arg1 = -10; the method still
			// returns "".
			Message m1 = BaseActivity.getCurrentMainHandler().obtainMessage();
			m1.arg1 = -10;
			BaseActivity.getCurrentMainHandler().sendMessage(m1);
		}
		return result;	
	}
	
	/**
	 * Asks for the estimated arrival time of a transfer to bank_ submitted at time_. It returns
	 * the server text, or a fixed sentence wrapping time_ when the server returns an empty time,
	 * and returns time_ unchanged on any other outcome.
	 */
	public static String getReceiptionTime(String bank_,String time_)
	{
		String ret=time_;
		HttpDownload hd=new HttpDownload();
		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ts_estimate_accounted_time_v2";
		String encrypt=Base64.encode("EET".getBytes());
		String bank_logo=Base64.encode(bank_.getBytes());
		String submit_time=Base64.encode(time_.getBytes());
		
		
		try 
		{
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"bank_logo="+Des.enCrypto(bank_logo, Des.pass_key)+"&"+
						 "submit_time="+Des.enCrypto(submit_time, Des.pass_key);
			ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/tool.do", paras);
			if(ret!=null&&ret.length()>0)
			{
				JSONTokener jsonParser = new JSONTokener(ret);
		        JSONObject jObj = (JSONObject) jsonParser.nextValue();
		        String errCode=jObj.getString("errCode");
		        if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
		        {	      
		        	String r=jObj.getString("time");
		        	if(r.length()>0)
		        		return r;
		        	else
		        		return "预计 "+time_+" 到账！（仅供参考）";
		        }
			}
			return time_;
		}
			catch (Exception e) 
		{
				e.printStackTrace();
		}			
		return time_;
	}
	
	/**
	 * Stores one transfer record in slot i of the "user_info" preferences, with every key given
	 * the suffix i, such as "card0" and "name0", and then sets "i" to i+1 so that the next record
	 * goes into the next slot.
	 */
	public static void SaveSharedPreferences(Context context,long time, String card,int i)
		{

			String id_ = KlSharedPreference.getIDCard();
			String name_ = KlSharedPreference.getName();
			String mobile_ = KlSharedPreference.getMobile();
			String id = Base64.encode(id_.getBytes());
			String name = Base64.encode(name_.getBytes());
			String mobile = Base64.encode(mobile_.toString().getBytes());
			String Card = Base64.encode(card.replaceAll(" ", "").toString().getBytes());//以标准强制转存，即不按用户输入。
			// The stored bank name is the raw getCardInfo result, which can be "ERR" when the
			// number has no BIN match.
			String bankname = getCardInfo(card.replaceAll(" ", ""));
			
			SharedPreferences userInfo = context.getSharedPreferences("user_info", 0);
			// Each value is committed in its own edit, so a crash partway through leaves the slot
			// partly written.
			userInfo.edit().putString("id" + i, id).commit();
			userInfo.edit().putString("card" + i, Card).commit();
			userInfo.edit().putString("name" + i, name).commit();

			userInfo.edit().putLong("sendtime" + i, time).commit();
			userInfo.edit().putLong("ReceiverTime" + i, 1).commit();
			userInfo.edit().putString("mobile" + i, mobile).commit();
			userInfo.edit().putString("bankname" + i, bankname).commit();
			userInfo.edit().putInt("i", i+1).commit();
		}
		
	/**
	 * Turns a server error code into a message for the user. Matching is by substring, so
	 * "ERR:1053" gives the code text "1053" after lowercasing and removing "err:", plus the
	 * invalid-parameter description. Every message ends with a request to note the code and
	 * contact support.
	 */
	public static String errCodeToString(String errCode)
	{
			String rString="";
			rString="错误码:["+errCode.toLowerCase().replaceAll("err:", "")+"]\n";
			rString+="错误描述:";
			if(errCode.indexOf("1051")>=0)
			{
				rString+="邀请码非法";
			}
			else if(errCode.indexOf("1052")>=0)
			{
				rString+="参数不能为空";
			}
			else if(errCode.indexOf("1053")>=0)
			{
				rString+="参数非法";
			}
			else if(errCode.indexOf("1054")>=0)
			{
				rString+="任务没有找到";
			}
			else if(errCode.indexOf("1055")>=0)
			{
				rString+="任务结点没有找到";
			}
			else if(errCode.indexOf("1056")>=0)
			{
				rString+="邀请码不存在";
			}
			else if(errCode.indexOf("1057")>=0)
			{
				rString+="用户卡片不存在";
			}
			else if(errCode.indexOf("1058")>=0)
			{
				rString+="邀请码禁止修改";
			}
			else if(errCode.indexOf("1059")>=0)
			{
				rString+="不能使用自己的产生邀请码";
			}
			else if(errCode.indexOf("1060")>=0)
			{
				rString+="该用户已经激活";
			}
			else if(errCode.indexOf("1061")>=0)
			{
				rString+="该邀请码您只能使用一次";
			}
			else if(errCode.indexOf("duplicate")>=0)
			{
				// A "duplicate" error replaces the whole message prefix with code 1000 and the
				// code-already-exists text.
				rString="错误码:1000"+"\n"+"错误描述:邀请码已存在请更换邀请码";
			}
			else
			{
				rString+="未知错误";
			}
			rString+="\n请记录错误码，并联系客服人员";
			return rString;		
	}

	/**
	 * Pulls server-side payment data newer than the stored CTS marker and writes it into the local
	 * card-pair, credit, debit and history lists. It then refreshes the pairs, marks the update
	 * finished and sets up the shared login state.
	 */
	public static void payInfoSync(final Context ba)
	{
		String json="";
		// CTS holds the lrid from the last sync; "0" is sent when it is missing, which asks for
		// everything.
		String cts=new Util().getUserConf(ba, "CTS");

		
		if(cts==null||cts.length()==0)
			cts="0";
		
		HttpDownload hd=new HttpDownload();

		String ua=Base64.encode("ANDROID".getBytes());
		String cmd="ps_history_sync";
		String encrypt=Base64.encode("EET".getBytes());
		String id=Base64.encode(BaseActivity.pmData.id.getBytes());
		String client=Base64.encode("kxe".getBytes());
		String lrid=Base64.encode(cts.getBytes());
		String flag=Base64.encode("NORMAL".getBytes());
		
		
		try {
			String paras="ua="+ua+"&"+"cmd="+cmd+"&"+"encrypt="+encrypt+"&"+"id="+Des.enCrypto(id, Des.pass_key)+"&"+
				     	 "client="+Des.enCrypto(client, Des.pass_key)+"&"+"lrid="+Des.enCrypto(lrid, Des.pass_key)+"&"+""+"flag="+Des.enCrypto(flag, Des.pass_key);
			 // Only a reply with errCode "NA" is kept; any other reply, or a failure, skips
			 // straight to showListUpdate.
			 String ret=hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/pay.do", paras);
			 
			 JSONObject jObj = (JSONObject) new JSONTokener(ret).nextValue();
	         String errCode=jObj.getString("errCode");
	         if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA"))
	         {
	        	 json=ret;	
	         }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		if(json.length()>0)
		{
			try {
				JSONTokener jsonParser = new JSONTokener(json);
				JSONObject jObj = (JSONObject) jsonParser.nextValue();
				String update=jObj.getString("update");
				String ts=jObj.getString("lrid");
				
				// "no" changes nothing, "yes" merges the lists into local storage, and "override"
				// replaces each non-empty list. An unknown value is ignored, and CTS is not
				// advanced for it.
				if(update.equals("no"))
				{
					// nothing to update
				}
				else if(update.equals("yes"))
				{
					// The new lrid is saved before the lists are written, so if a later step
					// fails, the next sync starts after this batch.
					new Util().setUserConf(ba, "CTS", ts);
					
					String stack="";
					JSONArray jArray=jObj.getJSONArray("show_list");
					// JSONArray.isNull(0) is true for an empty array or a null first element, and
					// in that case the section is skipped.
					if(!jArray.isNull(0))//不为空则合并，otherwise do nothing
					{
						boolean HNR=false;
						boolean NOR=false;
						PmCDPairList cdpl=new PmCDPairList();
						List<CDPair> cdpll=null;
						DBCenter.getInstance(ba).getObjectForKey(cdpl);
						if(cdpl.getGroups()!=null)
						{
							cdpll=cdpl.getGroups();
							for(int i=0;i<cdpll.size();i++){
								// Builds a comma-separated string of the known credit card
								// numbers, used below for a quick membership test.
								stack+=cdpll.get(i).get_c_no()+",";//形成串
							}
						}
						
						
						
						/***************************************************************SAVE CD PAIR LIST******************************************************************************/	
						
						List<CDPair> cDPairList = new ArrayList<CDPair>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							CDPair cd=new CDPair();
							cd.set_c_loc(o.getString("c_loc"));
							cd.set_c_logo(o.getString("c_logo"));
							cd.set_c_name(o.getString("c_name"));
							cd.set_c_no(o.getString("c_no"));
							
							cd.set_d_loc(o.getString("d_loc"));
							cd.set_d_logo(o.getString("d_logo"));
							cd.set_d_name(o.getString("d_name"));
							cd.set_d_no(o.getString("d_no"));
							
							// A known card keeps its stored credit details and takes the incoming
							// debit fields; the stored entry is picked by exact number match. An
							// unknown card is collected as a new pair.
							if(stack.indexOf(o.getString("c_no"))>=0)//has No., combine to old one
							{
							
								if(cdpll!=null)
								{
									for(int j=0;j<cdpll.size();j++)
									{
										if(cdpll.get(j).get_c_no().equals(o.getString("c_no")))
										{
											cdpll.get(j).set_d_loc(o.getString("d_loc"));
											cdpll.get(j).set_d_logo(o.getString("d_logo"));
											cdpll.get(j).set_d_name(o.getString("d_name"));
											cdpll.get(j).set_d_no(o.getString("d_no"));
											NOR=true;
										}
									}
								}
							}
							else//new No.
							{
								HNR=true;
								cDPairList.add(cd);
							}
						};
						// Changed pairs are written back by overwriting the whole stored list.
						// Only after that are the new pairs appended, so the append is not lost
						// under the overwrite.
						if(NOR)
						{
							PmCDPairList xxx=new PmCDPairList();
							xxx.setGroups(cdpll);			
							DBCenter.getInstance(ba).saveObject(xxx);
						}
						if(HNR)
						{
							cdpl.setGroups(cDPairList);
							DBCenter.getInstance(ba).saveObjectAppend(cdpl);
						}
						
					}
							
					/***************************************************************SAVE CREDIT LIST******************************************************************************/	
					 jArray=jObj.getJSONArray("credit_list");
					if(!jArray.isNull(0))
					{
						PmCreditList cl=new PmCreditList();
						DBCenter.getInstance(ba).getObjectForKey(cl);
						// Duplicates are skipped when the item's toString text already occurs
						// inside the stored list's ao2String text; only new items are appended.
						stack=cl.ao2String();
						boolean HNR=false;
					
						List<Credit> creditList = new ArrayList<Credit>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							Credit c=new Credit();
							c.set_c_loc(o.getString("c_loc"));
							c.set_c_logo(o.getString("c_logo"));
							c.set_c_name(o.getString("c_name"));
							c.set_c_no(o.getString("c_no"));
							 
							if(stack.indexOf(c.toString())<0)
							{
								HNR=true;
								creditList.add(c);
							}
						};					
					
						if(HNR)
						{
							cl.setGroups(creditList);
							DBCenter.getInstance(ba).saveObjectAppend(cl);
						}
					}
							
					/***************************************************************SAVE DEBIT LIST******************************************************************************/	
					
					jArray=jObj.getJSONArray("debit_list");
					if(!jArray.isNull(0))
					{
						PmDebitList dl=new PmDebitList();
						DBCenter.getInstance(ba).getObjectForKey(dl);
						stack=dl.ao2String();
						boolean HNR=false;
						
						List<Debit> debitList = new ArrayList<Debit>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							Debit d=new Debit();
							d.set_d_loc(o.getString("d_loc"));
							d.set_d_logo(o.getString("d_logo"));
							d.set_d_name(o.getString("d_name"));
							d.set_d_no(o.getString("d_no"));
							 
							if(stack.indexOf(d.toString())<0)
							{
								HNR=true;
								debitList.add(d);
							}
						};

						if(HNR)
						{
							dl.setGroups(debitList);
							DBCenter.getInstance(ba).saveObjectAppend(dl);
						}
						
					}
					
					/***************************************************************SAVE HISTORY LIST******************************************************************************/	
					jArray=jObj.getJSONArray("history_list");					
					if(!jArray.isNull(0))
					{
																
						PmHistoryList hl=new PmHistoryList();
						DBCenter.getInstance(ba).getObjectForKey(hl);
						stack=hl.ao2String();
						boolean HNR=false;
											
						List<History> historyList = new ArrayList<History>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							History h=new History();
							h.set_amt(o.getString("amt"));
							h.set_c_no(o.getString("c_no"));
							h.set_c_name(o.getString("c_name"));
							h.set_c_logo(o.getString("c_logo"));
							h.set_d_no(o.getString("d_no"));
							h.set_d_name(o.getString("d_name"));
							h.set_d_logo(o.getString("d_logo"));
							h.set_desc(o.getString("desc"));
							h.set_eid(o.getString("eid"));
							h.set_flag(o.getString("flag"));
							h.set_time(o.getString("time"));
							
							if(stack.indexOf(h.toString())<0)
							{
								HNR=true;
								historyList.add(h);
								
							}
						};					
					
						if(HNR)
						{
							hl.setGroups(historyList);
							DBCenter.getInstance(ba).saveObjectAppend(hl);
								
						}				
						
					}
					
				}
				else if(update.equals("override"))
				{
					// In override mode each non-empty list from the server replaces the stored one
					// completely, while an empty list leaves the stored one untouched.
					new Util().setUserConf(ba, "CTS", ts);
					
					JSONArray jArray=jObj.getJSONArray("show_list");
					if(!jArray.isNull(0))
					{	
						/***************************************************************SAVE CD PAIR LIST******************************************************************************/	
						PmCDPairList cdpl=new PmCDPairList();
						List<CDPair> cDPairList = new ArrayList<CDPair>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							CDPair cd=new CDPair();
							cd.set_c_loc(o.getString("c_loc"));
							cd.set_c_logo(o.getString("c_logo"));
							cd.set_c_name(o.getString("c_name"));
							cd.set_c_no(o.getString("c_no"));
							
							cd.set_d_loc(o.getString("d_loc"));
							cd.set_d_logo(o.getString("d_logo"));
							cd.set_d_name(o.getString("d_name"));
							cd.set_d_no(o.getString("d_no"));
							
							cDPairList.add(cd);
						};
																
						cdpl.setGroups(cDPairList);
						DBCenter.getInstance(ba).saveObject(cdpl);//overwrite	
					}
							
					
					/***************************************************************SAVE CREDIT LIST******************************************************************************/	
					 jArray=jObj.getJSONArray("credit_list");
					if(!jArray.isNull(0))
					{
						PmCreditList cl=new PmCreditList();
						
						List<Credit> creditList = new ArrayList<Credit>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							Credit c=new Credit();
							c.set_c_loc(o.getString("c_loc"));
							c.set_c_logo(o.getString("c_logo"));
							c.set_c_name(o.getString("c_name"));
							c.set_c_no(o.getString("c_no"));							 
							
							creditList.add(c);
						};					
					
						cl.setGroups(creditList);
						DBCenter.getInstance(ba).saveObject(cl);//overwrite						
					}					
							
					/***************************************************************SAVE DEBIT LIST******************************************************************************/			
					jArray=jObj.getJSONArray("debit_list");
					if(!jArray.isNull(0))
					{
						PmDebitList dl=new PmDebitList();
						
						List<Debit> debitList = new ArrayList<Debit>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							Debit d=new Debit();
							d.set_d_loc(o.getString("d_loc"));
							d.set_d_logo(o.getString("d_logo"));
							d.set_d_name(o.getString("d_name"));
							d.set_d_no(o.getString("d_no"));
							
							debitList.add(d);
						};
										
						dl.setGroups(debitList);
						DBCenter.getInstance(ba).saveObject(dl);//overwrite
						
					}				
					
					
					/***************************************************************SAVE HISTORY LIST******************************************************************************/				
					
					jArray=jObj.getJSONArray("history_list");					
					if(!jArray.isNull(0))
					{
							
						PmHistoryList hl=new PmHistoryList();
											
						List<History> historyList = new ArrayList<History>();
						for(int i=0;i<jArray.length();i++)
						{
							JSONObject o=jArray.getJSONObject(i);
							History h=new History();
							h.set_amt(o.getString("amt"));
							h.set_c_no(o.getString("c_no"));
							h.set_c_name(o.getString("c_name"));
							h.set_c_logo(o.getString("c_logo"));
							h.set_d_no(o.getString("d_no"));
							h.set_d_name(o.getString("d_name"));
							h.set_d_logo(o.getString("d_logo"));
							h.set_desc(o.getString("desc"));
							h.set_eid(o.getString("eid"));
							h.set_flag(o.getString("flag"));
							h.set_time(o.getString("time"));
							
							historyList.add(h);							
							
						};					
					
						hl.setGroups(historyList);
						DBCenter.getInstance(ba).saveObject(hl);//overwrite						
					}

				}
				
			} catch (JSONException e) {
				// A missing key or a bad JSON value ends all remaining sections, but the update is
				// still flagged as finished.
				BaseActivity.hasUpdateOver=true;
				e.printStackTrace();
			}		
		}		
		// This runs after every sync outcome, including a failed request, so the pairs are always
		// reconciled with the stored history.
		showListUpdate(ba);
		BaseActivity.hasUpdateOver=true;

		// Copies pmData's identity into klData and, for a user that KlCommon.isSDJOldUser reports
		// as old, stores the identity and then runs the follow-up syncs and sets the visibility
		// flags.
		KlSharedPreference.setHasLogged(true);
		if(BaseActivity.pmData.id!=null&&BaseActivity.pmData.id.length()>0)
		{
			BaseActivity.klData.setId(BaseActivity.pmData.id);
			BaseActivity.klData.setMb(BaseActivity.pmData.mb);
			BaseActivity.klData.setName(BaseActivity.pmData.name);
			if(!KlCommon.isSDJOldUser())
			{
				KlSharedPreference.setIsSDJOldUser(false);
			}
			else
			{
				KlSharedPreference.setIsSDJOldUser(true);
				KlSharedPreference.setIDCard(BaseActivity.pmData.id);
				KlSharedPreference.setName(BaseActivity.pmData.name);
				KlSharedPreference.setMobile(BaseActivity.pmData.mb);					
				
				KlCommon.klSyncHistory(ba);
				KlCommon.klSyncLender(ba);
				
				KlSharedPreference.setFrame1Visible(1);					
				if(KlCommon.checkSDJCardInfo())
				{
					KlSharedPreference.setFrame2Visible(1);	
				}
				
				String result = KlCommon.klGetCareerInfo();
				if(!result.equals("")&&result != null&&!result.equalsIgnoreCase("err")){
					KlCommon.klSyncCareer(result);
				}
			}
		}	
	}
	
	/**
	 * Makes each stored card pair point at the debit card used by that card's first history entry.
	 * It only acts when that entry has flag "0", which is the flag historySync writes for the "K"
	 * status icon. The pair list is saved only when something changed.
	 */
	public static void showListUpdate(Context ba)
	{
		PmCDPairList cdpl=new PmCDPairList();
		PmDebitList dl=new PmDebitList();
		PmHistoryList hl=new PmHistoryList();
		
		DBCenter.getInstance(ba).getObjectForKey(cdpl);
		DBCenter.getInstance(ba).getObjectForKey(dl);
		DBCenter.getInstance(ba).getObjectForKey(hl);
		
		EidDescComparator mcom;
		List<History> myList=hl.getGroups();
		if(myList==null||myList.isEmpty())
			return;
		else
		{
			mcom=new EidDescComparator();
			// The order set by EidDescComparator decides which history entry counts as "first" for
			// each card.
			Collections.sort(myList, mcom);
		}
		
		List<CDPair> mycdList=cdpl.getGroups();
		if(mycdList==null||mycdList.isEmpty())
			return;
		
		boolean NOR=false;
		
		//contains c_no, check its d_no against the first matching history entry
		for(CDPair cdpair:mycdList)
		{
			String cno=cdpair.get_c_no();
					
			if(myList!=null&&myList.size()>0)
			{
				for(History history:myList)
				{
					// Only the first history entry for a card is considered; the break below stops
					// the scan whether or not that entry was used.
					if(history.get_c_no().equals(cno))
					{
						if(history.get_flag().equals("0"))
						{
							if(history.get_d_no().equals(cdpair.get_d_no()))
							{
								break;//do nothing
							}
							else
							{
								//find history.get_d_no() from debit list
								List<Debit> mydList=dl.getGroups();
								// With no stored debit cards the method returns at once, without
								// saving.
								if(mydList==null||mydList.isEmpty())
									return;
								
								for(Debit debit:mydList)
								{
									// The debit details come from the stored debit list, found by
									// matching the history entry's d_no.
									if(debit.get_d_no().equals(history.get_d_no()))
									{
										cdpair.set_d_loc(debit.get_d_loc());
										cdpair.set_d_logo(debit.get_d_logo());
										cdpair.set_d_name(debit.get_d_name());
										cdpair.set_d_no(debit.get_d_no());
										
										NOR=true;
									}
										
								}
							}		
							
						}
						break;
					}
				}
							
			}
		}
		if(NOR)
		{
			DBCenter.getInstance(ba).saveObject(cdpl);//just update	
		}

	
		return;
		
	}
	
	/**
	 * Re-queries every history entry with flag "1" through payStatusReq, writes back the new flag,
	 * description and time, and then reports the changes to the sync endpoint.
	 */
	public static void historySync(final Context ba)
	{
		boolean needOverride=false;
		PmHistoryList hl=new PmHistoryList();
		DBCenter.getInstance(ba).getObjectForKey(hl);
		List<History> hll=hl.getGroups();
		if(hll==null||hll.size()==0)
			return;
		int index=0;
		String syncData="";
		
		for(History h:hll)
		{
			index++;
			if(h.get_flag().equals("1"))//query flag 1 only
			{
				needOverride=true;
				String res="";
				String flag="2";
				// A non-numeric eid throws NumberFormatException out of this method; an eid of
				// zero or below is skipped.
				int eid=Integer.parseInt(h.get_eid());
				if(eid>0)
				{
					syncData+=eid+"__";
					res=PmCommon.payStatusReq(eid);
					if(res.length()>0&&res.split("__").length>=4)
					{
						String tmp[]=res.split("__");
						// The status icon is mapped to a stored flag: "K" becomes "0", "1" stays
						// "1", and any other icon becomes "2".
						if(tmp[0].equals("K"))
							flag="0";
						else if(tmp[0].equals("1"))
							flag="1";
						else
							flag="2";
						
						h.set_flag(flag);
						h.set_desc(tmp[1]);
						h.set_time(tmp[3]);
						
						// Each updated entry adds "eid__flag__desc__time^^" to the report, for
						// example "42__0__Done__12:00^^".
						syncData+=flag+"__";
						syncData+=tmp[1]+"__";
						syncData+=tmp[3];
						syncData+="^^";
					}
				}				
			}
		};
				
		// This is true whenever any entry had flag "1", even if no reply could be used, so the
		// list is rewritten and the report is sent anyway.
		if(needOverride)
		{
			hl.setGroups(hll);
			DBCenter.getInstance(ba).saveObject(hl);//overwrite
			try {
				HttpExecutorService.getHttpText(ServerAddress.ROOT + "/origin/historySync.php?cmd=histSync&content="+URLEncoder.encode(syncData, "UTF-8"), 20);				
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}

		}
		return;
	}
	
	/**
	 * Maps a numeric repayment error code to a message, for example 1070 gives the first-repayment
	 * limit text and 1071 the single-payment limit. Unlisted codes get the generic message.
	 */
	public static String getFailReason(int ec)
	{
		String desc="未知错误，请记录错误码并联系客服。";
		
		switch(ec)
		{
		case 1101:desc="还款请求重复提交，请等待上一笔还款请求处理完毕再发起还款请求。";break;
		case 1051:desc="还款请求不存在";break;
		case 1052:desc="还款参数不能为空";break;
		case 1053:desc="还款参数校验错误";break;
		case 1059:desc="卡号非法";break;
		case 1061:desc="卡号不存在";break;
		case 1070:desc="您这张借记卡首次还款，还款金额不能超过1000元。";break;
		case 1071:desc="单笔还款金额不能超过9000元。";break;
		default:break;
		}
		
		return desc;
	}
	
	/**
	 * Reads BaseActivity.MAX_PAYMENT_RULE as "LOGO:limit;...;DEFAULT:limit". With
	 * "AB:5000;DEFAULT:8000", the logo "AB" gives 5000 and any other logo gives 8000. Without a
	 * match or a DEFAULT entry the result is 9000.
	 */
	public static long getLimitsByBank(String LOGO)
	{
		String Sections[]=(BaseActivity.MAX_PAYMENT_RULE).split(";");
		long DEFAULT=9000;
		
		for(int i=0;i<Sections.length;i++)
		{
			String Sec[]=Sections[i].split(":");
			if(Sec[0].equalsIgnoreCase(LOGO))
			{
				// An exact logo match wins and stops the scan, so a DEFAULT entry that comes
				// before it is overridden and one that comes after it is never read.
				DEFAULT=Long.parseLong(Sec[1]);
				break;
			}
			else if("DEFAULT".equalsIgnoreCase(Sec[0]))
			{
				DEFAULT=Long.parseLong(Sec[1]);
			}
				
		}
		return DEFAULT;
	}
	
	
	public static boolean hasChinese(String text) 
	{
		// With a multi-byte default charset such as UTF-8, any non-ASCII character makes the byte
		// count exceed the character count. Any non-ASCII character therefore returns true, not
		// only Chinese ones, and a null text throws.
		if(text.getBytes().length != text.length()) 
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Looks up a card number in the BIN table UtilFinal.target. It returns "bank-type-na" for the
	 * first entry whose prefix matches and whose listed length equals the length of the number,
	 * and "ERR" otherwise, including for null or inputs shorter than three characters.
	 */
	public static String getCardInfo(String no)
	{
		if(null == no || no.length() < 3) 
		{
			return "ERR";
		}

		int max = Math.min(10, no.length());
		int min = 2;
		int index = 0;
		ArrayList<String> al = new ArrayList<String>();
		String temp;

		// Tries prefixes from the longest down: for a 16-digit number it tries lengths 10, 9 and
		// so on down to 3, so longer and more specific prefixes are checked first.
		for(int i = max; i > min; i--) 
		{
			temp = no.substring(0, i);
			// Each table entry has the form ";prefix,one digit type,Chinese bank name,card
			// length;". Every match for every prefix length is collected in order.
			String regExp = ";"+temp + ",[0-9]{1},[\\u4e00-\\u9fa5]+,[0-9]+;";
			Pattern p = Pattern.compile(regExp);
			Matcher m = p.matcher(UtilFinal.target);
			while (m.find()) 
			{
				al.add(m.group());
				index++;
			}
		}
		
		if(index > 0) 
		{
			int tcnt = 0;
			for(String match: al) 
			{
				tcnt++;
				match = match.replaceAll(";", "");
				String[] tmp = match.split(",");
				String bank = tmp[2];
				String type = tmp[1];
				int length = Integer.parseInt(tmp[3]);
				// For example, a 16-digit number matches only an entry whose length field is 16,
				// and the first such entry is returned.
				if(length == no.length()) 
				{
					return bank+"-"+type+"-"+"na";
				} 				
				else 
				{
					continue;
				}
			}
			if(tcnt == al.size()) 
			{
				return "ERR";
			} 
			else 
			{
				return "ERR";
			}

		} 
		else 
		{
			return "ERR";
		}	
		
	}

}
