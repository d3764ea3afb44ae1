/*
 * Holds the state behind the app mask screen: the stored mask code, the on/off flag and whether a
 * code panel is open, with the code and flag loaded from shared preferences in init. Toggling
 * flips the flag at once and asks the server to store it when a user is logged in. On success, or
 * straight away when not logged in, it clears notifications and badges if masking was turned on
 * and saves the flag. One second later it swaps which of two launcher components is enabled and
 * then relaunches the app. A failed server call flips the flag back. Setting and checking a code
 * only compare and save strings and tell the view which panel to show.
 */
package com.almenia.android.ui.function.mime;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.AppUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.tools.badge.HuaweiBadgeHelper;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.functions.Consumer;

import badge.AppBadgeManager;

public class AppMaskPresenter extends AppMaskContract.Presenter{

    /**
     * An empty value means no code has been set; init then opens the set panel, and toBack
     * finishes instead of collapsing.
     */
    private String mMaskPwd = "";//密码

    private boolean isMaskEnabled;//是否开启app伪装

    /**
     * True while the set or check panel is shown. While it is true and a code exists, toBack
     * collapses the panel instead of finishing.
     */
    private boolean isShowPwd;

    /**
     * Runs the delayed icon swap and relaunch; unsubscribe clears every pending post.
     */
    private Handler mHandler = new Handler();

    /**
     * Set when an icon swap has been scheduled and cleared as soon as changeIcon starts, so
     * unsubscribe knows whether to run it early.
     */
    private boolean isIconSwapPending;



    /**
     * 切换icon
     */
    private void changeIcon(){
        isIconSwapPending = false;
        PackageManager pm = LocalApplication.getInstance().getPackageManager();
        // Five seconds after the swap the switch image is refreshed and the app is relaunched.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.setMaskState(isMaskEnabled);
                AppUtils.relaunchApp();
            }
        },5000);

        ComponentName splashName = new ComponentName(LocalApplication.getInstance().getPackageName(), "com.almenia.android.Splash");
        ComponentName calculatorName = new ComponentName(LocalApplication.getInstance().getPackageName(), "com.almenia.android.Calculator");
        // Exactly one of the two components is left enabled: masking on enables Calculator and
        // disables Splash, masking off does the reverse. Flags of 0 omit DONT_KILL_APP, so the
        // system may stop the app when the setting changes.
        if(isMaskEnabled){
            //隐藏登录图标伪装计算器
            pm.setComponentEnabledSetting(calculatorName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
            pm.setComponentEnabledSetting(splashName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }else{
            pm.setComponentEnabledSetting(splashName, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
            pm.setComponentEnabledSetting(calculatorName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
        }

    }

    private String getLauncherClassName(Context context) {
        final ComponentName componentName = getLauncherComponentName(context);
        // Returns "" when the package has no launch intent.
        return componentName == null ? "" : componentName.getClassName();
    }

    private static ComponentName getLauncherComponentName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }

    private void setUserNotifySwitchWithMask() {
        mView.showToast(BaseApplication.context().getString(R.string.please_app_mask_code_set_tips));
        // The flag is flipped before the request so the server receives the new value; the error
        // path flips it back.
        isMaskEnabled = !isMaskEnabled;
        if (UserManager.getInstance().isLogin()) {
            mHttpTask.startTask(
                    HttpManager.getInstance().SetUserNotifySwitch(3,isMaskEnabled),
                    new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                                // Notifications are cancelled and badge counts cleared only when
                                // masking has just been turned on.
                                if(isMaskEnabled){
                                    NotificationManager manager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                                    manager.cancelAll();
                                    //关闭
                                    AppBadgeManager.clearBadge(BaseApplication.context());
                                    //清空角标的数据
                                    AppBadgeManager.setBadgeCount(BaseApplication.context() ,0);
                                    HuaweiBadgeHelper.safeClearBadge(BaseApplication.context());

                                }
                            // The flag is saved only after the server accepts it, so a failed call
                            // leaves the stored value unchanged.
                            SharedPreUtil.put(BaseApplication.context() , "sp_app_mask_enabled",isMaskEnabled);
                            isIconSwapPending = true;
                            mHandler.postDelayed(()->{
                                //切换icon
                                changeIcon();
                            } , 1000);
                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                               // Restores the value from before the tap and re-enables the switch
                               // with the old image.
                               isMaskEnabled = !isMaskEnabled;
                            mView.setMaskState(isMaskEnabled);
                        }
                    }
            );
        } else {
            // Without a login the same local steps run at once, with no server call.
            if(isMaskEnabled){
                NotificationManager manager = (NotificationManager) LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();
                //关闭
                AppBadgeManager.clearBadge(BaseApplication.context());
                //清空角标的数据
                AppBadgeManager.setBadgeCount(BaseApplication.context() ,0);
                HuaweiBadgeHelper.safeClearBadge(BaseApplication.context());

            }
            SharedPreUtil.put(BaseApplication.context() , "sp_app_mask_enabled",isMaskEnabled);
            isIconSwapPending = true;
            mHandler.postDelayed(()->{
                //切换icon
                changeIcon();
            } , 1000);
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // A pending icon swap runs now so the launcher entry matches the saved flag; other
        // delayed posts are dropped so the switch update doesn't run after the screen is gone.
        if (isIconSwapPending) {
            changeIcon();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void init() {
        // Missing keys give an empty code and masking off.
        mMaskPwd = SharedPreUtil.getString(BaseApplication.context() , "sp_app_mask_pwd", "");
        isMaskEnabled =  SharedPreUtil.getBoolean(BaseApplication.context() , "sp_app_mask_enabled", false);

        if(mMaskPwd.length() == 0){
            //显示设置密码界面
            newMaskPwd();
        }
        // Sets the switch image from the saved flag and enables the switch.
        mView.setMaskState(isMaskEnabled);
    }

    @Override
    public void switchAppMask() {
        setUserNotifySwitchWithMask();
        // The statistic is recorded on every tap, whether or not the toggle later succeeds.
        collectData("Mine_secure_pretend_switch");
    }

    @Override
    public void checkMaskpwd(String content) {
        // This is a plain string comparison: with stored "1234", an entry of "1234" opens the set
        // panel and "1243" only shows the error toast. With no stored code, an empty entry
        // matches.
        if(content.equals(mMaskPwd)){
            //新的密码修改
            newMaskPwd();
        } else{
            mView.showToast(BaseApplication.context().getString(R.string.please_input_app_mask_code_error));
        }
    }

    @Override
    public void doSetMaskPwd(String inputText) {
        // No length check here; the activity calls this only with four characters.
        mMaskPwd = inputText;
        isShowPwd = false;
        //存储
        SharedPreUtil.put(BaseApplication.context() , "sp_app_mask_pwd", mMaskPwd);
        mView.onMaskPwdonCompleted();
    }

    public void newMaskPwd(){
        isShowPwd = true;
        mView.showSetMaskPwdView();
    }

    @Override
    public void collectData(String key){
        StatisticsManager.getInstance().toCollectUserData(key);
    }

    @Override
    public void resetMaskPwd() {
        isShowPwd = true;
        mView.showCheckMaskPwdView();
    }

    @Override
    public void toBack() {
        // Example: when a code exists and a panel was opened by reset, back collapses to the
        // switch screen. On a first run with no code, back finishes the activity.
        if(!TextUtils.isEmpty(mMaskPwd) && isShowPwd){
            isShowPwd = false;
            mView.onMaskPwdonCompleted();
        }else{
            mView.toFinish();
        }
    }
}
