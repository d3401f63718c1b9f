package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.valvafen.kxe.pb.KxeDbBase;
import com.calnovex.ca.util.Base64;
import com.calnovex.model.ContactInfo;
import com.calnovex.model.DetailRecord;
import com.calnovex.model.NameInfo;
import com.calnovex.model.Profile;
import com.calnovex.ca.billing.BillQuery;
import com.calnovex.ca.billing.CardListQuery;
import com.calnovex.ca.billing.CardListRequest;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.LoanQuery;
import com.calnovex.app.util.AmountDefaults;
import com.calnovex.app.util.BankEmailInfo;
import com.calnovex.app.util.Base64Util;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.DesEncryptor;
import com.calnovex.app.util.HttpHelper;
import com.calnovex.app.util.Md5Helper;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.TimedFetcher;
import com.calnovex.app.util.ZipStringUtils;
import com.calnovex.ca.view.SpinnerItem;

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

public class PaymentService {
	
	static Md5Helper md5Helper = new Md5Helper();

    /**
     * 查询个人邀请码。
     * 成功时返回 "邀请码__绑定卡号"，否则返回服务器原始响应；无响应或出错时返回空串。
     */
    public static  String  fetchInviteCode() {
    	HttpHelper http = new HttpHelper();

		String method = "pms_fetch_invite_code";
		
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String id = Base64Util.encode(BaseActivity.pmData.id.getBytes());

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(id, DesEncryptor.KEY));

			String url = ServerAddress.ROOT + "/pbc/promotion.do";

