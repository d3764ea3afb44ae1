// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, not served): a WebView whose page calls named native
// handlers. The page side is window.WebViewJavascriptBridge (injected by BridgeWebViewClient when a page
// finishes); it reaches the handlers through addJavascriptInterface, and answers go back through
// evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    public static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},id=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(n,d,cb){var c='';if(cb){c='cb_'+(++id);cbs[c]=cb;}"
            + NATIVE_NAME + ".send(n,typeof d==='string'?d:JSON.stringify(d),c);},"
            + "_handleResponse:function(c,d){var f=cbs[c];if(f){delete cbs[c];f(d);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHandler defaultHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeSide(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls a handler the page registered on window (window[handlerName](data)). */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        evaluateJavascript("window." + handlerName + "&&window." + handlerName + "(" + JSONObject.quote(data) + ")",
                callBack == null ? null : value -> callBack.onCallBack(value));
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /** A call from the page: runs the named handler on the main thread and sends its answer back. */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) handler = defaultHandler;
        if (handler == null) return;
        final BridgeHandler h = handler;
        CallBackFunction answer = response -> {
            if (callbackId == null || callbackId.isEmpty()) return;
            String js = "WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                    + JSONObject.quote(response == null ? "" : response) + ")";
            if (Looper.myLooper() == Looper.getMainLooper()) {
                evaluateJavascript(js, null);
            } else {
                mainHandler.post(() -> evaluateJavascript(js, null));
            }
        };
        h.handler(data, answer);
    }

    /** The object the page reaches as WebViewJavascriptBridgeNative. */
    public class NativeSide {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(() -> dispatch(handlerName, data, callbackId));
        }
    }
}
