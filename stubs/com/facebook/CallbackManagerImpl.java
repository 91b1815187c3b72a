/*
 * Stand-in for the Facebook SDK's callback manager implementation: keeps one callback per request
 * code (registered by ShareDialog) and hands it the activity result.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {

    private final Map<Integer, FacebookCallback<Object>> callbacks = new HashMap<>();

    public void registerCallback(int requestCode, FacebookCallback<Object> callback) {
        callbacks.put(requestCode, callback);
    }

    /**
     * RESULT_OK gives onSuccess with the result Intent, RESULT_CANCELED gives onCancel, any other
     * result code gives onError.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        FacebookCallback<Object> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            callback.onSuccess(data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else {
            callback.onError(new FacebookException("share failed with result code " + resultCode));
        }
        return true;
    }
}
