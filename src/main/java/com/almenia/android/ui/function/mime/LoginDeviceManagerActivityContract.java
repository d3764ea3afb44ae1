/*
 * Declares both sides of the logged-in device list screen. The presenter receives paging,
 * selection, edit-mode and exit requests. The view receives whole-list, appended-page and
 * single-row updates, load-more end states, edit-mode changes, and the final hand-off of the
 * selected device codes.
 */
package com.almenia.android.ui.function.mime;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserLoginDevice;

import java.util.List;
import java.util.Set;

public interface LoginDeviceManagerActivityContract {
    interface View extends com.lib.base.mvp.view.BaseView2 {

        /**
         * 设置下次加载完成
         */
        void setLoadComplete();

        /**
         * 设值已加载完所有数据
         */
        void setLoadEnd();

        /**
         * 设置 列表数据
         *
         * @param isAll 是否全部更新
         */
        void setList(List<UserLoginDevice> list, boolean isAll);

        /**
         * 加载下一页
         */
        void addList(List<UserLoginDevice> list);

        /**
         * Replaces one row at an adapter position, so a single item can be redrawn without
         * resetting the list.
         */
        void setItemlist(int position, UserLoginDevice loginDevice);

        /**
         * 设置 有多少个手机被选中
         */
        void setSelectCount(int count);

        /**
         * 设置编辑状态
         */
        void setEditStatus(boolean isEdit);

        /**
         * 关闭刷新或加载动画
         */
        void dismissRefreshLoad();

        /**
         * 跳转确认验证码
         */
        void toCodeCheck(Set<String> codes);
    }


    /**
     * getList takes a page number, and the activity asks for page 1 on pull-to-refresh.
     * getNextlist is driven by the adapter's load-more.
     */
    public abstract class Presenter extends BasePresenter<LoginDeviceManagerActivityContract.View> {
        public abstract void init();

        /**
         * Receives the adapter position of the tapped row.
         */
        public abstract void changeSelect(int position);

        /**
         * 切换编辑状态
         */
        public abstract void toChangeEdit();

        /**
         * 提交退出
         */
        public abstract void toCommitExit();

        /**
         * 提交删除一个设备
         */
        public abstract void toDelDevice(String code);

        /**
         * 获取列表
         */
        public abstract void getList(int page);

        /**
         * 获取下一页
         */
        public abstract void getNextlist();

    }


}
