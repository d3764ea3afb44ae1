/*
 * Declares the user-center contract: the presenter loads the service entries and passes them to
 * the view's showServiceList, and the view can also show a dialog.
 */
package com.example.guaguayunsdk.ui.mine;

import com.example.guaguayunsdk.bean.MineServiceBean;
import com.lib.base.mvp.presenter.BasePresenter;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface MineContract {

    interface MineView extends BaseView2 {

        void showDialog(String title, String msg);

        void showServiceList(List<MineServiceBean> services);

    }

    abstract class MinePresenter extends BasePresenter<MineView> {

        public abstract void loadServices();

    }
}
