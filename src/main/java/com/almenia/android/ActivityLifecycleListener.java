/*
 * Registered as the app's activity lifecycle callback, the listener tracks the foreground
 * activity, runs a portrait orientation controller for the main screen, and shows or hides a small
 * customer-service dialog. Controllers are created at pre-create on API 29+ or at create on older
 * systems, started and stopped with onStart and onStop, and removed at destroy. currentActivity is
 * set on resume and cleared when that same activity pauses, and each page change hides the dialog
 * first. Showing the dialog is deferred by posting one shared Runnable to the resumed window's
 * decor view. A started-activity counter detects the return to the foreground and clears the
 * launcher badge.
 */
package com.almenia.android;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtedex.utils.log.MLog;
import com.branevia.com.autocalc.JisuanqiMainActivity;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;
import com.example.guaguayunsdk.ui.mine.AboutActivity;
import com.example.guaguayunsdk.ui.yunphone.GGYunPhoneInfoActivity;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.application.BaseApplication;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.android.R;
import com.almenia.android.tools.badge.HuaweiBadgeHelper;
import com.almenia.android.ui.function.customerservice.CustomerServiceSmallDialog;
import com.almenia.android.ui.function.login.ForgotPsdActivity;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.login.RegisterActivity;
import com.almenia.android.ui.function.login.SetLanguageActivity;
import com.almenia.android.ui.function.mime.MimeAcManagerActivity;
import com.almenia.android.ui.function.mime.ResetSafeCodeActivity;
import com.almenia.android.ui.function.mime.SecurityManagementActivity;
import com.almenia.android.ui.function.quickdownload.AppTestActivity;
import com.almenia.android.ui.function.quickdownload.QuickUploadAppActivity;
import com.almenia.android.ui.function.risk.AppRiskDetailActivity;
import com.almenia.android.ui.function.risk.AppRiskDetailListActivity;
import com.almenia.android.ui.function.risk.AppRiskRecordActivity;
import com.almenia.android.ui.function.scan.AnyOrientationCaptureActivity;
import com.almenia.android.ui.function.toolsbox.OneKeyNewInfoActivity;
import com.almenia.android.ui.function.toolsbox.SimCodeListActivity;
import com.almenia.android.ui.function.yunphone.AcManagerActivity;
import com.almenia.android.ui.function.yunphone.BindPhoneActivity;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.apppermission.AppPermissionActivity;
import com.almenia.android.ui.function.yunphone.apppermission.PermissionListActivity;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetEditActivity;
import com.almenia.android.ui.function.yunphone.vpnset.VPNSetListActivity;
import com.almenia.android.ui.gui.SplashActivity;
import com.almenia.android.ui.gui.WelcomeActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.android.ui.main.cloud.PhonePortraitController;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.tencent.qcloud.tuicore.component.activities.ImageSelectActivity;

import badge.AppBadgeManager;

import java.util.HashMap;
import java.util.Map;

import com.lib.base.stack.ActivityStack;

