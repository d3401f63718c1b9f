package com.calnovex.ca.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuScratchTest {
    @Test
    public void scratch() {
        Activity about = Robolectric.buildActivity(NewAboutUsActivity.class).setup().get();
        System.out.println("about=" + ((TextView) about.findViewById(R.id.tvAboutUsContnet)).getText());
        about.findViewById(R.id.llAbouUsWay1).performClick();
        System.out.println("next=" + shadowOf(about).getNextStartedActivity());
        about.findViewById(R.id.llAbouUsWay2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("toast=" + ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.llAbouUsWay4).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        System.out.println("next=" + page + " " + page.getExtras());
        PageActivity p = Robolectric.buildActivity(PageActivity.class, page).setup().get();
        System.out.println("page title=" + ((TextView) p.findViewById(R.id.textView2)).getText() + " url=" + shadowOf((android.webkit.WebView) p.findViewById(R.id.mp)).getLastLoadedUrl());
        p.findViewById(R.id.button1).performClick();
        System.out.println("page back finishing=" + p.isFinishing());

        Activity c = Robolectric.buildActivity(NewContactServiceActivity.class).setup().get();
        System.out.println("phone=" + ((TextView) c.findViewById(R.id.tvContactLineEnd1)).getText());
        c.findViewById(R.id.rlContactLine4).performClick();
        System.out.println("next=" + shadowOf(c).getNextStartedActivity());
        c.findViewById(R.id.rlContactLine1).performClick();
        System.out.println("next=" + shadowOf(c).getNextStartedActivity());

        Activity q = Robolectric.buildActivity(NewCommonProblemActivity.class).setup().get();
        q.findViewById(R.id.rlCommonq1).performClick();
        android.widget.LinearLayout l1 = (android.widget.LinearLayout) q.findViewById(R.id.llQ1);
        System.out.println("q1 vis=" + l1.getVisibility() + " n=" + l1.getChildCount() + " a=" + ((TextView) l1.getChildAt(0).findViewById(R.id.tvAnswer)).getText());
        android.widget.LinearLayout l4 = (android.widget.LinearLayout) q.findViewById(R.id.llQ4);
        System.out.println("q4 n=" + l4.getChildCount());

        Activity n = Robolectric.buildActivity(NotificationWebView.class, new Intent().putExtra("url", "file:///android_asset/x.html")).setup().get();
        System.out.println("notice url=" + shadowOf((android.webkit.WebView) n.findViewById(R.id.mp)).getLastLoadedUrl() + " client=" + shadowOf((android.webkit.WebView) n.findViewById(R.id.mp)).getWebViewClient());
        Activity w = Robolectric.buildActivity(NewWechatActivity.class).setup().get();
        System.out.println("toast=" + ShadowToast.getTextOfLatestToast());
        NewTitleBarProbe.click(w);
        System.out.println("toast=" + ShadowToast.getTextOfLatestToast());
    }
}
