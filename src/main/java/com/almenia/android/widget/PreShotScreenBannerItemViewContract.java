/*
 * Declares the two sides of the banner card's MVP pair: presenter actions that the card triggers,
 * and view callbacks through which the presenter updates the card.
 */
package com.almenia.android.widget;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

public interface PreShotScreenBannerItemViewContract {

    /**
     * The card calls bindData on each bind, toChangeResolution with the dialog choice, and
     * toRestart from the repair button.
     */
    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract void bindData(UserMobileDevice data);

        public abstract void toChangeResolution(PhonereSolutionconfigs resolution);

        public abstract void toRestart(UserMobileDevice dataItem);


    }

    interface View extends BaseView2 {

        void toCloseDlg();

        void toBuyWeb(String url);

        void toBindData(UserMobileDevice dataItem);

        void setInfo(UserMobileDevice info);

        void setName(String data);

        /**
         * isShotCover and positive sizes decide which size event is posted, and dataItem's
         * DeviceOrderID must match the bound item or the call is ignored.
         */
        void setImageData(UserMobileDevice dataItem, boolean isShotCover, String coverPath,
                                 int coverWidth, int coverHeight);
    }
}
