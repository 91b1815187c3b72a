package com.obvanix.sdk.platform.impl;

import androidx.core.content.FileProvider;

/**
 * The SDK's own FileProvider, declared in the manifest with the authority
 * "&lt;package&gt;.sharefileprovider", so that shared images go out as content URIs.
 */
public class ShareFileProvider extends FileProvider {
}
