/* Stand-in for the PD SDK host's OnPDHandleCallback: receives the PD SDK's JSON results. */
package com.obvanix.utils.CallBack;

public interface OnPDHandleCallback {

    void onCommonResult(String result);
}
