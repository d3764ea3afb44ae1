/*
 * Settings screen that binds each row to a click handler. A click either opens another screen,
 * asks the presenter for work (help, about, version check, web pages, logout) or starts an APK
 * install. initView finds the views and hides logout when no user is logged in. initData shows the
 * installed version name, asks the presenter for the version and for its init, and hides or shows
 * rows based on FlavorUtils checks. The update dialog hands back a downloaded file whose path is
 * kept in filePath, so the install can resume when the unknown-sources settings page returns
 * through request code 996.
 */
package com.almenia.android.ui.function.mime;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;

import com.evtedex.commcon.widget.base.LocalMVPActivity;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.evvario.policy.ContractInfoActivity;
import com.almenia.android.LocalApplication;
import com.almenia.android.LocalVariant;
import com.almenia.android.R;
import com.almenia.android.ui.function.login.LoginActivity;
import com.almenia.android.ui.function.version.VersionUpdateDialog;
import com.almenia.android.ui.function.version.VersionUpdateDialogListener;
import com.almenia.android.ui.web.WebViewActivity;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;
import com.almenia.data.model.UserManager;

import java.io.File;

import com.lib.base.stack.ActivityStack;

/**
 * 设置界面
 */
public class SetActivity extends LocalMVPActivity<SetActivityContract.Presenter, SetActivityContract.View>
        implements SetActivityContract.View, View.OnClickListener {


    private ImageView ivBack;

    private FrameLayout flAccountSecurity;

    private FrameLayout flAuthorizationManager;

    private FrameLayout flSecurityManagement;

    private TextView tvAccount;


    private FrameLayout flUsingHelp;

    private FrameLayout flFeedBack;

    private RelativeLayout rlCheckForUpdates;

    private FrameLayout flAboutUs;

    private TextView tvVersionName;//version name 的TextView

    private FrameLayout mBtnUserAgreement;

    private FrameLayout mBtnPrivacyPolicy;

    private FrameLayout mBtnGreenAd;

    private TextView tvLogout;

    private TextView tvBeian;

    /**
     * setVersionPoint null-checks this view, so a call that arrives before initView has bound it
     * is ignored.
     */
    private View viewRedPoint; //版本提示更新的红点。


    /**
     * Starts the screen with a plain explicit intent that carries no extras.
     */
    public static void toActivity(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);

    }


    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
    }


    @Override
    public SetActivityContract.View getMvpView() {
        return this;
    }

    /**
     * Returns a new SetActivityPresenter on every call.
     */
    @Override
    public SetActivityContract.Presenter getPresenter() {
        return new SetActivityPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set;

    }

    /**
     * Writes to views found in initView, so those must already be bound when this runs.
     */
    @Override
    public void initData() {
        try {
            // Shows the installed versionName prefixed with 'v'; if the package lookup throws, a
            // fixed fallback label is shown instead.
            tvVersionName.setText("v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            tvVersionName.setText("v3.1.5.0");
        }


        // Passes true here, while the check-for-updates row passes false; the presenter decides
        // what the flag changes.
        mPresenter.getVersion(true);
        mPresenter.init();
        // The flavor checks run in order, and the second one only touches tvBeian, so if both
        // held, the label would end up visible.
        if (FlavorUtils.isNortaren()) {
            mBtnGreenAd.setVisibility(View.GONE);
            tvBeian.setVisibility(View.GONE);
            mBtnUserAgreement.setVisibility(View.GONE);
        }

        if (FlavorUtils.isKpygn()) {
            tvBeian.setVisibility(View.VISIBLE);
            tvBeian.setText("闽ICP备0000000000号-1");
        }

        // Reads a stored boolean (default false) and hands it to setLocalInputMethod, which does
        // nothing with it on this screen.
        setLocalInputMethod(SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_check_local_input_method", false));
    }

    @Override
    public void initView() {
        ivBack = findViewById(R.id.iv_activity_set_back);
        flAccountSecurity = findViewById(R.id.fl_activity_set_account_security);
        flAuthorizationManager = findViewById(R.id.fl_activity_set_authorization_manager);
        flSecurityManagement = findViewById(R.id.fl_activity_set_security_management);
        tvAccount = findViewById(R.id.tv_activity_set_account);
        flUsingHelp = findViewById(R.id.fl_activity_set_using_help);
        flFeedBack = findViewById(R.id.fl_activity_set_feedback);
        rlCheckForUpdates = findViewById(R.id.rl_activity_set_check_for_updates);
        viewRedPoint = findViewById(R.id.view_activity_set_version_red_point);
        tvVersionName = findViewById(R.id.tv_activity_set_version_name);
        flAboutUs = findViewById(R.id.fl_activity_set_about_us);
        mBtnUserAgreement = findViewById(R.id.btn_user_agreement);
        mBtnPrivacyPolicy = findViewById(R.id.btn_privacy_policy);
        mBtnGreenAd = findViewById(R.id.btn_green_ad);
        tvLogout = findViewById(R.id.tv_activity_set_logout);
        tvBeian = findViewById(R.id.tv_activity_set_beian);


        //是否登陆显示退出按钮
        if (UserManager.getInstance().isLogin()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else
            tvLogout.setVisibility(View.GONE);

    }

    /**
     * Every row shares this activity as its listener, so onClick tells them apart by view id.
     */
    @Override
    public void initListener() {
        ivBack.setOnClickListener(this);
        flAccountSecurity.setOnClickListener(this);
        flAuthorizationManager.setOnClickListener(this);
        flSecurityManagement.setOnClickListener(this);
        flUsingHelp.setOnClickListener(this);
        flFeedBack.setOnClickListener(this);
        rlCheckForUpdates.setOnClickListener(this);
        flAboutUs.setOnClickListener(this);
        mBtnUserAgreement.setOnClickListener(this);
        mBtnPrivacyPolicy.setOnClickListener(this);
        mBtnGreenAd.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        tvBeian.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_activity_set_back:
                //返回
                finish();
                break;
            case R.id.fl_activity_set_account_security:
                // Account security and feedback require login; without it the user is sent to
                // LoginActivity and no statistics tag is recorded.
                if (UserManager.getInstance().isLogin()) {
                    //账号安全
                    AccountSecurityActivity.toActivity(this);
                    mPresenter.collectData("Mine_set_safe");
                } else {
                    //登陆
                    LoginActivity.toActivity(this);
                }
                break;
            case R.id.fl_activity_set_authorization_manager:
                //跳转授权管理。
                MimeAcManagerActivity.toActivity(this);
                break;
            case R.id.fl_activity_set_security_management:
                SecurityManagementActivity.toActivity(this);
                break;
            case R.id.fl_activity_set_using_help:
                //使用帮助
                mPresenter.toUseHelp();
                break;
            case R.id.fl_activity_set_feedback:
                //意见反馈
                if (UserManager.getInstance().isLogin()) {
                    FeedBackActivity.toActivity(this);
                    mPresenter.collectData("Mine_set_feedback");
                } else {
                    //登陆
                    LoginActivity.toActivity(this);
                }

                break;
            case R.id.rl_activity_set_check_for_updates:
                //检查更新
                mPresenter.getVersion(false);
                mPresenter.collectData("Mine_set_check");
                break;
            case R.id.fl_activity_set_about_us:
                //关于我们
                mPresenter.toAboutUs();
                mPresenter.collectData("Mine_set_about");
                break;
            case R.id.btn_user_agreement:
                //用户协议
                mPresenter.toLoadWeb(3007, "用户协议");
                break;
            case R.id.btn_privacy_policy:
                //隐私条款
                mPresenter.toLoadWeb(3008, "隐私条款");
                break;
            // The page opened here is chosen by the FlavorUtils.isKpygn check; the title stays the
            // same for both.
            case R.id.btn_green_ad:
                //关于净网行动的网址
                ContractInfoActivity.toActivity(this, "关于净网行动相关公告",
                        FlavorUtils.isKpygn() ?
                                "http://cstatic.brand-one.example/help/security.html" :
                                "http://static.brand-two.example/help/security.html");
                break;
            case R.id.tv_activity_set_logout:
                //退出登陆
                LocalVariant.UMtoPushDeleteAlias(BaseApplication.context(), UserManager.getInstance().getUserId());
                // The push alias is removed first; if logout throws, the cached user info is
                // cleared and the application is killed instead.
                try {
                    mPresenter.logout();
                } catch (Exception e) {
                    UserManager.getInstance().toClearSpUserInfo();
                    LocalApplication.getInstance().kill();
                }

                break;
            default:
                break;
        }
    }

    /**
     * true makes the red point visible, and false removes it from the layout.
     */
    @Override
    public void setVersionPoint(boolean isHideStatus) {
        if (viewRedPoint != null) {
            viewRedPoint.setVisibility(isHideStatus ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showToastIsNewVersion() {
        Toaster.show(getResources().getString(R.string.current_is_new_version));
    }

    @Override
    public void showVersionDialog(GetAppVersionRespInfo appVersion) {
        // closeDialog does nothing; only installApk acts on the dialog's result.
        VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(this, appVersion, new VersionUpdateDialogListener() {
            @Override
            public void closeDialog() {
            }

            @Override
            public void installApk(File toFile) {
                // The path is saved before branching, so onActivityResult can retry the install
                // after the settings page returns.
                filePath = toFile.getAbsolutePath();
                // Installs directly when the app may already request package installs; otherwise
                // it first opens the per-app unknown-sources setting.
                if (getPackageManager().canRequestPackageInstalls()) {
                    toInstallApk(filePath);
                } else {
                    toInstallPermissionSettingIntent();
                }
            }
        });

        versionUpdateDialog.show();

    }

    /**
     * Exposes the APK as a content URI through FileProvider under this authority, which must match
     * the app's declared provider. The read and write grants let the installer open the file.
     */
    private void toInstallApk(String path) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = FileProvider.getUriForFile(this, "com.almenia.android.common.fileProvider", new File(path));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(intent);
    }


    /**
     * Opens the system page for this package's unknown-source permission; its result arrives in
     * onActivityResult under 996.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, 996);
    }

    private String filePath;


    /**
     * Only request code 999 is handled: if granted, the install starts at once; otherwise the same
     * unknown-sources settings page is opened under 996.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 999) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户允许改权限，0表示允许，-1表示拒绝 PERMISSION_GRANTED = 0， PERMISSION_DENIED = -1
                //这里进行授权被允许的处理
                toInstallApk(filePath);
            } else {
                //用户拒绝权限
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                Uri packageURI = Uri.parse("package:" + getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(packageURI);
                startActivityForResult(intent, 996);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings, the install is retried whenever filePath is non-blank;
        // resultCode is not consulted.
        if (requestCode == 996) {
            if (!StringUtil.isBlank(filePath)) {
                toInstallApk(filePath);
            }
        }
    }


    /**
     * loadWeb and toWeb both open WebViewActivity with the same title and URL.
     */
    @Override
    public void loadWeb(String title, String url) {
        WebViewActivity.toActivity(this, title, url);

    }

    @Override
    public void toWeb(String title, String url) {
        WebViewActivity.toActivity(this, title, url);
    }

    /**
     * GONE removes the help row from the layout, so it takes no space.
     */
    @Override
    public void hideHelp() {
        flUsingHelp.setVisibility(View.GONE);
    }

    /**
     * runOnUiThread makes this run on the UI thread even when the caller is on another thread.
     * Login is started before the stack is trimmed to it, which leaves login as the only remaining
     * screen.
     */
    @Override
    public void toLoginActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LoginActivity.toActivity(SetActivity.this);
                ActivityStack.getInstance().finishAllExcept(LoginActivity.class);
            }
        });
    }

    @Override
    public void setLocalInputMethod(boolean is) {
        //基础布局不使用
    }


}
