/* Stand-in for the PD SDK host's PDResloadUtil: string ids by name. */
package com.obvanix.utils.SystemUtils;

import android.content.Context;

public class PDResloadUtil {

    public static int getString(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
