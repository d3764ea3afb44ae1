package com.almenia.android.ui.function.toolsbox.batch;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.SignFilePath;

import java.util.HashMap;
import java.util.List;

/**
 * Contract for the batch sending-finished screen. The view gets the file list, the selection and
 * the icons.
 */
public  interface SendingFinishBatchContract {
    
    interface View extends BaseView2 {

        public void setList(List<FileInfoResp> merchants,boolean onlyOneView);
        public void setView1();
        /**
         * The selection is keyed by a Long id and replaces what the view held.
         */
        public void setAdapterSelect(HashMap<Long, FileInfoResp> select);
        public void setAdapterIcons(List<SignFilePath> icon);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void init();

        public abstract void onItemClick(int position);

    }
}
