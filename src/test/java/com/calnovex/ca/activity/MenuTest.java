package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calnovex.ca.billing.BillNumberGroup;
import com.calnovex.ca.billing.DataManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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

    /** Two stored bills of one card whose numbers overlap make one reminder row, with both numbers. */
    @Test
    public void overlappingCardNumbersMakeOneReminder() throws Exception {
        String month = BillsHomeTest.month("2014/03/05", "2014/02/06-2014/03/05", "2014/03/23", "1234.5",
                BillsHomeTest.item("20140301", "1234.5", "超市"));
        String card = BillsHomeTest.card("ccsvc@message.cmbchina.com", "CMB", "招商银行", month);
        BillNumberGroup bills = new BillNumberGroup();
        bills.parse(card.replaceFirst("_-1234-_", "_-7890--_") + "<@@@@@@@@>"
                + card.replaceFirst("_-1234-_", "_-7890-4321--_"));
        DataManager.getInstance(RuntimeEnvironment.getApplication()).save(bills);

        Activity menu = AppStart.openMenu();
        LinearLayout remind = (LinearLayout) menu.findViewById(R.id.llRemind);
        assertEquals(1, remind.getChildCount());
        remind.getChildAt(0).performClick();
        Activity item = Robolectric.buildActivity(NewNotificationItemActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        assertEquals("招商银行 7890、4321", text(item, R.id.tvNotiTitle));
    }
}
