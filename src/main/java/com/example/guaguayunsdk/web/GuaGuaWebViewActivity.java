/*
 * Shows one web page in a CustomWebView with an optional title bar, a loading overlay and a
 * WebViewEvents callback that the page drives. Callers start it through a toActivity overload,
 * which puts the URL and display flags into Intent extras. doSomethingBeforesetContentView styles
 * the status bar from the hide-top flag. initView binds the views, lays out the content area,
 * creates the web view with the decoded URL and covers the screen with a loading overlay. initData
 * then subscribes an HttpTask and sets the title, using titleText bound in initView. Pause,
 * resume, key and destroy events are passed to the web view. Environment-switch events may show a
 * confirm dialog, post an EventBus event and close the screen.
 */
package com.example.guaguayunsdk.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.evtedex.commcon.widget.base.LocalActivity;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.bean.GooglePayInfo;
import com.almenia.android.pay.WebWxPayInfo;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.guaguayun.sdk.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lib.base.widget.dialog.CloudProductSwitchDialog;
import com.almenia.cloud.service.CloudPage;
import com.almenia.cloud.service.CloudPageProvider;
import com.almenia.cloud.service.CloudPageRequest;
import com.almenia.cloud.service.CloudProduct;
import com.almenia.cloud.service.ServiceRegistry;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.model.UserManager;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import webbridge.WebPageControl;
import webbridge.WebViewEvents;

public class GuaGuaWebViewActivity extends LocalActivity implements View.OnClickListener {


    /**
     * Intent extra keys. getUrl, doSomethingBeforesetContentView, initView and initData read them
     * back.
     */
    public static final String EXTRA_WEB_URL = "web_url";
    public static final String EXTRA_WEB_TITLE = "web_title";
    /**
     * 是否隐藏标题栏
     */
    public static final String EXTRA_WEB_HIDE_TOP = "web_hide_top";
    public static final String EXTRA_WEB_CLOSE_TOP_RIGHT  = "web_close_top_right";
    public static final String EXTRA_WEB_CLOSE_TOP_RIGHT_NAME  = "web_close_top_right_name";
    /**
     * 刷新设备列表
     */
    public static final String ACTION_REFRESH_DEVICE_LIST = "com.example.guaguayunsdk.action.REFRESH_DEVICE_LIST";

