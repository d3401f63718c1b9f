/*
 * Reacts to connectivity broadcasts in two independent steps. First it checks whether an active
 * network is available: if so it shows a toast, otherwise it posts arg1 909 to the current main
 * handler and asks the user to check the network. Then, for the connectivity-change action, it
 * starts an "AMOUNT" KlCommunicationThread when BaseActivity.animationCount is zero, and requests
 * rankings when BaseActivity.rankList is empty.
 */
package com.calnovex.ca.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.calnovex.ca.activity.BaseActivity;
import com.calnovex.ca.activity.PmCommon;
import com.calnovex.ca.util.KlCommunicationThread;

public class ConnectionChangeReceiver  extends BroadcastReceiver
{
    public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private ConnectivityManager connectivityManager;
    private NetworkInfo info;
    @Override
    public void onReceive(Context context, Intent intent)
    {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

	// getActiveNetworkInfo returns null when no network is active, so a null result falls into the
	// else branch.
	info = connectivityManager.getActiveNetworkInfo();
        if(info != null && info.isAvailable())
        {
            info.getTypeName();
            Toast.makeText(context, "网络已恢复", Toast.LENGTH_SHORT).show();
        }else {
            // With no current main handler, nothing is posted and no toast is shown.
            if(BaseActivity.getCurrentMainHandler()!=null){
                Message m = BaseActivity.getCurrentMainHandler().obtainMessage();
                m.arg1 = 909;
                BaseActivity.getCurrentMainHandler().sendMessage(m);
                Toast.makeText(context, "请检查您的网络是否正常", Toast.LENGTH_SHORT).show();
            }



        }

        // This check runs after either branch, so both refreshes also fire when the network has
        // just been lost.
        if (TextUtils.equals(intent.getAction(), CONNECTIVITY_CHANGE_ACTION)) {
            if(BaseActivity.animationCount == 0){
            new Thread(new KlCommunicationThread("AMOUNT", context)).start();
       }
            if(BaseActivity.rankList.size()==0){
                Log.e("CS", "网络变化时>>>");
                PmCommon.klGetRanking();
            }

        }
    }
}
