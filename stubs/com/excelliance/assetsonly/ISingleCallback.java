/* Stand-in for the Lebian SDK's ISingleCallback: the outcome of LebianSdk.singleFileDownload. */
package com.excelliance.assetsonly;

public interface ISingleCallback {

    void onDownloadFinish(String fileName, int result);
}
