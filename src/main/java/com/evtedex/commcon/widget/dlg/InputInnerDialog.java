/*
 * Serves as the Dialog behind InputDialog, with no layout or setup of its own. Each time it is
 * dismissed, it hides the soft keyboard for the EditText it was given.
 */
package com.evtedex.commcon.widget.dlg;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.base.widget.dialog.BaseDialog;

public class InputInnerDialog extends BaseDialog {

    private EditText mEditText;

    public InputInnerDialog(@NonNull Context context) {
        super(context);
    }

    public InputInnerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public InputInnerDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * The empty override keeps the base class's onCreate from running, and the owning fragment
     * supplies the content view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    public void setEditText(EditText editText) {
        this.mEditText = editText;
    }

    @Override
    public void dismiss() {
        // If setEditText was never called, the lookup throws, the exception is printed, and the
        // dialog still closes.
        try {
            InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.dismiss();
    }
}
