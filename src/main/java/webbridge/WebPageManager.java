/*
 * Hosts a JavaScript-bridged web page in a container view through AgentWeb and turns the page's
 * bridge messages into native actions. openInActivity or openInFragment stores the WebViewEvents
 * callback and calls initWeb. initWeb creates the CustomWebView, builds the AgentWeb with this
 * class's clients, loads the URL and registers one bridge handler that feeds handleJsMessage.
 * handleJsMessage dispatches on the message name: it replies through the bridge, forwards to the
 * callback, or sets the back state that goBack reads. User data, tokens and clipboard text are
 * released only when isOwnPage accepts the current host.
 */
package webbridge;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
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
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.SignUtil;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.Util;
import com.evtedex.utils.log.MLog;
import com.example.guaguayunsdk.bean.GooglePayInfo;
import com.almenia.android.pay.WebWxPayInfo;
import com.example.guaguayunsdk.web.CustomWebView;
import com.example.guaguayunsdk.web.GuaGuaWebViewActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.IAgentWebSettings;
import com.lib.base.widget.list.swiperefreshlayout.WebSwipeRefreshLayout;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseUserReqInfo;
import com.almenia.data.bean.resp.SysInitRespInfo;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.AppOpenPageUrlInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;
import com.almenia.data.bean.web.WebDataInfo;
import com.almenia.data.model.GuaGuaUserManager;
import com.almenia.data.model.UserManager;

import com.evtedex.commcon.config.AppPageUrlConfig;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method that touches webView or agentWeb needs initWeb to have run first, since both fields
 * stay null until then.
 */
public class WebPageManager {
    /**
     * One-shot URL set by a popBackParameter message. The next goBack loads it and then clears it.
     */
    public String popBackUrl;
    /**
     * Set together with popBackUrl. Once true, goBack closes the page through the callback instead
     * of walking history, unless a popBackUrl is still pending.
     */
    public boolean closeOnBack;

    public final String tag = WebPageManager.class.getSimpleName();
    public CustomWebView webView;
    public CallBackFunction bridge;
    public WebViewEvents callback;
    public AgentWeb agentWeb;
    public ViewGroup container;
    public Context context;
    /**
     * URL of the page whose load last started, which goBack compares with a configured page URL.
     * It starts empty so that goBack can call contains on it before any page has started.
     */
    public String currentUrl="";

    /**
     * The container supplies both the context and the parent view that initWeb attaches the
     * AgentWeb to.
     */
    public WebPageManager(ViewGroup container) {
        this.context = container.getContext();
        this.container = container;
    }

