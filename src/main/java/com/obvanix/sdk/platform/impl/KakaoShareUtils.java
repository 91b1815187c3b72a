/*
 * Sends a text or image share request through the Android chooser and reports the outcome to
 * PlatformCallbackHandle. doKakaoShare parses the JSON into the PDShareInfo that
 * FaceBookShareUtils shares statically. It then builds an ACTION_SEND intent for share type 1
 * (text) or 2 (image). SUCCESS is reported as soon as the chooser starts, and FAILED when parsing
 * or launching throws.
 */
package com.obvanix.sdk.platform.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvanix.sdk.channel.platform.core.PlatformCallbackHandle;
import com.obvanix.sdk.channel.platform.core.result.Result;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.ShareUtils.bean.PDShareInfo;

import org.json.JSONObject;

public class KakaoShareUtils {

    private static final KakaoShareUtils ourInstance = new KakaoShareUtils();

    public static KakaoShareUtils getInstance() {
        return ourInstance;
    }

    private KakaoShareUtils() {
    }

    public void doKakaoShare(Activity activity, String shareInfo) {
        PlatformLog.d("开始执行ins分享");
        // Writes the static FaceBookShareUtils.myPdShareInfo, replacing any Facebook request
        // stored there.
        FaceBookShareUtils.myPdShareInfo = new PDShareInfo();
        try {
            JSONObject jsonObject = new JSONObject(shareInfo);
            FaceBookShareUtils.myPdShareInfo.setText(jsonObject.getString("Text"));
            FaceBookShareUtils.myPdShareInfo.setTitle(jsonObject.getString("Title"));
            FaceBookShareUtils.myPdShareInfo.setUrl(jsonObject.getString("Url"));
            FaceBookShareUtils.myPdShareInfo.setImagePath(jsonObject.getString("ImagePath"));
            FaceBookShareUtils.myPdShareInfo.setShareType(jsonObject.getInt("shareType"));
            FaceBookShareUtils.myPdShareInfo.setSharePlatform(jsonObject.getInt("sharePlatform"));

            // The chooser lets the user pick any app that accepts the MIME type; nothing here
            // limits the target to one app.
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            // share type 1: text, 2: image
            if (FaceBookShareUtils.myPdShareInfo.getShareType() == 1) {
                PlatformLog.d("分享类型为文字分享");
                sendIntent.putExtra(Intent.EXTRA_TEXT, FaceBookShareUtils.myPdShareInfo.getText());
                sendIntent.setType("text/plain");
            } else if (FaceBookShareUtils.myPdShareInfo.getShareType() == 2) {
                PlatformLog.d("分享类型为图片分享");
                sendIntent.setType("image/*");
                // The path goes through Uri.parse as it is, unlike TwitterShareUtils, which builds
                // a file or content URI.
                sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(FaceBookShareUtils.myPdShareInfo.getImagePath()));
            } else {
                PlatformLog.d("不支持的kakao分享类型");
                // Unsupported types, for example 3, return with no callback.
                return;
            }
            activity.startActivity(Intent.createChooser(sendIntent, "Share to"));

            // Reports success once the chooser activity starts, not when the chosen app finishes
            // sharing.
            PlatformCallbackHandle.callBackShare(Result.SUCCESS);
        } catch (Exception e) {
            e.printStackTrace();
            PlatformLog.e("解析分享json失败,分享失败");
            PlatformCallbackHandle.callBackShare(Result.FAILED);
        }
    }
}
