/*
 * Defines the contract between the VPN list screen and its presenter. The presenter receives the
 * user's actions and sends back a full list, a single row to redraw, or a request to open the
 * editor.
 */
package com.almenia.android.ui.function.yunphone.vpnset;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.UserMobileDevice;
import com.almenia.data.bean.resp.UserVPNInfo;
import com.almenia.data.bean.resp.VpnClassifyInfo;

import java.util.List;

public interface VPNSetListActivityContract {
    interface View extends BaseView2 {

        void showUserVPNList(List<UserVPNInfo> userVPNInfoList, boolean isVpnConnect);

        void showVPNEditView(UserVPNInfo userVPNInfo,List<VpnClassifyInfo> vpnClassifyInfo);

        /**
         * The index is an adapter position, passed straight to notifyItemChanged.
         */
        void notifyItemState(int i);
    }


    abstract class Presenter extends BasePresenter<VPNSetListActivityContract.View> {

        /**
         * Entry point for loading. The connection flag is returned unchanged in showUserVPNList.
         */
        public abstract void getUserVPNList(UserMobileDevice mobileDevice,boolean isVpnConnect);

        public abstract void toManager();//管理

        public abstract void toSelectAll();//全选

        public abstract void toCancelSelect();//取消

        public abstract void toDeleteSelect();//删除选中的

        /**
         * The position is either a row index or -1 from the Add button.
         */
        public abstract void toEditIndex(int position);//编辑选中的

        /**
         * Toggles whether the row at this position is selected, in manage mode.
         */
        public abstract void toSelectIndex(int position);

        public abstract void startOrEndVpn(int position);//开启或者关闭vpn

        public abstract void updateUserVPNList(List<UserVPNInfo> userVPNInfoList);

    }
}
