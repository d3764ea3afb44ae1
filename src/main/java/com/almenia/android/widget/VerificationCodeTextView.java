/*
 * Verification code view whose digit cells are SelectStateTextView instances, supplied by
 * overriding the createTextView factory.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerificationCodeTextView extends VerificationCodeView {
    public VerificationCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TextView createTextView() {
        return new SelectStateTextView(getContext());
    }
}
