/* Stand-in for the platform host's PDCsmCallback: the customer service offline-message listener. */
package com.obvanix.sdk.channel.platform.core.callback;

public interface PDCsmCallback {

    boolean onRevOfflineMessages();
}
