/*
 * A dialog that cannot be cancelled, for editing a phone's name. The name is capped at 20 width
 * units, where ASCII counts as one and other characters as two. It hides the system bars and lifts
 * its panel while the soft keyboard is open. Confirm sends the text to the presenter, which pairs
 * it with the bound device and calls back toChangeName; there the listener gets the device and
 * name, and the dialog closes.
 */
package com.almenia.android.ui.function.yunphone;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeNameDialogListener;
import com.almenia.data.bean.resp.UserMobileDevice;

public class YunPhoneChangeNameDialog extends MvpDialog<YunPhoneChangeNameDialogContract.Presenter, YunPhoneChangeNameDialogContract.View> implements
        YunPhoneChangeNameDialogContract.View, View.OnClickListener {
    /**
     * Cast to Activity for ImmersionBar, so passing any other kind of Context fails with a
     * ClassCastException.
     */
    private Context mContext;
    private FrameLayout flRoot,flMain;
    private TextView tvTitle,tvCancel,tvOk;
    private EditText etName;
    private String currentName;
    private YunPhoneChangeNameDialogListener yunPhoneChangeNameDialogListener;



    /**
     * Stores only the listener. No device reaches the presenter, so the listener later receives a
     * null device unless the three-argument overload ran.
     */
    public void toBindData(YunPhoneChangeNameDialogListener yunPhoneChangeNameDialogListener){
        this.yunPhoneChangeNameDialogListener = yunPhoneChangeNameDialogListener;

    }


    public void toBindData(YunPhoneChangeNameDialogListener yunPhoneChangeNameDialogListener,int position){
        this.yunPhoneChangeNameDialogListener = yunPhoneChangeNameDialogListener;

    }


    /**
     * The only overload that binds a device. It calls mPresenter, so it must run after the
     * presenter is set, or it throws.
     */
    public void toBindData(UserMobileDevice userMobileDevice,int position,YunPhoneChangeNameDialogListener yunPhoneChangeNameDialogListener){
        this.yunPhoneChangeNameDialogListener = yunPhoneChangeNameDialogListener;
        mPresenter.toBindData(userMobileDevice);

    }


    /**
     * Limit in width units: 20 allows 20 ASCII characters or 10 other characters.
     */
    private final int maxLen=20;
    private String titleName = "";

    public YunPhoneChangeNameDialog(@NonNull Context context, String currentName,String titleName) {
        super(context, R.style.dialog_style1);
        this.mContext = context;
        this.currentName = currentName;
        this.titleName = titleName;

    }


    @Override
    public void dismiss() {
        // Releases the ImmersionBar set up in doSomethingBeforeInitView and hides the keyboard
        // before the window goes away.
        ImmersionBar.destroy((Activity) mContext, this);
        KeyboardUtils.hideSoftInput(etName);
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // The keyboard listener moves the main panel up 66 dp while the keyboard is open and back
        // to 0 when it closes.
        ImmersionBar.with((Activity) mContext, this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if(isPopup){
                            flMain.animate().translationY(
                                    -ScreenUtil.dip2px(BaseApplication.context(),66));

                        }else{
                            flMain.animate().translationY(
                                    0);
                        }
                    }
                })
                .init();
        // Back presses and outside touches don't close the dialog; only a tap on the root, Cancel
        // or a confirmed name does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dlg_yun_phone_change_name;
    }


    @Override
    public YunPhoneChangeNameDialogContract.Presenter getPresenter() {
        return new YunPhoneChangeNameDialogPresenter();
    }

    @Override
    public YunPhoneChangeNameDialogContract.View getMvpView() {
        return this;
    }





    @Override
    public void initData() {
        tvTitle.setText(titleName);
        // setFilters replaces any filters from the layout. It runs before setText, so a current
        // name longer than the limit is shortened too.
        etName.setFilters(new InputFilter[]{filter});
        etName.setText(!StringUtil.isBlank(currentName)?currentName:"");
    }

    InputFilter  filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 先判断原有文字是否达到了最大字符数
            int num=0;
            int i = 0;
            // Counts the units already in the field outside the range being replaced. It stops
            // early once the total passes maxLen.
            while(num <= maxLen && i < dest.length()) {
                if (i >= dstart && i < dend)
                    i++;
                else if (dest.charAt(i++) < 128)
                    num ++;
                else
                    num += 2;
            }
            if(num > maxLen)   //大于最大字符数，则不允许编辑
                return dest.subSequence(0, i-1);    //返回已输入的内容，即新输入内容作废并还原内容
            // 计算新输入内容中可以保留的字符数
            i = 0;
            int start_insert = 0;   //新输入内容的新增起始位置
            // Adds the new characters one at a time until the total passes maxLen; start_insert
            // then includes the character that overflowed, and that one is dropped. Example: "abc"
            // plus two non-ASCII characters is 7 units. Pasting eight non-ASCII characters reaches
            // 19 after six and 21 on the seventh, so six are kept.
            while(num <= maxLen && i < source.length()) {
                if (source.charAt(i++) < 128)
                    num ++;
                else
                    num += 2;
                start_insert ++;
            }
            //大于最大字符数，则返回可以新增的文本
            if(num > maxLen)
                return source.subSequence(0, start_insert-1);
            // When everything fits, the loop has consumed all of source, so the input passes
            // through unchanged.
            return source.subSequence(0, i);    //不超过，则原样输出
        }
    };



    @Override
    public void initListener() {
        flRoot.setOnClickListener(this);
        // flMain has a listener but no case in onClick, so taps on the panel are consumed there
        // and never reach flRoot, which dismisses.
        flMain.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void initView() {
        flRoot = findViewById(R.id.fl_dlg_yun_phone_change_name_root);
        flMain = findViewById(R.id.fl_dlg_yun_phone_change_name_main);
        tvTitle = findViewById(R.id.tv_dlg_yun_phone_change_title);
        etName = findViewById(R.id.et_dlg_yun_phone_change_name);
        tvCancel = findViewById(R.id.tv_dlg_yun_phone_change_name_cancel);
        tvOk  = findViewById(R.id.tv_dlg_yun_phone_change_name_ok);
    }

    @Override
    public void onClick(android.view.View v) {
        switch ((v.getId())){
            case R.id.fl_dlg_yun_phone_change_name_root:
            case R.id.tv_dlg_yun_phone_change_name_cancel:
                dismiss();
                break;
            case R.id.tv_dlg_yun_phone_change_name_ok:
                // Empty input still goes to the presenter as an empty string, so the listener must
                // accept "". Text made only of whitespace is not treated as empty.
                if(TextUtils.isEmpty(etName.getText().toString())){//输入为空
                    mPresenter.toChangeName("");
                    return;
                }
                if(mPresenter!=null){
                    mPresenter.toChangeName(etName.getText().toString());

                }
                break;

        }

    }

    @Override
    public void showToast(String toastStr) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void toChangeName(UserMobileDevice u, String name) {
        if(yunPhoneChangeNameDialogListener!=null){
                yunPhoneChangeNameDialogListener.setName(u,name);
            }
        dismiss();
    }
}
