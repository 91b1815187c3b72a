/*
 * Checks how ChannelAccessImpl.doShare turns a share JSON into platform actions under Robolectric.
 * Platforms 7, 8 and 9 open a chooser around an ACTION_SEND Intent. Platform 4 starts the Facebook
 * share activity for result with request code 1298. Each outcome appears as a callBackShare log
 * line. Every test gets a freshly initialised channel and an empty log, and reads started Intents
 * in launch order, because Robolectric's getNext calls remove each Intent from the queue.
 */
package com.obvanix.sdk.platform.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvanix.sdk.HostTestBase;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends HostTestBase {

    private ChannelAccessImpl channel;
    private File image;

    @Before
    public void setUpChannel() throws Exception {
        // The channel is loaded by name, so it needs a public no-argument constructor; init with
        // the base class's activity and config runs before any doShare here.
        channel = (ChannelAccessImpl) Class.forName("com.obvanix.sdk.platform.impl.ChannelAccessImpl").newInstance();
        channel.init(activity, config);
        // Only a path: setup never writes the file, so it does not exist until a test writes it.
        image = new File(activity.getFilesDir(), "shot.png");
        // Drops the lines logged during init, so shares() counts only this test's callbacks.
        ShadowLog.clear();
    }

    /**
     * The path is pasted in unescaped, so it must hold no quote or backslash. json(7, 1) gives
     * {"sharePlatform":7,"shareType":1,...} with Text hi, Title T and the x.io Url.
     */
    private String json(int platform, int type, String path) {
        return "{\"sharePlatform\":" + platform + ",\"shareType\":" + type
                + ",\"Text\":\"hi\",\"Title\":\"T\",\"Url\":\"https://x.io\",\"ImagePath\":\"" + path + "\"}";
    }

    private String json(int platform, int type) {
        return json(platform, type, image.getPath());
    }

    /**
     * Always builds shareType 1 with the default image path, then removes just the named key.
     */
    private String without(String key, int platform) throws Exception {
        JSONObject o = new JSONObject(json(platform, 1));
        o.remove(key);
        return o.toString();
    }

    private static List<String> shares() {
        return logs("PlatformCallbackHandle", "callBackShare");
    }

    /**
     * Fails the test, by assertion or NullPointerException, unless the next started activity is a
     * chooser wrapping ACTION_SEND.
     */
    private Intent chooser() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    private ShadowActivity.IntentForResult facebookStarted() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1298, started.requestCode);
        return started;
    }

    @Test
    public void twitterInstagramKakaoShareThroughChooser() {
        // The shares are: 7 as text; 8 as an image from the files dir; 9 as text; 9 as an image
        // with a content path. The platform 8 image becomes a sharefileprovider content Uri,
        // though the file was never written. The content path is passed through unchanged. SUCCESS
        // is logged for each as soon as its chooser starts.
        channel.doShare(activity, json(7, 1));
        assertEquals("hi", chooser().getStringExtra(Intent.EXTRA_TEXT));
        channel.doShare(activity, json(8, 2));
        assertEquals(Uri.parse("content://com.obvanix.sdk.sharefileprovider/files/shot.png"),
                chooser().getParcelableExtra(Intent.EXTRA_STREAM));
        channel.doShare(activity, json(9, 1));
        assertEquals("hi", chooser().getStringExtra(Intent.EXTRA_TEXT));
        channel.doShare(activity, json(9, 2, "content://x/y.png"));
        assertEquals(Uri.parse("content://x/y.png"), chooser().getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(Collections.nCopies(4, "callBackShare SUCCESS"), shares());
    }

    @Test
    public void facebookLinkResultsComeBackThroughOnActivityResult() {
        // Type 3 puts the Url in the Intent's data; no callback line appears until
        // onActivityResult.
        channel.doShare(activity, json(4, 3));
        assertEquals(Uri.parse("https://x.io"), facebookStarted().intent.getData());
        // RESULT_OK gives SUCCESS and RESULT_CANCELED gives CANCEL, both without a toast. Any
        // other code, here 5, gives FAILED plus the Facebook-not-installed toast, which is looked
        // up by resource name.
        channel.onActivityResult(activity, 1298, Activity.RESULT_OK, null);
        channel.onActivityResult(activity, 1298, Activity.RESULT_CANCELED, null);
        assertNull(ShadowToast.getLatestToast());
        channel.onActivityResult(activity, 1298, 5, null);
        assertEquals(Arrays.asList("callBackShare SUCCESS", "callBackShare CANCEL", "callBackShare FAILED"), shares());
        int msg = activity.getResources().getIdentifier("pd_sdk_share_facebook_not_intall_msg", "string",
                activity.getPackageName());
        assertEquals(activity.getString(msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooserSharesNeedTheirKeysAndASupportedType() throws Exception {
        // A missing ImagePath, even on a text share, and the unsupported type 5 both start nothing
        // and log no callback. A missing Title, below, logs FAILED instead.
        channel.doShare(activity, without("ImagePath", 7));
        channel.doShare(activity, json(7, 5));
        channel.doShare(activity, json(9, 5));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(shares().isEmpty());
        channel.doShare(activity, without("Title", 7));
        channel.doShare(activity, without("Title", 9));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Collections.nCopies(2, "callBackShare FAILED"), shares());
    }

    @Test
    public void facebookSharesOnlyPlatform4LinksAndExistingImages() throws Exception {
        // Platform 1 with a link logs nothing. Platform 4 rejects text (type 1) and an image whose
        // file does not exist yet, logging FAILED for each.
        channel.doShare(activity, json(1, 3));
        assertTrue(shares().isEmpty());
        channel.doShare(activity, json(4, 1));
        channel.doShare(activity, json(4, 2));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Collections.nCopies(2, "callBackShare FAILED"), shares());
        // One byte is enough for the image to count as existing. The share then starts in NATIVE
        // mode and logs no callback line of its own, so the count stays 2.
        Files.write(image.toPath(), new byte[] {1});
        channel.doShare(activity, json(4, 2));
        assertEquals("NATIVE", facebookStarted().intent.getStringExtra("com.facebook.platform.extra.MODE"));
        assertEquals(2, shares().size());
    }
}
