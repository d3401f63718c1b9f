/*
 * Builds a custom dialog from the verify_dialog layout with a title, a message and up to three
 * coloured buttons, whose text and order are recorded before the dialog is shown. Callers set the
 * title, message and buttons, then show the dialog. onCreate then finds the views, maps each
 * recorded button slot to the Green, Blue or Red view, sizes everything through Util.getSR and
 * writes the stored text. When exactly one button is set, certain title phrases swap the message
 * for an image, a certification view, an inflated account panel or a fixed-height scroll area.
 */
package com.calnovex.ca.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class KlVerifyDialog extends AlertDialog {
	private Context context;
	private LinearLayout ll; 
	private LinearLayout layout; 
	private RelativeLayout button;
	private TextView sign;
	private TextView title;
	private ScrollView scrollView;
	private TextView content;
	private TextView image;
	private TextView certification;
	private TextView Green;
	private TextView Blue;
	private TextView Red;
	/**
	 * Counts the button setter calls. setThisView lays out buttons only when this is 1, 2 or 3, so
	 * a fourth call leaves the buttons without the sized layout.
	 */
	private int ButtonNum=0;
	/**
	 * Drawable ids of the buttons, in the order their setters were called. A value of 0 marks a
	 * free slot, and setBackground fills the slots.
	 */
	private int imageID1=0;
	private int imageID2=0;
	private int imageID3=0;
	/**
	 * Views placed in the first, second and third button positions, chosen by setTextView from
	 * imageID1 to imageID3. Each one stays null while its slot is empty.
	 */
	private TextView textView1 = null;
	private TextView textView2 = null;
	private TextView textView3 = null;
	/**
	 * Text is held here until onCreate copies it into the views, so the setters must run before
	 * the dialog is first shown.
	 */
	private String titleStr = "";
	private String contentStr = "";
	private String greenStr = "";
	private String blueStr = "";
	private String redStr = "";
	public KlVerifyDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	
	/**
	 * The order is fixed: findViewById must follow setContentView, setTextView needs the found
	 * Green, Blue and Red views, setThisView dereferences the textView1 to textView3 that
	 * setTextView picked, and setText runs last.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_dialog);
		findViewById();
		setTextView();
		setThisView();
		setText();
	}
	
	/**
	 * 设置本控件，初始化时调用，设置一些在布局文件中无法设置的内容
	 */
	public void setThisView(){
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the values from Util.getSR are taken as raw
		// pixels.
		title.setTextSize(0, Util.getSR(0.05));
		content.setTextSize(0, Util.getSR(0.0375)); 
		title.setPadding(Util.getSR(0.0625),
						Util.getSR(0.046875),
						Util.getSR(0.046875),
						Util.getSR(0.046875));
		content.setPadding(Util.getSR(0.0625),
						Util.getSR(0.046875), 
						Util.getSR(0.0625), 0);
		button.setPadding(Util.getSR(0.0625), 
						Util.getSR(0.046875), 
						Util.getSR(0.0625), 
						Util.getSR(0.046875));
		// Gives ll a fixed width of Util.getSR(0.84375). The fourth title branch below replaces
		// these params again, this time with margins added.
		LinearLayout.LayoutParams LParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		LParams.width = Util.getSR(0.84375);
		ll.setLayoutParams(LParams);
		// The title checks run only with exactly one button. Each compares titleStr against a
		// fixed escaped phrase, and the first match wins.
		if(ButtonNum==1){
			// Hides the message and shows the image view at a fixed size in its place.
			if(titleStr.contains("\u4fe1\u7528\u5361\u5b89\u5168\u7801")){
				LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LParams1.width = Util.getSR(0.6125);
				LParams1.height = Util.getSR(0.290625);
				LParams1.topMargin = Util.getSR(0.0625);
				LParams1.bottomMargin = Util.getSR(0.03125);
				image.setLayoutParams(LParams1);
				content.setVisibility(View.GONE);
				image.setVisibility(View.VISIBLE);
			}else if(titleStr.contains("\u5408\u4f5c\u8ba4\u8bc1")){
				LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LParams1.width = Util.getSR(0.6125);
				LParams1.height = Util.getSR(0.709375);
				LParams1.topMargin = Util.getSR(0.05625);
				LParams1.bottomMargin = Util.getSR(0.03125);
				certification.setLayoutParams(LParams1);
				content.setVisibility(View.GONE);
				certification.setVisibility(View.VISIBLE);
			}else if(titleStr.contains("\u8d26\u6237\u6ce8\u518c\u6210\u529f")){
				content.setVisibility(View.GONE);
				View view = LayoutInflater.from(context).inflate(R.layout.kl_account_view, null);
				layout.addView(view);
				layout.setPadding(
						Util.getSR(0.0625),
						Util.getSR(0.046875),
						Util.getSR(0.046875),
						Util.getSR(0.03125));
				TextView textView=(TextView)view.findViewById(R.id.text);
				TextView l1_t1=(TextView)view.findViewById(R.id.l1_t1);
				TextView l1_t2=(TextView)view.findViewById(R.id.l1_t2);
				TextView l2_t1=(TextView)view.findViewById(R.id.l2_t1);
				TextView l2_t2=(TextView)view.findViewById(R.id.l2_t2);
				TextView l3_t1=(TextView)view.findViewById(R.id.l3_t1);
				TextView l3_t2=(TextView)view.findViewById(R.id.l3_t2);
				textView.setTextSize(0, Util.getSR(0.034375));
				l1_t1.setTextSize(0, Util.getSR(0.034375));
				l1_t2.setTextSize(0, Util.getSR(0.034375));
				l2_t1.setTextSize(0, Util.getSR(0.034375));
				l2_t2.setTextSize(0, Util.getSR(0.034375));
				l3_t2.setTextSize(0, Util.getSR(0.034375));
				l3_t1.setTextSize(0, Util.getSR(0.034375));
				textView.setPadding(0, 0, 0, Util.getSR(0.03125));
				l1_t1.setPadding(0, Util.getSR(0.03125), 0, Util.getSR(0.03125));
				l2_t1.setPadding(0, Util.getSR(0.03125), 0, Util.getSR(0.03125));
				l3_t1.setPadding(0, Util.getSR(0.03125), 0, Util.getSR(0.03125));
				l1_t2.setText(BaseActivity.klData.getName());
				l2_t2.setText(BaseActivity.klData.getId());
				l3_t2.setText(BaseActivity.klData.getMb());
			}else if(titleStr.contains("\u8fd8\u6b3e\u4e1a\u52a1\u6761\u6b3e")||
					titleStr.contains("\u8be6\u7ec6\u8bf4\u660e")||
					titleStr.contains("\u7528\u6237\u4f7f\u7528\u534f\u8bae")){
				LinearLayout.LayoutParams LParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				LParams1.topMargin = Util.getSR(0.15625);
				LParams1.bottomMargin = Util.getSR(0.15625);
				LParams1.width = Util.getSR(0.84375);
				ll.setLayoutParams(LParams1);
				content.setPadding(0, 0, Util.getSR(0.015625), 0);
				
				LinearLayout.LayoutParams LParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				LParams2.topMargin = Util.getSR(0.03125);
				LParams2.bottomMargin = Util.getSR(0.03125);
				LParams2.leftMargin = Util.getSR(0.0625);
				LParams2.rightMargin = Util.getSR(0.0625);
				LParams2.height = Util.getSR(0.65625);
				scrollView.setLayoutParams(LParams2);
			}
			// A single button fills the row with MATCH_PARENT, and only its height is fixed.
			RelativeLayout.LayoutParams RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RParams.height = Util.getSR(0.109375);
			textView1.setLayoutParams(RParams);
			textView1.setBackgroundResource(imageID1);
		}else if(ButtonNum==2){
			RelativeLayout.LayoutParams RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RParams.width = Util.getSR(0.328125);
			RParams.height = Util.getSR(0.109375);
			textView1.setLayoutParams(RParams);
			textView1.setBackgroundResource(imageID1);
			RelativeLayout.LayoutParams RParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RParams1.height = Util.getSR(0.109375);
			RParams1.leftMargin = Util.getSR(0.390625);
			textView2.setLayoutParams(RParams1);
			textView2.setBackgroundResource(imageID2);
		}else if(ButtonNum==3){
			button.setPadding(Util.getSR(0.03125),  Util.getSR(0.046875), Util.getSR(0.03125), Util.getSR(0.046875));
			RelativeLayout.LayoutParams RParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RParams.width = Util.getSR(0.234375);
			RParams.height = Util.getSR(0.109375);
			textView1.setLayoutParams(RParams);
			textView1.setBackgroundResource(imageID1);
			RelativeLayout.LayoutParams RParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RParams1.width = Util.getSR(0.234375);
			RParams1.height = Util.getSR(0.109375);
			RParams1.leftMargin = Util.getSR(0.265625);
			textView2.setLayoutParams(RParams1);
			textView2.setBackgroundResource(imageID2);
			RelativeLayout.LayoutParams RParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			RParams2.leftMargin = Util.getSR(0.521875);
			RParams2.height = Util.getSR(0.109375);
			textView3.setLayoutParams(RParams2);
			textView3.setBackgroundResource(imageID3);
		}
	}
	/**
	 * 设置文字内容
	 */
	public void setText(){
		// Runs after setThisView. The text fields default to "", so a button whose setter was
		// never called gets empty text.
		title.setText(titleStr);
		content.setText(contentStr);
		Green.setText(greenStr);
		Blue.setText(blueStr);
		Red.setText(redStr);
	}
	/**
	 * 得到控件
	 */
	public void findViewById(){
		ll =(LinearLayout)this.findViewById(R.id.ll);
		layout =(LinearLayout)this.findViewById(R.id.layout);
		button = (RelativeLayout)this.findViewById(R.id.button);
		sign = (TextView)this.findViewById(R.id.sign);
		title = (TextView)this.findViewById(R.id.title);
		scrollView = (ScrollView)this.findViewById(R.id.scrollView);
		content = (TextView)this.findViewById(R.id.content);
		image = (TextView)this.findViewById(R.id.image);
		certification = (TextView)this.findViewById(R.id.certification);
		Green = (TextView)this.findViewById(R.id.green);
		Blue = (TextView)this.findViewById(R.id.blue);
		Red = (TextView)this.findViewById(R.id.red);
	}
	/**
	 * 设置标题
	 * @param contents
	 */
	public void setTitle(String contents){
		titleStr = contents;
	}
	/**
	 * 设置内容
	 * @param contents
	 */
	public void setMessage(String contents){
		contentStr = contents;
		if(contentStr.length() > 2){
			if(contentStr.substring(contents.length()-3).contains("\n")){
				contentStr = contentStr.substring(0, contents.length()-1);
			}
		}
	}
	/**
	 * 设置按钮上的文字
	 * @param contents
	 */
	public void setGreenButton(String contents){
		this.setBackground(R.drawable.bg_green_selector);
		greenStr = contents;
		ButtonNum++;
	}
	/**
	 * 设置按钮上的文字
	 * @param contents
	 */
	public void setBlueButton(String contents){
		this.setBackground(R.drawable.bg_blue_selector);
		blueStr = contents;
		ButtonNum++;
	}
	/**
	 * 设置按钮上的文字
	 * @param contents
	 */
	public void setRedButton(String contents){
		this.setBackground(R.drawable.bg_red_selector);
		redStr = contents;
		ButtonNum++;
	}
	/**
	 * 得到按钮
	 * @return
	 */
	public TextView getGreenButton(){
		return Green;
	}
	/**
	 * 得到按钮
	 * @return
	 */
	public TextView getBlueButton(){
		return Blue;
	}
	/**
	 * 得到按钮
	 * @return
	 */
	public TextView getRedButton(){
		return Red;
	}
	/**
	 * 设置背景图
	 * @param id
	 */
	public void setBackground(int id){
		if(imageID1==0){
			imageID1 = id;
		}else if(imageID2 == 0){
			imageID2 = id;
		}else{
			imageID3 = id;
		}
	}
	/**
	 * 按按钮的添加顺序确定各位置对应的按钮
	 */
	public void setTextView(){
		if(imageID1!=0){
			if(imageID1==R.drawable.bg_green_selector){
				textView1 = Green;
				if(imageID2!=0){
					if(imageID2 == R.drawable.bg_blue_selector){
						textView2 = Blue;
						if(imageID3!=0)
							textView3 = Red;
					}else if(imageID2==R.drawable.bg_red_selector){
						textView2 = Red;
						if(imageID3!=0)
							textView3 = Blue;
					}
				}
			}else if(imageID1==R.drawable.bg_blue_selector){
				textView1 = Blue;
				if(imageID2!=0){
					if(imageID2 == R.drawable.bg_green_selector){
						textView2 = Green;
						if(imageID3!=0)
							textView3 = Red;
					}else if(imageID2==R.drawable.bg_red_selector){
						textView2 = Red;
						if(imageID3!=0)
							textView3 = Green;
					}
				}
			}else{
				textView1 = Red;
				if(imageID2!=0){
					if(imageID2 == R.drawable.bg_green_selector){
						textView2 = Green;
						if(imageID3!=0)
							textView3 = Blue;
					}else if(imageID2==R.drawable.bg_blue_selector){
						textView2 = Blue;
						if(imageID3!=0)
							textView3 = Green;
					}
				}
			}
		}
	}
}
