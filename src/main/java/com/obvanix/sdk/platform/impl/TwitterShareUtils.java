/*
 * Shares text or an image through the Android chooser and reports the outcome to
 * PlatformCallbackHandle. doTwitterShare parses the JSON into its own PDShareInfo, then builds an
 * ACTION_SEND intent for share type 1 (text) or 2 (image). For images it turns the file path into
 * a content URI on API 24 and later, and into a file URI below that. Any exception during parsing,
 * URI building or launch is reported as FAILED.
 */
package com.obvanix.sdk.platform.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obvanix.sdk.channel.platform.core.PlatformCallbackHandle;
import com.obvanix.sdk.channel.platform.core.result.Result;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.ShareUtils.bean.PDShareInfo;

import java.io.File;

import org.json.JSONObject;

public class TwitterShareUtils {

    private static final TwitterShareUtils ourInstance = new TwitterShareUtils();

    public static TwitterShareUtils getInstance() {
        return ourInstance;
    }

    /**
     * Per-instance request holder, unlike the static one FaceBookShareUtils exposes; replaced on
     * every call.
     */
    private PDShareInfo myPdShareInfo;

    private TwitterShareUtils() {
    }

    public void doTwitterShare(Activity activity, String shareInfo) {
        PlatformLog.d("开始执行twitter分享");
        myPdShareInfo = new PDShareInfo();
        try {
            JSONObject jsonObject = new JSONObject(shareInfo);
            myPdShareInfo.setText(jsonObject.getString("Text"));
            myPdShareInfo.setTitle(jsonObject.getString("Title"));
            myPdShareInfo.setUrl(jsonObject.getString("Url"));
            myPdShareInfo.setImagePath(jsonObject.getString("ImagePath"));
            myPdShareInfo.setShareType(jsonObject.getInt("shareType"));
            myPdShareInfo.setSharePlatform(jsonObject.getInt("sharePlatform"));

            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // share type 1: text, 2: image
            if (myPdShareInfo.getShareType() == 1) {
                PlatformLog.d("分享类型为文字分享");
                sendIntent.putExtra(Intent.EXTRA_TEXT, myPdShareInfo.getText());
                sendIntent.setType("text/plain");
            } else if (myPdShareInfo.getShareType() == 2) {
                PlatformLog.d("分享类型为图片分享");
                sendIntent.setType("image/*");
                // The file's existence is not checked before its URI is built.
                File shareFile = new File(myPdShareInfo.getImagePath());
                Uri imageUrlPath;
                // From API 24 a content URI from ShareFileProvider is used. Its authority is the
                // package name plus ".sharefileprovider", e.g. com.example.app.sharefileprovider,
                // and it must match the provider declared for the app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Any exception thrown while building the URI falls into the catch below and
                    // is reported as FAILED with its message logged.
                    imageUrlPath = ShareFileProvider.getUriForFile(activity, activity.getPackageName() + ".sharefileprovider", shareFile);
                } else {
                    // Plain file URIs are used only below API 24.
                    imageUrlPath = Uri.fromFile(shareFile);
                }
                PlatformLog.d("分享类型为图片分享uri:" + imageUrlPath.toString());
                sendIntent.putExtra(Intent.EXTRA_STREAM, imageUrlPath);
            } else {
                PlatformLog.d("不支持的twitter分享类型");
                // Types other than 1 and 2 return with no callback to PlatformCallbackHandle.
                return;
            }

            activity.startActivity(Intent.createChooser(sendIntent, "Share to"));

            // Success means only that the chooser was launched; the user may still cancel in the
            // chosen app.
            PlatformCallbackHandle.callBackShare(Result.SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            PlatformLog.e("解析分享json失败,分享失败:" + e.getMessage());
            PlatformCallbackHandle.callBackShare(Result.FAILED);
        }
    }
}
