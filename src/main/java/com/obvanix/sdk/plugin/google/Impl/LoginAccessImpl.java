/*
 * Connects the host's login-plugin interface to Google sign-in through GLoginHelper. init reads
 * the app key from the config bundle, and initThirdOnFragment hands that key to the helper, so
 * init must run first. doLogin stores the caller's callback and starts the sign-in intent from the
 * dialog fragment with request code 7. onFragmentResult takes results with that code and passes
 * them to handleSignInResult, which reports once to the stored callback: 0 on success and 1 on
 * failure. When Google service support is missing, doLogin reports 3 at once.
 */
package com.obvanix.sdk.plugin.google.Impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.obvanix.utils.LogUtils.PDLog;
import com.obvanix.utils.LoginPluginInterface;
import com.obvanix.utils.ThirdLoginCallback;
import com.obvanix.utils.config.PDLoginPluginConfig;
import com.obvanix.utils.config.PDThirdUserInfo;

public class LoginAccessImpl implements LoginPluginInterface {

    private PDLoginPluginConfig mLoginCofig;
    private Activity mActvity;
    private String googleId;
    private ThirdLoginCallback mThirdCallback;

    @Override
    public void init(Context context, boolean isbSupportGuest, Bundle data) {
        //获取配置信息
        mLoginCofig = (PDLoginPluginConfig) data.getSerializable("pdloginpluginconfig");
        // The config's app key becomes googleId, which initThirdOnFragment passes to
        // GLoginHelper.doInit.
        googleId=mLoginCofig.getPDLoginPluginAppKey();
    }

    @Override
    public void doLogout(Activity activity) {
        GLoginHelper.getInstance().doGoogleLogout();
    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onFragmentResult(DialogFragment dialog, int requestCode, int resultCode, Intent data) {
        // 7 is the request code doLogin uses with startActivityForResult; results with any other
        // request code are ignored here.
        if (requestCode == 7) {
            PDLog.d("onFragmentResult google 回调");
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    @Override
    public void doLogin(DialogFragment dialog, Bundle params, ThirdLoginCallback callback) {
        // The callback is kept in a field because the result arrives later, through
        // onFragmentResult and handleSignInResult.
        mThirdCallback = callback;

        FragmentActivity mActvity = dialog.getActivity();

        // If the helper reports no Google service support, no activity is started: an error dialog
        // is shown and the caller gets failure code 3 at once.
        if (GLoginHelper.getInstance().isbSupportGoogleService()) {
            dialog.startActivityForResult(GLoginHelper.getInstance().doLogin(), 7);
        } else {
            GLoginHelper.getInstance().showGoogleErrorDialog(mActvity);
            mThirdCallback.onFailed(3, new PDThirdUserInfo());
        }
    }

    @Override
    public void initThirdOnFragment(DialogFragment dialog) {
        GLoginHelper.getInstance().doInit(dialog.getActivity(), googleId);
    }

    /**
     * Maps the sign-in result to the callback. On success, the token, Google id and display name
     * fill a PDThirdUserInfo reported with code 0. On a failed result, the Google session is
     * logged out through the helper before code 1 is reported.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("tg", "handleSignInResult:" + result.isSuccess());
        try {
            if (result.isSuccess()) {
                //拿到结果 回调给我

                GoogleSignInAccount acct = result.getSignInAccount();
                Log.e("tg", "display name: "+acct.getDisplayName());
                String personName = acct.getDisplayName();
                String tokenID = acct.getIdToken();
                String personID = acct.getId();
                String personEmail = acct.getEmail();

                PDThirdUserInfo thirdUserInfo = new PDThirdUserInfo();
                thirdUserInfo.setToken(tokenID);
                thirdUserInfo.setOpenId(personID);
                thirdUserInfo.setOpenName(personName);

                mThirdCallback.onSuccess(0, thirdUserInfo);

            } else {
                GLoginHelper.getInstance().doGoogleLogout();
                mThirdCallback.onFailed(1, new PDThirdUserInfo());
            }
        }catch (Exception e){
            e.printStackTrace();
            mThirdCallback.onFailed(1, new PDThirdUserInfo());
        }

    }
}
