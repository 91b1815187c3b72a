/* Stand-in for the QR reader plugin: keeps the callback; the scan itself is done by the host or a test. */
package com.obvanix.plugin.qrcode;

import android.app.Activity;
import android.util.Log;

import com.obvanix.sdk.channel.platform.interfaces.QrcodeCallback;

public class QrcodeAccessImpl {

    private static QrcodeCallback callback;

    public static void callQrcodeReader(Activity activity, QrcodeCallback qrcodeCallback) {
        Log.i("QrcodeAccessImpl", "callQrcodeReader " + String.valueOf(activity) + ", " + String.valueOf(qrcodeCallback));
        callback = qrcodeCallback;
    }

    /** For the host: the callback of the last scan asked for (null before any). */
    public static QrcodeCallback getCallback() {
        return callback;
    }
}
