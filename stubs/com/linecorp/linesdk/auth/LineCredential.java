/* Stand-in for the LINE SDK's LineCredential: holds the access token of the login. */
package com.linecorp.linesdk.auth;

public class LineCredential {

    private final LineAccessToken accessToken;

    LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }
}