			String response = http.postForm(url, sBuf.toString());
            if(null != response && response.length() > 0) {
                JSONObject jo = new JSONObject(response);
                String errCode = jo.getString("errCode");
                if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
                    response = jo.getString("code") + "__" + jo.getString("bindCardNo");
                }
                return response;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}

        return "";
    }

	/**
     * 查询某笔还款交易的支付状态，返回服务器原始响应，出错时返回空串。
	 */
    public static String queryPayStatus(int eid) {
		HttpHelper http = new HttpHelper();

		String method = "ps_pay_status_query_v2";
        
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		
		String eid_str = String.valueOf(eid);
		String eidc = Base64Util.encode(eid_str.getBytes());
		String idc = Base64Util.encode(BaseActivity.pmData.id.getBytes());
		String namec = Base64Util.encode(BaseActivity.pmData.name.getBytes());
		String mol = Base64Util.encode(BaseActivity.pmData.mb.getBytes());
		String cnoc = Base64Util.encode(BaseActivity.pmData.c_no.getBytes());
		String clogoc = Base64Util.encode(BaseActivity.pmData.c_logo.getBytes());
		String dnoc = Base64Util.encode(BaseActivity.pmData.d_no.getBytes());

		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&eid=");
			sBuf.append(DesEncryptor.encrypt(eidc, DesEncryptor.KEY));
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
			sBuf.append("&name=");
			sBuf.append(DesEncryptor.encrypt(namec, DesEncryptor.KEY));
			sBuf.append("&mobile=");
			sBuf.append(DesEncryptor.encrypt(mol, DesEncryptor.KEY));
			sBuf.append("&c_no=");
			sBuf.append(DesEncryptor.encrypt(cnoc, DesEncryptor.KEY));
			sBuf.append("&c_logo=");
			sBuf.append(DesEncryptor.encrypt(clogoc, DesEncryptor.KEY));
			sBuf.append("&d_no=");
			sBuf.append(DesEncryptor.encrypt(dnoc, DesEncryptor.KEY));

			String url = ServerAddress.ROOT + "/pbc/pay.do";

			response = http.postForm(url, sBuf.toString());
		} catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
    }

    /**
     * 提交还款请求。
     * 成功时返回交易 eid，失败时返回服务器的错误描述，出错时返回通用错误信息。
     */
    public static String submitPayment(PmCommon.PAYDATA request) {
        UUID.randomUUID().toString().replaceAll("-", "");

        // 不含中文的银行所在地按空值提交
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher creditMatcher = pattern.matcher(request.c_loc);
        boolean creditHasChinese = false;
        while (creditMatcher.find()) {
            creditHasChinese = true;
        }
        if (!creditHasChinese) {
            request.c_loc = "";
        }
        Matcher debitMatcher = pattern.matcher(request.d_loc);
        boolean debitHasChinese = false;
        while (debitMatcher.find()) {
            debitHasChinese = true;
        }
        if (!debitHasChinese) {
            request.d_loc = "";
        }

        request.c_no = request.c_no.replaceAll(" ", "");
        request.d_no = request.d_no.replaceAll(" ", "");
        request.id = request.id.replaceAll(" ", "");
        request.mb = request.mb.replaceAll(" ", "");

        HttpHelper http = new HttpHelper();

        String method = "ps_pay_req";

        String ua = Base64Util.encode("ANDROID".getBytes());
        String en = Base64Util.encode("EET".getBytes());
        String idc = Base64Util.encode(request.id.getBytes());
        String namec = Base64Util.encode(request.name.getBytes());
        String mol = Base64Util.encode(request.mb.getBytes());
        String cnoc = Base64Util.encode(request.c_no.getBytes());
        String dnoc = Base64Util.encode(request.d_no.getBytes());
        String clocc = Base64Util.encode(request.c_loc.getBytes());
        String dlocc = Base64Util.encode(request.d_loc.getBytes());
        String amtc = Base64Util.encode(String.valueOf(request.amt * 100).getBytes());
        String imeic = Base64Util.encode(request.imei.getBytes());
        String fpc = Base64Util.encode(request.fp.getBytes());
        String vcodec = Base64Util.encode(request.v_code.getBytes());
        String couponc = Base64.encode(request.couponCode.getBytes());

        try {
            StringBuffer sBuf = new StringBuffer();
            sBuf.append("ua=");
            sBuf.append(ua);
            sBuf.append("&cmd=");
            sBuf.append(method);
            sBuf.append("&encrypt=");
            sBuf.append(en);
            sBuf.append("&id=");
            sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
            sBuf.append("&name=");
            sBuf.append(DesEncryptor.encrypt(namec, DesEncryptor.KEY));
            sBuf.append("&mobile=");
            sBuf.append(DesEncryptor.encrypt(mol, DesEncryptor.KEY));
            sBuf.append("&c_no=");
            sBuf.append(DesEncryptor.encrypt(cnoc, DesEncryptor.KEY));
            sBuf.append("&d_no=");
            sBuf.append(DesEncryptor.encrypt(dnoc, DesEncryptor.KEY));
            sBuf.append("&c_loc=");
            sBuf.append(DesEncryptor.encrypt(clocc, DesEncryptor.KEY));
            sBuf.append("&d_loc=");
            sBuf.append(DesEncryptor.encrypt(dlocc, DesEncryptor.KEY));
            sBuf.append("&amt=");
            sBuf.append(DesEncryptor.encrypt(amtc, DesEncryptor.KEY));
            sBuf.append("&imei=");
            sBuf.append(DesEncryptor.encrypt(imeic, DesEncryptor.KEY));
            sBuf.append("&fp=");
            sBuf.append(DesEncryptor.encrypt(fpc, DesEncryptor.KEY));
            sBuf.append("&v_code=");
            sBuf.append(DesEncryptor.encrypt(vcodec, DesEncryptor.KEY));
            sBuf.append("&coupon_code=");
            sBuf.append(DesEncryptor.encrypt(couponc, DesEncryptor.KEY));

            String url = ServerAddress.ROOT + "/pbc/pay.do";

            String response = http.postForm(url, sBuf.toString());
            JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
            String errCode = json.getString("errCode");
            if (null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")) {
                return String.valueOf(json.getInt("eid"));
            }
            // 失败响应中缺少 eid 时按通用错误处理
            json.getInt("eid");
            return json.getString("errDesc");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "错误码：-1\n错误原因：未知错误！";
    }

	/**
     * 使用他人的邀请码，返回服务器原始响应，无响应或出错时返回空串。
	 */
	public static String useInviteCode(String inviteCode) {
		HttpHelper http = new HttpHelper();

		String method = "pms_use_invite_code";
		
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());

		String id = Base64Util.encode(BaseActivity.pmData.id.getBytes());
		String code = Base64Util.encode(inviteCode.getBytes());

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);

			sBuf.append("&code=");
			sBuf.append(DesEncryptor.encrypt(code, DesEncryptor.KEY));
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(id, DesEncryptor.KEY));

			String url = ServerAddress.ROOT + "/pbc/promotion.do";

			String response = http.postForm(url, sBuf.toString());
            if(null != response && response.length() > 0) {
            	new JSONObject(response).getString("errCode");
            	return response;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * 保留卡号前 start 位和后 end 位，中间用四个 * 代替。
	 */
	public static String maskCardNo(String cno, int start, int end){
		if(null == cno || cno.length() == 0){
			return "";
		}else{
			if (start + end > cno.length()) {
				return cno;
			} else {
			    int totalLength = cno.length();
			    String realCardNo = cno.substring(0, start);
			    String tail = cno.substring(totalLength - end, totalLength);
			    
			    for(int i = 0; i < 4;i++){
			    	realCardNo = realCardNo + "*";
			    }
			    return realCardNo + tail;
			}
			    
		}
	}

	/**
	 * 生成个人邀请码并与绑定卡号关联，返回服务器原始响应，无响应或出错时返回空串。
	 */
	public static String generateInviteCode(String inviteCode, String bindingCardNo) {
		HttpHelper http = new HttpHelper();

		String method = "pms_gen_invite_code";
		
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());

		String id_c = Base64Util.encode(BaseActivity.pmData.id.getBytes());
		String code = Base64Util.encode(inviteCode.getBytes());
		String binding = Base64Util.encode(bindingCardNo.getBytes());

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);

			sBuf.append("&code=");
			sBuf.append(DesEncryptor.encrypt(code, DesEncryptor.KEY));
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(id_c, DesEncryptor.KEY));
			sBuf.append("&bindCardNo=");
			sBuf.append(DesEncryptor.encrypt(binding, DesEncryptor.KEY));

			String url = ServerAddress.ROOT + "/pbc/promotion.do";

			String response = http.postForm(url, sBuf.toString());
            if(null != response && response.length() > 0) {
            	new JSONObject(response).getString("errCode");
            	return response;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
     * 检测身份证、姓名和手机号是否为旧版用户，返回服务器原始响应，出错时返回空串。
	 */
	public static String oldUserCheck(String id, String name, String mol) {
		HttpHelper http = new HttpHelper();

		String method = "ps_old_user_chk";

		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String idc = Base64Util.encode(id.getBytes());
		String namec = Base64Util.encode(name.getBytes());
		String mol_c = Base64Util.encode(mol.getBytes());
		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
			sBuf.append("&name=");
			sBuf.append(DesEncryptor.encrypt(namec, DesEncryptor.KEY));
			sBuf.append("&mobile=");
			sBuf.append(DesEncryptor.encrypt(mol_c, DesEncryptor.KEY));
			
			String url = ServerAddress.ROOT + "/pbc/pay.do";
			
			response = http.postForm(url, sBuf.toString());
		} catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		return response;
	}

	/**
     * 把银行邮件账单数据上传到账单解析服务器，返回服务器响应。
     * 出错时通知主界面（arg1 = -10）并返回空串。
	 */
    public static String uploadBills(List bankeEmailList) {
    	try{
	    	String smsMetaList = "";
		    for (int i = 0; i < bankeEmailList.size(); i++) {
		    	BankEmailInfo bankemail = (BankEmailInfo)bankeEmailList.get(i);
		    	String bo = DesEncryptor.encrypt(bankemail.getSubject(), DesEncryptor.KEY);
		    	String se = DesEncryptor.encrypt(bankemail.getSender(), DesEncryptor.KEY);
		    	smsMetaList += "\n thismetabankmail<>"+se+"<>"+bo+"<>" + bankemail.getSentTime() + "<>"+bankemail.getMailId()+"<>";
		    	smsMetaList += md5Helper.md5(se+"<>"+bo+"<>" + bankemail.getSentTime() + "<>"+bankemail.getMailId());
		    	smsMetaList += "\n";
		    	try {
		    		String compressString = ZipStringUtils.compress(bankemail.getContent().toString());
					smsMetaList += compressString;
				} catch (Exception e) {}
		    	
		    }
		    HashMap<String, String> params = new HashMap<String, String>();
	        params.put("paras",  smsMetaList);
	        HttpHelper httpHelper = new HttpHelper();
	        String response = httpHelper.postForm(ServerAddress.ROOT + "/billparse/p.do", smsMetaList);
	        return response;
    	}catch (Exception ex) {
			Message message = BaseActivity.getCurrentMainHandler().obtainMessage();
            message.arg1 = -10;
            BaseActivity.getCurrentMainHandler().sendMessage(message);
            return "";
        }
    }

	/**
     * 与服务器同步卡片、还款账户和还款历史。
     * update 为 "yes" 时在本地数据基础上增量更新，为 "override" 时覆盖本地数据，为 "no" 时不更新；
     * 最新的 lrid 保存在 preference 的 "CTS" 中。
	 */
    public static void syncHistory(Context context) {
    	DateStringUtils dateUtility = new DateStringUtils();
    	
    	String cts = dateUtility.getPreferenceValue(context, "CTS");
    	if (null == cts || cts.length() == 0){
    		cts = "0";
    	}
    	
    	HttpHelper http = new HttpHelper();

		String method = "ps_history_sync";

		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String idc = Base64Util.encode(BaseActivity.pmData.id.getBytes());
		String cidc = Base64Util.encode("kxe".getBytes());
		String lrid = Base64Util.encode(cts.getBytes());
		String flag = Base64Util.encode("NORMAL".getBytes());
		
		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
			sBuf.append("&client=");
			sBuf.append(DesEncryptor.encrypt(cidc, DesEncryptor.KEY));
			sBuf.append("&lrid=");
			sBuf.append(DesEncryptor.encrypt(lrid, DesEncryptor.KEY));
			sBuf.append("&flag=");
			sBuf.append(DesEncryptor.encrypt(flag, DesEncryptor.KEY));

			String url = ServerAddress.ROOT + "/pbc/pay.do";

			response = http.postForm(url, sBuf.toString());

			String errCode = null;
			JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
		    
			errCode = json.getString("errCode");
			
		    if(null == errCode || errCode.length() == 0 || !errCode.equalsIgnoreCase("NA")){
		    	//异常
		    	response = ""; 
		    }
		} catch (Exception e) {
			e.printStackTrace();
			response = "";
		}

		// 对返回的结果进行数据解析
		if (response.length() > 0) {
		    try {
			    JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
				String update = json.getString("update");
				cts = json.getString("lrid");
			    
				if (update.equals("yes")) {
				    dateUtility.putOrRemovePreference(context, "CTS", cts);

					JSONArray show_list = json.getJSONArray("show_list");
					if(!show_list.isNull(0))
					{
						CardListQuery cardListQuery = new CardListQuery();
						DataManager.getInstance(context).load(cardListQuery);
						
                        boolean foundExistEntry = false;
						boolean hasNew = false;
						String showKey = "";
						
						List<Profile> plist = null;
						if(cardListQuery.getCards() != null) {
							plist = cardListQuery.getCards();
							for(int i = 0; i < plist.size(); i ++) {
								showKey += plist.get(i).getCreditNo() + ",";
							}
						}
						
						List<Profile> tempplist = new ArrayList<Profile>();
						for(int m = 0; m < show_list.length(); m++) {
							JSONObject jsonData = (JSONObject) show_list.getJSONObject(m);
							
							Profile profile = new Profile();
							
							profile.setCreditLocation(jsonData.getString("c_loc"));
		                    profile.setCreditLogo(jsonData.getString("c_logo"));
		                    profile.setCreditName(jsonData.getString("c_name"));
		                    profile.setCreditNo(jsonData.getString("c_no"));
		                    profile.setDebitLocation(jsonData.getString("d_loc"));
		                    profile.setDebitLogo(jsonData.getString("d_logo"));
		                    profile.setDebitName(jsonData.getString("d_name"));
		                    profile.setDebitNo(jsonData.getString("d_no"));
                            
                            if(!(showKey.indexOf(jsonData.getString("c_no")) >= 0)) {
                            	tempplist.add(profile);
                            	hasNew = true;
                            }else{
                            	if(plist != null) {
        							for(int i = 0; i < plist.size(); i ++) {
        								if(!(plist.get(i).getCreditNo().equals(jsonData.getString("c_no")))) continue;
        								plist.get(i).setDebitLocation(jsonData.getString("d_loc"));
        								plist.get(i).setDebitLogo(jsonData.getString("d_logo"));
        								plist.get(i).setDebitName(jsonData.getString("d_name"));
        								plist.get(i).setDebitNo(jsonData.getString("d_no"));
        								foundExistEntry = true;
        							}
        						}
                            }
						}
						
						if(foundExistEntry) {
							CardListQuery cardListUpdate = new CardListQuery();
							cardListUpdate.setCards(plist);
							DataManager.getInstance(context).update(cardListUpdate);
						}
						
						if(hasNew){
							cardListQuery.setCards(tempplist);
							DataManager.getInstance(context).insert(cardListQuery);
						}
					}
					
					JSONArray credit_list = json.getJSONArray("credit_list");
					if(!credit_list.isNull(0))
					{
						LoanQuery loanQuery = new LoanQuery();
						DataManager.getInstance(context).load(loanQuery);
						
                        String loanKey = loanQuery.getKeyString();
						boolean hasNew = false;
						
						List<ContactInfo> plist = new ArrayList<ContactInfo>();
						for(int m = 0; m < credit_list.length(); m++) {
							JSONObject jsonData = (JSONObject) credit_list.getJSONObject(m);
							
							ContactInfo contactInfo = new ContactInfo();
							contactInfo.setLocation(jsonData.getString("c_loc"));
							contactInfo.setLogo(jsonData.getString("c_logo"));
							contactInfo.setName(jsonData.getString("c_name"));
							contactInfo.setCardNo(jsonData.getString("c_no"));
                            
                            if(!(loanKey.indexOf(contactInfo.toString()) >= 0)) {
                            	hasNew = true;
                            	plist.add(contactInfo);
                            }
						}
						
						if(hasNew){
							loanQuery.setEntries(plist);
							DataManager.getInstance(context).insert(loanQuery);
						}
					}

					JSONArray debit_list = json.getJSONArray("debit_list");
					if(!debit_list.isNull(0))
					{
						CardListRequest cardListRequest = new CardListRequest();
						DataManager.getInstance(context).load(cardListRequest);
						
                        String requestKey = cardListRequest.getKeyString();
						boolean hasNew = false;
						
						List<NameInfo> plist = new ArrayList<NameInfo>();
						for(int m = 0; m < debit_list.length(); m++) {
							JSONObject jsonData = (JSONObject) debit_list.getJSONObject(m);
							
							NameInfo nameInfo = new NameInfo();
							nameInfo.setLocation(jsonData.getString("d_loc"));
                            nameInfo.setLogo(jsonData.getString("d_logo"));
                            nameInfo.setName(jsonData.getString("d_name"));
                            nameInfo.setCardNo(jsonData.getString("d_no"));
                            
                            if(!(requestKey.indexOf(nameInfo.toString()) >= 0)) {
                            	hasNew = true;
                            	plist.add(nameInfo);
                            }
						}
						
						if(hasNew){
							cardListRequest.setEntries(plist);
							DataManager.getInstance(context).insert(cardListRequest);
						}
					}
					
					JSONArray history_list = json.getJSONArray("history_list");
					if(!history_list.isNull(0))
					{
						BillQuery billQuery = new BillQuery();
						DataManager.getInstance(context).load(billQuery);
						
                        String billKey = billQuery.getKeyString();
						boolean hasNew = false;
						
						List<DetailRecord> plist = new ArrayList<DetailRecord>();
						for(int m = 0; m < history_list.length(); m++) {
							JSONObject jsonData = (JSONObject) history_list.getJSONObject(m);
							
							DetailRecord detailRecord = new DetailRecord();
							detailRecord.setCode(jsonData.getString("amt"));
                            detailRecord.setProductName(jsonData.getString("c_no"));
                            detailRecord.setBrand(jsonData.getString("c_name"));
                            detailRecord.setColor(jsonData.getString("c_logo"));
                            detailRecord.setSize(jsonData.getString("d_no"));
                            detailRecord.setMaterial(jsonData.getString("d_name"));
                            detailRecord.setWeight(jsonData.getString("d_logo"));
                            detailRecord.setRemark(jsonData.getString("desc"));
                            detailRecord.setUnit(jsonData.getString("eid"));
                            detailRecord.setQuantity(jsonData.getString("flag"));
                            detailRecord.setPrice(jsonData.getString("time"));
                            
                            if(!(billKey.indexOf(detailRecord.toString()) >= 0)) {
                            	hasNew = true;
                            	plist.add(detailRecord);
                            }
						}
						
						if(hasNew){
							billQuery.setRecords(plist);
							DataManager.getInstance(context).insert(billQuery);
						}
					}
				} else if (update.equals("override")) {
                    dateUtility.putOrRemovePreference(context, "CTS", cts);

					JSONArray show_list = json.getJSONArray("show_list");
					if(!show_list.isNull(0))
					{
						CardListQuery cardListQuery = new CardListQuery();
						
						List<Profile> plist = new ArrayList<Profile>();
						for(int m = 0; m < show_list.length(); m++) {
							JSONObject jsonData = (JSONObject) show_list.getJSONObject(m);
							
							Profile profile = new Profile();
							
							profile.setCreditLocation(jsonData.getString("c_loc"));
		                    profile.setCreditLogo(jsonData.getString("c_logo"));
		                    profile.setCreditName(jsonData.getString("c_name"));
		                    profile.setCreditNo(jsonData.getString("c_no"));
		                    profile.setDebitLocation(jsonData.getString("d_loc"));
		                    profile.setDebitLogo(jsonData.getString("d_logo"));
		                    profile.setDebitName(jsonData.getString("d_name"));
		                    profile.setDebitNo(jsonData.getString("d_no"));
                            
                            plist.add(profile);
						}
						cardListQuery.setCards(plist);
						DataManager.getInstance(context).update(cardListQuery);
					}
					
					JSONArray credit_list = json.getJSONArray("credit_list");
					if(!credit_list.isNull(0))
					{
						LoanQuery loanQuery = new LoanQuery();
						
						List<ContactInfo> plist = new ArrayList<ContactInfo>();
						for(int m = 0; m < credit_list.length(); m++) {
							JSONObject jsonData = (JSONObject) credit_list.getJSONObject(m);
							
							ContactInfo contactInfo = new ContactInfo();
							contactInfo.setLocation(jsonData.getString("c_loc"));
							contactInfo.setLogo(jsonData.getString("c_logo"));
							contactInfo.setName(jsonData.getString("c_name"));
							contactInfo.setCardNo(jsonData.getString("c_no"));
                            
                            plist.add(contactInfo);
						}
						
						loanQuery.setEntries(plist);
						DataManager.getInstance(context).update(loanQuery);
					}

					JSONArray debit_list = json.getJSONArray("debit_list");
					if(!debit_list.isNull(0))
					{
						CardListRequest cardListRequest = new CardListRequest();
						
						List<NameInfo> plist = new ArrayList<NameInfo>();
						for(int m = 0; m < debit_list.length(); m++) {
							JSONObject jsonData = (JSONObject) debit_list.getJSONObject(m);
							
							NameInfo nameInfo = new NameInfo();
							nameInfo.setLocation(jsonData.getString("d_loc"));
                            nameInfo.setLogo(jsonData.getString("d_logo"));
                            nameInfo.setName(jsonData.getString("d_name"));
                            nameInfo.setCardNo(jsonData.getString("d_no"));
                            
                            plist.add(nameInfo);
						}
						cardListRequest.setEntries(plist);
						DataManager.getInstance(context).update(cardListRequest);
					}
					
					JSONArray history_list = json.getJSONArray("history_list");
					if(!history_list.isNull(0))
					{
						BillQuery billQuery = new BillQuery();
						
						List<DetailRecord> plist = new ArrayList<DetailRecord>();
						for(int m = 0; m < history_list.length(); m++) {
							JSONObject jsonData = (JSONObject) history_list.getJSONObject(m);
							
							DetailRecord detailRecord = new DetailRecord();
							detailRecord.setCode(jsonData.getString("amt"));
                            detailRecord.setProductName(jsonData.getString("c_no"));
                            detailRecord.setBrand(jsonData.getString("c_name"));
                            detailRecord.setColor(jsonData.getString("c_logo"));
                            detailRecord.setSize(jsonData.getString("d_no"));
                            detailRecord.setMaterial(jsonData.getString("d_name"));
                            detailRecord.setWeight(jsonData.getString("d_logo"));
                            detailRecord.setRemark(jsonData.getString("desc"));
                            detailRecord.setUnit(jsonData.getString("eid"));
                            detailRecord.setQuantity(jsonData.getString("flag"));
                            detailRecord.setPrice(jsonData.getString("time"));

                            plist.add(detailRecord);
						}
						billQuery.setRecords(plist);
						DataManager.getInstance(context).update(billQuery);
					}
				}
			} catch (JSONException e) {
				BaseActivity.hasUpdateOver = true;
				e.printStackTrace();
			}
		}
		
		mergeBillStatus(context);
		
		BaseActivity.hasUpdateOver = true;
	    PreferenceStore.setLogged(true);
		if(BaseActivity.pmData.id != null && BaseActivity.pmData.id.length() > 0) {
			BaseActivity.klData.setId(BaseActivity.pmData.id);
			BaseActivity.klData.setMb(BaseActivity.pmData.mb);
			BaseActivity.klData.setName(BaseActivity.pmData.name);
			
			if(LoanApi.hasLoanHistory()){
			    PreferenceStore.setOldUser(true);
			    PreferenceStore.setIdCard(BaseActivity.pmData.id);
			    PreferenceStore.setName(BaseActivity.pmData.name);
			    PreferenceStore.setMobile(BaseActivity.pmData.mb);
                LoanApi.syncLoanHistory(context);
	            LoanApi.isReady(context);
			    PreferenceStore.setFrame1(1);
			    if(LoanApi.syncBankCards())
			       PreferenceStore.setFrame2(1);
	            String user = LoanApi.fetchUserInfo();
	            if(!user.equals("") && user != null && !user.equalsIgnoreCase("err")){
	                LoanApi.saveUserInfo(user);
	            }
			}else{
		        PreferenceStore.setOldUser(false);
		    }
		}
    }

    /**
     * @param msg 提示信息
     */
    public static void showToast(Context context,String msg){
        Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
    }

	/**
     * 检测是否为旧版用户。
	 * 成功时返回服务器给出的 errType，失败或出错时返回 -5。
	 */
	public static int checkOldUserType(String id, String name, String mol) {
		int errType = -5;
		
		HttpHelper http = new HttpHelper();

		String method = "ps_old_user_chk";

		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String idc = Base64Util.encode(id.getBytes());
		String namec = Base64Util.encode(name.getBytes());
		String mol_c = Base64Util.encode(mol.getBytes());
		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
			sBuf.append("&name=");
			sBuf.append(DesEncryptor.encrypt(namec, DesEncryptor.KEY));
			sBuf.append("&mobile=");
			sBuf.append(DesEncryptor.encrypt(mol_c, DesEncryptor.KEY));
			
			String url = ServerAddress.ROOT + "/pbc/pay.do";
			
			response = http.postForm(url, sBuf.toString());
			String errCode = null;
			JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
		    
			errCode = json.getString("errCode");
			
		    if(null == errCode || errCode.length() == 0 || !errCode.equalsIgnoreCase("NA")){
		    	errType = -5;
		    } else {
		    	errType = Integer.parseInt(json.getString("errType"));
		    }

       } catch (Exception e) {
           e.printStackTrace();
           errType = -5;
	    }

	return errType;
	}

    public static Dialog showAlert(Context context, String msg){
        Dialog dlg = new AlertDialog.Builder(context)
        		.setTitle("账单助手提示")
            .setMessage(msg)
            .setIcon(R.drawable.icon)
            .setPositiveButton("确定", null)
            .show();
        return dlg;
    }

    /**
     * 查询某笔交易的最新状态。
     * 成功时返回 "状态图标__状态描述__友好提示__更新时间"，否则返回服务器原始响应，出错时返回空串。
	 */
    public static String queryPayStatusDetail(int eid) {
		HttpHelper http = new HttpHelper();

		String method = "ps_pay_status_query";

		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		
		String eid_str = String.valueOf(eid);
		String eidc = Base64Util.encode(eid_str.getBytes());

		String idc = Base64Util.encode(BaseActivity.pmData.id.getBytes());
		String namec = Base64Util.encode(BaseActivity.pmData.name.getBytes());
		String mol = Base64Util.encode(BaseActivity.pmData.mb.getBytes());
		String cnoc = Base64Util.encode(BaseActivity.pmData.c_no.getBytes());
		String dnoc = Base64Util.encode(BaseActivity.pmData.d_no.getBytes());
		
		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&eid=");
			sBuf.append(DesEncryptor.encrypt(eidc, DesEncryptor.KEY));
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
			sBuf.append("&name=");
			sBuf.append(DesEncryptor.encrypt(namec, DesEncryptor.KEY));
			sBuf.append("&mobile=");
			sBuf.append(DesEncryptor.encrypt(mol, DesEncryptor.KEY));
			sBuf.append("&c_no=");
			sBuf.append(DesEncryptor.encrypt(cnoc, DesEncryptor.KEY));
			sBuf.append("&d_no=");
			sBuf.append(DesEncryptor.encrypt(dnoc, DesEncryptor.KEY));
			
			String url = ServerAddress.ROOT + "/pbc/pay.do";
			
			response = http.postForm(url, sBuf.toString());

			String errCode = null;
			JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
		    
			errCode = json.getString("errCode");
			
		    if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
		    	String statusIcon = json.getString("statusIcon");
		    	String statusFriendlyTip = json.getString("statusFriendlyTip");
		    	String statusDesc = json.getString("statusDesc");
		    	String statusTime = json.getString("statusTime");
		    	
			    response = statusIcon + "__" + statusDesc + "__" + statusFriendlyTip + "__" + statusTime;
		    }
	       } catch (Exception e) {
	           e.printStackTrace();
	           response = "";
		    }

       return response;
	}

    public static String findBankCode(String bankName) {
        for (int i = 0; i < AmountDefaults.bankKeywordTable.length; i++) {
            if (bankName.contains(AmountDefaults.bankKeywordTable[i][1]))
                return AmountDefaults.bankKeywordTable[i][0];
        }
        return "";
    }

    /**
     * 查询邀请奖励的历史记录，出错或无记录时返回空列表。
     */
    public static List fetchBonusHistory() {
        List<BonusRecord> list = new ArrayList<BonusRecord>();
        HttpHelper http = new HttpHelper();

        String method = "pms_fetch_bonus_history";

        String ua = Base64Util.encode("ANDROID".getBytes());
        String en = Base64Util.encode("EET".getBytes());
        String id = Base64Util.encode(BaseActivity.pmData.id.getBytes());

        try {
            StringBuffer sBuf = new StringBuffer();
            sBuf.append("ua=");
            sBuf.append(ua);
            sBuf.append("&cmd=");
            sBuf.append(method);
            sBuf.append("&encrypt=");
            sBuf.append(en);
            sBuf.append("&id=");
            sBuf.append(DesEncryptor.encrypt(id, DesEncryptor.KEY));

            String url = ServerAddress.ROOT + "/pbc/promotion.do";

            String response = http.postForm(url, sBuf.toString());
            if(null != response && response.length() > 0) {
                JSONObject jo = new JSONObject(response);
                String errCode = jo.getString("errCode");
                if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
                    JSONArray hist = jo.getJSONArray("hist");
                    if(hist != null && hist.length() > 0) {
                        for(int i = 0; i < hist.length(); i++) {
                            JSONObject jsonData = hist.getJSONObject(i);
                            double amount = jsonData.getDouble("amount");
                            String mobile = jsonData.getString("mobile");
                            String name = jsonData.getString("name");
                            String timeUpdate = jsonData.getString("timeUpdate");

                            BonusRecord record = new BonusRecord();
                            record.setAmount(amount);
                            record.setMobile(mobile);
                            record.setName(name);
                            record.setTime(timeUpdate);
                            list.add(record);
                        }
                        return list;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

	/**
	 * 按最新的还款历史，把卡片的还款账户更新为最近一次使用的储蓄卡。
	 */
	public static void mergeBillStatus(Context context) {
        CardListQuery cardListQuery = new CardListQuery();
        CardListRequest cardListRequest = new CardListRequest();
        BillQuery billQuery = new BillQuery();

        DataManager.getInstance(context).load(cardListQuery);
        DataManager.getInstance(context).load(cardListRequest);
        DataManager.getInstance(context).load(billQuery);
        
        List<DetailRecord> billList = billQuery.getRecords();
        if (billList == null || billList.isEmpty())
            return;
        Collections.sort(billList, new EidDescComparator());
        
        List<Profile> profiles = cardListQuery.getCards();
        if (profiles == null || profiles.isEmpty())
            return;
        
        boolean changed = false;
        for (Profile profile : profiles) {
            String selfCard = profile.getCreditNo();
            DetailRecord found = null;
            if(null != billList && billList.size() > 0){
            for (DetailRecord bill : billList) {
                if (bill.getProductName().equals(selfCard)) {
                    found = bill;
                    break;
                }
            	}
            }
            
            if (found == null)
                continue;
            if (!found.getQuantity().equals("0"))
                continue;
            if (found.getSize().equals(profile.getDebitNo()))
                continue;
            
            List<NameInfo> requests = cardListRequest.getRecords();
            if(null == requests || requests.isEmpty())
            	return;
            for (NameInfo request : requests) {
                if (request.getCardNo().equals(found.getSize())) {
                    profile.setDebitLocation(request.getLocation());
                    profile.setDebitLogo(request.getLogo());
                    profile.setDebitName(request.getName());
                    profile.setDebitNo(request.getCardNo());
                    changed = true;
                }
            }
        }

        if (changed)
            DataManager.getInstance(context).update(cardListQuery);
    }

	/**
	 * 验证卡号，成功时返回服务器给出的 result，失败或出错时返回 false。
	 */
	public static boolean validateCard(String id, String cardNo) {
		boolean result=false;
		HttpHelper http = new HttpHelper();

		String method = "ps_card_validation";
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String idc = Base64Util.encode(id.getBytes());
		String cnoc = Base64Util.encode(cardNo.getBytes());
		
		String response = "";
		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(idc, DesEncryptor.KEY));
			sBuf.append("&cno=");
			sBuf.append(DesEncryptor.encrypt(cnoc, DesEncryptor.KEY));
			
			String url = ServerAddress.ROOT + "/pbc/pay.do";
			
			response = http.postForm(url, sBuf.toString());
			String errCode = null;
			JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
		    
			errCode = json.getString("errCode");
			
		    if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
		    	result=json.getBoolean("result");
		    }

       } catch (Exception e) {
           e.printStackTrace();
           result = false;
	    }
	return result;
	}

	/**
	 * 返回领先用户所占的百分比（保留两位小数），失败时返回 "100"。
	 */
	public static String getRankPercent() {
		HttpHelper http = new HttpHelper();

		String method = "pms_get_rank_data";

		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String id = Base64Util.encode(BaseActivity.pmData.id.getBytes());

		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&id=");
			sBuf.append(DesEncryptor.encrypt(id, DesEncryptor.KEY));

			String url = ServerAddress.ROOT + "/pbc/promotion.do";

			response = http.postForm(url, sBuf.toString());
			String valueData = "100";
            if(null != response && response.length() > 0) {
        	    JSONObject jsonResult = (JSONObject) new JSONTokener(response).nextValue();
		        
		        String errCode = jsonResult.getString("errCode");
		        if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
		    	    String aheadUser = Long.toString(jsonResult.getLong("aheadNum"));
		    	    String totalNum = Long.toString(jsonResult.getLong("totalNum"));
		    	    float value_temp = Float.parseFloat(aheadUser);
		    	    float total_temp = Float.parseFloat(totalNum);
		    	    DecimalFormat fnum = new DecimalFormat("0.00");
		    	    valueData = fnum.format(value_temp * 100 / total_temp);
		        }
            }
			
	       return valueData;
	       } catch (Exception e) {
	           e.printStackTrace();
		    }

       return "100";
	}

	/**
	 * 把还款错误码转换成提示文字。
	 */
	public static String errorMessage(int errCode) {
		String msg = "未知错误，请记录错误码并联系客服。";
		switch(errCode){
			case 1051:
				msg = "还款请求不存在";
				break;
			case 1052:
				msg = "还款参数不能为空";
				break;
			case 1053:
				msg = "还款参数校验错误";
				break;
			case 1059:
				msg = "卡号非法";
				break;
			case 1061:
				msg = "卡号不存在";
				break;
			case 1070:
				msg = "您这张借记卡首次还款，还款金额不能超过1000元。";
				break;
			case 1071:
				msg = "单笔还款金额不能超过9000元。";
				break;
			case 1101:
				msg = "还款请求重复提交，请等待上一笔还款请求处理完毕再发起还款请求。";
				break;
			default:
				break;
		}
		return msg;
    }
	
	public static String last4Digits(String cno){
		if(null != cno){
		  return cno.substring(cno.length()-4);
		}else{
		  return "";
		}
	}

    /**
     * 查询预计到账时间，查询不到时返回 submit_time 本身。
	 */
    public static String estimateArrival(String bank_logo, String submit_time) {
		HttpHelper http = new HttpHelper();
		
		String method = "ts_estimate_accounted_time_v2";
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		String bl = Base64Util.encode(bank_logo.getBytes());
		String st = Base64Util.encode(submit_time.getBytes());
		
		String response = "";
		String time = submit_time;
		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			sBuf.append("&bank_logo=");
			sBuf.append(DesEncryptor.encrypt(bl, DesEncryptor.KEY));
			sBuf.append("&submit_time=");
			sBuf.append(DesEncryptor.encrypt(st, DesEncryptor.KEY));
			
			String url = ServerAddress.ROOT + "/pbc/tool.do";
			
			response = http.postForm(url, sBuf.toString());
            if(null != response && response.length() > 0) {
            	JSONObject jsonResult = (JSONObject) new JSONTokener(response).nextValue();
    	        
    	        String errCode = jsonResult.getString("errCode");
            	if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
                	String estimated = jsonResult.getString("time");
                	if(estimated.length() > 0){
                		time = estimated;
                	}else{
                		time = "预计 " + submit_time + " 到账！（仅供参考）";
                	}
                }
             }
		       
		 } catch (Exception e) {
			 e.printStackTrace();
	     }
		return time;
	}

	/**
	 * 刷新本地处理中的还款记录状态，并把更新结果上报。
	 */
	public static void reportHistory(Context context) {
        BillQuery billQuery = new BillQuery();
        DataManager.getInstance(context).load(billQuery);
        List<DetailRecord> billList = billQuery.getRecords();

        if (billList == null || billList.size() == 0)
        return;
        
        StringBuilder str = new StringBuilder();
        int count = 0;
        boolean changed = false;
        for (DetailRecord bill : billList) {
        	count ++;
            if (bill.getQuantity().equals("1")) {
            	String eid = bill.getUnit();
				String real_status = null;
            	int tempEid = Integer.parseInt(eid);
            	if(tempEid > 0){
            		str.append(""+tempEid);
            		str.append("__");
            		String response = queryPayStatusDetail(tempEid);
                	if(response.split("__").length >= 4){
                		String[] tempData = response.split("__");
                		if (tempData[0].equals("K")) {
                            real_status = "0";
                        } else if (tempData[0].equals("1")) {
                            real_status = "1";
                        } else {
                            real_status = "2";
                        }
                    	
                		bill.setQuantity(real_status);
                		bill.setRemark(tempData[1]);
                		bill.setPrice(tempData[3]);
                		
                		str.append(real_status);
                		str.append("__");
                		str.append(tempData[1]);
                		str.append("__");
                		str.append(tempData[3]);
                		str.append("^^");
                	}
            	}
            changed = true;
            }
        }
        
        if (changed){
        	billQuery.setRecords(billList);
        	DataManager.getInstance(context).update(billQuery);
        	//开始上报
            try {
            	String info = URLEncoder.encode(str.toString(), "UTF-8");
            	String reportPageUrl = ServerAddress.ROOT + "/origin/historySync.php?cmd=histSync&content=" + info;
            	TimedFetcher.fetchWithTimeout(reportPageUrl, 20);
            } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
        	
        }
    }

	/**
	 * 每四位插入一个空格；已含空白的卡号原样返回。
	 */
	public static String formatCardNo(String cardNo){
    	if(null == cardNo){
    		return null;
    	}else{
    		if(cardNo.matches("^(\\s|.*\\s+.*)$")){
    			return cardNo;
    		}else{
    		    int totalLength = cardNo.length();

    		    int index = 0;
    		    String tempTotal = "";
    		    while(index < totalLength) {
    		        int tempLength = 0;
    		        if (totalLength - index > 4) {
                        tempLength = 4;
                    } else {
                        tempLength = totalLength - index;
                    }
    		        if (index > 0) {
    		            tempTotal += " " + cardNo.substring(index, index + tempLength);
                    } else {
                        tempTotal += cardNo.substring(index, index + tempLength);
                    }
    		        index += tempLength;
    		    }
                return tempTotal;
    		}
    	}
	}
	
	/**
	 * 获取排行榜数据并加入 BaseActivity.rankList。
	 */
	public static void fetchRankList() {
		HttpHelper http = new HttpHelper();

		String method = "pms_get_rank_list_data";
		
		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());
		
		String response = "";
		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);
			
			String url = ServerAddress.ROOT + "/pbc/promotion.do";
			
			response = http.postForm(url, sBuf.toString());
            if(null != response && response.length() > 0) {
        	    JSONObject jsonResult = new JSONObject(response);
		        
		        String errCode = jsonResult.getString("errCode");
		        if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
		        	JSONArray jData = jsonResult.getJSONArray("bonus");
		        	for(int i = 0;i<jData.length();i++){
		        		JSONObject jsonData = jData.getJSONObject(i);
		        		String tempBonus = jsonData.getString("bonus");
		        		String tempId = jsonData.getString("id");
		        		String tempMobile = jsonData.getString("mobile");
		        		String tempName = jsonData.getString("name");
		        		
		        		BankInfoData bankData = new BankInfoData();
		        		bankData.setPhone(tempBonus);
		        		bankData.setEmail(tempId);
		        		bankData.setAddress(tempMobile);
		        		bankData.setName(tempName);
		        		
		        		BaseActivity.rankList.add(bankData);
		        	}
		        }
            }
	       } catch (Exception e) {
	           e.printStackTrace();
		    }
	}
	
	public static List getBankList(){
		List<SpinnerItem> list=new ArrayList<SpinnerItem>();
		for(int i=0;i<AmountDefaults.bankList.length;i++){
			String[] temp=AmountDefaults.bankList[i];
			SpinnerItem item=new SpinnerItem();
			item.setName(temp[1]);
			item.setCode(temp[0]);
			list.add(item);
		}
		return list;
	}

	public static List getBanksByType(String type){
		List<SpinnerItem> list=new ArrayList<SpinnerItem>();
		for(int i=0;i<AmountDefaults.bankListByType.length;i++){
			String[] temp=AmountDefaults.bankListByType[i];
			if(temp[2].equals(type)){
				SpinnerItem item=new SpinnerItem();
				item.setName(temp[1]);
				item.setCode(temp[0]);
				list.add(item);
			}
		}
		return list;
	}
	
	/**
	 * 查询人民币汇率，失败时返回 6.201。
	 */
	public static double fetchRmbRate() {
		HttpHelper http = new HttpHelper();

		String method = "ps_rmb_rate";

		String ua = Base64Util.encode("ANDROID".getBytes());
		String en = Base64Util.encode("EET".getBytes());

		String response = "";

		try {
			StringBuffer sBuf = new StringBuffer();
			sBuf.append("ua=");
			sBuf.append(ua);
			sBuf.append("&cmd=");
			sBuf.append(method);
			sBuf.append("&encrypt=");
			sBuf.append(en);

			String url = ServerAddress.ROOT + "/pbc/pay.do";

			response = http.postForm(url, sBuf.toString());
			String errCode = null;
			JSONObject json = (JSONObject) new JSONTokener(response).nextValue();
		    
			errCode = json.getString("errCode");
			
		    if(null != errCode && errCode.length() > 0 && errCode.equalsIgnoreCase("NA")){
		    	return json.getDouble("rate");
		    }

	       } catch (Exception e) {
	           e.printStackTrace();
		    }

		return 6.201;
    }

	/**
	 * 根据卡号识别银行和卡类型，无法识别时返回 null。
	 */
	public static CardHelper parseCardInfo(String cardNumber) {
		CardHelper helper = null;
        String info = lookupCardInfo(cardNumber);
        if (!info.equals("ERR")){
        	helper = new CardHelper();
        	String[] cardInfo = info.split("-");
        	helper.setBankName(cardInfo[0]);
        	helper.setCode(cardInfo[2]);
        	if(cardInfo[1].equals("0")){
        		helper.setCardType(KxeDbBase.CardType.CREDIT_CARD);
        	}else{
        		helper.setCardType(KxeDbBase.CardType.DEBIT_CARD);
        	}

        }
        return helper;
	}

	/**
	 * 按 BaseActivity.MAX_PAYMENT_RULE（"代码:金额;..."）返回单笔还款上限，
	 * 没有匹配项时使用 DEFAULT 项，默认 9000。
	 */
	public static long getMaxPayment(String bankCode) {
		String[] rules = BaseActivity.MAX_PAYMENT_RULE.split(";");
		long maxPayment = 9000L;
		for (int i = 0; i < rules.length; i++) {
			String[] rule = rules[i].split(":");
			if (rule[0].equalsIgnoreCase(bankCode)) {
				maxPayment = Long.parseLong(rule[1]);
				break;
			}
			if ("DEFAULT".equalsIgnoreCase(rule[0])) {
				maxPayment = Long.parseLong(rule[1]);
			}
		}
		return maxPayment;
	}
    
    public static boolean hasNonAscii(String str) {
        return str.getBytes().length !=str.length();
    }

	/**
	 * 先用本地卡 BIN 表（前 3~10 位）匹配，长度不符或查不到时再在线查询。
	 * 返回 "银行名-卡类型-na"（0 信用卡，1 借记卡），失败返回 "ERR"。
	 */
	public static String lookupCardInfo(String card_num) {
		String CARD_INFO_BEGINER = ";";
		String CARD_INFO_SPLITER = ",";
		String CARD_INFO_ENDER = ";";
		String Begin_Code = "";
		if (card_num == null || card_num.length() < 3)
			return "ERR";
		int s_car_len = Math.min(10, card_num.length());
		List<String> itemLinesList = new ArrayList<String>();
		int foundEntry = 0;
		while (s_car_len > 2) {
			String s_card = card_num.substring(0, s_car_len);			
			String patternString = CARD_INFO_BEGINER+ s_card+ CARD_INFO_SPLITER+ "[0-9]{1}" + CARD_INFO_SPLITER + "[\\u4e00-\\u9fa5]+"+ CARD_INFO_SPLITER+"[0-9]+"+CARD_INFO_ENDER;
			Pattern mPt = Pattern.compile(patternString);
			Matcher mc = mPt.matcher(AmountDefaults.cardInfoText);
			 while(mc.find()){ 
			  itemLinesList.add(mc.group());
			  foundEntry ++;
			 }
			 s_car_len--;
		}
		
		if (foundEntry > 0) {
            int i = 0;
            for (String line : itemLinesList) {
                i++;  
                String[] b = line.replaceAll(CARD_INFO_BEGINER, "").split(CARD_INFO_SPLITER);
                Begin_Code = b[2];
                String ctype = b[1];
                if (Integer.parseInt(b[3]) == card_num.length()) {
                    return Begin_Code + "-" + ctype + "-na";
                }
            }
            if(i == itemLinesList.size()){
                return queryCardInfoOnline(card_num);
            }else{
            	return queryCardInfoOnline(card_num);
            }
        }

		return queryCardInfoOnline(card_num);
	}

	public static String queryCardInfoOnline(String card_number) {
		HttpHelper http = new HttpHelper();
		String requestContent = "appkey=YOUR_APP_KEY&appsecret=YOUR_APP_SECRET&cno="+ card_number;        
		String result = http.postForm(ServerAddress.ROOT + "/open/bcc.php",requestContent);
		Log.e("PaymentService", "getCardInfoOnline -> request = cno=" + card_number);
		Log.e("PaymentService", "getCardInfoOnline -> result = " + result);
		JSONTokener jt = new JSONTokener(result);
		try {
		  JSONObject jo = (JSONObject) jt.nextValue();
		  jo.getString("bank");
		  String bank_name = jo.getString("bank_name");
		  String card_type = jo.getString("card_type");
		  String errcode = jo.getString("status");
		  
		  if (errcode.equalsIgnoreCase("ok")){
			  if(card_type.equalsIgnoreCase("DC")||card_type.equalsIgnoreCase("SDC")){
				  return bank_name + "-1-na";
			  }else if(card_type.equalsIgnoreCase("CC")||card_type.equalsIgnoreCase("SCC")){
				  return bank_name + "-0-na";
			  }
		  }
		} catch (JSONException e) {
		  e.printStackTrace();
		}
		return "ERR";
   }
}
