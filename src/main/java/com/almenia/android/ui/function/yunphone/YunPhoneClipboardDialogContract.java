/*
 * Defines the MVP contract for the clipboard dialog. The view renders ClipBoardBean rows, copies
 * text and shows the copy-success toast. The presenter holds the device, loads or clears history,
 * tracks the selected row and sends it.
 */
package com.almenia.android.ui.function.yunphone;

import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.buildbean.ClipBoardBean;
import com.almenia.data.bean.resp.MobileDevice;

import java.util.List;

import com.lib.base.mvp.view.BaseView2;

public interface YunPhoneClipboardDialogContract {
    
    interface View extends BaseView2{
        
        void toCopy(String copy);
        
        
        /**
         * isFirst is true only for the initial load from stored history.
         */
        void setList(List<ClipBoardBean> list, boolean isFirst);
        
        void showToastCopySuccess();
        
    }
    
    abstract class Presenter extends BasePresenter<View> {
        
        
        public abstract void bindData(MobileDevice mobileDevice);
        
        public abstract void clearAll();
        
        public abstract void OnItemClick(int pos);
        
        public abstract void init();
        
        public abstract void toCopy();
    }
}
