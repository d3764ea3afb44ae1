/*
 * Declares the MVP contract for a preview item. View exposes cover display in three forms (path,
 * bytes, Bitmap) plus dialogs, full-screen and navigation callbacks. Presenter is an abstract
 * BasePresenter over that View with the device-level actions the item forwards. Only declarations
 * live here.
 */
package com.almenia.android.widget;

import android.graphics.Bitmap;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.AdInfo;
import com.almenia.data.bean.resp.PhonereSolutionconfigs;
import com.almenia.data.bean.resp.UserMobileDevice;

import java.util.HashSet;

import com.lib.base.mvp.view.BaseView2;

/**
 * 预览 item 的契约接口。
 */
public interface TxPreItemViewContract {

    interface View extends BaseView2 {
        /**
         * 展示封面：路径形式。
         */
        void showCover(String path);

        /**
         * With String, byte[] and Bitmap overloads, a bare null argument is ambiguous; callers
         * need a cast to pick one.
         */
        void showCover(byte[] stream);

        /**
         * 展示封面：Bitmap 形式。
         */
        void showCover(Bitmap cover);

        void goInSetScreenPwd();

        /**
         * 关闭弹窗
         */
        void toCloseDlg();

        /**
         * 跳转app购买界面
         */

        void toBuyWeb(String url);

        /**
         * 显示获取新用户信息弹窗
         */
        void showGetNewEventDlg();

        /**
         * 跳转客服
         */
        void toCustomService(String url);

        /**
         * 开启全屏
         *
         * @param url 图片
         */
        void showFullScreen(UserMobileDevice item, String url, int itemViewHeight, int itemViewWidth);

        //设置vpn状态
        void showVPNState(int state);

        /**
         * Takes the device, its line index, a boolean and a set of Long ids. Declaring HashSet
         * rather than Set means callers must pass that concrete type.
         */
        void toBindData(UserMobileDevice it, int lineIndex,boolean bs, HashSet<Long> stopStatus);

        /**
         * 跳转ai弹窗显示
         */
        void toBindDataAi(UserMobileDevice it);

        void toVPNSet(UserMobileDevice it);
    }

    /**
     * View here is the nested contract interface above.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 初始化
         */
        public abstract void init();

        public abstract boolean IsDesktopPreview();

        /**
         * 收集数据
         * @param str 上报数据
         */
        public abstract void collectData(String str);


        /**
         * 数据绑定
         *
         * @param item 设备数据
         */
        public abstract void bindData(UserMobileDevice item);

        /**
         * VPN是否已连接
         */
        public abstract boolean isVPNConnect();

        /**
         * VPN重连
         */

        public abstract void toReconnectVPN();

        /**
         * 显示全屏
         */
        public abstract void toShowFullScreen();


        /**
         * 获取新用户信息
         */
        public abstract void toGetNewUserEvent(AdInfo item);


        /**
         * 跳转客服
         */
        public abstract void toCustomService();


        /**
         * 跳转刷新
         */
        public abstract void toRefreshAll();

        /**
         * 购买
         */
        public abstract void toBuy();

        /**
         * 续费
         */
        public abstract void toRenew();


        public abstract void toScreenLock(UserMobileDevice item);//开机锁

        public abstract void toReset(UserMobileDevice item);

        public abstract void toRestart(UserMobileDevice item);

        public abstract void toAiCancel();//取消ai接单

        /**
         * Counterpart of registerScreencap.
         */
        public abstract void unregisterScreencap();

        public abstract void registerScreencap();

        public abstract void toChangeName(UserMobileDevice item,String text);//换备注名

        public abstract void toChangeResolution(PhonereSolutionconfigs solutionconfigs);//修改分辨率

        public abstract void toAiManCancel();

        public abstract void toAiVideoCancel();

        public abstract void toFixTask(UserMobileDevice item);//修复

        /**
         * The only presenter method in this contract that returns a String.
         */
        public abstract String getCurrentPath();

        public abstract void toChangeMobile(UserMobileDevice item);

        /**
         * Takes an id, unlike View.toVPNSet which receives the whole device.
         */
        public abstract void  toVPNSet(long id);//vpn设置


    }

}
