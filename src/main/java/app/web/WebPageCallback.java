/*
 * Declares the calls the web presenter makes on its host screen: loading and navigation-bar
 * changes, closing, page-requested navigation, and payment and picture-select requests that carry
 * the bridge callback function for the reply. hideBack and hideTop receive true when the page sent
 * "0".
 */
package app.web;

import com.example.guaguayunsdk.bean.GooglePayInfo;
import com.almenia.android.pay.WebWxPayInfo;
import com.almenia.data.bean.web.NavBackgroundColorInfo;
import com.almenia.data.bean.web.WebBackInfo;

public interface WebPageCallback {

    void hideLoading();

    void setRightBtnRefresh(boolean flag);

    void payWechat(WebWxPayInfo webWxPayInfo,com.github.lzyzsd.jsbridge.CallBackFunction function);

    void alipay(String data, com.github.lzyzsd.jsbridge.CallBackFunction function);

    void payGoogle(GooglePayInfo data, com.github.lzyzsd.jsbridge.CallBackFunction function);

    void setTitle(String title);

    void setNavBackgroundColor(NavBackgroundColorInfo navBackgroundColorInfo);

    void closeWeb();

    void hideBack(boolean isHide);

    void hideTop(boolean isTranslucent);

    void setRightBtn(String title);

    void interGuaGua();

    void skipAppTool();

    void onCommandResult(String data);

    /**
     * Receives the page's whole message text, name included, not just its param.
     */
    void openShare(String data);

    //调用手机上传图库
    void openPicSelect(WebBackInfo data,com.github.lzyzsd.jsbridge.CallBackFunction function);

    void environmentSwitching(int environmentBackInfo);
}
