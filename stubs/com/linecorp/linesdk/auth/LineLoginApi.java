/*
 * Stand-in for the LINE SDK's LineLoginApi: gives the login Intent (the host answers it with a
 * result Intent) and reads the login result from that Intent.
 */
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;
import com.linecorp.linesdk.Scope;

import java.util.ArrayList;

public final class LineLoginApi {

    public static final String ACTION_LOGIN = "com.linecorp.linesdk.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "lineChannelId";
    /** The scope codes, as a String ArrayList. */
    public static final String EXTRA_SCOPES = "lineScopes";

    private LineLoginApi() {
    }

    /**
     * Aims an implicit action at the app's own package for the host to answer, while the LINE
     * SDK's Intent opens its own login activity.
     */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_CHANNEL_ID, channelId);
        ArrayList<String> scopes = new ArrayList<>();
        for (Scope scope : params.getScopes()) {
            scopes.add(scope.getCode());
        }
        intent.putStringArrayListExtra(EXTRA_SCOPES, scopes);
        return intent;
    }

    /**
     * A null Intent, or a missing or unknown response code, gives INTERNAL_ERROR with error data.
     */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        if (data == null) {
            return internalError("no result intent");
        }
        // Reads the result from separate string extras, while the LINE SDK carries the whole
        // result as one parcelable extra.
        String codeName = data.getStringExtra(LineLoginResult.EXTRA_RESPONSE_CODE);
        if (TextUtils.isEmpty(codeName)) {
            return internalError("no response code in the result intent");
        }
        LineApiResponseCode code;
        try {
            code = LineApiResponseCode.valueOf(codeName);
        } catch (IllegalArgumentException e) {
            return internalError("unknown response code " + codeName);
        }
        String token = data.getStringExtra(LineLoginResult.EXTRA_ACCESS_TOKEN);
        String userId = data.getStringExtra(LineLoginResult.EXTRA_USER_ID);
        LineCredential credential = TextUtils.isEmpty(token) ? null : new LineCredential(new LineAccessToken(token));
        LineProfile profile = TextUtils.isEmpty(userId) ? null
                : new LineProfile(userId, data.getStringExtra(LineLoginResult.EXTRA_DISPLAY_NAME));
        LineApiError error = new LineApiError(code, data.getStringExtra(LineLoginResult.EXTRA_ERROR_MESSAGE));
        return new LineLoginResult(code, credential, profile, error);
    }

    private static LineLoginResult internalError(String message) {
        LineApiResponseCode code = LineApiResponseCode.INTERNAL_ERROR;
        return new LineLoginResult(code, null, null, new LineApiError(code, message));
    }
}
