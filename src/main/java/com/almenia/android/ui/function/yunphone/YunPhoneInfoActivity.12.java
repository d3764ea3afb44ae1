package com.almenia.android.ui.function.yunphone;
import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import com.base.cmd.data.resp.CmdAppInfo;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.lxj.xpopup.core.BasePopupView;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.scan.AnyOrientationCaptureActivity;
import com.almenia.android.ui.function.yunphone.inf.QualitySetDialogListener;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.ui.function.yunphone.inf.SpecifyAppRootDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TimeOutDialogListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneChangeDeviceDialogListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneClipboardDialogListener;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.DeviceHelp;
import barcode.BarcodeScanOptions;
import java.util.List;

public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View>
        implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {

    /**
     * 透明view承载输入控制
     */
    private FrameLayout dummyView;
    private View flScreenLock;
    private final ActivityResultLauncher<BarcodeScanOptions> barcodeLauncher;
    private PipGuideDialog pipGuideDialog;
    private QualitySetDialog qualitySetDialog;
    private YunInfoChangeLineDialog changeLineDialog;
    private BasePopupView mLineChangedPop;
    private ReconnectDialog reconnectDialog;
    private SvgaLoadingView mSvgaLoadingView;
    private Dialog mProgress;
    private InputMethodManager imm;
    private View viewControl;
    private FrameLayout flControl;
    private TimeOutDialog timeOutDialog;

    private BasePopupView mShareVoicePop;

    private YunPhoneChangeDeviceDialog changeDeviceDialog;
    private SpecifyAppRootDialog specifyAppRootDialog;
    private YunPhoneClipboardDialog clipboardDialog;

    private final Runnable showPhoneKeyboardRunnable;

    @Override
    public void showPhoneKeyboard(boolean isShow) {
        MLog.d("yjg-YunPhoneInfoActivity", "showPhoneKeyboard: " + isShow);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    if (imm == null)
                        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Any detach forces a new input view, including the one caused by
                    // flControl.removeAllViews() in showShareAnchorControl, so the next call here
                    // rebuilds it rather than reusing a view with no window.
                    if (dummyView == null || !dummyView.isAttachedToWindow()) {
                        // 创建透明view
                        dummyView = new FrameLayout(YunPhoneInfoActivity.this) {
                            @Override
                            public boolean onCheckIsTextEditor() {
                                return true;
                            }

                            @Override
                            public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
                                // Plain text input with a Done action; typed text goes through
                                // CustomInputConnection instead of a local text field.
                                outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
                                outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
                                return new CustomInputConnection(this, true);
                            }
                        };
                        // 1x1 px keeps the view practically invisible while still attached and
                        // focusable.
                        dummyView.setLayoutParams(new FrameLayout.LayoutParams(1, 1));
                        dummyView.setFocusableInTouchMode(true);
                        flControl.addView(dummyView);
                        // 请求焦点
                        dummyView.requestFocus();
                    }
                    MLog.d("yjg-YunPhoneInfoActivity", "dummyView: " + dummyView.isAttachedToWindow());
                    // Dropping any pending run first means repeated calls collapse into one, fired
                    // 200 ms after the latest call.
                    dummyView.removeCallbacks(showPhoneKeyboardRunnable);
                    dummyView.postDelayed(showPhoneKeyboardRunnable, 200);
                } else {
                    if (dummyView != null)
                        dummyView.removeCallbacks(showPhoneKeyboardRunnable);
                    // Nothing is hidden if the keyboard was never requested, since both imm and
                    // dummyView are only created on the show path.
                    if (imm != null && dummyView != null) {
                        imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
                    }
                }
            }
        });
    }

    @Override
    public void showPipGuideDialog() {
        // No dialog is shown while the activity is finishing, because its window is going away.
        if (isFinishing()) return;
        // Only one guide dialog is kept; the old one is closed before it is replaced.
        if (pipGuideDialog != null)
            pipGuideDialog.dismiss();
        pipGuideDialog = new PipGuideDialog(this, (b) -> onPipGuideFirstOption(b),
                (b) -> onPipGuideSecondOption(b)
        );
                pipGuideDialog.show();
    }

    /**
     * 清晰度
     */
    @Override
    public void showQuality(MobileDevice item, int currentBitrate, int currentCodeFl, int selectResolution, int operateType) {
        if (this.qualitySetDialog != null)
            this.qualitySetDialog.dismiss();

        // The last flag is true only when DeviceSource is 1. Closing the dialog hands control back
        // through toSwitchFunction(0).
        this.qualitySetDialog = new QualitySetDialog(this, item, currentBitrate, currentCodeFl, selectResolution, operateType, item.DeviceSource == 1, new QualitySetDialogListener() {
            @Override
            public void toChangeResolution(int selectType) {
                YunPhoneInfoActivity.this.mPresenter.toRestartResolution(selectType);
            }

            @Override
            public void dismiss() {
                YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
            }

        });
        this.qualitySetDialog.show();
    }

    /**
     * 续时提醒
     *
     * @param remainingTime
     */
    @Override
    public void showRenewView(long remainingTime) {
        View toast = createToastView(getString(R.string.yun_phone_renew_content) + showRemainingTime(remainingTime), getString(R.string.yun_phone_go_renew), this::onRenewClick);

        // Starts fully transparent and fades in over the platform's short animation time.
        toast.setAlpha(0f);
        toast.animate().alpha(1f).setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
    }


    /**
     * 不同类型的弹窗
     *
     * @param type
     */
    @Override
    public void showResetDialog(int type, List<CmdAppInfo> mapCmdInfo, MobileDevice cUserMobileDevice) {
        // These are closed for every type, including 6, 7 and unknown types, before any new dialog
        // is chosen.
        if (this.changeLineDialog != null) {
            this.changeLineDialog.dismiss();
        }
        if (this.mLineChangedPop != null && this.mLineChangedPop.isShow()) {
            this.mLineChangedPop.dismiss();
        }
        if (this.mShareVoicePop != null && this.mShareVoicePop.isShow()) {
            this.mShareVoicePop.dismiss();
        }
        // Types: 1 clipboard, 2 device switch, 3 app root list, 4 timeout, 5 reconnect, 6 quality,
        // 7 other settings. Any other value only closes the dialogs above.
        switch (type) {
            case 1:
                if (this.clipboardDialog != null) {
                    this.clipboardDialog.dismiss();
                }
                this.clipboardDialog = new YunPhoneClipboardDialog(this, new YunPhoneClipboardDialogListener() {
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                });
                this.clipboardDialog.show();
                return;
            case 2:
                if (this.changeDeviceDialog != null) {
                    this.changeDeviceDialog.dismiss();
                }
                this.changeDeviceDialog = new YunPhoneChangeDeviceDialog(this, this.mPresenter.toGetCurrentInfo(), this.mPresenter.cModelID(), new YunPhoneChangeDeviceDialogListener() {
                    @Override
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                    @Override
                    public void selectItem(UserMobileDevice device) {
                        // A device that fails DeviceHelp.noJob is never switched to; the user only
                        // gets the cannot-link toast.
                        if (DeviceHelp.noJob(device.MobileDeviceInfo)) {
                            // MultiMode values other than 0, 1 and 2 do nothing, with no toast and
                            // no switch.
                            switch (device.MobileDeviceInfo.MultiMode) {
                                case 0:
                                    List<PhonereSolutionconfigs> submitList = PreManager.getInstance().getResolutionListModel(device.ModelID);
                                    // A saved resolution matching the device's height and width
                                    // means the switch can go ahead directly.
                                    if (submitList != null && submitList.size() > 0) {
                                        for (PhonereSolutionconfigs x1 : submitList) {
                                            if (x1.Height == device.MobileDeviceInfo.height && x1.Width == device.MobileDeviceInfo.width) {
                                                YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType);
                                                YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                                return;
                                            }
                                        }
                                    }
                                    // With no match, isT30 devices get a resolution choice.
                                    // submitList is passed as is and may be null or empty here.
                                    if (isT30(device)) {
                                        YunPhoneInfoActivity.this.showChooseDialog(submitList, device, false);
                                        return;
                                    }
                                    // With no match and not isT30, the switch goes ahead with the
                                    // device's current resolution.
                                    YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType);
                                    YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                    return;
                                case 1:
                                    YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType);
                                    YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                    return;
                                case 2:
                                    List<PhonereSolutionconfigs> submitList2 = PreManager.getInstance().getResolutionListModel(device.ModelID);
                                    if (submitList2 != null && submitList2.size() > 0) {
                                        for (PhonereSolutionconfigs x12 : submitList2) {
                                            // Unlike MultiMode 0, a match here also needs the
                                            // config's MultiMode to equal the device's.
                                            if (x12.Height == device.MobileDeviceInfo.height && x12.Width == device.MobileDeviceInfo.width && x12.MultiMode == device.MobileDeviceInfo.MultiMode) {
                                                YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType);
                                                YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                                return;
                                            }
                                        }
                                    }
                                    if (isT30(device)) {
                                        YunPhoneInfoActivity.this.showChooseDialog(submitList2, device, false);
                                        return;
                                    }
                                    YunPhoneInfoActivity.this.mPresenter.changeMedia(device.MobileDeviceInfo, device.DeviceOrderID, device.ImageType);
                                    YunPhoneInfoActivity.this.mPresenter.toSwitchFunctionNoShow(0);
                                    return;
                                default:
                                    return;
                            }
                        }
                        Toaster.show(LocalApplication.getInstance().getString(R.string.device_cannot_linked));
                    }
                });
                this.changeDeviceDialog.show();
                return;
            case 3:
                if (this.specifyAppRootDialog != null) {
                    this.specifyAppRootDialog.dismiss();
                }
                this.specifyAppRootDialog = new SpecifyAppRootDialog(this, mapCmdInfo, new SpecifyAppRootDialogListener() {
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                    public void selectApp(List<String> list, List<String> root, List<String> noRoot) {
                        YunPhoneInfoActivity.this.mPresenter.toRootList(list, root, noRoot);
                    }
                });
                this.specifyAppRootDialog.show();
                return;
            case 4:
                if (this.timeOutDialog != null) {
                    this.timeOutDialog.dismiss();
                }
                this.timeOutDialog = new TimeOutDialog(this, new TimeOutDialogListener() {
                    @Override
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                        YunPhoneInfoActivity.this.mPresenter.stopAllOutTimer();
                    }

                    @Override
                    public void exit() {
                        YunPhoneInfoActivity.this.finish();
                    }

                });
                this.timeOutDialog.show();
                return;
            // The progress dialog, any earlier reconnect dialog and the loading animation are
            // cleared first, so only the reconnect prompt stays on screen.
            case 5:
                if (this.mProgress != null){
                    this.mProgress.dismiss();
                }
                if (this.reconnectDialog != null){
                    this.reconnectDialog.dismiss();
                }
                mSvgaLoadingView.hide();

                this.reconnectDialog = new ReconnectDialog(this, false, new ReconnectDialogListener() {
                    @Override
                    public void changeline(int lineType) {
                        YunPhoneInfoActivity.this.mPresenter.toReconnect();
                    }

                    @Override
                    public void changeIpType(int lineType) {
                        YunPhoneInfoActivity.this.mPresenter.toReconnect();
                    }

                    @Override
                    public void reconnect() {
                        YunPhoneInfoActivity.this.mPresenter.toReconnect();
                    }

                    @Override
                    public void cancel() {
                        YunPhoneInfoActivity.this.finish();
                    }

                });
                this.reconnectDialog.show();
                return;
            case 6:
                // Types 6 and 7 open nothing here and leave the choice of dialog to the presenter.
                this.mPresenter.toQualityDlg();
                return;
            case 7:
                this.mPresenter.toShowOtherSet(0);
                return;
            default:
        }
    }

    @Override
    public void showRootAppList(final List<CmdAppInfo> infos) {
        // May be called off the main thread, so the dialog work is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (YunPhoneInfoActivity.this.specifyAppRootDialog != null) {
                    YunPhoneInfoActivity.this.specifyAppRootDialog.dismiss();
                }
                YunPhoneInfoActivity.this.specifyAppRootDialog = new SpecifyAppRootDialog(YunPhoneInfoActivity.this, infos, new SpecifyAppRootDialogListener() {
                    public void dismiss() {
                        YunPhoneInfoActivity.this.mPresenter.toSwitchFunction(0);
                    }

                    public void selectApp(List<String> basketVO, List<String> root, List<String> noRoot) {
                        YunPhoneInfoActivity.this.mPresenter.toRootList(basketVO, root, noRoot);
                        // The success toast is shown as soon as toRootList returns, without
                        // waiting for a separate result callback.
                        YunPhoneInfoActivity.this.showToast(YunPhoneInfoActivity.this.getString(R.string.root_app_success));
                    }
                });
                YunPhoneInfoActivity.this.specifyAppRootDialog.show();
            }
        });
    }

    @Override
    public void showSafeDialog(UserMobileDevice device) {
    }

    @Override
    public void showSafeCodeDialog() {
    }

    @Override
    public void showScanQrcode(String str) {
        BarcodeScanOptions barcodeScanOptions = new BarcodeScanOptions();
        barcodeScanOptions.setCaptureActivity(AnyOrientationCaptureActivity.class);
        // Only QR codes are decoded, with camera 0, no beep and orientation unlocked so the
        // capture screen can rotate; the result comes back through barcodeLauncher.
        barcodeScanOptions.setDesiredBarcodeFormats("QR_CODE");
        barcodeScanOptions.setCameraId(0);
        barcodeScanOptions.setBeepEnabled(false);
        barcodeScanOptions.setOrientationLocked(false);
        barcodeLauncher.launch(barcodeScanOptions);
    }

    @Override
    public void showScreenLocked(boolean b) {

        // Calls that arrive before the lock overlay is bound are ignored.
        if (flScreenLock == null)
            return;
        flScreenLock.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showShareAnchorControl() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 清空
                flControl.removeAllViews();

                LayoutInflater inflater = LayoutInflater.from(YunPhoneInfoActivity.this);
                // The layout depends on both orientation and whether this side is the main
                // controller in the share.
                if (isLandscape()) {
                    viewControl = inflater.inflate(mPresenter.isShareMainControl()
                            ? R.layout.activity_yun_phone_info_share_anchor_control_land
                            : R.layout.activity_yun_phone_info_share_audience_control_land, null);
                } else {
                    viewControl = inflater.inflate(mPresenter.isShareMainControl()
                            ? R.layout.activity_yun_phone_info_share_anchor_control
                            : R.layout.activity_yun_phone_info_share_audience_control, null);
                }
                flControl.addView(viewControl);

                // Views must be bound before listeners and before the setters below, which update
                // those views.
                bindShareControlViews();
                bindShareControlListeners();

                // 初始化主播端开关展示
                setShareJoinMic(mPresenter.isShareJoinMicMute());
                // 音量状态：true=有声；false=无声
                setShareVoiceMode(!mPresenter.isShareTrtcMute(), !mPresenter.isCloudPhoneSpeakerMute());
                // 互动控制开关
                setShareControl(mPresenter.isShareJoinControl());
                // 观众加入开关
                setJoinMemberView(mPresenter.isShareJoinMember());

                refreshShareIndicators();
                startShareTime();
                // 根据sp设置进行显示/隐藏，默认隐藏
                boolean isShowFloatInfo = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_float_net_info", false);
                setViewControlNetInfo(isShowFloatInfo);
            }
        });
    }

    @Override
    public void showShareControlTipDlg() {
        // The tip dialog is always shown from the UI thread, whatever thread calls this.
        runOnUiThread(this::displayShareControlTipDlg);
    }

}
