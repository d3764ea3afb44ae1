/*
 * Deprecated account-settings menu whose rows open the nickname editor, the password change screen
 * and account management; the back button closes it. initView finds the views, and initListener
 * sets this activity as their click listener, so initListener must run after initView. setName
 * writes into the nickname text view. Because initData is empty, that text stays unset until
 * something calls setName.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.ChangePsdActivity;

@Deprecated
public class EditUserInfoActivity extends LocalMVPActivity<EditUserInfoActivityContract.Presenter, EditUserInfoActivityContract.View> implements
        EditUserInfoActivityContract.View, View.OnClickListener {

    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, EditUserInfoActivity.class));
    }

    private ImageView ivBack;

    private FrameLayout flNickname;

    private TextView  tvNickName;

    private FrameLayout  flEditPsd;

    private FrameLayout  flAccountManagement;

    @Override
    public EditUserInfoActivityContract.Presenter getPresenter() {
        return new EditUserInfoActivityPresenter();
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    public EditUserInfoActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        flNickname.setOnClickListener(this);
        flEditPsd.setOnClickListener(this);
        flAccountManagement.setOnClickListener(this);
    }

    @Override
    public void initView() {

        ivBack = findViewById(R.id.iv_activity_edit_userinfo_back);
        flNickname = findViewById(R.id.fl_activity_edit_userinfo_change_nickname);
        tvNickName = findViewById(R.id.tv_activity_edit_userinfo_nickname);
        flEditPsd = findViewById(R.id.fl_activity_edit_userinfo_change_psd);
        flAccountManagement = findViewById(R.id.fl_activity_edit_userinfo_account_management);
    }

    /**
     * Dispatches by view id. The nickname row opens EditNicknameActivity, which saves through its
     * own presenter rather than through this screen.
     */
    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (viewID == R.id.iv_activity_edit_userinfo_back) {
            finish();
        } else if (viewID == R.id.fl_activity_edit_userinfo_change_nickname) {
            EditNicknameActivity.toActivity(EditUserInfoActivity.this);
        } else if (viewID == R.id.fl_activity_edit_userinfo_change_psd) {
            ChangePsdActivity.toActivity(EditUserInfoActivity.this);
        } else if (viewID == R.id.fl_activity_edit_userinfo_account_management) {
            AccountManageActivity.toActivity(EditUserInfoActivity.this);
        }

    }

    /**
     * Implements the contract's only view method. It needs initView to have run, because
     * tvNickName is assigned there.
     */
    @Override
    public void setName(String name) {
        tvNickName.setText(name);
    }
}
