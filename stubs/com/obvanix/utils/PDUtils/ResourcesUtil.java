/* Stand-in for the PD SDK host's PDUtils.ResourcesUtil: dimen ids by name, with the Context PDManager.init kept. */
package com.obvanix.utils.PDUtils;

import android.content.Context;

import com.obvanix.pd.PDManager;
import com.obvanix.utils.LogUtils.PDLog;

public class ResourcesUtil {

    public static int getDimen(String name) {
        Context context = PDManager.getContext();
        if (context == null) {
            PDLog.e("PDManager not initialised, no dimen " + name);
            return 0;
        }
        return context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }
}
