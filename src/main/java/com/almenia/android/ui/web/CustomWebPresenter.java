/*
 * Hosts a CustomWebView through AgentWeb inside a given parent view and answers the page's
 * JsBridge calls. After construction, a build method runs initWeb, which wires custom settings, a
 * WebViewClient and a WebChromeClient, loads the URL and registers one bridge handler that
 * dispatches on each message's "name". Calls go to the WebHandlerContact, to EventBus or back
 * through the CallBackFunction. Replies carrying tokens, user info, clipboard text or signed
 * parameters first check the page's host with isOwnPage. The bridge, the WebViewClient and popBack
 * share three fields: the last finished URL, a pending back URL and a close flag.
 */
package com.almenia.android.ui.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.TypeReference;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.NetWorkModel;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.SignUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.lib.base.application.BaseApplication;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;
import com.almenia.android.PreManager;
import com.almenia.android.model.BaseContranst;
import com.almenia.android.model.PingIpManager;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.android.ui.web.event.KefuShotPic;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.base.ReqCfg;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AppOpenPageUrlInfo;
import com.almenia.data.bean.resp.SysInitRespInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.bean.web.AliFaceAuth;
import com.almenia.data.bean.web.AliFaceAuthBack;
import com.almenia.data.bean.web.AliFaceAuthListener;
import com.almenia.data.bean.web.GooglePayInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.bean.web.WebDataInfo;
import com.almenia.data.model.UserManager;

import faceverify.AliFaceVerifyHelpCallback;
import faceverify.AliFaceVerifyHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import org.greenrobot.eventbus.EventBus;

public class CustomWebPresenter {
    private final String TAG = CustomWebPresenter.class.getSimpleName();
    /**
     * Taken from the parent's context in the constructor; it is cast to Activity for face
     * verification, so that path needs an Activity-backed parent.
     */
    private Context mContext;
    /**
     * Receiver of most bridge calls; set only by the build methods and null-checked almost
     * everywhere before use.
     */
    private WebHandlerContact mHandlerContact;
    private ViewGroup mParent;
    /**
     * URL set by the "popBackParameter" bridge call; popBack loads it once and then clears it to
     * "".
     */
    private String mPopBackUrl;
    /**
     * Set to true by "popBackParameter" and not cleared anywhere here, so popBack closes the page
     * whenever no back URL is pending.
     */
    private boolean isNeedClose;
    private CustomWebView mBridgeWebView;
    private AgentWeb mAgentWeb;
    /**
     * URL of the previously finished page; starts as "" so contains checks are safe before the
     * first page finishes.
     */
    private String lastUrl = "";

    /**
     * Binds AgentWeb to an Activity and passes 0 as the bar colour, which initWeb hands on as the
     * main-frame error view argument.
     */
    public CustomWebView build(Activity activity, String url, WebHandlerContact mHandlerContact) {
        this.mHandlerContact = mHandlerContact;
        return initWeb(AgentWeb.with(activity), url, 0);
    }

    /**
     * Fragment variant of the Activity build; barColor goes to setMainFrameErrorView.
     */
    public CustomWebView build(Fragment fragment, int barColor, String url, WebHandlerContact mHandlerContact) {
        this.mHandlerContact = mHandlerContact;
        return initWeb(AgentWeb.with(fragment), url, barColor);
    }

    /**
     * Only stores the parent and its context; nothing is shown until a build method runs initWeb.
     */
    public CustomWebPresenter(ViewGroup parent) {
        mContext = parent.getContext();
        mParent = parent;
    }

