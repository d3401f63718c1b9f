/*
 * Updates KlLoanHistory's repayment screen from replies posted on the given Looper, choosing the
 * branch by message.arg1. Code 100 handles a repay request and, when it succeeds with a positive
 * tid, relabels the pay button as a status query and starts a KLLOANHISTORYREPAY_RESULT thread.
 * Codes 101 and 1011 report repayment status or errors, and 102 downloads an agreement file and
 * offers to open it. Server replies use one JSON shape: errCode NA for success, otherwise
 * errTitle, errDesc and errPositiveBtn fill an alert.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calnovex.app.util.HttpHelper;
import com.calnovex.app.util.PreferenceStore;
import com.calnovex.ca.util.KlCommunicationThread;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class UiHandler extends Handler {

	final KlLoanHistory activity;

	UiHandler(KlLoanHistory activity, Looper looper) {
		super(looper);
		this.activity = activity;
	}

	@SuppressWarnings("static-access")
	@Override
	public void handleMessage(Message message) {
		if (message.arg1 == 100) {
			// The spinner is closed before any alert so the two don't overlap; the same guarded
			// dismiss is repeated below and does nothing once it is closed.
			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}
			String aaa = (String) message.obj;

			try {
				JSONTokener jsonParser = new JSONTokener(aaa);

				JSONObject person = (JSONObject) jsonParser.nextValue();

				String errCode = person.getString("errCode");
				if (errCode != null && errCode.length() > 0
						&& errCode.equalsIgnoreCase("NA")) {
					String result = person.getString("result");
					if (result != null && result.length() > 0) {
						if (result.equalsIgnoreCase("OK")) {
							// getInt throws JSONException if tid is missing or not a number, which
							// goes to the catch; a tid of zero or less starts nothing and leaves
							// the button text unchanged.
							activity.payTid = person.getInt("tid");
							if (activity.payTid > 0) {
								activity.payAllButton.setText("查询还款状态");

								// The status request runs on its own thread and is not joined.
								Thread requestThread = new Thread(
										new KlCommunicationThread(
												"KLLOANHISTORYREPAY_RESULT",
												activity));
								requestThread.start();
							}
						} else {
							if (activity.loadingDialog != null
									&& activity.loadingDialog.isShowing()) {
								activity.loadingDialog.dismiss();
							}
							// alertDialog is a dialog held by the activity and reused here, with
							// only its message changed.
							activity.alertDialog.setMessage("还款出错!").show();
							activity.payAllButton.setText("立即全额还款");
						}
					} else {
						if (activity.loadingDialog != null
								&& activity.loadingDialog.isShowing()) {
							activity.loadingDialog.dismiss();
						}
						activity.alertDialog.setMessage("还款出错!").show();
						activity.payAllButton.setText("立即全额还款");
					}
				} else {
					if (activity.loadingDialog != null
							&& activity.loadingDialog.isShowing()) {
						activity.loadingDialog.dismiss();
					}
					// The button is reset before the error keys are read, so it is restored even
					// if getString throws on a missing key.
					activity.payAllButton.setText("立即全额还款");
					String errDesc = person.getString("errDesc");
					String errTitle = person.getString("errTitle");
					String positiveBtn = person.getString("errPositiveBtn");

					new AlertDialog.Builder(activity)
							.setTitle(errTitle)
							.setIcon(R.drawable.icon)
							.setMessage(errDesc)
							.setPositiveButton(positiveBtn,
									new RepayDismissListener(this)).show();
				}

			} catch (JSONException e) {
				// Any JSON failure or missing key ends in the generic repay-error alert and resets
				// the button, so the user can try again.
				e.printStackTrace();

				if (activity.loadingDialog != null
						&& activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}

				activity.alertDialog.setMessage("还款出错!").show();
				activity.payAllButton.setText("立即全额还款");
			}

		} else if (message.arg1 == 1011) {
			// clearAnimation only stops the spin, so the icon is also hidden.
			activity.refreshIcon.clearAnimation();
			activity.refreshIcon.setVisibility(View.INVISIBLE);

			String aaa = (String) message.obj;

			// An empty reply shows the generic error, and an NA errCode shows nothing; in all
			// three cases the button returns to the full-repay label below.
			if (aaa == null || aaa.equals("")) {
				activity.alertDialog.setMessage("还款出错!").show();
			} else {
				try {
					JSONObject person = new JSONObject(aaa);

					String errCode = person.getString("errCode");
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
										new RepayRetryDismissListener(this)).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			activity.payAllButton.setText("立即全额还款");
		} else if (message.arg1 == 101) {
			activity.refreshIcon.clearAnimation();
			activity.refreshIcon.setVisibility(View.INVISIBLE);

			String result = (String) message.obj;
			// err leaves the screen as it is apart from the stopped icon.
			if (!result.equals("err")) {
				if (result.equalsIgnoreCase("SUCCESSED")) {
					// SUCCESSED writes -1 to the stored pay eid and tid through PreferenceStore
					// before the success alert.
					PreferenceStore.setPayEid(-1);
					PreferenceStore.setPayTid(-1);

					new AlertDialog.Builder(activity)
							.setIcon(R.drawable.icon)
							.setTitle("惠付提示")
							.setMessage("还款成功!")
							.setPositiveButton("确定",
									new RepaySuccessListener(this)).show();

				} else if (result.equalsIgnoreCase("FAILED")) {
					// FAILED shows payDesc with a support line appended if it is non-empty,
					// otherwise the plain failure text.
					if (activity.payDesc != null
							&& activity.payDesc.length() > 0) {
						activity.alertDialog.setMessage(
								activity.payDesc + "\n" + "或联系客服 4000000000")
								.show();
					} else {
						activity.alertDialog.setMessage("还款失败!").show();
					}
					activity.payAllButton.setText("立即全额还款");
				} else if (result.equalsIgnoreCase("PROCESSING")) {
					// PROCESSING does not reset the button, so the status query stays available;
					// while isRepaying is true the request-sent text shows once and the flag is
					// cleared, and later replies show the still-processing text.
					if (activity.isRepaying) {
						activity.isRepaying = false;
						activity.alertDialog.setMessage(
								"还款请求已发送，可以点击查询按钮查询状态!")
								.show();
					} else {
						activity.alertDialog.setMessage("正在处理还款中!")
								.show();
					}
				} else if (result.equalsIgnoreCase("NOSUCHTID")) {
					// NOSUCHTID is handled like a repay error; a result string not named here
					// changes nothing.
					activity.alertDialog.setMessage("还款出错!").show();
					activity.payAllButton.setText("立即全额还款");
				}
			}
		} else if (message.arg1 == 102) {

			if (activity.loadingDialog != null
					&& activity.loadingDialog.isShowing()) {
				activity.loadingDialog.dismiss();
			}

			String r = (String) message.obj;
			// A null or empty reply returns early, after the loading dialog has already been
			// closed.
			if (r == null || r.length() <= 0) {
				activity.alertDialog.setMessage("连接失败!").show();
				return;
			}

			try {
				JSONObject person = new JSONObject(r);
				String errCode = person.getString("errCode");

				if (errCode != null && errCode.length() > 0
						&& errCode.equalsIgnoreCase("NA")) {
					String url = person.getString("url");

					// The file name is the URL's last path segment, e.g. ".../docs/a.pdf" gives
					// "a.pdf". The viewer listeners reopen it under /valvafen/.
					activity.bankNameText = url.substring(url.lastIndexOf("/") + 1);

					// The return code picks the dialog: 0 and 1 both offer to view or go back, 1
					// saying the agreement is already downloaded; any other value means the
					// download failed.
					int mk = new HttpHelper().downloadToCache(url, "",
							"/" + activity.bankNameText);

					if (mk == 0) {
						new AlertDialog.Builder(activity)
								.setIcon(R.drawable.icon)
								.setTitle("惠付提示")
								.setMessage("请选择！")
								.setPositiveButton("查看",
										new ViewPdfListener(this))
								.setNegativeButton("返回",
										new CancelEmptyListener(this)).show();

					} else if (mk == 1) {
						if (activity.loadingDialog != null
								&& activity.loadingDialog.isShowing()) {
							activity.loadingDialog.dismiss();
						}

						new AlertDialog.Builder(activity)
								.setIcon(R.drawable.icon)
								.setTitle("惠付提示")
								.setMessage("当前协议已下载，请选择！")
								.setPositiveButton("查看",
										new ViewPdfFallbackListener(this))
								.setNegativeButton("返回",
										new CancelEmptyFallbackListener(this))
								.show();
					} else {
						activity.alertDialog.setMessage("下载失败!").show();
					}

				} else {
					// Unlike code 100, this error path leaves payAllButton as it is.
					String errDesc = person.getString("errDesc");
					String errTitle = person.getString("errTitle");
					String positiveBtn = person.getString("errPositiveBtn");

					new AlertDialog.Builder(activity)
							.setTitle(errTitle)
							.setIcon(R.drawable.icon)
							.setMessage(errDesc)
							.setPositiveButton(positiveBtn,
									new RepayErrorDismissListener(this)).show();

				}

			} catch (JSONException e) {
				// JSON failures and missing keys, including url, are only logged, so no dialog
				// appears.
				e.printStackTrace();
			}

		}
	}

}
