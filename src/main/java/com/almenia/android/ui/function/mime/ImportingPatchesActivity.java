/*
 * Screen where a logged-in user enters patch codes, one per line, and submits them for checking.
 * onClick routes the clicks: back finishes, history opens PatchesHistoryActivity, and commit
 * either sends the user to login or passes the full text to the presenter's toCommit. The
 * presenter answers in one of two ways. checkSuccess moves on to PatchImportDeviceListActivity
 * with the same text and closes this screen. setErrorStr recolors the rejected lines in place.
 * Touching outside the focused input field hides the soft keyboard.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.model.UserManager;

import java.util.List;

public class ImportingPatchesActivity extends LocalMVPActivity<ImportingPatchesContract.Presenter, ImportingPatchesContract.View>
        implements ImportingPatchesContract.View, View.OnClickListener {


    private ImageView ivBack;//返回
    private ImageView ivHistory;//历史

    private EditText etContent;//内容
    private TextView tvTips;//提示
    private TextView tvCommit;//提交

    /**
     * Returns true only when the focused view is an EditText and the touch lies strictly outside
     * its bounds in the window; a touch exactly on an edge counts as outside. A null or
     * non-EditText focus returns false. Example: a field at left 0, top 100, 300 wide and 50 tall
     * has bottom 150, so a touch at y 160 is outside and returns true.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, ImportingPatchesActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_importing_patches;
    }

    @Override
    public void initView() {

        // Each keyboard show or hide is rebroadcast as an Event.ChatYTran carrying whether the
        // keyboard is up. keyboardEnable lets the bar library adjust the layout for the keyboard.
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarDarkIcon(true).navigationBarColor(R.color.tran).setOnKeyboardListener(new OnKeyboardListener() {
            @Override
            public void onKeyboardChange(boolean isPopup, int keyboardHeight) {
                Event.post(new Event.ChatYTran(isPopup));
            }
        }).keyboardEnable(true).init();

        ivBack = findViewById(R.id.iv_activity_importing_patches_back);
        ivHistory = findViewById(R.id.iv_activity_patches_history);
        etContent = findViewById(R.id.et_activity_importing_patches_content);
        tvTips = findViewById(R.id.tv_activity_importing_patches_tips);
        tvCommit = findViewById(R.id.tv_activity_importing_patches_commit);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

        ivBack.setOnClickListener(this);
        ivHistory.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // The commit button's background follows whether the field has any text. This only
        // restyles the button; empty input is rejected later, in onClick.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() > 0) {
                    tvCommit.setBackgroundResource(R.drawable.bg_s_4c71fd_s8197fd_c28);
                } else {
                    tvCommit.setBackgroundResource(R.drawable.bg_s_d1d4e2_c28);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public ImportingPatchesContract.Presenter getPresenter() {
        return new ImportingPatchesPresenter();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is checked for hiding the keyboard, and the event still passes through
        // the normal activity dispatch afterwards so the tapped view reacts.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(event);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        return onTouchEvent(event);

    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();

        if (viewId == R.id.iv_activity_importing_patches_back) {
            finish();
        } else if (viewId == R.id.iv_activity_patches_history) {
            PatchesHistoryActivity.toActivity(this);
        } else if (viewId == R.id.tv_activity_importing_patches_commit) {
            // Login is checked before emptiness, so a logged-out user is sent to login even with
            // no text entered.
            if (!UserManager.getInstance().isLogin()) {
                LoginActivity.toActivity(this);
            } else {
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    Toaster.show(getResources().getString(R.string.hint_patch_code));
                    return;
                }
                // Sets the base text color, then sends the whole multi-line text as one string.
                etContent.setTextColor(Color.parseColor("#252525"));
                mPresenter.toCommit(etContent.getText().toString());
            }
        }

    }

    @Override
    public void checkSuccess(String code) {
        PatchImportDeviceListActivity.toActivity(this, code);
        finish();
    }

    @Override
    public void setErrorStr(List<String> errorPathCodes) {
        String str = etContent.getText().toString();
        // String.split drops trailing empty strings, so blank lines at the end disappear from the
        // rebuilt text. Each line is matched against the error list by exact string equality.
        String[] strs = str.split("[\n]");
        StringBuilder param = new StringBuilder();

        // Each line becomes one font span, with the <br> inside the span and left off the last
        // line. Example: text "A\nB" with errors ["B"] gives <font
        // color='#252525'>A<br></font><font color='#ff0000'>B</font>.
        for (int i = 0; i < strs.length; i++) {
            // 错误的补丁码标红，其余保持原色
            if (errorPathCodes.contains(strs[i])) {
                param.append("<font color='#ff0000'>")
                        .append(strs[i])
                        .append(i == strs.length - 1 ? "" : "<br>")
                        .append("</font>");
            } else {
                param.append("<font color='#252525'>")
                        .append(strs[i])
                        .append(i == strs.length - 1 ? "" : "<br>")
                        .append("</font>");
            }

        }

        // The field gets the rendered spans, so the codes stay editable while the rejected ones
        // are shown in red. The tips line switches to the error message.
        etContent.setText(Html.fromHtml(param.toString()));
        tvTips.setText(getResources().getString(R.string.patch_code_error_tips));

    }

    @Override
    public ImportingPatchesContract.View getMvpView() {
        return this;
    }
}
