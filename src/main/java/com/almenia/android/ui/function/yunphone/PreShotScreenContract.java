/*
 * Declares the contract for paging through device screenshots. The presenter tracks the current
 * device and position, moves left or right, and resizes the preview, and the view renders the data
 * and the size.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;

public interface PreShotScreenContract {

    interface View extends BaseView2 {


        void setPreviewSize(int previewW, int previewH);

        void setData(int type, List<UserMobileDevice> datas);

        void MoveLeft(int pos);

        void MoveRight(int pos);

        void dismissMy();
    }


    abstract class Presenter extends BasePresenter<View> {

        /**
         * Starts the pager on the given device at the given position.
         */
        public abstract void init(MobileDevice mobileDevice, int pos);

        public abstract void setCurrentID(long id);

        public abstract void setCurrentPos(int pos);

        public abstract void moveLeft();

        public abstract void moveRight();

        /**
         * Works from a device id, and its results reach the view through setPreviewSize.
         */
        public abstract void updatePreviewSize(long id);

    }

}
