package com.almenia.android.widget;

import android.view.View;

/**
 * Callback taking a source view and its text, for completed or changed input.
 */
public interface OnCodeFinishListener {
        void onComplete(View view, String content);
        void onTextChange(View view, String content);
    }
