package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.baidu.kirin.KirinConfig;
import com.calnovex.app.util.UpdateDialog;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MenuTest {

    /** Taps a view and opens the screen that the tap started. */
    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void menuItemsOpenTheirScreens() throws Exception {
        Activity menu = AppStart.openMenu();
        assertEquals(BaseActivity.CVersion, text(menu, R.id.tvMenuLine2Content));

        Activity about = open(menu, R.id.llMenuLine3);
        assertEquals(about.getString(R.string.about_us_content), text(about, R.id.tvAboutUsContnet));
        Activity page = open(about, R.id.llAbouUsWay4);
        assertEquals("示例账号·信用卡助手", text(page, R.id.textView2));
        Activity wechat = open(about, R.id.llAbouUsWay1);
        ClipboardManager clip = (ClipboardManager) wechat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(NewWechatActivity.WECHAT_NUM, clip.getText().toString());

        Activity contact = open(menu, R.id.llMenuLine6);
        assertEquals("40000-00000", text(contact, R.id.tvContactLineEnd1));
        assertTrue(open(contact, R.id.rlContactLine4) instanceof NewWechatActivity);

        Activity problems = open(menu, R.id.llMenuLine7);
        LinearLayout repay = (LinearLayout) problems.findViewById(R.id.llQ1);
        problems.findViewById(R.id.rlCommonq1).performClick();
        assertEquals(View.VISIBLE, repay.getVisibility());
        assertEquals(problems.getString(R.string.myqes1),
                ((TextView) repay.getChildAt(0).findViewById(R.id.tvAnswer)).getText().toString());

        menu.findViewById(R.id.llMenuLine5).performClick();
        assertEquals(ManaEmailActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateDialogReportsTheChoiceAndHandsOnTheDownload() {
        Activity screen = Robolectric.buildActivity(NewMenuActivity.class).setup().get();
        final List<Message> sent = new ArrayList<Message>();
        BaseActivity.sms_h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                sent.add(Message.obtain(msg));
            }
        };
        final List<JSONObject> choices = new ArrayList<JSONObject>();
        UpdateDialog update = new UpdateDialog(screen, "软件包有更新", choices::add);

        update.showUpdateDialog("http://127.0.0.1/app.apk", "修复问题");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        update.showUpdateDialog("http://127.0.0.1/app.apk", "修复问题");
        AlertDialog now = ShadowAlertDialog.getLatestAlertDialog();
        now.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(KirinConfig.LATER_UPDATE, choices.get(0).optInt("choice"));
        assertEquals(KirinConfig.CONFIRM_UPDATE, choices.get(1).optInt("choice"));
        assertEquals(1, sent.size());
        assertEquals(40962, sent.get(0).arg1);
        assertEquals("http://127.0.0.1/app.apk", sent.get(0).obj);
        assertTrue(!now.isShowing());
        BaseActivity.sms_h = null;
    }
}
