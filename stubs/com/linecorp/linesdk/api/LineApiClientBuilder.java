/* Stand-in for the LINE SDK's LineApiClientBuilder: builds a client whose logout logs. */
package com.linecorp.linesdk.api;

import android.content.Context;
import android.util.Log;

public class LineApiClientBuilder {

    public LineApiClientBuilder(Context context, String channelId) {
    }

    public LineApiClient build() {
        return new Client();
    }

    private static final class Client implements LineApiClient {

        private static final String TAG = "LineApiClient";

        @Override
        public void logout() {
            Log.i(TAG, "logout");
        }
    }
}
