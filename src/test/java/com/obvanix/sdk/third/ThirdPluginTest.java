/*
 * Checks two third-party plugins against the library stubs. The Bugly crash plugin passes the
 * game's user id and a channel to CrashReport. The lebian plugin forwards its login and hot-fix
 * calls to LebianSdk, one call each.
 */
package com.obvanix.sdk.third;

import static org.junit.Assert.*;

import com.obvanix.sdk.HostTestBase;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.interfaces.ThirdPluginlAccessible;
import com.obvanix.sdk.channel.platform.interfaces.thirdPlugin.HotFixAccessAble;
import com.obvanix.sdk.third.crash.impl.PDCrashWithBugly;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Arrays;

import org.junit.Test;

public class ThirdPluginTest extends HostTestBase {

    @Test
    public void buglyReportsUser() {
        // The default uncaught-exception handler is process-wide, so restoring it in finally keeps
        // any handler set by onInit out of later tests.
        Thread.UncaughtExceptionHandler saved = Thread.getDefaultUncaughtExceptionHandler();
        try {
            PDCrashWithBugly.newInstance().onInit(activity, true);
            ChannelGameInfo game = new ChannelGameInfo();
            game.setGameUid("uid7");
            PDCrashWithBugly.newInstance().onReportUserInfo(activity, game, config);
            assertEquals("uid7", CrashReport.getUserId());
            assertEquals("10001", CrashReport.getAppChannel());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(saved);
        }
    }

    @Test
    public void lebianForwardsToLebianSdk() throws Exception {
        Object p = Class.forName("com.obvanix.sdk.third.plugin.ThirdPluginImpl.lebian").newInstance();
        ThirdPluginlAccessible plugin = (ThirdPluginlAccessible) p;
        HotFixAccessAble hotFix = (HotFixAccessAble) p;
        plugin.init(activity, config);
        // login queries for updates with a null extra. The stub answers 0, which the plugin logs
        // as lebian result=0.
        plugin.login(activity, false);
        assertEquals(1, logs("PlatformLog", "lebian result=0").size());
        // -1 is the stub's failed-download value, returned unchanged.
        assertEquals(-1, hotFix.singleFileDownload(activity, "a.obb"));
        hotFix.downloadFullRes(activity, false);
        hotFix.getTotalSize(activity, true);
        hotFix.getCurrentDlSize(activity);
        hotFix.openDownload(activity);
        hotFix.closeDownload(activity);
        hotFix.getDownloadStatus(activity);
        hotFix.setResExtracting(activity, true);
        assertEquals(Arrays.asList("queryUpdate null", "singleFileDownload a.obb", "downloadFullRes false",
                "getTotalSize true", "getCurrentDlSize", "openDownload", "closeDownload", "getDownloadStatus",
                "setResExtracting true"), logs("LebianSdk"));
        // The members this plugin does not serve answer false, false and null.
        assertFalse(plugin.apiAvailable(0));
        assertFalse(plugin.payHistory(activity));
        assertNull(plugin.doSetExtData(activity, "CreateRole", "{}"));
    }
}
