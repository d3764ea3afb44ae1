/*
 * Builds the customer service page URL and passes it to the view.
 */
package com.almenia.android.ui.function.customerservice;

import com.almenia.android.PreManager;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.req.WebViewReqInfo;

public class CustomerServiceFragmentPresenter extends CustomerServiceFragmentContract.Presenter {

    /**
     * 加载web
     */
    @Override
    public void loadWeb() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();

        // Uses the stored page URL for key 1002 and appends WebViewReqInfo parameters; the flag
        // tells mapJsonForWeb whether that URL already has a query part.
        String loadUrl = PreManager.getInstance().getAppOpenPageUrl(1002L) + baseReqInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(1002L).contains("?"));
        //回调
        mView.loadWeb(loadUrl);
    }
}
