package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.lib.base.mvp.view.BaseView2;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.MsgInfo;
import com.almenia.data.bean.resp.UserInfo;

import java.util.List;

/**
 * MVP contract of the "mine" tab (MimeFragment): user header, message preview and banner.
 */
public interface MimeFragmentContract {

    interface View extends BaseView2 {
        void setBannerData(List<AdInfo> adInfos);

        void setUserInfo(UserInfo userInfo);

        void setUserInfoUnLogin();

        void setMsgList(List<MsgInfo> list);

        void showMsgRedPoint(boolean isShowRedPoint, MsgInfo msgInfo);

        void toWeb(String mWebUrl, boolean goneTitle);

        void toLoginActivity();

        void toSetNick(String nick);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void collectData(String action);

        public abstract void collectAdData(String action, long adId);

        public abstract void updateSafePower();

        public abstract void toChangeName(String name);

        public abstract void copyID(long userId);

        public abstract void getProp();
    }
}
