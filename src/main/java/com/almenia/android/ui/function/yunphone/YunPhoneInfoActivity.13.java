package com.almenia.android.ui.function.yunphone;
import android.Manifest;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.base.cmd.data.export.FileExportBean;
import com.base.cmd.data.resp.CmdScanOpenInfo;
import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.q1_2;
import com.blankj.utilcode.util.r_2;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.rtcagent.RtcAgentManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.datastore.AppDataStore;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.common.CommonDialog;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialog3;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.common.FileExportDialog;
import com.almenia.android.ui.function.customerservice.CustomerServiceDialog;
import com.almenia.android.ui.function.customerservice.TodayUtil;
import com.almenia.android.ui.function.scan.ImageSelectActivity;
import com.almenia.android.ui.function.sharejoin.ShareJoinInviteDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinTipDlg;
import com.almenia.android.ui.function.yunphone.inf.ReconnectDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TimeOutDialogListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemChangeConfirmDlgListener;
import com.almenia.android.ui.function.yunphone.inf.TwoSystemSelectDlgListener;
import com.almenia.android.ui.function.yunphone.inf.YunPhoneClipboardDialogListener;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemChangeConfirmDlg;
import com.almenia.android.ui.function.yunphone.sys.TwoSystemSelectDlg;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.DragImageView;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.model.UserManager;

import ei.b_2;
import ei.d_2;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Cloud phone screen. It implements the contract's View callbacks, many of which may arrive off
 * the main thread, so those callbacks move their dialog work onto the UI thread.
 */
