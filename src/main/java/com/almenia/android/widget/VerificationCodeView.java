package com.almenia.android.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of digit cells fed by a hidden input field: typing fills the cells left to right, the cell
 * to be filled next is marked (setCursorVisible), and a full row reports onComplete.
 */
public class VerificationCodeView extends FrameLayout {
    private static final int CODE_LENGTH = 4;

    /** Receives the view and its whole content after each change and when all cells are full. */
    public interface OnCodeFinishListener extends com.almenia.android.widget.OnCodeFinishListener {
    }

    private final EditText input;
    private final TextView[] cells = new TextView[CODE_LENGTH];
    private OnCodeFinishListener listener;

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView cell = createTextView();
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) lp.leftMargin = gap;
            row.addView(cell, lp);
            cells[i] = cell;
        }
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        input.setBackground(null);
        input.setTextColor(Color.TRANSPARENT);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showContent();
            }
        });
        showContent();
    }

    /** Makes one cell; subclasses give their own kind of cell. */
    public TextView createTextView() {
        return new TextView(getContext());
    }

    private void showContent() {
        String content = getContent();
        for (int i = 0; i < CODE_LENGTH; i++) {
            cells[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            cells[i].setCursorVisible(i == Math.min(content.length(), CODE_LENGTH - 1));
        }
        if (listener != null) {
            listener.onTextChange(this, content);
            if (content.length() == CODE_LENGTH) {
                listener.onComplete(this, content);
            }
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.listener = listener;
    }

    public String getContent() {
        return input.getText().toString();
    }

    /**
     * Appends one digit. Returns 0 when it is refused (not a single digit, or the row is full),
     * 1 when it was added.
     */
    public int addContent(String digit) {
        if (digit == null || digit.length() != 1 || !Character.isDigit(digit.charAt(0))
                || getContent().length() >= CODE_LENGTH) {
            return 0;
        }
        input.append(digit);
        return 1;
    }

    /** Removes the last digit. */
    public void removeContent() {
        String content = getContent();
        if (!content.isEmpty()) {
            input.setText(content.substring(0, content.length() - 1));
        }
    }

    public void setEmpty() {
        input.setText("");
    }

    /** The index of the cell last filled (0 while the row is empty). */
    public int getCurrentSelectItem() {
        return Math.max(0, getContent().length() - 1);
    }

    public void toShowKeyboard() {
        input.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
    }

    public void toHideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        input.setOnClickListener(l);
    }
}
