/*
 * Updates KlSendInviteCodeActivity's invite screen from results posted on the given Looper,
 * choosing the work by message.arg1. Case 1 starts the KlGETOLDINVITECODE request, stores the
 * posted list in the static shareTargets, shows its summed amount and shows or hides the
 * send-invite row from the HAS_PAYED preference. Cases 2 to 4 first close the activity's progress
 * dialog, then show an invite code or a server error dialog. After the switch, a status label
 * reading 您的邀请码 makes sendInviteLayout2 unclickable.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calnovex.app.util.RequestTask;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class InviteCodeHandler extends Handler {

	final KlSendInviteCodeActivity activity;

	InviteCodeHandler(KlSendInviteCodeActivity activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {

		switch (message.arg1) {
		case 1:
			// The request thread is started and never joined, so the rest of this case runs
			// without waiting for it.
			Thread requestThread = new Thread(new RequestTask(
					"KlGETOLDINVITECODE", activity));
			requestThread.start();

			KlSendInviteCodeActivity.shareTargets = null;
			// shareTargets is static, so every instance of the activity sees the same list;
			// message.obj must hold InviteCodeRecord items or the cast in the loop throws.
			KlSendInviteCodeActivity.shareTargets = (List) message.obj;

			if (KlSendInviteCodeActivity.shareTargets == null
					|| "".equals(KlSendInviteCodeActivity.shareTargets)) {
				activity.inviteCashText1.setText("0");
			} else {
				// The sum is an int, so the 0.00 format always ends in .00: amounts 5 and 7 give
				// 12, shown as 12.00.
				int money = 0;
				for (int i = 0; i < KlSendInviteCodeActivity.shareTargets.size(); i++) {
					money += ((InviteCodeRecord) KlSendInviteCodeActivity.shareTargets.get(i))
							.getAmount();
				}
				DecimalFormat dfMoney = new DecimalFormat("0.00");
				String strMoney = dfMoney.format(money);

				activity.inviteCashText1.setText(strMoney + "");
			}

			// A non-empty value other than false (case ignored) shows the three send-invite views
			// with percentUser in the text; null, empty or false hides all three.
			String hasPayed = PrefsUtil.getString(activity, "HAS_PAYED");
			if (hasPayed != null && hasPayed.length() != 0
					&& !hasPayed.equalsIgnoreCase("false")) {
				activity.sendInviteLine.setVisibility(View.VISIBLE);
				activity.sendInviteButton.setVisibility(View.VISIBLE);
				activity.line3Button.setVisibility(View.VISIBLE);
				activity.sendInviteButton.setText(" " + BaseActivity.percentUser
						+ "% 的用户获奖金额超过你哦!");
			} else {
				activity.sendInviteButton.setVisibility(View.GONE);
				activity.line3Button.setVisibility(View.GONE);
				activity.sendInviteLine.setVisibility(View.GONE);
			}

			break;
		case 2:

			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			String msg = (String) message.obj;
			// The code is the part before the first __, so ABC__x gives ABC and a string without
			// __ is used whole; it is shown and also kept in emptyText for sharing.
			final String[] reusltArray = msg.split("__");
			activity.inviteTv3.setText(reusltArray[0]);
			activity.emptyText = (reusltArray[0]);
			activity.inviteStateButtonText.setText("您的邀请码");
			break;
		case 3:

			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}
			// Setting the customise prompt here means the lock after the switch does not apply for
			// case 3.
			activity.inviteStateButtonText.setText("点击定制邀请码");

			String result = (String) message.obj;

			// A null or empty reply is treated as a failed connection.
			if (result == null || result.equals("")) {
				new AlertDialog.Builder(activity)
						.setTitle("惠付提示")
						.setIcon(R.drawable.icon)
						.setMessage("连接失败！")
						.setPositiveButton("知道了",
								new InviteAlertCancelListener(this)).show();
			} else {

				try {
					JSONObject person = new JSONObject(result);

					String errCode = person.getString("errCode");
					// errCode NA means no error and shows nothing; any other code shows the
					// server's title, text and button label, and a missing key throws
					// JSONException, which is only logged.
					if (!errCode.equalsIgnoreCase("NA")) {
						String errDesc = person.getString("errDesc");
						String errTitle = person.getString("errTitle");
						String positiveBtn = person
								.getString("errPositiveBtn");

						new AlertDialog.Builder(activity)
								.setTitle(errTitle)
								.setIcon(R.drawable.icon)
								.setMessage(errDesc)
								.setPositiveButton(positiveBtn,
										new InviteErrorCancelListener(this)).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		case 4:
			if (activity.progressDialog != null
					&& activity.progressDialog.isShowing()) {
				activity.progressDialog.dismiss();
			}

			String aaa = (String) message.obj;
			try {
				// Parsing uses JSONTokener, and a top-level value that is not an object fails the
				// cast; that, like any other exception in this case, is only printed.
				JSONTokener jsonParser = new JSONTokener(aaa);
				JSONObject person = (JSONObject) jsonParser.nextValue();

				String errCode = person.getString("errCode");
				if (errCode != null && errCode.length() > 0
						&& errCode.equalsIgnoreCase("NA")) {
					activity.passTextView.setVisibility(View.VISIBLE);

					// On success the share dialog closes and BaseActivity.sendInviteCode becomes
					// both the shown code and the code used for sharing.
					activity.dismissShareDialog();
					activity.emptyText = (BaseActivity.sendInviteCode);

					activity.inviteTv3
							.setText(BaseActivity.sendInviteCode);
					activity.inviteStateButtonText.setText("您的邀请码");
				} else {
					String errDesc = person.getString("errDesc");
					String errTitle = person.getString("errTitle");
					String positiveBtn = person.getString("errPositiveBtn");

					// An empty errDesc is replaced by a fixed unknown-error text with a matching
					// title and button label.
					if (errDesc == null || errDesc.length() <= 0) {
						errDesc = "错误码：未知\n错误原因：验证码错误";
						errTitle = "惠付提示";
						positiveBtn = "确定";
					}

					new AlertDialog.Builder(activity)
							.setIcon(R.drawable.icon)
							.setTitle(errTitle)
							.setMessage(errDesc)
							.setPositiveButton(positiveBtn,
									new InviteEmptyListener(this)).show();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		// This runs after every case, including an unmatched arg1, so once the label shows the
		// code the layout stays unclickable.
		if (activity.inviteStateButtonText.getText().toString().equals("您的邀请码")) {
			activity.sendInviteLayout2
					.setBackgroundResource(R.drawable.unclickable);
			activity.sendInviteLayout2.setClickable(false);
		}
	}

}
