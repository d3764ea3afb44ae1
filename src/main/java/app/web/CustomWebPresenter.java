/*
 * Hosts a web page in a CustomWebView built through AgentWeb inside a given container, and turns
 * the page's bridge messages into calls on a WebPageCallback and on app services. createWebView or
 * createWebViewInFragment stores the callback and calls initWeb, which creates mWebView, assembles
 * agentWeb and registers one handler that sends every message to handleJsMessage, which dispatches
 * on the message's "name" field. mWebView, agentWeb, callback, pendingUrl, closeOnBack and
 * currentUrl are shared by the web client, the bridge dispatch and back handling, so initWeb must
 * run before handleKeyDown, the lifecycle methods, handleBackPress or reload2. Bridge messages
 * that read or set the user's info, tokens, signed parameters or the clipboard first check
 * isOwnPage against the host of the loaded URL.
 */
package app.web;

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
import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomWebPresenter {
    private final String tag =CustomWebPresenter.class.getSimpleName();
    private  WebPageCallback callback;
    private Context context;
    private ViewGroup container;
    /**
     * Set by the popBackParameter message; the next handleBackPress loads it once and then clears
     * it.
     */
    private String pendingUrl;
    /**
     * Set true by popBackParameter; once set, a back press with no pending URL goes to
     * callback.closeWeb instead of the history.
     */
    private boolean closeOnBack;
    private CustomWebView mWebView;
    private AgentWeb agentWeb;
    private com.github.lzyzsd.jsbridge.d_2 bridgeCallback;
    /**
     * Written in onPageStarted and matched in handleBackPress; it starts empty, so before any page
     * starts it matches only an empty lookup value.
     */
    private String currentUrl="";
    /**
     * The container's context is used for the web view, system services and intents, and the
     * container itself is the parent passed to the AgentWeb builder.
     */
    public CustomWebPresenter(ViewGroup mContainer)  {
        context = mContainer.getContext();
        this.container = mContainer;
    }

    /**
     * Merges the base user fields into the message's "param" object, signs a snapshot of it and
     * returns the param object with r, data, TimeStamp, RequestID and sign added; the outer keys
     * such as "name" are not in the result. If raw is not a JSON object, the JSONException is
     * logged and "" is returned.
     */
    private String buildSignedRequest(String raw) {
        try {
            BaseUserReqInfo base = new BaseUserReqInfo();
            base.AccessToken =GuaGuaUserManager.getInstance().getAccessToken();
            base.UserID =GuaGuaUserManager.getInstance().getUserId();
            Map<String, String> paramMap = base.mapNoSign();

            // 原有param内容 + base参数
            JSONObject wrapper = new JSONObject(raw);
            // A missing or non-object "param" starts from an empty object, so the result then
            // carries only the base fields and the signing fields.
            JSONObject param = wrapper.optJSONObject("param");
            if (param == null) {
                param = new JSONObject();
            }

            // 插入base中的字段
            for (Map.Entry<String, String> e : paramMap.entrySet()) {
                // put replaces existing keys, so a page field with the same name as a base field
                // is overwritten by the base value.
                param.put(e.getKey(), e.getValue());
            }


            // 随机数
            int random = new Random().nextInt(7);
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String requestId = UUID.randomUUID().toString();
            // The snapshot is taken before the extra keys are added, so the signature and the
            // "data" value both cover exactly the page fields plus base fields, e.g.
            // {"a":"1",...base} and not r or sign.
            String json = param.toString();
            // 生成签名
            String sign = SignUtil.sign(json, requestId, timeStamp, random);

            // 构造最终字段
            param.put("r", "" + random);
            param.put("data", json);              // 原参数原样作为data
            param.put("TimeStamp", timeStamp);
            param.put("RequestID", requestId);
            param.put("sign", sign);

            return param.toString();
        } catch (JSONException e) {
            MLog.error("CustomWebPresenter",e);
            return "";
        }
    }

    /**
     * Whether the page now in the view is one of the service's own: on the API's host or on the
     * host of a page of the service's page config. Only these get the user's data and tokens.
     */
    private boolean isOwnPage() {
        // String.valueOf turns a null URL into "null", which parses with no host, so a view with
        // no URL counts as not own.
        String host = Uri.parse(String.valueOf(mWebView.getUrl())).getHost();
        if (host == null) {
            return false;
        }
        // Only hosts are compared, ignoring case; scheme, port and path are not, so any page on
        // the API's host passes.
        if (host.equalsIgnoreCase(Uri.parse(HttpManager.getInstance().getApiStr()).getHost())) {
            return true;
        }
        for (AppOpenPageUrlInfo info : AppPageUrlConfig.getInstance().getPageUrlInfos()) {
            // Entries that are null or lack OpenUrl are skipped; an OpenUrl with no host never
            // matches because equalsIgnoreCase(null) is false.
            if (info != null && info.OpenUrl != null && host.equalsIgnoreCase(Uri.parse(info.OpenUrl).getHost())) {
                return true;
            }
        }
        return false;
    }



    public CustomWebView createWebView(
            Activity activity,
            String url,
            WebPageCallback callback
    ) {
        // Stored before initWeb so the web client already sees it during the first load; this
        // variant passes 0 as the container id.
        this.callback = callback;
       return initWeb(AgentWeb.A(activity), url,0);
    }

    public CustomWebView createWebViewInFragment(
            Fragment fragment,
            int containerId,
            String url,
            WebPageCallback callback
    ) {
        this.callback = callback;
        return initWeb(AgentWeb.B(fragment), url,containerId);
    }




    /**
     * Returns an anonymous settings object whose only override keeps the AgentWeb handed to
     * bindAgentWebSupport in its own field, apart from the presenter's agentWeb.
     */
    public IAgentWebSettings createWebSupport() {
        return new com.just.agentweb.a_2() {
            private AgentWeb agentWeb;

            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }
        };
    }

    private WebChromeClient progressListener = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int loadProgress) {
            MLog.d(tag,"loadProgress:"+loadProgress);
            // Progress 91 to 100 calls b() on the container when it is a WebSwipeRefreshLayout;
            // any other container only gets the log line.
            if (loadProgress > 90) {
                if (container instanceof WebSwipeRefreshLayout) {
                    ((WebSwipeRefreshLayout) container).b();
                }
            }
        }
    };



    private WebViewClient createWebViewClient() {
        return new WebViewClient() {
            // Built when createWebViewClient runs and given mWebView at that moment, so mWebView
            // must already be assigned, which initWeb does before the builder chain.
            private com.github.lzyzsd.jsbridge.c_2 webLoadClient =new com.github.lzyzsd.jsbridge.c_2(mWebView);
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return webLoadClient.shouldOverrideUrlLoading(view,url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // When webLoadClient takes the URL, true stops the WebView loading it; otherwise
                // the AgentWeb default decides.
                if (webLoadClient.shouldOverrideUrlLoading(view,request.getUrl().toString())){
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                MLog.d("WEBVIEW","onPageFinished"+url);
                if (callback!=null){
                    // The refresh button flag is true only when the URL contains that host text; a
                    // null URL gives false.
                    callback.setRightBtnRefresh(url!=null&&url.contains("static.webhost.example"));
                }
                webLoadClient.onPageFinished(view,url);
                // The script returns the JS type name as a JSON string, such as "object" or
                // "undefined" in quotes; it is only logged.
                mWebView.evaluateJavascript("(function(){ return typeof window.WebViewJavascriptBridge; })()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        MLog.e("JSBridge", "H5桥检测(WebViewJavascriptBridge类型): " + value);
                    }
                });
                if (callback!=null) {
                    callback.hideLoading();
                }
                // Lifts the image block set in initWeb, so on each finished page the network
                // images load after the page itself.
                agentWeb.j().getWebSettings().setBlockNetworkImage(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                MLog.d("WEBVIEW","onPageStarted");
                super.onPageStarted(view, url, favicon);
                currentUrl=url;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }


        };
    }

    /**
     * data is the page's JSON text with a "name" and usually a "param"; names with no branch do
     * nothing. Any exception, such as a missing "name" or a null param in a branch that reads it,
     * lands in the final catch and is logged, and function.a is then not called.
     */
    private void handleJsMessage(String data, com.github.lzyzsd.jsbridge.d_2 function) {
        MLog.e("JSBridge", "收到JS调用");
        try {
            JSONObject jsonObject = new JSONObject(data);
            String name = jsonObject.getString("name");
            if (name.equals("environmentSwitching")){
                // -1 marks that no env was given; optInt returns 0 for a non-numeric value, so
                // {"param":{"env":"x"}} passes 0 on.
                int env = -1;
                // 优先从 param 里面取
                JSONObject param = jsonObject.optJSONObject("param");
                // param.env wins; the top-level env is read only when param lacks the key.
                if (param != null && param.has("env")) {
                    env = param.optInt("env");
                }
                // 如果 param 里没有，再从最外层取
                else if (jsonObject.has("env")) {
                    env = jsonObject.optInt("env");
                }
                if (callback != null && env!=-1){
                    callback.environmentSwitching(env);
                }
            }
            else if (name.equals("wxpay")) {
                String body = "";
                try {
                    // optString yields the param's JSON text whether it was sent as an object or
                    // as a string, and it is then parsed again; a parse failure leaves body as ""
                    // and parsData still runs on it.
                    body = new JSONObject(new JSONObject(data).optString("param")).optString("Body");
                } catch (JSONException e) {
                    MLog.error("CustomWebPresenter",e);
                }
                try {
                    WebWxPayInfo wxPayInfo = JsonUtil.parsData(body, WebWxPayInfo.class);
                    if (callback != null) {
                        callback.payWechat(wxPayInfo,function);
                    }
                } catch (Exception ex) {
                    MLog.error("CustomWebPresenter",ex);
                }
            }
            //支付宝支付
            else if (name.equals("alipay")) {
                try {
                    // Unlike wxpay, a parse failure here skips the callback.
                    String body = new JSONObject(new JSONObject(data).optString("param")).optString("Body");
                    if (callback != null) {
                        callback.alipay(body,function);
                    }
                } catch (Exception ex) {
                    MLog.error("CustomWebPresenter",ex);
                }
            }else if(name.equals("googlepay")){
                // The parsed result and its param are not null-checked; failures go to the outer
                // catch.
                WebDataInfo<GooglePayInfo> webDataInfo= JsonUtil.parsData(data, new TypeReference<WebDataInfo<GooglePayInfo>>() {
                });
                GooglePayInfo googlePayInfo=webDataInfo.param;
                if (callback != null) {
                    callback.payGoogle(googlePayInfo,function);
                }
            }
            else if (name.equals("setTitle")) {
                WebDataInfo<String> webDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>() {
                });
                if (callback != null) {
                    callback.setTitle(webDataInfo.param);
                }
            } else if (name.equals("setNavBackgroundColor")) {
                WebDataInfo<NavBackgroundColorInfo> webDataInfo1 = JsonUtil.parsData(data, new TypeReference<WebDataInfo<NavBackgroundColorInfo>>() {
                });
                NavBackgroundColorInfo colorInfo = webDataInfo1.param;
                if (callback != null) {
                    callback.setNavBackgroundColor(colorInfo);
                }
            } else if (name.equals("popBackParameter")) {
                WebDataInfo<WebBackInfo> webDataInfo1 = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {
                });
                WebBackInfo webBackInfo = webDataInfo1.param;
                pendingUrl = webBackInfo.url;
                // The page chooses where the next back press goes; once that URL is loaded, the
                // back press after it closes the page through closeOnBack.
                closeOnBack = true;
            } else if (name.equals("openBrowser")) {
                WebDataInfo<WebBackInfo> webBackInfoWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {
                });
                Util.openBrowser(mWebView.getContext(), webBackInfoWebDataInfo.param.url);
            } else if (name.equals("upDevices")) {
                EventBus.getDefault().post(new Event.RefreshMainDevice());
            } else if (name.equals("openNewWeb")) {
                WebDataInfo<WebBackInfo> webBackInfoWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {
                });
                // The new screen gets the param's url, showClose and closeName, using the web
                // view's context.
                GuaGuaWebViewActivity.toActivity(mWebView.getContext(), webBackInfoWebDataInfo.param.url, webBackInfoWebDataInfo.param.showClose, webBackInfoWebDataInfo.param.closeName);
            } else if (name.equals("setNavRightButton")) {
                WebDataInfo<WebBackInfo> webBackInfoWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {});
                if (callback != null) {
                    // closeName serves as the right button's title.
                    callback.setRightBtn(webBackInfoWebDataInfo.param.closeName);
                }
            } else if (name.equals("popBack")) {
                // Goes through the same order of steps as a system back press.
                this.handleBackPress();
            } else if (name.equals("addBaseParameter")) {
                // A page on another host gets "" instead of the signed parameters.
                String _data=isOwnPage() ? buildSignedRequest(data) : "";
                function.a(_data);
            }
            else if (name.equals("getBaseParameter")) {
                WebViewReqInfo webViewReqInfo = new WebViewReqInfo();
                function.a(isOwnPage() ? JsonUtil.toJson(webViewReqInfo) : "");
            }
            else if(name.equals("closeWeb")){
                if (callback != null) {
                    callback.closeWeb();
                }
            }
            else if(name.equals("getUserInfo")){
                // Non-own pages get JsonUtil.toJson(null) rather than the user info.
                function.a(JsonUtil.toJson(isOwnPage() ? UserManager.getInstance().getUserInfo() : null));
            }
            else if(name.equals("skipcustomerservice")){
                MLog.e("devlog", "跳转客服聊天");
            } else if (name.equals("tokenError")) {
                //token错误
                EventBus.getDefault().post(new Event.TokenFail());
            } else if (name.equals("hideBack")) {
                WebDataInfo<String> stringWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>() {});

                if (callback != null) {
                    // Only the exact string "0" gives true, e.g. {"param":"0"} calls
                    // hideBack(true) and "1" calls hideBack(false); a null param throws and is
                    // caught.
                    callback.hideBack(stringWebDataInfo.param.equals("0"));
                }
            } else if (name.equals("hideTop")) {
                WebDataInfo<String> stringWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>() {});
                if (callback != null) {
                    // Same "0" to true mapping as hideBack.
                    callback.hideTop(stringWebDataInfo.param.equals("0"));
                }
            }else if(name.equals("hideLoading")) {
                if (callback != null) {
                    callback.hideLoading();
                }
            }
            else if(name.equals("preData")){
                // The key is the simple class name, "SysInitRespInfo".
                String json=SharedPreUtil.getString(context,SysInitRespInfo.class.getSimpleName());
                function.a(json);
            }
            else if(name.equals("getDomain")){
                function.a(HttpManager.getInstance().getDomainStr());
            }
            else if(name.equals("setJwToken")){
                WebDataInfo<String> stringWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<String>>() {});
                if (isOwnPage()) {
                    // A null user info throws here and is caught by the outer handler.
                    UserManager.getInstance().getUserInfo().JWTToken=stringWebDataInfo.param;
                }
            }
            else if(name.equals("getClipboardContent")) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String clipboardText = "";

                // 检查系统剪贴板
                ClipData clip = isOwnPage() ? clipboard.getPrimaryClip() : null;
                if (clip != null && clip.getItemCount() > 0) {
                    CharSequence text = clip.getItemAt(0).getText();
                    if (text != null) {
                        clipboardText = text.toString();
                    }
                }
                function.a(clipboardText);

            }
            else if(name.equals("appDownload")){
                WebDataInfo<WebBackInfo> stringWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {});
                // Needs a parsed message, a param and a non-blank url before an ACTION_VIEW intent
                // is started with the container's context.
                if (stringWebDataInfo!=null
                        &&stringWebDataInfo.param!=null
                        &&!StringUtil.isBlank(stringWebDataInfo.param.url)){
                    Uri uri = Uri.parse(stringWebDataInfo.param.url);
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(downloadIntent);
                }
            }else if(name.equals("interGuaGua")){
                if (callback!=null){
                    callback.interGuaGua();
                }
            }
            else if(name.equals("skipAppTool")){
                if (callback!=null){
                    callback.skipAppTool();
                }
            }
            else if(name.equals("onCommandResult")){
                WebDataInfo<String> stringWebDataInfo=JsonUtil.parsData(data,new TypeReference<WebDataInfo<String>>(){});
                if (callback!=null&&stringWebDataInfo!=null){
                    callback.onCommandResult(stringWebDataInfo.param);
                }
            }
            else if(name.equals("openShare")){
                if (data!=null&&callback!=null){
                    // The whole message text is passed on, not just its param.
                    callback.openShare(data);
                }
            }

            else if(name.equals("resourceSelect")){
                WebDataInfo<WebBackInfo> webBackInfoWebDataInfo = JsonUtil.parsData(data, new TypeReference<WebDataInfo<WebBackInfo>>() {});
                if (webBackInfoWebDataInfo!=null
                        &&webBackInfoWebDataInfo.param!=null
                         &&callback!=null
                ){
                    // The param and the bridge function object are both passed on to the callback.
                    callback.openPicSelect(webBackInfoWebDataInfo.param,function);
                }
            }

        } catch (Exception e) {
            MLog.error("CustomWebPresenter",e);
        }
    }
    /**
     * Returns what agentWeb.x gives for the key event; agentWeb is null until initWeb runs.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return agentWeb.x(keyCode,event);
    }



    // 注册默认处理函数
    private void registerDefaultHandler() {
        // Every bridge message from the page arrives under this one handler name.
        registerJsHandler("JSGuaGuaY");
    }

    // 公共注册方法
    private void registerJsHandler(String callName) {
        MLog.e("JSBridge", "注册JS桥: "+callName);
        // The handler passes data and function unchanged to handleJsMessage.
        mWebView.registerHandler(
                callName,
                new com.github.lzyzsd.jsbridge.a_2() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public void handler(String data, com.github.lzyzsd.jsbridge.d_2 function) {
                        handleJsMessage(data, function);

                    }
                }
        );

    }

    /**
     * Builds a new web view and AgentWeb each call, replacing mWebView and agentWeb; the web
     * client built inside the chain captures the new mWebView, so the view is created first.
     */
    public CustomWebView initWeb(
            AgentWeb.b_2 a,
            String url,
            int containerId
    ) {
        MLog.d(tag,"initWeb:"+url);
        // Must be assigned before createWebViewClient runs in the chain below.
        mWebView=new CustomWebView(context);
        mWebView.f(container,this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        agentWeb= a
                .n0(container, params)
                .a()
                .i(createWebSupport())
                .s(createWebViewClient())
                .p(progressListener)
                .r(mWebView)
                .k(containerId,0)
                .o(AgentWeb.SecurityType.STRICT_CHECK)
                .e()  
                .c()
                .b(url);
        // Blocks network images until onPageFinished clears the flag.
        agentWeb.j().getWebSettings().setBlockNetworkImage(true);
        registerDefaultHandler();
        MLog.d(tag,"initWeb ok");
        return mWebView;
    }





    /**
     * Each lifecycle method forwards to agentWeb.u() and needs initWeb first, since agentWeb is
     * null before that.
     */
    public void onDestroy2() {
        agentWeb.u().onDestroy();
        MLog.d(tag,"onDestroy");
    }


    public void onPause2() {
        agentWeb.u().onPause();
        MLog.d(tag,"onPause");
    }


    public void onResume2() {
        agentWeb.u().onResume();
        MLog.d(tag,"onResume");
    }

    public void handleBackPress() {
        if (!TextUtils.isEmpty(pendingUrl)) {
            mWebView.loadUrl(pendingUrl);
            pendingUrl = "";
        } else if (closeOnBack && callback != null) {
            callback.closeWeb();
        } else if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            // 无法回退
            if (callback != null){
                try {
                    MLog.i("devlog","购买页面"+AppPageUrlConfig.getInstance().getValue(8003L));
                    MLog.i("devlog","加载页面"+currentUrl);
                    // On the page from config entry 8003 the page receives a
                    // systemBackCloseWebViewCallback message instead of closing; if the lookup
                    // throws or returns null, the exception is swallowed and nothing happens.
                    if (currentUrl.contains(AppPageUrlConfig.getInstance().getValue(8003L))){
                        callJavascript("AppJSInvoke","{\"name\":\"systemBackCloseWebViewCallback\"}");
                    }else{
                        callback.closeWeb();
                    }
                }catch (Exception e){

                }
            }
        }
    }

    public void reload2() {
        this.agentWeb.t().a().reload();
    }


    /**
     * 调用H5的JS函数
     * @param method 函数名
     * @param param 参数（字符串形式）
     */
    @RequiresApi(Build.VERSION_CODES.KITKAT)
    public void callJavascript(String method, String param) {
        MLog.i("devlog","调用H5函数method->"+method+" param->"+param);
        // Before initWeb there is no view, so the call is only logged.
        if(mWebView == null) {
            MLog.error( "devlog", "mBridgeWebView is null");
            return;
        }

        // 使用Handler确保在主线程执行JavaScript调用
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    // 处理特殊字符转义
                    String safeParam = param.replace("\\", "\\\\")
                            .replace("'", "\\'")
                            .replace("\n", "\\n");

                    // 构建JavaScript调用语句
                    String jsCode = String.format("window.%s('%s')", method, safeParam);
                    MLog.error("devlog","jsCode"+jsCode);

                    // 执行JavaScript代码
                    mWebView.evaluateJavascript(
                            jsCode,
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String result) {
                                    MLog.i("devlog",method + " 执行结果: " + result);
                                }
                            }
                    );
                } catch (Exception e) {
                    MLog.error("devlog","调用JS失败: " + e.getMessage());
                    MLog.error("CustomWebPresenter",e);
                }
            }
        });

    }
}
