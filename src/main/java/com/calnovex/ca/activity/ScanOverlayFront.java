/*
 * A text view that stays hidden for six seconds after inflation and then appears as a clickable
 * control that finishes the host activity with result code 3. A Timer waits off the main thread
 * and sends an empty message to a Handler created with the view, so the visibility and listener
 * changes run on that handler's thread.
 */
package com.calnovex.ca.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ScanOverlayFront extends TextView {

    /**
     * Created in the field initializer, so it binds to the looper of the thread that constructs
     * the view; its click handler casts getContext() to Activity, so the view must sit in an
     * Activity.
     */
    private final Handler showTextView = new Handler(){
        @Override
        public void handleMessage(Message message) {
            setVisibility(VISIBLE);
            setClickable(true);
            setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view) {
                    ((Activity)getContext()).setResult(3);
                    ((Activity)getContext()).finish();
                }
            });
        }
    };

    public ScanOverlayFront(Context context) {
        super(context);
    }

    public ScanOverlayFront(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScanOverlayFront(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVisibility(GONE);
        // Each inflation starts its own Timer thread, and the task fires once after 6000 ms.
        Timer timer = new Timer();
        timer.schedule(new TimerTask(){

            @Override
            public void run() {
                showTextView.sendEmptyMessage(1);
            }
        },6000);
    }

}
