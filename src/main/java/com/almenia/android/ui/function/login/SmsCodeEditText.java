/*
 * A six-digit code entry box that keeps the real typing in an invisible EditText laid over a row
 * of six TextView cells. Each text change copies the characters into the cells and moves the
 * highlighted border to the cell for the next digit. Outer watchers added through
 * addTextChangedListener get every callback after the cells have been updated. Touches on the
 * input only focus it and raise the keyboard, and the caret is pinned to the end, so digits are
 * always appended and removed from the end.
 */
package com.almenia.android.ui.function.login;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SmsCodeEditText extends FrameLayout {

    /**
     * Number of cells and also the maximum input length; the length filter and the cell loop both
     * use it, so changing it resizes both.
     */
    private static final int CODE_LENGTH = 6;

    private final int activeBorderColor = Color.parseColor("#5b7bfd");
    private final int normalBorderColor = Color.parseColor("#e9eaf4");
    private final int fillColor = Color.parseColor("#e9eaf4");
    private final int textColor = Color.parseColor("#252525");

    /**
     * Filled once in init, left to right; updateCells maps character i of the text to
     * cellViews[i].
     */
    private final TextView[] cellViews = new TextView[CODE_LENGTH];
    /**
     * Outer watchers; the hidden input's own watcher forwards each callback to them in
     * registration order.
     */
    private final List<TextWatcher> textWatchers = new ArrayList<>();
    private EditText inputView;

    public SmsCodeEditText(Context context) {
        this(context, null);
    }

    public SmsCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmsCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * A new drawable is built on each call, so no two cells share one; the active flag changes
     * only the stroke color, while the fill and 10dp corners stay the same.
     */
    private GradientDrawable createCellBackground(boolean active) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(dp(10));
        drawable.setStroke(dp(2), active ? activeBorderColor : normalBorderColor);
        return drawable;
    }

    /**
     * Converts dp to pixels and truncates: at density 2.75, dp(10) gives 27.5, which becomes 27.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void init() {
        setMinimumHeight(dp(38));
        setClickable(true);
        setFocusable(true);

        LinearLayout cellLayout = new LinearLayout(getContext());
        cellLayout.setOrientation(LinearLayout.HORIZONTAL);
        cellLayout.setGravity(Gravity.CENTER);
        addView(cellLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        for (int index = 0; index < CODE_LENGTH; index++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(textColor);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            cell.setBackground(createCellBackground(false));
            cell.setClickable(false);
            cell.setFocusable(false);

            // Width 0 with weight 1 splits the row equally once the five 12dp gaps between the six
            // cells are taken out.
            LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (index > 0) {
                cellParams.leftMargin = dp(12);
            }
            cellLayout.addView(cell, cellParams);
            cellViews[index] = cell;
        }

        // Invisible input laid over the cells; it receives the typed digits
        inputView = new EditText(getContext());
        inputView.setBackgroundColor(Color.TRANSPARENT);
        inputView.setCursorVisible(false);
        inputView.setGravity(Gravity.CENTER);
        inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps the text at six characters for typing and pasting alike, so the text never has more
        // characters than there are cells.
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        inputView.setPadding(0, 0, 0, 0);
        // Transparent 1sp text keeps the real digits out of sight; only the cells show them.
        inputView.setTextColor(Color.TRANSPARENT);
        inputView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 1);
        inputView.setLongClickable(false);
        inputView.setTextIsSelectable(false);
        inputView.setSelectAllOnFocus(false);
        // Added after the cell row, so it sits on top and receives touches over the whole view.
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        inputView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    focusInput();
                }
                // Consuming every event stops the input from placing the caret or starting a
                // selection; only lifting the finger acts, and it opens the keyboard.
                return true;
            }
        });
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    keepSelectionAtEnd();
                }
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                for (TextWatcher textWatcher : textWatchers) {
                    textWatcher.beforeTextChanged(charSequence, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Cells are redrawn before outer watchers hear of the change, so a watcher reading
                // the cells sees the new text.
                updateCells(charSequence == null ? "" : charSequence.toString());
                for (TextWatcher textWatcher : textWatchers) {
                    textWatcher.onTextChanged(charSequence, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pinning the selection after each edit means the next digit is always appended
                // and a deletion always removes the last one.
                keepSelectionAtEnd();
                for (TextWatcher textWatcher : textWatchers) {
                    textWatcher.afterTextChanged(editable);
                }
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                focusInput();
            }
        });
        // Draws the empty state: all cells blank and the first one highlighted.
        updateCells("");
    }

    private void keepSelectionAtEnd() {
        if (inputView == null || inputView.getText() == null) {
            return;
        }
        int length = inputView.getText().length();
        // Only moves the selection when it is off the end, which avoids redundant setSelection
        // calls on every focus and edit.
        if (inputView.getSelectionStart() != length || inputView.getSelectionEnd() != length) {
            inputView.setSelection(length);
        }
    }

    /**
     * Writes one character per cell and blanks the rest. For "123", cells 0 to 2 show 1, 2 and 3,
     * cells 3 to 5 are empty, and cell 3 gets the active border. With all six digits the length is
     * 6, which matches no index, so no cell is highlighted.
     */
    private void updateCells(String text) {
        int length = text == null ? 0 : text.length();
        for (int index = 0; index < CODE_LENGTH; index++) {
            TextView cell = cellViews[index];
            if (cell == null) {
                continue;
            }
            if (text != null && index < text.length()) {
                cell.setText(String.valueOf(text.charAt(index)));
            } else {
                cell.setText("");
            }
            // The cell for the next digit to be typed is highlighted
            cell.setBackground(createCellBackground(index == length));
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        // Null and already registered watchers are ignored, so one watcher is never called twice
        // for the same change; no method here removes a watcher.
        if (watcher == null || textWatchers.contains(watcher)) {
            return;
        }
        textWatchers.add(watcher);
    }

    /**
     * Focuses the hidden input, pins the caret to the end and asks for the keyboard; it returns
     * early if the input does not exist yet and skips the keyboard request if the input method
     * service is unavailable.
     */
    public void focusInput() {
        if (inputView == null) {
            return;
        }
        inputView.requestFocus();
        keepSelectionAtEnd();
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Returns the hidden input's text, or null only if init has not created the input.
     */
    public Editable getText() {
        return inputView == null ? null : inputView.getText();
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return inputView != null && inputView.requestFocus(direction, previouslyFocusedRect);
    }
}
