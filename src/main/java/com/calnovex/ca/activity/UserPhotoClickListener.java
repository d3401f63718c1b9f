package com.calnovex.ca.activity;

import android.view.View;

/**
 * 微博验证页点击用户头像: 重新登录微博 (可换一个微博账号)。
 */
class UserPhotoClickListener implements View.OnClickListener {
    final KlVerifyWeibo weibo;

    UserPhotoClickListener(KlVerifyWeibo weibo) { this.weibo = weibo; }

    public void onClick(View v) {
        BaseActivity.isSdjWBLogin = true;
        BaseActivity.isSdjWBLogin_IN = true;
        weibo.callWeibo();
    }
}
