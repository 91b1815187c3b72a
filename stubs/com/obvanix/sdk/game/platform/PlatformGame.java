/* Stand-in for the platform host's PlatformGame: the game handle; its web view call is logged. */
package com.obvanix.sdk.game.platform;

import android.app.Activity;
import android.util.Log;

public class PlatformGame {

    private static final GameHandle HANDLE = new GameHandle();

    public static GameHandle getGameHandle() {
        return HANDLE;
    }

    public static class GameHandle {

        public void callWebView(Activity activity, String url, int flag, int type, String webType, String extra) {
            log("callWebView", activity, url, flag, type, webType, extra);
        }
    }

    private static void log(String method, Object... args) {
        StringBuilder sb = new StringBuilder(method);
        for (int i = 0; i < args.length; i++) {
            sb.append(i == 0 ? " " : ", ").append(String.valueOf(args[i]));
        }
        Log.i("PlatformGame", sb.toString());
    }
}
