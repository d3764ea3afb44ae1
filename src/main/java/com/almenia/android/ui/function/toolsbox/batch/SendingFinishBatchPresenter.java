/*
 * Fetches the first page of the user's files and collects the icon paths of items whose
 * FileClassify is 1. It asks for signed URLs for those paths, gives them to the view, and then
 * hands over the file list. The icon step is skipped when no item qualifies. Clicks toggle entries
 * in a selection map keyed by UserFileID. Each change is posted on EventBus and then redrawn. The
 * list filled by init is the same one onItemClick indexes by position, so row positions must match
 * its order.
 */
package com.almenia.android.ui.function.toolsbox.batch;

import com.evtedex.api.api.HttpManager;
import com.hjq.toast.Toaster;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.FileInfoResp;
import com.almenia.data.bean.resp.UserFilesResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.functions.Consumer;

public class SendingFinishBatchPresenter extends SendingFinishBatchContract.Presenter{
    private List<FileInfoResp> list = new ArrayList<>();//app列表
    /**
     * Holds the selected files keyed by UserFileID. A key is present only while its row is
     * checked.
     */
    private HashMap<Long, FileInfoResp> selectFiles = new HashMap<>();
    /**
     * Becomes false after the first setList call, so later reloads use setList(list, false)
     * instead of replacing the adapter's data.
     */
    private boolean isFirst = true;

    @Override
    public void init() {

        //请求app列表数据
        mView.showWait();
        // The wait dialog opened above is closed on both the success and the error path.
        mHttpTask.startTask(HttpManager.getInstance().getUserFiles(1),
                new Consumer<UserFilesResponse>() {
                    @Override
                    public void accept(UserFilesResponse response) throws Exception {
                        mView.dismissWait();
                        // A null response leaves the list and the view untouched. A non-null
                        // response with no FileDatas clears the list but sends nothing to the
                        // view.
                        if(response != null){
                            list.clear();
                            if(response.FileDatas != null && response.FileDatas.size() > 0){
                                list.addAll(response.FileDatas);
                                List<String> icons = new ArrayList<>();
                                List<String> md5s = new ArrayList<>();
                                for(FileInfoResp item : response.FileDatas){
                                    // icons and md5s are filled in step, so index i of each
                                    // belongs to the same file.
                                    if(item.FileClassify == 1){
                                        icons.add(item.getIconFilePath());
                                        md5s.add(item.FileMd5);
                                    }
                                }

                                // Icons are sent before setList, so the adapter's icon map is
                                // filled by the time the rows bind.
                                if(icons.size() > 0){
                                    //请求图标地址
                                    mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(icons, "Get", md5s),
                                            new Consumer<CreateSignUrlResponse>() {
                                                @Override
                                                public void accept(CreateSignUrlResponse response) throws Exception {
                                                    if(response != null){
                                                        mView.setAdapterIcons(response.SignFilePaths);
                                                    }
                                                    if(isFirst){
                                                        isFirst = false;
                                                        mView.setList(list,true);
                                                    }else{
                                                        mView.setList(list,false);
                                                    }
                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    // If the icon request fails, the list is still shown
                                                    // and rows fall back to the placeholder image.
                                                    if(isFirst){
                                                        isFirst = false;
                                                        mView.setList(list,true);
                                                    }else{
                                                        mView.setList(list,false);
                                                    }
                                                }
                                            });
                                }else{
                                    if(isFirst){
                                        isFirst = false;
                                        mView.setList(list,true);
                                    }else{
                                        mView.setList(list,false);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dismissWait();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        try {
            // A bad position throws inside the try and is caught. setAdapterSelect below still
            // runs with the unchanged map.
            FileInfoResp info = list.get(position);
            // Files with State 2 only show a toast. The return skips the event and the redraw.
            if( info.State == 2){//同步中
                Toaster.show(LocalApplication.getInstance().getString(R.string.file_sync));
                return;
            }
            // This is a toggle: tapping id 7 once adds it, and tapping it again removes it.
            if(selectFiles.get(info.UserFileID) == null){
                selectFiles.put(info.UserFileID, info);
            }else{
                selectFiles.remove(info.UserFileID);
            }
            // The live map instance is posted, not a copy, so later toggles also change what
            // earlier receivers hold.
            EventBus.getDefault().post(new Event.BatchInstallChangeEvent( 0,selectFiles,null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mView.setAdapterSelect(selectFiles);
    }
}
