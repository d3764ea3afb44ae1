/*
 * Masks password text by wrapping the source in a CharSequence that keeps the original length but
 * reports every character as the same mark.
 */
package com.almenia.android.widget;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 将密码显示为星号
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new PasswordCharSequence(source);
    }

    /**
     * Reads the source only for its length, so the masked text follows edits to the source while
     * every glyph stays hidden.
     */
    public class PasswordCharSequence implements CharSequence {
        private CharSequence mSource;

        public PasswordCharSequence(CharSequence source) {
            mSource = source; // Store char sequence
        }

        @Override
        public char charAt(int index) {
            // 每个字符都显示为星号
            return '✱';
        }

        @Override
        public int length() {
            return mSource.length(); //return default
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new PasswordCharSequence(mSource.subSequence(start, end)); // Masked sub-range
        }
    }

}
