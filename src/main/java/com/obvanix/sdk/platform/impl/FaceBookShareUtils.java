/*
 * Parses a JSON share request and shows the matching Facebook share dialog, then reports the
 * outcome to PlatformCallbackHandle as SUCCESS, FAILED or CANCEL. setActivity must run before
 * doShare, because it creates the CallbackManager and the ShareDialog registered on it. The host
 * activity must pass its results to onActivityResult so the manager can deliver them to
 * facebookShareCallback. That callback relays to mPdShareCallback, which defaults to this
 * singleton, so the PDShareCallBack methods at the end do the final mapping. The parsed request
 * lands in the public static myPdShareInfo, which KakaoShareUtils also overwrites.
 */
package com.obvanix.sdk.platform.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.obvanix.sdk.channel.platform.core.PlatformCallbackHandle;
import com.obvanix.sdk.channel.platform.core.result.Result;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.ShareUtils.bean.PDShareInfo;
import com.obvanix.sdk.channel.platform.tools.ShareUtils.interfaces.PDShareCallBack;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.PDUtils.PDPopMsg;
import com.obvanix.utils.SystemUtils.PDResloadUtil;

import java.io.File;

import org.json.JSONObject;

public class FaceBookShareUtils implements PDShareCallBack {

    /**
     * Package name that checkFacebookExist looks up.
     */
    private static String facebookPkgName = "com.facebook.katana";
    /**
     * Static receiver for share outcomes; setActivity or doShare set it to this instance when it
     * is still null, and nothing shown here replaces it afterwards.
     */
    private static PDShareCallBack mPdShareCallback;
    private Activity mActivity;
    /**
     * Holds only the last parsed request; each doShare call, and each KakaoShareUtils.doKakaoShare
     * call, replaces it with a new object.
     */
    public static PDShareInfo myPdShareInfo;
    private CallbackManager mCallBackManager;
    /**
     * Request code the dialog is registered under; results carrying it reach facebookShareCallback
     * only through onActivityResult.
     */
    public static final int SHARE_REQUEST_CODE = 1298;
    
    private ShareDialog shareDialog;
    //share content setting Builder
    private SharePhoto.Builder sharePhotoContentBuilder;
    private ShareLinkContent.Builder shareLinkContentBuilder;
    
    //share result callback
    private FacebookCallback facebookShareCallback = new FacebookCallback() {

        @Override
        public void onSuccess(Object result) {
            if (mPdShareCallback != null) {
                // Codes passed on are 0 for success, 2 for cancel and 1 for error; this class's
                // own receiver ignores both code and message.
                mPdShareCallback.onComplete(0, "share success");
            }
            PDLog.e("facebook share success");
        }

        @Override
        public void onCancel() {
            if (mPdShareCallback != null) {
                mPdShareCallback.onCancel(2, "share success");
            }
            PDLog.d("facebook share cancel");
        }

        @Override
        public void onError(FacebookException e) {
            // Uses mActivity for the toast text, which is set because this callback is only
            // registered from setActivity.
            PDPopMsg.showMsg(mActivity, mActivity.getString(PDResloadUtil.getString(mActivity,"pd_sdk_share_facebook_not_intall_msg")));

            if (mPdShareCallback != null) {
                mPdShareCallback.onError(1, "share error");
            }

            PDLog.e("facebook share error:" + e);
        }
    };

