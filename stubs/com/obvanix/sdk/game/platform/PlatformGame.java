/* Stand-in for the platform host's PlatformGame: the game handle; its web view call is logged. */
package com.obvanix.sdk.game.platform;

import android.app.Activity;

import com.obvanix.sdk.channel.platform.tools.PlatformLog;

public class PlatformGame {

    private static final GameHandle HANDLE = new GameHandle();

    public static GameHandle getGameHandle() {
        return HANDLE;
    }

    public static class GameHandle {

        public void callWebView(Activity activity, String url, int flag, int type, String webType, String extra) {
            PlatformLog.call("PlatformGame", "callWebView", activity, url, flag, type, webType, extra);
        }
    }

}
