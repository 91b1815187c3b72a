/* Stand-in for Google Play services' GoogleSignInApi: turns the sign-in result Intent into a result. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public interface GoogleSignInApi {

    GoogleSignInResult getSignInResultFromIntent(Intent data);
}
