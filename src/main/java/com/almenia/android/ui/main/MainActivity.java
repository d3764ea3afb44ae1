/*
 * Main screen with a bottom bar of five tabs, each shown as a fragment inside fl_main_container.
 * initView binds the views, sets up ImmersionBar with the keyboard listener, adds the
 * customer-service fragment hidden and the first tab's fragment visible. A tab click in onClick
 * queues hides for every existing fragment, resets all tab styles, then adds or shows the chosen
 * fragment, highlights it, re-applies the status bar and keyboard settings, posts an event and
 * reports a page name through the presenter. initData reads views bound by initView, so initView
 * must have run first. Shared static state lives in BaseContranst (current tab, pending message
 * target, upload ids) and ReqCfg.
 */
package com.almenia.android.ui.main;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.base.statistics.StatisticsManager;
import com.evtedex.commcon.util.MyRxPermission;
import com.evtedex.commcon.util.RxPermissionsListener;
import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.OnKeyboardListener;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.android.data.bean.AppInfo;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.ui.function.common.CommonDialog2;
import com.almenia.android.ui.function.common.CommonDialogListener;
import com.almenia.android.ui.function.customerservice.CustomerServiceFragment;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.mime.MimeFragment;
import com.almenia.android.ui.function.quickdownload.QuickInstallFragment;
import com.almenia.android.ui.function.toolsbox.ToolsBoxFragment;
import com.almenia.android.ui.function.yunphone.NewMainFragment;
import com.almenia.android.ui.function.yunphone.YunPhoneInfoActivity;
import com.almenia.android.ui.function.yunphone.uploadfile.UpLoadFileDialog;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.resp.AdInfo;

import java.util.List;

import com.lib.base.stack.ActivityStack;

import org.greenrobot.eventbus.EventBus;
public class MainActivity extends LocalMVPActivity<MainContract.Presenter, MainContract.View> implements MainContract.View, View.OnClickListener {
    /**
     * mBottonTabs, mFragments and mSelectIndex are read by select(); -1 means no tab is selected
     * yet.
     */
    public List<View> mBottonTabs;
    public List<Fragment> mFragments;
    public int mSelectIndex = -1;
    private LinearLayout llBottom;
    private FragmentManager fManager;
    /**
     * Window in milliseconds for the double back press in onKeyDown.
     */
    private long waitTime = 2000;
    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private long touchTime = 0;
    private FrameLayout flYunPhone;
    private ImageView ivYunPhone;
    private TextView tvYunPhone;


    private FrameLayout flQuickDownload;
    private ImageView ivQuickDownload;
    private TextView tvQuickDownload;


    private FrameLayout flHomeInformation;
    private ImageView ivHomeInformation;
    private TextView tvHomeInformation;


    private FrameLayout flToolsBox;
    private ImageView ivToolsBox;
    private TextView tvToolsBox;


    private FrameLayout flMime;
    private ImageView ivMime;
    private TextView tvMime;

