/* Stand-in for the platform host's PlatformCallbackHandle: the game's side of the results; each call is logged. */
package com.obvanix.sdk.channel.platform.core;

import android.os.Bundle;

import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.result.Result;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;

import java.util.Map;
import java.util.TreeMap;

public class PlatformCallbackHandle {

    public static void callBackPay(Result result, String gameUid, String orderId, GoodsItem goodsItem) {
        PlatformLog.call("PlatformCallbackHandle", "callBackPay", result, gameUid, orderId, goodsItem);
    }

    public static void callBackLogin(Result result, Bundle bundle) {
        Object data = null;
        if (bundle != null) {
            Map<String, Object> sorted = new TreeMap<String, Object>();
            for (String key : bundle.keySet()) {
                sorted.put(key, bundle.get(key));
            }
            data = sorted;
        }
        PlatformLog.call("PlatformCallbackHandle", "callBackLogin", result, data);
    }

    public static void callBackInit(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackInit", result);
    }

    public static void callBackLogout(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackLogout", result);
    }

    public static void callBackUnBindGuest(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackUnBindGuest", result);
    }

    public static void callBackBindGuest(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackBindGuest", result);
    }

    public static void callBackQrcode(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackQrcode", result);
    }

    public static void callBackPayGiftCard(Result result, String data) {
        PlatformLog.call("PlatformCallbackHandle", "callBackPayGiftCard", result, data);
    }

    public static void callBackGiftCardInfo(Result result, String sku) {
        PlatformLog.call("PlatformCallbackHandle", "callBackGiftCardInfo", result, sku);
    }

    public static void callBackProductData(Result result, String data) {
        PlatformLog.call("PlatformCallbackHandle", "callBackProductData", result, data);
    }

    public static void callBackExit(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackExit", result);
    }

    public static void callBackShare(Result result) {
        PlatformLog.call("PlatformCallbackHandle", "callBackShare", result);
    }

}
