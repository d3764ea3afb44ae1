/*
 * Hosts a bridge web view whose page can change the title bar, dismiss a loading overlay and start
 * WeChat, Google or Alipay payments. initView builds the view for a URL read from preferences and
 * lays the overlay over it, while initData creates the pay model and asks the presenter to load.
 * Page requests land in mWebHandlerContact. Each payment request stores the page's callback in
 * mCallBackFunction, and the matching result listener later answers it with "true" or "false"; on
 * success it also posts a refresh event and channel reports. Pause, resume and view destruction
 * are passed on to the current web view.
 */
package com.almenia.android.ui.web;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.net.http.HttpTask;
import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.SharedPreUtil;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.lib.base.mvp.page.BaseMVPFragment;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;
import com.qiniu.android.utils.StringUtils;
import com.almenia.android.LocalVariant;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.pay.PayModelImpl;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.android.pay.inf.AliPayResultListener;
import com.almenia.android.pay.inf.GoogleResultListener;
import com.almenia.android.pay.inf.IPayModel;
import com.almenia.android.pay.inf.PayResultListener;
import com.almenia.android.ui.function.search.AppToolActivity;
import com.almenia.android.ui.main.NewMainActivity;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.web.GooglePayInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.model.UserManager;

import java.lang.ref.WeakReference;


import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import com.example.guaguayunsdk.ui.home.GgYunHomeActivity;

public class WebViewFragment extends BaseMVPFragment<WebViewFragmentContract.Presenter, WebViewFragmentContract.View> implements WebViewFragmentContract.View, View.OnClickListener {


    private FrameLayout mVgTitle;
    private ImageView mBtnBack;
    private ImageView mBtnClose;
    private TextView mTvTitle;
    private TextView tvRefreshTopRight;
    private TextView tvCloseTopRight;
    private WebSwipeRefreshLayout mSrfly;
    /**
     * Set by initView and again by loadWeb; pause, resume and destroy act on whichever view was
     * built last.
     */
    private CustomWebView mBridgeWebView;
    private String mBackUrl;
    private LinearLayout webLayout;
    private final String TAG = WebViewFragment.class.getSimpleName();
    /**
     * Non-null only while the overlay is attached. hideLoading clears it, so the overlay is
     * removed at most once, and while it is attached initView does not add another.
     */
    private View loadingView;
    private HttpTask mHttpTask;
    private WeakReference<WebViewCallBack> mCallBack;
    /**
     * Callback of the latest payment request. A new request overwrites it, so only the most recent
     * page call hears a result, and it is not cleared after answering.
     */
    private CallBackFunction mCallBackFunction;
    /**
     * Created in initData; the payment handlers call it, so they rely on initData having run.
     */
    private IPayModel iPayModel;

    @Override
    public WebViewFragmentContract.Presenter getPresenter() {
        // A new presenter instance is created on each call.
        return new WebViewFragmentPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agentweb;
    }

    @Override
    public WebViewFragmentContract.View getMvpView() {
        return this;
    }

