/*
 * Stand-in for the Lebian resource SDK's LebianSdk: every call logs. There is no download server
 * here, so queryUpdate answers "no update", a single-file download fails, sizes are 0 and the
 * status is idle.
 */
package com.excelliance.assetsonly;

import android.content.Context;
import android.util.Log;

public final class LebianSdk {

    /** queryUpdate's answer: no update. */
    public static final int QUERY_NO_UPDATE = 0;
    /** singleFileDownload's return value and callback result: failed. */
    public static final int DOWNLOAD_FAILED = -1;
    /** getDownloadStatus: idle, nothing downloading. */
    public static final int STATUS_IDLE = 0;

    private static final String TAG = "LebianSdk";

    private LebianSdk() {
    }

    public static void queryUpdate(Context context, IQueryUpdateCallback callback, String extra) {
        Log.i(TAG, "queryUpdate " + String.valueOf(extra));
        if (callback != null) {
            callback.onUpdateResult(QUERY_NO_UPDATE);
        }
    }

    public static int singleFileDownload(Context context, String fileName, ISingleCallback callback) {
        Log.i(TAG, "singleFileDownload " + String.valueOf(fileName));
        if (callback != null) {
            callback.onDownloadFinish(fileName, DOWNLOAD_FAILED);
        }
        return DOWNLOAD_FAILED;
    }

    public static void downloadFullRes(Context context, boolean isAssets) {
        Log.i(TAG, "downloadFullRes " + String.valueOf(isAssets));
    }

    public static long getTotalSize(Context context, boolean isAssets) {
        Log.i(TAG, "getTotalSize " + String.valueOf(isAssets));
        return 0L;
    }

    public static long getCurrentDlSize(Context context) {
        Log.i(TAG, "getCurrentDlSize");
        return 0L;
    }

    public static void openDownload(Context context) {
        Log.i(TAG, "openDownload");
    }

    public static void closeDownload(Context context) {
        Log.i(TAG, "closeDownload");
    }

    public static int getDownloadStatus() {
        Log.i(TAG, "getDownloadStatus");
        return STATUS_IDLE;
    }

    public static void setResExtracting(Context context, boolean flag) {
        Log.i(TAG, "setResExtracting " + String.valueOf(flag));
    }
}
