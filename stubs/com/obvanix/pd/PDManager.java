/* Stand-in for the PD SDK host's PDManager: logs every call; billing answers unpaid, other results come from the host. */
package com.obvanix.pd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obvanix.pd.config.PDGanmeInfo;
import com.obvanix.pd.config.PDInfo;
import com.obvanix.utils.CallBack.OnPDHandleCallback;
import com.obvanix.utils.CallBack.PDPayProductListCallback;
import com.obvanix.utils.config.PDLoginPluginConfig;
import com.obvanix.utils.config.PDPayPluginConfig;

import java.util.List;

public class PDManager {

    private static final PDManager INSTANCE = new PDManager();
    private static Context context;
    private OnPDHandleCallback callback;
    private String lastLoginType = "";

    public static PDManager getInstance() {
        return INSTANCE;
    }

    /** For the host and tests: the Context kept by init. */
    public static Context getContext() {
        return context;
    }

    public void init(Context ctx, PDInfo info, OnPDHandleCallback handleCallback) {
        log("init", ctx, info, handleCallback);
        context = ctx;
        callback = handleCallback;
    }

    public void setLoginPluginConfig(List<PDLoginPluginConfig> configs) {
        log("setLoginPluginConfig", configs);
    }

    public void setPayPluginConfig(List<PDPayPluginConfig> configs) {
        log("setPayPluginConfig", configs);
    }

    /** No billing service here: the order is answered unpaid (109). */
    public void dopay(Activity activity, Bundle ext) {
        log("dopay", activity, ext);
        answer("{\"state_code\":109}");
    }

    /** No billing service here: the gift card order is answered unpaid (131). */
    public void dopayGiftCard(Activity activity, Bundle ext) {
        log("dopayGiftCard", activity, ext);
        answer("{\"state_code\":131}");
    }

    public void login(Context ctx, Bundle bundle) {
        log("login", ctx, bundle);
    }

    public void login(Context ctx, Bundle bundle, int type) {
        log("login", ctx, bundle, type);
        lastLoginType = String.valueOf(type);
    }

    public void logout(Activity activity) {
        log("logout", activity);
    }

    /** No store here: the list request fails. */
    public void PDGetProductlist(Activity activity, String goodsList, PDPayProductListCallback listCallback) {
        log("PDGetProductlist", activity, goodsList, listCallback);
        if (listCallback != null) {
            listCallback.onProductListFailed("no store");
        }
    }

    public void PDSetDebugAccountURL(String url) {
        log("PDSetDebugAccountURL", url);
    }

    public void PDSetDebugUserCenterURL(String url) {
        log("PDSetDebugUserCenterURL", url);
    }

    public void PDSetDebugBillingURL(String url) {
        log("PDSetDebugBillingURL", url);
    }

    public void PDSetDebugPaymentWebURL(String url) {
        log("PDSetDebugPaymentWebURL", url);
    }

    public void updateUserInfo(PDGanmeInfo info, int type) {
        log("updateUserInfo", info, type);
    }

    public void PDOnGameStarted(Activity activity, PDGanmeInfo info) {
        log("PDOnGameStarted", activity, info);
    }

    public void usercenter(Activity activity) {
        log("usercenter", activity);
    }

    public void PDSDKonActivityResult(int requestCode, int resultCode, Intent data) {
        log("PDSDKonActivityResult", requestCode, resultCode, data);
    }

    public void showFloatWindow(Activity activity) {
        log("showFloatWindow", activity);
    }

    public void showFloatWindow(Activity activity, int offset) {
        log("showFloatWindow", activity, offset);
    }

    public void hideFloatWindow(Activity activity) {
        log("hideFloatWindow", activity);
    }

    public void PDSDKonResume(Activity activity) {
        log("PDSDKonResume", activity);
    }

    public void PDSDKonPause(Activity activity) {
        log("PDSDKonPause", activity);
    }

    public void PDSDKonStop(Activity activity) {
        log("PDSDKonStop", activity);
    }

    public void PDSDKonDestroy(Activity activity) {
        log("PDSDKonDestroy", activity);
    }

    public void PDSDKonRestart(Activity activity) {
        log("PDSDKonRestart", activity);
    }

    public void PDSDKonStart(Activity activity) {
        log("PDSDKonStart", activity);
    }

    public void hideTipsPoint() {
        log("hideTipsPoint");
    }

    public void callTipsPoint() {
        log("callTipsPoint");
    }

    public void doStartQRLogin(Activity activity, Bundle bundle) {
        log("doStartQRLogin", activity, bundle);
    }

    /** The type of the last typed login asked for ("" before any). */
    public String UserLoginType(Activity activity) {
        log("UserLoginType", activity);
        return lastLoginType;
    }

    public void bindGuest(Activity activity, Bundle bundle) {
        log("bindGuest", activity, bundle);
    }

    public void unbindGuest(Activity activity, Bundle bundle) {
        log("unbindGuest", activity, bundle);
    }

    public void resetGuest(Activity activity, Bundle bundle) {
        log("resetGuest", activity, bundle);
    }

    private void answer(String json) {
        if (callback != null) {
            callback.onCommonResult(json);
        }
    }

    private static void log(String method, Object... args) {
        StringBuilder sb = new StringBuilder(method);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? " " : ", ").append(String.valueOf(args[i]));
        }
        Log.i("PDManager", sb.toString());
    }
}
