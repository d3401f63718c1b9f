/*
 * Customizes the ShareSDK third-party authorization page and relays its result to the listener the
 * platform already had. onCreate hides ShareSDK's own title widgets and adds the app's title bar,
 * whose click zone closes the page. It then puts this page in place as the platform's action
 * listener and saves the old listener in backListener. Each callback first puts the old listener
 * back, then forwards a result to it. The callbacks therefore rely on onCreate having captured
 * backListener first.
 */
package com.calnovex.ca.activity;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.framework.TitleLayout;
import cn.sharesdk.framework.authorize.AuthorizeAdapter;

import com.calnovex.ca.util.Util;

import java.util.HashMap;

/**
 * 登录和注册的第三方登录授权页
 */
public class NewLoginWeiboActiviy extends AuthorizeAdapter implements PlatformActionListener {
	/**
	 * Listener the platform had before this page took over. It may be null, so every forward
	 * checks it first.
	 */
	private PlatformActionListener backListener;
	private TextView tvTitleContent;
	@Override
	public void onCreate() {
		//隐藏 ShareSDK LOGO
		this.hideShareSDKLogo();
		//获取自定义布局
		TitleLayout theTitleLayout = getTitleLayout();
		theTitleLayout.setBackgroundColor(Color.rgb(45,45,45));
		theTitleLayout.getLayoutParams().height = Util.getSR(0.1375);
		// The built-in back button and title are hidden because the inflated bar added below
		// replaces them.
		theTitleLayout.getBtnBack().setVisibility(View.GONE);
		theTitleLayout.getTvTitle().setVisibility(View.GONE);
		this.disablePopUpAnimation();
		// Inflated without a parent; it is attached to the title layout by addView at the end of
		// onCreate.
		View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.new_title_bar, null);
		tvTitleContent = (TextView) view.findViewById(R.id.tvTitleContent);
		tvTitleContent.setTextColor(getActivity().getResources().getColor(R.color.text_white));
		TextView btnIcon = (TextView) view.findViewById(R.id.btnIcon);
		btnIcon.setTextColor(getActivity().getResources().getColor(R.color.text_white));
		TextView btnSetting = (TextView) view.findViewById(R.id.btnSetting);
		RelativeLayout llClickZone = (RelativeLayout) view.findViewById(R.id.llClickZone);
		llClickZone.getLayoutParams().height = Util.getSR(0.1375);
		RelativeLayout rlSettingClick = (RelativeLayout) view.findViewById(R.id.rlSettingClick);
		TextView tvEndButton = (TextView) view.findViewById(R.id.tvEndButton);
		ViewGroup.MarginLayoutParams mlpBtnIcon = (ViewGroup.MarginLayoutParams) btnIcon.getLayoutParams();
		mlpBtnIcon.leftMargin = Util.getSR(0.009375);
		mlpBtnIcon.rightMargin = Util.getSR(0.015625);
		mlpBtnIcon.width = Util.getSR(0.015625);
		mlpBtnIcon.height = Util.getSR(0.0375);
		// Dims the title while the zone is pressed. Returning false leaves the event unconsumed,
		// so the click listener below still fires.
		llClickZone.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				switch (event.getAction())
				{
					case MotionEvent.ACTION_DOWN:
						tvTitleContent.setAlpha(0.7f);
						break ;
					case MotionEvent.ACTION_UP:
						tvTitleContent.setAlpha(1f);
						break ;
				}
				return false ;
			}
		});
		llClickZone.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Finishing the host activity closes the authorization page.
				getActivity().finish();
			}
		});
		tvTitleContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		tvEndButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		tvTitleContent.setText("示例·信用卡助手");
		btnSetting.setBackgroundResource(R.drawable.new_setting);
		// The end button and settings zone stay invisible, so they keep their space in the bar but
		// show nothing.
		tvEndButton.setVisibility(View.INVISIBLE);
		rlSettingClick.setVisibility(View.INVISIBLE);
		theTitleLayout.addView(view);
		String platName = getPlatformName();
		interceptPlatformActionListener(platName);
	}
	/**
	 * 拦截ShareSDK平台回调
	 * @param platName 准备授权的平台名称
	 */
	private void interceptPlatformActionListener(String platName) {
		// The old listener must be read before this page is set. Otherwise backListener would hold
		// this page and forward to itself.
		Platform plat = ShareSDK.getPlatform(getActivity(), platName);
		backListener = plat.getPlatformActionListener();
		plat.setPlatformActionListener(this);
	}
	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// Authorization errors are passed on as errors. Errors of any other action reach
		// backListener as a completed authorization with a null result.
		if ( action == Platform.ACTION_AUTHORIZING ) {
			// Restoring before forwarding sends any later platform callback straight to the
			// original listener.
			plat.setPlatformActionListener(backListener);
			if ( backListener != null )
				backListener.onError(plat, action, t);
		} else {
			plat.setPlatformActionListener(backListener);
			if ( backListener != null )
				backListener.onComplete(plat, Platform.ACTION_AUTHORIZING, null);
		}
	}
	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
		// Both branches restore the original listener and report ACTION_AUTHORIZING as complete
		// with a null result, so res is never forwarded.
		if ( action == 6 ) {
			plat.setPlatformActionListener(backListener);
			if ( backListener != null )
				backListener.onComplete(plat, Platform.ACTION_AUTHORIZING, null);
		} else {
			plat.setPlatformActionListener(backListener);
			if ( backListener != null )
				backListener.onComplete(plat, Platform.ACTION_AUTHORIZING, null);
		}
	}
	@Override
	public void onCancel(Platform plat, int action) {
		plat.setPlatformActionListener(backListener);
		// Cancelling authorization is forwarded as a cancel. Cancelling any other action is
		// reported as a completed authorization.
		if ( action == Platform.ACTION_AUTHORIZING ) {
			if ( backListener != null )
				backListener.onCancel (plat, action);
		} else {
			if ( backListener != null )
				backListener.onComplete(plat, Platform.ACTION_AUTHORIZING, null);
		}
	}
}
