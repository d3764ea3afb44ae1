/*
 * Join screen for a shared session: the user types an invite code, sets microphone and speaker
 * switches, and submits. Submit shows a tip dialog unless the current user has chosen to hide it,
 * then asks for RECORD_AUDIO and, once it is granted, hands the code to the presenter, which calls
 * back toYunInfoActivity to open the device screen with the chosen audio settings. The switch
 * values live in the presenter, and the activity only redraws icons from them. A static flag lets
 * other code queue a one-time disconnect dialog for the next onResume.
 */
package com.almenia.android.ui.function.sharejoin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.R;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.data.bean.resp.RemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import com.evvario.permission.PermissionCallback;
import com.evvario.permission.PermissionRequester2;

/**
 * 共享-加入共享页面
 */
public class SharedJoinActivity extends LocalMVPActivity<SharedJoinActivityContract.Presenter, SharedJoinActivityContract.View> implements SharedJoinActivityContract.View, View.OnClickListener {

    private ImageView ivBack;
    private ImageView ivMicrophone;
    private ImageView ivSpeaker;
    private EditText etInviteCode;
    private TextView tvSubmit;
    /**
     * Static, so it is shared by every instance: notifyShareDisconnected sets it, toActivity
     * clears it and onResume consumes it, so the disconnect dialog appears at most once per
     * notification.
     */
    private static boolean showDisconnectOnResume = false;

    /**
     * Only raises the flag; nothing is shown until an instance of this screen next runs onResume.
     */
    public static void notifyShareDisconnected() {
        showDisconnectOnResume = true;
    }

    @Override
    public SharedJoinActivityContract.Presenter getPresenter() {
        // A new presenter from the no-argument constructor starts with microphone and speaker both
        // on.
        return new SharedJoinActivityPresenter();
    }

    public static void toActivity(Context context){
        // Drops any pending disconnect notice, so a fresh entry never opens with a dialog left
        // over from an earlier session.
        showDisconnectOnResume = false;
        Intent intent = new Intent(context, SharedJoinActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_join;
    }

    @Override
    public SharedJoinActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // Reads etInviteCode and mPresenter, so initView must already have bound the views; draws
        // the switches from the presenter's defaults and sets the submit button for the current
        // text.
        updateMicrophoneState();
        updateSpeakerState();
        updateSubmitState(etInviteCode.getText());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivMicrophone.setOnClickListener(this);
        ivSpeaker.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        etInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the submit button's state follows the text as it is
                // typed.
                updateSubmitState(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_shared_join_back);
        ivMicrophone = findViewById(R.id.iv_activity_shared_join_microphone);
        ivSpeaker = findViewById(R.id.iv_activity_shared_join_speaker);
        etInviteCode = findViewById(R.id.et_activity_shared_join_invite_code);
        tvSubmit = findViewById(R.id.btn_activity_shared_join_submit);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_activity_shared_join_back){
            finish();
        }else if(id == R.id.iv_activity_shared_join_microphone){
            // Flip the presenter's value first, then redraw, because the icon is read back from
            // the presenter rather than toggled locally.
            mPresenter.setMicrophoneEnabled(!mPresenter.isMicrophoneEnabled());
            updateMicrophoneState();
        }else if(id == R.id.iv_activity_shared_join_speaker){
            mPresenter.setSpeakerEnabled(!mPresenter.isSpeakerEnabled());
            updateSpeakerState();
        }else if(id == R.id.btn_activity_shared_join_submit){
            // This check does not trim, unlike updateSubmitState, so a code of only spaces gets
            // past it.
            if(TextUtils.isEmpty(etInviteCode.getText().toString())){
                Toaster.show("请输入邀请码");
                return;
            }
            // 用户已选择不再提示时，直接申请录音权限并加入
            String key = "sp_is_show_share_join_tip_other_" + UserManager.getInstance().getUserId();
            // The key includes the user ID, so hiding the tip for one account does not hide it for
            // another; a stored true skips the dialog and goes straight to the permission request.
            if (AppDataStore.with(AppUtils.getAppPackageName()).getBoolean(key, false)) {
                // Only a grant continues; both denial callbacks are empty, so refusing the
                // microphone leaves the user on this screen. The code is read at grant time, not
                // at the moment of the tap.
                PermissionRequester2.request(this,true, new PermissionCallback() {
                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.shareJoin(etInviteCode.getText().toString());
                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {

                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {

                    }
                },Manifest.permission.RECORD_AUDIO );
            } else {
                // When the callback's isChecked is true it stores true under the same per-user key
                // so later submits skip the dialog; either way the same permission request and
                // join follow.
                ShareJoinTipDlg shareJoinTipDlg = new ShareJoinTipDlg(this, false, true, isChecked -> {
                    if (isChecked) {
                        String tipKey = "sp_is_show_share_join_tip_other_" + UserManager.getInstance().getUserId();
                        AppDataStore.with(AppUtils.getAppPackageName()).put(tipKey, true);
                    }
                    PermissionRequester2.request(SharedJoinActivity.this,true, new PermissionCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            mPresenter.shareJoin(etInviteCode.getText().toString());
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {

                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {

                        }
                    }, Manifest.permission.RECORD_AUDIO);
                });
                shareJoinTipDlg.show();
            }
        }
    }

    private void updateMicrophoneState(){
        // Shows the on drawable when the presenter reports the microphone enabled, the off
        // drawable otherwise.
        ivMicrophone.setImageResource(mPresenter.isMicrophoneEnabled()?R.drawable.ic_switch_on2:R.drawable.ic_switch_off2);
    }

    private void updateSpeakerState(){
        ivSpeaker.setImageResource(mPresenter.isSpeakerEnabled()?R.drawable.ic_switch_on2:R.drawable.ic_switch_off2);
    }

    private void updateSubmitState(CharSequence s){
        // Null disables, and the text is trimmed first, so input such as "  " also counts as
        // empty.
        boolean enabled = s!=null&&s.toString().trim().length()>0;
        // Enabled, clickable and background are all set from the same flag so the button's look
        // matches whether it responds.
        tvSubmit.setEnabled(enabled);
        tvSubmit.setClickable(enabled);
        tvSubmit.setBackgroundResource(enabled?R.drawable.bg_shared_join_submit_enabled:R.drawable.bg_shared_join_submit_disabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(showDisconnectOnResume) {
            // Cleared before showing, so a later resume does not reopen the dialog; the confirm
            // callback adds no action of its own.
            showDisconnectOnResume = false;
            ShareJoinDisconnectDlg dlg = new ShareJoinDisconnectDlg(this, new ShareJoinDisconnectDlg.CallBack() {
                @Override
                public void onConfirm() {
                }
            });
            dlg.show();
        }
    }

    @Override
    public void toYunInfoActivity(UserMobileDevice userMobileDevice, RemoteAssistanceRespInfo remoteAssistanceRespInfo) {
        MLog.error("jdoe","辅端进入userMobileDevice->"+ JsonUtil.toJson(userMobileDevice));
        // Passes the presenter's current microphone and speaker values with the device and room
        // details, so the next screen starts with the switches as set here.
        YunPhoneInfoActivity.toShareJoinActivity(this,userMobileDevice.MobileDeviceInfo,userMobileDevice.DeviceOrderID, userMobileDevice, remoteAssistanceRespInfo, mPresenter.isMicrophoneEnabled(), mPresenter.isSpeakerEnabled());
    }

}
