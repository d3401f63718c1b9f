package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import com.calnovex.ca.view.KxeOpenView;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppStart.ShadowHostSurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    @Before
    public void freshRun() {
        BaseActivity.activityList.clear();
    }

    @Test
    public void launcherScreenStartsWithTheBootAnimation() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(KLActivity.class.getName(), found.get(0).activityInfo.name);
        Activity a = Robolectric.buildActivity(KLActivity.class).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(0) instanceof KxeOpenView);
        assertEquals(a, BaseActivity.activity);
    }

    @Test
    public void bootAnimationEndsAtThePasswordScreenWhenTheAppIsLocked() throws Exception {
        Activity a = Robolectric.buildActivity(KLActivity.class).setup().get();
        BaseActivity.u.setUserConf(a, "PASS_WD_KEY", "1-2-3-4");
        List<Activity> shown = AppStart.runBoot(a, 20000);
        Activity top = shown.get(shown.size() - 1);
        assertTrue(top instanceof NewPasswdActivity);
        assertEquals("0", top.getIntent().getStringExtra("MODE"));
    }
}
