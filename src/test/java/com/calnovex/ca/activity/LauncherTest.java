package com.calnovex.ca.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void launcherScreenStartsWithItsLayout() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        assertEquals(KLActivity.class.getName(), found.get(0).activityInfo.name);
        Activity a = Robolectric.buildActivity(KLActivity.class).setup().get();
        assertNotNull(a.findViewById(android.R.id.content));
        assertEquals(1, ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildCount());
        assertEquals(a, BaseActivity.activity);
    }
}
