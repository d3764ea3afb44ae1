/*
 * Builds the callbacks behind each row of a privacy settings screen and keeps the state those rows
 * share. Each callback receives the row view and a code: -1 loads the row's current state, 0 or 1
 * is a toggle off or on, and 2 or 3 is a tap that opens a screen or dialog. Callbacks read and
 * write shared-preference flags, send switch values to the server through one HttpTask, and record
 * usage statistics. The shake and safe-time rows depend on the app mask flag. onDestroy must run
 * last: it releases the task and flushes or drops delayed work.
 */
package com.almenia.android.ui.function.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.mime.AppMaskActivity;
import com.almenia.android.ui.function.toolsbox.batch.BatchMsgSynDevicesActivity;
import com.almenia.android.ui.function.yunphone.restartset.AllRestartSetActivity;
import com.almenia.android.ui.function.yunphone.restartset.AllRootActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.LoginInitResInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.EventBus;

public class PrivacySetPresenter {
    /**
     * Created on the constructing thread's Looper; it queues the delayed icon change and app
     * relaunch that onDestroy clears.
     */
    private Handler mHandler = new Handler();
    /**
     * True from the moment an icon change is posted until it runs, so onDestroy knows whether to
     * apply it at once.
     */
    private boolean isIconChangePending;

    private PrivacySetModel model = new PrivacySetModel();

    public PrivacySetPresenter() {
        subscribe();
    }

    /**
     * One task serves every network callback; subscribe sets it in the constructor and unsubscribe
     * sets it to null.
     */
    private HttpTask mHttpTask;


    /**
     * 收集数据
     */
    private void collectData(String what){
        try {
            // A statistics failure is caught and printed so it never interrupts the settings
            // action that called it.
            StatisticsManager.getInstance().toCollectUserData(what);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The stored safe-time flag counts only while the app mask is on; with the mask off this
     * returns false whatever is stored.
     */
    private boolean isTimeSafe() {
        if (!isMaskEnable()) {
            return false;
        }
        return SharedPreUtil.getBoolean(BaseApplication.context(), "sp_app_safe_time_mask_enabled", false);
    }

    private void subscribe() {
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
    }

    private void unsubscribe() {
        if (mHttpTask != null) {
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }

    public ItemPrivacyView.Callback createHidePreviewCallback() {
        // Does nothing when logged out. Code -1 shows the server's IsDesktopPreview value; any
        // other code sends switch 4 (on only for 1) and, on success, asks the main device list to
        // refresh. Errors are ignored, so the row keeps whatever the user toggled.
        return (ItemPrivacyView view, int selected) -> {//隐藏桌面预览
            if (UserManager.getInstance().isLogin()) {
                if (selected == -1) {
                    mHttpTask.startTask(HttpManager.getInstance().LoginInit(),
                            (LoginInitResInfo resInfo) -> {
                                view.checkToggle(resInfo.IsDesktopPreview);
                            }, (exception) -> {
                            });
                } else {
                    boolean hidePreview = (selected == 1);
                    mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(4, hidePreview),
                            (BaseWrapperResInfo resInfo) -> {
                                EventBus.getDefault().post(new Event.RefreshMainDevice());
                            }, (exception) -> {
                            });
                    // Recorded as soon as the request is sent, not after it succeeds.
                    collectData("Mine_secure_preview");
                }
            }
        };
    }


    public ItemPrivacyView.Callback createSelectHidePhoneCallback() {
        // Only code 2 acts: a logged-in user gets AllRootActivity with type 10, anyone else the
        // login screen.
        return (ItemPrivacyView view, int selected) -> {//选择隐藏手机
            if (selected == 2) {
                if (UserManager.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 10);
                    AllRootActivity.toActivity(view.getContext(), bundle);
                    collectData("Mine_secure_preview_select");
                } else {
                    LoginActivity.toActivity(view.getContext());
                }
            }
        };
    }


    public ItemPrivacyView.Callback createHidePreviewSelectCallback() {
        // Same pattern as the hide-phone row, but opens AllRestartSetActivity with type 13.
        return (ItemPrivacyView view, int selected) -> {//选择隐藏手机
            if (selected == 2) {
                if (UserManager.getInstance().isLogin()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 13);
                    AllRestartSetActivity.toActivity(view.getContext(), bundle);
                    collectData("Mine_secure_select");
                } else {
                    LoginActivity.toActivity(view.getContext());
                }
            }
        };
    }


