package com.obvanix.sdk.platform.impl;

import android.text.style.ClickableSpan;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * A clickable span for the privacy and agreement links: a tap runs the listener it was given.
 */
public class PDClickable extends ClickableSpan {

    private final OnClickListener mListener;

    public PDClickable(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View widget) {
        mListener.onClick(widget);
    }
}
