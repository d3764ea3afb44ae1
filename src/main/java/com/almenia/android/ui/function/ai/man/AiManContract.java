/*
 * Declares the MVP contract between one screen and its presenter. View lists the calls a presenter
 * can make on the screen, and Presenter lists the abstract operations the screen can ask for,
 * bound to that View through BasePresenter. No behavior is defined here; implementations supply
 * it.
 */
package com.almenia.android.ui.function.ai.man;

import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AIChatUserBean;
import com.almenia.data.bean.resp.ChatInfoBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface AiManContract {
    /**
     * Extends BaseView2, so an implementing screen must also meet that base contract.
     */
    interface View extends BaseView2 {
        void setEdit(boolean isEdit);

        void setEditToChat();

        void resetView();

        void showSelectManPop(List<AIChatUserBean> hasAiMans);

        /**
         * The sex value is passed through as a plain int, with no range enforced here.
         */
        void setInfo(AIChatUserBean bindAiMan, ChatInfoBean chatInfo, int sex);

        void setCreate(boolean isTemp, boolean isOpenNsfw);


        void chooseHead(boolean isTa);

        void setHeadTa(boolean current, String addPic);

        void setHasAiManList(List<AIChatUserBean> hasAiMans);

        void isPopup(boolean isShow);

        void setEditInfo(AIChatUserBean bindAiMan);

        void showEditBackConfirmDlg();

        void toFinish();

        void setIntro(String intro);

        void toCreateView();

        void clearCretateView();

        void setBindBean(AIChatUserBean bindAiMan);

        void toVideoActivity();
    }


    /**
     * An abstract class rather than an interface, so a concrete presenter extends it and inherits
     * BasePresenter typed to this View.
     */
    public abstract class Presenter extends BasePresenter<View> {
        public abstract void initData(Bundle bundle);

        public abstract void setTaHead(boolean b);

        public abstract void addPic(Photo path);

        public abstract String getHeadTaUrl();

        public abstract String getHeadMineUrl();

        public abstract void isPopup(boolean isShow);

        public abstract void toGetMineUnuseList();

        public abstract void collectData(String babenew);

        public abstract void aiManDel();

        public abstract void reLoad();

        public abstract void toEditChatInfo();

        public abstract void clickBack();

        public abstract void sjIntro();

        /**
         * All four values are plain strings, and none of them is checked here.
         */
        public abstract void toCreateManCommit(String head,String bg, String nick, String code);

        public abstract void setSelectAiMan(AIChatUserBean bean);

        public abstract void toCreateMan();



        public abstract void toSelectPop();

        public abstract void toBindSelectMain();

        public abstract void editBack();

        public abstract void resetInfro();

        public abstract void toVideo();
    }
}
