/*
 * Screen that turns the app mask on or off and lets the user set or change a four-digit mask code.
 * The activity only draws and forwards input: taps on the switch, the reset row, the next button
 * and the back arrow go to AppMaskPresenter, which answers through the View callbacks by showing
 * the set panel, the check panel or neither. The set panel is filled from a twelve-key grid whose
 * "X" and "=" keys delete and confirm. The check panel's code is compared with the stored one. The
 * launch model read from the intent decides whether the screen opens straight on the check panel
 * and whether it closes once a code is saved.
 */
package com.almenia.android.ui.function.mime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.widget.VerificationCodeView;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class AppMaskActivity extends LocalMVPActivity<AppMaskContract.Presenter, AppMaskContract.View> implements AppMaskContract.View, View.OnClickListener, VerificationCodeView.OnCodeFinishListener {

    private ImageView ivSwitch;
    /**
     * Keypad source with a fixed key list; clicks on its items are handled in initListener.
     */
    private AppMaskPwdAdapter appMaskPwdAdapter = new AppMaskPwdAdapter();
    private FrameLayout flAppMaskResetPwd ;
    private LinearLayout llAppMaskSetPwd ;
    private LinearLayout llAppMaskCheckPwd;
    private VerificationCodeView mCodeView;
    private RecyclerView recyclerAppMaskPwd ;
    private TextView tvResetPwd;
    private TextView tvTitle;
    private VerificationCodeView mCheckCodeView ;
    private TextView tvNext ;
    /**
     * Launch model from the "ActivityModel" extra, 0 when absent. 1000 opens the check panel at
     * once, 1000 and 2000 close the screen after a code is saved, and only 2000 sets a result.
     */
    private int model = 0;

    @Override
    public AppMaskContract.Presenter getPresenter() {
        return new AppMaskPresenter();
    }

    public static void toActivity(Context mContext){
        mContext.startActivity(new Intent(mContext, AppMaskActivity.class));
    }

    /**
     * Starts for a result using the model both as the extra and as the request code, so the
     * caller's onActivityResult gets the same number back as its request code.
     */
    public static void toActivity(Activity mContext, int model){
        Intent intent = new Intent(mContext, AppMaskActivity.class);
        intent.putExtra("ActivityModel" , model);
        mContext.startActivityForResult(intent , model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_mask;
    }

    @Override
    public AppMaskContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // init runs before the model is read, so with model 1000 the check panel from resetMaskPwd
        // replaces any set panel that init showed because no code was stored.
        mPresenter.init();
        model = getIntent().getIntExtra("ActivityModel" , 0);
        if(model == 1000){
            mPresenter.resetMaskPwd();
        }
    }

    @Override
    public void initListener() {
        this.ivSwitch.setOnClickListener(this);
        this.flAppMaskResetPwd.setOnClickListener(this);
        this.tvNext.setOnClickListener(this);
        this.mCodeView.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        appMaskPwdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The grid's items are the adapter's strings, so the cast holds. "X" removes from
                // the code view, "=" confirms, and any other key is added as a digit.
                String item = (String) adapter.getItem(position);
                if ("X".equals(item)) {
                    mCodeView.removeContent();
                }else if("=".equals(item)){
                    String content = mCodeView.getContent();
                    // Only a full four-character code opens the confirm dialog; "123" shows the
                    // not-enough toast instead.
                    if(content.length() == 4){
                        AppMaskTipsDialog appMaskTipsDialog = new AppMaskTipsDialog(AppMaskActivity.this, content, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the code view again when OK is pressed rather than using
                                // the captured content; the two match unless the view changed
                                // while the dialog was open.
                                mPresenter.doSetMaskPwd(mCodeView.getContent());
                            }
                        });
                        appMaskTipsDialog.show();
                    }else{
                        Toaster.show(R.string.app_mask_set_pwd_enought);
                    }
                }else{
                    // A return of 0 from addContent shows the input error toast.
                    if (mCodeView.addContent(item)  == 0) {
                        Toaster.show(R.string.app_mask_set_pwd_input_error_1);
                        return;
                    }
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        ivSwitch = findViewById(R.id.iv_open_app_mask);
        tvTitle = findViewById(R.id.tv_activity_title);
        this.flAppMaskResetPwd = findViewById(R.id.fl_app_mark_reset_psd);
        this.llAppMaskSetPwd =findViewById(R.id.ll_set_mask_pwd);
        this.llAppMaskCheckPwd =findViewById(R.id.ll_check_mask_pwd);
        this.mCodeView = findViewById(R.id.vc_code1);
        recyclerAppMaskPwd = findViewById(R.id.recycler_app_mask_pwd);
        tvResetPwd = findViewById(R.id.tv_reset_app_mask_tips);
        tvResetPwd.setText(Html.fromHtml(getString(R.string.please_set_app_mask_code_tips)));
        this.mCheckCodeView = findViewById(R.id.vc_check_code);
        this.tvNext = findViewById(R.id.tv_activity_next);
        recyclerAppMaskPwd.setAdapter(appMaskPwdAdapter);
        // Three columns lay the twelve keys out as four rows: 1-3, 4-6, 7-9, then X, 0, =.
        recyclerAppMaskPwd.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_open_app_mask:
                //切换
                ivSwitch.setEnabled(false);
                // The switch stays disabled until the presenter calls setMaskState, which blocks a
                // second toggle while one is in progress.
                mPresenter.switchAppMask();
                break;
            case R.id.fl_app_mark_reset_psd:
                // Opens the check panel; the old code must match before the set panel appears.
                mPresenter.resetMaskPwd();
                break;

            case R.id.tv_activity_next:
                String content = mCheckCodeView.getContent();
                mPresenter.checkMaskpwd(content);
                // The check field is cleared after every attempt, whether it matched or not.
                mCheckCodeView.setEmpty();
                break;
            case R.id.iv_back:
                // The presenter decides between collapsing an open panel and finishing the screen.
                mPresenter.toBack();

                break;
            default:break;
        }


    }

    @Override
    public void onComplete(View view, String inputText) {
    }

    @Override
    public void onMaskPwdonCompleted(){
        // Clears both code fields and hides both panels, leaving only the switch screen with its
        // normal title.
        mCodeView.setEmpty();
        mCheckCodeView.setEmpty();
        llAppMaskSetPwd.setVisibility(View.GONE);
        llAppMaskCheckPwd.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.safe_app_mark));
        if(model == 1000 || model == 2000){
            this.toFinish();
        }
    }

    @Override
    public void onTextChange(View view, String inputText) {
        // When the check view reports selected item 0 and the text is "0", the whole check field
        // is emptied.
        if(mCheckCodeView.getCurrentSelectItem() == 0 && inputText.equals("0")){
            mCheckCodeView.setEmpty();
        }
    }

    @Override
    public void setMaskState(boolean maskState) {
        // This is the only place the switch is re-enabled after a tap.
        ivSwitch.setImageResource(maskState?R.drawable.icon_safe_check:R.drawable.icon_safe_uncheck);
        ivSwitch.setEnabled(true);
    }

    @Override
    public void showCheckMaskPwdView() {
        llAppMaskCheckPwd.setVisibility(View.VISIBLE);
        llAppMaskSetPwd.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.reset_psd));
        mCheckCodeView.toShowKeyboard();
    }

    @Override
    public void showSetMaskPwdView() {
        llAppMaskSetPwd.setVisibility(View.VISIBLE);
        llAppMaskCheckPwd.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.set_psd));
    }

    @Override
    public void toFinish() {
        if(model == 2000){
            Intent intent = new Intent();
            // Only model 2000 returns a result; its result code is the model itself and the intent
            // carries no extras.
            setResult(model , intent);
        }
        finish();
    }
}
