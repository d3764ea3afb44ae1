/*
 * Declares the MVP contract for the AI shopping screen. The presenter pushes image and result
 * lists, signed icon paths, waiting-panel visibility, links and failure dialogs through View. The
 * activity forwards user actions to the Presenter methods.
 */
package com.almenia.android.ui.function.ai.buy;

import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

/**
 * 描述: AiBuy
 **/
public interface AiBuyRecordContract {
    /**
     * Callbacks the presenter uses to update the screen; the activity implements them on the main
     * screen class.
     */
    interface View extends BaseView2 {
        void setAiResultList(List<AIBuySearchReSultInfo> list);

        void setAdapterIcons(List<SignFilePath> fileBeanList);
        void setTopAdapterIcons(List<SignFilePath> fileBeanList);

        void setTopList(List<AIBuyInfo> list);

        /**
         * An Android activity meets this through its inherited finish().
         */
        void finish();

        void toaddPic();

        void showSearch(boolean show);
        void toLink(String url);
        void toFinish();
        void showClickDlg(int code,long taskID,List<Long> deviceIds);

    }

    /**
     * Actions the view forwards to the presenter; the view also asks isAiSearch before handling
     * taps.
     */
    abstract class Presenter extends BasePresenter<AiBuyRecordContract.View> {

        public abstract void initData(Bundle bundle);

        public abstract void addPic(Photo photo);

        public abstract void getResult(int position);
        public abstract void toSaveErrorTaskID(long taskID);
        /**
         * True while a search is in progress; the view then ignores image and merchant taps.
         */
        public abstract boolean isAiSearch();
        public abstract void collectData(String code);

        //取消ai查询
        public abstract void toCancelAi(boolean fromFgTo);

        public abstract void toApp(int position);



    }
}
