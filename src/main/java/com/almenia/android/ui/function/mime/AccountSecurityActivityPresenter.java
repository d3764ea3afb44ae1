/*
 * Performs account cancellation for the security screen in one of two ways, chosen by flavor. One
 * way calls the cancel API and, on success, clears local upload records and stored user data
 * before sending the view to login. The other, used by Nortaren and Kpygn, builds a web page URL
 * that carries the user's credentials and opens it through the view.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.almenia.android.PreManager;
import com.almenia.android.utils.FlavorUtils;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.model.LanguageManager;
import com.almenia.data.model.UserManager;

import io.realm.Realm;
import io.realm.RealmResults;

import io.reactivex.functions.Consumer;

public class AccountSecurityActivityPresenter extends AccountSecurityActivityContract.Presenter {

    @Override
    public void init() {

    }

    private void accountCancel() {
        // The query is made outside the transaction, but deleteAllFromRealm on its results needs a
        // write transaction, which executeTransaction provides.
        RealmResults<UpLoadRealmBean> upLoadRealmBeans = RealmManager.getRealm()
                .where(UpLoadRealmBean.class).findAll();
        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                upLoadRealmBeans.deleteAllFromRealm();
                UserManager.getInstance().clearCloudProductPreference();
                UserManager.getInstance().toClearSpUserInfo();
                // Navigation runs last, after local data is cleared, so the login screen starts
                // with no stored user.
                mView.toLoginActivity();
            }
        });
    }

    @Override
    public void accountCancellation() {
        // Flavors other than Nortaren and Kpygn cancel the account through the HTTP API, with a wait
        // indicator shown.
        if (!FlavorUtils.isNortaren() && !FlavorUtils.isKpygn()) {
            mView.showWait();
            mHttpTask.startTaskThred(HttpManager.getInstance().accountCancel(), new Consumer<Object>() {
                @Override
                public void accept(Object object) throws Exception {
                    mView.dismissWait();
                    mView.showToast("账号注销成功");
                    // Local data is cleared only after the server confirms; on failure below,
                    // nothing local changes and the user stays on the screen.
                    accountCancel();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.dismissWait();
                    mView.showToast("账号注销失败");

                }
            });
        } else {
            // Nortaren and Kpygn open a web page instead. The user id, access token and language are
            // appended to the page URL through mapJsonForWeb.
            WebViewReqInfo webInfo = new WebViewReqInfo();
            webInfo.UserID = UserManager.getInstance().getUserId();
            webInfo.AccessToken = UserManager.getInstance().getAccessToken();
            webInfo.Language = LanguageManager.getInstance().getLanguage();
            // The boolean passed to mapJsonForWeb says whether the base URL already holds a query
            // part.
            String url = PreManager.getInstance().getAppOpenPageUrl(1007L) + webInfo.mapJsonForWeb(PreManager.getInstance().getAppOpenPageUrl(
                    1007L).contains("?"));
            mView.toWeb(url);
        }
    }
}
