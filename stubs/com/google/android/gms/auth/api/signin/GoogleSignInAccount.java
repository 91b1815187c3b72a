/*
 * Stand-in for Google Play services' GoogleSignInAccount: the signed-in account, read from the
 * string extras of the result Intent named by the EXTRA_ constants.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    public static final String EXTRA_ID = "googleSignInAccountId";
    public static final String EXTRA_ID_TOKEN = "googleSignInAccountIdToken";
    public static final String EXTRA_DISPLAY_NAME = "googleSignInAccountDisplayName";
    public static final String EXTRA_EMAIL = "googleSignInAccountEmail";

    private final String id;
    private final String idToken;
    private final String displayName;
    private final String email;

    public GoogleSignInAccount(String id, String idToken, String displayName, String email) {
        this.id = id;
        this.idToken = idToken;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
