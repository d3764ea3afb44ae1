/*
 * Defines the contract between the restart-set screen and its presenter. The activity implements
 * View and supplies a Presenter subclass, which is bound to that View through BasePresenter.
 */
package com.almenia.android.ui.function.yunphone.restartset;

import android.os.Bundle;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.NewGroupManagerListBean;

import java.util.List;
import java.util.Set;

import com.lib.base.mvp.view.BaseView2;

public interface AllRestartSetActivityContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void getGroupList();                          // 查询列表
        public abstract void setGroupAllSelect();                     // 设置所有状态
        public abstract void toChangeGroupSelectStatus(int position); // 修改分组设备状态
        public abstract void toChangeChildStatus(int groupPosition, int childPosition); // 单独设备选择状态
        /**
         * The activity reads this set's size before committing and refuses an empty one unless the
         * type is 13.
         */
        public abstract Set<Long> selectIds();                        // 已经选择id
        public abstract void toCommit();                        // 去提交
        /**
         * The activity calls this only for type 999, and toCommit for every other type.
         */
        public abstract void toCommitInstall();                        // 去提交
        public abstract void init(Bundle bundle);                     // 初始化
        public abstract void collectData(String data);                     // 批量预览数据
        public abstract boolean needSafe();                           // 是否需要安全设置

    }

    interface View extends BaseView2 {
        /**
         * The activity ignores the second argument. The third argument chooses between adopting
         * the list and replacing the adapter's contents.
         */
        void setGroupList(List<NewGroupManagerListBean> list, int totalCount, boolean cover);
        void toFinishActivity();
        void toFinishTwo();
        void setAdapterSelectIds(Set<Long> ids);
        void setSelectCount(int count);
        void setItemData(int position, NewGroupManagerListBean bean);
        void showToastReset();             // toast 重置
        void showToastRestart();           // toast 重启
        void showToastKeyNew();            // toast key new
        /**
         * The type values seen by the activity are 0, 1, 6, 7, 13 and 999.
         */
        void initType(int type);                                         // 类型初始化
    }
}