public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {

    /**
     * 悬浮球控件
     */
    private DragImageView ivOpenCloseWifi;

    private YunPhoneChangeDeviceDialog changeDeviceDialog;

    private MagicIndicator magicIndicatorQ;
    /**
     * 剪切板对话框
     */
    private YunPhoneClipboardDialog clipboardDialog;

    private TextView tvMidMoreWifi;

    private CustomTextView ctvChangeLine;


    /**
     * 邀请弹窗
     */
    private ShareJoinInviteDlg shareJoinInviteDlg;

    private ChooseResolutionDialog chooseResolutionDialog;


    @Override
    public void showShareJoinInviteDlg(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // While an invite dialog is showing, later calls are ignored, including their new
                // text.
                if (shareJoinInviteDlg != null && shareJoinInviteDlg.isShowing()) {
                    return;
                } else {
                    shareJoinInviteDlg = new ShareJoinInviteDlg(YunPhoneInfoActivity.this, str, new ShareJoinInviteDlg.CallBack() {
                        @Override
                        public void clickHelp() {
                            new ShareJoinTipDlg(YunPhoneInfoActivity.this, true, false, doNotShowAgain -> {
                                // Without real-name authentication the web page is opened instead
                                // of asking for the permission; a denied RECORD_AUDIO request does
                                // nothing.
                                if (!CommonConstant.IsRealNameAuth) {
                                    String realUrl = PreManager.getInstance().getAppOpenPageUrl(8002L);
                                    //设置地址
                                    WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
                                    realUrl = realUrl + webViewReqInfo.mapJsonForWeb(realUrl.contains("?"));
                                    WebViewActivity.toActivity(YunPhoneInfoActivity.this, realUrl, true);
                                } else {
                                    d_2.k(YunPhoneInfoActivity.this, true, new b_2() {
                                        @Override
                                        public void requestPermissionsSuccess() {
                                            mPresenter.toShareJoinTip(doNotShowAgain);
                                        }

                                        @Override
                                        public void denyNotRemindPermission(@NonNull String[] permissions) {

                                        }

                                        @Override
                                        public void denyPermission(@NonNull String[] permissions) {

                                        }
                                    }, Manifest.permission.RECORD_AUDIO);
                                }
                            }).show();
                        }

                        @Override
                        public void onCopyInviteCode(String inviteCodeUrl) {
                            // Null or empty invite content is neither copied nor reported with a
                            // toast.
                            if (inviteCodeUrl != null && !inviteCodeUrl.isEmpty()) {
                                r_2.b(inviteCodeUrl);
                                Toaster.show("已复制邀请内容，去分享吧~");
                            }
                        }
                    });
                    shareJoinInviteDlg.show();
                }
            }
        });
    }

    @Override
    public void showShareJoinTipDlg() {
        // The function window opens only when the tap was not the end of a drag on the floating
        // ball.
        if (ivOpenCloseWifi.isDrag() == false) {
            // 显示功能窗口
            mPresenter.toSwitchFunction(0);
        }
        //是否勾选弹窗
        String sp_is_show = "sp_is_show_share_join_tip_" + UserManager.getInstance().getUserId();
        boolean isShow = AppDataStore.with(e_2.n()).getBoolean(sp_is_show, false);
        if (isShow) {
            if (!CommonConstant.IsRealNameAuth) {
                String realUrl = PreManager.getInstance().getAppOpenPageUrl(8002L);
                //设置地址
                WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
                realUrl = realUrl + webViewReqInfo.mapJsonForWeb(realUrl.contains("?"));
                WebViewActivity.toActivity(YunPhoneInfoActivity.this, realUrl, true);
            } else {
                d_2.k(YunPhoneInfoActivity.this, true, new b_2() {
                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.toShareJoinTip(true);
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {

                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.RECORD_AUDIO);
            }
        } else {
            new ShareJoinTipDlg(YunPhoneInfoActivity.this, false, false, doNotShowAgain -> _lambda$showShareJoinTipDlg$12(doNotShowAgain)).show();
        }
    }

    @Override
    public void showShareJoinWaitDlg() {
        runOnUiThread(() -> _lambda$showShareJoinWaitDlg$15());
    }

    @Override
    public void showStretchConfirmation(Runnable runnable) {
        CommonDialog3 dialog = new CommonDialog3(this,
                getString(R.string.fold_stretch_title),
                getString(R.string.fold_stretch_message),
                getString(R.string.cancel),
                getString(R.string.fold_stretch_confirm),
                new CommonDialogListener() {
                    @Override
                    public void cancel() {
                    }

                    @Override
                    public void commit() {
                        runnable.run();
                    }
                });
        dialog.show();
    }

    @Override
    public void showSureAc(UserMobileDevice userMobileDevice) {
        //时间处理
        String key_sp = "sp_is_show_today_ac_device" + UserManager.getInstance().getUserId();
        boolean todayIsShow = TodayUtil.getTodayIsShowAndSave(key_sp, false);
        if (!todayIsShow) {
            new CommonDialog2(YunPhoneInfoActivity.this, getResources().getString(R.string.has_ac_device_dlg_tip), getResources().getString(R.string.cancel), getResources().getString(R.string.ok), new CommonDialogListener() {
                @Override
                public void cancel() {

                }

                @Override
                public void commit() {
                    goIn(userMobileDevice);
                    if (changeDeviceDialog != null) {
                        changeDeviceDialog.dismiss();
                    }
                }
            }, true).show();
        } else {
            goIn(userMobileDevice);
            if (changeDeviceDialog != null) {
                changeDeviceDialog.dismiss();
            }
        }
    }

    /**
     * @param isAi true 正在使用ai 否则正在使用快捷安装
     */
    @Override
    public void showTaskDialog(boolean isAi) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The cancel label depends on isAi. Commit interrupts the running task before
                // entering.
                Dialog show = new CommonDialog(YunPhoneInfoActivity.this, "提示", isAi ? "正在使用清源AI功能，进入云机会打断清源AI功能" : "正在使用快捷安装功能，是否打断快捷安装功能进入云机", "打断进入", isAi ? "暂不进入" : "不打断进入", false, true, new CommonDialogListener() {
                    @Override
                    public void cancel() {
                        MLog.d("AI退出", isAi ? "1" : "2");
                        // Cancelling during AI use closes this screen; cancelling during quick
                        // install only logs.
                        if (isAi) {
                            finish();
                        }
                    }

                    @Override
                    public void commit() {
                        mPresenter.toCutDownQuickTask(isAi);
                    }
                });
                show.show();
            }
        });
    }

    @Override
    public void showTimeOutDlg() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old timeout dialog is dismissed before the field is replaced, so at most one
                // is showing.
                if (timeOutDialog != null) {
                    timeOutDialog.dismiss();
                }
                timeOutDialog = new TimeOutDialog(YunPhoneInfoActivity.this, new TimeOutDialogListener() {
                    @Override
                    public void dismiss() {
                        // Dismissing goes back to function 0 and stops every timeout timer; exit
                        // closes the activity.
                        mPresenter.toSwitchFunctionNoChange(0);
                        mPresenter.stopAllOutTimer();
                    }

                    @Override
                    public void exit() {
                        MLog.d("wycexit", "showTimeOutDlg");
                        finish();
                    }
                });
                timeOutDialog.show();
            }
        });
    }

    private TimeOutDialog timeOutDialog;

    @Override
    public void showTips(String str) {
        //隐藏
        if (!PreManager.getInstance().openCode(1004)) {
            return;
        }
        ivOpenCloseWifi.showCustomTip();
    }

    @Override
    public void showToClipboardView(MobileDevice mobileDevice) {
        // Any earlier clipboard dialog is dismissed first, so only one is on screen and the field
        // refers to the visible one.
        if (clipboardDialog != null) {
            clipboardDialog.dismiss();
        }
        clipboardDialog = new YunPhoneClipboardDialog(this, new YunPhoneClipboardDialogListener() {
            @Override
            public void dismiss() {
                mPresenter.toSwitchFunction(0);
            }
        });
        //显示出来并绑定数据
        clipboardDialog.show();
        // bindData runs after show(). A Dialog's onCreate runs on its first show(), so views
        // created there exist only from then on; keep this order if bindData touches them.
        clipboardDialog.bindData(mobileDevice);
    }

    @Override
    public void showWait() {
        int orientation = getResources().getConfiguration().orientation;
        // Only landscape and portrait start the animation; any other orientation value shows
        // nothing.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            toSetGoinSvga(true);
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            toSetGoinSvga(false);
        }
    }


    @Override
    public void showWaitRoot() {

    }


    @Override
    public void showWifiStatus(int netlevel/*1=强 2=中 3=低 */) {
        if (tvMidMoreWifi != null) {
            // Levels 1 to 3 set the icon and text colour; any other value leaves the text view as
            // it was but is still passed to the floating ball below.
            switch (netlevel) {
                case 1:
                    Drawable drawable_1 = getResources().getDrawable(NetworkUtils.N() ? R.drawable.icon_small_mdata_better : R.drawable.icon_small_wifi_better);
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set from its minimum size first.
                    drawable_1.setBounds(0, 0, drawable_1.getMinimumWidth(), drawable_1.getMinimumHeight());
                    tvMidMoreWifi.setCompoundDrawables(drawable_1, null, null, null);
                    tvMidMoreWifi.setTextColor(Color.parseColor("#3bfc32"));
                    break;
                case 2:
                    int drawableId = NetworkUtils.N() ? R.drawable.icon_small_mdata_normal : R.drawable.icon_small_wifi_normal;
                    Drawable drawable = getResources().getDrawable(drawableId);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvMidMoreWifi.setCompoundDrawables(drawable, null, null, null);
                    tvMidMoreWifi.setTextColor(Color.parseColor("#ffb300"));
                    break;
                case 3:
                    Drawable drawable_4 = getResources().getDrawable(NetworkUtils.N() ? R.drawable.icon_small_mdata_weak : R.drawable.icon_small_wifi_weak);
                    drawable_4.setBounds(0, 0, drawable_4.getMinimumWidth(), drawable_4.getMinimumHeight());
                    tvMidMoreWifi.setCompoundDrawables(drawable_4, null, null, null);
                    tvMidMoreWifi.setTextColor(Color.parseColor("#ff0000"));
                    break;
                default:

                    break;
            }
        }
        ivOpenCloseWifi.setNetIcon(netlevel);
    }

    @Override
    public void showopenCamera(CmdScanOpenInfo openInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                d_2.k(YunPhoneInfoActivity.this, true, new b_2() {
                    @Override
                    public void requestPermissionsSuccess() {
                        mPresenter.scanOpenCamera(openInfo);
                    }

                    @Override
                    public void denyNotRemindPermission(@NonNull String[] permissions) {

                    }

                    @Override
                    public void denyPermission(@NonNull String[] permissions) {

                    }
                }, Manifest.permission.CAMERA);

            }
        });
    }

    @Override
    public void switchQuality(int quality) {
        try {
            if (magicIndicatorQ != null) {
                // The quality value is used as the tab index. A value outside the navigator's
                // range throws IndexOutOfBoundsException, which is logged and swallowed so the
                // indicator keeps its old selection.
                CommonNavigator navigator = (CommonNavigator) magicIndicatorQ.getNavigator();
                if (navigator != null) {
                    navigator.onPageSelected(quality);
                    navigator.a();
                }
            }
        } catch (IndexOutOfBoundsException e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void timeout() {
        runOnUiThread(() -> _lambda$timeout$11());
    }

    @Override
    public void toCloseDlg() {
        // The dialog reference is cleared before finishing, so later calls see null instead of a
        // dismissed dialog.
        if (chooseResolutionDialog != null) {
            chooseResolutionDialog.dismiss();
            chooseResolutionDialog = null;
        }
        finish();
    }

    @Override
    public void toDismissChangeDlg() {
        if (changeDeviceDialog != null) {
            changeDeviceDialog.dismiss();
        }
    }

    @Override
    public void toOpenFileDialog(long mobileDeviceId, long deviceOrderId) {
        openFileAction(mobileDeviceId, deviceOrderId);
    }

    @Override
    public void toServiceChat(MobileDevice mobileDevice) {
        // A null device is passed through to the dialog unchanged.
        CustomerServiceDialog serviceDialog = new CustomerServiceDialog(YunPhoneInfoActivity.this, mobileDevice == null ? null : mobileDevice);
        serviceDialog.show(getSupportFragmentManager(), CustomerServiceDialog.class.getName());
    }

    @Override
    public void toShowChooseSystemDlg(List<DeviceSystemImageListBean> deviceSystemImageListBeanList) {
        new TwoSystemSelectDlg(YunPhoneInfoActivity.this,
                deviceSystemImageListBeanList,
                new TwoSystemSelectDlgListener() {


                    @Override
                    public void toChange(long imageSeries) {
                        TwoSystemChangeConfirmDlg changeConfirmDlg = new TwoSystemChangeConfirmDlg(YunPhoneInfoActivity.this, new TwoSystemChangeConfirmDlgListener() {
                            @Override
                            public void ok() {
                                mPresenter.toChangeSystem2(imageSeries);
                            }
                        }, true);
                        changeConfirmDlg.show();
                    }
                }, true).show();
    }

    @Override
    public void toShowExportDlg(FileExportBean fileExportBean) {
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        // The save path is built before the loop because the loop tests this path first and
        // rewrites it together with name on every rename.
        fileExportBean.savePath = absolutePath + "/" + fileExportBean.name;
        //初步判断是否存在
        String name_ = "";
        String part2 = "";
        //抓取索引
        int index = fileExportBean.name.lastIndexOf(".");
        // index > 0 keeps a leading dot as part of the base name, so ".cfg" becomes ".cfg(1)", not
        // "(1).cfg"; a name without a dot gets the counter at the end with an empty suffix.
        if (index > 0) {
            name_ = fileExportBean.name.substring(0, index);
            part2 = fileExportBean.name.substring(index);
        } else {
            name_ = fileExportBean.name;
        }
        int nameInt = 1;
        while (true) {
            //文件
            File file = new File(fileExportBean.savePath);
            // Only a non-empty file whose length equals fileExportBean.size counts as already
            // exported; a same-name file of another size keeps the name and the loop stops. Each
            // match bumps the counter and retests, so with "a.txt" and "a(1).txt" both present at
            // full size the result is "a(2).txt".
            if (file.exists() && (file.length() > 0 && file.length() == fileExportBean.size)) {
                //文件存在,修改名称
                fileExportBean.name = name_ + "(" + nameInt + ")" + part2;
                fileExportBean.savePath = absolutePath + "/" + fileExportBean.name;
                nameInt++;
            } else {
                break;
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new FileExportDialog(YunPhoneInfoActivity.this, fileExportBean.name, new FileExportDialog.FileExportDialogListener() {

                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void save(String name) {
                        // Colons are stripped from the name the user typed, and the path is
                        // rebuilt from the Downloads directory, so the earlier suggested path is
                        // discarded.
                        fileExportBean.name = name.replace(":", "");
                        fileExportBean.savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileExportBean.name;
                        //文件
                        File file = new File(fileExportBean.savePath);
                        // The same size match as above blocks the export with a toast instead of
                        // renaming; only a missing, empty or different-size file reaches
                        // startExport.
                        if (file.exists() && (file.length() > 0 && file.length() == fileExportBean.size)) {
                            Toaster.show("当前文件以导出完成请修改名称或删除文件后尝试");
                        } else {
                            MLog.d("wyc", "export弹窗保存导出" + JsonUtil.toJson(fileExportBean));
                            mPresenter.startExport(fileExportBean);
                        }
                    }
                }).show();
            }
        });

    }

    @Override
    public void toVibrator() {
        // Any exception from the vibration calls is logged and swallowed, so the caller is never
        // interrupted.
        try {
            q1_2.a();
            q1_2.d(new long[]{200, 200}, -1);
        } catch (Exception e) {
            MLog.error("YunPhoneInfoActivity", e);
        }
    }

    @Override
    public void toWeb(String url, boolean showTip) {
        WebViewActivity.toActivity(this, url, showTip);
    }

    @Override
    public void toWebWithTitle(String url, String title, boolean showTip, boolean needOauth) {
        WebViewActivity.toActivity(this, url, title, showTip, needOauth);
    }

    @Override
    public void tokenFaild() {
        // The toast is shown before the UI-thread block that finishes the activity.
        showToast(getString(R.string.token_faild));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                kh.a_2.l().g(ImageSelectActivity.class);
                finish();
            }
        });
    }

    /**
     * Holds the activity through a WeakReference so a dialog keeping this callback does not keep a
     * closed activity alive; every callback does nothing once the activity is gone or finishing.
     */
    public static class PopupCallback implements ReconnectDialogListener {
        private final WeakReference<YunPhoneInfoActivity> activityRef;

        public PopupCallback(YunPhoneInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void cancel() {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toSwitchFunction(0);
            }
        }

        @Override
        public void reconnect() {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toRefresh();
            }
        }

        @Override
        public void changeline(int dw) {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // Refreshes before the line label changes; the label and the statistics event both
                // use the last selection returned for dw.
                activity.mPresenter.toRefresh();
                String lastSelect = RtcAgentManager.getInstance().getLastSelect(dw);
                if (activity.ctvChangeLine != null) {
                    // 设置提示通道
                    activity.ctvChangeLine.setText("线路：" + lastSelect);
                }
                // A failing statistics call is logged and swallowed so it cannot break the line
                // switch that has already started.
                try {
                    StatisticsManager.getInstance().toCollectUserDataContent("buoy_Switch_line", lastSelect);
                } catch (Exception exception) {
                    MLog.error("YunPhoneInfoActivity", exception);
                }
            }
        }

        @Override
        public void changeIpType(int type) {
            YunPhoneInfoActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                activity.mPresenter.toRefresh();
            }
        }
    }

}