import kh.AuthManager;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
/**
 * App 生命周期监听。
 *
 * <p>Activity 维度维护手机竖屏相位控制器；全局维度管理客服悬浮球的页面绑定和展示时机。</p>
 */

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /** 各 Activity 对应的竖屏相位控制器。 */
    private final Map<Activity, PhonePortraitController> portraitControllers = new HashMap<>();
    /**
     * The activity last resumed and not yet paused, or null between a pause and the next resume;
     * the deferred show builds the dialog on it.
     */
    private Activity currentActivity;
    /** 当前显示的客服小悬浮球对话框。 */
    private CustomerServiceSmallDialog serviceSmallDialog;
    /** 等待目标页面窗口可见后展示对话框的宿主 View。 */
    private View pendingCustomerDialogHost;
    /**
     * A single Runnable kept in a field so that removeCallbacks in hideCustomerDialog cancels
     * exactly the task posted in requestCustomerDialog; a new lambda per post could not be matched
     * for removal.
     */
    private final Runnable showCustomerDialog = this::showCustomerDialogIfReady;


    public ActivityLifecycleListener(LocalApplication application) {
        // Subscribes to the event bus so that showSmall receives show and hide events; the
        // application argument is not stored.
        Event.register(this);
    }


    /**
     * Number of activities between onStart and onStop; the change from 0 to 1 marks the app coming
     * to the foreground.
     */
    private int activityReferences = 0;
    /**
     * Written in onActivityStopped and read by the next onActivityStarted, so a stop and start
     * caused by a configuration change is not counted as a return to the foreground.
     */
    private boolean isActivityChangingConfigurations = false;


    /**
     * 获取当前应用的启动Activity类名
     *
     * @param context 上下文
     * @return 启动Activity的完整类名，没有启动入口时返回空字符串
     */
    private String getLauncherClassName(Context context) {
        // A null component, meaning there is no launch intent, becomes the empty string rather
        // than null.
        ComponentName componentName = getLauncherComponentName(context);
        if (componentName == null) {
            return "";
        }
        return componentName.getClassName();
    }

    /**
     * 返回应用的启动入口组件，没有时返回 null。
     */
    private static ComponentName getLauncherComponentName(Context context) {
        // The package's own launch intent names the launcher activity; null is returned when the
        // package declares none.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            return launchIntent.getComponent();
        }
        return null;
    }


    /**
     * 隐藏客服小对话框，并清理尚未执行的展示任务。
     */

    private void hideCustomerDialog() {
        // A show task still waiting in the host's message queue is cancelled first, so it cannot
        // show a dialog after this hide.
        if (pendingCustomerDialogHost != null) {
            pendingCustomerDialogHost.removeCallbacks(showCustomerDialog);
            pendingCustomerDialogHost = null;
        }
        if (serviceSmallDialog != null) {
            // The field is cleared before dismiss, so a dismiss that throws still leaves no stale
            // reference; the failure is only logged.
            CustomerServiceSmallDialog dialog = serviceSmallDialog;
            serviceSmallDialog = null;
            try {
                dialog.dismiss();
            } catch (Exception e) {
                MLog.w("CustomerServiceDialog", "关闭客服悬浮球失败", e);
            }
        }
    }

    /** 仅 NewMainActivity 启动云手机竖屏相位控制；其他页面保持默认方向。 */
    private void initPortraitController(@NonNull Activity activity) {
        // Compares the exact class, so a subclass of NewMainActivity gets no controller.
        if (activity.getClass() == NewMainActivity.class) {
            // Used only in the log line: it names the hook that ran this, onActivityPreCreated on
            // API 29+ and onActivityCreated below.
            String actualStage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? "onActivityPreCreated" : "onActivityCreated";
            MLog.d("PhoneOrientation", "页面=" + activity.getClass().getSimpleName()
                    + "，初始化阶段=" + actualStage);
            // Keyed by the activity instance; onActivityDestroyed removes and stops the entry, so
            // the map does not keep a destroyed activity.
            portraitControllers.put(activity, new PhonePortraitController(activity));
        }
    }

    /**
     * 请求展示客服小对话框。
     *
     * @param activity 前台可见页面
     */
    private void requestCustomerDialog(@Nullable Activity activity) {
        // Returns without effect when there is no activity, when feature code 1004 is not open in
        // PreManager, when CommonConstant.isCustomerService is set, or on either of the two
        // flavors tested through FlavorUtils.
        if (activity == null || !PreManager.getInstance().openCode(1004) || CommonConstant.isCustomerService
                || FlavorUtils.isNortaren() || FlavorUtils.isKpygn()) {
            return;
        }
        // Removes any earlier dialog or pending task first, so at most one dialog and one posted
        // task exist at a time.
        hideCustomerDialog();
        // The decor view is kept as the host so the task runs on that window's queue and a later
        // removeCallbacks can target the same view.
        pendingCustomerDialogHost = activity.getWindow().getDecorView();
        // 投递到宿主窗口的消息队列中，稍后再展示。
        pendingCustomerDialogHost.post(showCustomerDialog);
    }

    /**
     * 在宿主 View 仍挂载且当前页面有效时展示客服小对话框。
     */
    private void showCustomerDialogIfReady() {
        // The pending host is read and cleared together, so a later hide does not try to cancel a
        // task that is already running.
        View hostView = pendingCustomerDialogHost;
        pendingCustomerDialogHost = null;

        Activity activity = currentActivity;
        // A detached host, or a page that is finishing or destroyed between the post and this run,
        // means there is no usable window, so nothing is shown.
        if (hostView == null || !hostView.isAttachedToWindow()
                || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        CustomerServiceSmallDialog dialog = new CustomerServiceSmallDialog(activity);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException exception) {
            MLog.w("CustomerServiceDialog", "宿主窗口拒绝显示客服悬浮球，页面="
                    + activity.getClass().getSimpleName(), exception);
            dialog.dismiss();
            return;
        }
        serviceSmallDialog = dialog;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // API levels below 29 have no pre-create callback, so the controller is set up here; on
        // API 29+ onActivityPreCreated has already done it, and skipping avoids a second
        // controller.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            initPortraitController(activity);
        }
        ActivityStack.track(activity);
    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // remove returns the controller, so stop runs once per tracked activity and the map drops
        // the reference to the destroyed activity.
        PhonePortraitController controller = portraitControllers.remove(activity);
        if (controller != null) {
            controller.stop();
        }
        String simpleName = activity.getClass().getSimpleName();
        // Matched by simple name, pairing with the attach done in onActivityResumed for the same
        // name; any exception is logged so it does not leave the lifecycle callback.
        if (simpleName.equals("LoginAuthActivity")) {
            try {
                AuthManager.getInstance().release(activity);
            } catch (Exception ex) {
                MLog.error("ActivityLifecycleListener", ex);
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Only a pause of the tracked foreground page clears the state; a pause of any other
        // activity leaves currentActivity and the dialog unchanged.
        if (currentActivity == activity) {
            currentActivity = null;
            hideCustomerDialog();
        }
    }

    @Override
    public void onActivityPreCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Called before the activity's own onCreate on API 29+, so the controller exists before
        // the page builds its UI.
        initPortraitController(activity);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // A page change hides the old page's dialog; when the same page resumes again, the checks
        // below may request a new dialog, and that request hides the old one itself.
        if (currentActivity != activity) {
            hideCustomerDialog();
            currentActivity = activity;
        }
        MLog.e("wyc", "onActivityResumed" + activity.getClass().getSimpleName());
        String simpleName = activity.getClass().getSimpleName();
        // Three pages matched by name string get their own system-bar setup and never the dialog;
        // every other page goes to the exclusion checks.
        if (activity.getClass().getSimpleName().equals("PrivacyDialogActivity")) {
            ImmersionBar.with(activity)
                    .fitsSystemWindows(true)
                    .hideBar(BarHide.FLAG_HIDE_BAR)
                    .init();
        } else if (activity.getClass().getSimpleName().equals("LoginAuthActivity")) {
            AuthManager.getInstance().attach(activity);
            ImmersionBar.with(activity)
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .init();
        } else if (activity.getClass().getSimpleName().equals("AuthWebVeiwActivity")) {
            ImmersionBar.with(activity)
                    .fitsSystemWindows(false)
                    .statusBarColor(R.color.blue_5b7bfd)
                    .keyboardEnable(true)
                    .navigationBarDarkIcon(true)
                    .init();
        } else if (!simpleName.equals(SplashActivity.class.getSimpleName())
                && !simpleName.equals(LoginActivity.class.getSimpleName())
                && !simpleName.equals(JisuanqiMainActivity.class.getSimpleName())
                && !simpleName.equals(RegisterActivity.class.getSimpleName())
                && !simpleName.equals(ForgotPsdActivity.class.getSimpleName())
                && !simpleName.equals(SetLanguageActivity.class.getSimpleName())
                && !simpleName.equals(ImageSelectActivity.class.getSimpleName())
                && !simpleName.equals(YunPhoneInfoActivity.class.getSimpleName())
                && !simpleName.equals(ContractInfoActivity.class.getSimpleName())) {
            if (!simpleName.equals(OneKeyNewInfoActivity.class.getSimpleName()) &&
                    !simpleName.equals(SimCodeListActivity.class.getSimpleName()) &&
                    !simpleName.equals(AppPermissionActivity.class.getSimpleName()) &&
                    !simpleName.equals(PermissionListActivity.class.getSimpleName()) &&
                    !simpleName.equals(VPNSetListActivity.class.getSimpleName()) &&
                    !simpleName.equals(VPNSetEditActivity.class.getSimpleName()) &&
                    !simpleName.equals(AppTestActivity.class.getSimpleName()) && !simpleName.equals(QuickUploadAppActivity.class.getSimpleName())
                    && !simpleName.equals(AppRiskDetailActivity.class.getSimpleName())
                    && !simpleName.equals(AppRiskDetailListActivity.class.getSimpleName())
                    && !simpleName.equals(AppRiskRecordActivity.class.getSimpleName())) {
                if (!simpleName.equals(WelcomeActivity.class.getSimpleName())) {
                    if (!simpleName.equals(SecurityManagementActivity.class.getSimpleName()) &&
                            !simpleName.equals(ResetSafeCodeActivity.class.getSimpleName())) {
                        if (!simpleName.equals(AcManagerActivity.class.getSimpleName()) &&
                                !simpleName.equals(MimeAcManagerActivity.class.getSimpleName())) {
                            if (!simpleName.equals(BindPhoneActivity.class.getSimpleName()) &&
                                    !simpleName.equals(GgYunHomeActivity.class.getSimpleName()) &&
                                    !simpleName.equals(GGYunPhoneInfoActivity.class.getSimpleName()) &&
                                    !simpleName.equals(AboutActivity.class.getSimpleName()) && !simpleName.equals(AnyOrientationCaptureActivity.class.getSimpleName())) {
                                // For example, resuming NewMainActivity passes every check and
                                // reaches this call, while resuming LoginActivity stops at the
                                // first list.
                                requestCustomerDialog(activity);
                            }
                        }
                    }
                }
            }
        }

    }


    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }


    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Started here and stopped in onActivityStopped, so orientation handling runs only while
        // the page is visible.
        PhonePortraitController portraitController = portraitControllers.get(activity);
        if (portraitController != null) {
            portraitController.start();
        }
        ActivityStack.track(activity);
        // Example: starting A takes the count from 0 to 1 and clears the badge; starting B before
        // A stops gives 2 and no clear; once both stop, the count is 0 and the next start clears
        // it again.
        activityReferences++;
        // After a rotation the preceding stop set the flag to true, so the recreated activity's
        // move from 0 to 1 leaves the badge alone.
        if (activityReferences == 1 && !isActivityChangingConfigurations) {
            // 应用回到前台时清除桌面角标
            try {
                // Three calls clear the badge through different helpers; any exception is caught
                // and ignored so a badge failure cannot break this callback.
                AppBadgeManager.clearBadge(BaseApplication.context());
                AppBadgeManager.setBadgeCount(BaseApplication.context(), 0);
                HuaweiBadgeHelper.safeClearBadge(BaseApplication.context());
            } catch (Exception e) {

            }
        }
    }


    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        PhonePortraitController portraitController = portraitControllers.get(activity);
        if (portraitController != null) {
            portraitController.stop();
        }
        // Saved before the decrement so the next onActivityStarted can tell a configuration change
        // from a real return to the foreground.
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        activityReferences--;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSmall(Event.showSmallCustomer eventEvent) {
        // A null event is ignored; isShow true requests the dialog on the current foreground page,
        // which does nothing when there is none, and false hides it and cancels any pending show.
        if (eventEvent == null) {
            return;
        }
        if (eventEvent.isShow) {//展示
            requestCustomerDialog(currentActivity);
        } else {
            hideCustomerDialog();
        }

    }


}
