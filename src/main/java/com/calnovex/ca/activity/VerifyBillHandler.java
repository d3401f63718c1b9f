package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.app.util.BankEmailInfo;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.DesEncryptor;
import com.calnovex.app.util.HttpHelper;
import com.calnovex.app.util.ItemList;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.app.util.StatusCounts;
import com.calnovex.app.util.ZipStringUtils;
import com.calnovex.ca.view.MessageDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyBillHandler extends Handler {
	final KlVerifyBill verifyBill;

	VerifyBillHandler(KlVerifyBill klVerifyBill, Looper main) {
		super(main);
		verifyBill = klVerifyBill;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg.arg1 != -1000) {// 内部消息处理
			if (msg.arg1 == -1001) {
				String message = "正在与服务器通讯...";
				if(!"".equals(msg.obj))
				{
					message = (String)msg.obj;
				}
				verifyBill.dialogView = new MessageDialog(verifyBill.context,R.style.Kxe_dialog, message);
				verifyBill.dialogView.setCanceledOnTouchOutside(false);
				verifyBill.dialogView.show();
			} else if (msg.arg1 == 1) {
				RelativeLayout view = (RelativeLayout) verifyBill.findViewById(R.id.rootViewbk);
				int visibility = view.getVisibility();
				
				if(DateStringUtils.isNotEmpty(KlVerifyBill.topage_url))
				{
					verifyBill.toPage(KlVerifyBill.topage_url, "", "");
				}
			} else if (msg.arg1 == 43) {
				// 全部扫描完成
				EmailCollection ec = verifyBill
						.getEmailsBySave();
				if (DateStringUtils.isNotEmpty(ec.getEmailList())) {

					KlVerifyBill.currend_handler = KlVerifyBill.sms_h;
					KlVerifyBill.isBankActivityRef = true;
					DateStringUtils.defaultListCache = ec.getEmailList();
					ReceiveEmail re = verifyBill.getNextRE();
					if (re != null) {
						verifyBill.startEmail(re);
					}

				}
			} else if (msg.arg1 == 52 || msg.arg1 == 53 || msg.arg1 == 54) {
				

			} else if (msg.arg1 == 9) {
				RelativeLayout view = (RelativeLayout) verifyBill.findViewById(R.id.rootViewbk);
				Animation ani = new TranslateAnimation(
						Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
						Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
				ani.setDuration(300);
				ani.setAnimationListener(new SlideOutListener(this));
				view.startAnimation(ani);
			} else if (msg.arg1 == 81) {// 某一个邮箱或某一步骤结束后操作
				verifyBill.busy = true;
				verifyBill.busyMessage = "请等待当前邮箱添加完成！";
				if (verifyBill.stepList != null && verifyBill.stepList.size() > 0
						&& !verifyBill.multiEmail) {
					verifyBill.stepList.clear();
				}
				verifyBill.actionType++;
				String[] step = new String[3];
				step[0] = "通过您的手机收取第" + verifyBill.actionType + "个邮箱的账单，请稍候。";
				step[1] = "";
				step[2] = "";
				verifyBill.stepList.add(step);
				
				verifyBill.nextIcon.setVisibility(View.VISIBLE);
				verifyBill.nextIcon.setBackgroundResource(R.drawable.loading_2);
				verifyBill.nextIcon.startAnimation(verifyBill.rotateAnim);
				verifyBill.updateStepList(81);
				
				verifyBill.nextText.setText("信用卡账单收取中");

				ReceiveEmail re = (ReceiveEmail) msg.obj;
				
				//检测邮箱添加成功事件
				StatService.onEvent(verifyBill, "eok",re.getLabel());
				
				if(!KlVerifyBill.isBankActivityRef)
				{
					KlVerifyBill.currend_handler = KlVerifyBill.kl_credit_verify_h;
				}
			} else if (msg.arg1 == 88||msg.arg1 == 517) {
				
			} else if (msg.arg1 == 71) {//短信承接成功，开始分析收取邮件
				verifyBill.updateStepList(71);
				ReceiveEmail re = (ReceiveEmail) msg.obj;
				
					if(!KlVerifyBill.isBankActivityRef){//非承接直接收取邮件动作
						if(re==null||!DateStringUtils.isNotEmpty(re.getLastUpdate()))
						{
							if(re!=null)
							{
								verifyBill.saveEmailTime(re);
							}
							Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
							en.arg1 = 0;
							EmailCollection ec = verifyBill.getEmailsBySave();
							
							BaseActivity.getCurrentMainHandler().sendMessage(en);
						}else
						{
							
								
								if (verifyBill.firstStartFlag == null
										|| (verifyBill.firstStartFlag != null && verifyBill.firstStartFlag
												.length() <= 0)
										|| verifyBill.firstStartFlag
												.equalsIgnoreCase("Y")) {
									re.setLastUpdate("");
								} else {
									BillNumberGroup billInf = BillUtil.loadBills(verifyBill.getApplicationContext());
									if (billInf == null
											|| !DateStringUtils.isNotEmpty(billInf
													.getNumbers())) {
										re.setLastUpdate("");
									}
								}

								BillNumberGroup billInf = BillUtil.fetchBills(
										re.getAccount(), re.getLastUpdate(),
										verifyBill.getApplicationContext());
								if (billInf == null) {
									verifyBill.saveEmailTime(re);
									Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
									en.arg1 = 0;
									BaseActivity.getCurrentMainHandler().sendMessage(en);

								} else {
									verifyBill.saveEmailTime(re);
									Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
									en.arg1 = 0;
									BaseActivity.getCurrentMainHandler().sendMessage(en);

								}


						}

					}else//承接直接收取邮件动作分析短信上送结果
					{
							if(DateStringUtils.isNotEmpty(re.getLastUpdate()))
							{
								BillNumberGroup billInf = BillUtil.fetchBills(
										re.getAccount(), re.getLastUpdate(),
										verifyBill.getApplicationContext());
								if(billInf==null)
								{
									verifyBill.saveEmailTime(re);
									Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
									en.arg1 = 0;
									BaseActivity.getCurrentMainHandler().sendMessage(en);
								}else
								{
									
									KlVerifyBill.payment = "" + billInf.getSequenceText();
									
									if (KlVerifyBill.payment.equalsIgnoreCase("0")
											|| KlVerifyBill.payment.length() <= 0) {
										verifyBill.saveEmailTime(re);
										Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
										en.arg1 = 0;
										BaseActivity.getCurrentMainHandler().sendMessage(en);

									} else {
										verifyBill.saveEmailTime(re);
										Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
										en.arg1 = 0;
										BaseActivity.getCurrentMainHandler().sendMessage(en);

									}
								}
							}else
							{
								verifyBill.saveEmailTime(re);
								String message = "没有需要解析的账单";
								verifyBill.setParseAbout4Loan(message);
								verifyBill.startCheckEmailThread();
							}
							
							if(KlVerifyBill.isBankActivityRef)
							{
								ReceiveEmail nowre = verifyBill.getNextRE();
								if (nowre != null) {
									verifyBill.startEmail(nowre);
								}
							}
					}
				
			} else if (msg.arg1 == 72) {// 短信承接进度通知

				 int pro = (int) ((10+(float)Math.round((Integer.valueOf((String) msg.obj)/Float.valueOf("100.0")*30)))*2.5f);

				String[] step = new String[3];
				step[0] = "1.过滤信用卡账单邮件";
				String b = "%";
				step[1] = ""+pro;
				step[2] = b;
				if (pro >= 100) {
					step[0] = "1.过滤信用卡账单邮件";
					step[2] = "ok";
					step[1] = "";
				}
				for (int i = 0; i < verifyBill.stepList.size(); i++) {
					String[] itemCurr = verifyBill.stepList.get(i);
					if (itemCurr[0]
							.contains("1.过滤信用卡账单邮件")) {
						verifyBill.stepList.remove(i);
					}
				}
				verifyBill.stepList.add(step);
				verifyBill.updateStepList(72);
			} else if (msg.arg1 == 74) {

			} else if (msg.arg1 == 73) {

				StatusCounts sc = (StatusCounts) msg.obj;
				int ipro = 0;
				if(sc.getStatuses()>0)
				{
					
					float interval = 40/sc.getStatuses();
					
					float begin = sc.getFriends()/Float.valueOf("100.0")*interval+40.0f;
							
					ipro = (int) (Math.round((sc.getFollowers()-1)*interval+begin)*1.5f);
					
				}

				String[] step = new String[3];
				step[0] = "2.收取信用卡账单邮件";
				String b = "%";
				step[1] = ""+ipro;
				step[2] = b;
				if (ipro >= 100) {
					step[0] = "2.收取信用卡账单邮件";
					step[2] = "ok";
					step[1] = "";
				}
				for (int i = 0; i < verifyBill.stepList.size(); i++) {
					String[] itemCurr = verifyBill.stepList.get(i);
					if (itemCurr[0]
							.equals("2.收取信用卡账单邮件")) {
						verifyBill.stepList.remove(i);
					}
				}
				verifyBill.stepList.add(step);
				verifyBill.updateStepList(73);
			} else if (msg.arg1 == 75) {
				verifyBill.updateStepList(75);
				ItemList data = (ItemList) msg.obj;
				List<BankEmailInfo> mail_group = data.getItems();

				// 获取收取邮件列表信息，发送解析任务，开始消息计时
				// 1.上送服务器
				// 2.启动消息计时
				if (DateStringUtils.isNotEmpty(mail_group)) {

					try {
						String ps = "";
						for (int i = 0; i < mail_group.size(); i++) {
							BankEmailInfo eInf = mail_group.get(i);
							
								String sender = DesEncryptor.encrypt(eInf.getSender(), DesEncryptor.KEY);

								String date = DesEncryptor.encrypt(eInf.getDate(), DesEncryptor.KEY);

								ps += "\n thismetabankmail<>" + date + "<>"
										+ sender + "<>" + eInf.getTitle() + "<>"
										+ eInf.getBody() + "<>"
										+ verifyBill.utils.md5(date+"<>"+sender+"<>"+eInf.getTitle()+"<>"+eInf.getBody()) + "\n";
							
								try
								{
									ps += ZipStringUtils.compress(eInf.getContent().toString());
								}catch(Exception c)
								{
								
								}

						}
						Map<String, String> m = new HashMap<String, String>();
						m.put("paras", ps);

						HttpHelper c = new HttpHelper();
						String ret = c.postForm(
								ServerAddress.ROOT + "/billparse/p.do", ps);
						if (ret != null) {
							if (ret.equalsIgnoreCase("ok")) {
								ReceiveEmail re = data.getHeader();

								verifyBill.helper = new BillCountdownTimer(
										verifyBill,
										120000,
										3500,re.getAccount(),re.getLastUpdate());

								verifyBill.saveEmailTime(re);
								verifyBill.helper.start();
							} else {
								// 收取邮件错误

								Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
								en.arg1 = -10;
								BaseActivity.getCurrentMainHandler().sendMessage(en);
							}
						} else {
							// 收取邮件错误
							Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
							en.arg1 = -10;
							BaseActivity.getCurrentMainHandler().sendMessage(en);
						}

					} catch (Exception e) {
						e.printStackTrace();
						// 收取邮件错误
						Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
						en.arg1 = -10;
						BaseActivity.getCurrentMainHandler().sendMessage(en);
					}

				}
			} else if (msg.arg1 == 0) {// 解析完成,返回结果

				System.out.println("0>>解析成功");
				if (verifyBill.actionType >= verifyBill.emailCount) {
					EmailCollection ec = verifyBill
							.getEmailsBySave();
					verifyBill.updateStepList(0);
					if(ec==null)
					{
						verifyBill.verifyLayout.setVisibility(android.view.View.VISIBLE);
						return;
					}
					
					if (verifyBill.helper != null) {
						verifyBill.helper.cancel();
					}

					verifyBill.refreshBankState();
					
					verifyBill.busy = false;

				}

			} else if (msg.arg1 == -10) {// 服务器解析完成，报错
				verifyBill.busy = false;
				List nums = new ArrayList();
				nums = BillUtil.loadBills(verifyBill.getApplicationContext())
						.getNumbers();
				if (nums != null && nums.size() > 0) {// 如果已经有数据，不再跳转新登录邮箱
					Message en = BaseActivity.getCurrentMainHandler().obtainMessage();
					en.arg1 = 71;
					BaseActivity.getCurrentMainHandler().sendMessage(en);
				} else {
					// 跳转到新登录邮箱
					Log.e("VerifyBill","当出现-10时邮箱解析失败，账单数据为空，这里从新登陆邮箱");
					verifyBill.verifyLayout.setVisibility(android.view.View.GONE);
					verifyBill.addButton.setVisibility(View.GONE);
					verifyBill.addTopView.setVisibility(View.GONE);
					verifyBill.addBottomView.setVisibility(View.GONE);
					verifyBill.headerText.setText("信用卡账单导入");
					BaseActivity.canToPage = true;
					verifyBill.callManaEmail(1);
				}
			} else if (msg.arg1 == 6) {
				// 显示提示消息

				if (verifyBill.findViewById(R.id.notification) != null) {
					String s = (String) msg.obj;
					TextView notification = (TextView) verifyBill.findViewById(R.id.notification);
					notification.setText(s);
					if (s.length() > 10) {
						notification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
					} else {
						notification.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
					}
					// 计算提示信息位置
					notification.setWidth((int) (verifyBill.getX() * 0.9));// 长度为屏幕的90%
					ViewGroup.MarginLayoutParams marginLayoutParams = (android.view.ViewGroup.MarginLayoutParams) notification
							.getLayoutParams();
					int topMargin = (int) (verifyBill.getY() * 0.01);
					marginLayoutParams.topMargin = topMargin;// y坐标为屏幕的1%

					// 显示并移动
					notification.setVisibility(View.VISIBLE);
					
					TranslateAnimation slide = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, -1.0f,
							Animation.RELATIVE_TO_SELF, 0.0f);
					slide.setDuration(500);
					slide.setAnimationListener(new NotificationHideListener(verifyBill));
					notification.startAnimation(slide);
				}
			} else if (msg.arg1 == 966) {
				if (verifyBill.findViewById(R.id.notification) != null) {
					TextView notification = (TextView) verifyBill.findViewById(R.id.notification);
					Animation	slide = new TranslateAnimation(
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f,
							Animation.RELATIVE_TO_SELF, 0.0f);
					slide.setDuration(2500);
					slide.setAnimationListener(new NotificationFadeListener(verifyBill));
					notification.startAnimation(slide);
				}
			} else if (msg.arg1 == 82) {

				AlertDialog dialog =new AlertDialog.Builder(verifyBill)
						.setIcon(R.drawable.icon).setTitle("账单助手提示")
						.setMessage("信用卡账单收取出错！")
						.setPositiveButton("确定", new ErrorDialogListener(this))
						.show();

			} else if (msg.arg1 == 83) {
				EmailCollection ec = verifyBill
						.getEmailsBySave();
				KlVerifyBill.currend_handler = KlVerifyBill.sms_h;
				KlVerifyBill.isBankActivityRef = true;
				DateStringUtils.defaultListCache = ec.getEmailList();
				ReceiveEmail re = verifyBill.getNextRE();
				if (re != null) {
					verifyBill.startEmail(re);
				}
			}else if(msg.arg1 == 787)
			{
				LinearLayout list = (LinearLayout) verifyBill.findViewById(R.id.ll_info_list);
			}else if(msg.arg1 == 797)
			{
				LinearLayout list = (LinearLayout) verifyBill
						.findViewById(R.id.ll_info_list);
			}else if(msg.arg1 == -999)
			{
			}else if(msg.arg1 == 77)
			{//刷新状态内容
				verifyBill.billAdapter.notifyDataSetChanged();
			}else if(msg.arg1 == 1001)
			{//验证一张卡
				Intent intent = new Intent(verifyBill,KlEveVerifyCreditCard.class);
		    	intent.putExtra("CardNumber", (String) msg.obj);
		    	intent.putExtra("CardTial",KlVerify.billList.get(KlVerifyBill.selectedIndex).getCategory());
		    	verifyBill.startActivityForResult(intent, 300);
		    	verifyBill.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
			}
			else if(msg.arg1 == 90)
			{//验卡状态未获取到的处理
					
					if(KlVerifyBill.bankCards!=null&&KlVerifyBill.bankCards.size()>0)
					{
						KlVerifyBill.emailMode = false;
						KlVerifyBill.cardMode = false;
						KlVerifyBill.billMode = true;
						KlVerifyBill.doneMode = false;
						
					}else
					{
						KlVerifyBill.emailMode = false;
						KlVerifyBill.cardMode = true;
						KlVerifyBill.billMode = false;
						KlVerifyBill.doneMode = false;
					}
					verifyBill.busy = false;
					verifyBill.billAdapter.notifyDataSetChanged();
					
					verifyBill.nextIcon.clearAnimation();
					verifyBill.nextIcon.setVisibility(View.GONE);
					
					verifyBill.nextText.setText("确定");
					
					AlertDialog dialog =new AlertDialog.Builder(verifyBill)
							.setIcon(R.drawable.icon).setTitle("账单助手提示")
							.setMessage("查询不到验卡状态!")
							.setPositiveButton("确定", new CardNotFoundListener(this))
							.show();
			}
			else if(msg.arg1 == 99)
			{//信用卡验卡状态更新
					String ss = (String)msg.obj;
					if(ss.equalsIgnoreCase("PAYPROCESSING"))
					{
						verifyBill.billAdapter.setHighlightAnimation(KlVerifyBill.selectedIndex,verifyBill.rotateAnim,1);
						verifyBill.billAdapter.notifyDataSetChanged();
						verifyBill.nextIcon.setVisibility(View.VISIBLE);
						verifyBill.nextIcon.setBackgroundResource(R.drawable.loading_2);
						verifyBill.nextIcon.startAnimation(verifyBill.rotateAnim);
					}else if(ss.equalsIgnoreCase("PAYFAIL"))
					{
						if(KlVerifyBill.bankCards!=null&&KlVerifyBill.bankCards.size()>0)
						{
							KlVerifyBill.emailMode = false;
							KlVerifyBill.cardMode = false;
							KlVerifyBill.billMode = true;
							KlVerifyBill.doneMode = false;
							
						}else
						{
							KlVerifyBill.emailMode = false;
							KlVerifyBill.cardMode = true;
							KlVerifyBill.billMode = false;
							KlVerifyBill.doneMode = false;
						}
						verifyBill.busy = false;
						verifyBill.billAdapter.setHighlightAnimation(KlVerifyBill.selectedIndex,verifyBill.rotateAnim,2);
						verifyBill.billAdapter.notifyDataSetChanged();
						
						verifyBill.nextIcon.clearAnimation();
						verifyBill.nextIcon.setVisibility(View.GONE);
						
						verifyBill.nextText.setText("确定");
						verifyBill.stepList.clear();
						String[] step = new String[3];
						step[0] = "信用卡验证失败，请重新选择卡验证";
						step[1] = "";
						step[2] = "";
						verifyBill.stepList.add(step);
						verifyBill.resizeList(1);
						
						verifyBill.nextText.setText("确定");
					}else if(ss.equalsIgnoreCase("PAYSUCCESS"))
					{
						if(KlVerifyBill.bankCards!=null&&KlVerifyBill.bankCards.size()>0)
						{
							KlVerifyBill.emailMode = false;
							KlVerifyBill.cardMode = false;
							KlVerifyBill.billMode = true;
							KlVerifyBill.doneMode = false;
							
						}else
						{
							KlVerifyBill.emailMode = false;
							KlVerifyBill.cardMode = true;
							KlVerifyBill.billMode = false;
							KlVerifyBill.doneMode = false;
						}
						verifyBill.busy = false;
						verifyBill.billAdapter.setHighlightAnimation(KlVerifyBill.selectedIndex,verifyBill.rotateAnim,3);
						verifyBill.billAdapter.notifyDataSetChanged();
						
						verifyBill.nextIcon.clearAnimation();
						verifyBill.nextIcon.setVisibility(View.GONE);
						
						verifyBill.nextText.setText("确定");
						
						KlVerifyBill.verifyNumber = "";
						
						if (verifyBill.stepList != null && verifyBill.stepList.size() > 0) {
							verifyBill.stepList.clear();
						}
						
						if (KlVerifyBill.bankCards != null && KlVerifyBill.bankCards.size() > 0) {
							String[] step = new String[3];
							step[0] = "您有"+KlVerifyBill.bankCards.size()+"张信用卡卡号已通过实名归属验证，您可以继续补全其他信用卡号进行验证，多张信用卡验证有助于通过信用审核。\n点击“确定”开始信用卡消费记录验证";
							step[1] = "";
							step[2] = "";
							verifyBill.stepList.add(step);
							verifyBill.resizeList(3);
						}

						Message en = BaseActivity.kl_credit_verify_h.obtainMessage();
						en.arg1 = 77;
						BaseActivity.kl_credit_verify_h.sendMessage(en);
						
						verifyBill.nextText.setText("确定");
					}
			}else if(msg.arg1 == 98)
			{
				String data = (String)msg.obj;
				JSONObject json_responce;
				try {
					if(data!=null&&data.length()>0)
					{
						json_responce = new JSONObject(data);
						
						String errDesc = json_responce.getString("errDesc");
						String errTitle = json_responce.getString("errTitle");
						String errPositiveBtn = json_responce.getString("errPositiveBtn");
						
						String error = "错误码：-0001\n错误描述：验证失败。\n如有疑问，请记录错误信息，致电账单助手【4000000000】或加官方QQ群【100000000】";
						if(errDesc!=null&&errDesc.length()>0)
						{
							error = errDesc;
						}
						
						new AlertDialog.Builder(verifyBill)
						.setTitle(errTitle)
						.setMessage(error)
						.setIcon(R.drawable.icon)
						.setPositiveButton(errPositiveBtn,
						new ErrorPositiveListener(this)).show();
						
						
					}else
					{
						verifyBill.dialogBuilder.setMessage("错误码：-0001\n错误描述：验证失败。\n如有疑问，请记录错误信息，致电账单助手【4000000000】或加官方QQ群【100000000】").show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else if(msg.arg1 == 55555)
			{
				verifyBill.finish();
			}
		}
		switch (msg.arg1) {
		case 100:
		{//信用卡验证通过
			KlVerifyBill.emailMode = false;
			KlVerifyBill.cardMode = false;
			KlVerifyBill.billMode = false;
			KlVerifyBill.doneMode = true;
			verifyBill.busy = false;
			
			String calc = (String)msg.obj;
			
			
			if (verifyBill.stepList != null && verifyBill.stepList.size() > 0) {
				verifyBill.stepList.clear();
			}
			if (KlVerifyBill.bankCards != null && KlVerifyBill.bankCards.size() > 0) {
				String[] step = new String[3];
				step[0] = "一共收到"+KlVerifyBill.bankCards.size()+"张您已完成卡号归属认证信用卡的1张账单";
				step[1] = "";
				step[2] = "";
				verifyBill.stepList.add(step);
				verifyBill.resizeList(1);
			}
			
			if(calc!=null&&calc.length()>0&&!calc.equalsIgnoreCase("err"))
			{
				
				String[] items = calc.split("<>");
				if(items.length>=6)
				{
					String[] step1 = new String[3];
					step1[0] = "1.月均消费:" + items[0];
					step1[1] = "";
					step1[2] = "ok";
					String[] step2= new String[3];
					step2[0] = "2.信用卡张数:" + items[1];
					step2[1] = "";
					step2[2] = "ok";
					String[] step3= new String[3];
					step3[0] = "3.信用额度共计:" + items[2];
					step3[1] = "";
					step3[2] = "ok";
					String[] step4 = new String[3];
					step4[0] = "4.消费交易次数:" + items[3];
					step4[1] = "";
					step4[2] = "ok";
					String[] step5= new String[3];
					step5[0] = "5.单笔最大消费:" + items[4];
					step5[1] = "";
					step5[2] = "ok";
					String[] step6 = new String[3];
					step6[0] = "6.上期还款金额完成度:" + items[5];
					step6[1] = "";
					step6[2] = "ok";
					verifyBill.stepList.add(step1);
					verifyBill.stepList.add(step2);
					verifyBill.stepList.add(step3);
					verifyBill.stepList.add(step4);
					verifyBill.stepList.add(step5);
					verifyBill.stepList.add(step6);
					
					verifyBill.resizeList(1);
				}
			}
			
			String[] step = new String[3];
			step[0] = "单击”返回“进行下一步验证";
			step[1] = "";
			step[2] = "";
			verifyBill.stepList.add(step);
			verifyBill.resizeList(1);

			verifyBill.nextIcon.clearAnimation();
			verifyBill.nextIcon.setVisibility(View.GONE);
			
			verifyBill.nextText.setText("返回");
			verifyBill.billAdapter.setAnimationMode(2,verifyBill.rotateAnim);
			verifyBill.billAdapter.notifyDataSetChanged();
			
			
			KlVerify.verifyState3 = 1;
			Message en = BaseActivity.kl_credit_verify2_h.obtainMessage();
			en.arg1 = 3;
			KlVerify.verifyState4 = 4;
			en.arg2 = 4;
			BaseActivity.kl_credit_verify2_h.sendMessage(en);
			
			
			
		}
			break;
			case 104:
			{
				KlVerifyBill.emailMode = true;
				KlVerifyBill.cardMode = false;
				KlVerifyBill.billMode = false;
				KlVerifyBill.doneMode = false;
				verifyBill.busy = false;
				
					verifyBill.nextText.setText("返回");
					verifyBill.billAdapter.setAnimationMode(2,verifyBill.rotateAnim);
					verifyBill.billAdapter.notifyDataSetChanged();
					KlVerify.verifyState3 = 1;
					Message en = BaseActivity.kl_credit_verify2_h.obtainMessage();
					en.arg1 = 3;
					KlVerify.verifyState4 = 4;
					en.arg2 = 4;
					BaseActivity.kl_credit_verify2_h.sendMessage(en);
				
			}
			break;
		case 101: {
			KlVerifyBill.emailMode = true;
			KlVerifyBill.cardMode = false;
			KlVerifyBill.billMode = false;
			KlVerifyBill.doneMode = false;
			verifyBill.busy = false;
			
			verifyBill.nextIcon.clearAnimation();
			verifyBill.nextIcon.setVisibility(View.GONE);
			
			
			KlVerify.verifyState3 = 2;
			Message en = BaseActivity.kl_credit_verify2_h.obtainMessage();
			en.arg1 = 3;
			BaseActivity.kl_credit_verify2_h.sendMessage(en);
			verifyBill.billAdapter.setAnimationMode(3,verifyBill.rotateAnim);
			verifyBill.billAdapter.notifyDataSetChanged();
			
			String dataMsg = (String) msg.obj;
			new AlertDialog.Builder(verifyBill)
					.setIcon(android.R.drawable.ic_dialog_info)
							.setTitle("消息对话框")
							.setMessage(dataMsg)
							.setPositiveButton("确定",
									new InfoDialogListener(this))
									.show();

			break;
		}
		case 102:
			KlVerifyBill.emailMode = true;
			KlVerifyBill.cardMode = false;
			KlVerifyBill.billMode = false;
			KlVerifyBill.doneMode = false;
			verifyBill.busy = false;
			
			verifyBill.nextIcon.clearAnimation();
			verifyBill.nextIcon.setVisibility(View.GONE);
			verifyBill.nextText.setText("确定");
			
			verifyBill.billAdapter.setAnimationMode(3,verifyBill.rotateAnim);
			verifyBill.billAdapter.notifyDataSetChanged();
			if (verifyBill.stepList != null && verifyBill.stepList.size() > 0) {
				verifyBill.stepList.clear();
			}
			String errMsg = (String) msg.obj;
			if(errMsg!=null&&!errMsg.equals(""))
			{
				try {
					JSONObject json_responce = new JSONObject(errMsg);
					String errCode = json_responce.getString("errCode");
	
					if (!errCode.equalsIgnoreCase("NA")) {
						String errDesc = json_responce.getString("errDesc");
						String errTitle = json_responce.getString("errTitle");
						String errPositiveBtn = json_responce
								.getString("errPositiveBtn");
						new AlertDialog.Builder(verifyBill)
								.setTitle(errTitle)
								.setIcon(R.drawable.icon)
								.setMessage(errDesc)
								.setPositiveButton(
										errPositiveBtn,
										new ConnectErrorListener(this)).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else
			{
				verifyBill.dialogBuilder.setMessage("连接失败！").show();
			}
			break;
		}
	}
}
