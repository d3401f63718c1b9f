/*
 * Runs a credit-card bill verification screen that moves through four stages, held in the static
 * flags emailMode, cardMode, billMode and doneMode. The stages are collecting bills from saved
 * mailboxes, completing and verifying a card number, verifying bills against the bound mailbox,
 * and leaving. setThisView binds and sizes the views, builds the step list and card list from
 * stored bills and known cards, then picks the starting stage. Each click on the start area is
 * routed by the current stage and by that area's label text. Long work runs on
 * KlCommunicationThread instances or through the handler installed in setThisView, while the
 * package-visible refreshBankState, updateStepList and setParseAbout4Loan reload the card list and
 * step rows.
 */
package com.calnovex.ca.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calnovex.ca.util.UtilFinal;
import com.calnovex.app.util.BillUtil;
import com.calnovex.app.util.DateStringUtils;
import com.calnovex.app.util.ListItem;
import com.calnovex.app.util.Md5Helper;
import com.calnovex.app.util.ReceiveEmail;
import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.app.util.TextUtils;
import com.calnovex.ca.billing.BillNumber;
import com.calnovex.ca.billing.EmailCollection;
import com.calnovex.ca.view.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class KlVerifyBill extends BaseActivity implements View.OnClickListener{
	private ListView emailList;
	private LinearLayout listLayout;
	private ListView cardList;
	/**
	 * Built only inside loadBankInfo, and only when KlVerify.billList has entries; every other use
	 * expects it to exist already.
	 */
	CreditBillAdapter billAdapter;
	/**
	 * Created in applyLayoutSizes over stepList; resizeList notifies it, so resizeList works only
	 * after applyLayoutSizes has run.
	 */
	private StepListAdapter listAdapter;
	
	TextView headerText;
	private LinearLayout headerLayout;
	
	private RelativeLayout verifyStartLayout;
	TextView nextText;
	ImageView nextIcon;
	
	private View divider1;
	private View divider2;
	private View divider3;
	
	LinearLayout verifyLayout;
	private Button verifyBtn1;
	private Button verifyBtn2;
	private TextView verifyTextView;
	Button addButton;
	
	private ScrollView scrollView;
	private RelativeLayout titleBar;//顶部标题栏
	
	View addTopView;
	View addBottomView;
	
	/**
	 * Each block that changes the stage sets one of these four to true and the other three to
	 * false; onClick tests them in the order email, card, bill, done. Because they are static,
	 * their values outlive this activity instance.
	 */
	public static boolean emailMode = false;
	public static boolean cardMode = false;
	public static boolean billMode = false;
	public static boolean doneMode = false;
	
	Animation rotateAnim;
	AlertDialog.Builder dialogBuilder;//提示对话框
	MessageDialog dialogView;//窗口提示对话框
	
	boolean multiEmail;//多账单处理，标记是否多个待收取邮箱账户
	int emailCount;//标记待收取账户数目
	int actionType;//标记流程第一步的操作类型
	/**
	 * Set true when a card or bill verification click is handled; while true, the add-mailbox
	 * button shows busyMessage instead of opening the mailbox screen.
	 */
	public boolean busy;//标记窗口是否处线程阻塞状态（邮箱收取、解析过程）
	/**
	 * Replaced by a stage-specific text whenever busy is set, so the refusal names the operation
	 * in progress.
	 */
	String busyMessage = "请先完成当前操作！";
	BillCountdownTimer helper;
	
	String firstStartFlag;//记录是否首次登陆
	Context context;
	
	/**
	 * Each row is three strings: the step text, then a second and third slot that updateStepList
	 * fills with values such as "100" and "ok" for finished mail steps and leaves empty otherwise.
	 * The list is shared with listAdapter, so changes appear only after resizeList calls
	 * notifyDataSetChanged.
	 */
	List<String[]> stepList = new ArrayList<String[]>();
	public String pageKey = "";
	
	Md5Helper utils = new Md5Helper();

	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_bill;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Result code 300 carries the completed card number under "CardNum". Storing it in verifyNumber
		// makes the next "确定" click start verification instead of prompting for the number.
		if(300 == resultCode)
		{
			String cardNumber = intent.getStringExtra("CardNum");
			verifyNumber = cardNumber;
			nextText.setText("确定");
			billAdapter.setSelectedCard(selectedIndex, cardNumber);
			billAdapter.notifyDataSetChanged();
			// Clearing stepList first leaves the transfer notice as the only row, and
			// resizeList(3) sizes the list with the taller top term used for that notice.
			stepList.clear();

			String[] data = {"我们将会向您已补全卡号且未经实名归属验证的信用卡汇入0.01元以进行卡片实名验证",
					"", ""};
			stepList.add(data);
			resizeList(3);
			emailMode = false;
			cardMode = true;
			billMode = false;
			doneMode = false;
		}
	}

	@Override
	public void onClick(View v) {
        switch(v.getId()){
        case R.id.creditBill_verifyStart://全邮箱收取（信用卡补录或全邮箱过滤收取）
        	// The label doubles as a sub-state within each stage: the branches below compare it
        	// with the text they set when starting work, so a repeated click during that work only
        	// shows a wait message.
        	String flagStr = nextText.getText().toString();
        	if(emailMode){//全邮箱收取模式
        		if(flagStr.equals("信用卡账单收取中")){
        			dialogBuilder.setMessage("请等待邮箱解析完成!").show();
        		}else{
    				if(chkNetWork()){
    					EmailCollection email = getEmailsBySave();
    					if(DateStringUtils.isNotEmpty(email.getEmailList())){
    						// The verification handler becomes the current handler before any mail
    						// is fetched, and isBankActivityRef is set alongside it.
    						currend_handler = kl_credit_verify_h;
    						isBankActivityRef = true;
    						// multiEmail and emailCount change only when more than one saved
    						// mailbox exists; with a single mailbox they keep whatever values they
    						// had before.
    						if(email.getEmailList().size() > 1){
    							multiEmail = true;
    							emailCount = email.getEmailList().size();
    						}
    						// The shared cache is filled before getNextRE is asked for the first
    						// account; if that returns null, no fetch starts and the label and
    						// icon stay unchanged.
    						DateStringUtils.defaultListCache = email.getEmailList();
    						ReceiveEmail re = getNextRE();
    						if(null != re){
    							startEmail(re);
    					        nextIcon.setVisibility(View.VISIBLE);//正在收取，开始启动动画
    					        nextIcon.setBackgroundResource(R.drawable.loading_2);
    					        nextIcon.startAnimation(rotateAnim);
    							nextText.setText("信用卡账单收取中");
    						}
    					}
    				}else{
    					setNetWorkTip(this);
    				}
        		}
        	}else if(cardMode){//信用卡补录（待补录卡号的信用卡）
        		if(chkNetWork()){
        			// busy is set as soon as the network check passes, even in branches that only
        			// show a message; the unsupported-card branch below clears it again.
        			busy = true;
        			busyMessage = "验证卡片过程和添加邮箱不能同时进行！";
            		if(flagStr.equals("正在验证中")){
            			dialogBuilder.setMessage("请等待信用卡验证完成!").show();
            		}else if(flagStr.equals("信用卡验证失败")){
						nextText.setText("确定");
						// Clearing verifyNumber sends the next click back to the "complete the card
						// number" branch. Highlight mode 4 is the failure state passed to the
						// adapter.
						verifyNumber = "";
						billAdapter.setHighlightAnimation(selectedIndex, rotateAnim, 4);
						billAdapter.notifyDataSetChanged();
            		}else if(verifyNumber == null || verifyNumber.length() <= 0){
            			// With no card number entered yet, support is judged from the bank codes
            			// of the KlVerify.billList items. For example, with two items where the
            			// first bank is unsupported and the second is supported, count ends at 0
            			// and the user is asked to complete the number.
            			int count = 0;
            			for(int i = 0;i < KlVerify.billList.size();i++){
            				ListItem item = (ListItem)KlVerify.billList.get(i);
            				
            				String code = PaymentService.findBankCode(item.getAddress());
            				// 只保留最后一张卡的判断结果
            				count = !UtilFinal.supportCreditBank.contains(code) ? 1 : 0;
            			}
            			
            			if(count > 0){
            				busy = false;
            				dialogBuilder.setMessage("您的信用卡暂时不支持，请重新添加账单邮箱！").show();
            			}else{
                			dialogBuilder.setMessage("请点击补全卡号以完成信用卡验证！").show();//待补充卡号信息，弹窗提示
            			}
            		}else{//已补录信用卡卡号，放进消费记录验证
						// eveCardFlag is cleared and lastTime stamped before startVerify, which
						// clears eveCardFlag again and then starts the verification thread.
						eveCardFlag = false;
						nextText.setText("正在验证中");
						lastTime = System.currentTimeMillis();
						startVerify();
            		}
        		}else{
					setNetWorkTip(this);
				}
        		
        	}else if(billMode){//账单收取验证（卡片补录之后）
        		busy = true;
    			busyMessage = "账单验证过程和添加邮箱不能同时进行！";
        		if(flagStr.equals("信用卡账单验证中")){
        			dialogBuilder.setMessage("请等待账单收取完成!").show();
        		}else{
        			// Clearing selectedIndex drops the single-card highlight before the whole list
        			// is switched to animation mode 1.
        			selectedIndex = -1;
        			EmailCollection ec = getEmailsBySave();
        			// Only the first saved mailbox is bound; ec may be null here, and this check
        			// covers that case.
        			if(null != ec && DateStringUtils.isNotEmpty(ec.getEmailList())){
        				List list = ec.getEmailList();
        				if(list.size() > 0){
            		        String account = ((ReceiveEmail)list.get(0)).getAccount();
            		        // The account is stored on klData before the thread is started, so the
            		        // value is already in place when the thread runs.
            		        BaseActivity.klData.setBindBillEmail(account);
        					new Thread(new KlCommunicationThread("KLVERIFYBILL", this)).start();
        					nextIcon.setVisibility(View.VISIBLE);//正在收取，开始启动动画
        					nextIcon.setBackgroundResource(R.drawable.loading_2);
        					nextIcon.startAnimation(rotateAnim);
        					nextText.setText("信用卡账单验证中");
        					billAdapter.setAnimationMode(1, rotateAnim);
        					billAdapter.notifyDataSetChanged();
        				}
        			}
        		}
        	}else if(doneMode){//账单解析完毕，跳回
        		busy = false;
        		finish();
        	}
			
        	break;
        case R.id.bill_add_btn:
        	if(!busy){
        		BaseActivity.canToPage = true;
        		// The try block only guards the resets of the two mailbox screens' static flags; a
        		// failure there is printed, and the mailbox screen still opens.
        		try {
            		ManaEmailActivity.submitting = false;
        			ManaEmailOtherActivity.isAdding = false;
				} catch (Exception e) {
					e.printStackTrace();
				}
        		callManaEmail(2);
        	}else{		
        		dialogBuilder.setMessage(busyMessage).show();
        	}
        	break;
        // Unlike the add button, this button opens the mailbox screen without checking busy.
        case R.id.verifyBill_btn1:
        	BaseActivity.canToPage = true;
    		callManaEmail(2);
        	break;
        default:
        	break;
        }		
	}
	
	@Override
    public void setThisView() {
		rotateAnim = AnimationUtils.loadAnimation(activity, R.anim.rotation);
		Interpolator lir = AnimationUtils.loadInterpolator(this, android.R.anim.linear_interpolator);//设置线性
		rotateAnim.setInterpolator(lir);//设置线性
		// The positive button's listener is empty, so it only dismisses the dialog; the same
		// builder is reused for every message through setMessage(...).show().
		dialogBuilder = new AlertDialog.Builder(this);//模态对话框
        dialogBuilder.setIcon(R.drawable.icon).setTitle("账单助手提示").setPositiveButton("确定", 
        		new DialogInterface.OnClickListener() {
        	   public void onClick(DialogInterface dialog, int whichButton) {}
        	});
        
        pageKey = "Y";
        getWindowSize();
        setTitleBarResize();

        // The handler is bound to the looper of the calling thread, the UI thread during
        // setThisView. It is registered both as the current main handler and as
        // kl_credit_verify_h, which the mail-collection click later makes the current handler.
        VerifyBillHandler verifyBillHandler = new VerifyBillHandler(this, Looper.myLooper());
        currend_main_handler = verifyBillHandler;
        setKl_credit_verify_h(verifyBillHandler);

		context = this;
		firstStartFlag = PrefsUtil.getString(this, "IS_FIRST_START");
		
		// Order matters: views must be bound before applyLayoutSizes sizes them, and
		// applyLayoutSizes creates listAdapter, which the resizeList calls inside loadBankInfo
		// need.
		bindViews();
		
		applyLayoutSizes();
		loadBankInfo(true);//已存在邮箱账单的解析
		
        // The stage chosen here replaces whichever stage loadBankInfo set. When verifyState3 is 1,
        // the bill list shows animation mode 2 with a single passed row and a back label, and the
        // next click on the start area finishes the activity.
        if(KlVerify.verifyState3 == 1){
			billAdapter.setAnimationMode(2, rotateAnim);
			billAdapter.notifyDataSetChanged();
			nextText.setText("返回");
			stepList.clear();

			String[] data = {"信用卡账单验证通过",
					"", ""};
			stepList.add(data);
			resizeList(1);
			emailMode = false;
			cardMode = false;
			billMode = false;
			doneMode = true;
        }else{
        	emailMode = true;
        	cardMode = false;
        	billMode = false;
        	doneMode = false;
        }
    }
	
	/*开始信用卡验证*/
	private void startVerify(){
		// Highlight mode 1 marks the card at selectedIndex as in progress; onClick passes mode 4
		// for the failed state.
		billAdapter.setHighlightAnimation(selectedIndex, rotateAnim, 1);//传入正在进行动画的index
		billAdapter.notifyDataSetChanged();
        nextIcon.setVisibility(View.VISIBLE);//正在收取，开始启动动画
        nextIcon.setBackgroundResource(R.drawable.loading_2);
        nextIcon.startAnimation(rotateAnim);

		// sendCounts is set and eveCardFlag cleared before the thread is created, so both values
		// are in place when it starts.
		sendCounts = 1;//标识银行卡验证状态，1->开始验证
		eveCardFlag = false;
		new Thread(new KlCommunicationThread("KLEVEVERIFYING", this)).start();
	}
	
	/*刷新布局控件*/
	private void applyLayoutSizes(){
		// Every size in this method is a fraction passed to toScreenWidth, so dividers, paddings,
		// text sizes and heights all follow the screen width. setTextSize with unit 0 is
		// TypedValue.COMPLEX_UNIT_PX, so text sizes are raw pixels.
		divider1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		divider2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		divider3.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0375);
		
		headerLayout.setPadding(DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.046875), DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.046875));
		headerText.setTextSize(0, DateStringUtils.toScreenWidth(0.05));
		
		addButton.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
		addButton.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
		
		listLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), 
				DateStringUtils.toScreenWidth(0.046875), DateStringUtils.toScreenWidth(0.046875), 
				DateStringUtils.toScreenWidth(0.046875));
		
		emailList.getLayoutParams().height = DateStringUtils.toScreenWidth(0.275);
		emailList.setPadding(DateStringUtils.toScreenWidth(0.03125),
				DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.03125),
				DateStringUtils.toScreenWidth(0.03125));
		emailList.setDividerHeight(DateStringUtils.toScreenWidth(0.00625));
		
		verifyStartLayout.getLayoutParams().height = DateStringUtils.toScreenWidth(0.171875);
		nextText.setTextSize(0, DateStringUtils.toScreenWidth(0.0625));
		nextIcon.getLayoutParams().width = DateStringUtils.toScreenWidth(0.09375);
		nextIcon.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375);
		
		((LinearLayout.LayoutParams)verifyBtn1.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.375);
		verifyBtn1.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));
		
		((LinearLayout.LayoutParams)verifyBtn2.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.140625);
		verifyBtn2.setTextSize(0, DateStringUtils.toScreenWidth(0.053125));
		
		verifyLayout.setPadding(DateStringUtils.toScreenWidth(0.046875), 0, DateStringUtils.toScreenWidth(0.046875), 0);
		verifyBtn1.getLayoutParams().height = DateStringUtils.toScreenWidth(0.140625);
		verifyBtn2.getLayoutParams().height = DateStringUtils.toScreenWidth(0.140625);
		verifyTextView.getLayoutParams().height = DateStringUtils.toScreenWidth(0.146875);
		verifyTextView.setPadding(DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.03125), DateStringUtils.toScreenWidth(0.046875),
				DateStringUtils.toScreenWidth(0.03125));
		verifyTextView.setTextSize(0, DateStringUtils.toScreenWidth(0.046875));
		verifyTextView.setLineSpacing(DateStringUtils.toScreenWidth(0.06875), 0);

		// listAdapter is created last and bound to the step list view; rows already in stepList
		// appear once it is set.
		listAdapter = new StepListAdapter(this,this, stepList);
		emailList.setAdapter(listAdapter);
        
        setBomBankIcon();
	}
	
	/*根据处理进度刷新步骤列表*/
	final void updateStepList(int state){
		switch(state){
		case 0:{
			new ArrayList();
			// Example: with two stored bills, this adds a row saying that 2 bills were collected
			// and parsed, then the prompt to press confirm, so the list grows by two rows.
			List bList = BillUtil.loadBills(getApplicationContext()).getBillList();
			if(bList != null && bList.size() > 0){
				String[] data = {"成功收取和解析 " + bList.size() + " 张信用卡账单", "", ""};
				stepList.add(data);
			}
			String[] data = {"点击“确定”开始消费记录验证", "", ""};
			stepList.add(data);
			resizeList(1);
			break;
		}
		case 71:{
			String[] filterStep = {"1.过滤信用卡账单邮件", "", "ok"};
			String[] receiveStep = {"2.收取信用卡账单邮件", "", "ok"};
			String[] parseStep = {"3.进行账单内容解析", "", "ok"};
			// For actionType 1, earlier filter and receive rows are dropped before the three
			// finished rows are appended; with any other action type the old rows stay and the new
			// ones follow them.
			if(stepList.size() > 0){
				for(int i = 0;i < stepList.size();i++){
					if(((String[])stepList.get(i))[0].equals("1.过滤信用卡账单邮件") && actionType == 1){
						stepList.remove(i);
					}
				}
				for(int i = 0;i < stepList.size();i++){
					if(((String[])stepList.get(i))[0].equals("2.收取信用卡账单邮件") && actionType == 1){
						stepList.remove(i);
					}
				}
			}
			stepList.add(filterStep);
			stepList.add(receiveStep);
			stepList.add(parseStep);
			resizeList(1);
			break;
		}
		// States 72 and 73 add no rows and only resize and refresh the list; state 81 does the
		// same using the taller top term of resizeList(3).
		case 72:
			resizeList(1);
			break;
		case 73:
			resizeList(1);
			break;
		// Unlike state 71, old filter and receive rows are dropped whatever actionType is, and the
		// new rows carry "100" in the second slot. resizeList runs twice, refreshing the list both
		// before and after the parse row is added.
		case 75:{
			String[] filterStep = {"1.过滤信用卡账单邮件", "100", "ok"};
			String[] receiveStep = {"2.收取信用卡账单邮件", "100", "ok"};
			if(stepList.size() > 0){
				for(int i = 0;i < stepList.size();i++){
					if(((String[])stepList.get(i))[0].equals("1.过滤信用卡账单邮件")){
						stepList.remove(i);
					}
				}
				for(int i = 0;i < stepList.size();i++){
					if(((String[])stepList.get(i))[0].equals("2.收取信用卡账单邮件")){
						stepList.remove(i);
					}
				}
			}
			stepList.add(filterStep);
			stepList.add(receiveStep);
			resizeList(1);
			String[] parseStep = {"3.进行账单内容解析", "100", "ok"};
			stepList.add(parseStep);
			resizeList(1);
			break;
		}
		case 81:
			resizeList(3);
			break;
		default:
			break;
		}
	}
	
	/* 刷新并解析银行卡片数据 */
	private void loadBankInfo(boolean isFirst){
		Log.e("ZLB","getEmailBankInfo : " + isFirst);
		List newList = new ArrayList();
		List bList = BillUtil.loadBills(getApplicationContext()).getBillList();
		
		if(bList != null && bList.size() > 0){
			// cities holds the same BillNumber objects as bList, so the setCity calls below change
			// the city strings that are read later when building the list items.
			List<BillNumber> cities = new ArrayList<BillNumber>();// 账单城市
			for (BillNumber bill : (List<BillNumber>) bList) {
				// City names are stored separated by '-'. When a bill shares at least one name
				// with a collected entry, its other names are appended to that entry; for each
				// collected entry it shares nothing with, the bill itself is added to cities.
				String[] citiesArray = bill.getCity().split("\\-");
				int cityCount = citiesArray.length;
				int listCount = cities.size();
				if(listCount == 0){
					cities.add(bill);
				}
				for (int j = 0; j < listCount; j++) {
					boolean flag = false;
					BillNumber num = cities.get(j);
					for(int a = 0; a < cityCount; a++){ 
						if (num.getCity().contains(citiesArray[a])) {
	                	 flag = true;
	                	 break;
	                 	} 
					}
					if(flag){
						for(int a = 0; a < cityCount; a++){
							if (!num.getCity().contains(citiesArray[a])) {
			                	 num.setCity(num.getCity() + citiesArray[a] + "-");
			                }
						}
						 
					}else{
						cities.add(bill);
					}
				}
			}

			List list = new ArrayList();
			// Each stored bill becomes a ListItem titled "1" with imageUrl "2", its region as
			// code, its status code as address, and its city names joined by commas as category.
			// Older billList entries with the same category are removed before the new item is
			// added.
			for (int i = 0; i < bList.size(); i++) {
				ListItem item = new ListItem();
				String temp = ((BillNumber)bList.get(i)).getCity().replaceAll("-", ",");
				item.setTitle("1");
				item.setCode(((BillNumber)bList.get(i)).getRegion());
				item.setAddress(((BillNumber)bList.get(i)).getStatusCode());
				item.setCategory(temp);
				item.setRemark("");
				item.setStatus(-1);
				item.setImageUrl("2");
				if(KlVerify.billList != null && KlVerify.billList.size() > 0){
					for(int j = 0;j < KlVerify.billList.size();j++){
						if(((ListItem)KlVerify.billList.get(j)).getCategory().equals(temp)){
							KlVerify.billList.remove(j);//去除相同的账单信息
						}
					}
				}
				list.add(item);
			}
			KlVerify.billList.addAll(list);
			for (int ii = 0; ii < KlVerify.billList.size(); ii++) {
			}
			
			// Each known card becomes a ListItem titled "2" with imageUrl "1" and the bank code
			// looked up from its address. It is queued once for every comma fragment of a
			// multi-city bill entry that its category contains. Those bill entries, plus entries
			// whose category equals the card's, are removed so the card takes their place.
			if(null != BaseActivity.CREDIT_SDJ_CARD && BaseActivity.CREDIT_SDJ_CARD.size() > 0){
				List cardList = new ArrayList();
				for(int c = 0;c < BaseActivity.CREDIT_SDJ_CARD.size();c++){
					String cindex = ((ListItem)BaseActivity.CREDIT_SDJ_CARD.get(c)).getCategory();
					ListItem item = new ListItem();
					item.setTitle("2");
					item.setCode(PaymentService.findBankCode(((ListItem)BaseActivity.CREDIT_SDJ_CARD.get(c)).getAddress()));
					item.setAddress(((ListItem)BaseActivity.CREDIT_SDJ_CARD.get(c)).getAddress());
					item.setCategory(cindex);
					item.setStatus(-1);
					item.setRemark("");
					item.setImageUrl("1");//标记是信用卡
					
					if(KlVerify.billList != null && KlVerify.billList.size() > 0){
						for(int d = 0;d < KlVerify.billList.size();d++){
							if(((ListItem)KlVerify.billList.get(d)).getCategory().contains(",")){
								String[] parts = ((ListItem)KlVerify.billList.get(d)).getCategory().split(",");
								for(int e = 0;e < parts.length;e++){
									if(cindex.contains(parts[e])){
										cardList.add(item);
									}
								}
							}
						}
						for(int d = 0;d < KlVerify.billList.size();d++){
							if(((ListItem)KlVerify.billList.get(d)).getCategory().contains(",")){
								String[] parts = ((ListItem)KlVerify.billList.get(d)).getCategory().split(",");
								for(int e = 0;e < parts.length;e++){
									if(cindex.contains(parts[e])){
										KlVerify.billList.remove(d);//去除相同的账单信息
										break;
									}
								}
							}
						}
						for(int d = 0;d < KlVerify.billList.size();d++){
							if(((ListItem)KlVerify.billList.get(d)).getCategory().equals(cindex)){
								KlVerify.billList.remove(d);//去除相同的账单信息
							}
						}
					}
				}

				if(bankCards.size() > 0){
					bankCards.clear();
				}
				// bankCards keeps a duplicate-free copy of the cards, while billList receives
				// cardList as built and is deduplicated further down.
				bankCards.addAll(TextUtils.removeDuplicates(cardList));

				for (int ii = 0; ii < bankCards.size(); ii++) {
				}
				KlVerify.billList.addAll(cardList);

				for (int ii = 0; ii < KlVerify.billList.size(); ii++) {
				}
			}
		}
		
		if(KlVerify.billList != null && KlVerify.billList.size() > 0){//list的重复项过滤
			KlVerify.billList = TextUtils.removeDuplicates(KlVerify.billList);
			scrollView.setVisibility(View.VISIBLE);
			titleBar.setVisibility(View.VISIBLE);
			verifyLayout.setVisibility(View.GONE);
			cardList.setDividerHeight(DateStringUtils.toScreenWidth(0.034375));
			// The card list height is one row fraction times the number of rows, so the list grows
			// with billList.
			cardList.getLayoutParams().height = DateStringUtils.toScreenWidth(0.184375) * KlVerify.billList.size();
			((LinearLayout.LayoutParams)cardList.getLayoutParams()).topMargin = DateStringUtils.toScreenWidth(0.046875);

			billAdapter = new CreditBillAdapter(this, KlVerify.billList, false);
			cardList.setAdapter(billAdapter);
		}
        	
		// Bills plus cards with isFirst true lead to bill mode and a refresh prompt. Bills without
		// cards lead to card mode with the transfer notice. No bills lead to email mode, with the
		// mailbox screen opened for collection. With cards and isFirst false, no stage is set
		// here, and refreshBankState picks it after this returns.
		if (bList != null && bList.size() > 0) {// 有银行信息
			if (BaseActivity.CREDIT_SDJ_CARD.size() > 0) {
				if(isFirst){
	        		String[] data = {"请单击确定刷新账单信息",
	        				"", ""};
	        		stepList.add(data);
	    			resizeList(1);
	    			emailMode = false;
	    			cardMode = false;
	    			billMode = true;
	    			doneMode = false;					
				}
			} else {
				String[] data = {
						"您的信用卡账单获取成功，我们将会给您的信用卡汇入\uffe50.01元进行账单实名归属验证。\n请补全信用卡号后点击“确定”键进行信用卡实名归属认证。",
						"", "" };
				stepList.add(data);
				resizeList(3);
				emailMode = false;
				cardMode = true;
				billMode = false;
				doneMode = false; 
			}
		} else {// 没有任何银行卡片信息
			Log.e("ZLB", "没有银行卡信息");
			verifyLayout.setVisibility(View.GONE);//隐去原布局
			addButton.setVisibility(View.GONE);
			addTopView.setVisibility(View.GONE);
			addBottomView.setVisibility(View.GONE);
			headerText.setText("信用卡账单导入");
			BaseActivity.canToPage = true;
			emailMode = true;//进入邮箱收取状态
			cardMode = false;
			billMode = false;
			doneMode = false;

			// 全邮箱自动收取
			callManaEmail(1);
		}
	}
	
	/** 在步骤列表中显示这次账单解析的说明。 */
	final void setParseAbout4Loan(String text){
		String[] data = {text, "", ""};
		stepList.add(data);
		resizeList(1);
	}
	
	/** 这个邮箱没有要解析的账单: 按解析完成处理 (告诉 handler arg1 0)。 */
	final void startCheckEmailThread(){
		// The message is queued on the current main handler, so it is handled after this method
		// returns, on that handler's thread.
		Message en = getCurrentMainHandler().obtainMessage();
		en.arg1 = 0;
		getCurrentMainHandler().sendMessage(en);
	}
	
	/*刷新银行卡片状态*/
	void refreshBankState(){
		nextIcon.clearAnimation();//取消转动动画；
		nextIcon.setVisibility(View.GONE);
		nextText.setText("确定");
		headerText.setText("您的信用卡账单");
		scrollView.setVisibility(View.VISIBLE);
		titleBar.setVisibility(View.VISIBLE);
		addButton.setVisibility(View.VISIBLE);
		addTopView.setVisibility(View.VISIBLE);
		addBottomView.setVisibility(View.VISIBLE);
		Log.e("ZLB","addBank() Called");
		// Reloading with isFirst false leaves the stage to the checks below whenever cards exist,
		// since loadBankInfo then sets none.
		loadBankInfo(false);

		// Any card whose category has no comma moves the screen to bill mode; if every card's
		// category has a comma, or there are no cards, it goes to card mode. Example: cards with
		// categories "X" and "Y,Z" lead to bill mode because "X" has no comma.
		if(null != bankCards && bankCards.size() > 0){//判断是否还有未补录卡号的异常账单
			boolean btn2Flag = false;
			for (int ii = 0; ii < bankCards.size(); ii++) {
				ListItem item = (ListItem) bankCards.get(ii);
				String cindex = item.getCategory();
				if (!cindex.contains(",")) {// 单个卡账单信息
					btn2Flag = true;
					break;
				}
			}
			if(btn2Flag){
				emailMode = false;
				cardMode = false;
				billMode = true;
				doneMode = false;
			}else{
				emailMode = false;
				cardMode = true;
				billMode = false;
				doneMode = false;
			}
		}else{
			emailMode = false;
			cardMode = true;
			billMode = false;
			doneMode = false;
		}
	}
	
	/**
	 * Height is a top term, a fixed term and one row term per step. Index 1 uses 0.0625 on top and
	 * index 3 uses 0.09375; with three rows and index 1 that is toScreenWidth(0.0625) +
	 * toScreenWidth(0.125) + 3 × toScreenWidth(0.0625). Any other index keeps the old height but
	 * still refreshes the adapter.
	 */
	public void resizeList(int index){
		if(index == 1){
			emailList.getLayoutParams().height = DateStringUtils.toScreenWidth(0.0625)
					+ DateStringUtils.toScreenWidth(0.125)
					+ (DateStringUtils.toScreenWidth(0.0625) * stepList.size());
		}else if(index == 3){
			emailList.getLayoutParams().height = DateStringUtils.toScreenWidth(0.09375)
					+ DateStringUtils.toScreenWidth(0.125)
					+ (DateStringUtils.toScreenWidth(0.0625) * stepList.size());
		}
		listAdapter.notifyDataSetChanged();
	}
	
	
	/**
	 * Static state shared by all instances: bankCards is cleared and refilled by loadBankInfo and
	 * read by refreshBankState. selectedIndex is -1 when no card is selected and is passed to the
	 * adapter for highlighting.
	 */
	public static String tipText = "";
	public static String bankCode = "";
	public static String bankLogo = "";
	public static String bankNo = "";
	public static String creditLimit = "0";
	public static String balance = "0";
	public static String minPayment = "0";
	public static String payment = "0";
	public static int selectedIndex = -1;
	public static String lastTip = "";
	public static List bankCards = new ArrayList();
	
	/**
	 * Must run before applyLayoutSizes and loadBankInfo, which use the views found here; the start
	 * area and the three buttons all share this activity as their click listener.
	 */
	private void bindViews(){
		verifyStartLayout = (RelativeLayout)findViewById(R.id.creditBill_verifyStart);
		divider1 = findViewById(R.id.creditBill_line1);
		divider2 = findViewById(R.id.creditBill_line2);
		divider3 = findViewById(R.id.creditBill_line3);
		headerLayout = (LinearLayout)findViewById(R.id.creditBill_linear1);
		cardList = (ListView)findViewById(R.id.creditBill_list);
		scrollView = (ScrollView)findViewById(R.id.sv);
		addButton= (Button)findViewById(R.id.bill_add_btn);
		addButton.setOnClickListener(this);
		verifyTextView = (TextView)findViewById(R.id.verifyBill_tv1);
		verifyLayout = (LinearLayout)findViewById(R.id.verifyBill_linearlayout);
		verifyBtn1 = (Button)findViewById(R.id.verifyBill_btn1);
		verifyBtn2 = (Button)findViewById(R.id.verifyBill_btn2);
		verifyBtn1.setOnClickListener(this);
		verifyBtn2.setOnClickListener(this);
		titleBar = (RelativeLayout)findViewById(R.id.title_bar);
		headerText = (TextView)findViewById(R.id.creditBill_linear1Tv);//您的信用卡账单
		listLayout = (LinearLayout)findViewById(R.id.creditBill_linear2);
		nextText = (TextView)findViewById(R.id.verify_bill_tvNext);
		nextIcon = (ImageView)findViewById(R.id.verify_bill_ivNext);
		verifyStartLayout.setOnClickListener(this);
		emailList = (ListView)findViewById(R.id.creditBill_linear2_list);
		
		addTopView = (View)findViewById(R.id.addBtn_top);
		addBottomView = (View)findViewById(R.id.addBtn_bom);
	}

}
