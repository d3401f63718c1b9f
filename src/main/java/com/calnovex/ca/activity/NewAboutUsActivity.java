/*
 * Builds the about-us screen with a title, body text and four contact rows, all sized from
 * Util.getSR ratios. The row icons are characters drawn with a bundled icon font, and each row is
 * wired to an action. The second and third rows ask ShareSDK to follow an account, with this
 * activity as listener. The three PlatformActionListener callbacks each put a result text under
 * "shareInfo" into a Message with what 2. They post it through UIHandler back to handleMessage,
 * which shows the text as a toast.
 */
package com.calnovex.ca.activity;

import com.calnovex.ca.util.ServerAddress;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.utils.UIHandler;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//关于我们
public class NewAboutUsActivity extends BaseActivity implements PlatformActionListener, Handler.Callback{
	/**
	 * Set first in setThisView so the click listeners, the ShareSDK lookup and the toast in
	 * handleMessage can use the activity.
	 */
	private Context context;
	
	@Override
	public int getThisLayout() {
		return R.layout.new_about_us;
	}

	@Override
	public void setThisView() {
		context = this;
		// The characters set on the four icon views are drawn as glyphs from this font, so they
		// only make sense together with it.
		Typeface newType = Typeface.createFromAsset(getAssets(), "fonts/KuarkFinance_icon.ttf");

		NewTitleBar titleBar = (NewTitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleContent("关于我们");
		
		setBomBankIcon();
		
		TextView tvAboutUsTitle = (TextView) findViewById(R.id.tvAboutUsTitle);
		tvAboutUsTitle.getLayoutParams().height = Util.getSR(0.084375);
		tvAboutUsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		tvAboutUsTitle.setPadding(Util.getSR(0.04375), 0, 0, 0);
		
		LinearLayout llAboutUsContnet = (LinearLayout) findViewById(R.id.llAboutUsContnet);
		llAboutUsContnet.getLayoutParams().width = Util.getSR(0.96875);
		TextView tvAboutUsContnet = (TextView) findViewById(R.id.tvAboutUsContnet);
		tvAboutUsContnet.setPadding(Util.getSR(0.071875), Util.getSR(0.046875), Util.getSR(0.071875), Util.getSR(0.046875));
		tvAboutUsContnet.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		
		List<TextView> tvList = new ArrayList<TextView>();
		tvList.add((TextView) findViewById(R.id.ivAbouUsWay1));
		tvList.add((TextView) findViewById(R.id.ivAbouUsWay2));
		tvList.add((TextView) findViewById(R.id.ivAbouUsWay3));
		tvList.add((TextView) findViewById(R.id.ivAbouUsWay4));
		
		// Every icon gets the same text size, box and font here. The lines after the loop then
		// override single entries, so order matters.
		for (TextView tv : tvList) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.1875));
			MarginLayoutParams mlp = (MarginLayoutParams) tv.getLayoutParams();
			mlp.width = Util.getSR(0.240625);
			mlp.height = Util.getSR(0.178125);
			tv.setTypeface(newType);
		}
		// Index 2 gets no character here. Index 3 gets a slightly smaller size than the shared one
		// set in the loop.
		tvList.get(0).setText("\'");
		tvList.get(1).setText("(");
		tvList.get(3).setText("&");
		tvList.get(3).setTextSize(TypedValue.COMPLEX_UNIT_PX, Util.getSR(0.171875));
		// 第三个图标单独设置尺寸
		MarginLayoutParams mlp = (MarginLayoutParams) tvList.get(2).getLayoutParams();
		mlp.width = Util.getSR(0.1125);
		mlp.height = Util.getSR(0.1125);
		// Only this icon gets a top margin, which lowers its smaller box within its row.
		mlp.topMargin = Util.getSR(0.04375);

		TextView tvAbouUsWay1 = (TextView) findViewById(R.id.tvAbouUsWay1);
		TextView tvAbouUsWay2 = (TextView) findViewById(R.id.tvAbouUsWay2);
		TextView tvAbouUsWay3 = (TextView) findViewById(R.id.tvAbouUsWay3);
		TextView tvAbouUsWay4 = (TextView) findViewById(R.id.tvAbouUsWay4);
		tvAbouUsWay1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		tvAbouUsWay2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		tvAbouUsWay3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		tvAbouUsWay4.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		((MarginLayoutParams) tvAbouUsWay1.getLayoutParams()).bottomMargin = Util.getSR(0.046875);
		((MarginLayoutParams) tvAbouUsWay2.getLayoutParams()).bottomMargin = Util.getSR(0.046875);
		((MarginLayoutParams) tvAbouUsWay3.getLayoutParams()).bottomMargin = Util.getSR(0.046875);
		((MarginLayoutParams) tvAbouUsWay4.getLayoutParams()).bottomMargin = Util.getSR(0.046875);
		
		LinearLayout llAbouUsWay1 = (LinearLayout) findViewById(R.id.llAbouUsWay1);
		LinearLayout llAbouUsWay2 = (LinearLayout) findViewById(R.id.llAbouUsWay2);
		RelativeLayout llAbouUsWay3 = (RelativeLayout) findViewById(R.id.llAbouUsWay3);
		LinearLayout llAbouUsWay4 = (LinearLayout) findViewById(R.id.llAbouUsWay4);
		llAbouUsWay1.getLayoutParams().height = Util.getSR(0.271875);
		llAbouUsWay2.getLayoutParams().height = Util.getSR(0.271875);
		llAbouUsWay3.getLayoutParams().height = Util.getSR(0.271875);
		llAbouUsWay4.getLayoutParams().height = Util.getSR(0.271875);
		
		// The first row opens the WeChat page through topage. The fourth row uses toPage with a
		// URL instead.
		llAbouUsWay1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(NewAboutUsActivity.this, NewWechatActivity.class);
				topage(intent);								
			}
		});
		llAbouUsWay2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Because this activity is set as the listener, the follow result comes back
				// through onComplete, onError or onCancel rather than as a return value.
				Platform plat = ShareSDK.getPlatform(context, "SinaWeibo");
				plat.setPlatformActionListener(NewAboutUsActivity.this); 
		        plat.followFriend("示例账号"); 
			}
		});
		llAbouUsWay3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Platform plat = ShareSDK.getPlatform(context, "TencentWeibo");
				plat.setPlatformActionListener(NewAboutUsActivity.this); 
		        plat.followFriend("demo_account"); 
			}
		});
		llAbouUsWay4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the server root page with a title string; the third argument is passed
				// empty.
				toPage(ServerAddress.ROOT + "/", "示例账号·信用卡助手", "");
			}
		});
	}
	
	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		// In this callback msg.obj holds the throwable, while the other two callbacks put the
		// platform there. handleMessage reads only the shareInfo text.
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = throwable;
		
		String shareInfo = "关注失败";
		try {
			// The error text is parsed as JSON. A "ret" of 5 counts as already following, so it
			// toasts a success text. Text that is not JSON, or has no "ret", throws JSONException
			// and keeps the failure text, as does a null message.
			String errorMessage = throwable.getLocalizedMessage();
			if (errorMessage != null) {
				JSONObject json = new JSONObject(errorMessage);
				if (json.getInt("ret") == 5) {
					shareInfo = "您已成功关注示例账号";
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		msg.getData().putCharSequence("shareInfo", shareInfo);
		// The callbacks never show a toast themselves. They all hand the text to handleMessage
		// through UIHandler, with this activity as the callback.
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = new Message();
		msg.getData().putCharSequence("shareInfo", "关注成功");
		msg.what = 2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		msg.getData().putString("shareInfo", "取消关注");
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == 2) {
			String content = msg.getData().getString("shareInfo");
			Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
		}
		// Returning false leaves the message unconsumed, so the Handler's own handleMessage still
		// runs after this callback.
		return false;
	}
}
