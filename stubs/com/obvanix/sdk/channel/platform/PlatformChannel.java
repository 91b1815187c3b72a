/* Stand-in for the platform host's PlatformChannel: customer service calls and the offline-message listener. */
package com.obvanix.sdk.channel.platform;

import android.app.Activity;
import android.util.Log;

import com.obvanix.sdk.channel.platform.core.callback.PDCsmCallback;

public class PlatformChannel {

    private static PDCsmCallback listener;

    public static void callCustomerService(Activity activity) {
        log("callCustomerService", activity);
    }

    public static void addCustomerServiceListen(Activity activity, PDCsmCallback callback) {
        log("addCustomerServiceListen", activity, callback);
        listener = callback;
    }

    public static void removeCustomerServiceListen(Activity activity, PDCsmCallback callback) {
        log("removeCustomerServiceListen", activity, callback);
        if (listener == callback) {
            listener = null;
        }
    }

    /** Called by the host when an offline message comes; false when no listener is kept. */
    public static boolean receiveOfflineMessages() {
        PDCsmCallback current = listener;
        if (current == null) {
            return false;
        }
        return current.onRevOfflineMessages();
    }

    private static void log(String method, Object... args) {
        StringBuilder sb = new StringBuilder(method);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? " " : ", ").append(String.valueOf(args[i]));
        }
        Log.i("PlatformChannel", sb.toString());
    }
}
