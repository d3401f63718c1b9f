/*
 * Shows a customer-service screen that copies a fixed account name to the clipboard as soon as it
 * is built and offers a title-bar button that opens WeChat. The button checks with checkApkExist
 * whether the package is installed and launches its main launcher activity if so; otherwise it
 * shows a toast.
 */
package com.calnovex.ca.activity;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calnovex.ca.util.Util;
import com.calnovex.ca.view.NewTitleBar;

public class NewWechatActivity extends BaseActivity {

    private Context context;
    public static String WECHAT_NUM = "example_service_account";

    @Override
    public int getThisLayout() {
        return R.layout.new_wechat;
    }

    @Override
    public void setThisView() {
        context = this;
        NewTitleBar title_bar = (NewTitleBar) findViewById(R.id.title_bar);
        title_bar.setTitleContent("微信客服");
        title_bar.setSetting("打开微信", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check goes through the package manager, so the launch is tried only when the
                // package resolves.
                if (checkApkExist(context, "com.tencent.mm")) {
                    Intent intent = new Intent();
                    // Names the launcher activity explicitly, so the intent opens WeChat's main
                    // screen rather than asking the user to choose an app.
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "您没有安装微信哦！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        ImageView ivWechat1 = (ImageView) findViewById(R.id.ivWechat1);
        ivWechat1.getLayoutParams().width = Util.getSR(0.96875);
        ivWechat1.getLayoutParams().height = Util.getSR(0.9375) + Util.getSR(0.340625);
        LinearLayout llScroll = (LinearLayout) findViewById(R.id.llScroll);
        llScroll.setPadding(0, Util.getSR(0.0625), 0, Util.getSR(0.0625));
        // Copying happens while the view is being set up, before any tap, so the account name is
        // already on the clipboard.
        copyToClip(WECHAT_NUM);
    }

    @SuppressLint("NewApi")
    private void copyToClip(String text) {
        // sysVersion comes from BaseActivity; below 11 nothing is copied and no toast appears.
        if (sysVersion >= 11) {
            ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clip.setText(text);
            Toast.makeText(getApplicationContext(), "微信号已复制到粘贴板", Toast.LENGTH_SHORT).show();
        }
    }

    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name is rejected early, without a package manager lookup.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package;
            // GET_UNINSTALLED_PACKAGES also counts apps that were uninstalled but kept their data.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
