/* Stand-in for the platform host's PlatformConfig: the channel settings from assets/channel_config.properties. */
package com.obvanix.sdk.channel.platform.core;

import android.content.Context;

import com.obvanix.sdk.channel.platform.tools.PlatformLog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PlatformConfig {

    private static final String FILE = "channel_config.properties";
    private static Properties params;

    public PlatformConfig(Context context) {
        Properties loaded = new Properties();
        try (InputStream in = context.getAssets().open(FILE)) {
            loaded.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (Exception e) {
            PlatformLog.e("cannot read " + FILE + ": " + e);
        }
        params = loaded;
    }

    public static String getChannelParam(String key) {
        Properties p = params;
        if (p == null || key == null) {
            return null;
        }
        return p.getProperty(key);
    }

    /** For the host and tests: sets a param, or removes it when value is null. */
    public static void setChannelParam(String key, String value) {
        if (params == null) {
            params = new Properties();
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.setProperty(key, value);
        }
    }

    public String getIp() {
        return getChannelParam("ip");
    }

    public String getDeviceId() {
        return getChannelParam("device_id");
    }

    public int getDebugMode() {
        return toInt(getChannelParam("debug_mode"));
    }

    public String getChannelId() {
        return getChannelParam("channel_id");
    }

    public String getSdkVersionName() {
        return getChannelParam("sdk_version_name");
    }

    public int getSdkVersionCode() {
        return toInt(getChannelParam("sdk_version_code"));
    }

    public String getFullScreen_flag() {
        return getChannelParam("fullscreen_flag");
    }

    public boolean isLandscape() {
        return "1".equals(getChannelParam("landscape"));
    }

    private static int toInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
