/*
 * Fetches the install log over HTTP and keeps it in one list that is reused across reloads, so
 * adapter positions match indexes here. Before publishing, each batch is flagged isHasInstalling
 * when any of its entries has InstallState 0, and the view then refuses to expand it.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import com.evtedex.api.api.HttpManager;
import com.almenia.data.bean.resp.GetInstallLogResponse;
import com.almenia.data.bean.resp.InstallBatchInfo;
import com.almenia.data.bean.resp.InstallBatchLog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 传输记录-子页面
 */
public class LoadRecordChildFragmentPresenter extends LoadRecordChildFragmentContract.Presenter {
    /**
     * Cleared and refilled on each successful load rather than replaced, so the view keeps the
     * same instance.
     */
    private List<InstallBatchInfo> list = new ArrayList<>();
    private boolean isFirst = true;
    @Override
    public void init() {
        mHttpTask.startTask(HttpManager.getInstance().GetInstallLog(), new Consumer<GetInstallLogResponse>() {
            @Override
            public void accept(GetInstallLogResponse getInstallLogResponse) throws Exception {
                if(getInstallLogResponse!=null){
                    list.clear();
                    if(getInstallLogResponse.InstallBatchInfos != null){
                        for (InstallBatchInfo installBatchInfo : getInstallLogResponse.InstallBatchInfos) {
                            installBatchInfo.isHasInstalling = false;
                            if(installBatchInfo.BatchLosgs!=null){
                                for (InstallBatchLog batchLosg : installBatchInfo.BatchLosgs) {
                                    // Example: entry states 1, 0, 2 flag the batch at the second
                                    // entry and stop there; states 1, 2 leave the flag false.
                                    if(batchLosg.InstallState == 0){
                                        installBatchInfo.isHasInstalling =true;
                                        break;
                                    }
                                }
                            }

                        }
                        list.addAll(getInstallLogResponse.InstallBatchInfos);
                    }
                    mView.dismissRefreshLoad();

                    // Only the first successful response passes true, so the view can tell a first
                    // fill from a reload.
                    if(isFirst){
                        isFirst = false;
                        mView.setList(list,true);
                    }else{
                        mView.setList(list,false);
                    }


                }

            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure only stops the refresh animation; the list keeps what the last
                // successful load left.
                mView.dismissRefreshLoad();
            }
        });
    }

    @Override
    public void openItem(int position) {
        // Toggles expansion in place, then sends the same object back so the view rebinds just
        // that row.
        list.get(position).isOpen = !list.get(position).isOpen;
        mView.setData(position,list.get(position));
    }
}
