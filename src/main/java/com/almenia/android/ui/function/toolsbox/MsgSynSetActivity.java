/*
 * Message-sync settings screen. The activity binds its views and passes the optional device from
 * its launch intent to the presenter. It then draws whatever state the presenter pushes back
 * through setIsSyn and setNotificationMusic. The sync switch goes through the presenter, which
 * calls the server and reports back; the first report (isInit true) only draws, while later ones
 * may open app or device selection. On each resume the activity reads whether the "upush_default"
 * notification channel has a sound and hands that to the presenter. The preview refresh interval
 * and the local input-method toggle are stored locally and never reach the presenter.
 */
package com.almenia.android.ui.function.toolsbox;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchMsgSynDevicesActivity;
import com.almenia.android.ui.function.toolsbox.batch.MsgSynAppActivity;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;
import com.almenia.data.model.UserManager;

import java.util.ArrayList;
import java.util.List;

public class MsgSynSetActivity extends LocalMVPActivity<MsgSynSetActivityContract.Presenter, MsgSynSetActivityContract.View> implements MsgSynSetActivityContract.View, View.OnClickListener {

    /**
     * Namespaced store that holds only the preview refresh interval; the input-method flag goes
     * through the static AppDataStore methods instead, so keep each key with its own accessor.
     */
    private static final AppDataStore.NamespaceStore PREVIEW_SETTINGS = AppDataStore.with("spUtils");
    private View ivBack;
    private ImageView ivSynMsgCheck;
    private ImageView ivPreviewRealtime;
    private ImageView ivPreviewTen;
    private ImageView ivPreviewThirty;
    private LinearLayout llOpenContainer;
    private FrameLayout flToSelectDevices;
    private FrameLayout flToSetTipMusic;
    private FrameLayout flSysNotification;
    private FrameLayout flInputMethod;
    private ImageView ivInputMethodCheck;
    private FrameLayout flPreviewRealtime;
    private FrameLayout flPreviewTen;
    private FrameLayout flPreviewThirty;
    private TextView tvTipMusic;

