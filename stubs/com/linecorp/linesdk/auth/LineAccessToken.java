/* Stand-in for the LINE SDK's LineAccessToken: the token string of the login. */
package com.linecorp.linesdk.auth;

public class LineAccessToken {

    private final String tokenString;

    LineAccessToken(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }
}
