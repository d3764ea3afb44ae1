/*
 * Declares the view and presenter pair for the cloning-phone screen. The view receives the cloning
 * count and phone list, then the phones split into in-progress and the rest, and the presenter
 * exposes initData.
 */
package com.almenia.android.ui.function.clone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserClonePhone;

import java.util.ArrayList;

import com.lib.base.mvp.view.BaseView2;

public interface CloningPhoneContract {

    interface  View extends BaseView2{
        void setUserCloneState(int cloningCount, ArrayList<UserClonePhone> list);
        void updateClonePhoneState(ArrayList<UserClonePhone> cloning, ArrayList<UserClonePhone> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void initData();
    }
}
