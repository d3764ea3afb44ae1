/*
 * Pairs the template-selection screen's callbacks with the presenter calls that drive them. The
 * presenter loads, deletes, renames and counts templates, then pushes whole lists, counts and
 * single-template changes back through View.
 */
package com.almenia.android.ui.function.clone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.CloneTemplateInfo;

import com.lib.base.mvp.view.BaseView2;

import java.util.List;

/**
 * 一键复制——选择模板
 */
public interface CloneSelectModelContract {

    /**
     * Lets the presenter push either a full template list or individual templates to update or
     * delete.
     */
    interface View extends BaseView2 {

        void setCloneTemplateList(List<CloneTemplateInfo> cloneTemplateInfos);

        /**
         * @param now    当前的数量
         * @param totals 所有的数量
         */
        void setCloneTempCount(int now, int totals);

        void updateCloningTemplate(List<CloneTemplateInfo> cloneTemplateInfos);

        void deleteTemplate(CloneTemplateInfo cloneTemplateInfo);

        void updateTemplate(CloneTemplateInfo cloneTemplateInfo);
    }

    /**
     * Abstract presenter bound to the View above through BasePresenter; isCloneTemplateFull is the
     * only query that returns a result directly.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 初始化数据
         */
        public abstract void initData();

        public abstract void deleteTemplate(CloneTemplateInfo cloneTemplateInfo);


        public abstract void toChangeName(CloneTemplateInfo cloneTemplateInfo, String newName);

        /**
         * 看看当前的模板是否已满
         */
        public abstract boolean isCloneTemplateFull();

        public abstract void setCloneTempCount(int syAllowTemplate);
    }

}
