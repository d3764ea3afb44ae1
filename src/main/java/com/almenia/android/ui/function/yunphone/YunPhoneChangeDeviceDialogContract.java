/*
 * Defines the view and presenter roles for the dialog that lists a user's phones by group so
 * another device can be picked: the presenter loads and filters the groups, then pushes the
 * grouped rows, the selected ids and the current phone's model to the view.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;
import com.almenia.data.bean.resp.MobileDevice;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.List;
import java.util.Set;

public interface YunPhoneChangeDeviceDialogContract {
    interface View extends BaseView2 {
        void setList( List<NewGroupManagerListBean> list,boolean isFrist);
        void setAdapterSelectIds(Set<Long> selectIds);

        void updateCurrentModelInfo(long model,String modelName);



    }

    abstract class  Presenter extends BasePresenter<View> {
        public abstract void setInfo(MobileDevice mInfo);

        public abstract void  getList( String keyword);

        public abstract void toChangeChildStatus(int groupPosition,int chilePosition);
        public abstract void selectItem(UserMobileDevice userMobileDevice);
    }
}
