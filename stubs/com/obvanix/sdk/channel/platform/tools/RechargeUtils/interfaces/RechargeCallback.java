/* Stand-in for the platform host's RechargeCallback: the outcome of a recharge (re-billed) order. */
package com.obvanix.sdk.channel.platform.tools.RechargeUtils.interfaces;

public interface RechargeCallback {

    void onSuccess(String message);

    void onFailed(String message);

    void onCancel(String message);
}
