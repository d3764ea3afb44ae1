package com.almenia.android.ui.function.yunphone;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lxj.xpopup.core.BasePopupView;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonBottomDialog;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.floatwindow.FloatWindowManager;
import com.almenia.android.ui.function.scan.ImageSelectActivity;
import com.almenia.android.ui.function.sharejoin.ShareJoinControlTipDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinInviteDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinMemberDlg;
import com.almenia.android.widget.DragImageView;
import com.almenia.android.widget.LandSpaceChangedView;

import permission.PermissionRequester;
import permission.PermissionResultCallback;

import me.jessyan.autosize.AutoSizeConfig;

public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener{

    private View flScreenShare;

    /** 悬浮换行 */
    private BasePopupView mLineChangedPop;

    private LandSpaceChangedView viewLandChanged;

    private OrientationEventListener mOrientationListener;

    private LinearLayout llVirtualKey;

    private Dialog mProgress;
    private HomeButtonReceiver homeButtonReceiver;

    private FrameLayout flControl;

    private CommonBottomDialog cloudRealDeviceExpiringDlg;

    private FrameLayout flRoot;
    private View viewInfoDeviceSystem;
    private TextView tvInfoSystemCurrent;
    private DragImageView ivOpenCloseWifi;

    /**
     * Turns home and recent-apps presses into presenter home calls. onDestroy unregisters it and
     * clears the field so it is never unregistered twice.
     */
    public class HomeButtonReceiver extends BroadcastReceiver {

        private HomeButtonReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only ACTION_CLOSE_SYSTEM_DIALOGS is handled, because that broadcast carries the
            // "reason" extra that tells home apart from recents.
            if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
                String reason = intent.getStringExtra("reason");
                boolean isXiaomiTop = false;
                // Xiaomi gesture navigation reports a home swipe with the reason "fs_gesture"
                // instead of "homekey", so that reason counts as a home press only when the
                // manufacturer is xiaomi.
                if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && "fs_gesture".equals(reason)) {
                    isXiaomiTop = true;
                }
                // Home presses and recent-apps presses both lead to mPresenter.home(). Any other
                // reason for closing system dialogs is ignored.
                if ("homekey".equals(reason) || isXiaomiTop) {
                    mPresenter.home();
                } else if ("recentapps".equalsIgnoreCase(reason)) {
                    mPresenter.home();
                }
            }
        }
    }

    private YunPhoneClipboardDialog clipboardDialog;
    private YunPhoneOtherSetDialog otherSetDialog;
    /***
     * 超时对话框
     */
    private TimeOutDialog timeOutDialog;
    private SpecifyAppRootDialog specifyAppRootDialog;
    /***
     * 清晰度 流畅度 设置
     */
    private QualitySetDialog qualitySetDialog;
    /***
     * 更换设备
     */
    private YunPhoneChangeDeviceDialog changeDeviceDialog;
    /***
     * 切换分辨率
     */
    private ChooseResolutionDialog chooseResolutionDialog;
    /***
     * 重连
     */
    private ReconnectDialog reconnectDialog;
    private YunInfoChangeLineDialog changeLineDialog;
    /** 画中画权限引导弹窗 */
    private PipGuideDialog pipGuideDialog;

    // 共享流程弹窗
    private ShareJoinInviteDlg shareJoinInviteDlg;
    private ShareJoinMemberDlg shareJoinMemberDlg;
    private ShareJoinControlTipDlg shareJoinControlTipDlg;

    /**
     * 记录 Activity 最近一次设置的拉伸尺寸，用于布局重建后重新应用（含 multiMode）。
     */
    private int pendingStretch;
    private int pendingStretchWidth;
    private int pendingStretchHeight;
    private int pendingStretchMultiMode;
    /**
     * Activity 最近一次稳定可视区域的宽高。
     */
    private int[] activityWh;

    /**
     * Every dialog is dismissed and its field cleared, so no dialog window outlives the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // AutoSizeConfig is a process-wide singleton. Resetting the design size to 360x780 dp here
        // keeps any size this screen changed from leaking into other screens.
        AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        if (shareJoinInviteDlg != null) {
            shareJoinInviteDlg.dismiss();
            shareJoinInviteDlg = null;
        }
        if (shareJoinMemberDlg != null) {
            shareJoinMemberDlg.dismiss();
            shareJoinMemberDlg = null;
        }
        if (shareJoinControlTipDlg != null) {
            shareJoinControlTipDlg.dismiss();
            shareJoinControlTipDlg = null;
        }
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        if (otherSetDialog != null) {
            otherSetDialog.dismiss();
            otherSetDialog = null;
        }
        if (clipboardDialog != null) {
            clipboardDialog.dismiss();
            clipboardDialog = null;
        }
        if (qualitySetDialog != null) {
            qualitySetDialog.dismiss();
            qualitySetDialog = null;
        }
        if (changeDeviceDialog != null) {
            changeDeviceDialog.dismiss();
            changeDeviceDialog = null;
        }
        if (specifyAppRootDialog != null) {
            specifyAppRootDialog.dismiss();
            specifyAppRootDialog = null;
        }
        if (timeOutDialog != null) {
            timeOutDialog.dismiss();
            timeOutDialog = null;
        }
        if (reconnectDialog != null) {
            reconnectDialog.dismiss();
            reconnectDialog = null;
        }
        if (changeLineDialog != null) {
            changeLineDialog.dismiss();
            changeLineDialog = null;
        }
        if (mProgress != null) {
            mProgress.dismiss();
            mProgress = null;
        }
        if (pipGuideDialog != null) {
            pipGuideDialog.dismiss();
            pipGuideDialog = null;
        }
        if (cloudRealDeviceExpiringDlg != null) {
            cloudRealDeviceExpiringDlg.dismiss();
            cloudRealDeviceExpiringDlg = null;
        }
        // Share timing stops before the receiver is unregistered and the popup is closed.
        stopShareTime();
        if (homeButtonReceiver != null) {
            unregisterReceiver(homeButtonReceiver);
            homeButtonReceiver = null;
        }
        try {
            // The line-change popup is dismissed only while it is showing. Exceptions here are
            // logged so the rest of destruction is not interrupted.
            if (mLineChangedPop != null && mLineChangedPop.isShow()) {
                mLineChangedPop.dismiss();
                mLineChangedPop = null;
            }
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only devices of the HUAWEI brand route KEYCODE_HOME to the presenter. The event is still
        // passed to super, so it is not consumed here.
        if (mPresenter!=null && "HUAWEI".equalsIgnoreCase( Build.BRAND)&& keyCode == KeyEvent.KEYCODE_HOME) {
            mPresenter.home();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        if (flRoot != null) {
            // Posting defers the relayout until the multi-window change has been laid out, so the
            // new window size is what gets measured.
            flRoot.post(() -> refreshVideoWindowLayout());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.d("yuninfo", "onNewIntent");
        try {
            if (mPresenter != null) {
                // Long.parseLong throws NumberFormatException when "DeviceOrderID" is absent
                // (null) or not numeric. In that case the error is only logged and no device
                // switch is requested.
                mPresenter.NotificationChangeDevices(Long.parseLong(intent.getStringExtra("DeviceOrderID")), intent.getStringExtra("packageName"));
            }
        } catch (NumberFormatException e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void onPause() {
        MLog.d("PipRtcTrace", "云机页onPause，任务=" + getTaskId() + "，结束中=" + isFinishing() + "，画中画运行中=" + FloatWindowManager.isRunning());
        super.onPause();
        // The orientation listener is disabled in onPause and re-enabled in onResume, so sensor
        // callbacks arrive only while the page is in the foreground.
        if (mOrientationListener != null) {
            mOrientationListener.disable();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The 360x780 dp design size is restored only when coming back in portrait. In landscape
        // the current design size is kept.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(780);
        }
        MLog.d("yuninfo", "onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
        if (mOrientationListener != null) {
            mOrientationListener.enable();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onStop() {
        MLog.d("PipRtcTrace", "云机页onStop，任务=" + getTaskId() + "，结束中=" + isFinishing() + "，画中画运行中=" + FloatWindowManager.isRunning() + "，显示中=" + FloatWindowManager.isShowing());
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        // The presenter's onStop runs first. The picture-in-picture check follows only when the
        // presenter is not in share-join state.
        if (mPresenter != null && !mPresenter.isShareJoinState()) {
            checkShouldStartPip();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The virtual key icons switch to their pressed image on ACTION_DOWN and back to normal on
        // ACTION_UP.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()) {
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home:
                        ImageView iv1 = llVirtualKey.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home);
                        iv1.setImageResource(R.drawable.icon_v_home_press);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back:
                        ImageView iv2 = llVirtualKey.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back);
                        iv2.setImageResource(R.drawable.icon_v_back_press);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu:
                        ImageView iv3 = llVirtualKey.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu);
                        iv3.setImageResource(R.drawable.icon_v_menu_press);
                        break;
                }
                break;
            case MotionEvent.ACTION_UP:
                switch (v.getId()) {
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_home:
                        ImageView iv1 = llVirtualKey.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_home);
                        iv1.setImageResource(R.drawable.icon_v_home);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_back:
                        ImageView iv2 = llVirtualKey.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_back);
                        iv2.setImageResource(R.drawable.icon_v_back);
                        break;
                    case R.id.fl_ll_activity_yun_phone_info_bottom_virtual_key_menu:
                        ImageView iv3 = llVirtualKey.findViewById(R.id.iv_ll_activity_yun_phone_info_bottom_virtual_key_menu);
                        iv3.setImageResource(R.drawable.icon_v_menu);
                        break;
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the keys' click handling still runs.
        return false;
    }

    @Override
    public void setCurrentRootMode(boolean isRoot) {

    }

    @Override
    public void setCurrentDeviceSystem(int visibility, String system) {
        // The update is skipped silently while either view is null. A null system appends the text
        // "null" after the resource prefix.
        if(tvInfoSystemCurrent != null && viewInfoDeviceSystem != null){
            tvInfoSystemCurrent.setText(this.getResources().getString(R.string.info_system_current) + system);
            viewInfoDeviceSystem.setVisibility(visibility);
        }
    }

    @Override
    public void outLine() {
        showToast(getString(R.string.out_line));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The image selection screen is finished along with this page, so it is not left
                // behind in the activity stack.
                activitystack.ActivityStackManager.getInstance().finishActivity(ImageSelectActivity.class);
                MLog.d("wycexit", "outLine");
                finish();
            }
        });
    }

    @Override
    public void qeCodeScanError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.qrcode_scan_error));
            }
        });
    }

    @Override
    public void qrCodeScanSuccess(String showResult) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(showResult);
            }
        });
    }

    @Override
    public void reapplyStretch() {
        // A negative pendingStretch means no stretch has been recorded, so nothing is reapplied.
        if (pendingStretch >= 0) {
            MLog.d("fuck", "reapplyStretch: 重新应用 stretch=" + pendingStretch + " activityWh=" + activityWh[0] + "x" + activityWh[1]);
            // The arguments go in the order stretch, height, width, multiMode. That differs from
            // the order the fields are declared in, so keep it when editing this call.
            applyStretchLayout(pendingStretch, pendingStretchHeight, pendingStretchWidth, pendingStretchMultiMode);
        }
    }

    @Override
    public void refreshScreenShareEntry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // flScreenShare may still be null when this runs, in which case nothing changes.
                // The entry is shown only while the presenter reports the screen-share service as
                // bound.
                if (flScreenShare == null) return;
                boolean supported = mPresenter != null
                        && mPresenter.isShareScreenServiceBound();
                flScreenShare.setVisibility(supported ? View.VISIBLE : View.GONE);
                // The mode container is refreshed after the entry's visibility changes so that it
                // reflects the new state.
                refreshModeContainer();
            }
        });
    }

    @Override
    public void setFlagScure(boolean bFlag) {
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recents view.
        if (bFlag) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
            );
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public void removeToastView(boolean needAlpha){
        View view_renew;
        // Nothing happens when view_renew is absent. With needAlpha, the view fades over the
        // system short animation time and is removed only once the fade ends.
        if ((view_renew = flControl.findViewById(R.id.view_renew)) != null) {
            if(needAlpha){
                view_renew.animate().alpha(0f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime)).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        flControl.removeView(view_renew);
                    }
                });
            }else{
                flControl.removeView(view_renew);
            }
        }
    }
    @Override
    public void removeRenewView() {
        removeToastView(true);
    }

    @Override
    public void registerLandscapeChanged() {
        viewLandChanged.startLandscapeChanged(true);
    }
    @Override
    public void rootAppSuccess() {
        showToast(getString(R.string.root_app_success));
    }

    @Override
    public void refreshPipEntry() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshPipEntryInner();
            }
        });
    }

    public void onVideoFoldChanged(){
        if(mPresenter == null) return;
        if(mPresenter.isCloudVideoLandscape()){
            // The sensor variants let the device flip between the two landscape directions (or the
            // two portrait directions) while staying on the cloud video's orientation.
            setMyRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }else{
           setMyRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        // The layout refresh is posted so it runs after the orientation request above has been
        // handed to the system.
        flRoot.post(() -> {
            refreshVideoWindowLayout();
        });
    }

    @Override
    public void requestOverlayPermission() {
        // No dialog is shown once the activity is finishing, so the dialog is never attached to a
        // window that is going away.
        if (isFinishing()) {
            return;
        }
        new CommonDialog(this, "打开画中画",
                "需要开启\"允许进入画中画模式\",是否开启?",
                "去开启", "取消", false, true, new CommonDialogListener() {
            @Override
            public void cancel() {
                MLog.d("PipPermission", "用户取消画中画悬浮窗授权");
            }

            @Override
            public void commit() {
                MLog.d("PipPermission", "用户确认前往画中画悬浮窗授权页");
                FloatWindowManager.requestOverlayPermission(YunPhoneInfoActivity.this);
            }
        }).show();
    }

    @Override
    public void scanOpenSelectPic(String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 33) {
                    // 仅通过系统图片选择器获取图片，不需要申请任何权限
                    Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                    intent.setType("image/*");
                    Intent wrapperIntent = Intent.createChooser(intent, "选择图片文件");
                    startActivityForResult(wrapperIntent, 913);
                } else if (Build.VERSION.SDK_INT >= 30) {
                    PermissionRequester.request(YunPhoneInfoActivity.this, true, new PermissionResultCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putLong("DeviceOrderID", mPresenter.toGetCurrentInfo().DeviceOrderID);
                            ImageSelectActivity.toActivity(YunPhoneInfoActivity.this, bundle);
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                } else {
                    PermissionRequester.request(YunPhoneInfoActivity.this, true, new PermissionResultCallback() {
                        @Override
                        public void requestPermissionsSuccess() {
                            Bundle bundle = new Bundle();
                            bundle.putLong("DeviceOrderID", mPresenter.toGetCurrentInfo().DeviceOrderID);
                            ImageSelectActivity.toActivity(YunPhoneInfoActivity.this, bundle);
                        }

                        @Override
                        public void denyPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyNotRemindPermission(@NonNull String[] permissions) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }
                    }, "android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
        });
    }

    @Override
    public void setFloatShow(boolean isShow) {
        if(ivOpenCloseWifi != null){
            ivOpenCloseWifi.setVisibility(isShow ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivOpenCloseWifi.getLayoutParams();
            // When the stored top margin lies below the current screen height, for example after a
            // rotation, the button is moved to mid-screen. With a height of 1080 and a margin of
            // 1500, the margin becomes 540.
            if(params.topMargin > ScreenUtil.getCurrentScreenHeight(this)){
                params.topMargin = ScreenUtil.getCurrentScreenHeight(this) / 2;
                ivOpenCloseWifi.setLayoutParams(params);
            }
        }
        // The function icon is shown exactly when the floating button is hidden, and hidden when
        // the button is shown.
        setFunctionIcon(!isShow);

    }

}
