/*
 * Static helpers shared by the screens: a debug log call, a one-button message dialog and a check
 * for an active network connection.
 */
package com.quick.pay.session;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.util.Log;

public class Utility {

    public static void showDebugLog(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void showAlertDialog(Context context, String message) {
        // a screen that is finishing, such as one left while its request was pending, has no window for it
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Its single Ok button has a null listener, so tapping it only closes the dialog.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("Ok", null)
                .show();
    }

    /**
     * Gives false when there is no connectivity service, no active network, or an active network
     * that is not yet connected.
     */
    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
