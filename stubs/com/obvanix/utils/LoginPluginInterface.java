/* Stand-in for the PD SDK host's LoginPluginInterface: what the PD SDK calls on a login plugin. */
package com.obvanix.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public interface LoginPluginInterface {

    void init(Context context, boolean isbSupportGuest, Bundle data);

    void initThirdOnFragment(DialogFragment dialog);

    void doLogin(DialogFragment dialog, Bundle params, ThirdLoginCallback callback);

    void doLogout(Activity activity);

    void onFragmentResult(DialogFragment dialog, int requestCode, int resultCode, Intent data);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
