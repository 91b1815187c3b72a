/* Stand-in for the platform host's Result: the kind of result reported to the game. */
package com.obvanix.sdk.channel.platform.core.result;

public enum Result {
    SUCCESS,
    FAILED,
    CANCEL
}
