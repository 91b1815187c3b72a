/* Stand-in for the platform host's PDShareCallBack: the outcome of a share. */
package com.obvanix.sdk.channel.platform.tools.ShareUtils.interfaces;

public interface PDShareCallBack {

    void onComplete(int code, String message);

    void onError(int code, String message);

    void onCancel(int code, String message);
}
