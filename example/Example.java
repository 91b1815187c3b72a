/*
 * Runs the channel SDK, its Google login plugin, the Bugly crash reporter and the lebian plugin
 * inside a Robolectric FragmentActivity, printing a label before each step, with inputs read from
 * example/example.properties. The activity, ResourcesUtil, MBIServiceManager and PlatformConfig
 * are set up first and shared by every later step. The channel must be initialised before login,
 * and login must have put the select view up before the guest button is clicked and a sign-in
 * result is fed back through onCommonResult. The Google plugin gets its answer through
 * LoginDialog, so the dialog's plugin field is set and the dialog shown before doLogin.
 */
import static com.google.android.gms.auth.api.signin.GoogleSignInAccount.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.obvanix.sdk.channel.platform.bean.*;
import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.interfaces.ChannelAccessible;
import com.obvanix.sdk.channel.platform.tools.ResourcesUtil;
import com.obvanix.sdk.mbi.manager.MBIServiceManager;
import com.obvanix.sdk.third.crash.impl.PDCrashWithBugly;
import com.obvanix.utils.*;
import com.obvanix.utils.CallBack.OnPDHandleCallback;
import com.obvanix.utils.config.*;
import com.tencent.bugly.crashreport.CrashReport;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Properties;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Plays the platform and PD SDK hosts; prints what comes back. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Filled once at the start of run; v reads from it, so an absent key gives null.
     */
    static Properties p = new Properties();

    /** The PD SDK's login dialog: hands results to the plugin. */
    public static class LoginDialog extends DialogFragment {
        /**
         * Must be set before any result arrives, since onActivityResult calls it without a check.
         */
        static LoginPluginInterface plugin;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            plugin.onFragmentResult(this, requestCode, resultCode, data);
        }
    }

    static String v(String key) {
        return p.getProperty(key);
    }

    static void say(String label) {
        System.out.println("== " + label);
    }

    /**
     * Builds a class by name through its no-argument constructor; a class missing from the
     * classpath throws ClassNotFoundException.
     */
    static Object create(String name) throws Exception {
        return Class.forName(name).getDeclaredConstructor().newInstance();
    }

    @Test
    public void run() throws Exception {
        // The path is relative, so it resolves against the working directory of the run.
        try (Reader r = Files.newBufferedReader(Paths.get("example/example.properties"))) {
            p.load(r);
        }
        say("1. activity, Context, config");
        // setup() drives the activity through create, start and resume, so it has a window for the
        // views added later.
        var activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResourcesUtil.init(activity);
        MBIServiceManager.setContext(activity);
        PlatformConfig config = new PlatformConfig(activity);

        say("2. channel init");
        ChannelAccessible channel = (ChannelAccessible) create("com.obvanix.sdk.platform.impl.ChannelAccessImpl");
        channel.init(activity, config);
        say("2. login");
        channel.login(activity, false);
        say("2. guest button");
        // The button id is resolved by name at run time, and the view is looked up only after
        // login above has shown the select view.
        int guest = activity.getResources().getIdentifier("pd_guest_btn", "id", activity.getPackageName());
        activity.findViewById(guest).performClick();
        // state_code 102 carries the token and user id that the channel stores as a successful
        // sign-in.
        JSONObject signIn = new JSONObject().put("state_code", 102).put("token", v("token")).put("userid", v("userid"));
        say("2. sign-in result " + signIn);
        ((OnPDHandleCallback) channel).onCommonResult(signIn.toString());

        say("3. gameStarted");
        ChannelGameInfo game = new ChannelGameInfo();
        game.setGameUid(v("uid"));
        game.setRoleId(v("role_id"));
        game.setRoleName(v("role_name"));
        game.setServerId(v("server_id"));
        channel.gameStarted(activity, game);
        say("3. pay");
        GoodsItem goods = new GoodsItem();
        goods.setGoodsId(v("goods_id"));
        goods.setGoodsName(v("goods_name"));
        goods.setGoodsNumber(1);
        // Defaults to "0" so a missing price parses to 0.0 instead of handing null to parseDouble.
        goods.setGoodsPrice(Double.parseDouble(p.getProperty("goods_price", "0")));
        channel.pay(activity, v("order_id"), goods);
        say("3. Kakao text share");
        JSONObject share = new JSONObject().put("sharePlatform", 9).put("shareType", 1).put("Text", v("share_text"))
                .put("Title", "").put("Url", "").put("ImagePath", "");
        // doShare is found on the runtime class by reflection; getMethod throws
        // NoSuchMethodException if no public method has this signature.
        channel.getClass().getMethod("doShare", Activity.class, String.class).invoke(channel, activity, share.toString());
        say("3. ad event");
        channel.onPrintAdGameEvent(activity, v("ad_event"), v("ad_value"));

        say("4. Google login plugin");
        LoginPluginInterface google = (LoginPluginInterface) create("com.obvanix.sdk.plugin.google.Impl.LoginAccessImpl");
        PDLoginPluginConfig pc = new PDLoginPluginConfig();
        pc.setPDLoginPluginAppKey(PlatformConfig.getChannelParam("google.login.appkey"));
        Bundle data = new Bundle();
        data.putSerializable("pdloginpluginconfig", pc);
        google.init(activity, true, data);
        LoginDialog.plugin = google;
        LoginDialog dialog = new LoginDialog();
        // showNow commits the fragment at once, so the dialog is attached before
        // initThirdOnFragment and doLogin use it.
        dialog.showNow(activity.getSupportFragmentManager(), "pd_login");
        google.initThirdOnFragment(dialog);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Registers a package named com.google.android.gms with Robolectric's package manager,
        // which has none by that name at the start.
        shadowOf(activity.getPackageManager()).installPackage(gms);
        google.doLogin(dialog, new Bundle(), new ThirdLoginCallback() {
            public void onSuccess(int code, PDThirdUserInfo u) { say("4. Google onSuccess " + code + " " + u); }
            public void onFailed(int code, PDThirdUserInfo u) { say("4. Google onFailed " + code + " " + u); }
            public void onCancel(int code, PDThirdUserInfo u) { say("4. Google onCancel " + code + " " + u); }
        });
        // Takes the intent doLogin started for result; receiveResult needs this same intent to
        // route the answer back.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        say("4. Google app answers");
        Intent account = new Intent().putExtra(EXTRA_ID, v("google_id")).putExtra(EXTRA_ID_TOKEN, v("google_token"))
                .putExtra(EXTRA_DISPLAY_NAME, v("google_name")).putExtra(EXTRA_EMAIL, v("google_email"));
        // Delivers RESULT_OK with the account extras for the recorded request; LoginDialog hands
        // any result it receives to the plugin.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, account);

        say("5. Bugly");
        // Bugly setup may replace the default uncaught-exception handler; the saved one is put
        // back in finally, even if a Bugly call throws.
        var handler = Thread.getDefaultUncaughtExceptionHandler();
        try {
            PDCrashWithBugly bugly = PDCrashWithBugly.newInstance();
            bugly.onInit(activity, true);
            bugly.onReportUserInfo(activity, game, config);
            say("5. Bugly user id " + CrashReport.getUserId());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        say("5. lebian init, login");
        ChannelAccessible lebian = (ChannelAccessible) create("com.obvanix.sdk.third.plugin.ThirdPluginImpl.lebian");
        lebian.init(activity, config);
        lebian.login(activity, false);
    }
}
