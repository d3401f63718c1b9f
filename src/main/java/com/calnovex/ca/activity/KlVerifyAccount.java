package com.calnovex.ca.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 填写一张新的借记卡 (借记卡验证页以请求码 100 打开): 卡号与开户地。卡号须是能查到银行的借记卡，
 * 确定后以结果码 100 带回 "CardNum" 与 "CardLoc"。
 */
public class KlVerifyAccount extends BaseActivity implements View.OnClickListener {
	private EditText cardNoInput;
	private EditText cardLocInput;

	@Override
	public int getThisLayout() {
		return R.layout.kl_verify_account;
	}

	@Override
	public void setThisView() {
		setTitleBarResize();
		cardNoInput = (EditText) findViewById(R.id.account_card_no);
		cardLocInput = (EditText) findViewById(R.id.account_card_loc);
		((Button) findViewById(R.id.account_confirm)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String cardNo = cardNoInput.getText().toString().replaceAll(" ", "");
		String cardLoc = cardLocInput.getText().toString().trim();
		if (cardNo.length() == 0) {
			Toast.makeText(this, "请填写您的借记卡卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		// 卡 BIN 查询: "银行-类型-na"，类型 1 为借记卡
		String info = MaskUtil.lookupCardInfo(cardNo);
		if (!info.contains("-") || !info.split("-")[1].equals("1")) {
			Toast.makeText(this, "请填写正确的借记卡卡号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (cardLoc.length() == 0) {
			Toast.makeText(this, "请填写借记卡的开户地", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent back = new Intent();
		back.putExtra("CardNum", cardNo);
		back.putExtra("CardLoc", cardLoc);
		setResult(100, back);
		finish();
	}
}
