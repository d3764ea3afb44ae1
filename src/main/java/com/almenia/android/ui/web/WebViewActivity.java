/*
 * Hosts a web page with a JS bridge inside a full-screen activity whose chrome is set by intent
 * extras written by the static launchers. onCreate, doSomethingBeforesetContentView and initView
 * read those extras to pick the theme, the status-bar style, the title bar and the back and close
 * buttons. initView then builds the CustomWebView with mWebHandlerContact and lays a loading
 * overlay over it. The page calls back through mWebHandlerContact to change the chrome, close,
 * share, switch environment or pay. A pay request stores the page's CallBackFunction in
 * mCallBackFunction, and the pay listeners answer it with "true" or "false". In transparent mode,
 * view backgrounds are cleared and CSS is injected at start and after each page finishes loading.
 */
package com.almenia.android.ui.web;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.widget.base.LocalActivity;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.dialog.CloudProductSwitchDialog;
import com.qiniu.android.utils.StringUtils;
import com.almenia.android.LocalVariant;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.pay.PayModelImpl;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.android.pay.inf.AliPayResultListener;
import com.almenia.android.pay.inf.GoogleResultListener;
import com.almenia.android.pay.inf.IPayModel;
import com.almenia.android.pay.inf.PayResultListener;
import com.almenia.android.ui.function.mime.MimeShareDialog;
import com.almenia.android.ui.function.search.AppToolActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ChannelNameCofig;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.web.GooglePayInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.model.UserManager;

import com.evtedex.commcon.config.AppPageUrlConfig;


import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;


import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import faceverify.AliFaceVerifyHelper;
import io.reactivex.functions.Consumer;
import org.greenrobot.eventbus.EventBus;

/**
 * WebView 页面
 */

public class WebViewActivity extends LocalActivity implements View.OnClickListener {
    /**
     * Sets html and body backgrounds to transparent with the important priority, so ordinary page
     * rules cannot override them. Each element is null-checked, so running it before body exists
     * does not throw.
     */
    private static final String JS_TRANSPARENT_BG = "(function(){var h=document.documentElement,b=document.body;if(h){h.style.setProperty('background-color','transparent','important');}if(b){b.style.setProperty('background-color','transparent','important');}})();";
    //跳转链接地址
    private static final String WEB_URL = "web_url";
    //页面title
    private static final String WEB_TITLE = "web_title";
    //是否隐藏顶部的
    private static final String WEB_HIDE_TOP = "web_hide_top";
    //是否隐藏web页面title
    private static final String WEB_HIDE_TITLE = "web_hide_title";

    private static final String WEB_CLOSE_TOP_RIGHT = "web_close_top_right";
    /**
     * In initView a non-blank value shows tvCloseTopRight with this text. A blank or absent value
     * hides it.
     */
    private static final String WEB_CLOSE_TOP_RIGHT_Name = "web_close_top_right_name";
    /** 是否隐藏返回按钮 */
    private static final String WEB_HIDE_BACK = "web_hide_back";
    /** 是否使用透明背景 */
    protected static final String WEB_TRANSPARENT_BG = "web_transparent_bg";

    /**
     * Title bar container. The page's hideTop shows or removes it, and setNavBackgroundColor tints
     * it.
     */
    private FrameLayout mVgTitle;
    /**
     * Holds the web view. Its 75dp top margin leaves room for the title bar. Its parent receives
     * the loading overlay and is the root of the transparent-background sweep.
     */
    private LinearLayout webLayout;
    private ImageView mBtnBack;
    private ImageView mBtnClose;

    private CustomWebView mBridgeWebView;
    /**
     * Held weakly, so this activity does not keep the callback object reachable.
     */
    private WeakReference<WebViewCallBack> mCallBack;
    private IPayModel iPayModel; //支付实现类

    private String mBackUrl;


