package com.obvanix.sdk.plugin.google.Impl;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Holds the Google sign-in client for the login plugin. doInit must run before doLogin; before it,
 * isbSupportGoogleService answers false and doGoogleLogout does nothing.
 */
public class GLoginHelper {

    private Activity mActivity;
    private GoogleSignInClient mGoogleSignInClient;

    public static GLoginHelper getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static GLoginHelper instance = new GLoginHelper();
    }

    private GLoginHelper() {
    }

    /**
     * Asks for the id token for googleId (the server client id) and for the e-mail.
     */
    public void doInit(Activity activity, String googleId) {
        mActivity = activity;
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleId)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    /**
     * True when Google Play services are available for the activity given to doInit.
     */
    public boolean isbSupportGoogleService() {
        if (mActivity == null) {
            return false;
        }
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(mActivity) == ConnectionResult.SUCCESS;
    }

    /**
     * The sign-in Intent to start for result. Null before doInit.
     */
    public Intent doLogin() {
        if (mGoogleSignInClient == null) {
            return null;
        }
        return mGoogleSignInClient.getSignInIntent();
    }

    public void showGoogleErrorDialog(Activity activity) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(activity);
        Dialog dialog = availability.getErrorDialog(activity, code, 0);
        if (dialog != null) {
            dialog.show();
        }
    }

    public void doGoogleLogout() {
        if (mGoogleSignInClient != null) {
            mGoogleSignInClient.signOut();
        }
    }
}
