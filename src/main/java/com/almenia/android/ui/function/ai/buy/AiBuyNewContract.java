/*
 * Pairs the AI shopping screen's View, which the presenter drives to report setup, show task
 * dialogs, open the record list and start image picking, with the abstract Presenter the activity
 * calls.
 */
package com.almenia.android.ui.function.ai.buy;

import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;

import com.lib.base.mvp.view.BaseView2;

import java.util.List;

public interface AiBuyNewContract {

     interface View extends BaseView2 {

        void initOk(UserMobileDevice userMobileDevice);

        /**
         * 进入识别记录Activity
         *
         * @param userMobileDevice
         */
        void toRecordActivity(UserMobileDevice userMobileDevice);

        /**
         * 开始识别商品
         */
        void toaddPic();

        /**
         * 按类型弹出任务提示：1 有任务在执行，4/5 查询失败
         */
        void showClickDlg(int type,long TaskID, List<Long> RetryDeviceIDs);
    }

    abstract class Presenter extends BasePresenter<AiBuyNewContract.View> {

        /**
         * 设置数据
         *
         * @param extras
         */
        public abstract void initData(Bundle extras);

        /**
         * The activity passes true from initOk and false from the record button.
         */
        public abstract void apiGetAiLog(boolean isFirst);

        public abstract void addPic(Photo photo);

        public abstract void collectData(String EventKey);

        public abstract void toCancelAi(long taskid);

        public abstract void toSaveErrorTaskID(long taskid);

        /**
         * May return null; the activity null-checks the result before using it.
         */
        public abstract UserMobileDevice getUserMobileDevice();

        public abstract void toInitOk();
    }


}
