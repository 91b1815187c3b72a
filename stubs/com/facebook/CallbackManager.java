/* Stand-in for the Facebook SDK's CallbackManager: routes activity results to the registered callbacks. */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    /**
     * Hands the result to the callback registered for requestCode. Returns false when none is.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
