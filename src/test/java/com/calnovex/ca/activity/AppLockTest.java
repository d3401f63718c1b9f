package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLockTest {

    @Before
    public void freshRun() {
        BaseActivity.activityList.clear();
    }

    /** Starts the app and lets the boot run; returns the screen on top when it ends, or null. */
    private static Activity startApp() throws Exception {
        Activity boot = Robolectric.buildActivity(KLActivity.class).setup().visible().get();
        List<Activity> shown = AppStart.runBoot(boot, 20000);
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static void type(Activity a, String digits) {
        int[] keys = {R.id.btnPwd0, R.id.btnPwd1, R.id.btnPwd2, R.id.btnPwd3, R.id.btnPwd4,
                R.id.btnPwd5, R.id.btnPwd6, R.id.btnPwd7, R.id.btnPwd8, R.id.btnPwd9};
        for (char c : digits.toCharArray()) {
            a.findViewById(keys[c - '0']).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Drags a switch from its left end to its right end. */
    private static void switchOn(View sw) {
        long t = SystemClock.uptimeMillis();
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        sw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, sw.getWidth() - 1, 1, 0));
    }

    @Test
    public void passwordSetInTheMenuIsAskedAtTheNextStart() throws Exception {
        Activity home = startApp();
        assertTrue(home instanceof BankInfoActivity);
        Activity menu = AppStart.openMenu(home);
        switchOn(menu.findViewById(R.id.svPwd));
        Activity set = Robolectric.buildActivity(NewPasswdActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        type(set, "2580");
        type(set, "2580");
        assertTrue(set.isFinishing());

        Activity ask = startApp();
        assertTrue(ask instanceof NewPasswdActivity);
        type(ask, "1111");
        assertFalse(ask.isFinishing());
        assertEquals("密码错误，请再次输入", ((TextView) ask.findViewById(R.id.tvPwdTitle)).getText().toString());
        type(ask, "2580");
        assertTrue(ask.isFinishing());
    }

    @Test
    public void olderLockScreenStoresTheSamePasswordTwiceAndAsksForIt() {
        int[] keys = {R.id.bt_0, R.id.bt_1, R.id.bt_2, R.id.bt_3, R.id.bt_4,
                R.id.bt_5, R.id.bt_6, R.id.bt_7, R.id.bt_8, R.id.bt_9};
        Activity set = Robolectric.buildActivity(PasswdActivity.class,
                new Intent().putExtra("no_type", "2")).setup().get();
        for (char c : "12344321".toCharArray()) set.findViewById(keys[c - '0']).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(set.isFinishing());
        for (char c : "12341234".toCharArray()) set.findViewById(keys[c - '0']).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(set.isFinishing());

        Activity ask = Robolectric.buildActivity(PasswdActivity.class,
                new Intent().putExtra("no_type", "1")).setup().get();
        for (char c : "4321".toCharArray()) ask.findViewById(keys[c - '0']).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(ask.isFinishing());
        for (char c : "1234".toCharArray()) ask.findViewById(keys[c - '0']).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(ask.isFinishing());
    }
}
