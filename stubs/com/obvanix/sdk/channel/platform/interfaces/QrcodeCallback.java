/* Stand-in for the platform host's QrcodeCallback: the outcome of a QR scan. */
package com.obvanix.sdk.channel.platform.interfaces;

public interface QrcodeCallback {

    void onSuccess(String uuid, int state);

    void onFailed(String uuid, int state);

    void onCancel(String uuid, int state);
}
