/*
 * Contract between the video list fragment and its presenter. The presenter receives the device
 * id, loading, selection, delete, download and event calls, and the View receives list pages, item
 * updates, the selected count and the select-all state.
 */
package com.almenia.android.ui.function.ai.video;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.ImageVideoInfo;

import java.util.List;

public interface AiVideoFragmentContract {

    interface View extends BaseView2 {

        void setInfo();

        void setList(List<ImageVideoInfo> list);

        /**
         * Replaces the item at the given position in the displayed list.
         */
        void setData(int postion,ImageVideoInfo imageVideoInfo);

        void setNewData(List<ImageVideoInfo> list);

        void setCount(int cunt);

        void setAllCheack(boolean isAllCheck);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * The fragment calls this with page 1, and later pages come through initNextPag.
         */
        public abstract void initData(int page);

        public abstract void selectAll();

        public abstract void clickItem(int position);

        public abstract void toDel();

        public abstract void toDownload();

        /**
         * Must be called before the loading methods, since the fragment calls it first.
         */
        public abstract void setDerviceId(long id);

        public abstract void initDownManager();

        public abstract void startRelust();

        public abstract void toDestory();

        public abstract void collectData(String eventId);

        public abstract void initNextPag();
    } 
}
