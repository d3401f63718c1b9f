/*
 * Shows a loan agreement dialog whose layout, R.layout.dialog, holds contract text, a
 * basic-information section, a user-confirmation section, a loan-note section and agree/refuse
 * buttons. onCreate runs three steps in a fixed order: findViewById binds the view fields,
 * setThisView sizes text, padding and buttons from Util.getSR values, and setText fills personal
 * and loan values from the static BaseActivity.klData. The views are public fields, and the two
 * buttons are also returned by getters, so callers attach the agree and refuse actions themselves.
 * Views are bound only in onCreate, which Dialog runs on the first show or create call; before
 * that, the fields and getters hold null.
 */
package com.calnovex.ca.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.PmCommon;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class PromptDialog extends AlertDialog{
	     PromptDialog dialog;
	     Context context;
	     FrameLayout.LayoutParams FParams;
	     LinearLayout.LayoutParams LParams;
	     public Button Positive;
	     public TextView Prompt;              //合同
	     public TextView dialoglist;         //协议列表
		 public Button refuse;               //拒绝
		 public Button agree;                //同意
		 
		 public TextView cl_t1;              //用户合同提示
		 public TextView cl_t2;              //用户合同内容
		 public TextView cl_t3;              //用户确认
		 
		 
		 public TextView l1_t1;              //分割线1
		 
		 //基本资料  
		 public TextView l2_t1;              //标题：基本资料
		 /**
		  * Each row pairs a _t1 caption view with a _t2 value view. setText fills only the _t2
		  * views of this section.
		  */
		 public TextView l2_l1_t1;           //姓名
		 public TextView l2_l1_t2;           //姓名内容
		 public TextView l2_l2_t1;           //身份证号
		 public TextView l2_l2_t2;           //身份证号内容
		 public TextView l2_l3_t1;           //绑定卡号
		 public TextView l2_l3_t2;           //绑定卡号内容
		 public TextView l2_l4_t1;           //手机号
		 public TextView l2_l4_t2;           //手机号内容
		 public TextView l2_l5_t1;           //绑定账单邮箱
		 public TextView l2_l5_t2;           //绑定账单邮箱内容
		 
		 //用户确认
		 public TextView l3_t1;              //标题
		 public TextView l3_l1_t1;
		 public TextView l3_l1_t2;
		 public TextView l3_l2_t1;
		 public TextView l3_l2_t2;
		 public TextView l3_l3_t1;
		 public TextView l3_l3_t2;
		 
		 //借据详情
		 public TextView l4_t1;              //标题：借据详情
		 public TextView l4_t2;              //(借款银行信息)
		 
		 public TextView l4_l1_t1;           //借款总金额
		 public TextView l4_l1_t2;           //借款总金额内容
		 public TextView l4_l2_t1;
		 public TextView l4_l2_t2;
		 public TextView l4_l3_t1;
		 public TextView l4_l3_t2;
		 public TextView l4_l4_t1;
		 public TextView l4_l4_t2;
		 public TextView l4_l5_t1;
		 public TextView l4_l5_t2;
		 public TextView l4_l6_t1;
		 public TextView l4_l6_t2;
		 public TextView l4_l7_t1;
		 public TextView l4_l7_t2;
		 public TextView l4_l8_t1;
		 public TextView l4_l8_t2;
		 public TextView l4_l9_t1;
		 public TextView l4_l9_t2;
		 public TextView l4_l10_t1;
		 public TextView l4_l10_t2;
		 
		 
		 public TextView text1;     
		 public LinearLayout scrollView;     //协议内所有内容
		 public TextView text2;
		 public TextView dialogcotent;
		 public LinearLayout content;        //协议内容
		 public LinearLayout button;         //同意拒绝按钮栏目
		 public LinearLayout dialogbutton;
		 public TextView prompt;
		 
	/**
	 * The constructor only stores the context. No views exist until onCreate inflates the layout.
	 */
	public PromptDialog(Context context) {
		super(context);
		this.context=context;
	
	}
		@Override
		protected void onCreate(android.os.Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		   setContentView(R.layout.dialog);
			 // Order matters here: setContentView must come before the lookups, and setThisView
			 // and setText both dereference fields that findViewById assigns. Calling them earlier
			 // throws NullPointerException.
			 findViewById();
			  setThisView();
			  setText();
		  }
		
		/**
		 * Fills the five basic-information values and the loan total from BaseActivity.klData,
		 * which must be populated before the dialog is created. The confirmation rows and the
		 * other loan rows keep whatever text the layout gives them.
		 */
		public void setText() {
			l2_l1_t2.setText(BaseActivity.klData.getName());
			l2_l2_t2.setText(BaseActivity.klData.getId());
			// The bound card number passes through PmCommon.cardFormat before display; the other
			// values are shown as returned.
			l2_l3_t2.setText(PmCommon.cardFormat(BaseActivity.klData.getBindDebitCard()));
			l2_l4_t2.setText(BaseActivity.klData.getMb());
			l2_l5_t2.setText(BaseActivity.klData.getBindBillEmail());
			// The loan amount is divided by 100 and followed by the fixed suffix ".00元". With an
			// integer amount the division truncates, so 123456 displays as 1234.00元.
			l4_l1_t2.setText(BaseActivity.klData.getLoanAmount()/100 + ".00"+"元");
		}
		
		/**
		 * Ignores both arguments and only dismisses the dialog.
		 */
		public void setPositiveButton(String string,Object object) {
		    dismiss();
		}
	
		/**
		 * Every size here is a pixel value from Util.getSR. Text sizes use COMPLEX_UNIT_PX, so
		 * those pixel values are applied without further scaling.
		 */
		public void setThisView(){
			// Three text tiers are used: getSR(0.046875) for the title, buttons and contract
			// heading, getSR(0.040625) for section titles, and getSR(0.034375) for row and body
			// text.
			Prompt.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));
			dialoglist.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			refuse.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));
			agree.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));
			//协议内容
			cl_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.046875));
			cl_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			cl_t3.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			
			l1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));
			
			l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));
			l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));
			l4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.040625));
			l4_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
													
			l2_l1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));           //姓名
			l2_l1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l2_l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));           //身份证号
			l2_l2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l2_l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));           //绑定卡号
			l2_l3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l2_l4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));           //手机号
			l2_l4_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l2_l5_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));           //绑定账单邮箱
			l2_l5_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			
			//用户确认
			l3_l1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l3_l1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l3_l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l3_l2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l3_l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l3_l3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			
			//借据详情
			l4_l1_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l1_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l2_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l2_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l3_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l3_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l4_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l4_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l5_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l5_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l6_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l6_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l7_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l7_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l8_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l8_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l9_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l9_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l10_t1.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			l4_l10_t2.setTextSize(TypedValue.COMPLEX_UNIT_PX,Util.getSR(0.034375));
			
			/*内边距*/
			scrollView.setPadding((Util.getSR(0.046875)), (Util.getSR(0.046875)),(Util.getSR(0.046875)),(Util.getSR(0.046875)));
			// The button bar gets no top padding, so it sits directly under the scrolling content.
			// content is padded only on its right.
			button.setPadding((Util.getSR(0.046875)), 0, (Util.getSR(0.046875)), (Util.getSR(0.046875)));
			content.setPadding(0, 0, (Util.getSR(0.046875)), 0);
			
			// Each view below gets a freshly built LayoutParams, because a shared instance would
			// let later size changes reach every view holding it. The WRAP_CONTENT arguments are
			// overwritten at once by explicit width and height.
			LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			LParams.width = Util.getSR(0.84375);
			LParams.height = Util.getSR(1.0);
			scrollView.setLayoutParams(LParams);
			
			/*content 协议内容的高度*/
			FParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
			// content receives FrameLayout params, which matches a FrameLayout parent in
			// R.layout.dialog. Its height is fixed at getSR(0.3125), while its width stays
			// MATCH_PARENT.
			FParams.height = Util.getSR(0.3125);
			content.setLayoutParams(FParams);

			/*Prompt标题*/
			LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Util.getSR(0.125));
			// The title keeps full width and a fixed height of getSR(0.125), and is shifted right
			// by a left margin of getSR(0.078125).
			LParams.leftMargin = Util.getSR(0.078125);
			Prompt.setLayoutParams(LParams);

			/*refuse 拒绝*/
			LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// refuse and agree get identical sizes, getSR(0.3125) wide and getSR(0.109375) tall,
			// so the two buttons match.
			LParams.height = Util.getSR(0.109375);
			LParams.width = Util.getSR(0.3125);
			refuse.setLayoutParams(LParams);

			
			/*agree 同意*/
			LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			LParams.height = Util.getSR(0.109375);
			LParams.width = Util.getSR(0.3125);
			agree.setLayoutParams(LParams);
		
		}
		
		/**
		 * This no-argument method is an overload of Dialog.findViewById(int), which the body calls
		 * for each id, and it must run after setContentView. A cast throws ClassCastException if
		 * the view for an id has a different type, and an id not present in the layout leaves its
		 * field null.
		 */
		public void findViewById() {
			scrollView=(LinearLayout) findViewById(R.id.scrollView);
			//协议内容
			content=(LinearLayout) findViewById(R.id.content);
			//同意拒绝按钮栏目 
		    button=(LinearLayout) findViewById(R.id.button);
		    //协议列表
		    dialoglist=(TextView) findViewById(R.id.dialoglist);
		    //拒绝
			refuse=(Button) findViewById(R.id.refuse);
			//同意按钮
			agree=(Button) findViewById(R.id.agree);
			//协议标题
			Prompt=(TextView) findViewById(R.id.prompt);
			
			//合同及提示
			cl_t1 =(TextView) findViewById(R.id.cl_t1);//用户合同提示
			cl_t2 =(TextView) findViewById(R.id.cl_t2);//用户合同内容
			cl_t3 =(TextView) findViewById(R.id.cl_t3);//用户确认
		    
			text1=(TextView) findViewById(R.id.text1);
			text2=(TextView) findViewById(R.id.text2);
			
			//分割线1
			l1_t1=(TextView) findViewById(R.id.l1_t1);
			
			//基本资料
			l2_t1=(TextView) findViewById(R.id.l2_t1);//标题：基本资料
			l2_l1_t1=(TextView) findViewById(R.id.l2_l1_t1);//姓名
			l2_l1_t2=(TextView) findViewById(R.id.l2_l1_t2);
			l2_l2_t1=(TextView) findViewById(R.id.l2_l2_t1);//身份证号
			l2_l2_t2=(TextView) findViewById(R.id.l2_l2_t2);
			l2_l3_t1=(TextView) findViewById(R.id.l2_l3_t1);//绑定银行卡号
			l2_l3_t2=(TextView) findViewById(R.id.l2_l3_t2);
			l2_l4_t1=(TextView) findViewById(R.id.l2_l4_t1);//手机号 
			l2_l4_t2=(TextView) findViewById(R.id.l2_l4_t2);
			l2_l5_t1=(TextView) findViewById(R.id.l2_l5_t1);//绑定账单邮箱 
			l2_l5_t2=(TextView) findViewById(R.id.l2_l5_t2);
			
			//用户确认
			l3_t1=(TextView) findViewById(R.id.l3_t1);//标题
			l3_l1_t1=(TextView) findViewById(R.id.l3_l1_t1);
			l3_l1_t2=(TextView) findViewById(R.id.l3_l1_t2);
			l3_l2_t1=(TextView) findViewById(R.id.l3_l2_t1);
			l3_l2_t2=(TextView) findViewById(R.id.l3_l2_t2);
			l3_l3_t1=(TextView) findViewById(R.id.l3_l3_t1);
			l3_l3_t2=(TextView) findViewById(R.id.l3_l3_t2);
			
			//借据详情
			l4_t1=(TextView) findViewById(R.id.l4_t1);//标题：借据详情
			l4_t2=(TextView) findViewById(R.id.l4_t2);//(借款银行信息)
			
			l4_l1_t1=(TextView) findViewById(R.id.l4_l1_t1);//借款总金额
			l4_l1_t2=(TextView) findViewById(R.id.l4_l1_t2);
			l4_l2_t1=(TextView) findViewById(R.id.l4_l2_t1);
			l4_l2_t2=(TextView) findViewById(R.id.l4_l2_t2);
			l4_l3_t1=(TextView) findViewById(R.id.l4_l3_t1);
			l4_l3_t2=(TextView) findViewById(R.id.l4_l3_t2);
			l4_l4_t1=(TextView) findViewById(R.id.l4_l4_t1);
			l4_l4_t2=(TextView) findViewById(R.id.l4_l4_t2);
			l4_l5_t1=(TextView) findViewById(R.id.l4_l5_t1);
			l4_l5_t2=(TextView) findViewById(R.id.l4_l5_t2);
			l4_l6_t1=(TextView) findViewById(R.id.l4_l6_t1);
			l4_l6_t2=(TextView) findViewById(R.id.l4_l6_t2);
			l4_l7_t1=(TextView) findViewById(R.id.l4_l7_t1);
			l4_l7_t2=(TextView) findViewById(R.id.l4_l7_t2);
			l4_l8_t1=(TextView) findViewById(R.id.l4_l8_t1);
			l4_l8_t2=(TextView) findViewById(R.id.l4_l8_t2);
			l4_l9_t1=(TextView) findViewById(R.id.l4_l9_t1);
			l4_l9_t2=(TextView) findViewById(R.id.l4_l9_t2);
			l4_l10_t1=(TextView) findViewById(R.id.l4_l10_t1);
			l4_l10_t2=(TextView) findViewById(R.id.l4_l10_t2);
			
	  }
		
	/**
	 * Returns null until onCreate has bound the views, so listeners can only be attached once the
	 * dialog has been created.
	 */
	public Button getAgreeButton() {
		return agree;
	}

	/**
	 * Like getAgreeButton, this returns null before onCreate runs.
	 */
	public Button getRefuseButton() {
		return refuse;
	}
	  
	}
