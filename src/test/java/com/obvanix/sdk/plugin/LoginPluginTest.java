/*
 * Drives the Google and LINE login plugins, loaded by class name, through a full sign-in under
 * Robolectric. start() gives a plugin its app key in a config Bundle, attaches a Dlg and lets the
 * plugin start its sign-in activity from it. reply() then answers that activity, so the result
 * goes from the activity to Dlg.onActivityResult, then to plugin.onFragmentResult, then to the
 * ThirdLoginCallback. The callback writes each outcome into got as a string, so one assertion
 * checks the whole sequence of results.
 */
package com.obvanix.sdk.plugin;

import static com.linecorp.linesdk.auth.LineLoginResult.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.linecorp.linesdk.auth.LineLoginApi;
import com.obvanix.sdk.HostTestBase;
import com.obvanix.utils.LoginPluginInterface;
import com.obvanix.utils.ThirdLoginCallback;
import com.obvanix.utils.config.PDLoginPluginConfig;
import com.obvanix.utils.config.PDThirdUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginPluginTest extends HostTestBase {

    private static final String GOOGLE = "com.obvanix.sdk.plugin.google.Impl.LoginAccessImpl";
    private static final String LINE = "com.obvanix.sdk.plugin.line.Impl.LoginAccessImpl";

    /** The PD SDK's login dialog: hands its results to the plugin. */
    public static class Dlg extends DialogFragment {
        /**
         * Set by start() before the fragment is added; onActivityResult needs it to be non-null.
         */
        LoginPluginInterface plugin;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            plugin.onFragmentResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Outcomes in arrival order, as "ok code user", "failed code" or "cancel code"; failures and
     * cancels drop the user info.
     */
    private final List<String> got = new ArrayList<>();
    private final ThirdLoginCallback cb = new ThirdLoginCallback() {
        public void onSuccess(int code, PDThirdUserInfo u) {
            got.add("ok " + code + " " + u);
        }

        public void onFailed(int code, PDThirdUserInfo u) {
            got.add("failed " + code);
        }

        public void onCancel(int code, PDThirdUserInfo u) {
            got.add("cancel " + code);
        }
    };

    private Dlg start(String cls, String key) throws Exception {
        Dlg f = new Dlg();
        f.plugin = (LoginPluginInterface) Class.forName(cls).newInstance();
        PDLoginPluginConfig c = new PDLoginPluginConfig();
        c.setPDLoginPluginAppKey(key);
        Bundle b = new Bundle();
        // The plugin reads its config from this key. The app key becomes the Google server client
        // id or the LINE channel id, as the tests check.
        b.putSerializable("pdloginpluginconfig", c);
        f.plugin.init(activity, false, b);
        // commitNow attaches the fragment synchronously, before the plugin is bound to it. doLogin
        // with an unattached Dlg fails with code 1, as lineCancelErrorAndUnattached shows.
        activity.getSupportFragmentManager().beginTransaction().add(f, "login").commitNow();
        f.plugin.initThirdOnFragment(f);
        f.plugin.doLogin(f, new Bundle(), cb);
        return f;
    }

    /** Answers the sign-in the plugin started; returns the Intent it started. */
    private Intent reply(int resultCode, String... extras) {
        // Extras come as key/value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
        // With no pending start, .intent throws NullPointerException.
        Intent sent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent data = new Intent();
        for (int i = 0; i < extras.length; i += 2) {
            data.putExtra(extras[i], extras[i + 1]);
        }
        // receiveResult answers the matching start with its request code, and from the activity
        // the result reaches Dlg.
        shadowOf(activity).receiveResult(sent, resultCode, data);
        return sent;
    }

    /**
     * The Google plugin checks for this package. Without it, start shows an alert and reports
     * onFailed with code 3.
     */
    private void installGms() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(activity.getPackageManager()).installPackage(gms);
    }

    @Test
    public void googleSignInAndLogout() throws Exception {
        installGms();
        Dlg f = start(GOOGLE, "gid");
        // The extras are named by the stub's GoogleSignInAccount constants. The user info maps
        // token to the id token, openId to the id and openName to the display name, with code 0.
        Intent sent = reply(Activity.RESULT_OK, GoogleSignInAccount.EXTRA_ID, "g1",
                GoogleSignInAccount.EXTRA_ID_TOKEN, "gt", GoogleSignInAccount.EXTRA_DISPLAY_NAME, "Ann");
        assertEquals("gid", sent.getStringExtra(GoogleSignInClient.EXTRA_SERVER_CLIENT_ID));
        assertEquals("[ok 0 PDThirdUserInfo{token=gt, openId=g1, openName=Ann}]", got.toString());
        // One signOut log line shows that doLogout reached the sign-in client.
        f.plugin.doLogout(activity);
        assertEquals(1, logs("GoogleSignInClient", "signOut").size());
    }

    @Test
    public void googleFailsWithoutServicesOrAccount() throws Exception {
        Dlg f = start(GOOGLE, "gid");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        installGms();
        // A second doLogin on the same Dlg, after services are installed. The cancelled sign-in is
        // reported as failed 1, not as a cancel, and one signOut is logged although doLogout is
        // never called.
        f.plugin.doLogin(f, new Bundle(), cb);
        reply(Activity.RESULT_CANCELED);
        assertEquals("[failed 3, failed 1]", got.toString());
        assertEquals(1, logs("GoogleSignInClient", "signOut").size());
    }

    @Test
    public void lineLogin() throws Exception {
        Dlg f = start(LINE, "1000");
        // The access token "a b+/" comes back form-URL-encoded: the space becomes +, + becomes %2B
        // and / becomes %2F.
        Intent sent = reply(Activity.RESULT_OK, EXTRA_RESPONSE_CODE, "SUCCESS", EXTRA_ACCESS_TOKEN, "a b+/",
                EXTRA_USER_ID, "u1", EXTRA_DISPLAY_NAME, "Lin");
        assertEquals("1000", sent.getStringExtra(LineLoginApi.EXTRA_CHANNEL_ID));
        f.plugin.doLogin(f, new Bundle(), cb);
        // No display name is given here, so openName falls back to the user id u2.
        reply(Activity.RESULT_OK, EXTRA_RESPONSE_CODE, "SUCCESS", EXTRA_ACCESS_TOKEN, "t", EXTRA_USER_ID, "u2");
        assertEquals("[ok 0 PDThirdUserInfo{token=a+b%2B%2F, openId=u1, openName=Lin}, "
                + "ok 0 PDThirdUserInfo{token=t, openId=u2, openName=u2}]", got.toString());
    }

    @Test
    public void lineCancelErrorAndUnattached() throws Exception {
        Dlg f = start(LINE, "1000");
        // CANCEL gives cancel 2. SERVER_ERROR, even with RESULT_OK, gives failed 1. doLogin on a
        // new, unattached Dlg gives failed 1 at once and starts nothing, so no reply follows.
        reply(Activity.RESULT_CANCELED, EXTRA_RESPONSE_CODE, "CANCEL");
        f.plugin.doLogin(f, new Bundle(), cb);
        reply(Activity.RESULT_OK, EXTRA_RESPONSE_CODE, "SERVER_ERROR");
        f.plugin.doLogin(new Dlg(), new Bundle(), cb);
        assertEquals("[cancel 2, failed 1, failed 1]", got.toString());
        CountDownLatch done = new CountDownLatch(1);
        // AsyncTask.execute(Runnable) uses the serial executor, so the latch opens only after the
        // tasks queued there before it have run. The single logout line is checked only after
        // that.
        AsyncTask.execute(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(1, logs("LineApiClient", "logout").size());
    }
}
