package com.calnovex.ca.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.app.util.BillMailFetcher;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.ca.billing.BankCardInfoGroup;
import com.calnovex.ca.util.KlSdjKxeDebitInfo;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.MessageDialog;
import com.calnovex.ca.LnWeiboEntry;
import com.calnovex.ca.Debit;
import com.calnovex.ca.view.KlVerifyDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.LocationClient;

/**
 * Base of every screen: keeps the state that the screens share in statics, and runs the
 * lifecycle that they rely on: the layout of getThisLayout(), then setThisView(), then startBind().
 * It is also created with new by NewTitleBar, only to reach setScrollAlpha, so it is not abstract.
 */
public class BaseActivity extends Activity implements IBaseActivity {
	/** Screen width and height in pixels, read when a screen is created. */
	public static int Swidth;
	public static int Sheight;
	/** Screen width and height of this screen, returned by getX() and getY(). */
	public int x;
	public int y;
	/** The screen that was created or resumed last. */
	public static BaseActivity activity;
	/** Every screen that is alive, oldest first; the clearActivity* methods finish them. */
	static List<Activity> activityList = new ArrayList<Activity>();
	public static int sysVersion = Build.VERSION.SDK_INT;
	/** DES key of the card numbers that HistoryDao keeps in the local history table. */
	public static final String PUBKEY = "KXEPUBKY";
	/** 最近一次定位结果，由 BaiduLocationListener 写入。 */
	public static com.calnovex.app.util.LocationResult locEntity = new com.calnovex.app.util.LocationResult();

	// ---------------------------------------------------------------- 主 handler
	/**
	 * The main handler, made by the first screen of the run (the launcher). arg1 3: the boot is
	 * over (the boot animation's last stage, or PmCommunicationThread's DELAY1), go on to the
	 * home. arg1 1: the home has shown itself (BankInfoAnimationListener), so the boot screen
	 * finishes; the IS_MAIN_SUICIDE flag then stops the home from sending it again. The running
	 * screens' own handlers (getCurrentMainHandler) take the other codes (0, -10, 71, 909).
	 */
	public static Handler main_h;
	/** The screen that made main_h. */
	static Activity mainActivity;
	public static boolean IS_MAIN_SUICIDE = false;

