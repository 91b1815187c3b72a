/*
 * Wraps Bugly crash reporting behind one shared instance returned by newInstance. onInit starts
 * crash reporting with the app id stored under the key "bugly_appid" in the common properties.
 * onReportUserInfo then tags reports with the platform channel id and the game uid, so onInit
 * should run first. Both methods catch and print any exception rather than passing it on.
 */
package com.obvanix.sdk.third.crash.impl;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;
import com.obvanix.sdk.channel.platform.tools.PropertiesUtil;

public class PDCrashWithBugly {

    private static PDCrashWithBugly _instance = null;

    /**
     * The whole body runs under the class lock, so every caller receives the same instance; the
     * inner check repeats the outer one under that lock.
     */
    public static PDCrashWithBugly newInstance() {
        synchronized (PDCrashWithBugly.class) {
            if (_instance == null) {
                synchronized (PDCrashWithBugly.class) {
                    if (_instance == null) {
                        _instance = new PDCrashWithBugly();
                    }
                }
            }
            return _instance;
        }
    }

    //初始化并初始化相关SDK
    public void onInit(Context mActivity, final boolean isDebugMode) {
        try {
            // isDebugMode is passed straight through as Bugly's debug flag.
            CrashReport.initCrashReport(mActivity, PropertiesUtil.getCommPro(mActivity, "bugly_appid"), isDebugMode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onReportUserInfo(Context baseContext, ChannelGameInfo mChannelGameInfo, PlatformConfig platCfg) {
        try {
            PlatformLog.d("bugly onReportUserInf ->start()");
            // The channel id is set on the application context of baseContext, not on the context
            // itself.
            CrashReport.setAppChannel(baseContext.getApplicationContext(), platCfg.getChannelId());
            CrashReport.setUserId(mChannelGameInfo.getGameUid());
            PlatformLog.d("bugly onReportUserInf channelID" + platCfg.getChannelId() + " userid:" + mChannelGameInfo.getGameUid());
            PlatformLog.d("bugly onReportUserInf ->end()");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
