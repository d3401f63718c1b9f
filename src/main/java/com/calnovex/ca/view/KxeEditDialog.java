/*
 * Shows a dialog built from the edit_dialog layout with a title, one text input and one button.
 * setTitle and setBtn store the title and button text before the dialog is shown. During onCreate,
 * findViewById locates the views and setThisView then writes the stored text into them. Every size
 * comes from Util.getSR.
 */
package com.calnovex.ca.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class KxeEditDialog extends AlertDialog {
	private Context context;
	private LinearLayout ll; 
	private TextView title;
	private LinearLayout content;
	private EditText edit;
	private TextView next;
	private String titleStr = "";
	private String btnStr = "";
	public KxeEditDialog(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * The order is fixed: findViewById must follow setContentView, and setThisView needs the views
	 * it found.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_dialog);
		findViewById();
		setThisView();
	}  
	/**
	 * 设置本控件，初始化时调用，设置一些在布局文件中无法设置的内容
	 */
	public void setThisView(){
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so these sizes are raw pixels from Util.getSR.
		title.setTextSize(0, Util.getSR(0.046875));
		edit.setTextSize(0, Util.getSR(0.040625));
		
		// Fixes the outer container width at Util.getSR(0.84375), with equal top and bottom
		// margins of Util.getSR(0.15625).
		LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.topMargin = Util.getSR(0.15625);
		LParams.bottomMargin = Util.getSR(0.15625);
		LParams.width = Util.getSR(0.84375);
		ll.setLayoutParams(LParams);
		
		LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams1.leftMargin = Util.getSR(0.0625);
		LParams1.height = Util.getSR(0.125);
		title.setLayoutParams(LParams1);
		
		LinearLayout.LayoutParams LParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams2.topMargin = Util.getSR(0.046875);
		LParams2.leftMargin = Util.getSR(0.078125);
		LParams2.rightMargin = Util.getSR(0.078125);
		content.setLayoutParams(LParams2);
		
		// The input gets MATCH_PARENT width with a fixed height and equal side margins.
		LinearLayout.LayoutParams LParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams3.height = Util.getSR(0.109375);
		LParams3.leftMargin = Util.getSR(0.046875);
		LParams3.rightMargin = Util.getSR(0.046875);
		edit.setLayoutParams(LParams3);
		
		LinearLayout.LayoutParams LParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		LParams4.height = Util.getSR(0.125);
		LParams4.leftMargin = Util.getSR(0.0625);
		LParams4.rightMargin = Util.getSR(0.0625);
		LParams4.topMargin = Util.getSR(0.0625);
		LParams4.bottomMargin = Util.getSR(0.046875);
		next.setLayoutParams(LParams4);
		
		// Only text stored before onCreate reaches the views. Later calls to setTitle or setBtn
		// are never written here.
		title.setText(titleStr);
		next.setText(btnStr);
	}
	/**
	 * 得到控件
	 */
	public void findViewById(){
		title = (TextView)this.findViewById(R.id.title);
		next = (TextView)this.findViewById(R.id.next);
		content = (LinearLayout)this.findViewById(R.id.content);
		ll = (LinearLayout)this.findViewById(R.id.ll);
		edit = (EditText)this.findViewById(R.id.edit);
	}
	/**
	 * 设置标题
	 * @param contents
	 */
	public void setTitle(String contents){
		titleStr = contents;
	}
	
	/**
	 * 设置按钮上的文字
	 * @param contents
	 */
	public void setBtn(String contents){
		btnStr = contents;
	}
	/**
	 * 得到输入框
	 * @return
	 */
	public EditText getEdit(){
		return edit;
	}
	/**
	 * 得到按钮
	 * @return
	 */
	public TextView getBtn(){
		return next;
	}
}
