/* Stand-in for the LINE SDK's LineApiClient: only logout is used. */
package com.linecorp.linesdk.api;

public interface LineApiClient {

    void logout();
}