    /**
     * Returns the message's "param" object, extended with the user's base fields and a signature,
     * as a JSON string, or "" if any JSON step throws. Example:
     * {"name":"addBaseParameter","param":{"a":1}} becomes {"a":1, mapNoSign() entries, "r",
     * "data", "TimeStamp", "RequestID", "sign"}; the top-level "name" is dropped.
     */
    private String addBaseParameter(String json) {
        String jsonResult = "";

        try {
            BaseUserReqInfo mUserBaseInfo = new BaseUserReqInfo();
            mUserBaseInfo.AccessToken = UserManager.getInstance().getAccessToken();
            mUserBaseInfo.UserID = UserManager.getInstance().getUserId();
            Map<String, String> map = mUserBaseInfo.mapNoSign();

            JSONObject jsonObject = new JSONObject(json);

            // A message without a "param" object is still signed, using an empty object.
            JSONObject param = jsonObject.optJSONObject("param");

            if (param == null) {
                param = new JSONObject();
            }
            // The user's token and ID entries are merged before "data" is taken, so they are part
            // of the signed text.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                param.put(entry.getKey(), entry.getValue());
            }


            Random random = new Random();
            // Value from 0 to 6, passed to SignUtil.sign and also sent as "r" so the receiver gets
            // the same input.
            int r = random.nextInt(7);
            String formatted = String.valueOf(System.currentTimeMillis());
            String RequestID = UUID.randomUUID().toString();
            // Snapshot of the params before the signature fields are added; the sign is computed
            // over this exact string.
            String data = param.toString();

            String sign = SignUtil.sign(data, RequestID, formatted, r);

            // These five fields are added after signing, so they are not inside "data" but sit
            // next to the original fields.
            param.put("r", "" + r);
            param.put("data", data);
            param.put("TimeStamp", formatted);
            param.put("RequestID", RequestID);
            param.put("sign", sign);
            jsonResult = param.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonResult;
    }

