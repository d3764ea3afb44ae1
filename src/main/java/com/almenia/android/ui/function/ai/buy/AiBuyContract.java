/*
 * Defines the two sides of the shopping search screen. View holds the calls the presenter makes to
 * update lists, overlays, dialogs and links. Presenter holds the operations the activity invokes
 * on clicks, photo picks and init status polling. The activity implements View and supplies the
 * concrete Presenter, which BasePresenter types to this View.
 */
package com.almenia.android.ui.function.ai.buy;

import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AIBuyInfo;
import com.almenia.data.bean.resp.AIBuySearchReSultInfo;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface AiBuyContract {
    interface View extends BaseView2 {
        void finish();

        void showDown();

        void hideDown();

        void showSearch();

        void hideSearch();

        void setNotData(boolean isNotData);

        void initOk(UserMobileDevice userMobileDevice);

        /**
         * 设置等待动画视图是否显示
         */
        void setSearchWait(boolean isShow);

        void setToast(String text);

        void setSearchState(boolean isSuc);

        void setTopList(List<AIBuyInfo> list);

        void setAiResultList(List<AIBuySearchReSultInfo> list);

        void toaddPic();

        /**
         * type picks the dialog: the activity handles 1, 4 and 5, and uses TaskID and list only
         * for 4 and 5.
         */
        void showClickDlg(int type, long TaskID, List<Long> list);

        void toLink(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData(Bundle bundle);

        public abstract void back();

        /**
         * 设置数据
         *
         * @param isNotData 是否没有数据
         */
        public abstract void setNotData(boolean isNotData);

        /**
         * 是否存在搜索成功的状态或者等待查询的状态
         */
        public abstract boolean hasAiSearchOrSuccessCount();

        public abstract void toShowCurrentDlg();

        public abstract void addPic(Photo photos);

        public abstract void toInitOk();

        public abstract void toSaveErrorTaskID(long TaskID);

        public abstract void toCancelAi(boolean isCancelAi);

        /**
         * Reports progress through the listener, whose status the activity reads as "1", "2" or
         * "3".
         */
        public abstract void toGetInitStatus(AiBuyInitListener listener);

        public abstract void getResult(int position);

        public abstract void toShowAiWait();

        /**
         * The activity checks this before handling top-list item clicks and shop clicks, skipping
         * them while it returns true.
         */
        public abstract boolean isAiSearch();

        public abstract void toApp(int position);

        public abstract UserMobileDevice getUserMobileDevice();

        public abstract void collectData(String event);
    }
}
