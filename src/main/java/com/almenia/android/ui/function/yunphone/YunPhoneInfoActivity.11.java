package com.almenia.android.ui.function.yunphone;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.media.data.bean.MediaNetInfo;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.SvgaLoadingView;
import com.lib.base.widget.dialog.e_2;
import com.lxj.xpopup.core.BasePopupView;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonBottomDialog;
import com.almenia.android.ui.function.common.CommonDialog3;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.scan.ImageSelectActivity;
import com.almenia.android.ui.function.sharejoin.ShareJoinMemberDlg;
import com.almenia.android.ui.function.sharejoin.SharedJoinActivity;
import com.almenia.android.ui.function.yunphone.inf.ChooseResolutionDialogListener;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemNoticeDlgListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneOtherDialogListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemNoticeDlg;
import com.almenia.data.bean.req.GetRemoteAssistanceRespInfo;
import com.almenia.data.bean.resp.DeviceExtServiceInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.ArrayList;
import java.util.List;

public class YunPhoneInfoActivity extends

        LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View>
        implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {
    private YunPhoneChangeDeviceDialog changeDeviceDialog;
    private SpecifyAppRootDialog specifyAppRootDialog;
    private YunInfoChangeLineDialog changeLineDialog;

    private CommonBottomDialog cloudRealDeviceExpiringDlg;

    private InputMethodManager imm;
    private ReconnectDialog reconnectDialog;
    private TextView tvControlRTT;
    private TextView tvControlLostPli;
    private TextView tvControlLostPacket;

    private FrameLayout flControl;
    private View viewControl;
    private YunPhoneClipboardDialog clipboardDialog;
    private QualitySetDialog qualitySetDialog;
    private FrameLayout dummyView;

    private ShareJoinMemberDlg shareJoinMemberDlg;

    private ChooseResolutionDialog chooseResolutionDialog;
    private YunPhoneOtherSetDialog otherSetDialog;

    private View flIntelligentBody;

    private BasePopupView mShareVoicePop;

    private View flFunctionContainer;

    private Dialog mProgress;
    private SvgaLoadingView mSvgaLoadingView;

    /**
     * 显示选择分辨率
     */
    @Override
    public void showChooseDialog(List<PhonereSolutionconfigs> list, UserMobileDevice mobileDevice, boolean finish) {
        // At most one resolution dialog exists at a time. A previous one is dismissed and dropped
        // before the new one is built, and onClickDismiss clears the field the same way.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        chooseResolutionDialog = new ChooseResolutionDialog(this, finish, list, true, new ChooseResolutionDialogListener() {
            @Override
            public void onClickDismiss(boolean toFinish) {
                if (chooseResolutionDialog != null) {
                    chooseResolutionDialog.dismiss();
                    chooseResolutionDialog = null;
                }
                // The dialog reports whether leaving it should close the whole activity. A true
                // value calls finish after the dialog is gone.
                if (toFinish) {
                    finish();
                }
            }

            @Override
            public void toChangeResolution(PhonereSolutionconfigs configs) {
                // mobileDevice is the device captured when this dialog was opened, not looked up
                // again at click time.
                mPresenter.toChangeResolution(configs, mobileDevice);
            }

        });
        chooseResolutionDialog.show();
    }

    /**
     * 云真机即将到期提示
     */
    @Override
    public void showCloudRealDeviceExpiringTip(DeviceExtServiceInfo serviceInfo, long expiringTimeMs, String todayNoTipKey) {
        // A repeated expiry check while the tip is still showing is ignored, so tips never stack.
        if (cloudRealDeviceExpiringDlg != null && cloudRealDeviceExpiringDlg.isShowing()) {
            return;
        }
        String remainingText = formatExpiringRemaining(expiringTimeMs);
        cloudRealDeviceExpiringDlg = new CommonBottomDialog.Builder(this)
                .title(getString(R.string.cloud_real_device_expiring_title))
                .content(buildExpiringTipContent(serviceInfo, remainingText))
                .cancel(getString(R.string.cloud_real_device_renew_later))
                .ok(getString(R.string.cloud_real_device_renew))
                .isFullDialog(true)
                .todayNoTipKey(todayNoTipKey)
                .setOnCommonDialogListener(new CommonDialogListener() {
                    // "Renew later" has no action of its own here.
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void commit() {
                        if (mPresenter != null) {
                            mPresenter.toRenewCloudRealDevice(serviceInfo);
                        }
                    }
                })
                .build();
        cloudRealDeviceExpiringDlg.show();
    }


    @Override
    public void showConnectError(MobileDevice d, boolean isOutLine) {

        // This may be called off the main thread. All dialog and view work is posted to the UI
        // thread, where Android requires it to happen.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every open function dialog is closed and its field cleared before the failure UI
                // appears, so a later show call builds a new dialog instead of reusing one from
                // the lost session.
                if (mProgress != null) {
                    mProgress.dismiss();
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
                if (changeLineDialog != null) {
                    changeLineDialog.dismiss();
                    changeLineDialog = null;
                }

                // The old reconnect dialog is only dismissed here. Its field is replaced only in
                // the main-control branch below.
                if (reconnectDialog != null) {
                    reconnectDialog.dismiss();
                }
                mSvgaLoadingView.g();
                //连接失败
                //弹窗控制
                if (mPresenter.isShareMainControl()) {
                    reconnectDialog = new ReconnectDialog(YunPhoneInfoActivity.this, isOutLine, new ReconnectDialogListener() {
                        @Override
                        public void cancel() {
                            finish();
                        }

                        @Override
                        public void reconnect() {
                            mPresenter.toReconnect();
                        }

                        @Override
                        public void changeline(int line) {
                            mPresenter.toReconnect();
                        }

                        @Override
                        public void changeIpType(int type) {
                            mPresenter.toReconnect();
                        }
                    });
                    reconnectDialog.show();
                    if (mPresenter != null) {
                        mPresenter.shareTickOutCheck();
                    }
                } else {
                    mPresenter.finishShareJoin();
                    // This is read again after finishShareJoin has run, so the disconnect notice
                    // and finish happen only if this side is still not the main controller.
                    if (!mPresenter.isShareMainControl()) {
                        SharedJoinActivity.notifyShareDisconnected();
                        toFinish();
                    }

                }
                kh.a_2.l().g(ImageSelectActivity.class);

            }
        });
    }


    /**
     * 显示功能按钮区域
     */
    @Override
    public void showFunction(boolean isShow) {
        // The keyboard is hidden through dummyView's window token before the area changes. This
        // step is skipped if either imm or dummyView is null.
        if (imm != null && dummyView != null) {
            //隐藏输入法
            imm.hideSoftInputFromWindow(dummyView.getWindowToken(), 0);
        }
        // GONE rather than INVISIBLE, so the hidden container gives up its layout space.
        flFunctionContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMediaNetView(MediaNetInfo info) {
        // A null report leaves the previous figures on screen. Example: rtt 35 shows "35ms", and
        // packetsLost 2 shows "2%".
        if (info != null) {
            setControlText(tvControlRTT, info.getRtt() + "ms");
            setControlText(tvControlLostPli, String.valueOf(info.getPil()));
            setControlText(tvControlLostPacket, info.getPacketsLost() + "%");
        }
    }

    @Override
    public void showInfo() {
    }

    @Override
    public void showMemberDlg(GetRemoteAssistanceRespInfo currentGetShareMemberData, boolean isMainControl) {
        // While the member dialog is showing it is not rebuilt, so its list reflects the data from
        // when it opened.
        if (shareJoinMemberDlg != null && shareJoinMemberDlg.isShowing()) {
            return;
        }

        List<ShareJoinMemberDlg.Member> memberList = new ArrayList<>();
        // The data must be non-null because its ids are read here. Only ids above zero are listed,
        // auth user first and then remote user, so the list holds zero to two members.
        if (currentGetShareMemberData.AuthUserId > 0) {
            memberList.add(new ShareJoinMemberDlg.Member(currentGetShareMemberData.AuthUserId,
                    currentGetShareMemberData.AuthUserName));
        }
        if (currentGetShareMemberData.RemoteUserId > 0) {
            memberList.add(new ShareJoinMemberDlg.Member(currentGetShareMemberData.RemoteUserId,
                    currentGetShareMemberData.RemoteUserName));
        }

        shareJoinMemberDlg = new ShareJoinMemberDlg(this,
                memberList,
                isMainControl,
                new ShareJoinMemberDlg.CallBack() {
                    @Override
                    public void onBack() {
                        if (mPresenter != null) {
                            mPresenter.toSwitchFunction(0);
                        }

                    }

                    @Override
                    public void onInvite() {
                        // Invite opens only when a non-blank AuthCode exists.
                        if (currentGetShareMemberData != null && !StringUtil.isBlank(currentGetShareMemberData.AuthCode)) {
                            showShareJoinInviteDlg(currentGetShareMemberData.AuthCode);
                        }
                    }
                });
        shareJoinMemberDlg.show();
    }


    /**
     * 设备智能体占位区域（始终隐藏）
     */
    @Override
    public void showIntelligentBody(boolean isShow) {

        // The area is always set to GONE whatever isShow says. The null check covers calls made
        // while this view is not bound.
        if (flIntelligentBody == null)
            return;
        flIntelligentBody.setVisibility(View.GONE);
    }


    @Override
    public void showNormalControl() {

        // Rebuilds the control panel on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An open voice popup is closed first.
                if (mShareVoicePop != null && mShareVoicePop.isShow()) {
                    mShareVoicePop.dismiss();
                }
                // Old views are removed before the layout for the current orientation is inflated,
                // so only one panel is ever attached.
                flControl.removeAllViews();
                LayoutInflater inflater = LayoutInflater.from(YunPhoneInfoActivity.this);
                if (isLandscape()) {
                    viewControl = inflater.inflate(R.layout.activity_yun_phone_info_control_land, null);
                } else {
                    viewControl = inflater.inflate(R.layout.activity_yun_phone_info_control, null);
                }
                flControl.addView(viewControl);

                // View binding and listeners run only after the new layout is added to flControl.
                // The presenter init calls that follow then restore mute, lock, system, quality
                // and resolution state onto the fresh panel.
                initView();
                initListener();

                //初始化静音
                mPresenter.initMute();
                //初始化锁屏
                mPresenter.initScreenLock();
                // 初始化智能体
                mPresenter.initIntelligentBody();
                // 初始化定制系统标记
                mPresenter.initDeviceSystem();
                //初始化码率
                mPresenter.toSetDeviceQuality();
                //初始化分辨率
                mPresenter.toSetDeviceResolution();
                stopShareTime();

                // 初始化悬浮窗信息显示状态
                boolean isShowFloatNetInfo = SharedPreUtil.getBoolean(BaseApplication.context(),
                        "sp_is_show_float_net_info",
                        false);
                setViewControlNetInfo(isShowFloatNetInfo);


            }
        });

    }

    @Override
    public void showOtherRoot(boolean isShow, List<DeviceSystemImageListBean> mList, int currentIndex) {
        // Any earlier settings dialog is dismissed before the field is replaced with a new one.
        if (otherSetDialog != null) {
            otherSetDialog.dismiss();
        }
        // The LP option is disabled when the model lacks the "110103" function. DQ is disabled for
        // model ids 12 and 6.
        boolean isDisabledLp = !PreManager.getInstance().getModelIdFunction(mPresenter.cModelID(), "110103");
        boolean isDisabledDQ = mPresenter.cModelID() == 12 || mPresenter.cModelID() == 6;
        otherSetDialog = new YunPhoneOtherSetDialog(this, isShow, false, isDisabledLp, mList, mPresenter.toGetCurrentInfo().DeviceSource, new YunPhoneOtherDialogListener() {
            @Override
            public void dismiss(int type) {
                // Type 0 switches back to function 0 and shows it. Type 1 switches without
                // showing. Any other type does nothing.
                if (type == 0) {
                    mPresenter.toSwitchFunction(0);
                } else if (type == 1) {
                    mPresenter.toSwitchFunctionNoShow(0);
                }
            }

            /**
             * 显示悬浮窗
             */
            @Override
            public void showFloat(boolean isShow) {
                mPresenter.showFloat(isShow);
            }

            /**
             * 点击系统更换
             */
            @Override
            public void clickSystemChange() {
                new TwoSystemNoticeDlg(YunPhoneInfoActivity.this, new TwoSystemNoticeDlgListener() {
                    @Override
                    public void ok() {
                        if (mPresenter != null) {
                            mPresenter.showSystemDlg();
                        }
                    }
                }).show();
                // Analytics failures are swallowed. The user action has already run by this point
                // and must not be undone or interrupted by a reporting error.
                try {
                    mPresenter.collectData("buoy_other_system");
                } catch (Exception e) {
                }
            }


            /**
             * 应用排序
             */
            @Override
            public void appSort() {
                CommonDialog3 commonDialog3 = new CommonDialog3(YunPhoneInfoActivity.this, getResources().getString(R.string.app_sort_title), getResources().getString(R.string.app_sort_content),
                        getResources().getString(R.string.cancel), getResources().getString(R.string.continue_), new CommonDialogListener() {
                    @Override
                    public void commit() {

                        // Continue returns to function 0 before starting the sort. Cancel only
                        // returns to function 0.
                        mPresenter.toSwitchFunction(0);
                        mPresenter.appSort();
                    }

                    @Override
                    public void cancel() {
                        mPresenter.toSwitchFunction(0);
                    }
                });
                commonDialog3.show();
                try {
                    mPresenter.collectData("buoy_other_sorting");
                } catch (Exception e) {
                }
            }

            /**
             * 扫描
             */
            @Override
            public void clickScan() {
                mPresenter.toScan();
                try {
                    mPresenter.collectData("buoy_other_scan");
                } catch (Exception e) {
                }
            }

            /**
             * 摇一摇
             */
            @Override
            public void clickShake() {
                mPresenter.toShake();
                try {
                    mPresenter.collectData("buoy_other_shake");
                } catch (Exception e) {
                }
            }

            @Override
            public void clickRootAppDlg() {
                e_2.b().e(YunPhoneInfoActivity.this, true);
                mPresenter.toShowRootList();
                try {
                    mPresenter.collectData("buoy_other_appRoot");
                } catch (Exception e) {
                }
            }
            @Override
            public void clickFpsSet() {
                mPresenter.toQualityDlg();
            }

            /**
             * DPI 切换
             */
            @Override
            public void onDpiModeChanged(boolean enabled, int dpi) {
                mPresenter.toApplyDpiChange(enabled, dpi);
            }

            @Override
            public boolean isHw() {
                return mPresenter.isHw();
            }

            @Override
            public boolean isEnableDpiCustom() {
                return mPresenter.isEnableDpiCustom();
            }

            @Override
            public void openRoot(boolean checked) {
                // The switch state is sent as 1 when checked and 0 when unchecked.
                mPresenter.setRoot(checked ? 1 : 0);
                try {
                    mPresenter.collectData("buoy_other_systemRoot");
                } catch (Exception e) {

                }
            }

            /**
             * 截屏
             */
            @Override
            public void showScreen() {
                mPresenter.toScreenShot();
                try {
                    mPresenter.collectData("buoy_other_screenshot");
                } catch (Exception e) {
                }
            }

            /**
             * 显示悬浮窗里面的信息是否要显示
             */
            @Override
            public void setShowNetInfo(boolean isShowFloatNetInfo) {
                setViewControlNetInfo(isShowFloatNetInfo);
            }
        }, currentIndex, isDisabledDQ
        );
        otherSetDialog.show();


    }
}