	static class MainHandler extends Handler {
		MainHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.arg1 == 3) {
				toHome(activity != null ? activity : mainActivity);
			} else if (msg.arg1 == 1) {
				IS_MAIN_SUICIDE = true;
				if (mainActivity != null) {
					mainActivity.finish();
				}
			}
		}
	}

	/**
	 * Opens the home: the bill list, and over it the start password screen when the app lock is
	 * on (the password screen finishes itself on the right password and the home shows).
	 */
	static void toHome(Activity from) {
		if (from == null)
			return;
		// The home opens here, under the lock screen.
		from.startActivity(new Intent(from, BankInfoActivity.class));
		// The app lock is on while a start password is kept (NewMenuActivity's switch).
		String pwd = u.getUserConf(from, "PASS_WD_KEY");
		if (pwd != null && !pwd.equals("")) {
			Intent lock = new Intent(from, NewPasswdActivity.class);
			lock.putExtra("MODE", "0");
			from.startActivity(lock);
		}
	}

	// ---------------------------------------------------------------- 各界面的 handler
	/** The main handler of the running screen (BankInfoActivity, KlVerifyBill). */
	public static Handler currend_main_handler;
	public static Handler currend_bankmail_handler;
	public static Handler currend_handler;
	public static Handler current_pm_handler;
	public static Handler email_h;
	public static Handler email_other_h;
	public static Handler sms_h;
	public static Handler kl_career_h;
	public static Handler kl_contract_h;
	public static Handler kl_credit_info_h;
	public static Handler kl_credit_verify_h;
	public static Handler kl_credit_verify2_h;
	public static Handler kl_debitcard_h;
	public static Handler kl_interest_counter;
	public static Handler kl_login_h;
	public static Handler kl_loginagain_h;
	public static Handler kl_myscan_info_h;
	public static Handler kl_person_h;
	public static Handler kl_principle_h;
	public static Handler kl_record_h;
	public static Handler kl_sendinvite_h;
	public static Handler kl_success_h;
	public static Handler kl_verify_info_h;
	public static Handler kl_verify_infoold_h;
	public static Handler kl_verify_internet_h;
	public static Handler kl_verify_loc_h;
	public static Handler kl_verify_pass_h;
	public static Handler kl_video_h;
	public static Handler kl_weibo_h;
	public static Handler pm_his_h;
	public static Handler pm_idx_h;
	public static Handler pm_pc_h;
	public static Handler pm_pcc_h;
	public static Handler pm_ps_h;
	public static Handler pm_pt_h;
	public static Handler pm_ui_h;
	public static Handler pm_uic_h;
	public static Handler pm_uiold_h;

	public static Handler getCurrentMainHandler() {
		return currend_main_handler;
	}

	public static Handler getCurrentPmHandler() {
		return current_pm_handler;
	}

	/** 最近一次收取账单邮件的时间 (BillMailFetcher、ReceiveList 写入)。 */
	public static String lastUpdate = "";

	public static void setLastUpdate(String time) {
		lastUpdate = time;
	}

	public static Handler getEmailHandler() {
		return email_h;
	}

	public void setEmailHandler(Handler h) {
		email_h = h;
	}

	public void setEmailOtherHandler(Handler h) {
		email_other_h = h;
	}

	// ---------------------------------------------------------------- 收账单的邮箱
	/** 导入进度界面 (ManaEmailAnimation) 的 handler。 */
	public static Handler anim_h;
	/** 邮箱验证的 15 秒计时：添加邮箱页 (mc) 与其他邮箱页 (other_mc)。 */
	public static CountDownTimer mc;
	public static CountDownTimer other_mc;

	/** 已添加的收账单邮箱。 */
	public EmailCollection getEmailsBySave() {
		return (EmailCollection) DataManager.getInstance(this).load(new EmailCollection());
	}

	/** The mailbox that the last addEmail left out because the same one was already saved. */
	private ReceiveEmail notAddedEmail;

	/**
	 * 加一个收账单邮箱并保存：地址、密码、POP3 服务器、端口、SSL 端口（空串为不用 SSL）、最后收取时间。
	 * 同样的邮箱已保存时不再加，isaddEamil 对返回的邮箱为 true。
	 */
	public ReceiveEmail addEmail(String account, String password, String server, String port,
			String sslPort, String lastUpdate) {
		ReceiveEmail email = new ReceiveEmail(account, password, server, port, sslPort, lastUpdate);
		EmailCollection emails = getEmailsBySave();
		if (emails.addEmail(email)) {
			DataManager.getInstance(this).update(emails);
			notAddedEmail = null;
		} else {
			notAddedEmail = email;
		}
		return email;
	}

	/** True when addEmail left this mailbox out because it was already saved. */
	public boolean isaddEamil(ReceiveEmail email) {
		return email == notAddedEmail;
	}

	/**
	 * Fetches the mailbox's bank bill mails on a thread of its own (BillMailFetcher); its progress
	 * and result go to getEmailHandler().
	 */
	public void startEmail(final ReceiveEmail email) {
		new Thread(new Runnable() {
			public void run() {
				new BillMailFetcher().fetchMails(email);
			}
		}).start();
	}

	public void setBankSmsHandler(Handler h) {
		sms_h = h;
	}

	public void setKl_career_h(Handler h) {
		kl_career_h = h;
	}

	public void setKl_contract_h(Handler h) {
		kl_contract_h = h;
	}

	public void setKl_credit_verify_h(Handler h) {
		kl_credit_verify_h = h;
	}

	public void setKl_credit_verify2_h(Handler h) {
		kl_credit_verify2_h = h;
	}

	public void setKl_debitcard_h(Handler h) {
		kl_debitcard_h = h;
	}

	public void setKl_interest_counter(Handler h) {
		kl_interest_counter = h;
	}

	public void setKl_login_h(Handler h) {
		kl_login_h = h;
	}

	public void setKl_loginagain_h(Handler h) {
		kl_loginagain_h = h;
	}

	public void setKl_myscan_info_h(Handler h) {
		kl_myscan_info_h = h;
	}

	public void setKl_person_h(Handler h) {
		kl_person_h = h;
	}

	public void setKl_principle_h(Handler h) {
		kl_principle_h = h;
	}

	public void setKl_record_h(Handler h) {
		kl_record_h = h;
	}

	public void setKl_sendinvite_h(Handler h) {
		kl_sendinvite_h = h;
	}

	public void setKl_success_h(Handler h) {
		kl_success_h = h;
	}

	public void setkl_verify_info_h(Handler h) {
		kl_verify_info_h = h;
	}

	public void setKl_verify_infoold_h(Handler h) {
		kl_verify_infoold_h = h;
	}

	public void setkl_verify_internet_h(Handler h) {
		kl_verify_internet_h = h;
	}

	public void setkl_verify_loc_h(Handler h) {
		kl_verify_loc_h = h;
	}

	public void setKl_verify_pass_h(Handler h) {
		kl_verify_pass_h = h;
	}

	public void setkl_video_h(Handler h) {
		kl_video_h = h;
	}

	public void setKl_weibo_h(Handler h) {
		kl_weibo_h = h;
	}

	/** The notice window (NotificationWebView) that is showing. */
	public static Activity notifActivity;

	/** The web page screen's handler (PageActivity). */
	public static Handler myHandler_Page;

	public void setMyHandler_Page(Handler h) {
		myHandler_Page = h;
	}

	public void setHistoryHandler(Handler h) {
		pm_his_h = h;
	}

	public void setIndexHandler(Handler h) {
		pm_idx_h = h;
	}

	public void setPayConfirmHandler(Handler h) {
		pm_pc_h = h;
	}

	public void setPayConfirmChkHandler(Handler h) {
		pm_pcc_h = h;
	}

	public void setPayStatusHandler(Handler h) {
		pm_ps_h = h;
	}

	public void setThurderHandler(Handler h) {
		pm_pt_h = h;
	}

	public void setUserInfoHandler(Handler h) {
		pm_ui_h = h;
	}

	public void setPm_uiold_h(Handler h) {
		pm_uiold_h = h;
	}

	// ---------------------------------------------------------------- 共享的状态
	/** Client facts sent with every loan request (KlCommon.klGetVersionInfo fills them). */
	public static String client_channel = "";
	public static String client_ua = "ANDROID";
	public static String client_version = "";
	public static String client_version_code = "";
	public static String SOFTWARE_VERSION = "";
	public static int SOFTWARE_VERSION_CODE;
	public static String CVersion = "";
	public static String CHANNELID = "";
	public static String USERID = "";
	/** 用户配置 (the app lock's PASS_WD_KEY and others) and screen sizes. */
	public static Util u = new Util();
	/** Preferences and bill dates (getPreference, putOrRemovePreference, generateBills). */
	public static DateStringUtils utils = new DateStringUtils();
	public static DateStringUtils prefsUtil = utils;
	public static DateStringUtils preferences = utils;
	public static DateStringUtils prefs = utils;
	/** 客服电话 */
	public static String PM_SMS_CALL_NUMBER = "4000000000";
	public static boolean IS_NETWORK_OK = true;
	public static int animationCount = 0;

	/** The bank cards read from SMS (the boot animation and the home load them). */
	public static BankCardInfoGroup bankCardSms;
	public static String BankCardInfoState = "SMS";
	public static String queryString = "";
	public static float RMB_RATE;
	public static List rankList = new ArrayList();

	public static boolean canToPage;
	public static boolean isBankActivityRef;
	public static String topage_url = "";
	public static int itemSelectPos;
	public static String verifyNumber = "";
	public static boolean eveCardFlag;
	public static boolean ispage;
	public static boolean klcareer;
	public static boolean klintnet;
	public static boolean isSdjWBLogin;
	public static boolean isSdjWBLogin_IN;
	public static boolean isKxeOldUser;
	/** The Weibo account that the user signed in with. */
	public static LnWeiboEntry lnWeiboEntry = new LnWeiboEntry();
	public static int frameState_2;
	public static int frameState_3;
	public static String getLocTime = "";

	/** The user's cards that the loan server knows (闪电借 credit and debit cards). */
	public static List<KlSdjKxeDebitInfo> CREDIT_SDJ_CARD = new ArrayList<KlSdjKxeDebitInfo>();
	public static List<KlSdjKxeDebitInfo> DEBIT_SDJ_CARD = new ArrayList<KlSdjKxeDebitInfo>();
	public static List<KlSdjKxeDebitInfo> creditCardList = new ArrayList<KlSdjKxeDebitInfo>();
	public static List<KlSdjKxeDebitInfo> debitCardList = new ArrayList<KlSdjKxeDebitInfo>();
	public static List<KlSdjKxeDebitInfo> currentEmailCreditPass = new ArrayList<KlSdjKxeDebitInfo>();
	public static boolean HAS_TO_PAY;
	public static String GET_LASTEST_UNPAY = "";
	public static String DBANK_SUPPORT_LIST = "";
	public static String MAX_PAYMENT_RULE = "";
	/** 借记卡首次还款的单笔上限 (元)，同服务器的 1070 错误 "首次还款，还款金额不能超过1000元"。 */
	public static int MAX_NEWUSER = 1000;
	public static int KL_LOAN_SINGLE_AMOUNT_MAX;
	public static int KL_LOAN_SINGLE_DAYS_MAX;
	public static boolean debitCardFlag;
	public static boolean debitCardVerify;
	public static long lastTime;
	public static int sendCounts;
	public static long EID;
	public static String payDesc = "";
	public static int payEid;
	public static int payTid;
	public static String sendInviteCode = "";
	/** 邀请排名的百分比 (PmCommon.getRewardPercent) 与可绑定邀请码的借记卡 (KlSendInviteCodeActivity)。 */
	public static String percentUser = "";
	public static List<Debit> kxeList = new ArrayList<Debit>();
	/** 闪电借本次运行的数据 (KlCommon.KLDATA) 与信用卡还款的数据 (PmCommon.PAYDATA)。 */
	public static KlCommon.KLDATA klData = new KlCommon.KLDATA();
	public static PmCommon.PAYDATA pmData = new PmCommon.PAYDATA();

	/**
	 * 开始一笔新的还款: pmData 换成新的，身份取自填过的 PM_ID、PM_NAME、PM_MB (没有时沿用原来的)，
	 * 卡、金额、验证码为空，设备号与指纹为本机的。
	 */
	public static PmCommon.PAYDATA pmDataInit() {
		PmCommon.PAYDATA d = new PmCommon.PAYDATA();
		String[] v = { "PM_ID", "PM_NAME", "PM_MB" };
		String[] old = { pmData.id, pmData.name, pmData.mb };
		for (int i = 0; i < 3; i++) {
			v[i] = activity == null ? null : PrefsUtil.getString(activity, v[i]);
			v[i] = v[i] != null && v[i].length() > 0 ? v[i] : old[i] != null ? old[i] : "";
		}
		d.id = v[0];
		d.name = v[1];
		d.mb = v[2];
		d.c_no = d.c_name = d.c_logo = d.c_loc = "";
		d.d_no = d.d_name = d.d_logo = d.d_loc = "";
		d.v_code = d.invite_code = d.couponCode = d.rewardAmount = "";
		d.ua = "ANDROID";
		d.imei = com.calnovex.ca.util.UtilFinal.KXE_IMEI;
		d.fp = Build.FINGERPRINT;
		pmData = d;
		return d;
	}

	/** 页面已设置好，可以跳转。 */
	public void enCanToPage() {
		canToPage = true;
	}

	/** 手机号输入框: 最多 11 位，多出的删去。 */
	public void changeEditTextMB(CharSequence s, android.widget.EditText et, int count) {
		if (s.length() > 11) {
			et.setText(s.subSequence(0, 11));
			et.setSelection(11);
		}
	}

	/** 字号为 textSize (像素) 的文字在行内上下居中时要挪的像素 (字体上方留白约为字号的十分之一)。 */
	public int fontOffset(int textSize) {
		return textSize / 10;
	}
	/** 本页的提示框 (KlVerifyDialog)，显示它的地方新建。 */
	public KlVerifyDialog Kldialog;

	public static boolean hasUpdateOver;
	public static boolean checkOver;
	public static boolean startCheckFlag;

	/** Per screen: dialogs, the pdf being shown, the spinning refresh animation, the web view. */
	public AlertDialog.Builder alertBuilder;
	public AlertDialog.Builder alertDialog;
	public Dialog loadingDialog;
	public MessageDialog messageDialog;
	public KxeDialog dialog2;
	public String pdfFileName;
	public String bankNameText;
	public boolean isRepaying;
	public Animation rotateAnimation;
	public WebView browser;

	// ---------------------------------------------------------------- 生命周期
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		if (activityList.isEmpty()) {
			// the first screen of the run (the launcher) makes the main handler
			main_h = new MainHandler(Looper.getMainLooper());
			mainActivity = this;
			IS_MAIN_SUICIDE = false;
			// and pmData starts as a new repayment (pmDataInit: the identity that the phone keeps)
			pmDataInit();
		}
		activityList.add(this);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		Swidth = dm.widthPixels;
		Sheight = dm.heightPixels;
		x = Swidth;
		y = Sheight;
		if (SOFTWARE_VERSION.length() == 0) {
			try {
				PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
				SOFTWARE_VERSION = pi.versionName;
				SOFTWARE_VERSION_CODE = pi.versionCode;
				CVersion = pi.versionName;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// 闪电借请求带的客户端信息 (client_version、client_channel ...)
			KlCommon.klGetVersionInfo(this);
		}
		IS_NETWORK_OK = chkNetWork();
		alertBuilder = new AlertDialog.Builder(this);
		alertDialog = new AlertDialog.Builder(this);
		setContentView(getThisLayout());
		setThisView();
		startBind();
	}

	@Override
	protected void onResume() {
		super.onResume();
		activity = this;
	}

	@Override
	protected void onDestroy() {
		activityList.remove(this);
		if (activity == this && !activityList.isEmpty())
			activity = (BaseActivity) activityList.get(activityList.size() - 1);
		super.onDestroy();
	}

	@Override
	public int getThisLayout() {
		return 0;
	}

	@Override
	public void setThisView() {
	}

	@Override
	public void startBind() {
	}

	// ---------------------------------------------------------------- 跳转
	/** Opens a page, sliding in from the right. */
	public void topage(Intent intent) {
		startActivity(intent);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/** Opens a page; "OVERIDE" overrides the slide with no transition (the caller then finishes). */
	public void topage(Intent intent, String type) {
		startActivity(intent);
		if ("OVERIDE".equals(type))
			overridePendingTransition(0, 0);
		else
			overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	/** Opens url in the web page screen (PageActivity) under title; args goes along. */
	public void toPage(String url, String title, String args) {
		Intent intent = new Intent(this, PageActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("args", args);
		topage(intent);
	}

	/** Back: closes this page, sliding out to the right. */
	public void reBack() {
		finish();
		overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
	}

	/** Finishes every screen. */
	public static void clearActivity() {
		clearActivityBut(null);
	}

	public static void clearActivityButBankInfo() {
		clearActivityBut("BankInfoActivity");
	}

	public static void clearActivityButIndexLogged() {
		clearActivityBut("KlIndexLogged");
	}

	public static void clearActivityButLoanHistory() {
		clearActivityBut("KlLoanHistory");
	}

	public static void clearActivityButPmImdex() {
		clearActivityBut("PmIndexActivity");
	}

	/** Finishes every screen but those of the named class. */
	private static void clearActivityBut(String keep) {
		for (Activity a : new ArrayList<Activity>(activityList)) {
			if (keep == null || !a.getClass().getSimpleName().equals(keep))
				a.finish();
		}
	}

	// ---------------------------------------------------------------- 网络
	/** True when a network is connected. */
	public static boolean chkNetWork() {
		if (activity == null)
			return IS_NETWORK_OK;
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		IS_NETWORK_OK = info != null && info.isConnected();
		return IS_NETWORK_OK;
	}

	public static void setNetWorkTip(Activity a) {
		Toast.makeText(a, "请检查您的网络是否正常", Toast.LENGTH_SHORT).show();
	}

	/** The same tip, for callers that hold the screen as a Context. */
	public static void setNetWorkTip(Context c) {
		Toast.makeText(c, "请检查您的网络是否正常", Toast.LENGTH_SHORT).show();
	}

	public static void setNetWorkTipAndThisFinish(Activity a) {
		setNetWorkTip(a);
		a.finish();
	}

	/** The client facts that the advert and notice queries append to their url. */
	public String getUrlPara() {
		return "&v=" + SOFTWARE_VERSION + "&vc=" + SOFTWARE_VERSION_CODE;
	}

	/** Shows url in the screen's web view (the one with id mp, else a new one). */
	public void setBrower(String url, boolean isRef) {
		if (browser == null) {
			View v = findViewById(R.id.mp);
			browser = v instanceof WebView ? (WebView) v : new WebView(this);
			browser.getSettings().setJavaScriptEnabled(true);
		}
		if (isRef)
			browser.reload();
		else
			browser.loadUrl(url);
	}

	/** Runs a script in the page that setBrower loaded. */
	public void runBaseJs(String js) {
		if (browser != null)
			browser.loadUrl("javascript:" + js);
	}

	// ---------------------------------------------------------------- 界面
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/** Reads the screen size again into Swidth, Sheight, x and y. */
	public void getWindowSize() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		Swidth = dm.widthPixels;
		Sheight = dm.heightPixels;
		x = Swidth;
		y = Sheight;
	}

	public void getScreenSize() {
		getWindowSize();
	}

	/**
	 * Sizes the classic title bar (title_bar with textView1, textView2, button1 back and button2)
	 * by screen width; the back button goes back. Layouts without it are left alone.
	 */
	public void setTitleBarResize() {
		if (!(findViewById(R.id.title_bar) instanceof RelativeLayout)
				|| findViewById(R.id.button1) == null)
			return;
		RelativeLayout bar = (RelativeLayout) findViewById(R.id.title_bar);
		bar.getLayoutParams().height = (int) (Swidth * 0.140625);
		TextView t1 = (TextView) findViewById(R.id.textView1);
		if (t1 != null)
			t1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (Swidth * 0.05));
		TextView t2 = (TextView) findViewById(R.id.textView2);
		if (t2 != null)
			t2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (Swidth * 0.05));
		Button back = (Button) findViewById(R.id.button1);
		back.getLayoutParams().width = (int) (Swidth * 0.125);
		back.getLayoutParams().height = (int) (Swidth * 0.125);
		((ViewGroup.MarginLayoutParams) back.getLayoutParams()).leftMargin = (int) (Swidth * 0.015625);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				reBack();
			}
		});
		Button menu = (Button) findViewById(R.id.button2);
		if (menu != null) {
			menu.getLayoutParams().width = (int) (Swidth * 0.125);
			menu.getLayoutParams().height = (int) (Swidth * 0.125);
			((ViewGroup.MarginLayoutParams) menu.getLayoutParams()).rightMargin = (int) (Swidth * 0.015625);
			// The title bar's menu button opens the menu, as KlNotifiItemActivity's own title bar does.
			menu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(BaseActivity.this, NewMenuActivity.class));
				}
			});
		}
	}

	/** Screens with a user info block under the title override this. */
	public void setTitleBarInfoResize() {
	}

	/**
	 * The menu of a main title bar (the invest homes call it after setMianTitleBar(true, true)).
	 * Its menu icon already opens the screen's drawer_layout (NewTitleBar); this version holds
	 * no drawer content for any section, so there is nothing more to set.
	 */
	public void setTitleBarMenu(BaseActivity activity, String type) {
	}

	/** Sizes the bank bar at the bottom of a screen (bom_bank_linear, _tv, _iv), if it has one. */
	public void setBomBankIcon() {
		View bar = findViewById(R.id.bom_bank_linear);
		if (!(bar instanceof LinearLayout))
			return;
		bar.setPadding(0, 0, (int) (Swidth * 0.046875), 0);
		if (bar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) bar.getLayoutParams()).topMargin = (int) (Swidth * 0.046875);
		TextView name = (TextView) findViewById(R.id.bom_bank_tv);
		if (name != null) {
			name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (Swidth * 0.04375));
			name.setPadding(0, 0, 0, (int) (Swidth * 0.009375));
		}
		ImageView icon = (ImageView) findViewById(R.id.bom_bank_iv);
		if (icon != null) {
			icon.getLayoutParams().width = (int) (Swidth * 0.06875);
			icon.getLayoutParams().height = (int) (Swidth * 0.04375);
			if (icon.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
				((ViewGroup.MarginLayoutParams) icon.getLayoutParams()).leftMargin = (int) (Swidth * 0.015625);
		}
	}

	/** A pressed view goes half see-through until it is let go. */
	public void setScrollAlpha(View v) {
		if (v == null)
			return;
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					view.setAlpha(0.5f);
				else if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL)
					view.setAlpha(1f);
				return false;
			}
		});
	}

	/** Touching the view closes the soft keyboard. */
	public void setScrollClose(View v) {
		if (v == null)
			return;
		v.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null && getCurrentFocus() != null)
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
				return false;
			}
		});
	}

	/** Shows a short notice. */
	public void setNotifier(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/** Opens the dialler with the number. */
	public void callphone(String number) {
		startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
	}

	// ---------------------------------------------------------------- 闪电借
	/** 百度定位客户端 (BaiduLocation 的)，要定位的页面取来后 setLocationOption 再 start。 */
	public LocationClient mLocClient;

	/** 定位前的设置 (定位客户端的替身不用设置)。 */
	public void setLocationOption() {
	}

	/** 打开添加账单邮箱页 (ManaEmailActivity)。 */
	public void callManaEmail() {
		callManaEmail(0);
	}

	/** 打开添加账单邮箱页；sdj 为来源 (1、2 为闪电借的信用卡验证，收取交给验证页)。 */
	public void callManaEmail(int sdj) {
		Intent intent = new Intent(this, ManaEmailActivity.class);
		intent.putExtra("SDJ", sdj);
		topage(intent);
	}

	/** 微博登录: 新浪微博授权 (ShareSDK)；取到的用户信息由 LnCommunicationThread 送到 kl_weibo_h。 */
	public void callWeibo() {
		Platform weibo = ShareSDK.getPlatform(this, "SinaWeibo");
		weibo.setPlatformActionListener(new WeiboLoginListener(this));
		weibo.SSOSetting(false);
		weibo.authorize();
	}

	/** 下一个要收取账单的邮箱: 取出 DateStringUtils.defaultListCache 的第一个，收完了为 null。 */
	public ReceiveEmail getNextRE() {
		if (DateStringUtils.defaultListCache == null || DateStringUtils.defaultListCache.isEmpty())
			return null;
		return (ReceiveEmail) DateStringUtils.defaultListCache.remove(0);
	}

	/** 存下邮箱的最后收取时间，下次只收之后的邮件。 */
	public void saveEmailTime(ReceiveEmail re) {
		if (re == null)
			return;
		EmailCollection ec = getEmailsBySave();
		for (ReceiveEmail e : ec.getEmails()) {
			if (e.getAccount().equalsIgnoreCase(re.getAccount()) && e.getServer().equalsIgnoreCase(re.getServer()))
				e.setLastUpdate(re.getLastUpdate());
		}
		DataManager.getInstance(this).update(ec);
	}

	/**
	 * 存下借款草稿: 本次借款的编号 (fp，没有时新取一个)、金额、天数、应还金额与日期、收款卡和存的时间；
	 * 24 小时内再进闪电借时由 KlDraft 接着借。
	 */
	public static void saveDraft() {
		if (klData.getFp() == null || klData.getFp().length() == 0)
			klData.setFp(UUID.randomUUID().toString().replaceAll("-", ""));
		PreferenceStore.setDraftFp(klData.getFp());
		PreferenceStore.setDraftAmount(klData.getLoanAmount());
		PreferenceStore.setDraftDays(klData.getLoanDays());
		PreferenceStore.setDraftRepay((float) klData.getLoanRepayAmount());
		PreferenceStore.setDraftRepayDate(klData.getLoanRepayDate());
		PreferenceStore.setDraftBid(klData.getBindDebitCard());
		PreferenceStore.setDraftCardLoc(klData.getBindDebitCardLoc());
		PreferenceStore.setDraftCardId(klData.getBindDebitCardId());
		PreferenceStore.setDraftTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		PreferenceStore.setDraftSaveTime(System.currentTimeMillis());
	}

	// ---------------------------------------------------------------- 账单首页 (BankInfoActivity)
	/** 像素换成 dip (四舍五入)。 */
	public int px2dip(int px) {
		return (int) (px / getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 取首页要显示的消息: NotifThread 查询，有消息时以 arg1 10001 把网址交给 sms_h。 */
	public void getShowMessage() {
		new Thread(new com.calnovex.ca.util.NotifThread(this)).start();
	}

	/**
	 * 邮件账单列表画每张卡之前调用。卡的各期账单已由 BillUtil 存在 DataManager 里，没有别处读另存的
	 * 一份，所以这里不再另存。
	 */
	public void saveBillMonth(com.calnovex.ca.billing.BillNumber bn) {
	}

	// ---------------------------------------------------------------- 防重复点击
	boolean clickable = true;

	public boolean canClick() {
		return clickable;
	}

	public void disableClick() {
		clickable = false;
	}

	public void enableClick() {
		clickable = true;
	}

	// ---------------------------------------------------------------- 默认头像
	/**
	 * Whether the character before an ID number's last is an even digit: the screens without a
	 * photo then show the logo letter "$", and "G" for any other ID, a short one or none.
	 */
	static boolean secondLastIdDigitIsEven(String id) {
		return id != null && id.length() > 1 && Character.digit(id.charAt(id.length() - 2), 10) % 2 == 0;
	}
}
