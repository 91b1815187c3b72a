/* Stand-in for the PD SDK host's PDLog: writes to android.util.Log under tag "PDLog". */
package com.obvanix.utils.LogUtils;

import android.util.Log;

public class PDLog {

    private static final String TAG = "PDLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
