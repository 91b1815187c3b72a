/* Stand-in for the platform host's HotFixAccessAble: the resource update and download calls of a plugin. */
package com.obvanix.sdk.channel.platform.interfaces.thirdPlugin;

import android.app.Activity;
import android.content.Context;

public interface HotFixAccessAble {

    void doHotFix(Activity activity);

    int singleFileDownload(Activity activity, String fileList);

    void downloadFullRes(Activity activity, boolean isAssets);

    long getTotalSize(Activity activity, boolean isAssets);

    long getCurrentDlSize(Activity activity);

    void openDownload(Activity activity);

    void closeDownload(Activity activity);

    int getDownloadStatus(Activity activity);

    void setResExtracting(Context context, boolean flag);
}
