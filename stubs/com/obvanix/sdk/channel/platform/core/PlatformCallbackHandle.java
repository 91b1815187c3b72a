/* Stand-in for the platform host's PlatformCallbackHandle: the game's side of the results; each call is logged. */
package com.obvanix.sdk.channel.platform.core;

import android.os.Bundle;
import android.util.Log;

import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.result.Result;

import java.util.Map;
import java.util.TreeMap;

public class PlatformCallbackHandle {

    public static void callBackPay(Result result, String gameUid, String orderId, GoodsItem goodsItem) {
        log("callBackPay", result, gameUid, orderId, goodsItem);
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
        log("callBackLogin", result, data);
    }

    public static void callBackInit(Result result) {
        log("callBackInit", result);
    }

    public static void callBackLogout(Result result) {
        log("callBackLogout", result);
    }

    public static void callBackUnBindGuest(Result result) {
        log("callBackUnBindGuest", result);
    }

    public static void callBackBindGuest(Result result) {
        log("callBackBindGuest", result);
    }

    public static void callBackQrcode(Result result) {
        log("callBackQrcode", result);
    }

    public static void callBackPayGiftCard(Result result, String data) {
        log("callBackPayGiftCard", result, data);
    }

    public static void callBackGiftCardInfo(Result result, String sku) {
        log("callBackGiftCardInfo", result, sku);
    }

    public static void callBackProductData(Result result, String data) {
        log("callBackProductData", result, data);
    }

    public static void callBackExit(Result result) {
        log("callBackExit", result);
    }

    public static void callBackShare(Result result) {
        log("callBackShare", result);
    }

    private static void log(String method, Object... args) {
        StringBuilder sb = new StringBuilder(method);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? " " : ", ").append(String.valueOf(args[i]));
        }
        Log.i("PlatformCallbackHandle", sb.toString());
    }
}
