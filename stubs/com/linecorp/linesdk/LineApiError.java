/* Stand-in for the LINE SDK's LineApiError: the code and message of a failed login. */
package com.linecorp.linesdk;

public class LineApiError {

    private final LineApiResponseCode responseCode;
    private final String message;

    public LineApiError(LineApiResponseCode responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    @Override
    public String toString() {
        return "LineApiError{responseCode=" + responseCode + ", message=" + message + "}";
    }
}
