/* Stand-in for the platform host's SignUtils: turns a JSON object string into a Map. */
package com.obvanix.sdk.channel.platform.tools;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class SignUtils {

    /** The object's keys and values (as JSONObject.get gives them); empty for null or bad input. */
    public static Map<String, Object> getMap(String json) {
        Map<String, Object> map = new LinkedHashMap<String, Object>();
        if (json == null) {
            return map;
        }
        try {
            JSONObject obj = new JSONObject(json);
            Iterator<String> keys = obj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, obj.get(key));
            }
        } catch (Exception e) {
            PlatformLog.e("getMap: not a JSON object: " + json);
            map.clear();
        }
        return map;
    }
}
