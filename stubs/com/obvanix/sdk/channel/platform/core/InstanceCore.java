/* Stand-in for the platform host's InstanceCore: holds the PD token and uid of the signed-in user. */
package com.obvanix.sdk.channel.platform.core;

public class InstanceCore {

    private static String pdToken;
    private static String pdUid;

    public static void setPd_token(String token) {
        pdToken = token;
    }

    public static String getPd_token() {
        return pdToken;
    }

    public static void setPd_uid(String uid) {
        pdUid = uid;
    }

    public static String getPd_uid() {
        return pdUid;
    }
}
