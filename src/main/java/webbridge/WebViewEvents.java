/*
 * Lists the native actions that handleJsMessage forwards from the page to the screen hosting it.
 * The payment and resource-selection methods receive the bridge's CallBackFunction so they can
 * reply to the page themselves. The other methods get only the parsed payload.
 */
package webbridge;

import com.example.guaguayunsdk.bean.GooglePayInfo;
import com.almenia.android.pay.WebWxPayInfo;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;

public interface WebViewEvents {
    void payWithWechat(WebWxPayInfo costData, CallBackFunction webViewToNativeCallback);
    void alipay(String costData, CallBackFunction webViewToNativeCallback);
    void payWithGoogle(GooglePayInfo costData, CallBackFunction webViewToNativeCallback);
    void setTitle(String title);
    void setNavBackgroundColor(NavBackgroundColorInfo color);
    void closeWeb();
    void environmentSwitching(int env);
    void skipAppTool();
    void interGuaGua();
    void onCommandResult(String result);
    /**
     * 跳转图片选择图片
     */
    void openPicSelect(WebBackInfo referenceInfo, CallBackFunction webViewToNativeCallback);
    /**
     * 隐藏加载
     */
    void hideLoading();
    /**
     * True when the finished page's URL contains the marker string that WebPageManager checks.
     */
    void setRightBtnRefresh(boolean isRefresh);
    void openShare(String param);
    void setRightBtn(String closeName);
    /**
     * b is true exactly when the page's param was "0"; hideTop follows the same rule.
     */
    void hideBack(boolean b);
    void hideTop(boolean b);
}
