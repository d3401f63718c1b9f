package com.calnovex.ca.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 账单验证页的步骤列表: 每一步是 {说明, 进度, 标记}，标记为 "%" 时在说明后显示进度百分比，
 * 为 "ok" 时显示完成。
 */
class StepListAdapter extends BaseAdapter {
    private final Context context;
    final KlVerifyBill verifyBill;
    private final List<String[]> steps;

    StepListAdapter(Context context, KlVerifyBill verifyBill, List<String[]> steps) {
        this.context = context;
        this.verifyBill = verifyBill;
        this.steps = steps;
    }

    public int getCount() {
        return steps.size();
    }

    public Object getItem(int position) {
        return steps.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        String[] step = steps.get(position);
        String mark = "ok".equals(step[2]) ? "  完成" : "%".equals(step[2]) ? "  " + step[1] + "%" : "";
        row.setText(step[0] + mark);
        return row;
    }
}