    /**
     * Whether the page now in the view is one of the service's own: on the API's host or on the
     * host of a page of the service's page config. Only these get the user's data and tokens.
     */
    private boolean isOwnPage() {
        // String.valueOf turns a null URL into the text "null", which parses with no host and so
        // yields false.
        String host = Uri.parse(String.valueOf(mBridgeWebView.getUrl())).getHost();
        if (host == null) {
            return false;
        }
        // Host match ignores case; only the host is compared, so any scheme, port or path on that
        // host counts as an own page.
        if (host.equalsIgnoreCase(Uri.parse(HttpManager.getInstance().getApiStr()).getHost())) {
            return true;
        }
        // Each configured page URL is a second source of allowed hosts; entries with a null
        // OpenUrl are skipped.
        SysInitRespInfo respInfo = PreManager.getInstance().getSysInitRespInfo();
        if (respInfo != null && respInfo.AppOpenPageUrls != null) {
            for (AppOpenPageUrlInfo urlInfo : respInfo.AppOpenPageUrls) {
                if (urlInfo.OpenUrl != null && host.equalsIgnoreCase(Uri.parse(urlInfo.OpenUrl).getHost())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Enqueues an APK download with the system DownloadManager; the file is named pkgName plus
     * ".apk" in the public Downloads folder.
     */
    public static void download(
            Context mContext,
            String url,
            String gameCen,
            String pkgName) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        request.setTitle(gameCen);
        request.setDescription("Downloading " + pkgName);
        // Keeps the notification visible during the download and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                pkgName + ".apk");
        DownloadManager downloadManager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    /**
     * Wraps a JsBridge BridgeWebViewClient so bridge traffic is intercepted before normal loading,
     * while page-finish work runs in this presenter.
     */
    private WebViewClient getWebViewClient() {
        return new WebViewClient() {
            // Built once with the view as it is when getWebViewClient runs, which is why initWeb
            // creates mBridgeWebView before calling it.
            BridgeWebViewClient mBridgeWebViewClient = new BridgeWebViewClient(mBridgeWebView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The legacy overload leaves every URL decision to the bridge client.
                return mBridgeWebViewClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Bridge messages are consumed here; any other URL falls through to AgentWeb's own
                // handling.
                if (mBridgeWebViewClient.shouldOverrideUrlLoading(view, request.getUrl().toString())) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            // Order matters here: the small-button check reads lastUrl before it is overwritten,
            // then the bridge client and image unblocking run last.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MLog.d("WEBVIEW", "onPageFinished" + url);

                // 已登录且从客服页面离开时显示小客服按钮，否则隐藏
                UserInfo userInfo = SharedPreUtil.jsonToClassT(BaseApplication.context(), "UserInfo", UserInfo.class);
                // Hides the small button on pages whose URL contains the marker host or when no
                // UserInfo is stored. Example: lastUrl on the marker page, next page elsewhere
                // with a stored user, so the else branch posts true.
                if (url.contains("static.cdn.example") || userInfo == null) {
                    EventBus.getDefault().post(new Event.showSmallCustomer(false));
                } else {
                    // Shows the button only on the first page finished after leaving the marker
                    // page; later pages post nothing.
                    if (lastUrl.contains("static.cdn.example")) {
                        EventBus.getDefault().post(new Event.showSmallCustomer(true));
                    }
                }

                // 如果是下载地址，则直接跳转到浏览器下载
                if (url.equals("http://act.site.example/down/android.html")) {
                    // Exact match on one page hands a fixed APK link to an external ACTION_VIEW
                    // handler; the WebView still keeps that page.
                    Uri uri = Uri.parse("http://download.site.example/download/app.apk");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    mContext.startActivity(intent);
                }
                // Updated after the checks above, which compare against the previous page.
                lastUrl = url;

                // The right-side Topbar button shows refresh only on pages containing the marker
                // host.
                if (mHandlerContact != null) {
                    // 设置Topbar右侧功能
                    mHandlerContact.setRightBtnRefresh(url.contains("static.cdn.example"));
                }

                // Passes the finish event on to the bridge client so its own page-finish handling
                // still runs.
                mBridgeWebViewClient.onPageFinished(view, url);

                // Lifts the image block set in initWeb, so images load only after each page
                // finishes.
                mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MLog.d("WEBVIEW", "onPageStarted");
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
    }

    /**
     * Registers one handler whose name depends on the build flavor. Each call carries JSON with a
     * "name" and usually a "param"; the chain below picks one branch by name. Any exception in a
     * branch without its own catch ends in the outer catch, and then no callback is sent.
     */
    private void initRegisterHandler() {
        /**
         * 注册JSBridge
         */
        mBridgeWebView.registerHandler(FlavorUtils.isNortaren() ? "JSNortaren" : "JSTaoXYun",
                new BridgeHandler() {

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void handler(String arg, CallBackFunction function) {
                        try {
                            JSONObject jsonObj = new JSONObject(arg);
                            // getString throws if "name" is missing, which lands in the outer
                            // catch with no reply.
                            String name = jsonObj.getString("name");
                            if (name.equals("wxpay")) {
                                String paramBody = "";
                                try {
                                    // "param" is read as text and parsed again, so both a nested
                                    // object and a JSON string holding an object are accepted.
                                    JSONObject jsonObjParam = new JSONObject(new JSONObject(arg).optString("param"));
                                    // If the parse fails paramBody stays "" and is still handed to
                                    // the parser below.
                                    paramBody = jsonObjParam.optString("Body");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    //调起微信支付JSSDK
                                    WebWxPayInfo webWxPayInfo = JsonUtil.parsData(paramBody, WebWxPayInfo.class);
                                    // The payment handlers get the bridge callback so they can
                                    // reply to the page with the result.
                                    if (mHandlerContact != null) {
                                        mHandlerContact.wxpay(webWxPayInfo, function);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (name.equals("alipay")) {
                                //调起支付宝支付
                                try {
                                    // Same text-then-parse reading of "param" as the wxpay branch,
                                    // passing only the "Body" field.
                                    JSONObject jsonObjParam = new JSONObject(new JSONObject(arg).optString("param"));
                                    String Body = jsonObjParam.optString("Body");
                                    if (mHandlerContact != null) {
                                        mHandlerContact.alipay(Body, function);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (name.equals("googlepay")) {
                                // Parsed through a generic TypeReference so "param" becomes a
                                // GooglePayInfo.
                                WebDataInfo<GooglePayInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<GooglePayInfo>>() {
                                });
                                GooglePayInfo googlePayInfo = webDataInfo.param;
                                if (mHandlerContact != null) {
                                    mHandlerContact.googlepay(googlePayInfo, function);
                                }
                            } else if (name.equals("setTitle")) {
                                WebDataInfo<String> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<String>>() {
                                });
                                if (mHandlerContact != null) {
                                    mHandlerContact.setTitle(webDataInfo.param);
                                }
                            } else if (name.equals("setNavBackgroundColor")) {
                                WebDataInfo<NavBackgroundColorInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<NavBackgroundColorInfo>>() {
                                });
                                NavBackgroundColorInfo navBackgroundColorInfo = webDataInfo.param;
                                if (mHandlerContact != null) {
                                    mHandlerContact.setNavBackgroundColor(navBackgroundColorInfo);
                                }
                            } else if (name.equals("popBackParameter")) {
                                WebDataInfo<WebBackInfo> webDataInfo =
                                        JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                        });
                                // Stored for popBack; isNeedClose is set as well, so once the
                                // stored URL is used, a later back closes the page.
                                mPopBackUrl = webDataInfo.param.url;
                                isNeedClose = true;
                            } else if (name.equals("openBrowser")) {
                                WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                });
                                // Opens the URL outside the app using the view's context.
                                Util.openBrowser(mBridgeWebView.getContext(), webDataInfo.param.url);
                            } else if (name.equals("upDevices")) {
                                //更新云主机
                                EventBus.getDefault().post(new Event.RefreshMainDevice());
                            } else if (name.equals("openNewWeb")) {
                                WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                });

                                // Opens a new WebViewActivity with the URL and the close-button
                                // settings from the same param.
                                WebViewActivity.toActivity(mBridgeWebView.getContext(), webDataInfo.param.url,
                                        webDataInfo.param.showClose, webDataInfo.param.closeName);
                            } else if (name.equals("setNavRightButton")) {
                                WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                });
                                if (mHandlerContact != null) {
                                    mHandlerContact.setRightBtn(webDataInfo.param.closeName);
                                }
                            } else if (name.equals("popBack")) {
                                // The page asks for the same back handling as the system back key.
                                popBack();
                            } else if (name.equals("addBaseParameter")) {
                                // Pages outside the own hosts receive "" instead of signed
                                // parameters.
                                String str = isOwnPage() ? addBaseParameter(arg) : "";
                                function.onCallBack(str);
                            } else if (name.equals("getBaseParameter")) {
                                WebViewReqInfo webReqBaseInfo = new WebViewReqInfo();
                                // A new WebViewReqInfo is serialized as is; other pages receive
                                // "".
                                function.onCallBack(isOwnPage() ? JsonUtil.toJson(webReqBaseInfo) : "");
                            } else if (name.equals("closeWeb")) {
                                if (mHandlerContact != null) {
                                    mHandlerContact.closeWeb();
                                }
                            } else if (name.equals("getUserInfo")) {
                                // Pages outside the own hosts get null serialized instead of the
                                // user object.
                                function.onCallBack(JsonUtil.toJson(isOwnPage() ? UserManager.getInstance().getUserInfo() : null));
                            } else if (name.equals("skipcustomerservice")) {
                                MLog.e("dev", "跳转客服聊天");
                            } else if (name.equals("tokenError")) {
                                // Posts a TokenFail event so other parts of the app can react to
                                // the page reporting a bad token.
                                EventBus.getDefault().post(new Event.TokenFail());
                            } else if (name.equals("aliFaceAuth")) {
                                // Stored before the verifier starts so the result callbacks below
                                // can reply to this page.
                                aliFaceFunction = function;
                                WebDataInfo<AliFaceAuth> webDataInfo = JsonUtil.parsData(arg,
                                        new TypeReference<WebDataInfo<AliFaceAuth>>() {
                                        });
                                if (webDataInfo != null) {
                                    //阿里人脸认证
                                    BaseContranst.certifyId = webDataInfo.param.certifyId;
                                    // mContext is cast to Activity, and the result comes back
                                    // through aliFaceVerifyHelpCallback of the presenter the view
                                    // reports.
                                    AliFaceVerifyHelper.getInstance()
                                            .startVerify((Activity) mContext, BaseContranst.certifyId,
                                                    mBridgeWebView.getPresenter().aliFaceVerifyHelpCallback);
                                }
                            } else if (name.equals("hideBack")) {
                                WebDataInfo<String> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<String>>() {
                                });
                                if (mHandlerContact != null) {
                                    // "0" maps to true and any other value to false; a null param
                                    // throws and ends in the outer catch.
                                    mHandlerContact.hideBack(webDataInfo.param.equals("0"));
                                }
                            } else if (name.equals("hideTop")) {
                                WebDataInfo<String> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<String>>() {
                                });
                                if (mHandlerContact != null) {
                                    // Same "0" to true mapping as hideBack.
                                    mHandlerContact.hideTop(webDataInfo.param.equals("0"));
                                }
                            } else if (name.equals("hideLoading")) {
                                if (mHandlerContact != null) {
                                    Log.e(TAG, "handler: hideLoading");
                                    mHandlerContact.hideLoading();
                                }
                            } else if (name.equals("preData")) {
                                //返回本地存储的 SysInitRespInfo 数据
                                function.onCallBack(SharedPreUtil.getString(BaseApplication.context(), SysInitRespInfo.class.getSimpleName()));
                            } else if (name.equals("payDeviceOrderID")) {
                                // Skipped in two flavors, which then never reply to this call.
                                if (!FlavorUtils.isNortaren()
                                        && !FlavorUtils.isKpygn()) {
                                    WebDataInfo<String> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<String>>() {
                                    });
                                    MLog.d("payDeviceOrderID", webDataInfo.param);
                                    String orderID = webDataInfo.param;
                                    // Blank order IDs are ignored.
                                    if (!StringUtil.isBlank(orderID)) {
                                        PingIpManager.getInstance().toLocalOnlyOrderID(orderID);
                                    }
                                }
                            } else if (name.equals("payDeviceLocals")) {
                                if (!FlavorUtils.isNortaren()
                                        && !FlavorUtils.isKpygn()) {
                                    // The reply is sent only when PingIpManager calls back,
                                    // possibly after this handler has returned.
                                    PingIpManager.getInstance().toLocalMatchList(list -> {
                                        Map<String, Object> map = new HashMap<>();
                                        // Reply shape: "result" holds the list, "code" is always
                                        // 0, "ip" comes from ReqCfg and "isp" is added only when
                                        // network info is known.
                                        map.put("result", list);
                                        map.put("code", 0);
                                        map.put("ip", ReqCfg.IP);
                                        NetWorkModel.NetWorkIpInfo netWorkIpInfo = CommonConstant.netWorkIpInfo;
                                        if (netWorkIpInfo != null) {
                                            map.put("isp", netWorkIpInfo.isp);
                                        }
                                        String json = JsonUtil.toJson(map);
                                        MLog.d("payDeviceLocals", json);
                                        function.onCallBack(json);
                                    });
                                }
                            } else if (name.equals("getDomain")) {
                                //返回域名
                                function.onCallBack(HttpManager.getInstance().getDomainStr());
                            } else if (name.equals("setJwToken")) {
                                //设置用户的token
                                WebDataInfo<String> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<String>>() {
                                });
                                // The token is changed on the shared UserInfo object only for own
                                // pages; other pages change nothing and get no reply.
                                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                if (isOwnPage()) {
                                    userInfo.JWTToken = webDataInfo.param;
                                }
                            } else if (name.equals("getClipboardContent")) {
                                // 获取剪切板内容
                                ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.context().getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clipboard is read only for own pages; otherwise the reply is
                                // "".
                                ClipData clipData = isOwnPage() ? clipboardManager.getPrimaryClip() : null;
                                String result = "";
                                // Only the first clip item's text is returned; a non-text item
                                // gives "".
                                if (clipData != null && clipData.getItemCount() > 0) {
                                    CharSequence cs = clipData.getItemAt(0).getText();
                                    if (cs != null)
                                        result = cs.toString();
                                }
                                function.onCallBack(result);

                            } else if (name.equals("interGuaGua")) {
                                if (mHandlerContact != null) {
                                    mHandlerContact.interGuaGua();
                                }
                            } else if (name.equals("appDownload")) {
                                WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                });
                                Log.e("devweb", "url=>" + (webDataInfo.param != null ? webDataInfo.param.url : null));
                                // Opens the URL with an external viewer only when a non-blank url
                                // is present.
                                if (webDataInfo.param != null && !StringUtil.isBlank(webDataInfo.param.url)) {
                                    Uri uri = Uri.parse(webDataInfo.param.url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    mContext.startActivity(intent);
                                }
                            } else if (name.equals("skipAppTool")) {
                                if (mHandlerContact != null) {
                                    mHandlerContact.skipAppTool();
                                }
                            } else if (name.equals("onCommandResult")) {
                                if (mHandlerContact != null) {
                                    WebDataInfo<String> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<String>>() {
                                    });
                                    if (webDataInfo != null) {
                                        mHandlerContact.onCommandResult(webDataInfo.param);
                                    }
                                }
                            } else if (name.equals("openShare")) {
                                //分享的
                                try {
                                    //                    "url" => 分享链接,
                                    //                    "title" => 分享链接标题,
                                    //                    "imgUrl" => 分享图标,
                                    //                    "shareContent" => 分享标题,
                                    WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                    });
                                    // The parsed fields are only logged; the share handler gets
                                    // the raw message text.
                                    if (webDataInfo != null) {
                                        // 获取分享信息

                                        if (webDataInfo.param != null) {
                                            Log.e("openShare", "url=>" + webDataInfo.param.url);
                                            Log.e("openShare", "title=>" + webDataInfo.param.title);
                                            Log.e("openShare", "imgUrl=>" + webDataInfo.param.imgUrl);
                                            Log.e("openShare", "shareContent" + webDataInfo.param.shareContent);
                                        }
                                    }

