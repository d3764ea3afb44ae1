/*
 * Shows a one-line text input in a fragment dialog and hands the entered text to a callback.
 * getInstance packs the hint, initial text, button label, length limit, allowed characters and
 * input type into the arguments bundle and shows the fragment, and initData later reads them back
 * to configure the EditText. onCreateDialog creates the InputInnerDialog that initView then gives
 * the EditText, so the inner dialog can hide the keyboard when it closes. Submitting through the
 * confirm button or the keyboard's send action calls input(), which reports the text, hides the
 * keyboard and dismisses.
 */
package com.evtedex.commcon.widget.dlg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.evtedex.commcon.R;
import com.blankj.utilcode.util.KeyboardUtils;
import com.evtedex.commcon.widget.base.LocalFragmentDialog;
import com.evtedex.utils.StringUtil;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class InputDialog extends LocalFragmentDialog implements View.OnClickListener {

    private EditText mEtInputContent;
    private ImageView mBtnInputClear;
    private TextView btnConfirm;
    /**
     * Held weakly, with a strong reference kept alongside so the callback stays reachable while
     * the dialog holds it.
     */
    private WeakReference<InputCallback> mCallBack;
    private InputCallback mCallBackRef;
    //输入法管理器
    private InputMethodManager mInputMethodManager;
    /**
     * Created in onCreateDialog. initView uses it, so it must exist before initView runs.
     */
    private InputInnerDialog dialog;

    /**
     * param hint     提示语
     * param content  初始化文本
     * param btnText  按钮文本
     * param maxInput 最大输入
     * param digits   可输入内容
     * param inputType 输入类型
     * param isShowClose   点击按钮后是否隐藏输入框
     */
    public static InputDialog getInstance(AppCompatActivity context, String hint, String content, String btnText, int maxInput, String digits, int inputType, boolean isShowClose) {
        InputDialog dialog = new InputDialog();
        Bundle bundle = new Bundle();
        bundle.putString("hint", hint);
        bundle.putString("btn", btnText);
        bundle.putString("content", content);
        bundle.putInt("maxInput", maxInput);
        bundle.putString("digits", digits);
        bundle.putInt("inputType", inputType);
        bundle.putBoolean("isDimdiss", isShowClose);

        dialog.setArguments(bundle);
        // The fragment is shown before the caller gets it back. The returned instance still needs
        // setCallBack, otherwise input() does nothing.
        dialog.show(context.getSupportFragmentManager(), InputDialog.class.getName());
        return dialog;
    }

    /**
     * param hint    提示语
     * param content 初始化文本
     * param btnText 按钮文本
     * param isDimdiss 点击按钮后是否隐藏输入框
     */
    public static InputDialog getInstance(AppCompatActivity context, String hint, String content, String btnText, boolean isDimdiss) {
        // Defaults are at most 10 characters, an empty digits string, and inputType -1, which
        // initData treats as keeping the layout's input type.
        return getInstance(context, hint, content, btnText, 10, "", -1,isDimdiss);
    }

    public void setCallBack(InputCallback mCallBack) {
        this.mCallBackRef = mCallBack;
        this.mCallBack = new WeakReference<InputCallback>(mCallBack);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_input;
    }

    @Override
    public @NonNull Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Stored so that initView can attach the EditText. Its theme comes from the fragment's
        // getTheme().
        dialog = new InputInnerDialog(requireContext(), getTheme());
        return dialog;
    }

    @Override
    public void initView() {
        // 初始化View
        mEtInputContent = (EditText) mContentView.findViewById(R.id.et_input_content);
        mBtnInputClear = (ImageView) mContentView.findViewById(R.id.btn_input_clear);
        btnConfirm = (TextView) mContentView.findViewById(R.id.btn_confirm);
        dialog.setEditText(mEtInputContent);
    }

    @Override
    public void initData() {
        mEtInputContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        // Send submits only non-empty text, but it returns true either way, so an
                        // empty send is consumed and leaves the dialog open. Other actions return
                        // false and get default handling.
                        if (mEtInputContent.getText().length() > 0) {
                            input();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });

        mInputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mBtnInputClear.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        int inputType = getArguments().getInt("inputType");
        // -1 is the marker for keeping the layout's input type.
        if (inputType != -1) {
            mEtInputContent.setInputType(inputType);
        }
        String digits = getArguments().getString("digits");
        if (!StringUtil.isEmpty(digits)) {
            // setKeyListener also resets the input type from the listener, so when digits are
            // given it overrides the inputType set just above.
            mEtInputContent.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        mEtInputContent.setHint(getArguments().getString("hint"));
        btnConfirm.setText(getArguments().getString("btn"));
        mEtInputContent.setText(getArguments().getString("content"));
        // Filters apply only to later edits. The content set on the previous line is not cut, so
        // an initial text longer than maxInput stays whole.
        InputFilter[] filters = {new InputFilter.LengthFilter(getArguments().getInt("maxInput"))};
        mEtInputContent.setFilters(filters);

        if (!TextUtils.isEmpty(mEtInputContent.getText().toString())) {
            // Places the cursor after any initial text.
            mEtInputContent.setSelection(mEtInputContent.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // 点击清除按钮
        if (viewId == R.id.btn_input_clear) {
            mEtInputContent.setText("");
            // 点击确认按钮
        } else if (viewId == R.id.btn_confirm) {
            // Unlike the send action, the button submits even an empty string.
            input();
        }
    }

    private void input() {
        // When the callback is unset or has been collected, nothing happens and the dialog stays
        // open. The text is read before the keyboard is hidden and the dialog dismissed.
        if (this.mCallBack != null && this.mCallBack.get() != null) {
            String content = mEtInputContent.getText().toString();
            this.mCallBack.get().input(content);
            mInputMethodManager.hideSoftInputFromWindow(mEtInputContent.getWindowToken(), 0);
            dismiss();
        }
    }

    @Override
    public int getHeight() {
        // dp56 is resolved to pixels and truncated to an int.
        return (int) getResources().getDimension(R.dimen.dp56);
    }

    @Override
    public void onStart() {
        super.onStart();
        //弹框弹出后获取焦点弹出软键盘
        mEtInputContent.setFocusable(true);
        mEtInputContent.setFocusableInTouchMode(true);
        mEtInputContent.requestFocus();
        //200ms后弹出键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                try {
                    if(getContext() == null){
                        return;
                    }
                    InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(mEtInputContent, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    timer.cancel();
                }

            }
        }, 200);

    }

    @Override
    public void onDestroyView() {
        // Hides the keyboard through the activity before the view is torn down, which covers
        // closes that do not go through input().
        KeyboardUtils.hideSoftInput(getActivity());
        super.onDestroyView();
    }
}
