/* Stand-in for the PD SDK host's ThirdLoginCallback: the outcome a login plugin reports. */
package com.obvanix.utils;

import com.obvanix.utils.config.PDThirdUserInfo;

public interface ThirdLoginCallback {

    void onSuccess(int code, PDThirdUserInfo userInfo);

    void onFailed(int code, PDThirdUserInfo userInfo);

    void onCancel(int code, PDThirdUserInfo userInfo);
}
