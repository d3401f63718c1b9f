package com.calnovex.ca.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Message;

import com.calnovex.ca.SmsInfo;
import com.calnovex.ca.SmsModel;
import com.calnovex.ca.SmsModelBean;
import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.billing.BankCardInfo;
import com.calnovex.ca.billing.BankCardInfoGroup;
import com.calnovex.ca.billing.DataManager;
import com.calnovex.app.util.CityTable;
import com.calnovex.model.ExpiryRecord;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 检查用户的银行短信：START_CHECK_USER_BANK（账单首页打开时）和 SMS_CHECK_USER_BANK（SmsObserver
 * 见到短信库变化时）都让它把收件箱读成 SmsInfo，按各银行的 SmsModel（发件号码、关键字、各项模板）
 * 检查；通过检查的账单短信成为该卡的一条账单（ExpiryRecord），并入保存的 BankCardInfoGroup，
 * 再告诉账单首页的短信 handler（arg1 889）重画。
 */
public class SmsBillReceiver extends BroadcastReceiver {

	static final Pattern CARD_TAIL = Pattern.compile("尾号(\\d{4})");

	@Override
	public void onReceive(Context context, Intent intent) {
		List<SmsModel> models = bankModels();
		BankCardInfoGroup group = new BankCardInfoGroup();
		DataManager.getInstance(context).load(group);
		boolean added = false;
		for (SmsInfo sms : readInbox(context)) {
			for (SmsModel model : models) {
				ExpiryRecord record = check(model, sms);
				if (record != null) {
					sms.setIsparse("1");
					added |= addRecord(group, model, record);
					break;
				}
			}
		}
		if (added)
			DataManager.getInstance(context).save(group);
		BaseActivity.bankCardSms = group;
		if (added && BaseActivity.sms_h != null) {
			Message m = BaseActivity.sms_h.obtainMessage();
			m.arg1 = 889;
			BaseActivity.sms_h.sendMessage(m);
		}
	}

	/**
	 * 收件箱的全部短信，日期记为 yyyy-MM-dd。
	 */
	static List<SmsInfo> readInbox(Context context) {
		List<SmsInfo> list = new ArrayList<SmsInfo>();
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
				new String[] { "person", "address", "body", "date", "type" }, null, null, "date desc");
		if (cursor == null)
			return list;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		while (cursor.moveToNext()) {
			SmsInfo sms = new SmsInfo();
			sms.setNameColumn(cursor.getString(0));
			sms.setPhoneNumberColumn(cursor.getString(1));
			sms.setSmsbodyColumn(cursor.getString(2));
			sms.setDateColumn(format.format(new Date(cursor.getLong(3))));
			sms.setTypeColumn(cursor.getString(4));
			sms.setIsparse("0");
			list.add(sms);
		}
		cursor.close();
		return list;
	}

	/**
	 * 每家银行一个模板：发件号码取银行表的客服号码，账单短信都含"账单"二字，
	 * 账单月、人民币、美元、到期日按各银行通用的写法取。
	 */
	static List<SmsModel> bankModels() {
		List<SmsModel> models = new ArrayList<SmsModel>();
		for (String[] bank : CityTable.cities) {
			SmsModel model = new SmsModel();
			model.setBanknumber(bank[5]);
			model.setBankType(bank[1]);
			model.setCheckin(new String[] { "账单" });
			model.addBm_model(new SmsModelBean("(\\d{1,2})月(?:份)?(?:信用卡)?账单"));
			model.addR_model(new SmsModelBean("人民币[^0-9-]{0,8}(-?[\\d,]+(?:\\.\\d+)?)"));
			model.addU_model(new SmsModelBean("美元[^0-9-]{0,8}(-?[\\d,]+(?:\\.\\d+)?)"));
			model.addPd_model(new SmsModelBean("还款日[^0-9]{0,4}(\\d{1,2})月(\\d{1,2})日"));
			models.add(model);
		}
		return models;
	}

	/**
	 * 发件号码以银行号码结尾、含全部关键字，且取得到账单月、人民币金额和到期日的短信通过检查，
	 * 返回它的账单；否则返回 null。
	 */
	static ExpiryRecord check(SmsModel model, SmsInfo sms) {
		String address = sms.getPhoneNumberColumn();
		String body = sms.getSmsbodyColumn();
		if (address == null || body == null || !address.endsWith(model.getBanknumber()))
			return null;
		for (String word : model.getCheckin()) {
			if (!body.contains(word))
				return null;
		}
		Matcher month = find(model.getBm_model(), body);
		Matcher rmb = find(model.getR_model(), body);
		Matcher due = find(model.getPd_model(), body);
		if (month == null || rmb == null || due == null)
			return null;
		Matcher usd = find(model.getU_model(), body);
		Matcher tail = CARD_TAIL.matcher(body);

		ExpiryRecord record = new ExpiryRecord();
		record.setMonth(String.valueOf(Integer.parseInt(month.group(1))));
		record.setAmount(rmb.group(1).replaceAll(",", ""));
		record.setRate(usd != null ? usd.group(1).replaceAll(",", "") : "0");
		int dueMonth = Integer.parseInt(due.group(1));
		int dueDay = Integer.parseInt(due.group(2));
		record.setMonthDay(dueMonth + "月" + dueDay + "日");
		record.setOffset(String.valueOf(dueDay));
		record.setDate(sms.getDateColumn());
		record.setNote(tail.find() ? tail.group(1) : "");
		record.setExpiry(model.getBankType());
		record.setText(body);
		return record;
	}

	static Matcher find(List<SmsModelBean> beans, String body) {
		if (beans == null)
			return null;
		for (SmsModelBean bean : beans) {
			Matcher m = Pattern.compile(bean.getPattern()).matcher(body);
			if (m.find())
				return m;
		}
		return null;
	}

	/**
	 * 记到同一银行、同一卡号尾号的卡下（没有就新建一张）；同一账单月、同一天的短信已记过就不再记。
	 */
	static boolean addRecord(BankCardInfoGroup group, SmsModel model, ExpiryRecord record) {
		BankCardInfo card = null;
		if (group.getCards() != null) {
			for (BankCardInfo c : (List<BankCardInfo>) group.getCards()) {
				if (model.getBankType().equals(c.getBankName()) && record.getNote().equals(c.getCardNumber())) {
					card = c;
					break;
				}
			}
		}
		if (card == null) {
			card = new BankCardInfo();
			card.setCardNumber(record.getNote());
			card.setBankName(model.getBankType());
			card.setCardHolder("");
			card.setGraceDays("");
			card.setBillMonth(record.getMonth());
			// The list shows cardStatus in the bank icon font: the bank's icon letters.
			card.setCardStatus(iconOf(model.getBankType()));
			group.addCard(card);
		} else if (card.getRecords() != null) {
			for (ExpiryRecord r : (List<ExpiryRecord>) card.getRecords()) {
				if (r.getMonth().equals(record.getMonth()) && r.getDate().equals(record.getDate()))
					return false;
			}
		}
		card.addRecord(record);
		return true;
	}

	static String iconOf(String bankName) {
		for (String[] bank : CityTable.cities) {
			if (bank[1].equals(bankName))
				return bank[4];
		}
		return "";
	}
}
