package com.almenia.android.ui.function.yunphone;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.a1_2;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.DateUtil;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.ui.function.sharejoin.ShareJoinControlTipDlg;
import com.almenia.android.ui.function.sharejoin.ShareJoinWaitDlg;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.CloudFeatureUtils;
import com.almenia.android.widget.CustomTextView;
import com.almenia.android.widget.FileNoticePermissionDialog;
import com.almenia.android.widget.FileNoticePermissionDialogCallBack;
import com.almenia.cloud.service.CloudFeature;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.router.AppServices;
import com.almenia.data.router.PipService;

import ei.b_2;
import ei.d_2;
import java.lang.reflect.Method;

import k5.i_2;

public class YunPhoneInfoActivity extends LocalMVPActivity<YunPhoneInfoActivityContract.Presenter, YunPhoneInfoActivityContract.View> implements YunPhoneInfoActivityContract.View, View.OnClickListener, View.OnTouchListener {
    private LinearLayout llVirtualPlayLayout;
    private FrameLayout mVgPlay;
    private FrameLayout mVideoCanvas;
    private LinearLayout llVirtualKey;
    private LinearLayout llVirtualKeyLand;

    private boolean mPendingPipLaunch;

    // 共享控制相关
    private CustomTextView ctvShareChangeControl;
    // 虚拟按键显隐状态图标
    private ImageView ivVirtualKeyStatus;

    // 共享加入对话框
    private ShareJoinControlTipDlg shareJoinControlTipDlg;
    private ShareJoinWaitDlg shareJoinWaitDlg;

    private boolean videoScreenRefreshPending;
    private Boolean lastVideoLayoutFullscreen;
    private int[] activityWh;
    private int lastVideoLayoutWidth;
    private int lastVideoLayoutHeight;
    private final Rect videoSideSafeInsets = new Rect();
    private boolean hasVideoDisplaySideRegion;
    private View flModeContainer;
    private View flPip;

    private View viewControlNetInfo;

