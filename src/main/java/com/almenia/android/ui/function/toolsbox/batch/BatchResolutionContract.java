/*
 * Pairs the batch-resolution screen's View callbacks with the abstract Presenter that drives them:
 * the presenter keeps the selected options and pushes styling and list updates back to the View.
 * Quality, frame-rate and resolution choices are passed as zero-based option indices.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import android.os.Bundle;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.BitrateInfoItem;

import java.util.List;

public interface BatchResolutionContract {


    interface View extends BaseView2 {


        /**
         * Lets the View adjust model-dependent options, such as hiding a row.
         */
        void setModelID(long modelID);

        void setQuality(int quality);

        void setFps(int fps);

        /**
         * @param p 列表位置
         */
        void switchResolution(int p,long modelid);

        void setQlist(List<BitrateInfoItem> qlist);

        void setFpsList(List<Integer> fpsList);

        /**
         * 完成
         */
        void toFinish();

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Receives the launching Intent's extras, which may be null.
         */
        public abstract void init(Bundle bundle);

        /**
         * 画质
         */
        public abstract void setQuality(int q);

        /**
         * 帧率
         */
        public abstract void setFps(int q);

        /**
         * 分辨率
         */
        public abstract void toChangeResolution(int resolution);


        /**
         * @param resolution 设置当前分辨率
         */
        public abstract void setCurrentResolution(int resolution);



        /**
         * Sends the current resolution choice for the selected devices.
         */
        public abstract void save();


        /**
         * 数据收集
         *
         * @param eventName 数据收集的名字
         */
        public abstract void collectData(String eventName);
    }

}
