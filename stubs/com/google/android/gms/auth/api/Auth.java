/* Stand-in for Google Play services' Auth: its GoogleSignInApi reads the sign-in result from the result Intent. */
package com.google.android.gms.auth.api;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new SignInApi();

    private Auth() {
    }

    private static final class SignInApi implements GoogleSignInApi {

        /**
         * Success only when the Intent carries a non-empty account id (GoogleSignInAccount.EXTRA_ID).
         */
        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null || TextUtils.isEmpty(data.getStringExtra(GoogleSignInAccount.EXTRA_ID))) {
                return new GoogleSignInResult(null);
            }
            GoogleSignInAccount account = new GoogleSignInAccount(
                    data.getStringExtra(GoogleSignInAccount.EXTRA_ID),
                    data.getStringExtra(GoogleSignInAccount.EXTRA_ID_TOKEN),
                    data.getStringExtra(GoogleSignInAccount.EXTRA_DISPLAY_NAME),
                    data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL));
            return new GoogleSignInResult(account);
        }
    }
}