    /**
     * 设置共享切换控制按钮状态。
     *
     * @param useShareControl true 表示显示移交权限, false 表示显示收回权限
     */
    private void _lambda$setShareControl$18(boolean useShareControl) {
        // The button may not be bound, in which case nothing changes.
        if (ctvShareChangeControl != null) {
            ctvShareChangeControl.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    useShareControl ? R.drawable.ic_share_change_control_select : R.drawable.ic_share_change_control_unselect,
                    0,
                    0
            );
            // use dp for drawable sizes
            ctvShareChangeControl.setDrawableTopSize(dpToPx(24), dpToPx(24));
            ctvShareChangeControl.setText(useShareControl ? "移交权限" : "收回权限");
        }
    }

    /**
     * 应用共享加入时的音频状态。
     */
    private void _lambda$setShareJoinAudioState$17(boolean enableMic) {
        setShareJoinMic(enableMic);
    }

    private void _lambda$showPipGuideDialog$10(boolean checked) {
        mPresenter.onPipGuidePreferenceChanged(checked);
    }

    private void _lambda$showPipGuideDialog$9(boolean dontRemindAgain) {
        mPresenter.onPipGuideConfirmed(dontRemindAgain);
    }

    private void _lambda$showRenewView$7(View view) {
        mPresenter.toPay();
    }

    private void _lambda$showShareControlTipDlg$13(boolean isCheck) {
        mPresenter.toShareControlTipConfirm(isCheck);
    }

    private void _lambda$showShareControlTipDlg$14() {
        // A tip dialog that is already showing is kept, so two are never stacked.
        if (shareJoinControlTipDlg != null && shareJoinControlTipDlg.isShowing()) {
            return;
        }
        shareJoinControlTipDlg = new ShareJoinControlTipDlg(this, this::_lambda$showShareControlTipDlg$13);
        shareJoinControlTipDlg.show();
    }

    private void _lambda$showShareJoinTipDlg$12(boolean notTip) {
        // 首先检查用户是否已完成实名认证
        if (!CommonConstant.IsRealNameAuth) {
            // 如果用户未实名认证，获取实名认证页面的URL并打开
            String url = PreManager.getInstance().getAppOpenPageUrl(8002L);
            // Whether the URL already has a query string is passed so the parameters can be
            // appended after it.
            url = url + new WebViewReqInfo().mapJsonForWeb(url.contains("?"));
            WebViewActivity.toActivity(this, url, true);
            return;  // 提前返回，不执行后续逻辑
        }

        d_2.k(this, true, new b_2() {
            @Override
            public void denyNotRemindPermission(@NonNull String[] notAllGranted) {
            }

            @Override
            public void denyPermission(@NonNull String[] notAllGranted) {
            }

            @Override
            public void requestPermissionsSuccess() {
                // The presenter is called only after microphone permission is granted; both deny
                // callbacks do nothing.
                mPresenter.toShareJoinTip(notTip);
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    private void _lambda$showShareJoinWaitDlg$15() {
        // Unlike the control tip dialog, any existing wait dialog is dismissed and replaced by a
        // new one.
        if (shareJoinWaitDlg != null) {
            shareJoinWaitDlg.dismiss();
        }
        shareJoinWaitDlg = new ShareJoinWaitDlg(this);
        shareJoinWaitDlg.show();
    }

    private void _lambda$timeout$11() {
        // This callback may run after the activity has begun finishing, in which case no timeout
        // dialog is shown.
        if (isFinishing() || isDestroyed()) return;
        mPresenter.toShowTimeOutDlg();
    }

    private void layoutVideoCanvas(boolean isLandscape) {
        ViewGroup.LayoutParams groupLayoutParams = mVgPlay.getLayoutParams();
        ViewGroup.LayoutParams canvasLayoutParams = mVideoCanvas.getLayoutParams();

        // 这里传入的 isLandscape 本身就是判断好的横竖屏状态
        int groupWidth = groupLayoutParams.width;
        int groupHeight = groupLayoutParams.height;

        // 横屏且父容器宽高有效时才做旋转布局
        boolean shouldLayoutInverted = isLandscape && groupWidth > 0 && groupHeight > 0;

        // 分情况给出目标宽高和旋转角度
        int targetWidth, targetHeight;
        float targetRotation, targetTranslateX, targetTranslateY;
        if (shouldLayoutInverted) {
            // 横屏：用父容器的高当作 Canvas 宽，宽当作 Canvas 高
            targetWidth = groupHeight;
            targetHeight = groupWidth;
            targetRotation = 90f;   // 旋转90度
            // The canvas is sized to the parent with width and height swapped, then turned 90
            // degrees about its own centre, so it is shifted back onto the parent's centre. For a
            // 1920x1080 parent the canvas is 1080x1920 and dx is 420; moving it 420 right and 420
            // up puts its centre at (960, 540), the parent's centre.
            float dx = (groupWidth - groupHeight) / 2f; // = dy
            targetTranslateX = dx;
            targetTranslateY = -dx;
        } else {
            // 无需旋转的情况：直接填满父容器
            targetWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            targetHeight = ViewGroup.LayoutParams.MATCH_PARENT;
            targetRotation = 0f;
            targetTranslateX = 0f;
            targetTranslateY = 0f;
        }

        // 只有当宽高真的变化时，才改 LayoutParams，避免重复触发 layout
        boolean sizeChanged = (canvasLayoutParams.width != targetWidth
                || canvasLayoutParams.height != targetHeight);
        if (sizeChanged) {
            canvasLayoutParams.width = targetWidth;
            canvasLayoutParams.height = targetHeight;
            mVideoCanvas.setLayoutParams(canvasLayoutParams);
        }

        // Rotation and translation are set on every call, even when the size is unchanged, so
        // leaving landscape resets them to zero.
        mVideoCanvas.setRotation(targetRotation);
        mVideoCanvas.setTranslationX(targetTranslateX);
        mVideoCanvas.setTranslationY(targetTranslateY);

        // 设置 LayoutParams 时已触发布局，这里不用再额外 requestLayout()
    }

    /**
     * 视频布局日志，当前不输出任何内容。
     *
     * @param reason 触发本次视频布局检查的原因。
     */
    private void logVideoLayout(String reason) {
    }

    private void markPendingPipLaunch() {
        // Only records the request; nothing is launched here.
        mPendingPipLaunch = true;
        MLog.d("PipRtcTrace", "已记录画中画入口启动请求，等待onStop启动小窗");
    }

    private void openFileAction(long MobileDeviceID, long DeviceOrderID) {
        // Dialogs and permission requests are started on the UI thread whatever thread calls this
        // method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // getPermissionInfo throws NameNotFoundException when the device does not
                    // define this permission. Execution then falls through to the
                    // storage-permission path; when it is defined, only this permission is
                    // requested and the method returns.
                    if (LocalApplication.getInstance().getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0) != null) {
                        d_2.k(getMyContext(), true, new b_2() {
                            @Override
                            public void denyNotRemindPermission(@NonNull String[] notAllGranted) {
                                Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                            }

                            @Override
                            public void denyPermission(@NonNull String[] notAllGranted) {
                                Toaster.show("获取权限失败，请在【权限管理】中打开【获取应用列表】权限");
                            }

                            @Override
                            public void requestPermissionsSuccess() {
                                new UpLoadFileDialog(YunPhoneInfoActivity.this, MobileDeviceID, DeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                            }
                        }, "com.android.permission.GET_INSTALLED_APPS");
                        return;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    MLog.error("YunPhoneInfoActivity", e);
                }

                // On Android 11 and above, all-files access is checked and sent to the system
                // settings page. Older versions request WRITE_EXTERNAL_STORAGE at runtime instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        new UpLoadFileDialog(YunPhoneInfoActivity.this, MobileDeviceID, DeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                    } else {
                        FileNoticePermissionDialog.showDialog(YunPhoneInfoActivity.this, true, new FileNoticePermissionDialogCallBack() {
                            @Override
                            public void close() {

                            }

                            @Override
                            public void ok() {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.parse("package:" + BaseApplication.context().getPackageName());
                                intent.setData(uri);
                                // Request code 1024 marks the return from the all-files access
                                // settings page.
                                startActivityForResult(intent, 1024);
                            }
                        });
                    }
                } else {
                    d_2.k(YunPhoneInfoActivity.this, true, new b_2() {
                        @Override
                        public void denyNotRemindPermission(@NonNull String[] notAllGranted) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void denyPermission(@NonNull String[] notAllGranted) {
                            Toaster.show(getResources().getString(R.string.unable_to_obtain_file_without_memory_card_permission));
                        }

                        @Override
                        public void requestPermissionsSuccess() {
                            new UpLoadFileDialog(YunPhoneInfoActivity.this, MobileDeviceID, DeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    /**
     * 调整布局，根据屏幕方向更新父容器大小并处理虚拟按键
     */
    private void performLayoutAdjustment(boolean isLandscape) {
        //虚拟父控件的宽度、高度
        int wycparentWidth = llVirtualPlayLayout.getWidth();
        int wycparentHeight = llVirtualPlayLayout.getHeight();
        MLog.error("fuck", "wycparentHeight1->" + wycparentHeight);
        MLog.error("fuck", "wycparentHeight1_1->" + activityWh[0]);
        MLog.error("fuck", "wycparentHeight1_2->" + activityWh[1]);
        MLog.error("fuck", "wycparentHeight1_3->" + a1_2.g());
        MLog.error("fuck", "wycparentHeight1_4->" + a1_2.i());

        MLog.error("fuck", "wycparentHeight1_5->" + a1_2.c());
        MLog.error("fuck", "wycparentHeight1_6->" + a1_2.d());

        MLog.error("fuck", "wycparentHeight1_7->" + ScreenUtil.getScreenHeight(this));
        MLog.error("fuck", "wycparentHeight1_8->" + ScreenUtil.getScreenWidth(this));

        // 如果父容器尺寸无效，使用 Activity 窗口尺寸
        if (wycparentWidth <= 0 || wycparentHeight <= 0) {
            wycparentWidth = activityWh[0];
            wycparentHeight = activityWh[1];
            MLog.error("fuck", "wycparentHeight2->" + wycparentHeight);
        }

        // 获取或创建视频容器的布局参数
        LinearLayout.LayoutParams blueParams = (LinearLayout.LayoutParams) mVgPlay.getLayoutParams();
        // Without existing parameters, the video container starts from MATCH_PARENT in both
        // directions before the orientation-specific size is applied.
        if (blueParams == null) {
            MLog.error("fuck", "wycparentHeight1_11->");
            blueParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        MLog.error("fuck", "wycparentHeight1_12->");

        // 检查虚拟按键的显隐设置
        boolean isShowVk = SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_show_virtual_key", true);
        MLog.error("fuck", "wycparentHeight1_13->");
        MLog.error("fuck", "wycparentHeight1_14->");
        if (isLandscape) {
            MLog.error("fuck", "wycparentHeight1_15->");
            // 横屏：减去虚拟按键宽度
            int virtualKeyDeduction = 0;
            if (isShowVk && llVirtualKeyLand != null) {
                virtualKeyDeduction = getVirtualKeyWidth()/* 减去整个虚拟按键容器的宽度 */;
            }
            MLog.error("fuck", "wycparentHeight1_17->");
            // 宽度 = 父容器宽度 - 虚拟按键宽度，高度填满父容器
            blueParams.width = wycparentWidth - virtualKeyDeduction;
            blueParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            MLog.d("fuck", "Landscape adjustment - Parent: " + wycparentWidth + "x" + wycparentHeight
                    + ", Deduction: " + virtualKeyDeduction
                    + ", Result: " + blueParams.width + "x" + blueParams.height);
            MLog.error("fuck", "wycparentHeight1_18->");
        } else {
            // 竖屏：减去虚拟按键高度
            int virtualKeyDeduction = 0;
            if (isShowVk && llVirtualKey != null) {
                virtualKeyDeduction = getVirtualKeyHeight()/* 减去整个虚拟按键容器的高度 */;
            }

            // 宽度填满父容器，高度 = 父容器高度 - 虚拟按键高度
            blueParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            blueParams.height = wycparentHeight - virtualKeyDeduction;

            MLog.d("fuck", "Portrait adjustment - Parent: " + wycparentWidth + "x" + wycparentHeight
                    + ", Deduction: " + virtualKeyDeduction
                    + ", Result: " + blueParams.width + "x" + blueParams.height);
        }

        // 应用新的布局参数到视频容器
        mVgPlay.setLayoutParams(blueParams);

        // 强制刷新视频容器
        mVgPlay.requestLayout();
    }

    /**
     * 通过反射读取华为曲面安全区。
     *
     * @param windowInsets 窗口系统边距。
     */
    private void readVideoDisplaySideInsets(WindowInsets windowInsets) {
        try {
            // When this reflective lookup fails, the exception is caught before anything is
            // written, so videoSideSafeInsets and hasVideoDisplaySideRegion keep their previous
            // values.
            Class<?> layoutParamsExClass = Class.forName("com.huawei.android.view.WindowManagerEx$LayoutParamsEx");
            Method getDisplaySideRegion = layoutParamsExClass.getMethod("getDisplaySideRegion", WindowInsets.class);
            Object displaySideRegion = getDisplaySideRegion.invoke(null, windowInsets);
            Rect insets = null;
            if (displaySideRegion != null) {
                Method getSafeInsets = displaySideRegion.getClass().getMethod("getSafeInsets");
                insets = (Rect) getSafeInsets.invoke(displaySideRegion);
            }
            if (insets == null) {
                videoSideSafeInsets.setEmpty();
            } else {
                // Negative insets are clamped to 0 so no side can enlarge the video area.
                videoSideSafeInsets.set(Math.max(0, insets.left), Math.max(0, insets.top),
                        Math.max(0, insets.right), Math.max(0, insets.bottom));
            }
            // True when at least one side has a positive safe inset.
            hasVideoDisplaySideRegion = videoSideSafeInsets.left > 0 || videoSideSafeInsets.top > 0
                    || videoSideSafeInsets.right > 0 || videoSideSafeInsets.bottom > 0;
            logVideoLayout("检测华为曲面区域=" + hasVideoDisplaySideRegion
                    + ", safeInsets=" + videoSideSafeInsets
                    + ", landscape=" + isLandscape());
        } catch (ReflectiveOperationException | SecurityException | LinkageError e) {
            MLog.w("VideoLayout", "无法读取华为曲面安全边距，保留系统布局", e);
        }
    }

    private void refreshModeContainer() {
        if (flModeContainer == null) return;
        boolean screenShare = mPresenter != null && ((YunPhoneInfoActivityContract.Presenter) mPresenter).isShareScreenServiceBound();
        PipService pipService = AppServices.findPipService();
        boolean pip = CloudFeatureUtils.isEnabled(CloudFeature.PIP) && pipService != null && pipService.pipServiceBound();
        flModeContainer.setVisibility((screenShare || pip) ? View.VISIBLE : View.GONE);
        // In landscape the container is always hidden, whatever the screen-share and
        // picture-in-picture state.
        if (isLandscape()) flModeContainer.setVisibility(View.GONE);
    }

    private void refreshPipEntryInner() {
        if (flPip == null) return;
        PipService pipService = AppServices.findPipService();
        boolean show = CloudFeatureUtils.isEnabled(CloudFeature.PIP) && pipService != null && pipService.pipServiceBound();
        flPip.setVisibility(show ? View.VISIBLE : View.GONE);
        // The mode container depends on the same picture-in-picture state, so it is refreshed
        // right after the entry.
        refreshModeContainer();
    }

    /**
     * 刷新共享相关的画质与分辨率显示，并隐藏观众端画质指示。
     */
    private void refreshShareIndicators() {
        mPresenter.initQText();
        mPresenter.toSetDeviceQuality();
        mPresenter.toSetDeviceResolution();

        hideAudienceQualityIndicators();
    }

    /**
     * 根据实际视频窗口尺寸和窗口模式刷新视频显示范围。
     */
    private void refreshVideoWindowLayout() {
        // updateVideoWindowSize runs first so activityWh is current before it is validated and
        // compared.
        if (!updateVideoWindowSize() || !isActivityWhValid() || mPresenter == null
                || mVgPlay == null || llVirtualPlayLayout == null) {
            return;
        }

        boolean expanded = isVideoWindowFullscreen();
        // Skips the relayout when window size and fullscreen state match the last applied layout
        // and no screen change is pending. lastVideoLayoutFullscreen is null until the first
        // layout, so the first call always proceeds; the null check also keeps the unboxing
        // comparison from throwing.
        if (lastVideoLayoutWidth == activityWh[0] && lastVideoLayoutHeight == activityWh[1]
                && lastVideoLayoutFullscreen != null && lastVideoLayoutFullscreen == expanded
                && !videoScreenRefreshPending) {
            return;
        }

        mPresenter.reapplyStretch();
        lastVideoLayoutWidth = activityWh[0];
        lastVideoLayoutHeight = activityWh[1];
        lastVideoLayoutFullscreen = expanded;
        logVideoLayout("已请求视频重排，窗口=" + lastVideoLayoutWidth + "x" + lastVideoLayoutHeight + "，全屏=" + expanded);

        // The pending flag is cleared before onVideoScreenChanged is called, so a change is
        // reported once and only after the stretch is reapplied.
        if (videoScreenRefreshPending) {
            videoScreenRefreshPending = false;
            mPresenter.onVideoScreenChanged();
        }
    }

    private void setControlText(TextView textView, String controlText) {
        if (textView == null) return;
        if (textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        textView.setText(controlText);
    }

    private void setViewControlNetInfo(boolean visible) {
        if (viewControlNetInfo == null) return;
        viewControlNetInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置虚拟按键状态图标
     */
    private void setVirtualKeyStatusIcon(int drawableRes) {
        if (ivVirtualKeyStatus != null) {
            ivVirtualKeyStatus.setImageResource(drawableRes);
        }
    }

    /**
     * 设置虚拟按键的显隐，并重新调整视频区域布局
     */
    private void setVirtualKeyVisibility(int visibility) {
        // Both key bars are changed together so the state carries over when orientation changes.
        // The size deduction in performLayoutAdjustment reads the stored preference, not this
        // visibility, so the preference must already match.
        llVirtualKey.setVisibility(visibility);
        llVirtualKeyLand.setVisibility(visibility);
        performLayoutAdjustment(isLandscape());
    }

    /**
     * 判断当前是否需要避开华为曲面安全区。
     *
     * @return true 表示存在曲面区域且视频窗口未展开。
     */
    private boolean shouldAvoidVideoDisplaySideRegion() {
        // Avoids the curved side region only while the video window is not expanded; an expanded
        // window may use it.
        return hasVideoDisplaySideRegion && !isExpandedVideoWindow();
    }

    private boolean shouldStartPip() {
        boolean ready = mPresenter != null
                && ((YunPhoneInfoActivityContract.Presenter) mPresenter).isPipConnectionReady();
        // A null presenter counts as not ready, so no small window is started.
        if (!ready) {
            MLog.d("PipRtcTrace", "Home不启动小窗，原因=视频、触控或消息连接未全部成功");
        }
        return ready;
    }

    /**
     * 时间转换
     *
     * @param second 时间秒
     */
    private String showRemainingTime(long second) {
        // The input is in seconds and is converted to milliseconds, so 90 becomes 90000.
        String time = DateUtil.millis2FitTimeSpan(second * 1000L, 2);
        // When i_2.c accepts the formatted span, the tome_not_enough string is returned in its
        // place.
        if (i_2.c(time)) {
            time = getResources().getString(R.string.tome_not_enough);
        }
        return time;
    }

}
