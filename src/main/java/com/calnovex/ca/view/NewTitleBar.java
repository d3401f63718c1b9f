/*
 * Builds a title bar from R.layout.new_title_bar and lets the host activity set the title, the
 * left control and one right-side control. Construction inflates the layout, sizes its parts with
 * Util.getSR values, and leaves a default state with a back arrow on the left and nothing on the
 * right. setMianTitleBar switches the left zone between a drawer-opening menu icon and a back
 * arrow that calls the activity's reBack. On the right, the setSetting variants and setSettingText
 * show either a popup toggle zone or a text button, and hide the other.
 */
package com.calnovex.ca.view;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class NewTitleBar extends RelativeLayout
{
	private TextView tvTitleContent, tvEndButton, btnIcon, btnLogo;
	private RelativeLayout llClickZone, rlSettingClick;
	private BaseActivity baseActivity;
	private TextView btnSetting;

	// 覆写父类的构造
	public NewTitleBar(Context context)
	{
		super(context);
		// The hosting Context must be a BaseActivity, or this cast throws ClassCastException. The
		// stored activity is what the back and drawer click listeners act on.
		baseActivity = (BaseActivity) context;
		viewInit();
	}

	public NewTitleBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		baseActivity = (BaseActivity) context;
		viewInit();
	}

	public NewTitleBar(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		baseActivity = (BaseActivity) context;
		viewInit();
	}

	private void viewInit()
	{
		// Passing this as the root attaches the inflated layout as a child of this RelativeLayout,
		// so the findViewById calls below search that inflated tree.
		this.inflate(baseActivity, R.layout.new_title_bar, this);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.newTitleBar);
		// Heights and margins are written straight into the existing layout params while the bar
		// is still being constructed, before it is first laid out.
		rl.getLayoutParams().height = Util.getSR(0.1375);
		tvTitleContent = (TextView) findViewById(R.id.tvTitleContent);
		//左上角的返回箭头或菜单图标
		btnIcon = (TextView) findViewById(R.id.btnIcon);
		//右上角的设置
		btnSetting = (TextView) findViewById(R.id.btnSetting);
		llClickZone = (RelativeLayout) findViewById(R.id.llClickZone);
		llClickZone.getLayoutParams().height = Util.getSR(0.1375);
		rlSettingClick = (RelativeLayout) findViewById(R.id.rlSettingClick);
		tvEndButton = (TextView) findViewById(R.id.tvEndButton);
		btnLogo = (TextView) findViewById(R.id.btnLogo);
		tvTitleContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0F);
		tvTitleContent.setPadding(0, 0, Util.getSR(0.03125), 0);
		tvEndButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0F);
		tvEndButton.setPadding(Util.getSR(0.046875), 0, Util.getSR(0.046875), 0);
		btnSetting.setBackgroundResource(R.drawable.new_setting);
		// The cast to MarginLayoutParams is what allows the right margin to be set. It relies on
		// the parent giving btnSetting margin-capable params.
		ViewGroup.MarginLayoutParams mlpBtnSetting = (ViewGroup.MarginLayoutParams) btnSetting.getLayoutParams();
		rlSettingClick.getLayoutParams().width = Util.getSR(0.15625);
		rlSettingClick.getLayoutParams().height = Util.getSR(0.1375);
		mlpBtnSetting.width = Util.getSR(0.015625);
		mlpBtnSetting.height = Util.getSR(0.053125);
		mlpBtnSetting.rightMargin = Util.getSR(0.065625);
		ViewGroup.MarginLayoutParams mlpTvEndButton = (ViewGroup.MarginLayoutParams) tvEndButton.getLayoutParams();
		//此处为公用的右上角文字的右边距
		mlpTvEndButton.rightMargin = Util.getSR(0.03125);
		// Default state: back-arrow mode on the left, and setSetting(null) hides both right-side
		// controls until a caller picks one.
		setMianTitleBar(false, false);
		
		
		setSetting(null);
		BaseActivity BA =new BaseActivity();
		BA.setScrollAlpha(llClickZone);
		BA.setScrollAlpha(rlSettingClick);
		BA.setScrollAlpha(tvEndButton);
	}

	/**
	 * 将标题文字放入
	 * 
	 * @param content
	 */
	public void setTitleContent(String content)
	{
		tvTitleContent.setText(content);
	}

	/**
	 * 返回左上角对象
	 */
	public RelativeLayout getReBack()
	{
		return llClickZone;
	}

	/**
	 * 返回右上角设置
	 */
	public RelativeLayout getSetting()
	{
		return rlSettingClick;
	}

	/**
	 * 标题最左选择按键是返回按钮还用是滑动
	 * 
	 * @param main
	 */
	public void setMianTitleBar(boolean main, boolean haveLogo)
	{
		// Each call installs a new click listener on llClickZone, so only the most recently chosen
		// mode's action runs.
		ViewGroup.MarginLayoutParams mlpBtnIcon = (ViewGroup.MarginLayoutParams) btnIcon.getLayoutParams();
		mlpBtnIcon.rightMargin = Util.getSR(0.015625);
		if (main)
		{
			mlpBtnIcon.leftMargin = 0;
			mlpBtnIcon.width = Util.getSR(0.034375);
			mlpBtnIcon.height = Util.getSR(0.040625);
			btnIcon.setBackgroundResource(R.drawable.menu);
			llClickZone.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The drawer is looked up in the activity at click time. If the activity's
					// layout has no drawer_layout view, the click does nothing.
					DrawerLayout drawer_layout = (DrawerLayout) baseActivity.findViewById(R.id.drawer_layout);
					if (drawer_layout != null)
					{
						drawer_layout.openDrawer(Gravity.LEFT);
					}
				}
			});
		}
		else
		{
			mlpBtnIcon.leftMargin = Util.getSR(0.0125);
			//此处是btnIcon中左上角箭头图片的宽高
			mlpBtnIcon.width = Util.getSR(0.015625);
			mlpBtnIcon.height = Util.getSR(0.0375);
			btnIcon.setBackgroundResource(R.drawable.back_arrow);
			llClickZone.setOnClickListener(new android.view.View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					baseActivity.reBack();
				}
			});
		}	
		// Reassigning the params requests a new layout, which matters when the mode is switched
		// after the bar is already on screen.
		btnIcon.setLayoutParams(mlpBtnIcon);
	}
	
	
	

	/**
	 * 右上角有图片时调用，点击打开或关闭下拉弹窗，可指定偏移
	 */
	public void setSetting(final PopupWindow pop, final int x, final int y)
	{
		// Hiding the text button keeps the right side to a single control; the text-based setters
		// do the reverse. A null pop also hides the popup zone, leaving the right side empty.
		tvEndButton.setVisibility(View.GONE);
		if (pop == null)
		{
			rlSettingClick.setVisibility(View.GONE);
		}
		else
		{
			rlSettingClick.setVisibility(View.VISIBLE);
			rlSettingClick.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (pop.isShowing())
					{
						pop.dismiss();
					}
					else
					{
						// The same PopupWindow is toggled on each click. One click shows it below
						// the zone at offset (x, y - Util.getSR(0.00625)), and the next click
						// dismisses it.
						pop.showAsDropDown(v, x, y - Util.getSR(0.00625));
					}
				}
			});
		}
	}

	/**
	 * 如果只有一个 setting 倒三角用这个
	 */
	public void setSetting(final PopupWindow pop)
	{
		tvEndButton.setVisibility(View.GONE);
		if (pop == null)
		{
			rlSettingClick.setVisibility(View.GONE);
		}
		else
		{
			rlSettingClick.setVisibility(View.VISIBLE);
			rlSettingClick.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					if (pop.isShowing())
					{
						pop.dismiss();
					}
					else
					{
						// This is the same toggle as the three-argument form, with x and y both 0.
						pop.showAsDropDown(v, 0, -Util.getSR(0.00625));
					}
				}
			});
		}
	}

	/**
	 * 设置右上角文本，如果是空直接不显示
	 * 
	 * @param text
	 * @param listener
	 */
	public void setSetting(String text, OnClickListener listener)
	{
		// A null text hides the button and returns early. Otherwise the button becomes visible
		// with this label, the bar's height and this listener.
		rlSettingClick.setVisibility(View.GONE);
		if (text == null)
		{
			tvEndButton.setVisibility(View.GONE);
			return;
		}
		tvEndButton.setVisibility(View.VISIBLE);
		tvEndButton.getLayoutParams().height = Util.getSR(0.1375);
		tvEndButton.setText(text);
		tvEndButton.setOnClickListener(listener);
	}

	/**
	 * Changes only the label and visibility. Unlike setSetting(String, OnClickListener), it leaves
	 * the existing click listener and height in place.
	 */
	public void setSettingText(String text)
	{
		rlSettingClick.setVisibility(View.GONE);
		if (text == null)
		{
			tvEndButton.setVisibility(View.GONE);
			return;
		}
		tvEndButton.setVisibility(View.VISIBLE);
		tvEndButton.setText(text);
	}

	/**
	 * Returns the same zone as getSetting.
	 */
	public RelativeLayout getRlSettingClick()
	{
		return rlSettingClick;
	}
}
