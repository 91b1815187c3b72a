/* Stand-in for the Lebian SDK's IQueryUpdateCallback: the answer to LebianSdk.queryUpdate. */
package com.excelliance.assetsonly;

public interface IQueryUpdateCallback {

    void onUpdateResult(int result);
}
