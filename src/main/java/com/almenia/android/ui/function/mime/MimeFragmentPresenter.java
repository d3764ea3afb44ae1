package com.almenia.android.ui.function.mime;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ClipboardUtils;
import com.evtedex.api.api.HttpManager;
import com.almenia.ad.AdManager;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.resp.MsgListRespInfo;
import com.almenia.data.bean.resp.UserInfo;
import com.almenia.data.model.UserManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.functions.Consumer;

/**
 * Fills the "mine" tab: the header from the stored user, the first messages, the banner of its
 * ad location; follows login, user-info and message-count events.
 */
public class MimeFragmentPresenter extends MimeFragmentContract.Presenter {

    /** AdLocation of the banner on the "mine" tab. */
    public static final int MINE_BANNER_AD_LOCATION = 3;
    /** Messages shown in the preview. */
    private static final int MSG_PREVIEW_SIZE = 3;

    @Override
    public void init() {
        Event.register(this);
        refreshUser();
        mView.setBannerData(AdManager.getInstance().getAdList(MINE_BANNER_AD_LOCATION));
    }

    private void refreshUser() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (UserManager.getInstance().isLogin() && userInfo != null) {
            mView.setUserInfo(userInfo);
            getMsgList();
        } else {
            mView.setUserInfoUnLogin();
        }
    }

    private void getMsgList() {
        mHttpTask.startTask(HttpManager.getInstance().getMsgList(1, MSG_PREVIEW_SIZE), new Consumer<MsgListRespInfo>() {
            @Override
            public void accept(MsgListRespInfo info) throws Exception {
                if (info != null && info.MsgData != null) {
                    mView.setMsgList(info.MsgData);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });
    }

    @Override
    public void collectData(String action) {
        StatisticsManager.getInstance().toCollectUserData(action);
    }

    @Override
    public void collectAdData(String action, long adId) {
        StatisticsManager.getInstance().toCollectUserDataAD(action, adId);
    }

    /**
     * The safe power follows the user's safety lock.
     */
    @Override
    public void updateSafePower() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        UserManager.getInstance().setHasSafePower(userInfo != null && userInfo.IsOpenSafetyLock);
    }

    @Override
    public void toChangeName(String name) {
        mView.showWait();
        mHttpTask.startTask(HttpManager.getInstance().toUpdateUserInfo(name), new Consumer<BaseWrapperResInfo>() {
            @Override
            public void accept(BaseWrapperResInfo info) throws Exception {
                mView.dismissWait();
                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                if (userInfo != null) {
                    userInfo.NickName = name;
                    UserManager.getInstance().setUserInfo(userInfo);
                }
                mView.toSetNick(name);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.dismissWait();
            }
        });
    }

    @Override
    public void copyID(long userId) {
        ClipboardUtils.copyText(String.valueOf(userId));
        mView.showToast(LocalApplication.getInstance().getString(R.string.copy_success_tip));
    }

    /**
     * The safe power is read again with the user's properties.
     */
    @Override
    public void getProp() {
        updateSafePower();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(Event.UpdateUserInfoEvent event) {
        if (event.mUserInfo != null) {
            mView.setUserInfo(event.mUserInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResult(Event.LoginResultEvent event) {
        refreshUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMsgCount(Event.toShowMsgCount event) {
        mView.showMsgRedPoint(event.show, event.msgInfo);
        if (event.isRefreshContent && UserManager.getInstance().isLogin()) {
            getMsgList();
        }
    }

    @Override
    public void unsubscribe() {
        Event.unregister(this);
        super.unsubscribe();
    }
}
