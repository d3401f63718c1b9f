/*
 * Shows the confirmation step of an investment purchase: the chosen InvestItem list arrives
 * through the launching Intent, is shown in a ListView through InvestConfirmAdapter, and
 * refreshView sums it into the total amount, expected income and latest return date. The account
 * balance is read from user config under "Balance" on every resume. When the buy button passes its
 * agreement and six-character code checks, the balance is reduced by the total and written back.
 * The title bar button toggles an edit mode by rebuilding the adapter, and the adapter can post
 * message 1 to uiHandler to trigger a recompute. setThisView must call getData first, because the
 * list, phone and mode it fills are read by every later step.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovex.ca.db.InvestItem;
import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.InvestConfirmAdapter;
import com.calnovex.ca.view.KlVerifyDialog;
import com.calnovex.ca.view.NewTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvestExchangeConfirmActivity extends BaseActivity implements OnClickListener{

	private NewTitleBar title_bar;
	
	private ListView lvConfirm;
	private InvestConfirmAdapter adapter;
	private ArrayList<InvestItem> data;
	private TextView tvInvestMoney;
	private TextView tvTheAnunalYeild;
	private TextView tvInvestIncome;
	private TextView tvIncomeDate;
	
	private EditText etSmsConfirm;
	
	/**
	 * Edit-mode flag handed to InvestConfirmAdapter; the adapter only receives it in its
	 * constructor, so changing the flag means building a new adapter.
	 */
	private boolean delFlag;
	private Context context;
	
	private Button btnInvestBuy;
	private CheckBox cbInvest;
	
	private String cellPhone;
	/**
	 * Yield label selector from the Intent extra "mode": 0 shows 12%, 1 shows 8%, and anything
	 * else, including the default -1, shows only the percent sign.
	 */
	private int mode;
	
	private TextView tvBalance;//账户余额
	/**
	 * In-memory copy of the stored balance; the purchase check subtracts from this copy, so it
	 * must be loaded before the buy button is pressed.
	 */
	private double balance;//余额
	
	/**
	 * Sum of amount times per-unit money over data, recomputed by refreshView; the purchase
	 * compares it with balance and derives the recharge shortfall from it.
	 */
	private int totalMoney;

	@Override
	public int getThisLayout() {
		return R.layout.invest_exchange_confirm;
	}
	
	@Override
	protected void onResume() {
		// Reloading on every resume keeps the shown and checked balance in step with whatever is
		// stored at that moment, for example after coming back from the recharge screen.
		tvBalance =(TextView) findViewById(R.id.tvBalance);
		balance=getBalance();
		tvBalance.setText("账户余额: "+balance+"元");
		super.onResume();
	};
	@Override
	public void setThisView() {
			//获取相关的数据
			getData();
			delFlag=false;
			context=this;
			 tvInvestMoney=(TextView) findViewById(R.id.tvInvestMoney);
			 tvTheAnunalYeild=(TextView) findViewById(R.id.tvTheAnunalYeild);
			 tvInvestIncome=(TextView) findViewById(R.id.tvInvestIncome);
			 tvIncomeDate=(TextView) findViewById(R.id.tvIncomeDate);
			Button btnSendSms=(Button) findViewById(R.id.btnSendSms);
			LinearLayout llInvestCb=(LinearLayout) findViewById(R.id.llInvestCb);
			TextView tvCellNumber=(TextView) findViewById(R.id.tvCellNumber);
			LinearLayout rlSmsConfirm=(LinearLayout) findViewById(R.id.rlSmsConfirm);
			 etSmsConfirm=(EditText) findViewById(R.id.etSmsConfirm);
			RelativeLayout rlMainContent=(RelativeLayout) findViewById(R.id.rlMainContent);
			TextView tvIncomeTitle=(TextView) findViewById(R.id.tvIncomeTitle);
			 btnInvestBuy=(Button) findViewById(R.id.btnInvestBuy); 
			TextView tvContract=(TextView) findViewById(R.id.tvContract);
			 cbInvest=(CheckBox) findViewById(R.id.cbInvest);
			TextView tvInvestDetailTitile=(TextView) findViewById(R.id.tvInvestDetailTitile);
			RelativeLayout rlConfirmTitle=(RelativeLayout) findViewById(R.id.rlConfirmTitle);
			TextView tvTitile=(TextView) findViewById(R.id.tvTitile);
			 tvBalance =(TextView) findViewById(R.id.tvBalance);
			//底部界面
			RelativeLayout rl = new RelativeLayout(context);
			// The footer row is built in code and added as a ListView footer so the icon scrolls
			// after the last item; as a list child it needs AbsListView.LayoutParams.
			rl.setLayoutParams(new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,Util.getSR(0.15625)));
			rl.setPadding(0, 0, Util.getSR(0.046875), 0);
			rl.setHorizontalGravity(Gravity.RIGHT); 
			rl.setVerticalGravity(Gravity.CENTER);
			ImageView iv = new ImageView(context);
			iv.setLayoutParams(new AbsListView.LayoutParams(
					Util.getSR(0.375), Util.getSR(0.0625)));
			iv.setImageResource(R.drawable.unionpay_icon);
			rl.addView(iv);
			
			 lvConfirm=(ListView) findViewById(R.id.lvConfirm);
			 
			lvConfirm.getLayoutParams().width=Util.getSR(0.96875);
			lvConfirm.addFooterView(rl);
			 // The adapter gets uiHandler so it can ask this screen to recompute totals by sending
			 // a message with what 1.
			 adapter = new InvestConfirmAdapter(this, data, delFlag, uiHandler);
			
			lvConfirm.setAdapter(adapter);
			
			
			title_bar = (NewTitleBar) findViewById(R.id.title_bar);
			title_bar.setTitleContent("交易明细确认");
			title_bar.setSetting("编辑", this);
			
			tvTheAnunalYeild.setTextSize(TypedValue.COMPLEX_UNIT_SP ,36);
			tvTheAnunalYeild.getLayoutParams().width=Util.getSR(0.234375);
			
			rlMainContent.getLayoutParams().height=Util.getSR(0.315625);
			rlMainContent.getLayoutParams().width=Util.getSR(0.96875);
			rlMainContent.setPadding((int) (Util.getSR(0.09375)),  (Util.getSR(0.00625)),0,0);
			
			tvIncomeTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);
			tvIncomeTitle.getLayoutParams().width=Util.getSR(0.234375);
			((ViewGroup.MarginLayoutParams)tvIncomeTitle.getLayoutParams()).topMargin=Util.getSR(0.0625);
				
			List<TextView> tvList = new ArrayList<TextView>();
			tvList.add(tvInvestMoney);
			tvList.add(tvInvestIncome);
			tvList.add(tvIncomeDate);
			tvList.add(tvCellNumber);
			
			for(TextView tv :tvList){
				tv.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);
				((ViewGroup.MarginLayoutParams)tv.getLayoutParams()).topMargin=Util.getSR(0.01875);
				((ViewGroup.MarginLayoutParams)tv.getLayoutParams()).leftMargin=Util.getSR(0.390625);
			}
			
			// Splits the number into 3-3-5 groups, so "abcdefghijk" shows as "abc def ghijk"; a
			// value shorter than 11 characters would throw StringIndexOutOfBoundsException here.
			String phone = "手机号码: "+cellPhone.substring(0, 3)+" "
					+ cellPhone.substring(3, 6)+" "+cellPhone.substring(6, 11);
			tvCellNumber.setText(phone);
			
			rlSmsConfirm.getLayoutParams().height=Util.getSR(0.1375);
			rlSmsConfirm.getLayoutParams().width=Util.getSR(0.96875);
			rlSmsConfirm.setPadding(Util.getSR(0.03125), 0, 0, 0);
			
			etSmsConfirm.setPadding(Util.getSR(0.03125), 0, 0, 0);
			etSmsConfirm.getLayoutParams().width=Util.getSR(0.546875);
			etSmsConfirm.getLayoutParams().height=Util.getSR(0.1125);
			etSmsConfirm.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);
			((ViewGroup.MarginLayoutParams)etSmsConfirm.getLayoutParams()).rightMargin=Util.getSR(0.046875);
			
			tvContract.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);
			
			btnSendSms.getLayoutParams().height=Util.getSR(0.1125);
			btnSendSms.getLayoutParams().width=Util.getSR(0.3125);
			btnSendSms.setTextSize(TypedValue.COMPLEX_UNIT_SP ,12);
			
			llInvestCb.getLayoutParams().height=Util.getSR(0.096875);
			llInvestCb.getLayoutParams().width=Util.getSR(0.96875);
			llInvestCb.setPadding(Util.getSR(0.03125), 0, 0, 0);
			
			cbInvest.getLayoutParams().width=Util.getSR(0.0875);
			cbInvest.getLayoutParams().height=Util.getSR(0.046875);
			
			ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) btnInvestBuy.getLayoutParams();
			mlp.topMargin=Util.getSR(0.01875);
			mlp.width=Util.getSR(0.96875);
			mlp.height=Util.getSR(0.140625);
			
			tvInvestDetailTitile.setPadding(Util.getSR(0.046875), 0, 0, 0);
			tvInvestDetailTitile.setTextSize(TypedValue.COMPLEX_UNIT_SP ,15);
			tvInvestDetailTitile.getLayoutParams().height=Util.getSR(0.08125);
			
			rlConfirmTitle.setPadding(Util.getSR(0.03125), 0, Util.getSR(0.03125), 0);
			rlConfirmTitle.getLayoutParams().height=Util.getSR(0.0625);
			
			tvTitile.setTextSize(TypedValue.COMPLEX_UNIT_SP ,11);
			
			tvBalance.setTextSize(TypedValue.COMPLEX_UNIT_SP ,11);
			
			
			
			switch (mode) {
			case 0:
				tvTheAnunalYeild.setText("12%");
				break;
			case 1:
				tvTheAnunalYeild.setText("8%");
				break;
			default:
				tvTheAnunalYeild.setText("%");
				break;
			}
			
			// Fills the amount, income and date labels once from the initial data; later changes
			// go through uiHandler.
			refreshView();
			
			//发送验证码按钮
			btnSendSms.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Without a network, setNetWorkTip prepares the shared Kldialog with a tip and
					// it is shown in place of the confirmation dialog.
					if(!chkNetWork())
	               	{
	               		setNetWorkTip(context);
	               		Kldialog.show();
	               	}
	               	else
	               	{
	               		String title="确认手机号码";
						String message="我们将发送短信验证码到您的"+cellPhone;
						Kldialog=new KlVerifyDialog(context);
						Kldialog.setTitle(title);
				        Kldialog.setMessage(message);
				        Kldialog.setRedButton("取消");
				        Kldialog.setGreenButton("确定");
				        Kldialog.show();
				        
				        Kldialog.getRedButton().setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Kldialog.cancel();
							}
						});
				        
				        Kldialog.getGreenButton().setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View v) {
								Kldialog.cancel();
							}
						});
	               	}
				}
			});
			
			//投资购买的按钮
			btnInvestBuy.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					Kldialog=new KlVerifyDialog(context);
					// Checks run in a fixed order: agreement box first, then the code field, which
					// must be exactly six characters long (its content is not checked), and only
					// then the balance.
					if (!cbInvest.isChecked())
					{
						Kldialog.setTitle("卡小二提示");
						Kldialog.setMessage("请阅读《投资人使用及服务协议》");
						Kldialog.setBlueButton("知道了");
						Kldialog.show();
						Kldialog.getBlueButton().setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								Kldialog.dismiss();
							}				
						});
					}
					
					else if(etSmsConfirm.getText().length()!=6)
					{	
						Kldialog.setTitle("卡小二提示");
						Kldialog.setMessage("请正确输入验证码");
						Kldialog.setBlueButton("知道了");
						Kldialog.show();
						Kldialog.getBlueButton().setOnClickListener(new OnClickListener(){
							@Override
							public void onClick(View v) {
								Kldialog.dismiss();
							}				
						});
					}
					else{
						// Example: balance 800.0 and totalMoney 500 give 300.0, so the purchase
						// succeeds and 300.0 becomes the new balance.
						double newBalance=balance-totalMoney;//投资后的余额
						if(newBalance>=0)//余额不小于0，则投资成功
						{
							// The new value is saved as its string form so getBalance can parse it
							// back with Double.parseDouble on the next resume.
							balance=newBalance;
							//设置并保存当前余额情况
							u.setUserConf(context,"Balance",balance+"" );
							//投资成功提示语
							Kldialog.setTitle("恭喜！本次投资成功");
							Kldialog.setMessage("点击确定可以进入我的投资查看当前投资项目及收益状态");
							// Not cancelable, so the user has to press the button and the return
							// and navigation below always run.
							Kldialog.setCancelable(false);
							Kldialog.setBlueButton("确定");
							Kldialog.show();
							Kldialog.getBlueButton().setOnClickListener(new OnClickListener(){
								@Override
								public void onClick(View v) {
									Kldialog.dismiss();
									reBack();	//返回
									//跳转到“我的投资”判断界面
									Intent intent =new Intent();
									intent.setClass(context, InvestCenterActivity.class);
									topage(intent);
								}				
							});		
						}
						else {//余额小于0，则投资失败
							String msg="本次投资金额为"+totalMoney+"元,您当前闪电借资金账户余额为"+balance+"元,请先充值,充值完成后即可投资成功。";
							// A fresh dialog replaces the one created at the start of the click,
							// so its buttons are set up from scratch.
							Kldialog=new KlVerifyDialog(context);
							Kldialog.setTitle("您的余额不足");
							Kldialog.setMessage(msg);
							Kldialog.setRedButton("我知道了");
							Kldialog.setBlueButton("前往充值");
							Kldialog.show();
							Kldialog.getRedButton().setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Kldialog.dismiss();
								}
							});
							Kldialog.getBlueButton().setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent =new Intent();
									intent.setClass(context, InvestRechargeActivity.class);
									// Example: totalMoney 500 and balance 300.0 pass 200.0 as the
									// double extra "recharge".
									double rechage= totalMoney-balance;
									intent.putExtra("recharge", rechage);
									topage(intent);
									Kldialog.dismiss();
								}
							});
						}
					}
				}
			});
	}

	private void getData(){
		data = new ArrayList<InvestItem>();
		Intent intent = getIntent();
		if(intent==null){
			finish();
		}
		// The phone shown on screen and in the SMS prompt is this fixed value, not a value read
		// from the Intent.
		cellPhone="13800000000";
				data=intent.getParcelableArrayListExtra("data");
				// A missing "mode" extra yields -1, which falls to the default yield label.
				mode=intent.getIntExtra("mode", -1);
		
	}

	@Override
	public void onClick(View v) { //标题的（编辑/取消）
		// Because the delete mode is fixed when the adapter is built, each toggle creates a new
		// adapter over the same data list and swaps the title button label to match.
		delFlag=!delFlag;
		adapter = new InvestConfirmAdapter(context, data, delFlag, uiHandler);
		lvConfirm.setAdapter(adapter);
		if(delFlag){
			title_bar.setSetting("取消", this);
		}else{
			title_bar.setSetting("编辑", this);
		}
	}
	
	/**
	 * Only what 1 is handled; it recomputes totals from data, so any change the adapter makes to
	 * that list shows up in the labels.
	 */
	private Handler uiHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
		
			switch (msg.what) {
			case 1:
				
				refreshView();
				break;
	
			default:
				break;
			}
		};
	};
	
	/**
	 * Rebuilds every total from scratch on each call, so repeated calls never double-count.
	 */
	private void refreshView(){
		totalMoney=0;
		double income=0;
		double yeild=0;
		 int amount=0;
		long date=0;
		for(InvestItem item : data){
			 totalMoney+=item.getAmount()*item.getPerMoney();
			 // The long cast applies only to the yield. Example: yield 12, amount 2, perMoney
			 // 1000, days 365 gives 12*2*1000*365/36500 = 240.
			 income+=((long)item.getAnuualYield()*item.getAmount()*item.getPerMoney()*item.getBidInfo().getDays()/36500);
			amount+=item.getAmount();
			yeild+=item.getAmount()*item.getAnuualYield();
			// Keeps the latest return date across items, so the label shows when the last item
			// pays out.
			if(item.getBidInfo().getReturnDate().getTime()>date){
				date=item.getBidInfo().getReturnDate().getTime();
			}
		}
		double ayield;
		// An empty list hides the title edit button and leaves edit mode, since there is nothing
		// left to edit.
		if(amount==0){
			ayield=0.0;
			title_bar.setSetting(null);
			delFlag=false;
		}else{
			ayield=yeild/amount;
		}
		
		// SimpleDateFormat treats only ASCII letters as pattern letters, so the Chinese prefix is
		// copied into the output as literal text.
		SimpleDateFormat df=new SimpleDateFormat("预计收益时间: yyyy-MM-dd"); 
		//控件赋值
		Date findate=new Date(date);
		tvInvestMoney.setText("本次投资金额: "+totalMoney+"元");
		tvInvestIncome.setText("预计到期收益: "+income+"元");
		// With an empty list, date stays 0 and the epoch date is formatted.
		tvIncomeDate.setText(df.format(new Date(date)));//时间格式化
		
	
	}
	//获取用户账户中的余额
	private double getBalance() {
				// A null or empty stored value gives 0.0; a non-numeric value makes
				// Double.parseDouble throw NumberFormatException.
				String sbalance = u.getUserConf(this, "Balance");
				double reBalance=0.0;
				if(sbalance!=null&&!sbalance.equals("")){
					reBalance=Double.parseDouble(sbalance);
				}else{
					reBalance=0.00;
				}
				return reBalance;
			}
}