    public static FaceBookShareUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static FaceBookShareUtils instance = new FaceBookShareUtils();
    }

    public void setActivity(Activity activity) {

        // Same activity: keep the current manager and dialog; a different activity needs new ones,
        // since ShareDialog is bound to the activity it was built with.
        if (this.mActivity == activity) {
            return;
        }
        if (null == mPdShareCallback) {
            mPdShareCallback = this;
        }

        this.mActivity = activity;

        if (mCallBackManager != null) {
            mCallBackManager = null;
        }
        // A fresh manager per activity; the old dialog and its registration are dropped with the
        // old references.
        mCallBackManager = CallbackManager.Factory.create();
        PDLog.e("callbackManage :" + mCallBackManager);
        if (shareDialog != null) {
            shareDialog = null;
        }
        shareDialog = new ShareDialog(mActivity);
        shareDialog.registerCallback(mCallBackManager, facebookShareCallback, SHARE_REQUEST_CODE);
    }

    /**
     * Must be called from the host activity's onActivityResult; otherwise none of the
     * facebookShareCallback methods ever run.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mCallBackManager != null) {
            mCallBackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 检测是否存在某个app 根据包名
     */
    public static boolean checkApkExist(Context context, String pkName) {
        if (TextUtils.isEmpty(pkName)) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the package is unknown, which the catch turns into
            // false.
            context.getPackageManager().getApplicationInfo(pkName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 检查是否安装facebook
     */
    public static boolean checkFacebookExist(Context context) {
        return checkApkExist(context, facebookPkgName);
    }

    public void doShare(String shareJson) {
        // Replaced before parsing, so a parse that fails partway leaves only some fields set.
        myPdShareInfo = new PDShareInfo();
        try {
            if (null == mPdShareCallback) {
                mPdShareCallback = this;
            }

            // Every key is required; a missing one throws and ends in onError(1). Example:
            // {"Text":"hi","Title":"t","Url":"u","ImagePath":"/sdcard/a.png","shareType":2,"sharePlatform":4}
            // reaches doShareWithImage.
            JSONObject jsonObject = new JSONObject(shareJson);
            myPdShareInfo.setText(jsonObject.getString("Text"));
            myPdShareInfo.setTitle(jsonObject.getString("Title"));
            myPdShareInfo.setUrl(jsonObject.getString("Url"));
            myPdShareInfo.setImagePath(jsonObject.getString("ImagePath"));
            myPdShareInfo.setShareType(jsonObject.getInt("shareType"));
            myPdShareInfo.setSharePlatform(jsonObject.getInt("sharePlatform"));

            // Any platform value other than 4 returns with no callback at all.
            if (myPdShareInfo.getSharePlatform() == 4) {
                // share type 2: image, 3: link
                if (myPdShareInfo.getShareType() == 2) {
                    doShareWithImage(myPdShareInfo.getImagePath(), myPdShareInfo.getText());
                } else if (myPdShareInfo.getShareType() == 3) {
                    doShareWithURL(myPdShareInfo.getTitle(), myPdShareInfo.getImagePath(), myPdShareInfo.getUrl(), myPdShareInfo.getText());
                } else {
                    if (mPdShareCallback != null) {
                        mPdShareCallback.onError(1, "解析分享json失败,分享失败");
                    }
                }
            }
        } catch (Exception e) {
            // Also catches exceptions from the share helpers, such as a null shareDialog when
            // setActivity never ran.
            e.printStackTrace();
            if (mPdShareCallback != null) {
                mPdShareCallback.onError(1, "解析分享json失败,分享失败");
            }
            PlatformLog.e("解析分享json失败,分享失败");
        }
    }

    private void doShareWithText(String shareText) {

    }

    /**
     * Share  Url to  Facebook
     *
     * @param shareUrl      link to share
     */
    private void doShareWithURL(String shareTitle, String sharePath, String shareUrl, String shareText) {
        shareLinkContentBuilder = new ShareLinkContent.Builder();
        shareLinkContentBuilder.setContentUrl(Uri.parse(shareUrl));
        ShareLinkContent shareLinkContent = shareLinkContentBuilder.build();
        // AUTOMATIC lets the dialog pick its mode; when it cannot show, the log line is the only
        // result and no callback fires.
        if (shareDialog.canShow(shareLinkContent, ShareDialog.Mode.AUTOMATIC)) {
            shareDialog.show(shareLinkContent);
        } else {
            //if canShow method is false, here you can do somethings;such as alert dialog tell the user something was wrong
            Log.e("ShareDebug", "不能执行分享URL");
        }
    }

    /**
     * Share  Image  to  Facebook
     *
     * @param sharePath     path of the picture
     * @param shareText     content
     */
    private void doShareWithImage(String sharePath, String shareText) {
        File shareFile = new File(sharePath);
        // A missing file is reported as error code 1 before any dialog is built.
        if (!shareFile.exists()) {
            PDLog.e("找不到图片，不能进行分享");
            if (mPdShareCallback != null) {
                mPdShareCallback.onError(1, "找不到图片，不能进行分享");
            }
            return;
        }

        sharePhotoContentBuilder = new SharePhoto.Builder();
        // Loads the whole image into memory; decodeFile returns null when the file cannot be
        // decoded.
        sharePhotoContentBuilder.setBitmap(BitmapFactory.decodeFile(sharePath));

        SharePhotoContent sharePhotoContent = new SharePhotoContent.Builder().addPhoto(sharePhotoContentBuilder.build()).build();
        // Forces the native Facebook app dialog, with no canShow check as in doShareWithURL.
        shareDialog.show(sharePhotoContent, ShareDialog.Mode.NATIVE);
    }

    @Override
    public void onComplete(int code, String message) {
        // Only the outcome is passed on; code and message are dropped here and in the two methods
        // below.
        PlatformCallbackHandle.callBackShare(Result.SUCCESS);
    }

    /**
     * 分享的错误回调
     * @param code 错误code
     * @param message 错误信息
     */
    @Override
    public void onError(int code, String message) {
        PlatformCallbackHandle.callBackShare(Result.FAILED);
    }
    
    /**
     * 分享取消的回调
     * @param code 分享的code
     * @param message 分享的信息
     */
    @Override
    public void onCancel(int code, String message) {
        PlatformCallbackHandle.callBackShare(Result.CANCEL);
    }
}