    private TextView mTvTitle;
    /**
     * Once true, the page's hideBack request cannot make the back button visible again.
     */
    private boolean mForceHideBack;
    private boolean mTransparentBg;
    /**
     * Kept so a dialog still showing is dismissed before a new one replaces it.
     */
    private CloudProductSwitchDialog cloudProductSwitchDialog;
    //标题
    private String mTitle;
    private TextView tvCloseTopRight;
    private TextView tvRefreshTopRight;
    /**
     * Callback of the latest pay request. Each new request overwrites it, so only the most recent
     * page request receives a payment result.
     */
    private CallBackFunction mCallBackFunction;
    /**
     * Non-null only while the overlay is attached. hideLoading detaches it and nulls it, so a
     * second call does nothing.
     */
    private View loadingView;

    /**
     * 跳转H5
     */
    public static void toActivity(Context context, String url, String title) {
        // The title is shown in the title bar and on the loading overlay.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        context.startActivity(intent);
    }

    public static void toTransparentActivity(Context context, String url, boolean hideTop) {
        // Delegates with the back button left visible.
        toTransparentActivity(context, url, hideTop, false);
    }

    public static void toTransparentActivity(Context context, String url, boolean hideTop, boolean hideBack) {
        // Starts WebTransparentActivity and always sets WEB_TRANSPARENT_BG, which onCreate reads
        // to pick the transparent theme.
        Intent intent = new Intent(context, WebTransparentActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_HIDE_TOP, hideTop);
        intent.putExtra(WEB_HIDE_BACK, hideBack);
        intent.putExtra(WEB_TRANSPARENT_BG, true);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    public static void toActivity(Context context, String url,int closeTopRight,String closeTopRightName) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_CLOSE_TOP_RIGHT, closeTopRight);
        intent.putExtra(WEB_CLOSE_TOP_RIGHT_Name, closeTopRightName);
        context.startActivity(intent);
    }
    /**
     * 加载H5
     */
    public static void toActivity(Context context, String url, boolean hideTop) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_HIDE_TOP, hideTop);
        context.startActivity(intent);
    }

    /**
     * 加载H5
     */
    public static void toActivity(Context context, String url,String title,boolean hideTop,boolean hideWebTitle) {
        // hideWebTitle controls the loading overlay's title. This is the only launcher that sets
        // it, and initView defaults it to true.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        intent.putExtra(WEB_TITLE, title);
        intent.putExtra(WEB_HIDE_TOP, hideTop);
        intent.putExtra(WEB_HIDE_TITLE, hideWebTitle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // The theme has to be set before super.onCreate, because the window and views take their
        // theme when they are created. A later call would not change the window.
        if (getIntent() != null && getIntent().getBooleanExtra(WEB_TRANSPARENT_BG, false)) {
            setTheme(R.style.WebTransparentTheme);
        }
        super.onCreate(bundle);
    }

    @Override
    public void doSomethingBeforesetContentView() {
        super.doSomethingBeforesetContentView();
        // Sets mTransparentBg from the extra. initView, postRefreshMainDevice and onPageFinished
        // branch on it.
        mTransparentBg = getIntent().getBooleanExtra(WEB_TRANSPARENT_BG, false);
        if (mTransparentBg) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        boolean hideTop = getIntent().getBooleanExtra(WEB_HIDE_TOP, false);
        // With the top hidden, the page runs under the status bar, so dark status-bar font and
        // navigation icons are used. Otherwise they are light. Both branches keep the status bar
        // transparent.
        if (hideTop) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .navigationBarDarkIcon(true)
                    .statusBarColor(R.color.tran)
                    .keyboardEnable(true)
                    .keyboardMode(32)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .navigationBarDarkIcon(false)
                    .statusBarColor(R.color.tran)
                    .keyboardEnable(true)
                    .keyboardMode(32)
                    .init();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentweb;
    }

    @Override
    public void initData() {
        iPayModel = new PayModelImpl();
        // Clears the face-verify id on each init. realStartFaceVerify later passes whatever value
        // it holds at that time.
        BaseContranst.certifyId = "";
        // The task is subscribed here and unsubscribed and nulled in onDestroy. The pay listeners
        // send their server reports through it.
        mHttpTask = new HttpTask();
        mHttpTask.subscribe();
        // Does nothing in transparent mode; see postRefreshMainDevice.
        postRefreshMainDevice();

        // mTitle is read from the intent in initView. A blank title leaves the layout's text
        // unchanged.
        if(!StringUtil.isBlank(mTitle)){
            mTvTitle.setText(mTitle);
        }
    }

    @Override
    public void initListener() {
        mBtnBack.setOnClickListener(this);
        mBtnClose.setOnClickListener(this);
        tvCloseTopRight.setOnClickListener(this);
        tvRefreshTopRight.setOnClickListener(this);
    }

    @Override
    public void initView() {
        /** 是否隐藏顶部的 */
        boolean isHideTop = getIntent().getBooleanExtra(WEB_HIDE_TOP, false);
        /** 是否隐藏web页面title **/
        boolean ishideWebTitle = getIntent().getBooleanExtra(WEB_HIDE_TITLE, true);
        int topRight = getIntent().getIntExtra(WEB_CLOSE_TOP_RIGHT, 0);
        String topRightName = getIntent().getStringExtra(WEB_CLOSE_TOP_RIGHT_Name);
        mTitle = getIntent().getStringExtra(WEB_TITLE);
        mVgTitle = findViewById(R.id.vg_title);
        webLayout = findViewById(R.id.vg_content);
        mBtnBack = findViewById(R.id.btn_back);
        mBtnClose = findViewById(R.id.btn_close);
        mTvTitle = findViewById(R.id.tv_title);
        tvRefreshTopRight = findViewById(R.id.tv_top_right_refresh);
        tvCloseTopRight  = findViewById(R.id.tv_top_right_close);

        //隐藏标题栏的
        if (!isHideTop) {
            // The cast requires webLayout to sit in a FrameLayout. The 75dp top margin keeps the
            // page below the title bar.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
            layoutParams.setMargins(0, ScreenUtil.dip2px(BaseApplication.context(), 75f), 0, 0);
            webLayout.setLayoutParams(layoutParams);
            mTvTitle.setVisibility(View.VISIBLE);
            mBtnBack.setImageResource(R.drawable.icon_black_back);
        } else {
            //隐藏标题
            mTvTitle.setVisibility(View.INVISIBLE);
            mBtnBack.setImageResource(R.drawable.icon_web_white_back);

        }
        mForceHideBack = getIntent().getBooleanExtra(WEB_HIDE_BACK, false);
        if (mForceHideBack) {
            mBtnBack.setVisibility(View.GONE);
        }
        if (!StringUtil.isBlank(topRightName)) {
            tvCloseTopRight.setVisibility(View.VISIBLE);
            tvCloseTopRight.setText(topRightName);
        } else {
            tvCloseTopRight.setVisibility(View.GONE);
        }
        //初始化
        mBridgeWebView = CustomWebView.build(this, webLayout, getUrl(), mWebHandlerContact);
        // Null only on the first run here, so the overlay is inflated and attached once.
        if (null == loadingView) {
            loadingView = View.inflate(this, R.layout.web_loading_page, null);
            ImageView ivLoading = loadingView.findViewById(R.id.iv_loading);
            TextView tvLoadingTitle = loadingView.findViewById(R.id.tv_loading_title);
            tvLoadingTitle.setText(mTitle);
            ((ViewGroup) webLayout.getParent()).addView(loadingView
                    , ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The hardware layer is used only when the background is opaque.
            if (!mTransparentBg) {
                ivLoading.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
            // CenterInside is wrapped in WebpDrawableTransformation so every frame of an animated
            // WebP is scaled alike. optionalTransform applies it only when the resource decodes as
            // a WebpDrawable.
            CenterInside webpFrameCache = new CenterInside();
            RequestBuilder<Drawable> transition =
                    Glide.with(this)
                            .load(R.drawable.ic_loading)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(webpFrameCache));
            transition.into(ivLoading);

            if (ishideWebTitle) {
                tvLoadingTitle.setVisibility(View.VISIBLE);
            } else {
                tvLoadingTitle.setVisibility(View.GONE);
            }

            MLog.error("yjg-WebViewActivity","initView: ");
            //加载超时，一定要关闭弹窗
            mBridgeWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MLog.error("yjg-WebViewActivity","run: hideLoading");
                    mWebHandlerContact.hideLoading();
                }
            },3000);

        }
        // Runs after the web view exists, so its background can be cleared as well.
        if (mTransparentBg) {
            applyTransparentBackground();
        }
    }

    /**
     * 透明加载：清除窗口、WebView 及内容视图树的背景，并向页面注入透明背景样式。
     */
    private void applyTransparentBackground() {
        // The decor view is cleared first. The web view gets its own transparent colour before the
        // sweep from webLayout's parent.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        if (mBridgeWebView != null) {
            mBridgeWebView.setBackgroundColor(Color.TRANSPARENT);
        }
        refreshTransparentBackground();
        logTransparentState();
    }

    /**
     * Called at start and from onPageFinished, because a newly loaded page brings its own body
     * background and views may have been added since.
     */
    private void refreshTransparentBackground() {
        if (webLayout == null) {
            return;
        }
        // Starts from webLayout's parent so the loading overlay and siblings are cleared too. It
        // falls back to webLayout when there is no parent.
        View rootView = (View) webLayout.getParent();
        clearBackgroundRecursively(rootView != null ? rootView : webLayout);
        injectTransparentCss();
    }

    /**
     * Depth-first walk that sets every view in the subtree to a transparent background, containers
     * and leaves alike.
     */
    private void clearBackgroundRecursively(@Nullable View view) {
        if (view == null) {
            return;
        }
        view.setBackgroundColor(Color.TRANSPARENT);
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clearBackgroundRecursively(group.getChildAt(i));
            }
        }
    }

    private String getUrl() {
        String url = "";
        try {
            url = URLDecoder.decode(getIntent().getStringExtra(WEB_URL), "utf-8");
        } catch (UnsupportedEncodingException e) {
            MLog.error("WebViewActivity", e);
        }
        return url;
    }

    private void injectTransparentCss() {
        if (mBridgeWebView == null) {
            return;
        }
        try {
            // The null callback discards the script's result. Any exception is logged rather than
            // passed on.
            mBridgeWebView.evaluateJavascript(JS_TRANSPARENT_BG, null);
        } catch (Exception e) {
            MLog.e("WebViewActivity", "注入透明背景失败:" + e);
        }
    }

    /**
     * Debug log of the window format, the decor background, whether the web view reports itself
     * opaque, and one bit of the window flags.
     */
    private void logTransparentState() {
        Window window = getWindow();
        int windowFormat = window.getAttributes().format;
        String decorBg = String.valueOf(window.getDecorView().getBackground());
        boolean webOpaque = mBridgeWebView != null && mBridgeWebView.isOpaque();
        boolean decorTranslucent = (window.getAttributes().flags & 0x100) != 0;
        MLog.d("wycTrans", "format=" + windowFormat + " decorBg=" + decorBg
                + " webViewOpaque=" + webOpaque
                + " decorTranslucent=" + decorTranslucent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_back) {
            // Back goes through popBack, like the hardware back key, so both follow the same
            // history rule.
            mBridgeWebView.popBack();
        } else if (id == R.id.btn_close || id == R.id.tv_top_right_close) {
            finish();
        }
        // A separate check from the chain above. The refresh label reloads through the web view's
        // presenter.
        if(id == R.id.tv_top_right_refresh){
            mBridgeWebView.getPresenter().reload();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here. popBack decides what happens, so the system never
        // finishes this activity on back directly.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBridgeWebView.popBack();
            return true;
        }
        // Other keys go to the web view first and reach the default handling only when it declines
        // them.
        if (mBridgeWebView.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 5, an empty or denied result reports status "-1" to the page's
        // face-verify callback. A grant starts verification.
        if (requestCode == 5) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                try {
                    mBridgeWebView.getPresenter().aliFaceVerifyHelpCallback.status("-1", "app权限未同意");
                } catch (Exception e) {
                    MLog.error("WebViewActivity", e);
                }
            } else {
                realStartFaceVerify();
            }
        }
    }

    private void realStartFaceVerify() {
        try {
            // Uses the certifyId held in BaseContranst and reports through the same presenter
            // callback as the denial path. Any exception is logged.
            AliFaceVerifyHelper.getInstance().startVerify(this, BaseContranst.certifyId, mBridgeWebView.getPresenter().aliFaceVerifyHelpCallback);
        } catch (Exception e) {
            MLog.error("WebViewActivity", e);
        }
    }

    @Override
    public void onDestroy() {
        // Refreshes home games and posts ShowSalesDlg before teardown, even in transparent mode,
        // unlike postRefreshMainDevice.
        PreManager.getInstance().getHomeGames(true);
        //显示营销活动
        EventBus.getDefault().post(new Event.ShowSalesDlg());
        super.onDestroy();
        // The web view is destroyed after super.onDestroy. The HTTP task is then unsubscribed and
        // dropped so its requests stop.
        mBridgeWebView.onDestroy();
        if (null != mHttpTask) {
            mHttpTask.unsubscribe();
            mHttpTask = null;
        }
    }

    @Override
    public void onResume() {
        // The web view resumes before super.onResume and pauses before super.onPause, so it
        // mirrors the activity's lifecycle.
        mBridgeWebView.onResumeP();
        webLayout.callOnClick();
        super.onResume();
    }

    @Override
    public void onPause() {
        mBridgeWebView.onPauseP();
        super.onPause();
    }

    //支付结果回调监听
    private PayResultListener wxPayResultListener = new PayResultListener() {
        @Override
        public void payResult(int errCode) {
            if (null != mCallBackFunction) {
                mCallBackFunction.onCallBack((errCode == 1) ? "true" : "false");
                if (errCode == 1) {
                    postRefreshMainDevice();
                    LocalVariant.BaiduToSetAction("PURCHASE");
                    //OPPO官方渠道支付成功检测
                    if (ReqCfg.ChannelName.equals("oppo")) {
                        //同步渠道统计
                        HttpManager.getInstance().toSendOppo(7);
                    }
                    //VIVO官方渠道支付成功检测
                    if (ReqCfg.ChannelName.equals("vivo")) {
                        // The device token comes from shared preferences. If it is blank, the
                        // statistics call is skipped.
                        String deviceToken = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
                        if (!StringUtils.isBlank(deviceToken)) {
                            //同步渠道统计
                            HttpManager.getInstance().toSendVIVO("PAY", deviceToken);
                        }
                    }
                }
            }
        }

    };

    private HttpTask mHttpTask;
    /**
     * Same flow as the listener above, with 9000 as the only success code. Every other code
     * answers "false".
     */
    private AliPayResultListener aliPayResultListener = new AliPayResultListener() {
        @Override
        public void payResult(int code) { // 9000 支付成功
            if (null != mCallBackFunction) {
                mCallBackFunction.onCallBack((code == 9000) ? "true" : "false");
                if (code == 9000) {
                    postRefreshMainDevice();
                    LocalVariant.BaiduToSetAction("PURCHASE");
                    //OPPO官方渠道支付成功检测
                    if (ReqCfg.ChannelName.equals("oppo")) {
                        //同步渠道统计
                        HttpManager.getInstance().toSendOppo(7);
                    }
                    //VIVO官方渠道支付成功检测
                    if (ReqCfg.ChannelName.equals("vivo")) {
                        String deviceToken = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
                        if (!StringUtils.isBlank(deviceToken)) {
                            //同步渠道统计
                            HttpManager.getInstance().toSendVIVO("PAY", deviceToken);
                        }
                    }
                }

            }
        }
    };
    //谷歌支付结果
    private GoogleResultListener googleResultListener = new GoogleResultListener() {
        @Override
        public void onError(String order) {
            // Errors are delivered on the UI thread and answer the page with "false".
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != mCallBackFunction) {
                        mCallBackFunction.onCallBack("false");
                    }
                }
            });
        }

        @Override
        public void onPay(String data, String sign) {
            // Reports data and sign to the server with empty result handlers, then answers "true"
            // at once without waiting for the server reply. It runs on the calling thread.
            mHttpTask.startTaskThred(HttpManager.getInstance().googlePlayResult(data, sign)
                    , new Consumer<String>() {
                        @Override
                        public void accept(String s) throws Exception {
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
            if (null != mCallBackFunction) {
                mCallBackFunction.onCallBack("true");
            }
        }

        @Override
        public void onSuccess(String data, String sign) {
            // Same as onPay, but posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mHttpTask.startTaskThred(HttpManager.getInstance().googlePlayResult(data, sign)
                            , new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                }
                            });
                    if (null != mCallBackFunction) {
                        mCallBackFunction.onCallBack("true");
                    }
                }
            });

        }
    };

    /** 刷新设备列表。透明加载时跳过 */
    private void postRefreshMainDevice() {
        // Transparent mode skips the refresh. All other callers go through this method, except
        // onDestroy, which refreshes directly.
        if (mTransparentBg) {
            return;
        }
        PreManager.getInstance().getHomeGames(true);
    }

    /**
     * H5 对外接口
     */
    private WebHandlerContact mWebHandlerContact = new WebHandlerContact() {
        @Override
        public void onPageFinished(String url) {
            // Each finished load re-clears backgrounds and re-injects the CSS, because the new
            // document restores its own styles.
            if (mTransparentBg) {
                refreshTransparentBackground();
            }
        }

        @Override
        public void setTitle(String name) {
            mTvTitle.setText(name);
        }

        @Override
        public void hideTop(boolean hideTop) {
            // Unlike initView, this also toggles the whole title bar. Hiding it sets the margin to
            // 0 and removes the bar from layout.
            if (!hideTop) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtil.dip2px(BaseApplication.context(), 75f), 0, 0);
                webLayout.setLayoutParams(layoutParams);
                mVgTitle.setVisibility(View.VISIBLE);
                mBtnBack.setImageResource(R.drawable.icon_black_back);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                webLayout.setLayoutParams(layoutParams);
                mVgTitle.setVisibility(View.GONE);
                //隐藏标题
                mBtnBack.setImageResource(R.drawable.icon_web_white_back);
            }
        }

        @Override
        public void hideBack(boolean hideBack) {
            // mForceHideBack wins over the page. Otherwise hiding uses INVISIBLE, which keeps the
            // button's space.
            if (mForceHideBack) {
                mBtnBack.setVisibility(View.GONE);
            } else {
                mBtnBack.setVisibility(hideBack ? View.INVISIBLE : View.VISIBLE);
            }
        }

        @Override
        public void googlepay(GooglePayInfo gp, CallBackFunction mCallBack) {
            // The callback is stored before the payment starts, so googleResultListener can answer
            // this request.
            mCallBackFunction = mCallBack;
            iPayModel.payGoogle(WebViewActivity.this, gp, googleResultListener);
        }

        @Override
        public void refreshMainDevice() {
            postRefreshMainDevice();
        }

        @Override
        public void openShare(String json) {
            MimeShareDialog mimeShareDialog = new MimeShareDialog(WebViewActivity.this, json);
            mimeShareDialog.show();
        }

        // Can be called both by the page and by the 3000 ms fallback. The null check makes the
        // second call harmless.
        @Override
        public void hideLoading() {

            MLog.error("yjg-WebViewActivity","hideLoading: ");
            if(loadingView!=null){
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                loadingView = null;
            }
        }

        @Override
        public void closeWeb() {
            finish();
        }

        @Override
        public void wxpay(WebWxPayInfo wxPayInfo, CallBackFunction mCallBack) {
            mCallBackFunction = mCallBack;
            iPayModel.payWx(WebViewActivity.this, wxPayInfo, wxPayResultListener);
        }

        @Override
        public void openPicSelect(WebBackInfo webBackInfo, CallBackFunction mCallBack) {

        }

        @Override
        public void alipay(String orderInfo, CallBackFunction mCallBack) {
            // If nothing can handle the pay scheme, the user gets a toast and the passed callback
            // gets "false" at once. mCallBackFunction is left untouched in that case.
            if (!checkAliPayInstalled(WebViewActivity.this)) {
                Toaster.show(R.string.aipay_uninstall);
                mCallBack.onCallBack("false");
            } else {
                mCallBackFunction = mCallBack;
                iPayModel.payZFB(WebViewActivity.this, orderInfo, aliPayResultListener);
            }
        }

        @Override
        public void skipAppTool() {
            AppToolActivity.toActivity(WebViewActivity.this);
        }

        @Override
        public void interGuaGua() {
            // Passes the current user's JWT token and user id to the launched screen.
            GgYunHomeActivity.launch(WebViewActivity.this
                    ,UserManager.getInstance().getJWTToken()
                    , UserManager.getInstance().getUserId());
        }

        @Override
        public void onCommandResult(String message) {
            try {
                // message must be a decimal long, e.g. "42". Anything else is logged and ignored.
                Event.post(new Event.CommandResult(Long.parseLong(message)));
            } catch (NumberFormatException e) {
                MLog.error("WebViewActivity", e);
            }
        }

        @Override
        public void setNavBackgroundColor(NavBackgroundColorInfo info) {
            // The alpha applies only to the title bar's background, not its children. The colour
            // fields are passed to Color.rgb as red, green and blue.
            mVgTitle.setBackgroundColor(Color.rgb(info.r, info.g, info.b));
            // The alpha is scaled from 0–1 to 0–255. For example, a = 0.5 gives Math.round(127.5)
            // = 128.
            mVgTitle.getBackground().setAlpha(Math.round(info.a * 255));
        }

        @Override
        public void setRightBtn(String content) {

        }

        @Override
        public void setRightBtnRefresh(boolean isRefresh) {

        }


        @Override
        public void environmentSwitching(int environment) {
            MLog.e("environmentSwitching", "网页切换环境: env=" + environment);
            // Only environments 1 and 2 are acted on. Any other value is logged and ignored.
            if (environment != 1 && environment != 2) {
                return;
            }
            UserManager userManager = UserManager.getInstance();
            // If the user turned the prompt off earlier, the switch happens without a dialog.
            if (userManager.isCloudSwitchPromptDisabled()) {
                switchEnvironmentAndOpenGuaguaRecharge(environment);
                return;
            }
            if (cloudProductSwitchDialog != null) {
                cloudProductSwitchDialog.dismiss();
            }
            cloudProductSwitchDialog = new CloudProductSwitchDialog(
                    WebViewActivity.this,
                    getString(R.string.cloud_product_switch_ios_confirm_title));
            // If the user ticks the option before confirming, it is saved, so later switches skip
            // this dialog.
            cloudProductSwitchDialog.setOnConfirmListener(disableFuturePrompt -> {
                if (disableFuturePrompt) {
                    UserManager.getInstance().setCloudSwitchPromptDisabled(true);
                }
                switchEnvironmentAndOpenGuaguaRecharge(environment);
            });
            cloudProductSwitchDialog.show();
            MLog.e("environmentSwitching", "展示产品切换确认弹窗: env=" + environment);
        }
    };


    /**
     * 是否安装支付宝
     *
     * @param context 上下文对象
     */
    public static boolean checkAliPayInstalled(Context context) {
        // Reports whether any installed activity can open this scheme URI. No activity is started
        // here.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 切换产品环境，环境为 2 时跳转购买页面，然后关闭当前页面
     */
    private void switchEnvironmentAndOpenGuaguaRecharge(int environment) {
        // Posted for both environments. Only environment 2 also opens the recharge page, and this
        // screen finishes in both cases.
        EventBus.getDefault().post(new Event.CloudProductSwitched(environment));
        if (environment == 2) {
            String host = AppPageUrlConfig.getInstance().getUrl(8003L);
            BaseReqInfo re = new WebViewReqInfo();
            re.ChannelName = ChannelNameCofig.GGyunChange;
            // Passes whether host already has a query mark, and the returned text is appended to
            // host as it is.
            String param = re.mapJsonForWeb(host.contains("?"));
            host += param;
            GuaGuaWebViewActivity.toActivity(this, host, "购买");
        }
        finish();
    }

    /**
     * Wraps the callback in a new WeakReference and replaces any earlier one.
     */
    public void setCallBack(WebViewCallBack callBack) {
        this.mCallBack = new WeakReference<>(callBack);
    }
}
