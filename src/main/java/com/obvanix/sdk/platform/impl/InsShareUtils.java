package com.obvanix.sdk.platform.impl;

import android.app.Activity;

import com.obvanix.sdk.channel.platform.tools.PlatformLog;

/**
 * Sends text or an image to Instagram through the system chooser. The share is the same as
 * TwitterShareUtils' (same keys, text for type 1, a ShareFileProvider image URI for type 2), so it
 * is done there.
 */
public class InsShareUtils {

    private static final InsShareUtils ourInstance = new InsShareUtils();

    public static InsShareUtils getInstance() {
        return ourInstance;
    }

    private InsShareUtils() {
    }

    public void doInsShare(Activity activity, String shareInfo) {
        PlatformLog.d("开始执行ins分享");
        TwitterShareUtils.getInstance().doTwitterShare(activity, shareInfo);
    }
}
