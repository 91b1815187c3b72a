/* Stand-in for the platform host's MBILogManager: game event logs; each call is logged. */
package com.obvanix.sdk.mbi.manager;

import android.content.Context;
import android.util.Log;

public class MBILogManager {

    public static void printGameEventLog(Context context, String eventId, String data) {
        Log.i("MBILogManager", "printGameEventLog " + String.valueOf(context) + ", " + String.valueOf(eventId)
                + ", " + String.valueOf(data));
    }
}
