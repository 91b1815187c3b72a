/* Stand-in for the LINE SDK's LineProfile: the user id and display name of the login. */
package com.linecorp.linesdk;

public class LineProfile {

    private final String userId;
    private final String displayName;

    public LineProfile(String userId, String displayName) {
        this.userId = userId;
        this.displayName = displayName == null ? "" : displayName;
    }

    public String getUserId() {
        return userId;
    }

    /** "" when the result had no display name. */
    public String getDisplayName() {
        return displayName;
    }
}