    /**
     * Opens the screen with no device extra, so initData passes null to the presenter and turning
     * sync on later opens the batch device picker.
     */
    public static void toActivity(Context context){
        Intent intent = new Intent(context,MsgSynSetActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for one device; the extra key must match the one read in initData, and
     * turning sync on then opens app selection for this device.
     */
    public static void toActivity(Context context, UserMobileDevice device){
        Intent intent = new Intent(context,MsgSynSetActivity.class);
        intent.putExtra("UserMobileDevice",device);
        context.startActivity(intent);
    }



    /**
     * 直接进入到该app系统设置的通知管理页面
     * @param context
     * @param channelId
     */
    public static void enterNotificationSetting(Context context, String channelId){
        String packageName = context.getPackageName();
        Intent intent = null;
        // This brand gets only the app-level notification page with no channel, and that start is
        // not inside the try, so a missing settings handler throws to the caller.
        if("OPPO".equalsIgnoreCase(Build.BRAND)){
            intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
            context.startActivity(intent);
        }else{
            try {
                intent = new Intent();
                // Channel-level page for channelId; the "app_package" and "app_uid" extras are
                // added next to the standard package and channel extras.
                intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
                intent.putExtra("app_package", packageName);
                intent.putExtra("app_uid", context.getApplicationInfo().uid);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                // If the channel page can't be started, falls back to the app details page
                // addressed by a package: URI; a failure here is not caught.
                intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
                context.startActivity(intent);
            }
        }
    }

    /**
     * Returns true only when a channel with id "upush_default" exists and has a non-null sound. An
     * empty list, a missing channel or a channel with no sound all give false, and the loop stops
     * at the first matching id.
     */
    private boolean getNotificationMusic(){
        NotificationManager notificationManager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> channels = notificationManager.getNotificationChannels();
        MLog.d("setNotifycationMute", JsonUtil.toJson(channels));
        boolean hasSound = false;
        if(!Util.isCollectionEmpty(channels)){
            for (NotificationChannel channel: channels) {
                if(channel.getId().equals("upush_default")){
                    if(channel.getSound() != null){
                        hasSound = true;
                    }
                    break;
                }
            }
        }
        return hasSound;
    }


    @Override
    public MsgSynSetActivityContract.Presenter getPresenter() {
        return new MsgSynSetActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_syn_set;
    }

    @Override
    public MsgSynSetActivityContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        // A missing extra gives null, which the presenter stores as its target device, but only
        // when the user is logged in.
        mPresenter.init(getIntent().getParcelableExtra("UserMobileDevice"));
        // Restores both local settings; with nothing stored the input-method box is unchecked and
        // the interval is 10. setPreviewRefreshTime also writes the value, so the default is saved
        // on first open.
        setLocalInputMethodState(AppDataStore.getBoolean("sp_is_check_local_input_method", false));
        setPreviewRefreshTime(getPreviewRefreshTime());
    }

    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        ivSynMsgCheck.setOnClickListener(this);
        flToSelectDevices.setOnClickListener(this);
        flToSetTipMusic.setOnClickListener(this);
        flSysNotification.setOnClickListener(this);
        flInputMethod.setOnClickListener(this);
        ivInputMethodCheck.setOnClickListener(this);
        flPreviewRealtime.setOnClickListener(this);
        flPreviewTen.setOnClickListener(this);
        flPreviewThirty.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        ivBack = findViewById(R.id.iv_activity_msg_syn_set_back);
        ivSynMsgCheck = findViewById(R.id.iv_activity_msg_syn_set_check);
        llOpenContainer = findViewById(R.id.ll_open_container);
        flToSelectDevices = findViewById(R.id.fl_activity_msg_syn_set_to_select_device);
        flToSetTipMusic = findViewById(R.id.fl_activity_msg_syn_set_tip_music);
        tvTipMusic = findViewById(R.id.tv_activity_msg_syn_set_tip_music_text);
        flSysNotification = findViewById(R.id.fl_activity_msg_syn_set_go_sys_notification);
        flInputMethod = findViewById(R.id.fl_activity_msg_syn_set_input_method);
        ivInputMethodCheck = findViewById(R.id.iv_activity_msg_syn_set_input_method_check);
        flPreviewRealtime = findViewById(R.id.fl_activity_msg_syn_set_preview_realtime);
        flPreviewTen = findViewById(R.id.fl_activity_msg_syn_set_preview_ten);
        flPreviewThirty = findViewById(R.id.fl_activity_msg_syn_set_preview_thirty);
        ivPreviewRealtime = findViewById(R.id.iv_activity_msg_syn_set_preview_realtime);
        ivPreviewTen = findViewById(R.id.iv_activity_msg_syn_set_preview_ten);
        ivPreviewThirty = findViewById(R.id.iv_activity_msg_syn_set_preview_thirty);

        // Without the CLOUD_DEVICE_SET feature, the input-method row and the sync switch row are
        // hidden together with their tip labels, though initListener still attaches their
        // listeners.
        if (!CloudFeatureUtils.isEnabled(CloudFeature.CLOUD_DEVICE_SET)) {
            findViewById(R.id.tip_inputmethod).setVisibility(View.GONE);
            findViewById(R.id.ll_inputmethod).setVisibility(View.GONE);

            findViewById(R.id.tip_msy_switch).setVisibility(View.GONE);
            findViewById(R.id.ll_msy_switch).setVisibility(View.GONE);
        }
    }

    /**
     * Falls back to 10 seconds when nothing is stored; any other stored number is returned
     * unchanged.
     */
    private int getPreviewRefreshTime() {
        return PREVIEW_SETTINGS.getInt("sp_preview_refresh_seconds", 10);
    }

    /**
     * Saves first and then redraws, so the stored value stays correct even if the radio images are
     * not bound yet.
     */
    private void setPreviewRefreshTime(int seconds) {
        PREVIEW_SETTINGS.put("sp_preview_refresh_seconds", seconds);
        refreshPreviewRadio(seconds);
    }

    private void openNotificationSettingsForApp(MsgSynSetActivity activity) {
    }

    private void setLocalInputMethodState(boolean enable) {
        // Does nothing while the check image is unbound.
        if (ivInputMethodCheck != null) {
            ivInputMethodCheck.setImageResource(enable ? R.drawable.icon_safe_check : R.drawable.icon_safe_uncheck);
        }
    }

