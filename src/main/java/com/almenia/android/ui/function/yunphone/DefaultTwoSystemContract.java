/*
 * Declares the view and presenter pair for the system image screen. The presenter's initData
 * produces the list and passes it to the view's setList.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.DeviceSystemImageListBean;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface DefaultTwoSystemContract {

    interface View extends BaseView2{
        void setList(List<DeviceSystemImageListBean> list);
    }




    abstract class Presenter extends BasePresenter<View>{
        public abstract void initData();

    }
}
