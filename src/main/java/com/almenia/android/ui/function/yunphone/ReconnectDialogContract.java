/*
 * MVP contract for the reconnect dialog: the presenter actions the dialog triggers and the view
 * callbacks the presenter uses to fill lists and finish.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.ChangeLineBean;

import java.util.List;

public interface ReconnectDialogContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        /**
         * Both click methods receive an item's mType, not its list position.
         */
        public abstract void tonItemClick(int position);

        public abstract void tonItemClickOp(int position);

        public abstract void toSaveLine();
    }

    interface View extends BaseView2 {

        void toExit();

        void toSetCountDownTv(int countDownTv);
        void toChangeName(int name);


        /**
         * 设置线路列表
         * @param list
         */
        void setSetList(List<ChangeLineBean> list);


        void setSetListOp(List<ChangeLineBean> list);


    }
}
