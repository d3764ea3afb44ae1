/*
 * Ties the file-upload presenter's commands to the view callbacks it answers with. The fragment
 * calls the Presenter methods on user actions, and the presenter replies through View to fill the
 * folder list, the type chips or the flat type list.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.lib.base.mvp.view.BaseView2;
import com.lib.base.mvp.presenter.BasePresenter;
import com.almenia.data.bean.resp.FileTypeInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface FileListChildFragmentContract {
    abstract class Presenter extends BasePresenter<View> {

        public abstract void init();

        public abstract void getTypeList();

        /**
         * The fragment passes "" to mean no filter and the typed keyword otherwise.
         */
        public abstract void getList(String search);

        /**
         * Declared to throw IOException, which callers must catch when reading a folder.
         */
        public abstract void getFileList(String filePath) throws IOException;

        public abstract void toSetTypeClick(FileTypeInfo fileTypeInfo,String search);

        public abstract void getParentFileList();

        public abstract void changeTypeOpen();

        /**
         * The folder list passes fSizeByte as size, so the value is a byte count.
         */
        public abstract void toUpload(String path, String name, String fileType, long size);

        public abstract void collectData(String msg);
    }

    public interface View extends BaseView2 {
        void setTypeList(List<FileTypeInfo> typeList,int pos);

        /**
         * list holds the row maps, name is the folder title, and isTopFile hides the top bar;
         * getFile chooses how the adapter takes the list.
         */
        void setList(List<Map<String,Object>> list,boolean getFile,String name,boolean isTopFile);

        void setTypeListBottom(List<FileTypeListBean> list);

        void addList(List<FileTypeListBean> list);

        void setLoadComplete();

        void setLoadEnd();

        void setFileTypeOpen(boolean isOpen);

        void showAllList();

        void requestManageStoragePermission();

        void showToastLoading();

        void showToastSpaceNot();

        void showToastSpaceCountNot();

        void showToastUploadSuccessful();

        void toHideKeyboard();
    }
}
