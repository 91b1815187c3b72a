/* Stand-in for the platform host's PropertiesUtil: values from assets/pd_common.properties. */
package com.obvanix.sdk.channel.platform.tools;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertiesUtil {

    private static final String FILE = "pd_common.properties";

    /** The value for key, or null when it is absent or the file cannot be read. */
    public static String getCommPro(Context context, String key) {
        try (InputStream in = context.getAssets().open(FILE)) {
            Properties p = new Properties();
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            return p.getProperty(key);
        } catch (Exception e) {
            PlatformLog.e("cannot read " + key + " from " + FILE + ": " + e);
            return null;
        }
    }
}
