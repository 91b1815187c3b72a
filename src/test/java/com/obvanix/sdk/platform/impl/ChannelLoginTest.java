/*
 * Checks ChannelAccessImpl's login flow in a Robolectric activity by reading what it logs under
 * the PDManager, PlatformGame, MBILogManager and PlatformCallbackHandle tags. Each test builds a
 * fresh channel with init and often clears the log after setup, so assertions see only the step
 * under test. The select view is driven by clicking views found by resource name and by tapping
 * the first clickable span in link texts. The main looper is advanced past one second wherever
 * repeated link taps must both count.
 */
package com.obvanix.sdk.platform.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvanix.sdk.HostTestBase;
import com.obvanix.sdk.channel.platform.core.InstanceCore;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ChannelLoginTest extends HostTestBase {

    /**
     * Loads the class by name and calls init with the host's activity and config, as a host would;
     * each test that needs a channel goes through here.
     */
    private ChannelAccessImpl channel() throws Exception {
        ChannelAccessImpl c = (ChannelAccessImpl) Class.forName("com.obvanix.sdk.platform.impl.ChannelAccessImpl")
                .getDeclaredConstructor().newInstance();
        c.init(activity, config);
        return c;
    }

    /**
     * Starts a login that shows the select view, then clears the log so later assertions exclude
     * the init and login messages.
     */
    private ChannelAccessImpl loggingIn() throws Exception {
        ChannelAccessImpl c = channel();
        c.login(activity, false);
        ShadowLog.clear();
        return c;
    }

    private View view(View root, String name) {
        return root.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    private void click(View root, String name) {
        view(root, name).performClick();
    }

    /**
     * The select view is taken as the last child of the content frame, so any view added after it
     * would be picked instead.
     */
    private View select() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * Expected PDManager line for a login with a type; an empty Bundle prints as Bundle[{}], so
     * login(3) reads "login <activity>, Bundle[{}], 3".
     */
    private String login(int type) {
        return "login " + activity + ", Bundle[{}], " + type;
    }

    /**
     * Expected PlatformGame line for a web view opened from a privacy or agreement link.
     */
    private String web(String type) {
        return "callWebView " + activity + ", , 1, 1, " + type + ", ";
    }

    /**
     * Calls onClick on the first ClickableSpan in the text directly; the cast throws if the
     * TextView holds plain, unspanned text.
     */
    private void tapLink(View root, String name) {
        TextView tv = (TextView) view(root, name);
        Spanned text = (Spanned) tv.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tv);
    }

    /**
     * 1001 ms is just past one second, so a tap after this wait counts as a new tap and not as a
     * repeat within the same second.
     */
    private static void waitSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
    }

    /**
     * Expected order: login plugin configs for google and line, then the pay plugin config, then
     * init with the PDInfo, then the four debug URLs.
     */
    @Test
    public void initPassesSettingsPluginsAndDebugUrls() throws Exception {
        ChannelAccessImpl c = channel();
        assertEquals(Arrays.asList(
                "setLoginPluginConfig [PDLoginPluginConfig{name=google, used=true, appId=null,"
                        + " appKey=demo-google-client-id, appSecret=null, reserve1=null, reserve2=null, reserve3=null},"
                        + " PDLoginPluginConfig{name=line, used=true, appId=null, appKey=1000000000, appSecret=null,"
                        + " reserve1=null, reserve2=null, reserve3=null}]",
                "setPayPluginConfig [PDPayPluginConfig{name=googleplay, used=true, appId=null,"
                        + " appKey=demo_billing_key, appSecret=null, reserve1=null, reserve2=null, reserve3=null}]",
                "init " + activity + ", " + info(true, true) + ", " + c,
                "PDSetDebugAccountURL http://localhost:8080/account",
                "PDSetDebugUserCenterURL http://localhost:8080/center",
                "PDSetDebugBillingURL http://localhost:8080/billing",
                "PDSetDebugPaymentWebURL http://localhost:8080/payment"), logs("PDManager"));
    }

    /**
     * debug and email fill debugMoudle and showEmail, the two PDInfo fields the tests vary; the
     * other fields match the test settings.
     */
    private static String info(boolean debug, boolean email) {
        return "PDInfo{appKey=demo_app_key, debugMoudle=" + debug + ", channelId=10001, ECID=demo_ecid,"
                + " googleLoginID=demo-google-client-id, sdkVersionName=1.0.0, sdkVersionCode=1, domainArea=global,"
                + " verifyCodePublicKey=demo_public_key, fullScreen=true, screenlandscape=true, bshowTextTitle=true,"
                + " checkPGSLoginStatus=false, appUserConfirmFlag=true, showSpinnerView=false, showEmail=" + email + "}";
    }

    @Test
    public void loginShowsSelectViewOrAsksForSdkUi() throws Exception {
        // With showLoginUi_flag 1 no view is added and login goes out without a login type.
        PlatformConfig.setChannelParam("showLoginUi_flag", "1");
        channel().login(activity, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(0, content.getChildCount());
        assertEquals(Collections.singletonList("login " + activity + ", Bundle[{}]"), logs("PDManager", "login"));

        PlatformConfig.setChannelParam("showLoginUi_flag", "0");
        ShadowLog.clear();
        channel().login(activity, false);
        // Each click finds the select view again; the expected log shows the guest, facebook,
        // google and language buttons giving types 0, 1, 3 and 2, and the language button also
        // shows a toast.
        click(select(), "pd_guest_btn");
        click(select(), "pd_facebook_btn");
        click(select(), "pd_google_btn");
        click(select(), "pd_langue_btn");
        assertEquals(Arrays.asList(login(0), login(1), login(3), login(2)), logs("PDManager", "login"));
        assertEquals("Please change the language in the system settings", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void uncheckedBoxAsksConsentBeforeLogin() throws Exception {
        // The boxes start checked: clearing both makes the guest button open a consent dialog
        // instead of logging in.
        loggingIn();
        View v = select();
        click(v, "pd_inter_user_privacy_ib");
        click(v, "pd_inter_user_agreement_ib");
        click(v, "pd_guest_btn");
        assertTrue(logs("PDManager", "login").isEmpty());
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog window is expected to be as wide as the dimension
        // pd_sdk_dialog_guest_comfirm_w.
        assertEquals(activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("pd_sdk_dialog_guest_comfirm_w", "dimen",
                        activity.getPackageName())), d.getWindow().getAttributes().width);
        // Confirming dismisses the dialog, logs a login of type 1 and checks both boxes.
        click(d.getWindow().getDecorView(), "pd_sdk_guest_login_confirm");
        assertFalse(d.isShowing());
        assertEquals(Collections.singletonList(login(1)), logs("PDManager", "login"));
        assertTrue(view(v, "pd_inter_user_privacy_ib").isSelected() && view(v, "pd_inter_user_agreement_ib").isSelected());

        // With only privacy cleared, the facebook and google buttons still ask for consent; cancel
        // and back close the dialog without another login.
        click(v, "pd_inter_user_privacy_ib");
        click(v, "pd_facebook_btn");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "pd_sdk_guest_login_cancel");
        click(v, "pd_google_btn");
        d = ShadowDialog.getLatestDialog();
        click(d.getWindow().getDecorView(), "pd_sdk_login_guest_back");
        assertFalse(d.isShowing());
        assertEquals(Collections.singletonList(login(1)), logs("PDManager", "login"));
    }

    @Test
    public void linksOpenWebViewAtMostOnceASecond() throws Exception {
        loggingIn();
        View v = select();
        // The agreement tap comes within a second of the privacy tap and is dropped; after each
        // wait the next tap goes through, so five taps open four web views.
        tapLink(v, "pd_inter_user_privacy_tv");
        tapLink(v, "pd_inter_user_agreement_tv");
        waitSecond();
        tapLink(v, "pd_inter_user_agreement_tv");
        waitSecond();
        click(v, "pd_inter_user_privacy_ib");
        click(v, "pd_guest_btn");
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tapLink(d, "pd_inter_policy_tv");
        waitSecond();
        tapLink(d, "pd_agreemengt_tv");
        assertEquals(Arrays.asList(web("privacy"), web("agreement"), web("privacy"), web("agreement")),
                logs("PlatformGame"));
    }

    @Test
    public void loginWithTypeMapsNamesToPdTypes() throws Exception {
        ChannelAccessImpl c = channel();
        // The unknown name x falls back to type 0; the other names map to 1 through 5 in the order
        // listed.
        for (String t : new String[] {"login_guest", "login_google", "login_fb", "login_twitter", "login_line", "x"}) {
            c.doLoginWithType(activity, t, false);
        }
        assertEquals(Arrays.asList(login(1), login(2), login(3), login(4), login(5), login(0)),
                logs("PDManager", "login"));
    }

    @Test
    public void loginResultReachesGame() throws Exception {
        ChannelAccessImpl c = loggingIn();
        // 102 stores the token and user id in InstanceCore, sends game event 6 and removes the
        // select view from the window.
        c.onCommonResult("{\"state_code\":102,\"token\":\"tok9\",\"userid\":\"uid9\"}");
        assertEquals("tok9", InstanceCore.getPd_token());
        assertEquals("uid9", InstanceCore.getPd_uid());
        assertEquals(Collections.singletonList("printGameEventLog " + activity + ", 6, "), logs("MBILogManager"));
        assertNull(view(activity.getWindow().getDecorView(), "pd_guest_btn"));
        // 103 reaches the game as a failed login with an empty map; the earlier success map
        // carries the token as token and the user id as oid.
        c.onCommonResult("{\"state_code\":103}");
        assertEquals(Arrays.asList("callBackLogin SUCCESS, {channel_id=10001, deviceid=robolectric-device, isdebug=1,"
                + " oid=uid9, opcode=10001, token=tok9, userip=127.0.0.1}", "callBackLogin FAILED, {}"),
                logs("PlatformCallbackHandle"));
    }

    @Test
    public void initDefaultsForAbsentFlagsAndCommaOnlyPluginLists() throws Exception {
        // Clearing these flags and leaving the plugin lists with only commas drops the
        // plugin-config lines and, with debug_mode 0, the debug URL lines, so init is logged
        // alone.
        for (String k : new String[] {"showLoginUi_flag", "floatball_show_flag", "spinnerUIshow_flag", "showEmailUI_flag"}) {
            PlatformConfig.setChannelParam(k, null);
        }
        PlatformConfig.setChannelParam("debug_mode", "0");
        PlatformConfig.setChannelParam("pd_login_plugin_type", ",,");
        PlatformConfig.setChannelParam("pd_payment_plugin_type", ",,");
        ChannelAccessImpl c = channel();
        assertEquals(Collections.singletonList("init " + activity + ", " + info(false, false) + ", " + c),
                logs("PDManager"));
        ShadowLog.clear();
        c.login(activity, false);
        // With the flags absent, login sends type 0, the login result hides the float window and
        // onPause is passed on.
        c.onCommonResult("{\"state_code\":102,\"token\":\"t\",\"userid\":\"u\"}");
        c.onPause(activity);
        assertEquals(Arrays.asList(login(0), "hideFloatWindow " + activity, "PDSDKonPause " + activity),
                logs("PDManager"));
    }
}