    public ItemPrivacyView.Callback createGuardTimeCallback() {
        return (ItemPrivacyView view, int selected) -> {// 安全时间段伪装
            if (selected == -1) {
                // The array holds two hour/minute pairs: indices 0-1, edited by code 2, and 2-3,
                // edited by code 3.
                int[] times = model.getSafeTimeValueArray();
                view.setTime(times[0], times[1], times[2], times[3]);
                view.enableView(isMaskEnable());
                view.checkToggle(isTimeSafe());
            } else if (selected == 0 || selected == 1) {
                // Stores the flag without checking the app mask; isTimeSafe applies that check
                // when the row is next loaded.
                SharedPreUtil.put(BaseApplication.context(), "sp_app_safe_time_mask_enabled", selected == 1);
                collectData("Mine_secure_pretend_time");
            } else if (selected == 2 || selected == 3) {
                int[] times = model.getSafeTimeValueArray();
                // For code 3, start is 2, so the dialog edits times[2] and times[3], while
                // originalStart is 0 and picks the other pair for comparison.
                int start = selected == 2 ? 0 : 2;
                new TimeSelectDlg(view.getContext())
                        .bindData(times[start], times[start + 1], (int hour, int minute) -> {
                            int originalStart = selected == 2 ? 2 : 0;
                            // Both pairs may not be equal: if indices 0-1 hold 9:30 and the user
                            // picks 9:30 for indices 2-3, only a toast is shown and nothing is
                            // saved.
                            if (hour == times[originalStart] && minute == times[originalStart + 1]) {
                                ToastUtils.showShort(R.string.time_setting_the_same);
                            } else {
                                // The captured array is updated in place, then the whole array is
                                // shown and saved.
                                times[start] = hour;
                                times[start + 1] = minute;
                                view.setTime(times[0], times[1], times[2], times[3]);
                                model.saveSafeTimeValue(times);
                            }
                        }).show();

                // Logged when the dialog opens, whether or not a time is later chosen.
                collectData("Mine_secure_pretend_time_select");
            }

        };
    }

    public ItemPrivacyView.Callback createShakeCallback() {
        return (ItemPrivacyView view, int selected) -> {// 摇一摇伪装
            if (selected == -1) {
                view.enableView(isMaskEnable());
                // isShakeMaskEnable gives 0 with the mask off and -1 when never set, so only a
                // stored 1 checks the toggle.
                view.checkToggle(isShakeMaskEnable() > 0);
            } else {
                // The intro screen opens only on the first enable with the mask on; with the mask
                // off the check sees 0 and skips it. The value is saved either way.
                if (isShakeMaskEnable() == -1 && selected == 1) {
                    ShakeMarkActivity.toActivity(view.getContext());
                }
                SharedPreUtil.put(BaseApplication.context(), "sp_app_shake_mask_enabled", selected);
                // Listeners learn whether shake detection should now run.
                EventBus.getDefault().post(new Event.ShakeListenerEvent(selected == 1));
                collectData("Mine_secure_pretend_shake_switch");
            }
        };
    }

    /**
     * 伪装开关创建回调
     */
    public ItemPrivacyView.Callback createAppMaskCallback() {
        return (ItemPrivacyView view, int selected) -> {// 应用伪装
            // Code -1 shows the toggle and offers a password reset only if a password exists. Code
            // 2 opens AppMaskActivity with request code 1000. A toggle applies through
            // setNotifySwitchWithMask when a password exists; turning on without one opens
            // AppMaskActivity with code 2000, and turning off without one changes nothing. The
            // row's context must be an Activity because of the casts.
            if (selected == -1) {
                view.checkToggle(isMaskEnable());
                view.showResetPwd(isHadMaskPwd());
            } else if (selected == 2) {//重置密码
                AppMaskActivity.toActivity((Activity) view.getContext(), 1000);
                collectData("Mine_secure_pretend_reset");
            } else {
                if (isHadMaskPwd()) {
                    setNotifySwitchWithMask(view, selected == 1);
                } else if (selected == 1) {//未设置密码
                    AppMaskActivity.toActivity((Activity) view.getContext(), 2000);
                }
                collectData("Mine_secure_pretend_switch");
            }
        };
    }

