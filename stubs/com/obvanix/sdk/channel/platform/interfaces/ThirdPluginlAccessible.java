/* Stand-in for the platform host's ThirdPluginlAccessible: what the host calls on a third-party plugin (the same calls as on a channel). */
package com.obvanix.sdk.channel.platform.interfaces;

public interface ThirdPluginlAccessible extends ChannelAccessible {
}
