/*
 * Stand-in for the Facebook SDK's ShareDialog: starts the Facebook share activity for result; the
 * result comes back through CallbackManager.onActivityResult.
 */
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {

    public static final String ACTION_SHARE = "com.facebook.platform.PLATFORM_ACTIVITY";
    public static final String EXTRA_MODE = "com.facebook.platform.extra.MODE";
    /** Used when no callback was registered. */
    public static final int DEFAULT_REQUEST_CODE = 64207;

    private static final String TAG = "ShareDialog";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public enum Mode {
        AUTOMATIC,
        NATIVE,
        WEB,
        FEED
    }

    private final Activity activity;
    private FacebookCallback<Object> callback;
    private int requestCode = DEFAULT_REQUEST_CODE;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void registerCallback(CallbackManager callbackManager, FacebookCallback callback, int requestCode) {
        this.callback = callback;
        this.requestCode = requestCode;
        if (callbackManager instanceof CallbackManagerImpl) {
            ((CallbackManagerImpl) callbackManager).registerCallback(requestCode, callback);
        }
    }

    /**
     * AUTOMATIC and WEB always, FEED for links, NATIVE only with the Facebook app installed.
     */
    public boolean canShow(ShareContent content, Mode mode) {
        switch (mode) {
            case AUTOMATIC:
            case WEB:
                return true;
            case FEED:
                return content instanceof ShareLinkContent;
            case NATIVE:
                return isFacebookInstalled();
            default:
                return false;
        }
    }

    public void show(ShareContent content) {
        Log.i(TAG, "show " + String.valueOf(content));
        // AUTOMATIC here starts the same activity Intent as any other mode, unlike the Facebook
        // SDK, which picks between the native app and a web dialog.
        start(content, Mode.AUTOMATIC);
    }

    public void show(ShareContent content, Mode mode) {
        Log.i(TAG, "show " + String.valueOf(content) + ", " + String.valueOf(mode));
        start(content, mode);
    }

    private void start(ShareContent content, Mode mode) {
        Intent intent = new Intent(ACTION_SHARE);
        intent.putExtra(EXTRA_MODE, mode.name());
        if (content instanceof ShareLinkContent) {
            intent.setData(((ShareLinkContent) content).getContentUrl());
        }
        if (mode == Mode.NATIVE) {
            intent.setPackage(FACEBOOK_PACKAGE);
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new FacebookException("cannot start the Facebook share activity", e));
            }
        }
    }

    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