    /**
     * Always sets hide-top to true, so the page is full screen and the title appears only on the
     * loading overlay.
     */
    public static void toActivity(Context context, String url, String title) {
        Intent intent = new Intent(context, GuaGuaWebViewActivity.class);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_URL, url);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_TITLE, title);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_HIDE_TOP, true);
        context.startActivity(intent);
    }

    /**
     * Sets no hide-top extra, so getBooleanExtra falls back to false and the title bar is shown.
     */
    public static void toActivity(Context context, String url) {
        Intent intent = new Intent(context, GuaGuaWebViewActivity.class);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_URL, url);
        context.startActivity(intent);
    }
    public static void toActivity(Context context, String url, int closeTopRight, String closeTopRightName) {
        Intent intent = new Intent(context, GuaGuaWebViewActivity.class);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_URL, url);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_CLOSE_TOP_RIGHT, closeTopRight);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_CLOSE_TOP_RIGHT_NAME, closeTopRightName);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, String url, boolean hideTop) {
        Intent intent = new Intent(context, GuaGuaWebViewActivity.class);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_URL, url);
        intent.putExtra(GuaGuaWebViewActivity.EXTRA_WEB_HIDE_TOP, hideTop);
        context.startActivity(intent);
    }


    public String title;
    public ImageView backButton;
    public ImageView closeButton;
    public TextView titleText;
    public TextView topRightCloseText, topRightRefreshText;
    public FrameLayout titleLayout;
    public CloudProductSwitchDialog switchDialog;
    public LinearLayout contentLayout;
    public CustomWebView webView;
    public HttpTask httpTask;
    public View loadingView;
    public String url;
    public CallBackFunction jsCallBackFunction;

    public WeakReference<WebPageControl> presenterRef;

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
        // With the title hidden, the content fits system windows and uses a dark status-bar font.
        // Otherwise content draws under a transparent status bar with a light font.
        if (getIntent().getBooleanExtra(EXTRA_WEB_HIDE_TOP, false)) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .fitsSystemWindows(true)
                    .statusBarColor(com.evtedex.commcon.R.color.tran)
                    .keyboardEnable(true)
                    .keyboardMode(0x20)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .fitsSystemWindows(false)
                    .statusBarColor(com.evtedex.commcon.R.color.tran)
                    .keyboardEnable(true)
                    .keyboardMode(0x20)
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentweb;
    }

    /**
     * 获取url并解码
     */
    public final String getUrl() {
        // EXTRA_WEB_URL must be present. "" comes back only if UTF-8 is unsupported. Decoding runs
        // once, so "a%3Db+c" becomes "a=b c".
        String url = "";
        try {
            url = URLDecoder.decode(getIntent().getStringExtra(EXTRA_WEB_URL), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return url;
    }


    @Override
    public void initData() {
        // Subscribed here and unsubscribed and cleared in onDestroy.
        httpTask = new HttpTask();
        httpTask.subscribe();

        String title = getIntent().getStringExtra(EXTRA_WEB_TITLE);
        // A blank or missing title leaves the text the layout gives tv_title.
        if (!StringUtil.isBlank(title)) {
            titleText.setText(title);
        }

    }


    @Override
    public void initListener() {
        this.backButton.setOnClickListener(this);
        this.closeButton.setOnClickListener(this);
        this.topRightCloseText.setOnClickListener(this);
        this.topRightRefreshText.setOnClickListener(this);

    }

    @Override
    public void initView() {
        //是否隐藏头部
        boolean hideToParm = getIntent().getBooleanExtra(EXTRA_WEB_HIDE_TOP, false);
        getIntent().getIntExtra(EXTRA_WEB_CLOSE_TOP_RIGHT, 0);
        String topRightName = getIntent().getStringExtra(EXTRA_WEB_CLOSE_TOP_RIGHT_NAME);
        titleLayout = findViewById(R.id.vg_title);
        contentLayout = findViewById(R.id.vg_content);
        backButton = findViewById(R.id.btn_back);
        closeButton = findViewById(R.id.btn_close);
        titleText = findViewById(R.id.tv_title);
        topRightCloseText = findViewById(R.id.tv_top_right_close);
        topRightRefreshText = findViewById(R.id.tv_top_right_refresh);
        // When the title bar shows, the content is pushed down 75 dp to sit below it. The cast
        // requires contentLayout's layout params to be FrameLayout params.
        if (!hideToParm) {
            //不隐藏需要设置边距和色值
            ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            params.setMargins(0, ScreenUtil.dip2px(this, 75), 0, 0);
            contentLayout.setLayoutParams(params);
            titleText.setVisibility(View.VISIBLE);
            backButton.setImageResource(R.drawable.icon_black_back);
        } else {
            //透明头部
            titleText.setVisibility(View.INVISIBLE);
            backButton.setImageResource(R.drawable.icon_web_white_back);
        }
        // Both branches leave the button GONE. A non-blank name only sets its text.
        if(!StringUtil.isBlank(topRightName)){
            topRightCloseText.setVisibility(View.GONE);
            topRightCloseText.setText(topRightName);
        }else
        {
            topRightCloseText.setVisibility(View.GONE);
        }
        // contentLayout must already be bound, because it becomes the web view's parent.
        // webCallback receives the page's events.
        webView = CustomWebView.createInActivity(GuaGuaWebViewActivity.this, contentLayout, getUrl(), webCallback);
        // Built only while no overlay exists. hideLoading clears the field, so the overlay is
        // never rebuilt for the same instance.
        if (loadingView == null) {
            //替换loading动画
            loadingView = View.inflate(this, R.layout.web_loading_page, null);
            ImageView ivLoading = loadingView.findViewById(R.id.iv_loading);
            TextView tvTitle = loadingView.findViewById(R.id.tv_loading_title);
            tvTitle.setText(titleText.getText());
            // Added on top of android.R.id.content, so it covers the title bar as well. If that
            // view is not a FrameLayout, the overlay is created but never attached.
            View viewById = this.findViewById(android.R.id.content);
            if (viewById instanceof FrameLayout) {
                ((FrameLayout) viewById).addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
            CenterInside loadingTransformation = new CenterInside();
            // The WebpDrawableTransformation makes CenterInside apply to animated WebP frames too.
            // DATA caches the decoded source data on disk.
            Glide.with(this).load(R.drawable.ic_loading)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(loadingTransformation))
                    .into(ivLoading);
            //隐藏头部时才显示loading的title
            if (hideToParm) {
                tvTitle.setVisibility(View.VISIBLE);
            } else {
                tvTitle.setVisibility(View.GONE);
            }
            //3秒之后啥都不管隐藏loading
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webCallback.hideLoading();
                }
            }, 3000);
        }
    }

    /**
     * web界面回调
     */
    public WebViewEvents webCallback = new WebViewEvents() {

        @Override
        public void interGuaGua() {
            com.example.guaguayunsdk.ui.home.GgYunHomeActivity
                    .launch(GuaGuaWebViewActivity.this, UserManager.getInstance().getJWTToken(),
                            UserManager.getInstance().getUserId());
        }

        @Override
        public void openPicSelect(WebBackInfo selectInfo, CallBackFunction callback) {

        }

        @Override
        public void skipAppTool() {

        }

        @Override
        public void closeWeb() {
            finish();
        }

        @Override
        public void setTitle(String title) {
            titleText.setText(title);
        }

        @Override
        public void setRightBtn(String title) {
            // Both branches leave the button GONE. A non-empty title only updates its text.
            if (!TextUtils.isEmpty(title)) {
                topRightCloseText.setVisibility(View.GONE);
                topRightCloseText.setText(title);
            } else {
                topRightCloseText.setVisibility(View.GONE);
            }

        }
        @Override
        public void setRightBtnRefresh(boolean visiable) {
            if (topRightRefreshText!=null) {
                topRightRefreshText.setVisibility(View.GONE);
            }
        }

        @Override
        public void openShare(String shareText) {

        }

        @Override
        public void payWithGoogle(GooglePayInfo googlePayInfo, CallBackFunction CallBackFunction) {
            // Only the latest payment callback is kept. A new payment request overwrites the
            // stored one.
            jsCallBackFunction = CallBackFunction;
        }

        @Override
        public void hideBack(boolean hide) {
            backButton.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void environmentSwitching(int env) {
            MLog.e("environmentSwitching", "瓜瓜网页切换环境: env=" + env);
            // 只处理环境1和2
            if (env != 1 && env != 2) {
                return;
            }
            if (UserManager.getInstance().isCloudSwitchPromptDisabled()) {
                onEnvironmentSwitched(env);
                return;
            }
            if (switchDialog != null) {
                switchDialog.dismiss();
            }
            switchDialog = new CloudProductSwitchDialog(GuaGuaWebViewActivity.this,
                    GuaGuaWebViewActivity.this.getString(R.string.cloud_product_switch_android_confirm_title));
            switchDialog.setOnConfirmListener(doNotAskAgain -> {
                onSwitchConfirmed(env, doNotAskAgain);
            });
            switchDialog.show();
            MLog.e("environmentSwitching", "展示产品切换确认弹窗: env=" + env);
        }

        // Ticking do-not-ask-again stores the choice, so later switches skip the dialog.
        private void onSwitchConfirmed(int env, boolean doNotAskAgain) {
            if (doNotAskAgain) {
                UserManager.getInstance().setCloudSwitchPromptDisabled(true);
            }
            onEnvironmentSwitched(env);

        }


        @Override
        public void onCommandResult(String data) {
            try {
                // data must be a decimal long. "42" posts CommandResult(42). "abc" or null throws
                // NumberFormatException, which is printed and swallowed.
                long id = Long.parseLong(data);
                org.greenrobot.eventbus.EventBus.getDefault().post(new com.almenia.data.bean.Event.CommandResult(id));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void payWithWechat(WebWxPayInfo payInfo, CallBackFunction CallBackFunction) {
            jsCallBackFunction = CallBackFunction;
        }

        @Override
        public void alipay(String aliPayInfo, CallBackFunction CallBackFunction) {
            // Answers "false" without keeping the callback when no app handles alipays links.
            if (!checkAliPayInstalled(GuaGuaWebViewActivity.this)) {
                CallBackFunction.onCallBack("false");
                return;
            }
            jsCallBackFunction = CallBackFunction;
        }

        @Override
        public void setNavBackgroundColor(NavBackgroundColorInfo color) {
            // The alpha applies only to the title bar's background color, not its buttons and text.
            titleLayout.setBackgroundColor(Color.rgb(color.r, color.g, color.b));
            // color.a is scaled from 0–1 to 0–255. For example, 0.5 gives Math.round(127.5) = 128.
            // The r, g and b values go to Color.rgb as they are.
            titleLayout.getBackground().setAlpha(Math.round(color.a * 255));
        }

        @Override
        public void hideLoading() {
            if (loadingView != null) {
                // removeView removes the view and requests a layout; clearing the
                // field turns later calls into no-ops.
                ViewParent parent = loadingView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(loadingView);
                }
                loadingView = null;

            }
        }

        @Override
        public void hideTop(boolean isHide) {
            // Uses the same layout as initView, but it toggles the whole titleLayout, while
            // initView toggles only titleText.
            if (!isHide) {
                //不隐藏需要设置边距和色值
                ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                params.setMargins(0, ScreenUtil.dip2px(GuaGuaWebViewActivity.this, 75), 0, 0);
                contentLayout.setLayoutParams(params);
                titleLayout.setVisibility(View.VISIBLE);
                backButton.setImageResource(R.drawable.icon_black_back);
            } else {
                //隐藏头部,去掉边距
                ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                params.setMargins(0, 0, 0, 0);
                contentLayout.setLayoutParams(params);
                titleLayout.setVisibility(View.GONE);
                backButton.setImageResource(R.drawable.icon_web_white_back);
            }
        }
    };


    /**
     * 检查支付宝是否安装
     */
    public static boolean checkAliPayInstalled(Context context) {

        // resolveActivity returns null when no installed activity handles the alipays scheme, so a
        // non-null component means an app can open it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 通知网页系统返回关闭
     */
    public final void notifySystemBackClose() {
        // Does nothing until initView has created the web view.
        if (webView == null) {
            return;
        }
        // Calls the page function callJavascript with a JSON payload that names
        // systemBackCloseWebViewCallback. The presenter must be attached.
        webView.getPresenter().callJsFunction("callJavascript", "{\"name\":\"systemBackCloseWebViewCallback\"}");
    }

    public void setPresenter(WebPageControl presenter) {
        // Holds the presenter weakly, so this activity does not keep it reachable.
        this.presenterRef = new WeakReference<WebPageControl>(presenter);
    }



    public final void onEnvironmentSwitched(int env) {
        // The event is posted for every env passed in. Only env 1 also opens the TAOXIN purchase
        // page, and only if a provider is registered. The activity then finishes in every case.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.almenia.data.bean.Event.CloudProductSwitched(env));
        if (env == 1) {
            CloudPageProvider pageProvider = ServiceRegistry.getInstance().find(CloudProduct.TAOXIN,
                    CloudPageProvider.class);
            if (pageProvider != null) {
                pageProvider.openPage(this, new CloudPageRequest(CloudPage.PURCHASE, 0));
            }
        }
        finish();
    }

    /**
     * 开启人脸对比
     */
    public final void realStartFaceVerify() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back steps through the web view's history via the presenter. Both close controls finish
        // the activity.
        if (id == R.id.btn_back) {
            webView.popBack();
        } else if (id == R.id.btn_close || id == R.id.tv_top_right_close) {
            finish();
        }
        // Checked apart from the chain above. It reloads through the presenter.
        if (id == R.id.tv_top_right_refresh){
            webView.getPresenter().reload2();

        }
    }

    @Override
    public void onDestroy() {
        // The refresh event is posted before teardown. The web view is destroyed after
        // super.onDestroy, and the HttpTask is then released.
        MLog.e("关闭刷新","发送");
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.almenia.data.bean.Event.RefreshGuaGuaDevice());
        super.onDestroy();
        this.webView.onDestroy();
        if (httpTask != null) {
            httpTask.unsubscribe();
            httpTask = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The web presenter sees each key first. Only keys it does not consume reach the default
        // handling.
        if (webView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // The web content pauses before the activity's super.onPause. On resume it restarts before
        // super.onResume.
        webView.onPauseP();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        webView.onResumeP();
        contentLayout.callOnClick();
        super.onResume();
    }



}
