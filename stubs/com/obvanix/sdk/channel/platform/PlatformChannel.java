/* Stand-in for the platform host's PlatformChannel: customer service calls and the offline-message listener. */
package com.obvanix.sdk.channel.platform;

import android.app.Activity;

import com.obvanix.sdk.channel.platform.core.callback.PDCsmCallback;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;

public class PlatformChannel {

    private static PDCsmCallback listener;

    public static void callCustomerService(Activity activity) {
        PlatformLog.call("PlatformChannel", "callCustomerService", activity);
    }

    public static void addCustomerServiceListen(Activity activity, PDCsmCallback callback) {
        PlatformLog.call("PlatformChannel", "addCustomerServiceListen", activity, callback);
        listener = callback;
    }

    public static void removeCustomerServiceListen(Activity activity, PDCsmCallback callback) {
        PlatformLog.call("PlatformChannel", "removeCustomerServiceListen", activity, callback);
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

}
