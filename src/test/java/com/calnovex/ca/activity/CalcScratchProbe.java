package com.calnovex.ca.activity;

import static org.junit.Assert.*;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalcScratchProbe {
    @Test
    public void inst() {
        KlInstallment a = Robolectric.buildActivity(KlInstallment.class).setup().visible().get();
        a.findViewById(R.id.botttom_l4).performClick();
        a.findViewById(R.id.confirm).performClick();
        ShadowLooper.idleMainLooper();
        System.out.println("second vis " + a.findViewById(R.id.second).getVisibility() + " dialog " + a.Kldialog.isShowing());
        AppStart.dump(a.getWindow().getDecorView(), "");
        AppStart.dump(a.Kldialog.getWindow().getDecorView(), "");
    }
}
