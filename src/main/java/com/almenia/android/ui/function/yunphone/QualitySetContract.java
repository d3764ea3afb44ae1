/*
 * Declares the contract for a cloud device quality settings screen. The presenter is set up with a
 * MobileDevice and a root type, takes quality, frame-rate and resolution choices by position, and
 * drives the view through its setters and switch methods.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.view.BaseView2;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.FpsBuildBean;
import com.almenia.data.bean.resp.BitrateInfoItem;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.List;

/**
 * 云设备质量设置契约模式
 */
public interface QualitySetContract {

    interface View extends BaseView2 {
        void setQlist(List<BitrateInfoItem> list);

        //切换画质
        void switchQuality(int position);

        //设置帧数
        void setFps(int position);
        /**
         * 设置帧数列表
         */
        void setFpsList(List<FpsBuildBean> fpsList);
        /***
         * 设置帧数说明
         *
         * @param string String
         */
        void setFpsTip(String string);

        /**
         * 转换分辨率
         */
        void switchResolution(int position);
        /**
         * 设置分辨率
         */
        void setResolutionView(int pos);

        void toShowResolutionDlg(int position);
    }

    /**
     * Implementations hold the current resolution that getCurrentResolution reads and
     * setCurrentResolution seeds; the view is bound through BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void init(MobileDevice mInfo, int mRootType);

        public abstract void setQuality(int position);

        public abstract void setFps(int position);

        public abstract List<FpsBuildBean> getFpsBuildList();

        public abstract void setResolution(int position);

        public abstract void toChangeResolution(int position);
        /**
         * 获取当前分辨率
         *
         * @return int
         */
        public abstract int getCurrentResolution();
        /**
         * 设置默认显示分辨率
         *
         * @param resolution int
         */
        public abstract void setCurrentResolution(int resolution);
    }
}
