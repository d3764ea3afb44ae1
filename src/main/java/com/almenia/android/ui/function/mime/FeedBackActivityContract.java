/*
 * Pairs the feedback screen with its presenter: the view shows the photo list and reacts to a
 * successful submit, while the presenter takes picked photos, sets up the initial add tile and
 * submits the contact value with the content.
 */
package com.almenia.android.ui.function.mime;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.FeedBackBean;

import java.util.ArrayList;
import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface FeedBackActivityContract {



    interface View extends BaseView2 {
        void setList(List<FeedBackBean> clist,boolean isClear);

        void toCommitSuccess();

    }

    abstract class Presenter extends BasePresenter<View> {
         public abstract void AddSelectPhoto(ArrayList<Photo> resultPhotos,boolean isClear);

         public abstract void init();

         public abstract void toCommit(String mobile,String content);

    }

}