    @Override
    public void initData() {
        iPayModel = new PayModelImpl();
        mPresenter.loadWeb();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        mVgTitle = mContentView.findViewById(R.id.vg_title);
        webLayout = mContentView.findViewById(R.id.vg_content);
        mBtnBack = mContentView.findViewById(R.id.btn_back);
        mBtnClose = mContentView.findViewById(R.id.btn_close);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        tvRefreshTopRight = mContentView.findViewById(R.id.tv_top_right_refresh);
        tvCloseTopRight = mContentView.findViewById(R.id.tv_top_right_close);
        // The title text starts hidden and the right close button starts gone; setTitle only
        // changes the text, while setRightBtn can show the button.
        mTvTitle.setVisibility(View.INVISIBLE);
        mBtnBack.setImageResource(R.drawable.icon_web_white_back);
        tvCloseTopRight.setVisibility(View.GONE);

        // The query built by mapJsonForWeb is appended to the base URL from preference entry 1011;
        // the boolean passed says whether that base already contains '?'.
        BaseReqInfo baseReqInfo = new WebViewReqInfo();

        String url = PreManager.getInstance().getAppOpenPageUrl(1011L) +
                baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1011L).contains("?"));

        // Built inside webLayout with the fragment's handler, so page requests reach
        // mWebHandlerContact.
        mBridgeWebView = CustomWebView.build(this, webLayout, R.layout.web_error_page_zx, url, mWebHandlerContact);
        // The overlay fills the parent and is added only once. It is removed
        // when the page calls hideLoading, or after 3000 ms at the latest.
        if (loadingView == null) {
            // Added to webLayout's parent after it, so by default it is drawn above the web
            // content until removed.
            loadingView = View.inflate(getContext(), R.layout.web_loading_page, null);
            ((ViewGroup) webLayout.getParent()).addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The fallback goes through hideLoading, whose null check makes it a no-op if the page
            // already hid the overlay.
            mBridgeWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebHandlerContact.hideLoading();
                }
            }, 3000);
        }

    }

    @Override
    public void loadWeb(String url) {
        // Replaces mBridgeWebView with a view for the presenter's URL that has no page handler,
        // then applies the fixed text zoom and download handling.
        mBridgeWebView = CustomWebView.build(this, mSrfly, R.layout.web_error_page_zx, url, null);
        mBridgeWebView.setDefaultFontType();
    }


    @Override
    public void onClick(View view) {
        view.getId();
    }


    /**
     * 销毁释放webview占用的资源
     */
    @Override
    public void onDestroyView() {
        // The web view is released before the base class tears the views down.
        mBridgeWebView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The web view is paused here, and resumed in onResume, before the base fragment's own
        // callback runs.
        mBridgeWebView.onPauseP();
        super.onPause();
    }

    @Override
    public void onResume() {
        mBridgeWebView.onResumeP();
        super.onResume();
    }

    /**
     * 第三方支付结果监听
     */
    private PayResultListener wxPayResultListener = new PayResultListener() {

        @Override
        public void payResult(int tag) {
            // A result with no stored page callback is dropped entirely. Tag 1 means success, so
            // for example tag 0 just answers "false".
            if (mCallBackFunction != null) {
                mCallBackFunction.onCallBack(tag == 1 ? "true" : "false");
                if (tag == 1) {
                    // Success side effects are a device refresh event, the PURCHASE action, and a
                    // report for the oppo or vivo channel; the vivo report is sent only when a
                    // non-blank token is stored.
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    LocalVariant.BaiduToSetAction("PURCHASE");
                    if (ReqCfg.ChannelName.equals("oppo")) {
                        HttpManager.getInstance().toSendOppo(7);
                    }
                    if (ReqCfg.ChannelName.equals("vivo")) {
                        String token = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
                        if (!StringUtils.isBlank(token)) {
                            HttpManager.getInstance().toSendVIVO("PAY", token);
                        }
                    }
                }
            }
        }
    };

    /**
     * 支付宝支付结果监听
     */
    private AliPayResultListener aliPayResultListener = new AliPayResultListener() {

        @Override
        public void payResult(int tag) {
            if (mCallBackFunction != null) {
                // Same flow as the WeChat listener, but only code 9000 counts as success; for
                // example, a code of 1, which is success for WeChat, answers "false" here.
                mCallBackFunction.onCallBack(tag == 9000 ? "true" : "false");
                if (tag == 9000) {
                    EventBus.getDefault().post(new Event.RefreshMainDevice());
                    LocalVariant.BaiduToSetAction("PURCHASE");
                    if (ReqCfg.ChannelName.equals("oppo")) {
                        HttpManager.getInstance().toSendOppo(7);
                    }
                    if (ReqCfg.ChannelName.equals("vivo")) {
                        String token = SharedPreUtil.getString(BaseApplication.context(), "sp_vivo_token", "");
                        if (!StringUtils.isBlank(token)) {
                            HttpManager.getInstance().toSendVIVO("PAY", token);
                        }
                    }
                }
            }
        }
    };
    private GoogleResultListener googleResultListener = new GoogleResultListener() {

        @Override
        public void onError(String error) {
            // The page is answered "false" on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mCallBackFunction != null) {
                        mCallBackFunction.onCallBack("false");
                    }
                }
            });
        }

        @Override
        public void onPay(String order, String token) {
            // The order and token go to the server, and both its reply and any error are ignored.
            // The page hears "true" at once, on the calling thread, without waiting.
            mHttpTask.startTaskThred(HttpManager.getInstance().googlePlayResult(order, token), new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {

                        }
                    },
                    new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
            if (mCallBackFunction != null) {
                mCallBackFunction.onCallBack("true");
            }
        }

        @Override
        public void onSuccess(String order, String token) {
            // Same as onPay, except that the server call and the answer both run on the UI thread.
            ThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    mHttpTask.startTaskThred(HttpManager.getInstance().googlePlayResult(order, token), new Consumer<String>() {
                                @Override
                                public void accept(String o) throws Exception {

                                }
                            },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                    if (mCallBackFunction != null) {
                        mCallBackFunction.onCallBack("true");
                    }
                }
            });

        }
    };
    /**
     * Page requests for this fragment; most methods touch views found in initView, so they rely on
     * it having run.
     */
    private WebHandlerContact mWebHandlerContact = new WebHandlerContact() {
        @Override
        public void wxpay(WebWxPayInfo info, CallBackFunction callBackFunc) {
            // Stored before payment starts so wxPayResultListener can answer this page.
            mCallBackFunction = callBackFunc;
            iPayModel.payWx(getActivity(), info, wxPayResultListener);
        }

        @Override
        public void googlepay(GooglePayInfo info, CallBackFunction callBackFunc) {
            mCallBackFunction = callBackFunc;
            iPayModel.payGoogle(getActivity(), info, googleResultListener);
        }

        @Override
        public void setTitle(String title) {
            mTvTitle.setText(title);
        }

        @Override
        public void hideLoading() {
            // Clearing the field after removal is what makes repeat calls do nothing.
            if (loadingView != null) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                loadingView = null;
            }
        }

        @Override
        public void closeWeb() {
            // Only NewMainActivity can hide this fragment; in any other host activity the request
            // is ignored.
            if (getActivity() instanceof NewMainActivity) {
                ((NewMainActivity) getActivity()).hideWebFragment();
            }
        }

        @Override
        public void setRightBtn(String res) {
            // Blank text hides the right close button instead of showing it empty.
            if (!StringUtils.isBlank(res)) {
                tvCloseTopRight.setVisibility(View.VISIBLE);
                tvCloseTopRight.setText(res);
            } else {
                tvCloseTopRight.setVisibility(View.GONE);
            }
        }

        @Override
        public void setRightBtnRefresh(boolean refresh) {
            tvRefreshTopRight.setVisibility(refresh ? View.VISIBLE : View.GONE);
        }

        @Override
        public void hideBack(boolean isHide) {
            // INVISIBLE rather than GONE keeps the back button's space in the bar.
            mBtnBack.setVisibility(isHide ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void hideTop(boolean isHide) {
            // Showing the bar moves the web content 75dp down below it and uses the black back
            // icon. Hiding it removes the offset and goes back to the white icon set in initView.
            if (!isHide) {

                // The cast requires webLayout's params to be FrameLayout.LayoutParams;
                // setLayoutParams makes the new margin take effect.
                FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
                layoutParams.setMargins(0, ScreenUtil.dip2px(BaseApplication.context(), 75), 0, 0);
                webLayout.setLayoutParams(layoutParams);
                mVgTitle.setVisibility(View.VISIBLE);
                mBtnBack.setImageResource(R.drawable.icon_black_back);
            } else {
                FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.LayoutParams) webLayout.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                webLayout.setLayoutParams(layoutParams);
                mVgTitle.setVisibility(View.GONE);
                mBtnBack.setImageResource(R.drawable.icon_web_white_back);

            }
        }

        @Override
        public void setNavBackgroundColor(NavBackgroundColorInfo info) {
            // The alpha (0 to 1) applies only to the title bar's background; Color.rgb takes 0–255
            // components.
            mVgTitle.setBackgroundColor(Color.rgb(info.r, info.g, info.b));
            // setBackgroundColor has just set a color drawable, so only this background fades; for
            // example, a = 0.5 gives Math.round(127.5) = 128.
            mVgTitle.getBackground().setAlpha(Math.round(info.a * 255));
        }

        @Override
        public void skipAppTool() {
            AppToolActivity.toActivity(getActivity());
        }

        @Override
        public void environmentSwitching(int env) {

        }

        @Override
        public void alipay(String orderString, CallBackFunction callBackFunc) {
            // Without Alipay a toast appears. The page callback is not stored; it hears "false"
            // at once.
            boolean aliPayInstalled = WebViewActivity.checkAliPayInstalled(getActivity());
            if (!aliPayInstalled) {
                Toaster.show(R.string.aipay_uninstall);
                callBackFunc.onCallBack("false");
                return;
            }
            mCallBackFunction = callBackFunc;
            // The order string is passed unchanged to the Alipay flow, whose result code reaches
            // aliPayResultListener.
            iPayModel.payZFB(getActivity(), orderString, aliPayResultListener);
        }

        @Override
        public void interGuaGua() {
            // Starts the GgYun home screen with the JWT token and user id from UserManager.
            GgYunHomeActivity.launch(getActivity(), UserManager.getInstance().getJWTToken(),
                    UserManager.getInstance().getUserId());
        }


        @Override
        public void openShare(String data) {
        }

        @Override
        public void onCommandResult(String s) {

        }

        @Override
        public void openPicSelect(WebBackInfo webBack, CallBackFunction callBack) {
        }
    };
}
