/*
 * Runs the app settings screen: a password-lock switch, a bill-reminder switch with a per-card
 * reminder list, links to other screens, and a button that wipes all local data. Layout sizes come
 * from Util.getSR ratios, so each view is scaled to the screen. creditList is the shared state:
 * showRemindDetial clears it, getbillInfo refills it from the stored bills, and then one row is
 * inflated per entry. The reminder switch stores a flag per card in user config, rebuilds the
 * list, and tells the server on a remindThread. That thread reports back through saveHandler,
 * which shows a toast on the UI thread.
 */
package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.ca.HistoryDao;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.ca.db.BillMonth;
import com.calnovex.ca.db.BillNumber;
import com.calnovex.ca.db.BillNumberDao;
import com.calnovex.ca.db.BillNumberGroup;
import com.calnovex.ca.db.DBCenter;
import com.calnovex.ca.receiver.NotificationInfo;
import com.calnovex.ca.util.Des;
import com.calnovex.ca.util.GetUserBillThread;
import com.calnovex.ca.util.HttpExecutorService;
import com.calnovex.ca.util.KlSharedPreference;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.KxeDialog;
import com.calnovex.ca.view.NewTitleBar;
import com.calnovex.ca.view.SwitchView;
import com.calnovex.ca.view.ViewToggleListener;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NewMenuActivity extends BaseActivity {

	/**
	 * Set to this activity in setThisView; used by listeners, dialogs and saveHandler toasts.
	 */
	private Context context;
	/**
	 * Reminder entries for the current bills, sorted with enabled cards first. showRemindDetial
	 * rebuilds it on every call, so it is only as fresh as the last onResume or toggle.
	 */
	private List<NotificationInfo> creditList= new ArrayList<NotificationInfo>();
	/**
	 * Confirmation dialog for clearing data, built once in setThisView and shown again on each
	 * click.
	 */
	private KlVerifyDialog dialog;

	@Override
	public int getThisLayout() {
		return R.layout.new_menu;
	}
	private SwitchView svPwd;
	private SwitchView svRemind;


	/**
	 * Re-reads stored state on every return to this screen, so changes made on other screens show
	 * up here.
	 */
	@Override
	protected void onResume() {
		svPwd = (SwitchView) findViewById(R.id.svPwd);
		String pwd = u.getUserConf(this, "PASS_WD_KEY");
		// An empty stored password counts as "no password". Turning the switch off writes exactly
		// that value, so backing out of NewPasswdActivity without saving leaves the switch off
		// again here.
		if (pwd != null && !pwd.equals("")) {
			svPwd.setCheck(true);
		} else {
			svPwd.setCheck(false);
		}
		// Rebuilds creditList before the loop below reads it.
		showRemindDetial();
		boolean b=false;
		// Ends with b true if any card has reminders enabled, because once set it stays true. An
		// empty list leaves b false, which unchecks the switch and hides the list.
		for (NotificationInfo info:creditList){
			if(b||info.getNotifiFlag()){
				b=true;
				continue;
			}
			b=false;
		}
		svRemind = (SwitchView) findViewById(R.id.svRemind);
		svRemind.setCheck(b);
		LinearLayout llRemind= (LinearLayout) findViewById(R.id.llRemind);
		if(b){
			llRemind.setVisibility(View.VISIBLE);
		}else{
			llRemind.setVisibility(View.GONE);
		}


		super.onResume();
	}

	@Override
	public void setThisView() {
		 // setThisView runs before onResume, so context and the dialogs exist before any listener
		 // can fire.
		 context = this;
		dialog2 = new KxeDialog(context, R.style.Kxe_dialog, "\u6b63\u5728\u4e0e\u670d\u52a1\u5668\u901a\u8baf...");
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");


		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);

		title_bar.setTitleContent("\u5e94\u7528\u8bbe\u7f6e");
		svPwd = (SwitchView) findViewById(R.id.svPwd);
		svPwd.getLayoutParams().width= Util.getSR(0.171875);
		svPwd.getLayoutParams().height= Util.getSR(0.071875);

		SwitchView svSmsBill = (SwitchView) findViewById(R.id.svSmsBill);
		svSmsBill.getLayoutParams().width= Util.getSR(0.171875);
		svSmsBill.getLayoutParams().height= Util.getSR(0.071875);


		svRemind = (SwitchView) findViewById(R.id.svRemind);
		svRemind.getLayoutParams().width= Util.getSR(0.171875);
		svRemind.getLayoutParams().height= Util.getSR(0.071875);



		String pwd = u.getUserConf(this, "PASS_WD_KEY");
		if (pwd != null && !pwd.equals("")) {
			svPwd.setCheck(true);
		} else {
			svPwd.setCheck(false);
		}
		// Switching on only opens the password screen; nothing is stored here. Switching off
		// clears the stored password at once.
		svPwd.setSwitchListener(new ViewToggleListener() {
			@Override
			public void onToggle(boolean CheckState, View v) {
				if (CheckState) {
					Intent intent = new Intent();
					intent.setClass(NewMenuActivity.this,
							NewPasswdActivity.class);
					intent.putExtra("MODE", "1"); // 设置密码
					topage(intent);
				} else {
					u.setUserConf(NewMenuActivity.this, "PASS_WD_KEY", "");
				}

			}
		});

		// The order is: check for a bound mailbox, then a non-empty list, then the network. Only
		// when all three pass are the flags and the server changed.
		svRemind.setSwitchListener(new ViewToggleListener() {
			@Override
			public void onToggle(boolean CheckState, View v) {
				EmailCollection reg = getEmailsBySave();
				List<ReceiveEmail> res = reg.getEmails();
				// With no mailbox bound, the user is sent to email management and this screen
				// finishes, so onResume rebuilds it on return.
				if (res == null || res.size() <= 0) {
					Toast.makeText(context, "\u8bf7\u5148\u7ed1\u5b9a\u90ae\u7bb1", Toast.LENGTH_SHORT).show();

					Intent intent = new Intent();
					intent.setClass(context, ManaEmailActivity.class);
					topage(intent);
					finish();
				} else {
					if (creditList.size() > 0) {
						if (chkNetWork()) {

							LinearLayout llRemind= (LinearLayout) findViewById(R.id.llRemind);
							// The server call runs in the background; the local flags below are
							// written without waiting for its result.
							new remindThread(CheckState).start();
							if (CheckState) {
								for(NotificationInfo info : creditList){
									// The key is card number + bank mail + user mail, the same key
									// getbillInfo reads. These writes must come before
									// showRemindDetial, so the rebuilt rows pick up the new state.
									u.setUserConf(NewMenuActivity.this, info.getCardNum() + info.getBankMail() + info.getUserMail(), "true");
								}
								showRemindDetial();
								llRemind.setVisibility(View.VISIBLE);
							}else{
								for(NotificationInfo info : creditList){
									u.setUserConf(NewMenuActivity.this, info.getCardNum() + info.getBankMail() + info.getUserMail(), "false");
								}

								llRemind.setVisibility(View.GONE);
							}

						} else {
							// With no network, the switch is reverted to its previous state and a
							// network tip is shown. No flags are written.
							svRemind.setCheck(!CheckState);
							Kldialog = new KlVerifyDialog(context);
							setNetWorkTip(NewMenuActivity.this);
						}

					}
				}

			}
		});

		setBomBankIcon();
		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView) findViewById(R.id.tvMenuTitle1));
		tvList.add((TextView) findViewById(R.id.tvMenuTitle2));
		tvList.add((TextView) findViewById(R.id.tvMenuTitle3));
		tvList.add((TextView) findViewById(R.id.tvMenuTitle4));

		// The same size, text size and left margin are applied to all four section titles.
		for (TextView tvTitle : tvList) {
			tvTitle.getLayoutParams().height = Util.getSR(0.08125);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			((ViewGroup.MarginLayoutParams) tvTitle
					.getLayoutParams()).leftMargin = Util
					.getSR(0.04375);
		}
		tvList.clear();

		List<RelativeLayout> llMenuLineList = new ArrayList<RelativeLayout>();
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine1));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine2));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine3));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine4));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine5));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine6));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine7));
		llMenuLineList.add((RelativeLayout) findViewById(R.id.llMenuLine8));

		// All eight menu rows share the same padding and a fixed height and width, both as ratios
		// of the screen.
		for (RelativeLayout llMenuLine : llMenuLineList) {
			ViewGroup.MarginLayoutParams mlpllMenuLine = (ViewGroup.MarginLayoutParams) llMenuLine
					.getLayoutParams();
			llMenuLine.setPadding(Util.getSR(0.03125), 0,
					Util.getSR(0.046875), 0);
			mlpllMenuLine.height = Util.getSR(0.140625);
			mlpllMenuLine.width = Util.getSR(0.96875);
		}

		// Rows are wired by list index: 2 opens About, 4 opens email management, 5 contact
		// service, 6 common problems. The other rows get no click handler here.
		llMenuLineList.get(2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewMenuActivity.this,
						NewAboutUsActivity.class);
				topage(intent);
			}
		});
		llMenuLineList.get(4).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewMenuActivity.this,
						ManaEmailActivity.class);
				topage(intent);
				// Finishes like the reminder path, so this screen is rebuilt when the user comes
				// back.
				finish();

			}
		});
		llMenuLineList.get(5).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewMenuActivity.this,
						NewContactServiceActivity.class);
				topage(intent);
			}
		});
		llMenuLineList.get(6).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewMenuActivity.this,
						NewCommonProblemActivity.class);
				topage(intent);
			}
		});

		tvList.add((TextView) findViewById(R.id.tvMenuLine1));
		tvList.add((TextView) findViewById(R.id.tvMenuLine2));
		tvList.add((TextView) findViewById(R.id.tvMenuLine3));
		tvList.add((TextView) findViewById(R.id.tvMenuLine4));
		tvList.add((TextView) findViewById(R.id.tvMenuLine5));
		tvList.add((TextView) findViewById(R.id.tvMenuLine6));
		tvList.add((TextView) findViewById(R.id.tvMenuLine7));
		tvList.add((TextView) findViewById(R.id.tvMenuLine8));

		for (TextView tvTitle : tvList) {
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		}
		tvList.clear();

		tvList.add((TextView) findViewById(R.id.ivMenuLine1Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine2Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine3Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine4Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine5Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine6Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine7Icon));
		tvList.add((TextView) findViewById(R.id.ivMenuLine8Icon));

		// Row icons are TextViews drawn in the icon font loaded from assets. The single character
		// set below picks the glyph for each row.
		for (TextView tvTitle : tvList) {
			tvTitle.getLayoutParams().width = Util.getSR(0.05);
			tvTitle.getLayoutParams().height = Util.getSR(0.05);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
			tvTitle.setTypeface(typeFace);

			ViewGroup.MarginLayoutParams mlptv = (ViewGroup.MarginLayoutParams) tvTitle
					.getLayoutParams();
			mlptv.rightMargin = Util.getSR(0.046875);
		}
		tvList.get(0).setText("k");
		tvList.get(1).setText("#");
		tvList.get(2).setText("Z");
		tvList.get(3).setText("l");
		tvList.get(4).setText("$");
		tvList.get(5).setText("n");
		tvList.get(6).setText("m");
		tvList.get(7).setText("u");

		tvList.clear();

		tvList.add((TextView) findViewById(R.id.tvMenuLine2Content));
		tvList.add((TextView) findViewById(R.id.tvMenuLine3Content));
		tvList.add((TextView) findViewById(R.id.tvMenuLine5Content));
		tvList.add((TextView) findViewById(R.id.tvMenuLine6Content));
		tvList.add((TextView) findViewById(R.id.tvMenuLine7Content));

		// Each content view shows the "O" glyph in the icon font, except the first, which is then
		// reset to the default typeface and shows CVersion.
		for (TextView tvTitle : tvList) {
			tvTitle.setText("O");
			tvTitle.setTypeface(typeFace);
			tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		}

		tvList.get(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tvList.get(0).setTypeface(Typeface.DEFAULT);
		tvList.get(0).setText(CVersion);




		Button btnClearData = (Button) findViewById(R.id.btnClearData);
		ViewGroup.MarginLayoutParams mlpBtn = (ViewGroup.MarginLayoutParams) btnClearData
				.getLayoutParams();
		mlpBtn.width = Util.getSR(0.84375);
		mlpBtn.height = Util.getSR(0.125);
		mlpBtn.topMargin = Util.getSR(0.09375);
		btnClearData.setText("\u8f6f\u4ef6\u521d\u59cb\u5316");
		btnClearData.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		dialog = new KlVerifyDialog(NewMenuActivity.this);
		dialog.setTitle("\u662f\u5426\u6e05\u9664\u5e94\u7528\u6570\u636e");
		dialog.setMessage("\u60a8\u786e\u8ba4\u6e05\u9664\u672c\u5e94\u7528\u6240\u6709\u6570\u636e?");
		dialog.setGreenButton("\u786e\u8ba4\u6e05\u9664");
		dialog.setRedButton("\u53d6  \u6d88");
		// The confirm listener is set again on every click, replacing the previous one, so the
		// dialog always holds exactly one handler.
		btnClearData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.show();

				dialog.getGreenButton().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Wipes stored preferences, the local database and the
								// KlSharedPreference store. It then turns both switches off, so
								// the screen matches the cleared state before it finishes.
								u.clearSharedPre(NewMenuActivity.this);
								new DBCenter(NewMenuActivity.this).clearF();
								svPwd.setCheck(false);
								svRemind.setCheck(false);
								KlSharedPreference.clearKlSharedPreference();

								Platform plat1 = ShareSDK.getPlatform(context,
										"TencentWeibo");
								Platform plat2 = ShareSDK.getPlatform(context,
										"SinaWeibo");
								// Only platforms that currently hold a valid login are logged out.
								if (plat1.isValid()) {
									plat1.removeAccount();
								}
								if (plat2.isValid()) {
									plat2.removeAccount();
								}
								LinearLayout llRemind= (LinearLayout) findViewById(R.id.llRemind);
								llRemind.setVisibility(View.GONE);

								// Sets the shared BillNumberGroup.ISUPDATE flag. It then deletes
								// all bills and history and blanks the pmData id, mb and name
								// fields.
								BillNumberGroup.ISUPDATE = true;
								new BillNumberDao(context).delAllBill();
								new HistoryDao(context).delAllHistory();
								pmData.id = "";
								pmData.mb = "";
								pmData.name = "";
								dialog.dismiss();
								finish();
							}
						});
				dialog.getRedButton().setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								dialog.dismiss();
							}
						});
			}
		});

	}
	/**
	 * Creates one row per creditList entry under llRemind. It shows the bank glyph, the bank name
	 * with a card number, and a due-day status. All old rows are removed first, so repeated calls
	 * never duplicate rows.
	 */
	private void showRemindDetial() {

		Typeface typeFaceBank = Typeface.createFromAsset(getAssets(),
				"fonts/KKBankIcon.ttf");
		Typeface typeFace = Typeface.createFromAsset(getAssets(),
				"fonts/KuarkFinance_icon.ttf");
		LinearLayout llRemind= (LinearLayout) findViewById(R.id.llRemind);
		llRemind.removeAllViews();
		llRemind.getLayoutParams().width = Util.getSR(0.96875);


		creditList.clear();
		// Must run after the clear: getbillInfo only appends to creditList.
		getbillInfo();

		for (final NotificationInfo info : creditList) {
			View convertView = LayoutInflater.from(this).inflate(R.layout.new_remind_item, null);
			// The info is stored as the view tag, and the click handler reads it back from the
			// clicked view.
			convertView.setTag(info);
			RelativeLayout rlRmindRoot = (RelativeLayout) convertView.findViewById(R.id.rlRemindRoot);
			TextView view = (TextView) convertView.findViewById(R.id.tvCardNum);
			TextView ivBankIcon = (TextView) convertView.findViewById(R.id.ivBankIcon);
			TextView tvBankName = (TextView) convertView.findViewById(R.id.tvBankName);
			TextView tvRemindInfo = (TextView) convertView.findViewById(R.id.tvRemindInfo);
			TextView ivRemindIcon = (TextView) convertView.findViewById(R.id.ivRemindIcon);

			String cardLogo = info.getCardIcon() == null ? "" : info.getCardIcon();
			String cardNumber = info.getCardNum() == null ? "" : info.getCardNum();
			String bankName = info.getBankName() == null ? "" : info.getBankName();

			String payment = info.getPay_date() == null ? "" : info.getPay_date();
			String newPayDate = info.getNewPayDate() == null ? "" : info.getNewPayDate();
			boolean notiFlag = info.getNotifiFlag();

			rlRmindRoot.getLayoutParams().height=Util.getSR(0.140625);
			ViewGroup.MarginLayoutParams mlpBanKIcon = (ViewGroup.MarginLayoutParams) ivBankIcon.getLayoutParams();
			ivBankIcon.setTypeface(typeFaceBank);
			ivBankIcon.setText(cardLogo);

			// A grouped card string such as "1234-5678-" splits into ["1234","5678"], since
			// String.split drops trailing empty parts. That gives length 2, so the first number is
			// shown with a suffix. An empty string splits into [""], so nothing is shown after the
			// bank name.
			String[] cno = cardNumber.split("-");
			String showNo = "";
			if (cno.length > 1) {
				showNo = cno[0] + "\u7b49";
			} else if (cno.length == 1) {
				showNo = cno[0];
			}
			tvBankName.setText(bankName + " " + showNo);

			// The "B" logo gets a larger glyph and different margins than every other logo.
			if (cardLogo.equals("B")) {
				ivBankIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
				mlpBanKIcon.width = Util.getSR(0.0875);
				mlpBanKIcon.height = Util.getSR(0.0875);
				mlpBanKIcon.leftMargin = Util.getSR(0.015625);
				mlpBanKIcon.rightMargin = Util.getSR(0.025);
			} else {
				ivBankIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
				mlpBanKIcon.width = Util.getSR(0.05);
				mlpBanKIcon.height = Util.getSR(0.05);
				mlpBanKIcon.leftMargin = Util.getSR(0.03125);
				mlpBanKIcon.rightMargin = Util.getSR(0.046875);

			}

			if (notiFlag) {
				tvBankName.setTextColor(getResources().getColor(R.color.text_white));
				ivBankIcon.setTextColor(getResources().getColor(R.color.text_white));
				SimpleDateFormat f = new SimpleDateFormat("yyyy" + "/"
						+ "MM" + "/" + "dd");
				java.util.Calendar c = Calendar.getInstance();
				String today = f.format(c.getTime());
				// Counts days from today to the next due date. For example, a result of 3 shows
				// the "days left" text with 3, 0 shows the "today" text, and -2 shows the
				// "overdue" text with 2.
				int days = getBetweenDays(today, newPayDate);
				if (days > 0) {
					tvRemindInfo.setText("\u8ddd\u8fd8\u6b3e\u65e5\u8fd8\u6709" + days + "\u5929");
				} else if (days == 0) {
					tvRemindInfo.setText("\u4eca\u5929\u662f\u8fd8\u6b3e\u65e5");
				} else {
					tvRemindInfo.setText("\u5df2\u8d85\u8fc7\u8fd8\u6b3e\u65e5" + Math.abs(days) + "\u5929");
				}
			} else {
				tvRemindInfo.setText("\u5c1a\u672a\u5f00\u542f\u8fd8\u6b3e\u63d0\u9192");
				tvBankName.setTextColor(getResources().getColor(R.color.text_gray));
				ivBankIcon.setTextColor(getResources().getColor(R.color.text_gray));
			}

			tvRemindInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
			((ViewGroup.MarginLayoutParams) ivRemindIcon
					.getLayoutParams()).rightMargin = Util
					.getSR(0.046875);
			((ViewGroup.MarginLayoutParams) ivRemindIcon
					.getLayoutParams()).leftMargin = Util
					.getSR(0.03125);
			ivRemindIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
			ivRemindIcon.setTypeface(typeFace);
			ivRemindIcon.setText("O");

			// Only the last row gets the bottom background. The identity check works because each
			// row holds a distinct entry.
			if (info == creditList.get(creditList.size() - 1)) {
				convertView
						.setBackgroundResource(R.drawable.new_content_bottom_selector);
			}
			llRemind.addView(convertView);
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NotificationInfo info = (NotificationInfo) v
							.getTag();

					String cardLogo = info.getCardIcon() == null ? ""
							: info.getCardIcon();
					String cardNumber = info.getCardNum() == null ? ""
							: info.getCardNum();
					String bankName = info.getBankName() == null ? ""
							: info.getBankName();

					String payDate = info.getPay_date() == null ? ""
							: info.getPay_date();
					String payment = info.getPay_money() == null ? ""
							: info.getPay_money();

					String bankMail = info.getBankMail() == null ? ""
							: info.getBankMail();
					String s = info.getUserMail() == null ? ""
							: info.getUserMail();
					boolean notiFlag = info.getNotifiFlag();

					SimpleDateFormat f = new SimpleDateFormat("yyyy"
							+ "/" + "MM" + "/" + "dd");
					Calendar c = Calendar.getInstance();
					String today = f.format(c.getTime());
					// Unlike the row text, the count passed on here uses pay_date, which
					// getbillInfo may set to the stored due date rather than newPayDate.
					int days = getBetweenDays(today, payDate);

					Intent intent = new Intent(NewMenuActivity.this,
							NewNotificationItemActivity.class);
					intent.putExtra("bankMail", bankMail);
					intent.putExtra("userMail", s);

					intent.putExtra("cardLogo", cardLogo);
					intent.putExtra("payment", payment);
					intent.putExtra("cardNumber", cardNumber);
					intent.putExtra("bankName", bankName);
					intent.putExtra("payDate", payDate);
					intent.putExtra("notiFlag", notiFlag);
					intent.putExtra("days", days);
					topage(intent);
				}
			});
		}

	}

	/**
	 * Loads all stored bills, merges groups that share a card number, and derives bill and due
	 * dates for each group. It then reads each card's reminder flag and appends the sorted result
	 * to creditList.
	 */
	private void getbillInfo()  {

		List<NotificationInfo> orderiList=new ArrayList<NotificationInfo>();
		BillNumberGroup billg = GetUserBillThread
				.getBillAllByDBCenter(getApplicationContext());

		List<BillNumber> list = billg.getGroups();
		if (list != null && list.size() > 0) {

			List<BillNumber> lbm_tmp = new ArrayList<BillNumber>();
			// Each group's card string is dash-separated. Each incoming group is compared with the
			// groups already kept in lbm_tmp.
			for (BillNumber bn : list) {
				String[] splited = bn.getCard_Numbers().split("\\-");
				int dashNumber = splited.length;
				int lbm_tmp_cnt = lbm_tmp.size();
				boolean merged = false;
				// The first group is kept as is. Because lbm_tmp_cnt was taken before this add,
				// the loop below is skipped for it and it is never compared with itself.
				if (lbm_tmp_cnt == 0) {
					lbm_tmp.add(bn);
				}
				for (int ii = 0; ii < lbm_tmp_cnt; ii++) {
					BillNumber bnn = lbm_tmp.get(ii);
					boolean needMerge = false;
					for (int jj = 0; jj < dashNumber; jj++) {
						// A match is a substring check against the kept group's whole card string.
						// One shared part is enough to merge.
						if (bnn.getCard_Numbers().contains(splited[jj])) {
							needMerge = true;
							break;
						}
					}
					// Missing parts are appended with a trailing dash. For example, kept "1111-"
					// plus incoming "1111-2222-" becomes "1111-2222-". The incoming group's own
					// object is then dropped, so only the kept group's bills are used below.
					if (needMerge) {
						for (int jj = 0; jj < dashNumber; jj++) {
							if (!bnn.getCard_Numbers()
									.contains(splited[jj])) {
								bnn.setCard_Numbers(bnn
										.getCard_Numbers()
										+ splited[jj]
										+ "-");
							}
						}
						merged = true;
						break;
					}
				}
				if (!merged && lbm_tmp_cnt > 0) {
					lbm_tmp.add(bn);
				}
			}
			// From here on, each entry is a merged group, and its first BillMonth supplies the
			// amount and dates.
			list = lbm_tmp;




			for (int i = 0; i < list.size(); i++) {
				NotificationInfo debitInfo = new NotificationInfo();

				// 银行卡
				String cardNumber = list.get(i).getCard_Numbers();
				// 最后还款金额
				String payment = ((BillMonth) list.get(i).getBl().get(0))
						.getNewBalance();

				// 账单日
				String b_date = ((BillMonth) list.get(i).getBl().get(0))
						.getB_date();
				// 银行邮箱
				String bankMail = list.get(i).getBankemail();
				// 邮箱名
				String mailName = list.get(i).getEmail_name();

				// 银行图标
				debitInfo.setCardIcon(list.get(i).getBanklogo());
				// 银行名
				debitInfo.setBankName(list.get(i).getBankname());
				// 银行卡号
				debitInfo.setCardNum(cardNumber);
				// 银行邮箱
				debitInfo.setBankMail(bankMail);
				// 用户注册邮箱
				debitInfo.setUserMail(mailName);



				java.util.Calendar cal = Calendar.getInstance();
				// The stored dates are read as "yyyy/MM/dd": part 1 is the month and part 2 is the
				// day.
				String month = b_date.split("/")[1];
				// cal becomes this month's bill day at 23:59:59, so the bill day still counts as
				// not yet passed until the day ends.
				cal.set(Calendar.DAY_OF_MONTH,
						Integer.parseInt((b_date.split("/")[2])));
				cal.set(Calendar.HOUR_OF_DAY, 23);
				cal.set(Calendar.MINUTE, 59);
				cal.set(Calendar.SECOND, 59);
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy/MM/dd");
				// cal2 starts from the same month but takes the due day. It is used only to find
				// the next due date.
				Calendar cal2 = Calendar.getInstance();
				cal2.setTime(cal.getTime());

				String payDates = ((BillMonth) list.get(i).getBl().get(0))
						.getPaymentDueDate();
				String payDay = payDates.split("/")[2];
				cal2.set(Calendar.DAY_OF_MONTH,
						Integer.parseInt((payDay)));


				String notfiyKey = cardNumber + bankMail + mailName;
				// Adds months until the due day falls after now. For example, with due day 10 and
				// today the 20th, the 10th of this month has passed, so it moves to the 10th of
				// next month.
				while (!cal2.after(Calendar.getInstance())) {
					cal2.add(Calendar.MONTH, 1);
				}
				debitInfo.setNewPayDate(sdf.format(cal2.getTime()));

				// If this month's bill day has passed, the stored bill is current only when its
				// month equals the current month. Otherwise the amount is blanked and the dates
				// are derived from this month.
				if (cal.before(Calendar.getInstance())) {
					if (cal.get(Calendar.MONTH) + 1 != Integer
							.parseInt(month)) {
						debitInfo.setPay_money("");
						debitInfo.setB_date(sdf.format(cal.getTime()));
						// Reuses cal for the due date once the bill date has been formatted from
						// it. It is moved forward month by month just like cal2.
						cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(payDay));
						while (!cal.after(Calendar.getInstance())) {
							cal.add(Calendar.MONTH, 1);
						}
						debitInfo.setPay_date(sdf.format(cal.getTime()));
					} else {
						debitInfo.setPay_money(payment);
						debitInfo.setB_date(((BillMonth) list.get(i).getBl().get(0))
								.getB_date());
						debitInfo.setPay_date(((BillMonth) list.get(i).getBl().get(0))
								.getPaymentDueDate());
					}
				} else {
					// If the bill day has not come yet, the current bill is last month's. One
					// month is subtracted before comparing with the stored month.
					cal.add(Calendar.MONTH, -1);
					if (cal.get(Calendar.MONTH) + 1 == Integer
							.parseInt(month)) {
						debitInfo.setB_date(((BillMonth) list.get(i).getBl().get(0))
								.getB_date());
						debitInfo.setPay_money(payment);
						debitInfo.setPay_date(((BillMonth) list.get(i).getBl().get(0))
								.getPaymentDueDate());
					} else {
						// Restores cal to this month for the bill date, then falls back to
						// newPayDate for the due date.
						cal.add(Calendar.MONTH, 1);
						debitInfo.setB_date(sdf.format(cal.getTime()));
						debitInfo.setPay_money("");
						debitInfo.setPay_date(debitInfo.getNewPayDate());
					}
				}
				// A missing flag defaults to enabled and is saved, so new cards start with
				// reminders on. Boolean.parseBoolean turns any stored value other than "true"
				// (ignoring case) into false.
				String notiF=u.getUserConf(this,notfiyKey);
				if(notiF==null){
					u.setUserConf(this, notfiyKey, "true");
					notiF="true";
				}
				boolean notiFlag=Boolean.parseBoolean(notiF);


				debitInfo.setNotifiFlag(notiFlag);
				orderiList.add(debitInfo);
			}

			// Enabled cards come first. Within the same flag, entries are ordered by days until
			// newPayDate, soonest first.
			Collections.sort(orderiList, new Comparator<NotificationInfo>() {
				@Override
				public int compare(NotificationInfo arg0, NotificationInfo arg1) {

					int i = -1;

					if (arg0.getNotifiFlag() && !arg1.getNotifiFlag()) {
						i = -1;
					} else if (!arg0.getNotifiFlag()
							&& arg1.getNotifiFlag()) {
						i = 1;
					} else {
						SimpleDateFormat f = new SimpleDateFormat("yyyy"
								+ "/" + "MM" + "/" + "dd");
						Calendar c = Calendar.getInstance();
						String today = f.format(c.getTime());
						int lnoti = getBetweenDays(today, arg0.getNewPayDate());
						int rnoti = getBetweenDays(today, arg1.getNewPayDate());
						i = lnoti > rnoti ? 1 : (lnoti < rnoti ? -1 : 0);
					}
					return i;
				}
			});

			creditList.addAll(orderiList);
		}
	}

	/**
	 * Returns the whole days from t1 to t2. It is negative when t2 is earlier. Slashes are turned
	 * into dashes, so both "yyyy/MM/dd" and "yyyy-MM-dd" input parse.
	 */
	public static int getBetweenDays(String t1, String t2) {
		boolean flag = false;
		t1 = t1.replaceAll("/", "-");
		t2 = t2.replaceAll("/", "-");
		SimpleDateFormat myFormatter = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date date1 = null;
		java.util.Date date2 = null;
		try {
			date1 = myFormatter.parse(t1);
			date2 = myFormatter.parse(t2);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar c1 = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c1.setTime(date1);
		c2.setTime(date2);
		// The dates are swapped so the subtraction is never negative, and the flag records the
		// swap.
		if (c1.after(c2)) {
			java.util.Date date3 = date1;
			date1 = date2;
			date2 = date3;
			flag = true;
		}
		// Milliseconds are divided down to days with integer division, so any partial day is
		// dropped.
		int betweenDays = (int) ((date2.getTime() - date1.getTime()) / 1000
				/ 60 / 60 / 24);
		// betweenDays - 2*betweenDays is simply -betweenDays. For example, 3 days with swapped
		// inputs returns -3.
		betweenDays = flag ? betweenDays - betweenDays * 2 : betweenDays;
		return betweenDays;
	}
	/**
	 * Parses StrDate with the given pattern and adds the day, month and year offsets in that
	 * order, skipping any that are zero. It then formats the result with the same pattern.
	 */
	public static String getSysDate(String format, String StrDate, int year,
									int month, int day) {
		java.util.Calendar cal = Calendar.getInstance();
		java.text.SimpleDateFormat sFmt = new SimpleDateFormat(format);
		cal.setTime(sFmt.parse(StrDate, new ParsePosition(0)));
		if (day != 0)
			cal.add(Calendar.DATE, day);
		if (month != 0)
			cal.add(Calendar.MONTH, month);
		if (year != 0)
			cal.add(Calendar.YEAR, year);

		return sFmt.format(cal.getTime());
	}
	/**
	 * Sends the new reminder state for all bound mailboxes to the server off the UI thread. The
	 * result is posted to saveHandler.
	 */
	private class remindThread extends Thread {
		private boolean notif;
		public remindThread(boolean notif) {
			this.notif=notif;
		}

		@Override
		public void run() {
			try {
				// Each account is followed by "<@@>". For example, accounts a and b give
				// "a<@@>b<@@>".
				String mails = "";
				EmailCollection reg = getEmailsBySave();
				if (reg != null && Util.isNotNull(reg.getEmails())) {
					for (ReceiveEmail mail : reg.getEmails()) {
						mails += mail.getAccount() + "<@@>";
					}
				}

				// The action name, client type and mailbox list are encrypted with Des.pass_key.
				// The ua value joins the mails, USERID, the new state and true with "<>"
				// separators. The 20 is passed through as the request's limit argument.
				HttpExecutorService
						.getHttpText(
								ServerAddress.ROOT + "/billparse/q.do?a="
										+ Des.enCrypto("setp", Des.pass_key) + "&u="
										+ Des.enCrypto("android", Des.pass_key) + "&ua=<>"
										+ Des.enCrypto(mails, Des.pass_key) + "<><>" + USERID + "<>"+ String.valueOf(notif)  + "<>" + String.valueOf(true) + "<>", 20);
				// Success here only means no exception was thrown; the response text is not
				// examined.
				saveHandler.sendEmptyMessage(15);
			} catch (Exception e) {
				saveHandler.sendEmptyMessage(14);
			}

			super.run();
		}
	}
	/**
	 * It is created on the UI thread as a field, so handleMessage runs there and may show toasts.
	 * 15 follows a completed request and 14 follows an exception.
	 */
	private Handler saveHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 15:
					Toast.makeText(context, "\u4fee\u6539\u6210\u529f", Toast.LENGTH_SHORT).show();

					break;
				case 14:
					Toast.makeText(context, "\u4fee\u6539\u5931\u8d25", Toast.LENGTH_SHORT).show();

					break;
			}
		}
	};


}
