/* Stand-in for the platform host's ChannelAccessible: what the host calls on a channel. */
package com.obvanix.sdk.channel.platform.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;

public interface ChannelAccessible {

    void init(Activity activity, PlatformConfig platformConfig);

    void login(Activity activity, boolean autoLogin);

    void logout(Activity activity);

    void pay(Activity activity, String orderId, GoodsItem goodsItem);

    boolean payHistory(Activity activity);

    void exit(Activity activity);

    void floatWindow(Activity activity, boolean show, int positionX, int positionY);

    void userCenter(Activity activity);

    void zdcCenter(Activity activity);

    void serviceCenter(Activity activity);

    void switchUser(Activity activity);

    void resourceClear(Activity activity);

    String doSetExtData(Activity activity, String data, String opcode);

    void gameStarted(Activity activity, ChannelGameInfo gameInfo);

    void onPrintAdGameEvent(Activity activity, String eventName, String eventValue);

    void extCommonAPI(Activity activity, Bundle bundle);

    boolean apiAvailable(int apiId);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void onConfigurationChanged(Configuration newConfig);

    void onSaveInstanceState(Bundle outState);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
