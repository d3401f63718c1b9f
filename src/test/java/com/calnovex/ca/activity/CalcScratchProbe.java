package com.calnovex.ca.activity;

import static org.junit.Assert.*;
import android.view.View;
import android.widget.ListView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalcScratchProbe {
    @Test
    public void help() {
        KlHelp a = Robolectric.buildActivity(KlHelp.class).setup().visible().get();
        ListView l = (ListView) a.findViewById(R.id.listView_principle);
        ShadowLooper.idleMainLooper();
        System.out.println("count " + l.getAdapter().getCount() + " children " + l.getChildCount());
        l.performItemClick(l.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        View row = l.getChildAt(0);
        System.out.println("content vis " + row.findViewById(R.id.tv_item_content).getVisibility());
        AppStart.dump(a.getWindow().getDecorView(), "");
    }
}
