/*
 * Turns a page code into a URL through the app's services, then hands the URL and the title back
 * to the view's loadWeb.
 */
package com.almenia.android.ui.function.login;

import com.almenia.data.router.AppServices;

public class LoginAgreePresenter extends LoginAgreeContract.Presenter {

    @Override
    public void init() {

    }

    @Override
    public void toLoadWeb(int pageManager, String title) {
        String webUrl = AppServices.requirePre().getOpenPageUrl(pageManager);
        mView.loadWeb(webUrl,title);
    }
}
