/*
 * An AlertDialog with its own layout that looks up its views once in onCreate and then resizes
 * them, setting widths, heights, text size and margins from constant fractions passed to
 * Util.getSR. Callers reach the progress bar, the two blue text views and the tv_down_bai label
 * through getters, so they can update them after the dialog has been shown. These getters return
 * null before onCreate has run, unless a setter stored a view first.
 */
package com.calnovex.ca.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.activity.R;
import com.calnovex.ca.util.Util;

public class YueGuangDialog extends AlertDialog
{
	private LinearLayout  ll ;
	private RelativeLayout  yg_img ;
	private TextView Blue , tv_down_bai,blue2;
	private ImageView  image ;
	private RelativeLayout  button ;
	private ProgressBar progressbar;
	private TextView textView2=null ; 
	
	private int FileLength;
	private int DownedFileLength=0;
	
	
	public TextView getTv_down_bai() {
		return tv_down_bai;
	}

	public void setTv_down_bai(TextView tv_down_bai) {
		this.tv_down_bai = tv_down_bai;
	}

	public TextView getBlue2() {
		return blue2;
	}

	public void setBlue2(TextView blue2) {
		this.blue2 = blue2;
	}

	public ProgressBar getProgressbar() {
		return progressbar;
	}

	public void setProgressbar(ProgressBar progressbar) {
		this.progressbar = progressbar;
	}

	public YueGuangDialog(Context context )
	{
		super(context);
		
	}

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {  
        // setContentView must come before the view lookups, and the lookups must come before
        // setThisView, whose getLayoutParams calls would throw on null fields.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.yueguangdialog);
        findViewById();
        setTextView();
        setThisView();
        setText();
    }
	
	
	private void setText()
	{

	
	}

	private void findViewById()
	{
		ll= (LinearLayout) findViewById(R.id.ll);
		yg_img= (RelativeLayout) findViewById(R.id.yg_img);
		Blue= (TextView) findViewById(R.id.blue);
		tv_down_bai= (TextView) findViewById(R.id.tv_down_bai);
		blue2= (TextView) findViewById(R.id.blue2);
		image= (ImageView) findViewById(R.id.image);
		button= (RelativeLayout) findViewById(R.id.button);
		progressbar= (ProgressBar) findViewById(R.id.progressbar);
	}

	private void setTextView()
	{

	}
	
	/**
	 * Each size here is Util.getSR applied to a constant fraction. The image, button, progress
	 * bar, image container and both blue views all share the 0.6875 width, so they line up with
	 * one another.
	 */
	public void        setThisView(){
		
		ll.getLayoutParams().width= Util.getSR(0.809375);
		image.getLayoutParams().width= Util.getSR(0.6875);
		tv_down_bai.setTextSize(0, Util.getSR(0.046875));
		image.setAdjustViewBounds(true);
		button.getLayoutParams().width= Util.getSR(0.6875);		
		progressbar.getLayoutParams().width= Util.getSR(0.6875);				
		yg_img.getLayoutParams().width= Util.getSR(0.6875);								
		Blue.getLayoutParams().height= Util.getSR(0.1125);		
		Blue.getLayoutParams().width= Util.getSR(0.6875);							
		blue2.getLayoutParams().height= Util.getSR(0.1125);		
		blue2.getLayoutParams().width= Util.getSR(0.6875);							
		progressbar.getLayoutParams().height = Util.getSR(0.08125);
		
		((ViewGroup.MarginLayoutParams)button.getLayoutParams()).bottomMargin= Util.getSR(0.046875);  
		((ViewGroup.MarginLayoutParams)yg_img.getLayoutParams()).topMargin= Util.getSR(0.0625);  				

		((ViewGroup.MarginLayoutParams)button.getLayoutParams()).topMargin= Util.getSR(0.0625);  							
		((ViewGroup.MarginLayoutParams)tv_down_bai.getLayoutParams()).topMargin= Util.getSR(0.00625);  

		
	}

	/**
	 * Returns the view held in the Blue field, which findViewById fills from R.id.blue.
	 */
	public TextView getBlueButton() {
		return Blue;
	}
}
