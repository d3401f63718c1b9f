/*
 * Adapter that turns a list of InviteCodeRecord objects into friend-list rows, each sized by
 * multiplying fixed pixel values by TextUtils.pivotY. getView casts every element it shows to
 * InviteCodeRecord, so the list must hold only that type or a ClassCastException follows.
 */
package com.calnovex.ca.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.app.util.TextUtils;

import java.text.DecimalFormat;
import java.util.List;

public class FriendsListAdapter extends BaseAdapter {

  private Context context;
  private List items;

  public FriendsListAdapter(Context context, List items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    // The row count follows the list passed in, which is kept by reference, so later changes to it
    // appear after notifyDataSetChanged.
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    // Returns the position itself, not the record; callers needing the record must read the list.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated on every call and convertView is not reused.
    View view = LayoutInflater.from(this.context).inflate(R.layout.kl_friends_list_item, null);

    LinearLayout linear1 = (LinearLayout) view.findViewById(R.id.listitem_linear1);
    // Example: with pivotY 2.0 the row is 300 px tall, the icon 200 px square and the reward text
    // 70 px.
    linear1.getLayoutParams().height = (int) (150 * TextUtils.pivotY);

    ImageView iconIv = (ImageView) view.findViewById(R.id.listitem_iv);
    iconIv.getLayoutParams().width = (int) (100 * TextUtils.pivotY);
    iconIv.getLayoutParams().height = (int) (100 * TextUtils.pivotY);

    TextView tv1 = (TextView) view.findViewById(R.id.friend_list_tv1);
    TextView tv2 = (TextView) view.findViewById(R.id.friend_list_tv2);
    TextView tv3 = (TextView) view.findViewById(R.id.friend_list_tv3);
    TextView tv4 = (TextView) view.findViewById(R.id.friend_list_tv4);

    tv1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 35 * TextUtils.pivotY);
    tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * TextUtils.pivotY);
    tv3.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * TextUtils.pivotY);
    tv4.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * TextUtils.pivotY);

    tv2.setText(((InviteCodeRecord) items.get(position)).getDisplayName());
    tv3.setText("尾号" + ((InviteCodeRecord) items.get(position)).getCardTail());

    double amount = ((InviteCodeRecord) items.get(position)).getReward();
    String interest = amount + "";

    DecimalFormat decimalFormat = new DecimalFormat("0.00");// 构造方法的字符格式这里如果小数不足2位,会以0补足.
    // Always two decimals: a reward of 3.5 shows as 3.50, and 12.0 as 12.00.
    interest = decimalFormat.format(amount);
    tv1.setText("获得奖励\t" + interest + "\t元");
    return view;
  }

}