    /**
     * When logged in, the local flag and icon change only after the server accepts switch 3, and
     * on failure the row is flipped back; when logged out, the change applies at once. Both paths
     * delay the icon change by 1 s; onDestroy runs a pending one at once and clears the rest.
     */
    public void setNotifySwitchWithMask(ItemPrivacyView view, boolean open) {
        // The toast shows before the outcome is known, on both paths.
        ToastUtils.showShort(BaseApplication.context().getString(R.string.please_app_mask_code_set_tips));
        if (UserManager.getInstance().isLogin()) {
            mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(3, open),
                    (BaseWrapperResInfo resInfo) -> {
                        // The flag is saved before the icon change is queued, so onDestroy reads
                        // the new value if it runs the change early.
                        SharedPreUtil.put(BaseApplication.context(), "sp_app_mask_enabled", open);
                        isIconChangePending = true;
                        mHandler.postDelayed(() -> {
                            isIconChangePending = false;
                            model.changeAppIcon(open);
                        }, 1000);
                        // The relaunch runs 5 s after success, 4 s after the icon change.
                        mHandler.postDelayed(AppUtils::relaunchApp, 5000);
                    }, (exception) -> {
                        // On failure only the row is flipped back; the flag and icon stay as they
                        // were.
                        if (view != null) {
                            view.checkToggle(!open);
                        }
                    });
        } else {
            // Logged out, there is no server call and the change applies immediately.
            SharedPreUtil.put(BaseApplication.context(), "sp_app_mask_enabled", open);
            isIconChangePending = true;
            mHandler.postDelayed(() -> {
                isIconChangePending = false;
                model.changeAppIcon(open);
            }, 1000);
            mHandler.postDelayed(AppUtils::relaunchApp, 5000);
        }
    }

    public ItemPrivacyView.Callback createNoticeMusicSelectCallback() {
        return (ItemPrivacyView view, int selected) -> {//响铃模式
            if (selected == -1) {
                if (UserManager.getInstance().isLogin()) {
                    // Loading this row sends the local music setting to the server as switch 2
                    // instead of reading it; on success the arrow text shows the follow-system
                    // label. Nothing is sent when logged out.
                    boolean musicSetting = model.getNotificationMusic();
                    mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(2, musicSetting),
                            (BaseWrapperResInfo resInfo) -> {
                                view.setArrowTv(LocalApplication.getInstance().getString(R.string.with_sys));
                            }, (exception) -> {
                            });
                }
            } else if (selected == 2) {
                PrivacySetModel.enterNotificationSetting(view.getContext(), "upush_default");
                collectData("Phone_privacy_message_sound");
            }
        };
    }

    public ItemPrivacyView.Callback createNoticePermissionCallback() {
        return (ItemPrivacyView view, int selected) -> {//通知权限
            if (selected == 2) {
                model.toSysSetting(view.getContext());
                collectData("Phone_privacy_message_privileges");
            }
        };
    }

    public ItemPrivacyView.Callback createSyncMsgSwitchCallback() {
        return (ItemPrivacyView view, int selected) -> {//消息同步开关
            // Same as the hide-preview row but uses switch 1 and IsPushMsgSwitch. Toggles are
            // ignored when logged out.
            if (UserManager.getInstance().isLogin()) {
                if (selected == -1) {
                    mHttpTask.startTask(HttpManager.getInstance().LoginInit(),
                            (LoginInitResInfo resInfo) -> {
                                view.checkToggle(resInfo.IsPushMsgSwitch);
                            }, (exception) -> {
                            });
                } else {
                    boolean on = (selected == 1);
                    mHttpTask.startTask(HttpManager.getInstance().SetUserNotifySwitch(1, on),
                            (BaseWrapperResInfo resInfo) -> {
                                if (on) {
                                    // This extra statistic is recorded only when enabling
                                    // succeeds.
                                    collectData("Box_message_switch");
                                }
                            }, (exception) -> {
                            });
                    // Recorded for every toggle, before the request completes.
                    collectData("Phone_privacy_message_switch");
                }
            }
        };
    }

    public ItemPrivacyView.Callback createSyncMsgSelectCallback() {
        return (ItemPrivacyView view, int selected) -> {//消息同步选择手机
            if (selected == 2) {
                if (UserManager.getInstance().isLogin()) {
                    BatchMsgSynDevicesActivity.toActivity(view.getContext());
                    collectData("Phone_privacy_message_select");
                } else {
                    LoginActivity.toActivity(view.getContext());
                }
            }
        };
    }

    public boolean isHadMaskPwd() {
        // A missing password and an empty stored string both count as no password.
        String pwd = SharedPreUtil.getString(BaseApplication.context(), "sp_app_mask_pwd", "");
        return !TextUtils.isEmpty(pwd);
    }

    public boolean isMaskEnable() {
        return SharedPreUtil.getBoolean(BaseApplication.context(), "sp_app_mask_enabled", false);
    }

    /**
     * Returns 0 when the mask is off, the stored value when it is on, and -1 when on but never
     * set.
     */
    public int isShakeMaskEnable() {
        if (!isMaskEnable()) {
            return 0;
        } else {
            return SharedPreUtil.getInt(BaseApplication.context(), "sp_app_shake_mask_enabled", -1);
        }
    }

    public void onDestroy() {
        // Unsubscribing first keeps late server replies from queuing new icon work after the
        // handler is cleared.
        unsubscribe();
        // A pending icon change runs now so the launcher entry matches the saved flag.
        if (isIconChangePending) {
            // Uses the saved flag rather than a captured value; both paths save it before queuing,
            // so they match.
            model.changeAppIcon(isMaskEnable());
        }
        // A null token removes every queued runnable, including the pending relaunch.
        mHandler.removeCallbacksAndMessages(null);
    }
}
