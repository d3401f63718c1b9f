/*
 * A Runnable whose work is chosen by its type string. "JIEXI" queries q.do with DES-encrypted
 * fields and stores the reply as reg's last update. "BLJX" loads the user's bills and posts them
 * to BaseActivity.sms_h with arg1 888. "BLJX1" POSTs every entry of MainActivity.userbanks to p.do
 * and posts the response with arg1 22222. Any other type does nothing. The single-argument
 * constructor leaves reg and context unset, and BLJX1 is the only branch that reads neither of
 * them.
 */
package com.calnovex.ca.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.MainActivity;
import com.calnovex.ca.db.BillNumberGroup;

import java.util.HashMap;

public class BillAnalyticalThread implements Runnable{
	private String type;
	String paras="";
	ReceiveEmail reg;
	BillNumberGroup billNumberGroup;
	private Context context;
	MainActivity mian;
	MD5Text md5=new MD5Text();
	public static String parse_total="0";
	public static String parse_ok="0";
	public static String parse_error="0";
	public static String parse_rn="0";
	
	
	/**
	 * Target of the BLJX1 POST.
	 */
	static final String url1=ServerAddress.ROOT + "/billparse/p.do";
	public BillAnalyticalThread(Context con,String type,ReceiveEmail reg) {
		this.context=con;
		this.type=type;
		this.reg=reg;

	}
	public BillAnalyticalThread(String type) {
		this.type=type;
		


	}

	@Override
	public void run() {
		if(type.equals("JIEXI")){
			try {
				HttpDownload hd = new HttpDownload();
				String  paras="";
				paras=ServerAddress.ROOT + "/billparse/q.do?a="+
				Des.enCrypto("gts",Des.pass_key)+"&u="+Des.enCrypto(reg.getUsername(),Des.pass_key);
				
				String s=hd.downloadText(paras);
				// A reply is kept only when it is non-empty and not "no" in any letter case.
				if(s!=null&&s.length()>0){
					if(s!=null&&!s.equalsIgnoreCase("no")){
						reg.setLastupdate(s);
					}
				}
				}catch (Exception e) {
					e.printStackTrace();
				}
		}else{
			if(type.equals("BLJX")){
				// Looper.prepare throws if this thread already has a looper, so a given thread can
				// run this branch only once.
				Looper.prepare();
				billNumberGroup=GetUserBillThread.getBillAll(reg.getUsername(),reg.getLastupdate(),context);
				Message m=BaseActivity.sms_h.obtainMessage();
				m.arg1=888;
				m.obj=billNumberGroup;			
				BaseActivity.sms_h.sendMessage(m);
				final Looper looper = Looper.myLooper();
				// The quit runnable is queued before loop() starts, so loop() handles whatever is
				// already queued, then returns and lets the thread finish instead of blocking
				// forever.
				new Handler(looper).post(new Runnable() {
					@Override
					public void run() {
						looper.quit();
					}
				});
				Looper.loop();
			}else{
				if(type.equals("BLJX1")){
							String paras = "";
							// Each entry appends a newline, a marker, the encrypted bank and user
							// emails, the mail id and the date. Next comes an MD5 of those four
							// fields joined by "<>", then "&ua=" with the channel, user id,
							// Android release and version code. The zipped content follows.
							for(int f=0;f<MainActivity.userbanks.size();f++){
								MailContent mc=MainActivity.userbanks.get(f);
										// Because encryption and zipping sit in separate try
										// blocks, a failed encryption drops only this entry's
										// header, and its zipped content is still appended.
										try {
											String useremail = Des.enCrypto(mc.getUemail(), Des.pass_key);
											String bankemail = Des.enCrypto(mc.getBankemail(), Des.pass_key);
											paras = paras
													+ "\n thismetabankmail<>"
													+ bankemail + "<>" + useremail
													+ "<>" + mc.getMailid() + "<>"
													+ mc.getDate() + "<>"
													+ md5.MD5Encode(bankemail+ "<>" + useremail
													+ "<>" + mc.getMailid() + "<>"
													+ mc.getDate()) + "&ua="
													+ BaseActivity.CHANNELID + "<>"
													+ BaseActivity.USERID + "<>"
													+ Build.VERSION.RELEASE + "<>"
													+ UtilFinal.KXE_VERSIONCODE
													+ "\n";
										} catch (Exception e1) {
											e1.printStackTrace();
										}
										try {
											String banks = ZipUtil.zip(mc.getEcon().toString());
											paras = paras + banks;
										} catch (Exception e) { }
										
							}
							HttpDownload hd = new HttpDownload();
							String dd=hd.downloadTextPost(url1, paras);
							HashMap<String,String> re=new HashMap<String, String>();
							re.put("paras", paras);						
							Message m=BaseActivity.sms_h.obtainMessage();
							m.arg1=22222;
							m.obj=dd;
							BaseActivity.sms_h.sendMessage(m);
				}
			}
		}
	}
}