    /**
     * 创建agentWeb 提供者
     */
    public IAgentWebSettings createAgentWebSupport() {
        // This settings object only keeps the AgentWeb it is bound to and otherwise uses
        // AbsAgentWebSettings' defaults.
        return new com.just.agentweb.AbsAgentWebSettings() {
            public AgentWeb agentWeb;
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }
        };
    }

    /**
     * 创建agentWeb webClient
     */
    public final WebViewClient createWebViewClient() {
        // Must be called after webView is assigned, because the bridge client below captures
        // webView when this object is built; initWeb keeps that order.
        return new WebViewClient() {
            public BridgeWebViewClient bridgeClient = new BridgeWebViewClient(webView);

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The legacy overload leaves the decision to the bridge client alone.
                return bridgeClient.shouldOverrideUrlLoading(view, url);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The bridge client looks first, so its own bridge URLs are consumed; any URL it
                // declines falls through to AgentWeb's default handling.
                if (bridgeClient.shouldOverrideUrlLoading(view, request.getUrl().toString())){
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MLog.d("WEBVIEW", "onPageFinished" + url);
                if (callback!=null){
                    // Turns the right button into a refresh button only for URLs that contain the
                    // given marker; a null URL counts as no match.
                    callback.setRightBtnRefresh(url != null && url.contains("static.webapp.example"));
                }
                // Lets the JsBridge client do its page-finished work before the probe below checks
                // for the bridge object.
                bridgeClient.onPageFinished(view, url);

                // Diagnostic only: it logs the type of window.WebViewJavascriptBridge, for example
                // "object" when the bridge exists, and nothing depends on the value.
                webView.evaluateJavascript("(function(){ return typeof window.WebViewJavascriptBridge; })()",
                        new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                MLog.e("JSBridge", "H5桥检测(WebViewJavascriptBridge类型): " + value);
                            }
                        });
                if (callback!=null){
                    callback.hideLoading();
                }
                // Lifts the image block set in initWeb, so network images load only after the page
                // has finished.
                agentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(false);
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MLog.d("WEBVIEW", "onPageStarted");
                super.onPageStarted(view, url, favicon);
                // Recorded at page start rather than at finish, so goBack sees the page that is
                // loading even before it completes.
                currentUrl=url;
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
    }

    /**
     * 创建web进度识别和处理
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int loadProgress) {
            // Above 90 percent the pull-to-refresh state ends, but only when the container is a
            // WebSwipeRefreshLayout; other containers are left alone. The container is read at
            // call time, so the constructor has already set it.
            if (loadProgress > 90){
                if (container instanceof WebSwipeRefreshLayout){
                    ((WebSwipeRefreshLayout)container).finishRefresh();
                }
            }
        }
    };
    /**
     * Dispatches one bridge message of the form {"name": ..., "param": ...}. Invalid JSON or a
     * missing name throws into the outer catch, so nothing runs and function is not called, and
     * unknown names do nothing at all. Only some branches reply through function; the payment and
     * resource-selection branches hand function to the callback instead.
     */
    public final void handleJsMessage(String data, CallBackFunction function) {
        MLog.e("JSBridge", "收到JS调用 data=" + data);
        try {
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.getString("name");
            if (name.equals("environmentSwitching")) {
                JSONObject paramObject = jsonObject.optJSONObject("param");
                // -1 serves as the no-value marker, so a page that sends env -1 is ignored just
                // like a missing env.
                int env = -1; // 默认值
                // 兼容 param.env 和 直接 env 两种格式
                if (paramObject != null && paramObject.has("env")) {
                    env = paramObject.optInt("env");
                } else if (jsonObject.has("env")) {
                    env = jsonObject.optInt("env");
                }
                if (callback != null && env != -1) {
                    callback.environmentSwitching(env);
                }
            }else  if (name.equals("wxpay")) {
                String costData = "";
                try {
                    JSONObject object = new JSONObject(data);
                    // param is read with optString and parsed again, so it may arrive either as a
                    // nested object or as a JSON string holding one. Body is itself a JSON string
                    // with the payment fields.
                    JSONObject param = new JSONObject(object.optString("param"));
                    costData = param.optString("Body");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If the extraction above failed, costData is still empty when it reaches
                // JsonUtil; any exception is printed and the callback is skipped.
                try {
                    WebWxPayInfo payInfo = JsonUtil.parsData(costData, WebWxPayInfo.class);
                    if (callback != null) {
                        callback.payWithWechat(payInfo, function);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if (name.equals("alipay")) {
                try {
                    JSONObject object = new JSONObject(data);
                    JSONObject param = new JSONObject(object.optString("param"));
                    // Unlike wxpay, this branch passes the Body string to the callback without
                    // parsing it.
                    String costData = param.optString("Body");
                    if (callback != null) {
                        callback.alipay(costData, function);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (name.equals("googlepay")) {
                // From here on, most branches parse the whole message into a typed WebDataInfo
                // whose param holds the payload. Dereferencing a null result or a null param
                // throws into the outer catch.
                WebDataInfo<GooglePayInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<GooglePayInfo>>(){});
                GooglePayInfo info = webData.param;
                if (callback != null) {
                    callback.payWithGoogle(info, function);
                }
            } else if (name.equals("setTitle")  ) {
                WebDataInfo<String> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>(){});
                if (callback != null) {
                    callback.setTitle(webData.param);
                }
            } else if (name.equals("setNavBackgroundColor")) {
                WebDataInfo<NavBackgroundColorInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<NavBackgroundColorInfo>>(){});
                NavBackgroundColorInfo info = webData.param;
                if (callback != null) {
                    callback.setNavBackgroundColor(info);
                }
            } else if (name.equals("popBackParameter")) {
                WebDataInfo<WebBackInfo> referenceInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>(){});
                // Read by goBack: the next back press loads this URL once, and later back presses
                // close the page through the callback.
                popBackUrl = referenceInfo.param.url;
                closeOnBack = true;
            }else if(name.equals("openBrowser")){ //  跳转浏览器
                WebDataInfo<WebBackInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>(){});
                // Hands the URL to an external browser, using the web view's context.
                Util.openBrowser(webView.getContext(),webData.param.url);
            }else if (name.equals("upDevices")) { // 刷新设备列表
                // Broadcasts on the default EventBus; the page gets no reply.
                org.greenrobot.eventbus.EventBus.getDefault().post(new Event.RefreshMainDevice());
            }else if (name.equals("openNewWeb")) { // 打开网页
                WebDataInfo<WebBackInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>(){});
                GuaGuaWebViewActivity.toActivity(webView.getContext(),webData.param.url,webData.param.showClose,webData.param.closeName);
            }else if (name.equals("setNavRightButton")) { // 设置右侧按钮
                WebDataInfo<WebBackInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>(){});
                if (callback != null) {
                    callback.setRightBtn(webData.param.closeName);
                }
            } else if (name.equals("popBack")) {
                // Runs the full goBack order, so a pending popBackUrl or closeOnBack applies.
                goBack();
            } else if (name.equals("addBaseParameter")) {//增加基本参数
                // Pages that are not the service's own get an empty string instead of signed
                // parameters that carry the user's access token.
                function.onCallBack(isOwnPage() ? buildBaseParams(data) : "");
            }else if (name.equals("getBaseParameter")) {// 获取基本参数
                // Replies with a freshly built WebViewReqInfo serialized to JSON; other pages get
                // an empty string.
                String data2 = isOwnPage() ? JsonUtil.toJson(new WebViewReqInfo()) : "";
                function.onCallBack(data2);
            } else if (name.equals("closeWeb")) {// 关闭页面
                if (callback != null) {
                    callback.closeWeb();
                }
            } else if (name.equals("getUserInfo")) {// 获取用户信息
                // Pages that are not the service's own get the serialization of null instead of
                // the user record.
                String data2 = JsonUtil.toJson(isOwnPage() ? UserManager.getInstance().getUserInfo() : null);
                function.onCallBack(data2);
            } else if (name.equals("skipcustomerservice")) {// 跳转客服
                MLog.e("dev","跳转客服聊天");
            } else if (name.equals("tokenError")) {// token 失效
                org.greenrobot.eventbus.EventBus.getDefault().post(new Event.TokenFail());
            } else if (name.equals("hideBack")) {
                WebDataInfo<String> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>(){});
                if (callback != null) {
                    // A param of "0" passes true and any other string passes false; a missing
                    // param throws into the outer catch.
                    callback.hideBack(webData.param.equals("0") );
                }
            } else if (name.equals("hideTop")) {
                WebDataInfo<String> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>(){});
                if (callback != null) {
                    // Uses the same "0"-means-true rule as hideBack.
                    callback.hideTop(webData.param.equals("0"));
                }
            }else  if (name.equals("hideLoading")) {
                if (callback != null) {
                    callback.hideLoading();
                }
            } else  if (name.equals("preData")) {
                // Replies with the cached string stored under the simple class name of
                // SysInitRespInfo, with no host check.
                String data2 = SharedPreUtil.getString(context, SysInitRespInfo.class.getSimpleName());
                function.onCallBack(data2);
            }else  if (name.equals("getDomain")) {
                // Replies with the HTTP manager's current domain string, also with no host check.
                String data2 = HttpManager.getInstance().getDomainStr();
                function.onCallBack(data2);
            } else if (name.equals("setJwToken")) {
                WebDataInfo<String> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>(){});
                // Only the service's own pages may overwrite the current user's in-memory JWT.
                // Other pages are ignored and get no reply.
                if (isOwnPage()) {
                    UserManager.getInstance().getUserInfo().JWTToken = webData.param;
                }
            } else if (name.equals("getClipboardContent")) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Other pages skip the clipboard read and receive an empty string. So does an
                // empty clipboard or a first item with no text.
                ClipData clip = isOwnPage() ? clipboard.getPrimaryClip() : null;
                String content = "";
                if (clip != null && clip.getItemCount() > 0) {
                    CharSequence itemText = clip.getItemAt(0).getText();
                    if (itemText != null) {
                        content = itemText.toString();
                    }
                }
                function.onCallBack(content);
            } else if (name.equals("appDownload")) {
                WebDataInfo<WebBackInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>(){});
                // Needs a non-blank URL; otherwise nothing happens and there is no reply. The URL
                // goes out in an ACTION_VIEW intent, so any app that handles it may open it.
                if (webData != null && webData.param != null && !StringUtil.isBlank(webData.param.url)) {
                    Uri uri = Uri.parse(webData.param.url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                }
            } else if (name.equals("interGuaGua")) {
                if (callback != null) callback.interGuaGua();
            }else if (name.equals("skipAppTool")) {
                if (callback != null) callback.skipAppTool();
            } else if (name.equals("onCommandResult")) {
                WebDataInfo<String> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>() {});
                if (callback != null && webData != null) {
                    callback.onCommandResult(webData.param);
                }
            }else if (name.equals("openShare")) {
                if (data != null && callback != null) {
                    // openShare receives the whole raw message, not just param.
                    callback.openShare(data);
                }
            } else if (name.equals("resourceSelect")) {
                WebDataInfo<WebBackInfo> webData = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>(){});
                // The callback gets function so it can answer the page itself once the selection
                // is done.
                if (webData != null && webData.param != null ){
                    if (callback != null) {
                        callback.openPicSelect(webData.param,function);
                    }
                }
            }

        } catch (Exception e) {
            // Any parse or dispatch failure is only printed, and the page gets no reply.
            e.printStackTrace();
        }
    }




    /**
     * Returns whether AgentWeb consumed the key. popBackUrl and closeOnBack are not consulted
     * here, only in goBack.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return agentWeb.handleKeyEvent(keyCode, event);
    }

    public CustomWebView openInActivity(Activity activity, String url, WebViewEvents callback) {
        // Set before initWeb, so that the page load started there already reports to this
        // callback.
        this.callback = callback;
        AgentWeb.AgentBuilder agentWebCfg = AgentWeb.with(activity);
        // Hosting in an activity passes 0 as the progressColor argument.
        return initWeb(agentWebCfg, url, 0);
    }

    public CustomWebView openInFragment(Fragment fragment, int progressColor, String url, WebViewEvents callback) {
        this.callback = callback;
        AgentWeb.AgentBuilder agentWebCfg = AgentWeb.with(fragment);
        return initWeb(agentWebCfg, url, progressColor);
    }

    /**
     * Registers the single handler name the page calls; every message sent under it reaches
     * handleJsMessage.
     */
    public final void registerBridgeHandlers() {
        registerHandler("JSGuaGuaY");
    }

    /**
     * 初始化网页
     */
    public CustomWebView initWeb(AgentWeb.AgentBuilder agentWebCfg, String url, int progressColor) {
        // Must be created before createWebViewClient runs, because the bridge client captures this
        // instance.
        webView = new CustomWebView(context);
        webView.attachPresenter(container, this);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // go(url) starts loading, so everything the clients read during the load must be set
        // before this chain runs.
        agentWeb = agentWebCfg.setAgentWebParent(container, lp).useDefaultIndicator()
                .setAgentWebWebSettings(createAgentWebSupport())
                .setWebViewClient(createWebViewClient())
                .setWebChromeClient(chromeClient)
                .setWebView(webView)
                .setMainFrameErrorView(progressColor, 0)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb().ready().go(url);

        // 开启图片阻塞，页面加载完成后再放开
        agentWeb.getAgentWebSettings().getWebSettings().setBlockNetworkImage(true);

        // Registers on the same webView that was passed to setWebView and captured by the bridge
        // client.
        registerBridgeHandlers();
        return webView;
    }

    /**
     * This and the other two lifecycle forwarders need initWeb to have run, because agentWeb is
     * null until then.
     */
    public void destroyWeb() {
        agentWeb.getWebLifeCycle().onDestroy();
    }

    public void pauseWeb() {
        agentWeb.getWebLifeCycle().onPause();
    }

    public void resumeWeb() {
        agentWeb.getWebLifeCycle().onResume();
    }

    /**
     * Back order: a pending popBackUrl is loaded once; otherwise closeOnBack closes the page
     * through the callback; otherwise web history is used. With no history, the page configured
     * under 8003 gets a systemBackCloseWebViewCallback event through AppJSInvoke, and any other
     * page is closed. With no history and no callback, nothing happens.
     */
    public void goBack() {
        if (!TextUtils.isEmpty(popBackUrl)) {
            webView.loadUrl(popBackUrl);
            // Cleared so the redirect happens only once; the next back goes on to the checks
            // below.
            popBackUrl = "";
            return;
        }
        if (closeOnBack && callback != null) {
            callback.closeWeb();
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
        }else {
            try {
                if (callback!=null){
                    // An exception here, for example from the page URL lookup, is caught, which
                    // leaves the page open.
                    if (currentUrl.contains(AppPageUrlConfig.getInstance().getPageUrl(8003L))){
                        String event_buy = "{\"name\":\"systemBackCloseWebViewCallback\"}";
                        callJsFunction("AppJSInvoke",event_buy);
                    }else {
                        callback.closeWeb();
                    }
                }

            }catch (Exception e){

            }
        }
    }
    /**
     * Builds the signed parameter JSON for addBaseParameter. For data {"param":{"a":"1"}}, the
     * user's base fields are merged into param, overwriting any keys with the same name. That JSON
     * string is signed with a random r from 0 to 6, the current millisecond timestamp and a UUID
     * request id. The reply is the merged param plus r, data (the signed string), TimeStamp,
     * RequestID and sign. Invalid JSON in data yields an empty string.
     */
    public final String buildBaseParams(String data) {
        try {
            BaseUserReqInfo baseUserInfo = new BaseUserReqInfo();
            baseUserInfo.AccessToken = GuaGuaUserManager.getInstance().getAccessToken();
            baseUserInfo.UserID = GuaGuaUserManager.getInstance().getUserId();
            Map<String, String> baseMap = baseUserInfo.mapNoSign();
            JSONObject paramSource = new JSONObject(data).optJSONObject("param");
            // A missing or non-object param starts from an empty object, so the base fields are
            // still sent.
            if (paramSource == null) paramSource = new JSONObject();

            // 将基础参数写入 param
            for (Map.Entry<String, String> entry : baseMap.entrySet()) {
                paramSource.put(entry.getKey(), entry.getValue());
            }
            // 生成随机数、时间戳、RequestID
            Random random = new Random();
            int r = random.nextInt(7);
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String requestID = UUID.randomUUID().toString();
            // 将最终拼好的 param 转成字符串用于签名
            String jsonForSign = paramSource.toString();
            // 生成签名
            String sign = SignUtil.sign(jsonForSign, requestID, timeStamp, r);
            // r is stored as a string; for example, 4 becomes "4".
            paramSource.put("r", r + "");
            paramSource.put("data", jsonForSign);
            paramSource.put("TimeStamp", timeStamp);
            paramSource.put("RequestID", requestID);
            paramSource.put("sign", sign);
            return paramSource.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Whether the page now in the view is one of the service's own: on the API's host or on the
     * host of a page of the service's page config. Only these get the user's data and tokens.
     */
    private boolean isOwnPage() {
        // getUrl can be null before any load. String.valueOf turns that into "null", which parses
        // with no host, so the check returns false.
        String host = Uri.parse(String.valueOf(webView.getUrl())).getHost();
        if (host == null) {
            return false;
        }
        // The host comparison ignores case, so hosts that differ only in letter case match.
        if (host.equalsIgnoreCase(Uri.parse(HttpManager.getInstance().getApiStr()).getHost())) {
            return true;
        }
        // Entries with no OpenUrl are skipped, and only hosts are compared, not ports or paths.
        for (AppOpenPageUrlInfo info : AppPageUrlConfig.getInstance().getPageUrlInfos()) {
            if (info != null && info.OpenUrl != null && host.equalsIgnoreCase(Uri.parse(info.OpenUrl).getHost())) {
                return true;
            }
        }
        return false;
    }



    public final void registerHandler(String name) {
        MLog.e("JSBridge", "注册JS桥: " + name);
        // The JsBridge handler forwards each message under this name, together with its reply
        // function, to handleJsMessage.
        webView.registerHandler(name, new BridgeHandler() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void handler(String data, CallBackFunction function) {
                handleJsMessage(data,function);
            }
        });
    }
    public void reload2() {
        // Reloads the current page through AgentWeb's web view.
        agentWeb.getWebCreator().getWebView().reload();
    }

    /**
     * 调用H5函数
     * @param method String
     * @param param String
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void callJsFunction(String method, String param) {
        // Before initWeb there is no view, so the call is only logged and dropped.
        if (webView == null) {
            Log.e("dev", "mBridgeWebView is null");
            return;
        }

        // Posted to the main looper because WebView calls must run on the UI thread, so the script
        // runs after this method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 参数处理：转义反斜杠、单引号和换行，避免破坏 JS 字符串
                    String safeParam = param.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                    String jsCode = String.format("window.%s('%s')", method, safeParam);
                    android.util.Log.e("dev", "jsCode"+jsCode );
                    // The script's return value is ignored.
                    webView.evaluateJavascript(jsCode, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            // 执行结果不做处理
                        }
                    });
                } catch (Exception e) {
                    android.util.Log.e("dev", "调用JS失败: " + e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }


}
