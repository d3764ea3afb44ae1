/*
 * Edits a name in a dialog and hands the confirmed text to a listener. The input carries a length
 * filter that counts characters below U+0080 as one unit and others as two, capping the total at
 * MAX_LENGTH. The context must be an Activity: onCreate binds ImmersionBar to it and slides the
 * main card up while the keyboard shows, and dismiss removes that binding and hides the keyboard.
 * Taps on the backdrop or on cancel close the dialog, while confirm reports the text first and
 * then closes.
 */
package com.lib.base.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evtedex.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lib.base.R;

public class ChangeNameDialog extends BaseDialog implements View.OnClickListener {
    public final Context context;
    public final String initialName;
    public FrameLayout rootLayout;
    public FrameLayout mainLayout;
    public TextView titleView;
    public EditText nameInput;
    public TextView cancelView;
    public TextView okView;
    public OnNameConfirmListener nameListener;
    public final String title;
    /**
     * The limit is in weighted units, so 20 ASCII characters or 10 two-unit characters fit.
     */
    public static final int MAX_LENGTH = 20;
    /**
     * Characters of dest inside the replaced range [dstart, dend) are left out of the count, then
     * source is accepted up to the first character that would push the total past MAX_LENGTH. With
     * 18 units present, typing two non-ASCII characters gives 20 after the first, which fits, and
     * 22 after the second, so only the first is kept.
     */
    public InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 计算已存在字符的长度
            int destLength = 0;
            for (int i = 0; i < dest.length(); i++) {
                if (i >= dstart && i < dend) {
                    continue;
                }
                char c = dest.charAt(i);
                destLength += (c < 0x0080) ? 1 : 2;
                if (destLength > MAX_LENGTH) {
                    return dest.subSequence(0, i);
                }
            }
            // 计算要添加字符串的长度
            int sourceLength = 0;
            for (int i = 0; i < source.length(); i++) {
                char c = source.charAt(i);
                sourceLength += (c < 0x0080) ? 1 : 2;
                if (destLength + sourceLength > MAX_LENGTH) {
                    return source.subSequence(0, i);
                }
            }
            // When everything fits, the whole source is returned as the replacement text.
            return source.subSequence(0, source.length());
        }
    };

    public ChangeNameDialog(@NonNull Context context, String str, String title) {
        super(context);
        this.context = context;
        // A null name becomes empty so initData always has a string for setText.
        this.initialName = str == null ? "" : str;
        this.title = title;
    }

    @Override
    public void dismiss() {
        // The cast requires an Activity context; any other context throws ClassCastException here,
        // and the same holds in onCreate.
        ImmersionBar.destroy((Activity) context, this);
        KeyboardUtils.hideSoftInput(nameInput);
        super.dismiss();
    }    @Override
    public int getLayoutId() {
        return R.layout.dlg_change_name;
    }

    @Override
    public void initData() {
        titleView.setText(title);
        // Filters are installed before setText so the initial name is also cut to the limit.
        nameInput.setFilters(new InputFilter[]{lengthFilter});
        nameInput.setText(initialName);
    }

    @Override
    public void initListener() {
        rootLayout.setOnClickListener(this);
        // The main card gets a listener of its own, so taps on it are consumed and do not reach
        // the root, whose click dismisses.
        mainLayout.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        okView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        rootLayout = (FrameLayout) findViewById(R.id.fl_dlg_change_name_root);
        mainLayout = (FrameLayout) findViewById(R.id.fl_dlg_change_name_main);
        titleView = (TextView) findViewById(R.id.tv_dlg_change_name_title);
        nameInput = (EditText) findViewById(R.id.et_dlg_change_name);
        cancelView = (TextView) findViewById(R.id.tv_dlg_change_name_cancel);
        okView = (TextView) findViewById(R.id.tv_dlg_change_name_ok);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fl_dlg_change_name_root || id == R.id.tv_dlg_change_name_cancel) {
            dismiss();
            return;
        }
        if (id == R.id.tv_dlg_change_name_ok) {
            OnNameConfirmListener onNameConfirmListener = this.nameListener;
            if (onNameConfirmListener != null) {
                // The listener is optional; confirm closes the dialog either way.
                onNameConfirmListener.onNameConfirmed(this.nameInput.getText().toString());
            }
            dismiss();
        }
    }        @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersionBar.with((Activity) this.context, this).keyboardEnable(true).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isShowKeyboard, int barHeight) {
                if (isShowKeyboard) {
                    // While the keyboard is up, the card animates 66dp (converted to pixels)
                    // upward; when it hides, the card animates back to zero.
                    ChangeNameDialog.getMainLayout(ChangeNameDialog.this).animate().translationY(-ScreenUtil.dip2px(ChangeNameDialog.obtainContext(ChangeNameDialog.this), 66.0f));
                } else {
                    ChangeNameDialog.getMainLayout(ChangeNameDialog.this).animate().translationY(0.0f);
                }
            }
        }).init();
        // The back key cancels, but touches outside the window do not; backdrop taps are handled
        // by the root layout's click in onClick instead.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }    public static Context obtainContext(ChangeNameDialog inner) {
        // These static accessors let the anonymous keyboard listener reach this dialog's context
        // and card.
        return inner.context;
    }

    public static FrameLayout getMainLayout(ChangeNameDialog inner) {
        return inner.mainLayout;
    }    public void setOnNameConfirmListener(OnNameConfirmListener onNameConfirmListener) {
        this.nameListener = onNameConfirmListener;
    }

    public interface OnNameConfirmListener {
        void onNameConfirmed(String str);
    }
}
