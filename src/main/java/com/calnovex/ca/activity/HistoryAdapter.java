package com.calnovex.ca.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.ca.util.KlCommunicationThread;
import com.calnovex.ca.view.MessageDialog;

import java.util.List;

/**
 * 借款记录列表 (KlHistoryMore)：每行是一条借款 (KlBorrowRecordInfo) 的借款日期、金额与收款卡；
 * 点中的一行 (setSelectedPosition) 展开，另显示应还金额与还款日、是否已还，并可下载这笔借款的
 * 协议 (KLDOWNLOADPROTOCOL_HISTORYMORE，结果由 HistoryHandler 处理)。金额以分存放。
 */
class HistoryAdapter extends BaseAdapter {
	private final Context context;
	final KlHistoryMore activity;
	private final List items;
	private int selectedPosition = -1;

	HistoryAdapter(Context context, KlHistoryMore activity, List items) {
		this.context = context;
		this.activity = activity;
		this.items = items;
	}

	void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final KlBorrowRecordInfo info = (KlBorrowRecordInfo) items.get(position);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.VERTICAL);
		addText(row, info.getBorrowDate() + "  借款 ￥" + (long) (Double.parseDouble(info.getBorrowCount()) / 100) + " 元");
		addText(row, "收款卡 " + info.getBankName());
		if (position == selectedPosition) {
			String due = info.getPayDate_Exp().length() >= 10 ? info.getPayDate_Exp().substring(0, 10) : info.getPayDate_Exp();
			addText(row, "应还 ￥" + (Double.parseDouble(info.getPayCount_Exp()) / 100d) + " 元，还款日 " + due);
			if (info.getPayDate().length() > 0) {
				addText(row, "已于 " + info.getPayDate() + " 还款 ￥" + (Double.parseDouble(info.getPayCount()) / 100d) + " 元");
			} else {
				addText(row, "尚未还清");
			}
			Button download = new Button(context);
			download.setText("下载借款协议");
			download.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					BaseActivity.EID = Long.parseLong(info.geteID());
					activity.loadingDialog = new MessageDialog(activity, R.style.Kxe_note, "正在提交下载请求...");
					activity.loadingDialog.setCanceledOnTouchOutside(false);
					activity.loadingDialog.show();
					new Thread(new KlCommunicationThread("KLDOWNLOADPROTOCOL_HISTORYMORE", activity)).start();
				}
			});
			row.addView(download);
		}
		return row;
	}

	private void addText(LinearLayout row, String text) {
		TextView tv = new TextView(context);
		tv.setText(text);
		row.addView(tv);
	}
}
