/*
 * Stand-in for the LINE SDK's LineLoginResult: the login outcome, read by LineLoginApi from the
 * string extras of the result Intent named by the EXTRA_ constants.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiError;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineProfile;

public class LineLoginResult {

    /** The name of a LineApiResponseCode, e.g. "SUCCESS" or "CANCEL". */
    public static final String EXTRA_RESPONSE_CODE = "lineLoginResponseCode";
    public static final String EXTRA_ACCESS_TOKEN = "lineLoginAccessToken";
    public static final String EXTRA_USER_ID = "lineLoginUserId";
    public static final String EXTRA_DISPLAY_NAME = "lineLoginDisplayName";
    public static final String EXTRA_ERROR_MESSAGE = "lineLoginErrorMessage";

    private final LineApiResponseCode responseCode;
    private final LineCredential lineCredential;
    private final LineProfile lineProfile;
    private final LineApiError errorData;

    LineLoginResult(LineApiResponseCode responseCode, LineCredential lineCredential,
            LineProfile lineProfile, LineApiError errorData) {
        this.responseCode = responseCode;
        this.lineCredential = lineCredential;
        this.lineProfile = lineProfile;
        this.errorData = errorData;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /** Null when the result had no access token. */
    public LineCredential getLineCredential() {
        return lineCredential;
    }

    /** Null when the result had no user id. */
    public LineProfile getLineProfile() {
        return lineProfile;
    }

    public LineApiError getErrorData() {
        return errorData;
    }
}
