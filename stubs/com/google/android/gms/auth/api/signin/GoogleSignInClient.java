/*
 * Stand-in for Google Play services' GoogleSignInClient: gives the sign-in Intent (the host
 * answers it with a result Intent) and logs signOut.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_SERVER_CLIENT_ID = "googleSignInServerClientId";
    public static final String EXTRA_REQUEST_EMAIL = "googleSignInRequestEmail";

    private static final String TAG = "GoogleSignInClient";
    private static final String GMS_PACKAGE = "com.google.android.gms";

    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        Intent intent = new Intent(ACTION_SIGN_IN);
        intent.setPackage(GMS_PACKAGE);
        intent.putExtra(EXTRA_SERVER_CLIENT_ID, options.getServerClientId());
        intent.putExtra(EXTRA_REQUEST_EMAIL, options.isRequestEmail());
        return intent;
    }

    /**
     * Only logs and returns nothing, unlike Play services, whose signOut clears the signed-in
     * account and returns a Task.
     */
    public void signOut() {
        Log.i(TAG, "signOut");
    }
}