                                    // mHandlerContact is not null-checked here; any exception in
                                    // this branch is swallowed by the local catch.
                                    if (arg != null) {
                                        mHandlerContact.openShare(arg);
                                    }
                                } catch (Exception e) {

                                }
                            } else if (name.equals("resourceSelect")) {
                                //相册和拍照
                                try {
                                    WebDataInfo<WebBackInfo> webDataInfo = JsonUtil.parsData(arg, new TypeReference<WebDataInfo<WebBackInfo>>() {
                                    });

                                    // The picker is opened only when a param object was parsed;
                                    // the callback lets the handler return the chosen files.
                                    if (webDataInfo != null && webDataInfo.param != null) {
                                        if (arg != null) {
                                            mHandlerContact.openPicSelect(webDataInfo.param, function);
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            } else if (name.equals("environmentSwitching")) {    // 切换当前环境
                                try {
                                    JSONObject jsonObject = new JSONObject(arg);
                                    JSONObject paramsObject = jsonObject.optJSONObject("param");
                                    // -1 marks "no env given" and suppresses the switch. Example:
                                    // {"param":{"env":2}} gives 2; {"env":3} with no param object
                                    // gives 3.
                                    int env = -1;
                                    // A nested "env" wins over a top-level one.
                                    if (paramsObject != null && paramsObject.has("env")) {
                                        env = paramsObject.optInt("env");
                                    } else if (jsonObject.has("env")) {
                                        env = jsonObject.optInt("env");
                                    }
                                    if (mHandlerContact != null && env != -1) {
                                        mHandlerContact.environmentSwitching(env);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (name.equals("getScreenshot")) {    // 发起截屏
                                // The callback rides on the event so whoever takes the screenshot
                                // can answer the page.
                                EventBus.getDefault().post(new KefuShotPic(function));
                            } else if (name.equals("updateUserInfo")) {    // 刷新全局用户信息
                                // Re-posts the current user info so other parts of the app
                                // refresh.
                                Event.post(new Event.UpdateUserInfoEvent(UserManager.getInstance().getUserInfo()));

                                MLog.d("updateUserInfo", "实名认证回调，发送用户信息刷新事件");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * 检测download setting管理器是否可用
     */
    public static boolean isDownloadManagerAvailable(Context context) {
        // getApplicationEnabledSetting throws IllegalArgumentException if the package is not
        // installed, and this method does not catch it.
        int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
        // Any of the three disabled states counts as unavailable; enabled and default states
        // return true.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER ||
                state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED) {
            return false;
        }
        return true;
    }

    public IAgentWebSettings getSettings() {
        // Extends AgentWeb's default settings and only changes the user agent.
        return new AbsAgentWebSettings() {
            // Holds the AgentWeb instance AgentWeb binds, separate from the presenter's own field.
            private AgentWeb mAgentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.mAgentWeb = agentWeb;
            }

            @Override
            public IAgentWebSettings toSetting(WebView webView) {
                // Defaults are applied first, so the user agent read next already includes them.
                super.toSetting(webView);
                // UA 中的 Safari 标识统一为 Mobile Safari
                String ua = webView.getSettings().getUserAgentString();
                // Makes every Safari token read " Mobile Safari/": "… Safari/x" becomes "… Mobile
                // Safari/x", and an existing " Mobile Safari/x" is matched whole and left the
                // same.
                webView.getSettings().setUserAgentString(ua.replaceAll("(?: Mobile)? Safari/", " Mobile Safari/"));


                return this;
            }
        };

    }

    public boolean handleKeyEvent(int keyCode, KeyEvent event) {

        // Forwards to AgentWeb, which decides whether the key is consumed; mAgentWeb is set only
        // by initWeb.
        return mAgentWeb.handleKeyEvent(keyCode, event);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CustomWebView initWeb(AgentWeb.AgentBuilder webBuilder, String url, int barColor) {
        // Created before the builder chain because getWebViewClient and initRegisterHandler both
        // read mBridgeWebView.
        mBridgeWebView = new CustomWebView(mContext);
        mBridgeWebView.setPresenter(mParent, this);

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The chain creates AgentWeb around our view and starts loading the URL; settings changed
        // after go(url) apply to the live WebView settings.
        mAgentWeb = webBuilder.setAgentWebParent(mParent, layoutParams).useDefaultIndicator()
                .setAgentWebWebSettings(getSettings())
                .setWebViewClient(getWebViewClient())
                .setWebChromeClient(mWebChromeClient)
                .setWebView(mBridgeWebView)
                .setMainFrameErrorView(barColor, 0)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

        //先不加载图片，在页面加载完毕后再加载
        mAgentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);

        // Bridge calls and the user-agent JS flows need JavaScript enabled on the view.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);

        //视频播放配置
        mAgentWeb.getAgentWebSettings().getWebSettings().setMediaPlaybackRequiresUserGesture(false);
        mAgentWeb.getAgentWebSettings().getWebSettings().setAllowFileAccess(true);
        // Registered last, once mBridgeWebView is set and attached to AgentWeb.
        initRegisterHandler();
        return mBridgeWebView;
    }

    public void onDestroy() {
        // Lifecycle calls forward to AgentWeb; they need initWeb to have run first.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
    }

    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
    }

    //弹出webView返回的页面URL
    public void popBack() {
        // Back handling in order of priority: a pending back URL, the close flag, WebView history,
        // then either the page's own back handler or closing.
        if (!TextUtils.isEmpty(mPopBackUrl)) {
            mBridgeWebView.loadUrl(mPopBackUrl);
            // Cleared so the stored URL is loaded only once.
            mPopBackUrl = "";
        } else if (isNeedClose && mHandlerContact != null) {
            mHandlerContact.closeWeb();
        } else if (mBridgeWebView.canGoBack()) {
            mBridgeWebView.goBack();
        } else if (this.mHandlerContact != null) {
            //购买页面交给H5处理返回，其余页面直接关闭
            try {
                // On the page set up for key 1000 the page gets a "systemBackCloseWebViewCallback"
                // call and handles back itself; any exception here is swallowed and the page stays
                // open.
                if (lastUrl.contains(PreManager.getInstance().getAppOpenPageUrl(1000L))) {
                    String params = "{\"name\":\"systemBackCloseWebViewCallback\"}";
                    toCallJsMethod("AppJSInvoke", params);
                } else {
                    mHandlerContact.closeWeb();
                }
            } catch (Exception e) {
            }

        }
    }

    public void reload() {
        // Reloads the WebView AgentWeb created, which is the same view as mBridgeWebView.
        mAgentWeb.getWebCreator().getWebView().reload();
    }


    /**
     * Created with the presenter, so it reads mParent and mHandlerContact at call time, not at
     * creation.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Above 90% the pull-to-refresh spinner is stopped, but only when the parent is a
            // WebSwipeRefreshLayout.
            if (newProgress > 90) {
                if (mParent instanceof WebSwipeRefreshLayout) {
                    ((WebSwipeRefreshLayout) mParent).finishRefresh();
                }
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
            // Only the customer-service handler type can show a file chooser; returning false for
            // others means the request is not handled.
            if (mHandlerContact != null && mHandlerContact instanceof WebViewFragmentKefu.WebHandlerContact)
                return ((WebViewFragmentKefu.WebHandlerContact) mHandlerContact).onShowFileChooser(valueCallback, fileChooserParams);
            return false;
        }
    };

    /**
     * js调用方法
     *
     * @param method 调用的方法名
     * @param param  参数
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void toCallJsMethod(String method, String param) {
        // 添加 Null 检查
        if (mBridgeWebView == null) {
            // Calls made before initWeb are logged and dropped.
            Log.e("dev", "mBridgeWebView is null");
            return;
        }

        // Posted to the main looper because WebView calls such as evaluateJavascript must run on
        // the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Escapes backslashes first, then single quotes and newlines, so the text fits in
                // a single-quoted JS string. Example: method "AppJSInvoke", param it's becomes
                // window.AppJSInvoke('it\'s').
                try {
                    // 处理特殊字符，避免 JS 语法错误
                    String safeParam = param.replace("\\", "\\\\") // 处理反斜杠
                            .replace("'", "\\'")  // 处理单引号
                            .replace("\n", "\\n"); // 处理换行
                    String jsCode = String.format("window.%s('%s')", method, safeParam);
                    // The script's return value is ignored.
                    mBridgeWebView.evaluateJavascript(
                            jsCode,
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                }
                            }
                    );
                } catch (Exception e) {
                    Log.e("dev", "调用JS失败: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Bridge callback of the pending face-verification request; set by the "aliFaceAuth" branch
     * and cleared after one reply.
     */
    public CallBackFunction aliFaceFunction;

    /**
     * Replies to the page with status and reason as JSON, then clears the stored callback so a
     * repeated status sends nothing.
     */
    public AliFaceAuthListener aliFaceAuthListener = new AliFaceAuthListener() {
        @Override
        public void status(String status, String reason) {
            if (aliFaceFunction != null) {
                AliFaceAuthBack aliFaceAuthBack = new AliFaceAuthBack();
                aliFaceAuthBack.status = status;
                aliFaceAuthBack.reason = reason;
                aliFaceFunction.onCallBack(JsonUtil.toJson(aliFaceAuthBack));
                aliFaceFunction = null;
            }
        }
    };

    /**
     * Same single-reply logic as aliFaceAuthListener; this is the callback handed to
     * AliFaceVerifyHelper.startVerify.
     */
    public AliFaceVerifyHelpCallback aliFaceVerifyHelpCallback = new AliFaceVerifyHelpCallback() {
        @Override
        public void status(String status, String reason) {
            if (aliFaceFunction != null) {
                AliFaceAuthBack aliFaceAuthBack = new AliFaceAuthBack();
                aliFaceAuthBack.status = status;
                aliFaceAuthBack.reason = reason;
                aliFaceFunction.onCallBack(JsonUtil.toJson(aliFaceAuthBack));
                aliFaceFunction = null;
            }
        }
    };
}