    private void refreshPreviewRadio(int seconds) {
        if (ivPreviewRealtime == null || ivPreviewTen == null || ivPreviewThirty == null) {
            return;
        }
        // At most one radio is on: for example, 10 lights only the middle image, while an unlisted
        // value such as 5 leaves all three off.
        ivPreviewRealtime.setImageResource(seconds == 1 ? R.drawable.icon_refresh_radio_on : R.drawable.icon_refresh_radio_off);
        ivPreviewTen.setImageResource(seconds == 10 ? R.drawable.icon_refresh_radio_on : R.drawable.icon_refresh_radio_off);
        ivPreviewThirty.setImageResource(seconds == 30 ? R.drawable.icon_refresh_radio_on : R.drawable.icon_refresh_radio_off);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.iv_activity_msg_syn_set_back:
                finish();
                break;
            case R.id.iv_activity_msg_syn_set_check:
                // A logged-out user is sent to login and the switch is left untouched.
                if(!UserManager.getInstance().isLogin()){
                    LoginActivity.toActivity(MsgSynSetActivity.this);
                }else{
                    // Turning sync on needs confirmation in a dialog, and turning it off calls the
                    // presenter at once. Either way the image changes only after the server call
                    // succeeds and the presenter calls setIsSyn.
                    if(!mPresenter.currentCheck()){
                        new CommonDialog2(this, "开启消息同步，选中的云手机通知将会同步消息到您的手机通知栏。", getString(R.string.cancel),
                                getString(R.string.open0), false, new CommonDialogListener() {
                            @Override
                            public void commit() {
                                mPresenter.toChangeCheck();
                            }

                            @Override
                            public void cancel() {

                            }
                        }).show();
                    }else{
                        mPresenter.toChangeCheck();
                    }
                }
                break;
            // The three preview rows store 1, 10 or 30 seconds, the only values
            // refreshPreviewRadio can show as selected.
            case R.id.fl_activity_msg_syn_set_preview_realtime:
                setPreviewRefreshTime(1);
                break;
            case R.id.fl_activity_msg_syn_set_preview_ten:
                setPreviewRefreshTime(10);
                break;
            case R.id.fl_activity_msg_syn_set_preview_thirty:
                setPreviewRefreshTime(30);
                break;
            case R.id.fl_activity_msg_syn_set_to_select_device:
                if(UserManager.getInstance().isLogin()){
                    BatchMsgSynDevicesActivity.toActivity(this);
                }else{
                    LoginActivity.toActivity(this);
                }
                break;
            case R.id.fl_activity_msg_syn_set_tip_music:
                //直接进入到该app系统设置的通知管理页面
                enterNotificationSetting(this, "upush_default");
                break;
            case R.id.fl_activity_msg_syn_set_go_sys_notification:
                //系统的通知管理页面
                Intent intent = new Intent();
                // "app_package" and "app_uid" are sent next to the standard EXTRA_APP_PACKAGE on
                // this app-level page as well.
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra("app_package", getPackageName());

                intent.putExtra("app_uid", getApplicationInfo().uid);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                startActivity(intent);
                break;
            case R.id.iv_activity_msg_syn_set_input_method_check:
            case R.id.fl_activity_msg_syn_set_input_method:
                // The new state comes from the stored value rather than the image, so the row and
                // its icon share one case and each tap flips the flag exactly once.
                boolean newState = !AppDataStore.getBoolean("sp_is_check_local_input_method", false);
                AppDataStore.put("sp_is_check_local_input_method", newState);
                MLog.d("本地输入法", "开关状态已更新：" + newState);
                setLocalInputMethodState(newState);
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, including from the notification settings pages, so a
        // changed channel sound is sent to the server and the label is redrawn.
        super.onResume();
        if(mPresenter != null){
            mPresenter.setHasSound(getNotificationMusic());
        }
    }

    @Override
    public void setIsSyn(boolean isSyn, UserMobileDevice device, boolean isInit) {
        // The check image and the options container always follow isSyn.
        ivSynMsgCheck.setImageResource(isSyn?R.drawable.icon_safe_check:R.drawable.icon_safe_uncheck);
        llOpenContainer.setVisibility(isSyn?View.VISIBLE:View.GONE);
        // Only a switch the user turned on (isInit false) navigates, and the initial load only
        // draws. A device whose MobileDeviceInfo passes DeviceHelp.noJob opens app selection with
        // a one-item "selectDevices" list; a device that fails that check gets a toast; with no
        // device the batch picker opens.
        if(isSyn && !isInit){
            if(device != null){
                if(device.MobileDeviceInfo != null && DeviceHelp.noJob(device.MobileDeviceInfo)){
                    Bundle bundle = new Bundle();
                    ArrayList<UserMobileDevice> list = new ArrayList<>();
                    list.add(device);
                    bundle.putParcelableArrayList("selectDevices", list);
                    MsgSynAppActivity.toActivity(MsgSynSetActivity.this, bundle);
                }else{
                    Toaster.show(LocalApplication.getInstance().getString(R.string.operation_error));
                }
            }else{
                BatchMsgSynDevicesActivity.toActivity(this);
            }
        }
    }

    @Override
    public void setNotificationMusic(boolean hasMusic) {
        // The label text is fixed, so hasMusic does not change what is shown.
        tvTipMusic.setText(LocalApplication.getInstance().getString(R.string.with_sys));
    }
}
