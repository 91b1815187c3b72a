package com.obvanix.sdk;

import androidx.fragment.app.FragmentActivity;

import com.obvanix.sdk.channel.platform.core.PlatformConfig;
import com.obvanix.sdk.channel.platform.tools.ResourcesUtil;
import com.obvanix.sdk.mbi.manager.MBIServiceManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Sets up what the hosts give the project: an activity, the tools' Context and the channel settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    protected FragmentActivity activity;
    protected PlatformConfig config;

    @Before
    public void setUpHost() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResourcesUtil.init(activity);
        MBIServiceManager.setContext(activity);
        config = new PlatformConfig(activity);
        ShadowLog.clear();
    }

    /** The messages logged under a stand-in's tag, in order. */
    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The messages logged under tag that start with prefix. */
    protected static List<String> logs(String tag, String prefix) {
        List<String> messages = new ArrayList<String>();
        for (String msg : logs(tag)) {
            if (msg.startsWith(prefix)) {
                messages.add(msg);
            }
        }
        return messages;
    }
}
