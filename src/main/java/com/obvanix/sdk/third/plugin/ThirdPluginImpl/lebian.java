/*
 * Adapts the platform's third-party plugin and hot-fix interfaces to LebianSdk resource updates.
 * init stores the activity. login runs doHotFix, which asks LebianSdk to check for an update and
 * only logs the result code through callBack. The single-file download, full-resource download,
 * size, status and download-screen methods forward their arguments to LebianSdk and return its
 * values unchanged. The payment, account, lifecycle and extension methods do nothing here;
 * payHistory and apiAvailable return false and doSetExtData returns null.
 */
package com.obvanix.sdk.third.plugin.ThirdPluginImpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.excelliance.assetsonly.IQueryUpdateCallback;
import com.excelliance.assetsonly.ISingleCallback;
import com.excelliance.assetsonly.LebianSdk;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.interfaces.ThirdPluginlAccessible;
import com.obvanix.sdk.channel.platform.interfaces.thirdPlugin.HotFixAccessAble;
import com.obvanix.sdk.channel.platform.tools.PlatformLog;

public class lebian implements ThirdPluginlAccessible, HotFixAccessAble {
    private Activity mActivity;

    /**
     * 初始化
     *
     * @param activity
     * @param platCfg
     */
    @Override
    public void init(Activity activity, PlatformConfig platCfg) {
        PlatformLog.d("firebase init ->start");
        this.mActivity = activity;
        PlatformLog.d("firebase init ->end");
    }

    /**
     * 界面资源热更的回调
     */
    final IQueryUpdateCallback callBack = new IQueryUpdateCallback() {
        @Override
        public void onUpdateResult(int result) {
            PlatformLog.d("lebian result=" + result);
        }
    };

    /**
     * 界面热更
     *
     * @param activity
     */
    @Override
    public void doHotFix(Activity activity) {
        PlatformLog.d("doHotFix ->start");
        PlatformLog.d("调用LebianSdk.queryUpdate");
        // The query is made with the application context, and the third argument is passed as
        // null.
        LebianSdk.queryUpdate(activity.getApplicationContext(), callBack, null);
        PlatformLog.d("doHotFix ->end");
    }

    /**
     * 登录
     *
     * @param activity
     * @param is_switchAccount
     */
    @Override
    public void login(Activity activity, boolean is_switchAccount) {
        //进入游戏之前通知我热更界面资源
        doHotFix(activity);
    }

    /**
     * 单文件下载
     *
     * @param activity
     * @param fileList
     * @return
     */
    @Override
    public int singleFileDownload(Activity activity, String fileList) {
        PlatformLog.d("singleFileDownload() ->start");
        PlatformLog.d("singleFileDownload() fileName :" + fileList);
        // The finish callback only logs the file name and result, so the returned int from
        // LebianSdk is the only value callers receive.
        int lb_singleFileDownload = LebianSdk.singleFileDownload(activity, fileList, new ISingleCallback() {
            public void onDownloadFinish(String fileName, int result) {
                PlatformLog.e("lebian sdk singleFileDownload fileName：[" + fileName + "],result : " + result);
            }
        });
        PlatformLog.d("singleFileDownload() ->end");
        return lb_singleFileDownload;
    }

    /**
     * 请求下载完整包
     *
     * @param activity
     * @param isAssets
     */
    @Override
    public void downloadFullRes(Activity activity, boolean isAssets) {
        PlatformLog.d("downloadFullRes() ->start");
        // isAssets is forwarded unchanged to pick which full package LebianSdk downloads.
        LebianSdk.downloadFullRes(activity, isAssets);
        PlatformLog.d("downloadFullRes() ->end");
    }

    /**
     * 获取总包含的资源大小
     *
     * @param activity
     * @param isAssets
     * @return
     */
    @Override
    public long getTotalSize(Activity activity, boolean isAssets) {
        PlatformLog.d("getTotalSize() ->start");
        // Callers can pair this with getCurrentDlSize to show progress; for example, 25 of 100
        // downloaded is 25 percent.
        long totalSize = LebianSdk.getTotalSize(activity, isAssets);
        PlatformLog.d("lb_getTotalSize is :" + totalSize);
        PlatformLog.d("getTotalSize() ->end");
        return totalSize;
    }

    /**
     * 返回当前已更新资源大小
     *
     * @param activity
     * @return
     */
    @Override
    public long getCurrentDlSize(Activity activity) {
        PlatformLog.d("getCurrentDlSize() ->start");
        long currentDlSize = LebianSdk.getCurrentDlSize(activity);
        PlatformLog.d("lb_getCurrentDlSize is :" + currentDlSize);
        PlatformLog.d("getCurrentDlSize() ->end");
        return currentDlSize;
    }

    /**
     * 资源管理界面
     *
     * @param activity
     */
    @Override
    public void openDownload(Activity activity) {
        PlatformLog.d("openDownload() ->start");
        LebianSdk.openDownload(activity);
        PlatformLog.d("openDownload() ->end");
    }

    /**
     * 关闭资源管理界面
     *
     * @param activity
     */
    @Override
    public void closeDownload(Activity activity) {
        PlatformLog.d("closeDownload() ->start");
        LebianSdk.closeDownload(activity);
        PlatformLog.d("closeDownload() ->end");
    }

    /**
     * get currentStatus
     *
     * @param activity
     * @return
     */
    @Override
    public int getDownloadStatus(Activity activity) {
        PlatformLog.d("getDownloadStatus() ->start");
        // The activity is not used; the status comes from LebianSdk without any context.
        int status = LebianSdk.getDownloadStatus();
        return status;
    }

    /**
     * setResExtracting
     *
     * @param flag
     */
    @Override
    public void setResExtracting(Context context, boolean flag) {
        PlatformLog.d("do setResExtracting ->start");
        PlatformLog.e("setResExtracting flag is :" + flag);
        // The flag is passed to LebianSdk with the caller's context and is also logged at error
        // level so it shows in the logs.
        LebianSdk.setResExtracting(context, flag);
        PlatformLog.d("do setResExtracting ->end");
    }



    @Override
    public boolean payHistory(Activity activity) {
        // Returns false for every call, with no payment history handled by this plugin.
        return false;
    }

    @Override
    public void logout(Activity activity) {

    }


    @Override
    public void pay(Activity activity, String orderNo, GoodsItem goodsItem) {

    }

    @Override
    public void exit(Activity activity) {

    }

    @Override
    public void floatWindow(Activity activity, boolean flag, int gravity, final int offset) {

    }

    @Override
    public void userCenter(Activity activity) {
    }

    @Override
    public void zdcCenter(Activity activity) {
    }

    @Override
    public void serviceCenter(Activity activity) {
    }

    @Override
    public void switchUser(Activity activity) {
    }

    @Override
    public void resourceClear(Activity activity) {
    }

    @Override
    public String doSetExtData(Activity activity, String dataType, String dataValue) {
        // Returns null for every data type and value.
        return null;
    }

    @Override
    public void gameStarted(Activity activity, ChannelGameInfo mChannelGameInfo) {

    }

    @Override
    public void onPrintAdGameEvent(Activity activity, String tagName, String parameter) {

    }

    @Override
    public void onPause(Activity activity) {

    }



    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void extCommonAPI(Activity activity, Bundle params) {

    }

    @Override
    public boolean apiAvailable(int requestType) {
        // Returns false for every request type, so this plugin reports no extra API as available.
        return false;
    }
}
