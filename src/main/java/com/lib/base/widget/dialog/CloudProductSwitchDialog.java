/*
 * Asks the user to confirm a cloud product switch, with a do-not-ask-again checkbox. initData
 * formats the message resource with two highlight strings, then bolds and enlarges each one where
 * it appears in the result. Confirm passes the checkbox state to the listener before closing, and
 * cancel just closes. show does nothing when the host activity is already finishing.
 */
package com.lib.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lib.base.R;

public class CloudProductSwitchDialog extends BaseDialog implements View.OnClickListener {

    public interface OnConfirmListener {
        void onConfirm(boolean doNotAskAgain);
    }

    public final String title;
    public TextView titleView;
    public TextView messageView;
    public CheckBox doNotAskAgainBox;
    public View cancelView;
    public View confirmView;
    public OnConfirmListener confirmListener;

    public CloudProductSwitchDialog(@NonNull Context context) {
        // Without an explicit title, the default comes from the cloud_product_switch_confirm_title
        // string.
        this(context, context.getString(R.string.cloud_product_switch_confirm_title));
    }

    public CloudProductSwitchDialog(@NonNull Context context, @NonNull String title) {
        super(context, R.style.dialog_style1);
        this.title = title;
    }

    /**
     * Only the first occurrence of target is styled, and a target missing from message leaves the
     * text unchanged. With message "ab XY cd" and target "XY", start is 3 and end is 5, so those
     * two characters become bold at 17dp; the true flag makes the size density-independent.
     */
    public final void highlight(Spannable spannable, String message, String target) {
        int start = message.indexOf(target);
        if (start < 0) {
            return;
        }
        int end = start + target.length();
        // Exclusive-exclusive spans do not grow when text is inserted at their edges.
        spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(17, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cloud_product_switch_confirm;
    }

    @Override
    public void initData() {
        titleView.setText(title);
        String fs40 = getContext().getString(R.string.cloud_product_switch_confirm_highlight_1);
        String fs50 = getContext().getString(R.string.cloud_product_switch_confirm_highlight_2);
        // Both highlight strings are substituted into the message format, so they are found
        // afterwards by searching the final text.
        String message = getContext().getString(R.string.cloud_product_switch_confirm_message, fs40, fs50);
        SpannableString formatted = new SpannableString(message);
        highlight(formatted, message, fs40);
        highlight(formatted, message, fs50);
        messageView.setText(formatted);
    }

    @Override
    public void initListener() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        titleView = (TextView) findViewById(R.id.cloud_product_switch_title);
        messageView = (TextView) findViewById(R.id.cloud_product_switch_message);
        doNotAskAgainBox = (CheckBox) findViewById(R.id.cloud_product_switch_do_not_ask_again);
        cancelView = findViewById(R.id.cloud_product_switch_cancel);
        confirmView = findViewById(R.id.cloud_product_switch_confirm);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cloud_product_switch_cancel) {
            dismiss();
        } else if (id == R.id.cloud_product_switch_confirm) {
            if (confirmListener != null) {
                // The listener is optional; confirm still closes without one.
                confirmListener.onConfirm(doNotAskAgainBox.isChecked());
            }
            dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void show() {
        // Only a context that is itself an Activity is checked; any other context goes straight on
        // to show.
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            return;
        }
        super.show();
    }
}
