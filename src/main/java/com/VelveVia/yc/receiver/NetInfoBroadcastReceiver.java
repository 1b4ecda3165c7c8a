/*
 * Updates the application's global network flag on each connectivity broadcast and notifies
 * registered observers of the new state. The flag is written before observers are called, so
 * observers that read it see the new value.
 */
package com.VelveVia.yc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.VelveVia.yc.ETCPApplication;
import com.lorrodex.base.logic.common.LogicActions;
import com.lorrodex.base.logic.common.ObserverManager;

/**
 * Keeps ETCPApplication.isNetworkAvailable current and tells observers when connectivity changes
 * (flag 1 connected, 0 not).
 */
public class NetInfoBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions delivered to this receiver are ignored.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Without a ConnectivityManager or an active network, the state counts as offline.
        boolean available = info != null && info.isConnected();
        ETCPApplication.isNetworkAvailable = available;
        // Observers get the state both as a boolean and as 1 or 0.
        ObserverManager.getInstance().notifyObservers(LogicActions.NETWORK_STATE_CHANGED, available, available ? 1 : 0);
    }
}
