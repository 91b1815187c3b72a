/* Stand-in for the platform host's MBIServiceManager: holds the Context the host sets. */
package com.obvanix.sdk.mbi.manager;

import android.content.Context;

public class MBIServiceManager {

    private static Context context;

    public static void setContext(Context ctx) {
        context = ctx;
    }

    public static Context getContext() {
        return context;
    }
}
