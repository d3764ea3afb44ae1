/*
 * Shows a full-screen rename dialog on the MVP base. The base-class hooks set the window flags,
 * find the views, fill in the title and current name, and wire the clicks. initData and
 * initListener use the fields that initView assigns. Pressing OK hands the text to the presenter,
 * which returns it with the bound device to onNameChanged. That method forwards it to the
 * RenameListener and dismisses the dialog. Tapping outside the card or Cancel only dismisses. A
 * length filter caps the name, counting non-ASCII characters double.
 */
package app.rename;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.guaguayun.sdk.R;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.lib.base.mvp.page.MvpDialog;
import com.almenia.data.bean.resp.GuaGuaUserMobileDevice;

public class RenameDialog extends MvpDialog<RenameContract.RenamePresenter, RenameContract.RenameView> implements RenameContract.RenameView, View.OnClickListener {

    public RenameListener listener;
    public Context context;
    public FrameLayout rootLayout,mainLayout;
    public EditText nameInput;
    public TextView cancelButton, okButton, titleView;

    public String initialName;

    /**
     * Width budget used by lengthFilter: ASCII characters cost one unit and others two, so it
     * allows 20 ASCII characters or 10 wider ones.
     */
    public final int maxLength = 20;

    public String titleText = "";

    public RenameDialog(@NonNull Context context,
                        String currentName,
                        String title) {
        super(context, R.style.dialog_style1);
        this.context = context;
        this.initialName = currentName;
        this.titleText = title;
    }

    @Override
    public void dismiss() {
        // Tears down the bar setup made in doSomethingBeforeInitView and hides the keyboard before
        // closing; context must be an Activity, as the cast requires.
        ImmersionBar.destroy((Activity) context, this);
        KeyboardUtils.hideSoftInput(nameInput);
        super.dismiss();
    }

    @Override
    public void dismissWait() {

    }

    @Override
    public void doSomethingBeforeInitView() {
        super.doSomethingBeforeInitView();
        // Hides the system bars and enables keyboard handling; when the keyboard shows, the card
        // slides up 66dp, and it returns to 0 when the keyboard hides.
        ImmersionBar.with((Activity) context, this)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .keyboardEnable(true)
                .setOnKeyboardListener(new OnKeyboardListener() {
                    @Override
                    public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                        if (isPopup) {
                            mainLayout.animate().translationY(-ScreenUtil.dip2px(getContext(), 66f));
                        } else {
                            mainLayout.animate().translationY(0);
                        }
                    }
                }).init();

        Window window = getWindow();
        // Zero decor padding, match-parent size, no dimming and FLAG_LAYOUT_IN_SCREEN make the
        // window cover the screen, so the root layout itself receives taps outside the card.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.dimAmount = 0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        window.setAttributes(lp);
        // Back press and outside touch are disabled, so only the root tap, Cancel or a completed
        // OK close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public RenameContract.RenameView getMvpView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.gg_dlg_yun_phone_change_name;
    }

    @Override
    public RenameContract.RenamePresenter getPresenter() {
        // A new presenter is created on each call; bindDevice stores the device on mPresenter, so
        // that field must already be set when bindDevice runs.
        return new RenamePresenterImpl();
    }

    /**
     * position is not used; the device is kept on the presenter, which passes it back along with
     * the new name.
     */
    public void bindDevice(GuaGuaUserMobileDevice yunPhoneUserMobileDevice, int position, RenameListener listener) {
        this.listener = listener;
        mPresenter.setDevice(yunPhoneUserMobileDevice);
    }

    @Override
    public void initData() {
        titleView.setText(titleText);
        nameInput.setFilters(new InputFilter[]{lengthFilter});
        // A blank current name shows as empty text; setText runs through the length filter, so a
        // longer name is cut to fit.
        String dName = StringUtil.isBlank(initialName) ? "" : initialName;
        nameInput.setText(dName);
    }

    @Override
    public void initListener() {
        // Both the root and the card take clicks; onClick does nothing for the card, so taps
        // inside it do not reach the root and close the dialog.
        rootLayout.setOnClickListener(this);
        mainLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        rootLayout = findViewById(R.id.fl_dlg_yun_phone_change_name_root);
        mainLayout = findViewById(R.id.fl_dlg_yun_phone_change_name_main);
        titleView = findViewById(R.id.tv_dlg_yun_phone_change_title);
        nameInput = findViewById(R.id.et_dlg_yun_phone_change_name);
        cancelButton = findViewById(R.id.tv_dlg_yun_phone_change_name_cancel);
        okButton = findViewById(R.id.tv_dlg_yun_phone_change_name_ok);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showWait() {

    }

    @Override
    public void onNameChanged(GuaGuaUserMobileDevice device, String name) {
        if (listener != null) {
            listener.onRenamed(device, name);
        }
        dismiss();
    }

    /**
     * Like setListener, this only stores the listener; position is ignored.
     */
    public void bindListener(RenameListener listener, int position) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fl_dlg_yun_phone_change_name_root ||
                id == R.id.tv_dlg_yun_phone_change_name_cancel) {
            dismiss();
        } else if (id == R.id.fl_dlg_yun_phone_change_name_main) {
            // clicks inside the dialog body are consumed so they don't reach the root
        } else if (id == R.id.tv_dlg_yun_phone_change_name_ok) {
            // An empty name is still sent to the presenter as an empty string, so the listener
            // receives it and decides what to do.
            String newName = nameInput.getText().toString();
            if (TextUtils.isEmpty(newName)) {
                mPresenter.toChangeName("");
                return;
            }
            if (mPresenter != null) {
                mPresenter.toChangeName(nameInput.getText().toString());
            }
        }
    }

    // Limits input to maxLength units, counting non-ASCII characters as two
    public InputFilter lengthFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            // Returns the replacement text: normally the part of source that fits, or the first
            // dindex-1 characters of dest when the kept text alone already exceeds the budget.
            int dindex = 0;
            int count = 0;

            // Counts the current text first, leaving out the range being replaced; the loop stops
            // as soon as the count passes maxLength.
            while (count <= maxLength && dindex < dest.length()) {
                char c = dest.charAt(dindex++);
                // dindex has already advanced, so the character's index is dindex-1; characters
                // from dstart to dend-1 are the ones being replaced, and they are not counted.
                if (dindex > dstart && dindex <= dend) {
                    continue;
                }
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            if (count > maxLength) {
                return dest.subSequence(0, dindex - 1);
            }

            int sindex = 0;
            // Example: with 18 units kept and source "abc", 'a' raises the count to 19 and 'b' to
            // 20, while 'c' reaches 21 and is dropped by the step back, leaving "ab"; with 19
            // units kept, one non-ASCII character reaches 21, so nothing is inserted.
            while (count <= maxLength && sindex < source.length()) {
                char c = source.charAt(sindex++);
                if (c < 128) {
                    count = count + 1;
                } else {
                    count = count + 2;
                }
            }

            if (count > maxLength) {
                sindex--;
            }

            return source.subSequence(0, sindex);
        }
    };
}
