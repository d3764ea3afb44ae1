/*
 * Resolves a numeric page id to a URL through the AppServices preference service and hands it,
 * with the title, to the view's loadWeb.
 */
package com.almenia.android.ui.function.login;

import com.almenia.data.router.AppServices;

public class VerifyLoginPresenter extends VerifyLoginContract.Presenter {



    @Override
    public void init() {

    }



    @Override
    public void toLoadWeb(int ids, String title) {
        mView.loadWeb(AppServices.requirePre().getOpenPageUrl(ids),title);
    }
}
