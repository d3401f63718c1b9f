/*
 * Activity that only runs the default onCreate and sets no content view.
 */
package com.calnovex.ca.activity;

import android.app.Activity;
import android.os.Bundle;

public class DrawerLayout extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
