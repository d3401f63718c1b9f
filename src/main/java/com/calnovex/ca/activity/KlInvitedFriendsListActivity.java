/*
 * Shows the friends available to invite in a list backed by FriendsListAdapter over the static
 * share targets kept by KlSendInviteCodeActivity, then scales the tip text and list padding by
 * TextUtils.pivotY.
 */
package com.calnovex.ca.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.calnovex.app.util.TextUtils;

/**
 * 邀请好友页面
 */
public class KlInvitedFriendsListActivity extends BaseActivity implements View.OnClickListener {
    private ListView friendListView;
    private TextView friendListTip;
    private LinearLayout friendListLayout;


    @Override
    public int getThisLayout() {
        return R.layout.kl_activity_friendlist;
    }

    @Override
    public void setThisView() {
        setTitleBarResize();
        friendListView = (ListView) findViewById(R.id.listView_friends);
        // The adapter is built from KlSendInviteCodeActivity's static list, so what this screen
        // shows depends on what that activity left there.
        FriendsListAdapter friendsListAdapter = new FriendsListAdapter(this, KlSendInviteCodeActivity.shareTargets);
        friendListView.setAdapter(friendsListAdapter);
        friendListTip = (TextView) findViewById(R.id.friend_list_tv1);
        // Sizes are pixels times TextUtils.pivotY; with pivotY 2.0 the tip is 220 px tall with 60
        // px text, and the layout gets 70 px side padding.
        friendListTip.getLayoutParams().height = (int) (110 * TextUtils.pivotY);
        friendListTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0F * TextUtils.pivotY);
        friendListLayout = (LinearLayout) findViewById(R.id.friend_list_linear1);
        friendListLayout.setPadding((int) (35 * TextUtils.pivotY), 0, (int) (35 * TextUtils.pivotY), 0);
    }

    @Override
    public void onClick(View v) {
    }
}
