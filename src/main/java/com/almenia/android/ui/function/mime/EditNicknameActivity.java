/*
 * Nickname editing screen. initView finds the views and installs a length filter on the text
 * field. initData fills in the current nickname from UserManager when it is not blank, and
 * initListener wires the back, save and clear clicks. Both of those read fields set in initView,
 * so initView has to run before them. Save rejects empty text with a toast and otherwise hands the
 * text to the presenter, whose success path calls toSaveSuccess to show a toast and close the
 * screen.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.data.model.UserManager;

public class EditNicknameActivity extends LocalMVPActivity<EditNicknameActivityContract.Presenter, EditNicknameActivityContract.View> implements
        EditNicknameActivityContract.View, View.OnClickListener {
    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, EditNicknameActivity.class));
    }

    private EditText etNickname;

    private ImageView ivBack;

    private TextView tvCommoit;

    private ImageView ivClear;

    /**
     * This is a width budget, not a character count: each ASCII char costs 1 and any other char
     * costs 2, so 20 allows 20 Latin letters or 10 Chinese characters.
     */
    private final int maxLen = 20;

    /**
     * The returned sequence replaces the typed text. The existing text is measured without the
     * range dstart..dend being replaced.
     */
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence sequence, int start, int end, Spanned spanned, int dstart, int dend) {


            // 计算原始字符串的长度
            int originalLength = 0;
            int i = 0;
            while (originalLength <= maxLen && i < spanned.length()) {
                char c = spanned.charAt(i++);
                // i has already been advanced, so this skips the char at index i-1 when it lies
                // between dstart and dend-1, the range the edit replaces.
                if (i > dstart && i <= dend) {
                    continue;
                }
                if (c < 128) {
                    originalLength++;
                } else {
                    originalLength += 2;
                }
            }

            if (originalLength > maxLen) {
                return spanned.subSequence(0, i - 1);
            }

            // 计算插入字符后的长度
            int newLength = 0;
            i = 0;
            // Counts the typed chars until the running total passes maxLen. On exit, i is one past
            // the char that overflowed.
            while (originalLength + newLength <= maxLen && i < sequence.length()) {
                char c = sequence.charAt(i++);
                if (c < 128) {
                    newLength++;
                } else {
                    newLength += 2;
                }
            }

            // For example, with 18 units already used and 你好 typed, 你 brings the total to 20 and 好
            // to 22. The loop then exits with i equal to 2, so only 你 is kept.
            if (originalLength + newLength > maxLen) {
                return sequence.subSequence(0, i - 1);
            }

            // Everything fits, so the whole typed sequence is kept.
            return sequence.subSequence(0, i);
        }
    };



    @Override
    public EditNicknameActivityContract.Presenter getPresenter() {
        return new EditNicknameActivityPresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public EditNicknameActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        if(UserManager.getInstance().getUserInfo()!=null && !StringUtil.isBlank(UserManager.getInstance().getUserInfo().NickName)){
            etNickname.setText(UserManager.getInstance().getUserInfo().NickName);
        }
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        tvCommoit.setOnClickListener(this);
        ivClear.setOnClickListener(this);
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_edit_nickname_back);
        etNickname = findViewById(R.id.ev_activity_edit_nickname_save);
        ivClear = findViewById(R.id.iv_edit_clear);
        // Since the filter sits on the field, text set later with setText, such as the stored
        // nickname, is also cut to maxLen.
        etNickname.setFilters(new InputFilter[]{filter});
        tvCommoit = findViewById(R.id.tv_activity_edit_nickname_save);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.iv_activity_edit_nickname_back) {
            finish();
        }  else if (viewID == R.id.tv_activity_edit_nickname_save) {
            // Only zero-length text is rejected; text made only of spaces is still sent.
            if(TextUtils.isEmpty(etNickname.getText().toString())){
                Toaster.show(getResources().getString(R.string.hint_nickname));
                return;
            }
            mPresenter.toSaveNiackName(etNickname.getText().toString());
        }else if(viewID == R.id.iv_edit_clear){
            etNickname.setText("");
        }
    }

    @Override
    public void toSaveSuccess() {
        Toaster.show(getResources().getString(R.string.save_nickname));
        finish();
    }
}
