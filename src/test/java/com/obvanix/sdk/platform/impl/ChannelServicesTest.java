/*
 * Checks how ChannelAccessImpl passes game calls to the PD SDK and turns its state-code results
 * into game callbacks, by reading PDManager, PlatformCallbackHandle and other tags from the
 * Robolectric log. Results are fed as JSON strings to onCommonResult, mostly through ev, and the
 * expected PDManager lines are built by item and info from the values that goods and game supply.
 * Order matters in several tests: gameStarted sets the uid that pay results carry, logout clears
 * it, and the latest order started decides whether pay results go to the game or to a
 * RechargeCallback.
 */
package com.obvanix.sdk.platform.impl;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.obvanix.plugin.qrcode.QrcodeAccessImpl;
import com.obvanix.sdk.HostTestBase;
import com.obvanix.sdk.channel.platform.PlatformChannel;
import com.obvanix.sdk.channel.platform.bean.ChannelGameInfo;
import com.obvanix.sdk.channel.platform.bean.GoodsItem;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.RechargeUtils.interfaces.RechargeCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ChannelServicesTest extends HostTestBase {

    /**
     * Login result with state code 102, used wherever a test needs a signed-in channel.
     */
    private static final String LOGIN = "{\"state_code\":102,\"token\":\"t\",\"userid\":\"u\"}";
    /**
     * State code 135 with an sku, which reaches the game as gift-card info only after gameStarted.
     */
    private static final String SKU = "{\"state_code\":135,\"sku\":\"k1\"}";
    /**
     * Role data for doSetExtData; all six keys are needed, since dropping RoleLevel makes the call
     * send nothing.
     */
    private static final String EXT = "{\"GameUid\":\"u2\",\"RoleId\":\"r2\",\"RoleName\":\"n2\","
            + "\"ServerId\":\"s2\",\"ServerName\":\"sn2\",\"RoleLevel\":\"9\"}";
    /**
     * Records recharge results as S, F or C in the order they arrive.
     */
    private final List<String> got = new ArrayList<>();
    private final RechargeCallback rc = new RechargeCallback() {
        public void onSuccess(String m) { got.add("S"); }
        public void onFailed(String m) { got.add("F"); }
        public void onCancel(String m) { got.add("C"); }
    };
    /**
     * Must be assigned before ev, which sends every code to it.
     */
    private ChannelAccessImpl c;

    private ChannelAccessImpl channel() throws Exception {
        ChannelAccessImpl ch = (ChannelAccessImpl) Class.forName("com.obvanix.sdk.platform.impl.ChannelAccessImpl")
                .getDeclaredConstructor().newInstance();
        ch.init(activity, config);
        return ch;
    }

    /**
     * Sends one bare result per code, in order; ev(108, 110) gives a success and then a cancel.
     */
    private void ev(int... codes) {
        for (int code : codes) {
            c.onCommonResult("{\"state_code\":" + code + "}");
        }
    }

    /**
     * matches tests the whole message, so wrapping re as "(re).*" anchors it at the start and lets
     * each alternative joined by | match as a prefix.
     */
    private static List<String> grep(String tag, String re) {
        List<String> r = new ArrayList<>();
        for (String m : logs(tag)) {
            if (m.matches("(" + re + ").*")) {
                r.add(m);
            }
        }
        return r;
    }

    private static List<String> pd(String re) {
        return grep("PDManager", re);
    }

    private static List<String> cb(String re) {
        return grep("PlatformCallbackHandle", re);
    }

    private static GoodsItem goods() {
        GoodsItem g = new GoodsItem();
        g.setGoodsName("gem");
        g.setGoodsNumber(2);
        g.setGoodsId("g1");
        g.setGoodsRegisterId("r1");
        g.setGoodsPrice(9.5);
        return g;
    }

    /**
     * Expected PDManager suffix for a pay-type call: the activity, then the PDPayItem built from
     * goods with the given order id.
     */
    private String item(String order) {
        return activity + ", Bundle[{pdpayItem=PDPayItem{goodsName=gem, goodsNumber=2, goodsId=g1, "
                + "goodsRegisterId=r1, goodsPrice=9.5, orderId=" + order + "}}]";
    }

    private static ChannelGameInfo game() {
        ChannelGameInfo g = new ChannelGameInfo();
        g.setRoleLevel("3");
        g.setRoleName("n");
        g.setRoleId("r");
        g.setServerId("s");
        g.setServerName("sn");
        g.setGameUid("u1");
        return g;
    }

    /**
     * Arguments fill roleLevel, rolename, roleId, serverId, serverName and gameUid in that order;
     * the other PDGanmeInfo fields stay null.
     */
    private static String info(String... v) {
        return String.format("PDGanmeInfo{roleLevel=%s, rolename=%s, roleId=%s, serverId=%s, serverName=%s, "
                + "channelOid=null, vipLevel=null, gameUid=%s, balance=null, partyName=null, pushInfo=null, "
                + "token=null}", (Object[]) v);
    }

    @Test
    public void payAndRechargeGoToPdSdkAndResultsToGameOrRechargeCallback() throws Exception {
        c = channel();
        c.gameStarted(activity, game());
        c.pay(activity, "o1", goods());
        c.rechargeBilling(activity, "o2", goods(), rc);
        // o2 is the latest order and a recharge, so 108 and 110 reach rc as S and C and not the
        // game.
        ev(108, 110);
        c.logout(activity);
        c.pay(activity, "o3", goods());
        assertEquals(asList("dopay " + item("o1"), "dopay " + item("o2"), "dopay " + item("o3")), pd("dopay"));
        // The test expects each pay to report FAILED for its own order when it starts; after
        // logout the uid in that report is empty.
        assertEquals(asList("callBackPay FAILED, u1, o1, " + goods(), "callBackPay FAILED, , o3, " + goods()),
                cb("callBackPay"));
        // F is rc's report when rechargeBilling starts, before the two results.
        assertEquals(asList("F", "S", "C"), got);
    }

    @Test
    public void payResultsFollowTheLastOrderKind() throws Exception {
        c = channel();
        c.gameStarted(activity, game());
        c.rechargeBilling(activity, "o1", goods(), rc);
        // A second recharge with a null callback becomes the latest order, so the results that
        // follow reach neither rc nor the game.
        c.rechargeBilling(activity, "o1", goods(), null);
        ev(108, 110);
        c.pay(activity, "o2", goods());
        // After pay o2 the same codes go to the game: FAILED from starting the order, then SUCCESS
        // for 108 and CANCEL for 110.
        ev(108, 110);
        String p = ", u1, o2, " + goods();
        assertEquals(asList("F"), got);
        assertEquals(asList("callBackPay FAILED" + p, "callBackPay SUCCESS" + p, "callBackPay CANCEL" + p),
                cb("callBackPay"));
    }

    @Test
    public void giftCardGoesToPdSdkAndSkuReachesGameOnlyAfterGameStarted() throws Exception {
        c = channel();
        // The order id sent for a gift card is the sku k1; the sku message sent before gameStarted
        // gives no gift-card-info callback.
        c.payGiftCard(activity, "k1", goods());
        ev(130);
        c.onCommonResult(SKU);
        c.gameStarted(activity, game());
        c.onCommonResult(SKU);
        assertEquals(asList("dopayGiftCard " + item("k1")), pd("dopayGiftCard"));
        assertEquals(asList("callBackPayGiftCard FAILED, ", "callBackPayGiftCard SUCCESS, ",
                "callBackGiftCardInfo SUCCESS, k1"), logs("PlatformCallbackHandle"));
    }

    @Test
    public void productListFallsBackToGamesOwnList() throws Exception {
        // The JSON list is passed through unchanged as product data.
        channel().handleGoodsListData("[{\"id\":\"g1\"}]");
        assertEquals(asList("callBackProductData SUCCESS, [{\"id\":\"g1\"}]"), logs("PlatformCallbackHandle"));
    }

    @Test
    public void accountEventsAndCallsReachGameAndPdSdk() throws Exception {
        c = channel();
        // Eight codes give eight callbacks in the same order: init failed, logout success and
        // failure, bind-guest success, failure and cancel, unbind success and failure.
        ev(101, 104, 105, 116, 117, 118, 120, 121);
        c.doBindGuest(activity, "2");
        c.doUnbindGuest(activity);
        c.reSetGuest(activity);
        c.doLoginWithType(activity, "login_line", false);
        // login_line is recorded as type 5, which UserLoginType returns as a string.
        assertEquals("5", c.UserLoginType(activity));
        c.gameStarted(activity, game());
        c.logout(activity);
        // Coming after logout, the sku message adds no callback; exit adds callBackExit SUCCESS
        // last.
        c.onCommonResult(SKU);
        c.exit(activity);
        assertEquals(asList("callBackInit FAILED", "callBackLogout SUCCESS", "callBackLogout FAILED",
                "callBackBindGuest SUCCESS", "callBackBindGuest FAILED", "callBackBindGuest CANCEL",
                "callBackUnBindGuest SUCCESS", "callBackUnBindGuest FAILED", "callBackExit SUCCESS"),
                logs("PlatformCallbackHandle"));
        assertEquals(asList("bindGuest " + activity + ", Bundle[{bind_guest_type=2}]",
                "unbindGuest " + activity + ", Bundle[{}]", "resetGuest " + activity + ", Bundle[{}]",
                "logout " + activity), pd("bindGuest|unbindGuest|resetGuest|logout"));
    }

    @Test
    public void gameDataGoesToPdSdk() throws Exception {
        c = channel();
        c.gameStarted(activity, game());
        // RoleLevelUp and CreateRole send the EXT values with update kinds 1 and 2; gameStarted
        // sent kind 0 before PDOnGameStarted.
        c.doSetExtData(activity, EXT, "RoleLevelUp");
        c.doSetExtData(activity, EXT, "CreateRole");
        String g = info("3", "n", "r", "s", "sn", "u1");
        String e = info("9", "n2", "r2", "s2", "sn2", "u2");
        assertEquals(asList("updateUserInfo " + g + ", 0", "PDOnGameStarted " + activity + ", " + g,
                "updateUserInfo " + e + ", 1", "updateUserInfo " + e + ", 2"), pd("updateUserInfo|PDOnGameStarted"));
        // isGooglePC answers "True" or "False" by whether the package manager reports the
        // HPE_EXPERIENCE system feature.
        assertEquals("False", c.doSetExtData(activity, "", "isGooglePC"));
        shadowOf(activity.getPackageManager())
                .setSystemFeature("com.google.android.play.feature.HPE_EXPERIENCE", true);
        assertEquals("True", c.doSetExtData(activity, "", "isGooglePC"));
    }

    @Test
    public void extDataWithAKeyMissingSendsNothing() throws Exception {
        c = channel();
        String d = EXT.replace(",\"RoleLevel\":\"9\"", "");
        // A missing key makes doSetExtData return an empty string and log no update.
        assertEquals("", c.doSetExtData(activity, d, "RoleLevelUp"));
        assertEquals("", c.doSetExtData(activity, d, "CreateRole"));
        assertTrue(pd("updateUserInfo").isEmpty());
    }

    @Test
    public void customerServiceOpensOnceWhenArmed() throws Exception {
        c = channel();
        // The first 111 opens customer service, 112 arms it again, the next 111 opens it and the
        // last does nothing, so there are two opens.
        ev(111, 112, 111, 111);
        assertEquals(2, logs("PlatformChannel", "callCustomerService").size());
        c.onResume(activity);
        PlatformChannel.receiveOfflineMessages();
        // After onResume and receiveOfflineMessages a further 111 opens it a third time; the tip
        // point is expected to be shown once and hidden once.
        ev(111);
        c.onPause(activity);
        PlatformChannel.receiveOfflineMessages();
        ChannelAccessImpl.closeTips(activity);
        assertEquals(3, logs("PlatformChannel", "callCustomerService").size());
        assertEquals(asList("callTipsPoint", "hideTipsPoint"), pd("callTipsPoint|hideTipsPoint"));
    }

    @Test
    public void floatBallUserCenterAndLifecycleGoToPdSdk() throws Exception {
        c = channel();
        c.onCommonResult(LOGIN);
        c.onResume(activity);
        c.onPause(activity);
        // A channel built after floatwindow_offset is set passes 30 with showFloatWindow; with
        // floatball_show_flag 0, resume and pause log nothing for the float ball.
        PlatformConfig.setChannelParam("floatwindow_offset", "30");
        channel().onResume(activity);
        PlatformConfig.setChannelParam("floatball_show_flag", "0");
        ChannelAccessImpl off = channel();
        off.onResume(activity);
        off.onPause(activity);
        c.userCenter(activity);
        // floatWindow is expected to log the same usercenter line as userCenter.
        c.floatWindow(activity, true, 0, 0);
        c.onStart(activity);
        c.onStop(activity);
        c.onDestroy(activity);
        c.onRestart(activity);
        c.onActivityResult(activity, 5, 6, null);
        String a = " " + activity;
        assertEquals(asList("showFloatWindow" + a, "hideFloatWindow" + a, "showFloatWindow" + a + ", 30",
                "usercenter" + a, "usercenter" + a, "PDSDKonStart" + a, "PDSDKonStop" + a, "PDSDKonDestroy" + a,
                "PDSDKonRestart" + a, "PDSDKonActivityResult 5, 6, null"),
                pd("showFloat|hideFloat|usercenter|PDSDKon(Start|Stop|Destroy|Restart|ActivityResult)"));
    }

    @Test
    public void qrLoginNeedsLoginThenPassesScannedUuidToPdSdk() throws Exception {
        c = channel();
        java.lang.reflect.Field isLogin = ChannelAccessImpl.class.getDeclaredField("isLogin");
        isLogin.setAccessible(true);
        // isLogin is static, so it is reset through reflection to make this test start logged out
        // whatever earlier tests left.
        isLogin.set(null, false);
        c.doStartQRLogin(activity, "cp");
        assertTrue(logs("QrcodeAccessImpl").isEmpty());
        c.onCommonResult(LOGIN);
        c.doStartQRLogin(activity, "cp");
        // The scanner callback hands uuid uu to the PD SDK together with the custom param; among
        // the four QR results the leading FAILED comes before the three event codes.
        QrcodeAccessImpl.getCallback().onSuccess("uu", 0);
        ev(113, 114, 115);
        assertEquals(1, logs("QrcodeAccessImpl").size());
        assertEquals(asList("doStartQRLogin " + activity + ", Bundle[{customParam=cp, uuid=uu}]"),
                pd("doStartQRLogin"));
        assertEquals(asList("callBackQrcode FAILED", "callBackQrcode SUCCESS", "callBackQrcode FAILED", "callBackQrcode CANCEL"),
                cb("callBackQrcode"));
    }

    @Test
    public void adEventGoesToAppsFlyerAsMap() throws Exception {
        // The ad value JSON reaches AppsFlyerLib's logEvent as a map of its keys and values.
        channel().onPrintAdGameEvent(activity, "buy", "{\"k\":\"v\",\"n\":2}");
        assertEquals(asList("logEvent buy, {k=v, n=2}"), logs("AppsFlyerLib"));
    }

    @Test
    public void fanPageOpensAppOrWebOnlyWhenFlagIsOne() throws Exception {
        c = channel();
        c.doOpenFBFanPage(activity);
        // With no app answering the fan-page app URI, the http URL opens instead.
        assertEquals(Uri.parse(PlatformConfig.getChannelParam("facebook_fanpage_http_url")),
                shadowOf(activity).getNextStartedActivity().getData());
        Intent fb = new Intent(Intent.ACTION_VIEW, Uri.parse(PlatformConfig.getChannelParam("facebook_fanpage_android_uri")));
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.facebook.katana";
        ri.activityInfo.name = "Main";
        // Once an activity resolves the app URI intent, that URI is opened; with
        // facebook_fanpage_flag other than 1 nothing opens.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(fb, ri);
        c.doOpenFBFanPage(activity);
        assertEquals(fb.getData(), shadowOf(activity).getNextStartedActivity().getData());
        PlatformConfig.setChannelParam("facebook_fanpage_flag", "2");
        channel().doOpenFBFanPage(activity);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void apiAvailableOnlyForZeroAndTenToFourteen() throws Exception {
        c = channel();
        for (int i = -1; i < 20; i++) {
            // Over -1 to 19, only 0 and 10 through 14 are expected to be available.
            assertEquals(i == 0 || i >= 10 && i <= 14, c.apiAvailable(i));
        }
    }
}