    private Fragment fragmentYunPhone;
    private Fragment fragmentQuickDownload;
    private Fragment fragmentCustomerService;
    private Fragment fragmentToolsBox;
    private Fragment fragmentMime;
    private FrameLayout flMainContainer;
    /**
     * Hides the bottom bar while the soft keyboard is up and shows it again when it closes.
     * INVISIBLE keeps the bar's space in the layout. Event.ChatYTran carries the same flag to
     * listeners elsewhere. The listener is passed again on every ImmersionBar init in onClick so
     * it stays attached after a tab switch.
     */
    private OnKeyboardListener keyboardListener = new OnKeyboardListener(){

        @Override
        public void onKeyboardChange(boolean isShow, int keyboardHeight){
            MLog.d("tester","2222客服移动？"+isShow);
            if(llBottom !=null){
                llBottom.setVisibility(isShow?View.INVISIBLE:View.VISIBLE);
            }
            Event.post(new Event.ChatYTran(isShow));

        }

    };
    /**
     * Size of the container in pixels, filled in by initData after the first layout; it is 0 until
     * then.
     */
    private int mainContainerHeight = 0;
    private int mainContainerWidth = 0;



    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    public MainContract.Presenter getPresenter() {
        return new MainPresenter();
    }
    /**
     * 判断点击区域
     */
    private boolean isShouldHideInput(View v, MotionEvent ev) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }
    /**
     * 打开当前应用的通知权限
     */
    public static void openNotificationSettingsForApp(Context context) {
        // Both string-keyed extras and Settings.EXTRA_APP_PACKAGE carry this app's identity, so
        // the settings screen can find the app whichever key it reads.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra("app_package", context.getPackageName());
        intent.putExtra("app_uid", context.getApplicationInfo().uid);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        context.startActivity(intent);
    }
    private void refreshClick(int position){

}

    /**
     * 提示打开通知权限
     */
    private void showNotificationSettingsDialog() {
        // The cancel button only closes the dialog; confirming opens this app's notification
        // settings page.
        new CommonDialog2(this, "消息同步功能需要打开通知功能",
                getString(R.string.cancel), getString(R.string.to_set), false, new CommonDialogListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void commit() {
                openNotificationSettingsForApp(MainActivity.this);
            }
        }).show();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v cannot be null here, because isShouldHideInput returned true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        mPresenter.initData();
        // Posting defers the read until after layout, when getWidth/getHeight are no longer 0. The
        // measured size is then written into the LayoutParams as fixed pixels. No requestLayout is
        // called, so the fixed size applies from the next layout pass.
        flMainContainer.post(new Runnable() {
            @Override
            public void run() {
                mainContainerHeight = flMainContainer.getHeight();
                mainContainerWidth =flMainContainer.getWidth();
                MLog.d("flMainContainer","Height==>"+mainContainerHeight+"width==>"+mainContainerWidth);
                ViewGroup.LayoutParams layoutParams = flMainContainer.getLayoutParams();
                layoutParams.height = flMainContainer.getHeight();
                layoutParams.width = flMainContainer.getWidth();
            }
        });
        initFragment();
        // For a channel whose name matches this string, ignoring case, the phone-state request is
        // skipped.
        if(!ReqCfg.ChannelName.equalsIgnoreCase("huawei")){
            boolean phone = SharedPreUtil.getBoolean(BaseApplication.context(), "sphasreqreadphonestate", false);
            if(!phone){
                // The flag is stored before the request. The permission is therefore asked at most
                // once until app data is cleared, whether the user grants or refuses it.
                SharedPreUtil.put(BaseApplication.context(), "sphasreqreadphonestate", true);
                MyRxPermission.checkPermissionRequest(this, new RxPermissionsListener() {
                    @Override
                    public void refuse() {
                    }

                    @Override
                    public void success() {


                        // On grant, ReqCfg is initialised again with the current channel and the
                        // same values as onResume, but with true as the last argument.
                        ReqCfg.init(LocalApplication.getInstance()
                                .getChannel(),
                                3170,
                                "3.1.7.0", "com.almenia.android","",
                                true);

                    }
                }, Manifest.permission.READ_PHONE_STATE);
            }
        }

        // Runs only when both the device order id and the package name left in BaseContranst are
        // non-blank. They are forwarded as extras.
        if(!StringUtil.isBlank(BaseContranst.msgInDeviceOrderID) && !StringUtil.isBlank(BaseContranst.msgInpackageName)){
            Intent intent=new Intent(this, YunPhoneInfoActivity.class);
            intent.putExtra("DeviceOrderID",BaseContranst.msgInDeviceOrderID);
            intent.putExtra("packageName",BaseContranst.msgInpackageName);
            startActivity(intent);
        }
    }
    private void initFragment() {
    }

    @Override
    public void initListener() {
        flYunPhone.setOnClickListener(this);
        flQuickDownload.setOnClickListener(this);
        flHomeInformation.setOnClickListener(this);
        flToolsBox.setOnClickListener(this);
        flMime.setOnClickListener(this);
    }

    @Override
    public void initView() {
        super.initView();
        fManager = getSupportFragmentManager();
        flMainContainer = (FrameLayout) findViewById(R.id.fl_main_container);
        llBottom = (LinearLayout) findViewById(R.id.ll_main_bottom);
        flYunPhone = (FrameLayout) findViewById(R.id.fl_yun_phone);
        ivYunPhone = (ImageView) findViewById(R.id.iv_yun_phone);
        tvYunPhone = (TextView) findViewById(R.id.tv_yun_phone);
        flQuickDownload = (FrameLayout) findViewById(R.id.fl_quick_download);
        ivQuickDownload = (ImageView) findViewById(R.id.iv_quick_download);
        tvQuickDownload = (TextView) findViewById(R.id.tv_quick_download);
        flHomeInformation = (FrameLayout) findViewById(R.id.fl_home_information);
        ivHomeInformation = (ImageView) findViewById(R.id.iv_home_information);
        tvHomeInformation = (TextView) findViewById(R.id.tv_home_information);
        flToolsBox = (FrameLayout) findViewById(R.id.fl_tools_box);
        ivToolsBox = (ImageView) findViewById(R.id.iv_tools_box);
        tvToolsBox = (TextView) findViewById(R.id.tv_tools_box);
        flMime = (FrameLayout) findViewById(R.id.fl_mime);
        ivMime = (ImageView) findViewById(R.id.iv_mime);
        tvMime = (TextView) findViewById(R.id.tv_mime);


        ImmersionBar.with(this).statusBarDarkFont(true).setOnKeyboardListener(keyboardListener)
                .keyboardEnable(true, 18)
                .init();
        // The fragment is added and hidden in one transaction, so it is created ahead of its tab
        // being chosen, and onClick later only needs to show it. commitAllowingStateLoss lets this
        // commit go through even if state was already saved.
        if (fragmentCustomerService == null) {
            fragmentCustomerService = new CustomerServiceFragment();
            fManager.beginTransaction()
                    .add(R.id.fl_main_container, fragmentCustomerService)
                    .hide(fragmentCustomerService)
                    .commitAllowingStateLoss();
        }



        if (fragmentYunPhone == null) {
            fragmentYunPhone = new NewMainFragment();
            fManager.beginTransaction()
                    .add(R.id.fl_main_container, fragmentYunPhone)
                    .commit();
        }else {
            fManager.beginTransaction().show(fragmentYunPhone).commit();
        }
        // Marks the first tab as selected to match the fragment just shown. reset() has not run
        // yet, so the other tabs keep their layout defaults.
        ivYunPhone.setImageResource(R.drawable.icon_yun_select);
        tvYunPhone.setTextColor(Color.parseColor("#5b7bfd"));
    }



    /**
     * 隐藏所有的fragment
     */
    private void hideAllFragment(FragmentTransaction fragmentTransaction) {
            if (fragmentYunPhone != null) {
                fragmentTransaction.hide(fragmentYunPhone);
            }
            if (fragmentQuickDownload != null) {
                fragmentTransaction.hide(fragmentQuickDownload);
            }
            if (fragmentCustomerService != null) {
                fragmentTransaction.hide(fragmentCustomerService);
            }
            if (fragmentToolsBox != null) {
                fragmentTransaction.hide(fragmentToolsBox);
            }
            if (fragmentMime != null) {
                fragmentTransaction.hide(fragmentMime);
            }
            reset();

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode ==  1024) {
            if (ActivityStack.getInstance().currentActivity().getClass().getSimpleName().equals(MainActivity.class.getSimpleName())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()){
                        new UpLoadFileDialog(this, BaseContranst.fileMobileDeviceID, BaseContranst.fileDeviceOrderID).show(getSupportFragmentManager(), UpLoadFileDialog.class.getName());
                        if(BaseContranst.fileDeviceOrderID == 0 && BaseContranst.fileMobileDeviceID == 0){
                            StatisticsManager.getInstance().toCollectUserData("Box_upload");
                        }else {
                            StatisticsManager.getInstance().toCollectUserData("Phone_use_upload");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction transaction = fManager.beginTransaction();
        //先隐藏所有的fragment布局
        hideAllFragment(transaction);
        reset();
        switch (v.getId()) {
            case R.id.fl_yun_phone:
                // MAIN_POS holds the current tab index for other code, from 0 to 4 in bottom-bar
                // order.
                BaseContranst.MAIN_POS =0;
                // showSmallCustomer is posted true for every tab except quick download, which
                // posts false.
                EventBus.getDefault().post(new Event.showSmallCustomer(true));
                ImmersionBar.with(this).statusBarDarkFont(true).keyboardMode(19)
                        .setOnKeyboardListener(keyboardListener).keyboardEnable(true)
                        .init();
                if (fragmentYunPhone == null) {
                    fragmentYunPhone = new NewMainFragment();
                    transaction.add(R.id.fl_main_container,  fragmentYunPhone)
                            .commit();
                } else {
                        transaction
                             .show(fragmentYunPhone)
                             .commit();
                }
                ivYunPhone.setImageResource(R.drawable.icon_yun_select);
                tvYunPhone.setTextColor(Color.parseColor("#5b7bfd"));
                mPresenter.collectData("Phone_main");

                break;
            case R.id.fl_quick_download:
                BaseContranst.MAIN_POS =1;
                EventBus.getDefault().post(new Event.showSmallCustomer(false));
                // This tab turns keyboard handling off and sets no keyboardMode. The other tabs
                // use mode 19 with keyboard handling on.
                ImmersionBar.with(this).statusBarDarkFont(true)
        .setOnKeyboardListener(keyboardListener).keyboardEnable(false)
        .init();
                if (fragmentQuickDownload == null) {
                    fragmentQuickDownload = new QuickInstallFragment();
                    transaction.add(R.id.fl_main_container,  fragmentQuickDownload)
                            .commit();
                } else {
                        transaction
                             .show(fragmentQuickDownload)
                             .commit();
                }
                ivQuickDownload.setImageResource(R.drawable.icon_quick_download_select);
                tvQuickDownload.setTextColor(Color.parseColor("#5b7bfd"));
                mPresenter.collectData("detection_main");
                break;
            case R.id.fl_home_information:
                BaseContranst.MAIN_POS = 2;
                EventBus.getDefault().post(new Event.showSmallCustomer(true));
                ImmersionBar.with(this).statusBarDarkFont(true).keyboardMode(19)
                        .setOnKeyboardListener(keyboardListener).keyboardEnable(true)
                        .init();
                if (fragmentCustomerService == null) {
                    fragmentCustomerService = new CustomerServiceFragment();
                    transaction.add(R.id.fl_main_container,  fragmentCustomerService)
                            .commit();
                } else {
                        transaction
                            .show(fragmentCustomerService)
                             .commit();
                }
                ivHomeInformation.setImageResource(R.drawable.icon_infomation_select);
                tvHomeInformation.setTextColor(Color.parseColor("#5b7bfd"));
                mPresenter.collectData("Service_main");
                break;
            case R.id.fl_tools_box:
                BaseContranst.MAIN_POS = 3;
                EventBus.getDefault().post(new Event.showSmallCustomer(true));
                ImmersionBar.with(this).statusBarDarkFont(true).keyboardMode(19)
                        .setOnKeyboardListener(keyboardListener).keyboardEnable(true)
                        .init();
                if (fragmentToolsBox == null) {
                    fragmentToolsBox = new ToolsBoxFragment();
                    transaction.add(R.id.fl_main_container,  fragmentToolsBox)
                            .commit();
                } else {
                        transaction
                            .show(fragmentToolsBox)
                             .commit();
                }
                ivToolsBox.setImageResource(R.drawable.icon_tools_select);
                tvToolsBox.setTextColor(Color.parseColor("#5b7bfd"));
                mPresenter.collectData("Box_main");
                break;
            case R.id.fl_mime:
                BaseContranst.MAIN_POS = 4;
                EventBus.getDefault().post(new Event.showSmallCustomer(true));
                // This tab switches to light status-bar icons, statusBarDarkFont(false). Every
                // other tab uses dark ones.
                ImmersionBar.with(this).statusBarDarkFont(false).keyboardMode(19)
                        .setOnKeyboardListener(keyboardListener).keyboardEnable(true)
                        .init();
                if (fragmentMime == null) {
                    fragmentMime = new MimeFragment();
                    transaction.add(R.id.fl_main_container,  fragmentMime)
                            .commit();
                } else {
                        transaction
                            .show(fragmentMime)
                             .commit();
                }
                ivMime.setImageResource(R.drawable.icon_mime_select);
                tvMime.setTextColor(Color.parseColor("#5b7bfd"));
                mPresenter.collectData("Mine_main");
                break;
            default:
                break;
        }
    }



    /**
     * Returns all five tabs to unselected icons and text colour "#99000000", which is ARGB black
     * at alpha 0x99 (about 60 %). The onClick cases then re-highlight the chosen tab.
     */
    private void reset() {
        ivYunPhone.setImageResource(R.drawable.icon_yun_unselect);

        ivQuickDownload.setImageResource(R.drawable.icon_quick_download_unselect);

        ivHomeInformation.setImageResource(R.drawable.icon_infomation_unselect);

        ivToolsBox.setImageResource(R.drawable.icon_tools_unselect);

        ivMime.setImageResource(R.drawable.icon_mime_unselect);

        tvYunPhone.setTextColor(Color.parseColor("#99000000"));
        tvQuickDownload.setTextColor(Color.parseColor("#99000000"));
        tvHomeInformation.setTextColor(Color.parseColor("#99000000"));
        tvToolsBox.setTextColor(Color.parseColor("#99000000"));
        tvMime.setTextColor(Color.parseColor("#99000000"));
    }

    /**
     * 选择对应下标的View(fragment)
     */
    private void select(int pos) {
        if (pos == this.mSelectIndex) {
            refreshClick(pos);
            return;
        }
        for (int i = 0; i < mBottonTabs.size(); i++) {
            mBottonTabs.get(i).setSelected(i == pos);
        }
        Fragment fragment = mFragments.get(pos);
        if (this.mSelectIndex != -1) {
            if (fragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mFragments.get(this.mSelectIndex))
                        .show(mFragments.get(pos))
                        .commitAllowingStateLoss();
            }
        }
        this.mSelectIndex = pos;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - touchTime >= waitTime) {
                Toaster.show(R.string.exit_phone_one);
                touchTime = currentTime;
            } else {
                finish();
                LocalApplication.getInstance().kill();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // If any of the channel name, version name, version or device type is missing (blank or
        // 0), ReqCfg is rebuilt from the current channel and fixed values, with false as the last
        // argument.
        if(StringUtil.isBlank(ReqCfg.ChannelName)
                  ||StringUtil.isBlank(ReqCfg.VersionName)
                  || ReqCfg.Version==0
                  ||ReqCfg.DeviceType ==0){

            ReqCfg.init(LocalApplication.getInstance()
                              .getChannel(),
                      3170,
                      "3.1.7.0",
                      "com.almenia.android", "",false);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Forwards the start to the presenter after the framework's own onStart.
        mPresenter.onStart();

    }






    /**
     * 进入登录
     */
    @Override
    public void toLoginActivity() {
        LoginActivity.toActivity(this);
        ActivityStack.getInstance().finishAllActivityExcept(LoginActivity.class);
    }

    @Override
    public void toTabBox() {

    }



    @Override
    public void showVersionDialog(final AppInfo appInfo) {
    }

    @Override
    public void setNotificationMusic(boolean isOpen) {

        NotificationManager mManager = (NotificationManager)LocalApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        List<NotificationChannel> notificationChannelList = mManager.getNotificationChannels();
        if(!Util.isCollectionEmpty(notificationChannelList)){
            for (NotificationChannel notificationChannel : notificationChannelList) {
                mManager.deleteNotificationChannel(notificationChannel.getId());
            }
            notificationChannelList = mManager.getNotificationChannels();
        }
        if(Util.isCollectionEmpty(notificationChannelList)) {
            CharSequence channelName = "消息通知";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel("upush_default", channelName, importance);
            mChannel.setSound(isOpen? null:Settings.System.DEFAULT_NOTIFICATION_URI, !isOpen? Notification.AUDIO_ATTRIBUTES_DEFAULT:null);
            mManager.createNotificationChannel(mChannel);
        }
    }

    @Override
    public void showAdInfos(AdInfo adInfos) {
    }

    @Override
    public void showAdVideoDlg(AdInfo videoInfo) {
    }

}
