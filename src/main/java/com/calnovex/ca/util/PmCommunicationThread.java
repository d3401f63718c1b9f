/*
 * Runs one background job chosen by its type string and reports the outcome to one of
 * BaseActivity's static handlers. The reply is a Message whose arg1 tells the receiver which
 * result it is. Jobs that need payment data run only when pmData is non-null; with no pmData only
 * the second group is reachable (delays, message checks and ANALYSIS). Several jobs read the
 * shared BaseActivity.pmData or klData instead of the passed object, and some write back into the
 * passed pmData, so the caller's object changes.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.KlCommon;
import com.calnovex.ca.activity.PmCommon;
import com.calnovex.ca.activity.PmPayStatusActivity;
import com.calnovex.model.ItemStatus;

import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PmCommunicationThread implements Runnable{	
	/**
	 * Selects the branch in run; an unrecognised or null type does nothing and sends no message.
	 */
	String type;
	PmCommon.PAYDATA pmData;
	/**
	 * Read only by PIS, PIS1, HTCP1_BEFORE, GSTATUS_HISTORY and HTCP_CHECKOLD; it is null unless
	 * the four-argument constructor was used.
	 */
	Context context;
	/**
	 * Set only by the (type, userbank) constructor and read only by ANALYSIS.
	 */
	List<MailContent> userbank;
	
	public PmCommunicationThread(String type){
		this.type=type;
	}
	
	/**
	 * Leaves pmData null, which is what routes ANALYSIS into the second branch group of run.
	 */
	public PmCommunicationThread(String type,List<MailContent> userbank){
		this.type=type;
		this.userbank=userbank;
	}
	
	public PmCommunicationThread(String type,PmCommon.PAYDATA pmData){
		this.type=type;
		this.pmData=pmData;
	}
	
	public PmCommunicationThread(String type,PmCommon.PAYDATA pmData,Context c){
		this.type = type;
		this.pmData = pmData;
		this.context = c;
	}
	
	@Override
	public void run() {
		// The first group needs pmData; any type in it is ignored when pmData is null, even types
		// that read only BaseActivity's static data.
		if(type!=null&&pmData!=null){			
			// When errCode is NA, errType is parsed to an Integer and sent with arg1 501. Any
			// other errCode sends arg1 503 with errDesc, errTitle and errPositiveBtn joined by
			// underscores, e.g. "Busy_Notice_OK".
			if(type.equals("HUKP")){				
				String ret=PmCommon.hasUsedKxePay(pmData.id,pmData.name,pmData.mb);
				Message m = BaseActivity.pm_ui_h.obtainMessage();
				try {
					JSONObject jObj=(JSONObject) (new JSONTokener(ret)).nextValue();
					String errCode=jObj.getString("errCode");					
					if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA")){						
						String result=jObj.getString("errType");
						m.arg1 = 501;
						m.obj=Integer.parseInt(result);
					}else{
						String message=jObj.getString("errDesc");
						String errTitle=jObj.getString("errTitle");
						String errPositiveBtn=jObj.getString("errPositiveBtn");
						m.arg1 = 503;
						m.obj=message+"_"+errTitle+"_"+errPositiveBtn;						
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				// Sent even after a JSONException; arg1 and obj then keep the cleared values
				// obtainMessage gave.
				BaseActivity.pm_ui_h.sendMessage(m);
			}
			else if(type.equals("HUKPINPUTINVITECODE")){
				// The raw reply string goes to the handler unparsed, with arg1 502.
				String ret = PmCommon.pmICUseCode(pmData.invite_code);
				
					Message m = BaseActivity.pm_ui_h.obtainMessage();
					m.arg1 = 502;
					m.obj=ret;
					BaseActivity.pm_ui_h.sendMessage(m);
				
			}
			else if(type.equals("HUKPOLD")){				
				String ret=PmCommon.hasUsedKxePay(pmData.id,pmData.name,pmData.mb);
				Message m = BaseActivity.pm_uiold_h.obtainMessage();
				try {
					JSONObject jObj=(JSONObject) (new JSONTokener(ret)).nextValue();
					String errCode=jObj.getString("errCode");					
					if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA")){						
						String result=jObj.getString("errType");
						m.arg1 = 501;
						m.obj=Integer.parseInt(result);
					}else{
						String message=jObj.getString("errDesc");
						String errTitle=jObj.getString("errTitle");
						String errPositiveBtn=jObj.getString("errPositiveBtn");
						m.arg1 = 503;
						m.obj=message+"_"+errTitle+"_"+errPositiveBtn;						
					}
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
				BaseActivity.pm_uiold_h.sendMessage(m);
			}else if(type.equals("CCC")){
				String ret=KlCommon.chkConfirmCode(pmData.id,pmData.v_code);

				Message m = BaseActivity.pm_uic_h.obtainMessage();
				m.arg1 = 601;
				m.obj=ret;
				BaseActivity.pm_uic_h.sendMessage(m);
			}
			else if(type.equals("HTCP")){
				// The Boolean result is boxed into obj with arg1 210; this tests c_no, whereas
				// HTCP1 and CCCPR test d_no.
				boolean ret = PmCommon.hasThisCardPayed(pmData.id,pmData.c_no);
				
					Message m = BaseActivity.pm_pt_h.obtainMessage();
					m.arg1 = 210;
					m.obj=ret;
					BaseActivity.pm_pt_h.sendMessage(m);
			}
			else if(type.equals("CCCPR")){				
				// Writes first_pay into the caller's pmData before the code check, so the receiver
				// of arg1 401 can read it from the shared object.
				if(!PmCommon.hasThisCardPayed(pmData.id, pmData.d_no))
					pmData.first_pay=true;
				else
					pmData.first_pay=false;
				
				String ret1=KlCommon.chkConfirmCode(pmData.id,pmData.v_code);
					
					Message m = BaseActivity.pm_pcc_h.obtainMessage();
					m.arg1 = 401;
					m.obj=ret1;
					BaseActivity.pm_pcc_h.sendMessage(m);			
			}
			else if(type.equals("PRNV")){
				// Obtained before the try so the catch can still fill and send it.
				Message m = BaseActivity.pm_pc_h.obtainMessage();
				
				UUID.randomUUID().toString().replaceAll("-", "");
				
				// card locations are only sent when they contain Chinese characters
				Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
		        // Any one character in the range U+4E00 to U+9FA5 is enough to keep the whole
		        // string unchanged, non-Chinese parts included.
		        Matcher matc = pattern.matcher(pmData.c_loc);

		        boolean hasChs = false;

		        while(matc.find()){
		         	hasChs = true;
		        }
		        
		        if(!hasChs)pmData.c_loc="";
		        
		        matc = pattern.matcher(pmData.d_loc);

		        hasChs = false;

		        while(matc.find()){
		         	hasChs = true;
		        }	        
		        
		        if(!hasChs)pmData.d_loc="";
		        
		        // Strips spaces and writes the results back into pmData, e.g. "6222 0000" becomes
		        // "62220000".
		        pmData.c_no=pmData.c_no.replaceAll(" ", "");
		        pmData.d_no=pmData.d_no.replaceAll(" ", "");
		        pmData.id=pmData.id.replaceAll(" ", "");
		        pmData.mb=pmData.mb.replaceAll(" ", "");
		        
				HttpDownload hd = new HttpDownload();				
	            
				// ua and the encrypt flag are only Base64-encoded; every other field is
				// Base64-encoded here from its default-charset bytes and then passed through
				// Des.enCrypto with Des.pass_key in the body below.
				String ua = Base64.encode("ANDROID".getBytes());
	            String f = Base64.encode("EET".getBytes());
	            String id=Base64.encode(pmData.id.getBytes());
	            String name=Base64.encode(pmData.name.getBytes());
	            String mobile=Base64.encode(pmData.mb.getBytes());
	            String c_no=Base64.encode(pmData.c_no.getBytes());
	            String d_no=Base64.encode(pmData.d_no.getBytes());
	            String c_loc=Base64.encode(pmData.c_loc.getBytes());
	            String d_loc=Base64.encode(pmData.d_loc.getBytes());
	            // The amount is scaled by 100 before it becomes text, so an amt of 12 is sent as
	            // "1200", or "1200.0" if amt is floating point.
	            String amt=Base64.encode((pmData.amt*100+"").getBytes());
	            String imei=Base64.encode(pmData.imei.getBytes());
	            String fp=Base64.encode(pmData.fp.getBytes());
				String v_code=Base64.encode(pmData.v_code.getBytes());
	            
	            try {
	            	String s="ua="+ua+"&cmd="+"ps_pay_req"+"&encrypt="+f+"&id="+Des.enCrypto(id, Des.pass_key)+"&name="+Des.enCrypto(name, Des.pass_key)+"&mobile=" +
	       	            Des.enCrypto(mobile,Des.pass_key)+"&c_no="+Des.enCrypto(c_no, Des.pass_key)+"&d_no="+Des.enCrypto(d_no, Des.pass_key)+
	       	            "&c_loc="+Des.enCrypto(c_loc, Des.pass_key)+"&d_loc="+Des.enCrypto(d_loc, Des.pass_key)+"&amt="+Des.enCrypto(amt, Des.pass_key)+
	       	            "&imei="+Des.enCrypto(imei, Des.pass_key)+"&fp="+Des.enCrypto(fp, Des.pass_key)+"&v_code="+Des.enCrypto(v_code, Des.pass_key);
		            String ret = hd.downloadTextPost(ServerAddress.ROOT + "/pbc/pay.do", s);
		            
		            
		            JSONObject jObj=(JSONObject) (new JSONTokener(ret)).nextValue();
		            String errCode=jObj.getString("errCode");
		            	       
		            // On NA the eid is sent as a string with arg1 301. Otherwise arg1 is 302 with
		            // the whole reply. Any exception, whether network, parse or cast, also gives
		            // 302 but with a null obj, and that null is what marks a failed call.
		            if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA")){
		            	m.arg1 = 301;
		            	m.obj=jObj.getInt("eid")+"";	                
		            }else{
		            	m.arg1 = 302;
		            	m.obj=ret;
		            }	                		            
	            } catch (Exception e) {
	                e.printStackTrace();	                
	                m.arg1 = 302;
	                m.obj = null;
	            }	
	            
				BaseActivity.pm_pc_h.sendMessage(m);
			}
			else if(type.equals("PIS")){
				// arg1 602 is shared with UIC, which puts a Boolean in obj; here obj stays null.
				PmCommon.payInfoSync(context);
				
				Message m = BaseActivity.pm_uic_h.obtainMessage();
				m.arg1 = 602;
				BaseActivity.pm_uic_h.sendMessage(m);
			}
			else if(type.equals("PIS1")){
				PmCommon.payInfoSync(context);
				
				Message m = BaseActivity.pm_ps_h.obtainMessage();
				m.arg1 = 801;
				BaseActivity.pm_ps_h.sendMessage(m);
			}
			else if(type.equals("UIC")){
				// Same check as HTCP, but the Boolean goes to pm_uic_h with arg1 602.
				boolean ret = PmCommon.hasThisCardPayed(pmData.id,pmData.c_no);
				
				Message m = BaseActivity.pm_uic_h.obtainMessage();
				m.arg1 = 602;
				m.obj=ret;
				BaseActivity.pm_uic_h.sendMessage(m);
			}
			else if(type.equals("HTCP1")){
				boolean ret = PmCommon.hasThisCardPayed(pmData.id,pmData.d_no);
				
				Message m = BaseActivity.pm_uic_h.obtainMessage();
				m.arg1 = 603;
				m.obj=ret;
				BaseActivity.pm_uic_h.sendMessage(m);
			}
			else if(type.equals("HTCP1_BEFORE")){
				// Only a return of 0 triggers both syncs and the HAS_PAYED flag. The int is boxed
				// into obj with arg1 604 whatever its value.
				int ret=PmCommon.hasUsedKxePay_(pmData.id,pmData.name,pmData.mb);
				if(ret==0){
					PmCommon.payInfoSync(context);
					PmCommon.historySync(context);
					BaseActivity.u.setUserConf(context, "HAS_PAYED", "true");
				}
				
				Message m = BaseActivity.pm_uic_h.obtainMessage();
				m.arg1 = 604;
				m.obj = ret;
				BaseActivity.pm_uic_h.sendMessage(m);
			}
			else if(type.equals("GSTATUS")){
				// Stays "" when eid is not positive, so the handler still gets arg1 802 but with
				// an empty string.
				String ret="";
					if(pmData.eid>0){
						ret = PmCommon.payStatusReqV2(pmData.eid);
					}
					
					try {
						// The pause happens even when no request was made.
						Thread.sleep(800);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					Message m = BaseActivity.getCurrentPmHandler().obtainMessage();
					m.arg1 = 802;
					m.obj = ret;
					BaseActivity.getCurrentPmHandler().sendMessage(m);
			}else if(type.equals("GSTATUS_AUTO")){
				// Holds the last status reply, so a poll skipped for a non-positive eid resends
				// the previous value.
				String ret="";
				long currentTime=System.currentTimeMillis();
				int count = 1;
				// poll the pay status at once, then every 15 seconds until the check is over
				do{
					// Leaving this way returns without clearing startCheckFlag; only the normal
					// exit after checkOver clears it.
					if(!PmPayStatusActivity.startCheckFlag)return;
					if((System.currentTimeMillis()-currentTime)>=15000||count==1){
						count++;
						currentTime=System.currentTimeMillis();
						
						if(pmData.eid>0){
							ret = PmCommon.payStatusReqV2(pmData.eid);
						}
						
						Message m = BaseActivity.pm_ps_h.obtainMessage();
						m.arg1 = 802;
						m.obj = ret;
						BaseActivity.pm_ps_h.sendMessage(m);
					}
				}while(!PmPayStatusActivity.checkOver);
				PmPayStatusActivity.startCheckFlag=false;
			}
			else if(type.equals("GSTATUS_HISTORY")){
				// Reads the shared BaseActivity.pmData rather than the passed one; the syncs are
				// skipped for an empty id, but arg1 803 is always sent.
				if(com.calnovex.ca.activity.BaseActivity.pmData.id!=null&&com.calnovex.ca.activity.BaseActivity.pmData.id.length()>0){
					PmCommon.payInfoSync(context);
					PmCommon.historySync(context);
				}
				
				Message m = BaseActivity.pm_ps_h.obtainMessage();
				m.arg1 = 803;
				BaseActivity.pm_ps_h.sendMessage(m);
			}	
			else if(type.equals("HTCP_CHECKOLD")){

					// Same condition as HTCP1_BEFORE, but HAS_PAYED is set before the syncs, and
					// arg1 7777 is sent with no obj whatever the result.
					if(PmCommon.hasUsedKxePay_(pmData.id, pmData.name,pmData.mb)==0)
					{
						BaseActivity.u.setUserConf(context, "HAS_PAYED", "true");
						
						PmCommon.payInfoSync(context);
						PmCommon.historySync(context);
					}
					
					Message m = BaseActivity.pm_pt_h.obtainMessage();
					m.arg1 = 7777;
					BaseActivity.pm_pt_h.sendMessage(m);
			}
			else if(type.equals("PAYCONFIR")){

					// PaymentService.submitPayment is the fuller form of PmCommon.payReq: it also sends the coupon
					String result = com.calnovex.ca.activity.PaymentService.submitPayment(pmData);
					
					// The result string from submitPayment is forwarded unparsed with arg1 431.
					Message m = BaseActivity.pm_pcc_h.obtainMessage();
					m.arg1 = 431;
					m.obj = result;
					BaseActivity.pm_pcc_h.sendMessage(m);
			}
			else if(type.equals("SMS_REQ_PCC")){
				// Uses BaseActivity.pmData's id and mobile, not the passed pmData, which only has
				// to be non-null to reach this branch.
				boolean result = KlCommon.sendSMSReq(com.calnovex.ca.activity.BaseActivity.pmData.id, com.calnovex.ca.activity.BaseActivity.pmData.mb, "PCC");
				
				Message m = BaseActivity.pm_pcc_h.obtainMessage();
				m.arg1 = 402;
				m.obj = result;
				BaseActivity.pm_pcc_h.sendMessage(m);
			}
			else if(type.equals("SMS_REQ_UIC")){
				boolean result = KlCommon.sendSMSReq(com.calnovex.ca.activity.BaseActivity.pmData.id, com.calnovex.ca.activity.BaseActivity.pmData.mb, "UIC");
				
				Message m = BaseActivity.pm_uic_h.obtainMessage();
				m.arg1 = 605;
				m.obj = result;
				BaseActivity.pm_uic_h.sendMessage(m);
			}
			else if(type.equals("COUPON_VERIFY")||type.equals("COUPON_VERIFY_PAY_CONFIRM_CHK")){
				// the coupon check: usable with its reward (yuan), refused with the reason, null when unreachable
				ItemStatus status=null;
				// Builds the request the same way as PRNV, with only id and code as encrypted
				// fields.
				HttpDownload hd = new HttpDownload();
				String ua = Base64.encode("ANDROID".getBytes());
				String f = Base64.encode("EET".getBytes());
				String id=Base64.encode(pmData.id.getBytes());
				String code=Base64.encode(pmData.couponCode.getBytes());
				try {
					String s="ua="+ua+"&cmd="+"pms_verify_coupon"+"&encrypt="+f+"&id="+Des.enCrypto(id, Des.pass_key)+"&code="+Des.enCrypto(code, Des.pass_key);
					String ret = hd.downloadTextPost(ServerAddress.ROOT + "/kxepbc/promotion.do", s);
					JSONObject jObj=(JSONObject) (new JSONTokener(ret)).nextValue();
					String errCode=jObj.getString("errCode");
					if(errCode!=null&&errCode.length()>0&&errCode.equalsIgnoreCase("NA")){
						status=new ItemStatus(true,jObj.getInt("amount"),"");
					}else{
						status=new ItemStatus(false,0,jObj.getString("errDesc"));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// COUPON_VERIFY answers pm_pt_h and the PAY_CONFIRM_CHK variant answers pm_pcc_h,
				// both with arg1 40960.
				Handler h=type.equals("COUPON_VERIFY")?BaseActivity.pm_pt_h:BaseActivity.pm_pcc_h;
				Message m = h.obtainMessage();
				m.arg1 = 40960;
				m.obj = status;
				h.sendMessage(m);
			}
			else if(type.equals("SMS_REQ_LOAN_UIC")){
				// Takes id and mobile from BaseActivity.klData, although this branch is still
				// gated on the passed pmData being non-null.
				boolean result = KlCommon.sendSMSReq(com.calnovex.ca.activity.BaseActivity.klData.id, com.calnovex.ca.activity.BaseActivity.klData.mb, "LOAN_UIC");
				
				Message m = BaseActivity.kl_verify_infoold_h.obtainMessage();				
				m.arg1 = 706;
				m.obj = result;
				BaseActivity.kl_verify_infoold_h.sendMessage(m);
			}	
		}else if(type!=null){		
			// Each DELAY type sleeps a fixed time and then posts a bare arg1 to main_h: DELAY1
			// waits 2500 ms and sends 3, DELAY2 waits 2000 ms and sends 2, DELAY3 waits 2000 ms
			// and sends 4. An interrupt only prints the trace, and the message is still posted.
			if(type.equals("DELAY1")){
				
				try {
					Thread.sleep(2500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				Message m = BaseActivity.main_h.obtainMessage();
				m.arg1 = 3;
				BaseActivity.main_h.sendMessage(m);
			}else if(type.equals("DELAY2")){
				
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				Message m = BaseActivity.main_h.obtainMessage();
				m.arg1 = 2;
				BaseActivity.main_h.sendMessage(m);
			}else if(type.equals("DELAY3")){
				
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				Message m = BaseActivity.main_h.obtainMessage();
				m.arg1 = 4;
				BaseActivity.main_h.sendMessage(m);
			}else if(type.equals("CHK_MSG1")){
				
				// The version and version code go in the query, and 3 is passed as the timeout
				// argument. Nothing is posted for a null or empty reply, so the receiver sees arg1
				// 101 only with text.
				String s = HttpExecutorService.getHttpText(ServerAddress.ROOT + "/origin/hnm_msg.php"+"?v="+BaseActivity.SOFTWARE_VERSION+"&vc="+BaseActivity.SOFTWARE_VERSION_CODE, 3);
				if(s!=null&&s.length()>0){				
					Message m = BaseActivity.pm_idx_h.obtainMessage();
					m.arg1 = 101;
					m.obj = s;
					BaseActivity.pm_idx_h.sendMessage(m);
				}
			}
			else if(type.equals("CHK_MSG2")){
				
				// Same fetch as CHK_MSG1; the non-empty reply goes to pm_pt_h with arg1 211.
				String s = HttpExecutorService.getHttpText(ServerAddress.ROOT + "/origin/hnm_msg.php"+"?v="+BaseActivity.SOFTWARE_VERSION+"&vc="+BaseActivity.SOFTWARE_VERSION_CODE, 3);
				if(s!=null&&s.length()>0){				
					Message m = BaseActivity.pm_pt_h.obtainMessage();
					m.arg1 = 211;
					m.obj = s;
					BaseActivity.pm_pt_h.sendMessage(m);
				}
			}
			else if (type.equals("ANALYSIS")) {
					// userbank is passed as stored, which is null unless the (type, userbank)
					// constructor was used.
					String result=PmCommon.AnalysisBill(userbank);
					Message m = BaseActivity.sms_h.obtainMessage();
					m.arg1 = 234;
					m.obj = result;
					BaseActivity.sms_h.sendMessage(m);
			}
		}
	}

}
