/*
 * Pairs the presenter and view for the in-progress upload list. The presenter only has to provide
 * init. The view covers full replacement, adding one item, updating by position, and removing by
 * bean or by file ID.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;

import java.util.List;

public interface SendingChildFragmentContract {

    abstract class Presenter extends BasePresenter<View> {
        //初始化
        abstract public void init();
    }

    public interface View extends BaseView2 {
        //刷新列表
        void toRefreshList(List<UpLoadRealmBean> list);

        //删除某一数据
        void removeItem(UpLoadRealmBean bean);

        //设置某一数据
        void setItemData(int pos,UpLoadRealmBean bean);
        //添加数据
        void addData(UpLoadRealmBean sendingBean);

        //按ID删除某一数据
        void removeItemForId(long id);

        void setList(List<UpLoadRealmBean> sendingBean, boolean b);
    }
}
