/* Stand-in for the platform host's PlatformLog: writes to android.util.Log under tag "PlatformLog". */
package com.obvanix.sdk.channel.platform.tools;

import android.util.Log;

public class PlatformLog {

    private static final String TAG = "PlatformLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /** A host call as the stand-ins log it: tag = the host class, message = method and its arguments. */
    public static void call(String tag, String method, Object... args) {
        StringBuilder sb = new StringBuilder(method);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? " " : ", ").append(String.valueOf(args[i]));
        }
        Log.i(tag, sb.toString());
    }
}
