package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.calnovex.ca.util.KlSdjKxeDebitInfo;

/**
 * 选择一张借记卡 (借记卡验证页以请求码 200 打开): 列出已有的借记卡 (KlVerify.cardList)，选中的卡以
 * 结果码 200 带回 "DATA" (卡号)、"BankName"、"CardLoc" 与 "CardType" (2 已验证，1 未验证)；
 * “添加借记卡”转到填写新卡 (KlVerifyAccount)，填好的卡原样 (结果码 100) 带回。
 */
public class KlVerifyAccountAddNew extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_account_kxeold;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		ListView cardList = (ListView) findViewById(R.id.verifykxeold_list);
		cardList.setAdapter(new CreditBillAdapter(this, KlVerify.cardList, true));
		cardList.setOnItemClickListener(this);
		((Button) findViewById(R.id.verifykxeold_verifyStart)).setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
		KlSdjKxeDebitInfo card = KlVerify.cardList.get(which);
		Intent back = new Intent();
		back.putExtra("DATA", card.getCardNum());
		back.putExtra("BankName", card.getCardName());
		back.putExtra("CardLoc", card.getCardLocation());
		back.putExtra("CardType", card.getCardType());
		setResult(200, back);
		finish();
	}

	@Override
	public void onClick(View v) {
		startActivityForResult(new Intent(this, KlVerifyAccount.class), 100);
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 100) {
			setResult(100, data);
			finish();
		}
	}
}
