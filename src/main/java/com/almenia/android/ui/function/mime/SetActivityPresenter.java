/*
 * Implements the presenter for that screen: each action reads shared preferences, stored page URLs
 * or the server, then answers through the view. getVersion runs in two modes: a quiet one that
 * only sets the update point, and a manual one that shows a dialog or a toast. logout clears
 * stored upload records, the IM session, user data and shared state inside one Realm transaction,
 * then moves to login.
 */
package com.almenia.android.ui.function.mime;

import android.text.TextUtils;

import com.base.statistics.StatisticsManager;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.SharedPreUtil;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.PreManager;
import com.almenia.android.R;
import com.almenia.android.model.PreDataModel;
import com.almenia.data.bean.CommonConstant;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseReqInfo;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.req.WebViewReqInfo;
import com.almenia.data.bean.resp.GetAppVersionRespInfo;
import com.almenia.data.model.UserManager;
import com.ixmelia.libtxim.IMManager;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.functions.Consumer;

public class SetActivityPresenter extends SetActivityContract.Presenter {

    @Override
    public void clickLocalInputMethod() {
        // Toggles the stored flag, which defaults to false, so the first click stores true; the
        // value is saved before the view is told, so the two agree.
        boolean isCheck = !SharedPreUtil.getBoolean(BaseApplication.context(), "sp_is_check_local_input_method", false);
        SharedPreUtil.put(BaseApplication.context(), "sp_is_check_local_input_method",isCheck);
        mView.setLocalInputMethod(isCheck);
    }

    @Override
    public void collectData(String label) {
        StatisticsManager.getInstance().toCollectUserData(label);
    }

    @Override
    public void getVersion(boolean isCheckPoint) {
        // The wait indicator is dismissed first in both the success and the error consumer.
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().GetAppVersion(), new Consumer<GetAppVersionRespInfo>() {
            @Override
            public void accept(GetAppVersionRespInfo appVersionRespInfo) throws Exception {
                mView.dismissWait();
                if (appVersionRespInfo != null) {
                    // A server version code above 3150 counts as newer: 3151 sets the point or
                    // shows the dialog, while 3150 or a null response clears the point or shows
                    // the already-latest toast.
                    if (appVersionRespInfo.AppVersion > 3150) {
                        if (isCheckPoint) {
                            mView.setVersionPoint(true);
                        } else mView.showVersionDialog(appVersionRespInfo);
                    } else {
                        if (isCheckPoint) {
                            mView.setVersionPoint(false);
                        }else mView.showToastIsNewVersion();
                    }
                } else {
                    if (isCheckPoint) {
                        mView.setVersionPoint(false);
                    }
                    else mView.showToastIsNewVersion();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // On failure only the wait is dismissed, and the point is left as it was.
                mView.dismissWait();
            }
        });
    }

    @Override
    public void init() {
        // Help is hidden when the page URL under key 3003 is empty, which is the same URL that
        // toUseHelp opens.
        if (TextUtils.isEmpty(PreManager.getInstance().getAppOpenPageUrl(3003L))) {
            mView.hideHelp();
        }
    }

    @Override
    public void logout() {
        // The results are queried before the transaction and deleted inside it. Realm runs
        // executeTransaction synchronously and cancels and rethrows if the block throws, so a
        // failure in any later step rolls back the deletion.
        final RealmResults<UpLoadRealmBean> upLoadRealmBeans = RealmManager.getRealm().where(UpLoadRealmBean.class).findAll();

        RealmManager.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                upLoadRealmBeans.deleteAllFromRealm();
                //登出IMSDK
                IMManager.getInstance().logout();
                UserManager.getInstance().toClearSpUserInfo();
                PreDataModel.getInstance().groupInfo=null;
                PreDataModel.getInstance().setKeyword("");
                EventBus.getDefault().post(new Event.ShowMode(0));
                CommonConstant.reset();
                EventBus.getDefault().post(new Event.refreshLoginStatus());
                // Navigation comes last, after user data is cleared and the login-status event is
                // posted.
                mView.toLoginActivity();
            }
        });

        // Reached only after the transaction block completes without throwing.
        LocalApplication.getInstance().stopImHeart();
    }

    @Override
    public void toAboutUs() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(3002L);
        // The flag tells mapJsonForWeb whether the stored URL already has a '?', and its result is
        // appended to the URL.
        url += baseReqInfo.mapJsonForWeb(url.contains("?"));
        mView.toWeb(url,LocalApplication.getInstance().getResources().getString(R.string.about_us));
    }

    @Override
    public void toLoadWeb(int key, String title) {
        // Passes the raw stored URL for the key with nothing appended, unlike toAboutUs and
        // toUseHelp.
        mView.loadWeb(PreManager.getInstance().getAppOpenPageUrl(key), title);
    }

    @Override
    public void toUseHelp() {
        BaseReqInfo baseReqInfo = new WebViewReqInfo();
        String url = PreManager.getInstance().getAppOpenPageUrl(3003L);
        url += baseReqInfo.mapJsonForWeb(url.contains("?"));
        mView.toWeb(url,LocalApplication.getInstance().getResources().getString(R.string.using_help));
    }
}
