/* Stand-in for the platform host's ResourcesUtil: resource ids by name, with the Context the host gives it. */
package com.obvanix.sdk.channel.platform.tools;

import android.content.Context;

public class ResourcesUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static int getLayout(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    public static int getString(String name) {
        return getIdentifier(name, "string");
    }

    public static int getStyle(String name) {
        return getIdentifier(name, "style");
    }

    private static int getIdentifier(String name, String type) {
        if (context == null) {
            PlatformLog.e("ResourcesUtil not initialised, no " + type + " " + name);
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
