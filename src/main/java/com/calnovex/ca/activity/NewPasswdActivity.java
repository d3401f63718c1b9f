/*
 * Runs a four-digit PIN pad that either checks an entered code against a stored one or sets a new
 * code by asking for it twice. The intent's MODE extra picks the starting mode, and buttonac then
 * drives everything through the shared no_type string and the static tempPwd and tempPwd_ buffers.
 * The four tvPs views double as the entry state, because buttonac reads their "*" text to find the
 * next dot to fill or clear. When a full code fails or must be re-entered, the panel slides out
 * and back in via setAnimation and the dots reset.
 */
package com.calnovex.ca.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.List;

public class NewPasswdActivity extends BaseActivity {

	static String pa_type = "";
	static String one = "";
	// 0：验证启动密码 1：设置新密码 2：再次输入确认
	static String no_type;
	/**
	 * Holds the confirmation entry while no_type is "2"; being static, it is shared by every
	 * instance of this activity.
	 */
	static StringBuffer tempPwd_;
	List<TextView> tvPsdList;
	private Context context;
	private LinearLayout llChangePwd;
	private long touchTime;
	/**
	 * Window in milliseconds: a second back press within 2000 ms of the first closes the app.
	 */
	private long waitTime = 2000;
	private Animation leftAnimation, rightAnimation;
	/**
	 * Holds the code typed in modes "0" and "1", encoded as digits joined by '-', for example
	 * "1-2-3-4".
	 */
	static StringBuffer tempPwd;
	ImageView iv_card;

	AlertDialog alertDialog;

	static boolean isrock = true;

	@Override
	public int getThisLayout() {
		return R.layout.new_password;
	}

