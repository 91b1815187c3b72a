/*
 * Connects the host's login-plugin interface to LINE login. init reads the channel id from the
 * config bundle and builds a LineApiClient from it. doLogin requests only the PROFILE scope and
 * starts the LINE login intent from the fragment with REQUEST_CODE. onFragmentResult decodes the
 * matching result and reports 0 for success, 2 for a user cancel and 1 for any failure to the
 * callback stored by doLogin. init must run before doLogin so the channel id is set.
 */
package com.obvanix.sdk.plugin.line.Impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.linecorp.linesdk.Scope;
import com.linecorp.linesdk.api.LineApiClient;
import com.linecorp.linesdk.api.LineApiClientBuilder;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.LoginPluginInterface;
import com.obvanix.utils.ThirdLoginCallback;
import com.obvanix.utils.config.PDLoginPluginConfig;
import com.obvanix.utils.config.PDThirdUserInfo;

import java.net.URLEncoder;
import java.util.Arrays;

public class LoginAccessImpl implements LoginPluginInterface {

    private PDLoginPluginConfig mLoginCofig;
    /**
     * The client is static, so every instance shares the client built by the most recent init;
     * doLogout skips the logout while it is still null.
     */
    private static LineApiClient lineApiClient;
    private Activity mActvity;
    private ThirdLoginCallback mThirdCallback;
    private String mLineChannelid;
    /**
     * The code 1076 links the intent started in doLogin to the result check in onFragmentResult.
     */
    private int REQUEST_CODE = 1076;


    /**
     * 初始化
     */
    @Override
    public void init(Context context, boolean isbSupportGuest, Bundle data) {
        //获取配置信息
        mLoginCofig = (PDLoginPluginConfig) data.getSerializable("pdloginpluginconfig");
        // The same channel id is used both to build the API client and to create the login intent
        // in doLogin.
        mLineChannelid = mLoginCofig.getPDLoginPluginAppKey();
        //line 初始化 通道id
        LineApiClientBuilder apiClientBuilder = new LineApiClientBuilder(context.getApplicationContext(), mLineChannelid);
        lineApiClient = apiClientBuilder.build();
    }

    /**
     * 销毁
     *
     * @param act
     */
    @Override
    public void onDestroy(Activity act) {

    }

    @Override
    public void onPause(Activity act) {

    }

    @Override
    public void onRestart(Activity act) {

    }

    @Override
    public void onResume(Activity act) {

    }

    @Override
    public void onStart(Activity act) {

    }

    @Override
    public void onStop(Activity act) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onFragmentResult(DialogFragment dialog, int requestCode, int resultCode, Intent data) {
        // Results carrying any other request code are ignored.
        if (REQUEST_CODE == requestCode) {
            LineLoginResult result = LineLoginApi.getLoginResultFromIntent(data);
            switch (result.getResponseCode()) {
                case SUCCESS:
                    try {
                        // The access token is URL-encoded as UTF-8 before it is handed on, so a
                        // character such as '/' becomes %2F. Any exception in this branch is
                        // reported as failure code 1.
                        String accessToken = URLEncoder.encode(result.getLineCredential().getAccessToken().getTokenString(), "UTF-8");

                        PDThirdUserInfo thirdUserInfo = new PDThirdUserInfo();
                        // The open name falls back to the user id when the display name is empty;
                        // for example, a display name of "" with user id "U123" gives the open
                        // name "U123".
                        thirdUserInfo.setOpenName(result.getLineProfile().getDisplayName().isEmpty() ? result.getLineProfile().getUserId() : result.getLineProfile().getDisplayName());
                        thirdUserInfo.setToken(accessToken);
                        thirdUserInfo.setOpenId(result.getLineProfile().getUserId());

                        mThirdCallback.onSuccess(0, thirdUserInfo);
                    } catch (Exception e) {
                        e.printStackTrace();
                        mThirdCallback.onFailed(1, new PDThirdUserInfo());
                    }
                    break;
                case CANCEL:
                    PDLog.e("LINE Login Canceled by user!!");
                    mThirdCallback.onCancel(2, new PDThirdUserInfo());
                    break;

                // Any response code other than SUCCESS or CANCEL logs the error data, logs out of
                // LINE and reports failure code 1.
                default:
                    PDLog.e("Login FAILED!");
                    PDLog.e(result.getErrorData().toString());
                    // doLogout ignores its activity argument and works only through the static
                    // client.
                    doLogout(mActvity);
                    mThirdCallback.onFailed(1, new PDThirdUserInfo());
            }
        }
    }

    @Override
    public void doLogout(Activity activity) {
        if (lineApiClient != null) {
            // AsyncTask.execute queues the logout on AsyncTask's background serial executor, so
            // doLogout returns before the logout completes.
            AsyncTask.execute(new Runnable() {
                @Override
                public void run() {
                    lineApiClient.logout();
                }
            });
        }
    }

    @Override
    public void doLogin(DialogFragment fragment, Bundle params, ThirdLoginCallback callback) {
        mThirdCallback = callback;
        try {
            // PROFILE is the only scope requested, which matches the profile display name and user
            // id read on success.
            LineAuthenticationParams authenticationParams = new LineAuthenticationParams.Builder()
                    .scopes(Arrays.asList(Scope.PROFILE))
                    .build();
            Intent intent = LineLoginApi.getLoginIntent(fragment.getContext(), mLineChannelid, authenticationParams);
            fragment.startActivityForResult(intent, REQUEST_CODE);
        } catch (Exception e) {
            PDLog.e(e.toString());
            mThirdCallback.onFailed(1, new PDThirdUserInfo());
        }
    }

    /**
     * Left empty because the LINE client is already built in init.
     */
    @Override
    public void initThirdOnFragment(DialogFragment fragment) {
    }
}
