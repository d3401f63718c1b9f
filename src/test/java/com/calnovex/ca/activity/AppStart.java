package com.calnovex.ca.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * The start: mvn -q test -Dtest=AppStart opens the launcher screen, plays the boot animation as
 * the host would (the window's surface appears), and prints each screen that shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BaseActivity.activityList.clear();
        Activity a = Robolectric.buildActivity(KLActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        print(a);
        for (Activity next : runBoot(a, 20000)) print(next);
    }

    static void print(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName() + " ==");
        dump(a.getWindow().getDecorView(), "");
    }

    static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Does what the host does when the launcher's window shows: each SurfaceView gets its surface
     * (surfaceCreated), which starts the boot animation; its threads draw on the surface and at
     * the end post to BaseActivity.main_h. Waits for that post, runs it, and opens the screens
     * that it started, in order (the last one is on top). Empty when nothing was posted in time.
     */
    static List<Activity> runBoot(Activity a, long timeoutMs) throws Exception {
        for (SurfaceView v : surfaces(a.getWindow().getDecorView(), new ArrayList<SurfaceView>())) {
            SurfaceHolder h = v.getHolder();
            for (SurfaceHolder.Callback cb : new ArrayList<>(((HostSurfaceHolder) h).getCallbacks())) {
                cb.surfaceCreated(h);
            }
        }
        List<Activity> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end && !BaseActivity.main_h.hasMessages(0)) {
            Thread.sleep(20);
        }
        if (!BaseActivity.main_h.hasMessages(0)) return shown;
        System.out.println("-- boot animation ended --");
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity hands out the most recent start first: take them all, open in start order.
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null) started.add(0, next);
        for (Intent intent : started) {
            next = intent;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            shown.add(Robolectric.buildActivity(cls, next).setup().visible().get());
            ShadowLooper.idleMainLooper();
        }
        return shown;
    }

    /** From the app's start: boots, and on the screen on top (the bills home) taps the title bar's menu button. */
    public static Activity openMenu(Activity top) {
        top.findViewById(R.id.button2).performClick();
        Intent next = shadowOf(top).getNextStartedActivity();
        if (!NewMenuActivity.class.getName().equals(next.getComponent().getClassName()))
            throw new AssertionError(next);
        return Robolectric.buildActivity(NewMenuActivity.class, next).setup().get();
    }

    /** Boots the app and opens the menu from the bills home. */
    public static Activity openMenu() throws Exception {
        BaseActivity.activityList.clear();
        List<Activity> shown = runBoot(Robolectric.buildActivity(KLActivity.class).setup().visible().get(), 20000);
        return openMenu(shown.get(shown.size() - 1));
    }

    interface Cond {
        boolean ok() throws Exception;
    }

    /** Runs the main looper until cond holds (worker threads post to it), up to 20 s. */
    static void waitUntil(Cond cond) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.ok())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    static List<SurfaceView> surfaces(View v, List<SurfaceView> found) {
        if (v instanceof SurfaceView) found.add((SurfaceView) v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) surfaces(g.getChildAt(i), found);
        }
        return found;
    }

    /** Robolectric's SurfaceView holder has no surface (lockCanvas gives null); the host's has one. */
    @Implements(SurfaceView.class)
    public static class ShadowHostSurfaceView extends ShadowSurfaceView {
        private final HostSurfaceHolder holder = new HostSurfaceHolder();

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }
    }

    /** A surface of screen size; like a real Surface, each lock hands out the same canvas. */
    public static class HostSurfaceHolder extends ShadowSurfaceView.FakeSurfaceHolder {
        private Canvas canvas;

        @Override
        public synchronized Canvas lockCanvas() {
            if (canvas == null) {
                canvas = new Canvas(Bitmap.createBitmap(Math.max(1, BaseActivity.Swidth),
                        Math.max(1, BaseActivity.Sheight), Bitmap.Config.ARGB_8888));
            }
            return canvas;
        }
    }
}