	@Override
	public void setThisView() {

		// Without a MODE extra no_type stays as it was, so the equals checks below depend on the
		// caller always supplying it.
		Intent intent = getIntent();
		if (intent != null) {
			no_type = intent.getStringExtra("MODE");

		} else {
			closeApp();
		}

		context = this;
		llChangePwd = (LinearLayout) findViewById(R.id.llChangePwd);

		llChangePwd.getLayoutParams().height = Util.getSR(0.43125);

		Button tvPwdBack = (Button) findViewById(R.id.tvPwdBack);
		tvPwdBack.getLayoutParams().height = Util.getSR(0.20625);
		tvPwdBack.getLayoutParams().width = Util.getSR(0.20625);
		// A unit of 0 is TypedValue.COMPLEX_UNIT_PX, so the size from Util.getSR is taken as raw
		// pixels.
		tvPwdBack.setTextSize(0,Util.getSR(0.0375));
		((ViewGroup.MarginLayoutParams) tvPwdBack.getLayoutParams()).topMargin = Util.getSR(0.0375);
		((ViewGroup.MarginLayoutParams) tvPwdBack.getLayoutParams()).rightMargin = Util.getSR(0.1);

		tvPwdBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The back/delete button has no logic of its own; "x" is the sentinel buttonac
				// treats as backspace.
				buttonac("x");

			}
		});
		TextView tvPwdTitle = (TextView) findViewById(R.id.tvPwdTitle);
		tvPwdTitle.setTextSize(0,Util.getSR(0.05));
		
		NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
		title_bar.setTitleContent("设置启动密码");
		
		// This later call in sp replaces the pixel size set on tvPwdTitle a few lines above.
		tvPwdTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		// Only "0" and "1" are valid starting modes; "2" is reached only from inside buttonac, and
		// any other value leaves through reBack.
		if (no_type.equals("0")) {
			title_bar.setVisibility(View.INVISIBLE);
			tvPwdTitle.setText("请输入4位启动密码");
		} else if (no_type.equals("1")) {
			title_bar.setVisibility(View.VISIBLE);
			tvPwdTitle.setText("请输入新的4位密码");
		} else {
			reBack();
		}

		tempPwd = new StringBuffer();
		List<Button> btnList = new ArrayList<Button>();

		btnList.add((Button) findViewById(R.id.btnPwd0));
		btnList.add((Button) findViewById(R.id.btnPwd1));
		btnList.add((Button) findViewById(R.id.btnPwd2));
		btnList.add((Button) findViewById(R.id.btnPwd3));
		btnList.add((Button) findViewById(R.id.btnPwd4));
		btnList.add((Button) findViewById(R.id.btnPwd5));
		btnList.add((Button) findViewById(R.id.btnPwd6));
		btnList.add((Button) findViewById(R.id.btnPwd7));
		btnList.add((Button) findViewById(R.id.btnPwd8));
		btnList.add((Button) findViewById(R.id.btnPwd9));
		ViewGroup.MarginLayoutParams mlp;
		// Buttons are indexed by digit, so btnList.get(i) is the button for digit i; i%3 gives
		// digits 2, 5, 8 and 0 both side margins, 1, 4, 7 a left margin and 3, 6, 9 a right
		// margin.
		for (int i = 0; i < btnList.size(); i++) {
			mlp = (ViewGroup.MarginLayoutParams) btnList.get(i).getLayoutParams();
			mlp.width = Util.getSR(0.20625);
			mlp.height = Util.getSR(0.20625);
			mlp.topMargin = Util.getSR(0.01875);
			mlp.topMargin = Util.getSR(0.01875);
			btnList.get(i).setTextSize(0,Util.getSR(0.05));
			if (i % 3 != 2) {
				if (i == 0) {
					mlp.leftMargin = Util.getSR(0.09375);
					mlp.rightMargin = Util.getSR(0.09375);
				} else {

					if (i % 3 == 1) {
						mlp.leftMargin = Util.getSR(0.1);
					} else {
						mlp.rightMargin = Util.getSR(0.1);
					}
				}

			} else {
				mlp.leftMargin = Util.getSR(0.09375);
				mlp.rightMargin = Util.getSR(0.09375);
			}
			btnList.get(i).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The digit is read back from the button's label, so the labels must be the
					// digits themselves.
					String s = ((Button) v).getText().toString();
					buttonac(s);
				}
			});
		}

		tvPsdList = new ArrayList<TextView>();

		tvPsdList.add((TextView) findViewById(R.id.tvPs0));

		tvPsdList.add((TextView) findViewById(R.id.tvPs1));
		tvPsdList.add((TextView) findViewById(R.id.tvPs2));
		tvPsdList.add((TextView) findViewById(R.id.tvPs3));

		ViewGroup.MarginLayoutParams tvPsdMlp;
		for (int i = 0; i < tvPsdList.size(); i++) {
			tvPsdList.get(i).setText("");
			tvPsdMlp = (ViewGroup.MarginLayoutParams) tvPsdList.get(i).getLayoutParams();
			// Fully transparent text, so the "*" written on entry stays invisible and serves only
			// as a filled marker; the filled look comes from the background drawable.
			tvPsdList.get(i).setTextColor(0x00000000);
			tvPsdMlp.width = Util.getSR(0.05);
			tvPsdMlp.height = Util.getSR(0.05);

			tvPsdList.get(i).setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);

			tvPsdMlp.topMargin = Util.getSR(0.125);
		}

		((ViewGroup.MarginLayoutParams) tvPsdList.get(0).getLayoutParams()).leftMargin = Util.getSR(0.24375);
		((ViewGroup.MarginLayoutParams) tvPsdList.get(1).getLayoutParams()).leftMargin = Util.getSR(0.1);
		((ViewGroup.MarginLayoutParams) tvPsdList.get(2).getLayoutParams()).leftMargin = Util.getSR(0.1);
		((ViewGroup.MarginLayoutParams) tvPsdList.get(3).getLayoutParams()).leftMargin = Util.getSR(0.1);

	}

	// 按钮点击事件
	public void buttonac(String s) {
		// Views are looked up again on each tap and their current text is read first, because the
		// "*" markers, not the buffers, decide which dot changes.
		final TextView tvPs0 = (TextView) findViewById(R.id.tvPs0);
		final TextView tvPs1 = (TextView) findViewById(R.id.tvPs1);
		final TextView tvPs2 = (TextView) findViewById(R.id.tvPs2);
		final TextView tvPs3 = (TextView) findViewById(R.id.tvPs3);
		final Button tvPwdBack = (Button) findViewById(R.id.tvPwdBack);
		String stv1, stv2, stv3, stv4;
		stv1 = tvPs0.getText().toString();
		stv2 = tvPs1.getText().toString();
		stv3 = tvPs2.getText().toString();
		stv4 = tvPs3.getText().toString();

		// Backspace clears the last filled dot, scanning from the fourth back to the first, and
		// only one dot per tap.
		if (s.equals("x")) {
			if (stv4.equalsIgnoreCase("*")) {
				tvPs3.setText("");
				tvPs3.setBackgroundResource(R.drawable.circle_text);
			} else if (stv3.equalsIgnoreCase("*")) {
				tvPs2.setText("");
				tvPs2.setBackgroundResource(R.drawable.circle_text);
			} else if (stv2.equalsIgnoreCase("*")) {
				tvPs1.setText("");
				tvPs1.setBackgroundResource(R.drawable.circle_text);
			} else if (stv1.equalsIgnoreCase("*")) {
				tvPs0.setText("");
				tvPs0.setBackgroundResource(R.drawable.circle_text);
			}

			if (no_type.equals("2")) {
				// Each digit before the last takes two characters, so removing two undoes one
				// entry: "1-2-" becomes "1-".
				if (tempPwd_.length() - 2 >= 0) {
					tempPwd_.delete(tempPwd_.length() - 2, tempPwd_.length());
					if (tempPwd_.length() == 0) {
						tvPwdBack.setText("取消");
					}

				} else {
					// An empty confirmation buffer on backspace leaves the screen instead of
					// returning to mode "1".
					reBack();
				}

			} else {

				if (tempPwd.length() - 2 >= 0) {
					tempPwd.delete(tempPwd.length() - 2, tempPwd.length());
					if (tempPwd.length() == 0) {
						tvPwdBack.setText("取消");
					}
				} else if (no_type.equals("0")) {
					long currentTime = System.currentTimeMillis();
					if (currentTime - touchTime >= waitTime) {

						Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
						touchTime = currentTime;
					} else {

						closeApp();
					}
				} else {
					reBack();
				}
			}
		} else {
			// A digit fills the first empty dot in order; once all four hold "*" no dot changes,
			// but the buffer logic below still runs.
			tvPwdBack.setText("删除");
			if (stv1 != null && stv1.equalsIgnoreCase("")) {
				tvPs0.setText("*");
				tvPs0.setBackgroundResource(R.drawable.circle_text_soild);
			} else if (stv2 != null && stv2.equalsIgnoreCase("")) {
				tvPs1.setText("*");
				tvPs1.setBackgroundResource(R.drawable.circle_text_soild);
			} else if (stv3 != null && stv3.equalsIgnoreCase("")) {
				tvPs2.setText("*");
				tvPs2.setBackgroundResource(R.drawable.circle_text_soild);
			} else if (stv4 != null && stv4.equalsIgnoreCase("")) {
				tvPs3.setText("*");
				tvPs3.setBackgroundResource(R.drawable.circle_text_soild);
			}

			if (no_type.equals("1")) {
				// The first three digits append "d-", so the length goes 0, 2, 4, 6; at length 6
				// the fourth digit is appended bare, giving length 7, and the code is complete.
				if (tempPwd.toString().length() < 6) {
					tempPwd.append(s + "-");
				} else if (tempPwd.toString().length() == 6) {
					tempPwd.append(s);
					setAnimation();
					leftAnimation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {

						}

						@Override
						public void onAnimationRepeat(
								Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							for (TextView tv : tvPsdList) {
								tv.setText("");
							}

							llChangePwd.setAnimation(rightAnimation);
							((TextView) findViewById(R.id.tvPwdTitle))
									.setText("请重复输入确认");
						}
					});
					tvPwdBack.setText("取消");
					llChangePwd.setAnimation(leftAnimation);
					tvPs0.setBackgroundResource(R.drawable.circle_text);
					tvPs1.setBackgroundResource(R.drawable.circle_text);
					tvPs2.setBackgroundResource(R.drawable.circle_text);
					tvPs3.setBackgroundResource(R.drawable.circle_text);
					// Switches to confirmation and starts an empty second buffer, while tempPwd
					// keeps the first entry for comparison.
					no_type = "2";
					tempPwd_ = new StringBuffer();
				}

			} else if (no_type.equals("2")) {
				if (tempPwd_.toString().length() < 6) {
					tempPwd_.append(s + "-");
				} else if (tempPwd_.toString().length() == 6) {
					tempPwd_.append(s);
					// Both buffers use the same "d-d-d-d" encoding, so a plain string equality
					// decides whether the two entries match.
					if (tempPwd_.toString().equals(tempPwd.toString())) {
						// 第二次密码输入一致
						u.setUserConf(NewPasswdActivity.this, "PASS_WD_KEY", tempPwd_.toString());
						Toast.makeText(this, "启动密码设置成功", Toast.LENGTH_SHORT).show();

						// Both static buffers are dropped once the code is accepted, so the next
						// setThisView must create tempPwd again.
						tempPwd = null;
						tempPwd_ = null;
						reBack();

					} else {
						// 两次密码不一致
						Toast.makeText(this, "两次密码输入不同,请重新设置",
								Toast.LENGTH_SHORT).show();
						setAnimation();
						leftAnimation.setAnimationListener(new Animation.AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(
									Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								for (TextView tv : tvPsdList) {
									tv.setText("");
								}

								llChangePwd.setAnimation(rightAnimation);
								((TextView) findViewById(R.id.tvPwdTitle))
										.setText("请输入新的4位密码");
							}
						});
						tvPwdBack.setText("取消");
						llChangePwd.setAnimation(leftAnimation);
						tvPs0.setBackgroundResource(R.drawable.circle_text);
						tvPs1.setBackgroundResource(R.drawable.circle_text);
						tvPs2.setBackgroundResource(R.drawable.circle_text);
						tvPs3.setBackgroundResource(R.drawable.circle_text);
						// On a mismatch the flow restarts from the first entry, with both buffers
						// emptied, rather than asking only for the confirmation again.
						no_type = "1";
						tempPwd = new StringBuffer();
						tempPwd_ = new StringBuffer();

					}

				}

			} else if (no_type.equals("0")) {

				if (tempPwd.toString().length() < 6) {
					tempPwd.append(s + "-");
				} else if (tempPwd.toString().length() == 6) {
					// The completed code is compared as the same dash-joined string that was
					// stored during setup; on a match the activity finishes with a slide
					// transition.
					tempPwd.append(s);
					// 密码对则跳转
					if (u.getUserConf(NewPasswdActivity.this,
							"PASS_WD_KEY").equals(
							tempPwd.toString())) {
						tempPwd = null;
						tempPwd_ = null;
						finish();
						overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
					} else {
						// 密码错误
						setAnimation();
						// On a wrong code the dots are cleared and the title changes only when the
						// slide-out ends, but the buffer is emptied at once below.
						leftAnimation
								.setAnimationListener(new Animation.AnimationListener() {

									@Override
									public void onAnimationStart(
											Animation animation) {

									}

									@Override
									public void onAnimationRepeat(
											Animation animation) {

									}

									@Override
									public void onAnimationEnd(
											Animation animation) {
										for (TextView tv : tvPsdList) {
											tv.setText("");
											tv.setBackgroundResource(R.drawable.circle_text);
										}
										llChangePwd
												.setAnimation(rightAnimation);
										((TextView) findViewById(R.id.tvPwdTitle))
												.setText("密码错误，请再次输入");
										// Replaces the buffer that was already emptied when the
										// animation began, so the next attempt always starts from
										// an empty string.
										tempPwd = new StringBuffer();
										llChangePwd.setAnimation(rightAnimation);

									}
								});
						llChangePwd.setAnimation(leftAnimation);
						tvPwdBack.setText("取消");
						tempPwd.delete(0, tempPwd.length());

					}

				}
			}
		}
	}

	// 监听返回 键事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// In every mode the back key is consumed here; only mode "0" acts on it, using the same
		// two-press exit as backspace, and all other keys go to the default handling.
		boolean keykown = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			if (no_type.equals("0")) {
				long currentTime = System.currentTimeMillis();
				if (currentTime - touchTime >= waitTime) {

					Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
					touchTime = currentTime;
				} else {

					closeApp();
				}

			}
		} else {
			keykown = super.onKeyDown(keyCode, event);
		}
		return keykown;
	}

	// 设置动画
	private void setAnimation() {
		llChangePwd.invalidate();
		// Both animations are rebuilt on each call: left slides the panel one parent width off to
		// the left, and right brings it in from one width on the right, each after a 100 ms delay
		// and lasting 230 ms.
		leftAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, -1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		leftAnimation.setStartOffset(100);
		leftAnimation.setDuration(230);
		rightAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_PARENT, 1.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 0.0f);
		rightAnimation.setStartOffset(100);
		rightAnimation.setDuration(230);

	}

	// 关闭程序
	private void closeApp() {

		// clearActivity runs first, then the process is ended by API level: restartPackage at SDK
		// 7 or below, killProcess on this pid otherwise.
		int version = Build.VERSION.SDK_INT; // 获取版本号
		int pid = android.os.Process.myPid();// 获取pid
		ActivityManager activityMgr = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

		clearActivity();
		if (version <= 7) {
			activityMgr.restartPackage(getPackageName());// 针对版本号低于2.2
		} else {
			android.os.Process.killProcess(pid);
		}
	}
}
