package com.almenia.android.ui.function.ai.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ToastUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.FileUtil;
import com.evtedex.utils.SharedPreUtil;
import com.evtedex.utils.log.MLog;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.ui.function.ai.downLoad.DownloadHelper;
import com.almenia.android.ui.function.ai.downLoad.DownloadTask;
import com.almenia.data.bean.resp.AiImageVideoListResponse;
import com.almenia.data.bean.resp.AiImageVideoResultListResponse;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.ImageVideoInfo;
import com.almenia.data.bean.resp.Pages;
import com.almenia.data.bean.resp.SignFilePath;
import com.almenia.data.cfg.FileCfg;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * mView and mHttpTask are inherited from the contract base class, not declared here.
 */
public class AiVideoFragmentPresenter extends AiVideoFragmentContract.Presenter {


    private Context mcontext;
    /**
     * Paging info from the latest page response; initNextPag reads it to pick the next page.
     */
    private Pages mPages;
    /**
     * Set by setDerviceId and sent with every page and result query.
     */
    private long mDeviceOrderid;
    /**
     * Stays null until initDownManager runs, and downFile dereferences it, so initDownManager must
     * run before any download.
     */
    private DownloadHelper manager;
    //所有视频
    private List<ImageVideoInfo> list = new ArrayList<>();

    /**
     * Scratch list shared by both signing calls; each clears it before refilling it.
     */
    private List<String> FilePathlist = new ArrayList<>();
    /**
     * Holds copies that carry only TaskID, AiVideoUrl and State, so replacing a copy's URL with a
     * signed one leaves list untouched.
     */
    private List<ImageVideoInfo> isChooselist = new ArrayList<>();

    //正在生成中的视频
    private List<ImageVideoInfo> isCreatelist = new ArrayList<>();
    //正在刷新
    private List<Long> tasklist = new ArrayList<>();

    /**
     * Flips on each selectAll call and decides whether the next call selects every item or clears
     * them.
     */
    private boolean isCheakAll = false;
    private DownCompleDialog downCompleDialog;
    /**
     * Set when a download of the batch failed (its failure is shown); the batch's end then tells
     * no success.
     */
    private boolean isDownFail;
    /**
     * Message 1 marks the end of a download batch; the handler uses the Looper of the thread that
     * builds the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                if (mView != null) {
                    mView.dismissWait();
                }
                //显示为已成功下载到你手机的相册内，  setNewData + 取消所有当前选中
                if (isDownFail) {
                    isDownFail = false;
                } else if (SharedPreUtil.getBoolean(BaseApplication.context(), "SP_SHOW_DownComple", false)){
                    ToastUtils.showShort("已成功下载到您手机的相册内");
                }else {
                    if (downCompleDialog==null){

                        // Created once and reused for later batches; unsubscribe dismisses it and
                        // drops it.
                        downCompleDialog = new DownCompleDialog(mcontext);
                    }
                    downCompleDialog.show();
                }
                // Runs on every branch, so each finished batch leaves nothing selected.
                ClearChoose();
                MLog.e("Aichat", "刷新列表");
            }
        }
    };

    public AiVideoFragmentPresenter(Context context) {

        mcontext = context;
    }

    /**
     * Clears all selection flags and isChooselist, then redraws with a count of 0; the view is
     * still refreshed when list is empty.
     */
    public  void  ClearChoose(){
        if (list.size() > 0) {
            for (ImageVideoInfo data : list) {
                data.select = false;
            }
            isChooselist.clear();
        }
        mView.setNewData(list);
        mView.setCount(0);

    }

    /**
     * Toggles one row, then rebuilds isChooselist from scratch in list order. For example, if rows
     * 0 and 2 are selected and row 2 is tapped, the result holds only row 0's copy and the count
     * is 1.
     */
    @Override
    public void clickItem(int position) {
        //点击后的选中状态
        list.get(position).select = !list.get(position).select;
        //单独选中这个
        mView.setData(position, list.get(position));
        //选中的数量
        int count = 0;
        isChooselist.clear();
        //添加选中的
        for (ImageVideoInfo data : list) {
            if (data.select) {
                // A copy, not the row itself, so the later URL signing in syniVideoUrl does not
                // overwrite the row's URL.
                ImageVideoInfo Video = new ImageVideoInfo();
                Video.AiVideoUrl = data.AiVideoUrl;
                Video.TaskID = data.TaskID;
                Video.State = data.State;

                count++;
                isChooselist.add(Video);
            }
        }
        mView.setCount(count);

    }

    @Override
    public void collectData(String userName) {
        StatisticsManager.getInstance().toCollectUserData(userName);

    }

    /**
     * Each chosen video is saved under its TaskID; for TaskID 42 the target is IMAGE_TO_VIDEO_PATH
     * + "txy_AI_video_42.mp4". syniVideoUrl checks this same name to detect an earlier download.
     */
    public void downFile() {
        if (isChooselist != null && !isChooselist.isEmpty()) {
            for (ImageVideoInfo use : isChooselist) {
                manager.addDownloadTask(use.AiVideoUrl, FileCfg.IMAGE_TO_VIDEO_PATH + "txy_AI_video_" + use.TaskID + ".mp4", downloadCallback);

            }
        }
    }

    /**
     * A failed download shows its failure.
     */
    private final DownloadTask.DownloadCallback downloadCallback = new DownloadTask.DownloadCallback() {
        @Override
        public void runOnUIPrepare() {
        }

        @Override
        public void runOnUIonProgress(int progress) {
        }

        @Override
        public void runOnUICompleted(String filePath) {
        }

        @Override
        public void runOnUITaskCompleted(String filePath) {
        }

        @Override
        public void runOnUIFail(String message) {
            // Tells the handler to skip the success message when the batch ends.
            isDownFail = true;
            Toaster.show("下载失败");
        }
    };

    @Override
    public void initData(int page) {
        // The page size is fixed at 20. On failure only a log entry is written, and mPages keeps
        // its old value.
        mHttpTask.startTask(HttpManager.getInstance().getAIImageVideo(page, 20, mDeviceOrderid), new Consumer<AiImageVideoListResponse>() {
            @Override
            public void accept(AiImageVideoListResponse v) throws Exception {
                MLog.e("Aichat", "成功");
                // Starts the asynchronous signing; a null or empty list appends nothing, but
                // mPages is still updated.
                syniImageUrl(v.ImageVideoList);
                mPages = v.Page;

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                MLog.e("Aichat", "失败");
            }
        });

    }

    @Override
    public void initDownManager() {
        manager = DownloadHelper.getInstance();
        // The listener is set on a shared singleton; after unsubscribe, handler is null and the
        // callback does nothing.
        manager.setTasksCompleteListener(new DownloadHelper.AllTasksCompleteListener() {
            @Override
            public void onAllTasksComplete() {
                if (handler != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    @Override
    public void initNextPag() {
        // Before the first page arrives nothing happens; if CurrentPage is 2 and it is not the
        // last page, page 3 is requested.
        if (mPages != null) {
            if (!mPages.IsLastPage) {
                initData(mPages.CurrentPage + 1);
            }
        }
    }

    /**
     * Matches rows by TaskID rather than by identity, because isChooselist holds copies.
     */
    public void removeDel() {

        List<ImageVideoInfo> isdel = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            for (ImageVideoInfo info : isChooselist) {
                if (info.TaskID == list.get(i).TaskID) {
                    isdel.add(list.get(i));
                    break;
                }
            }

        }
        list.removeAll(isdel);
        isChooselist.clear();
        mView.setNewData(list);
        mView.setCount(0);
    }

    public void removeIsCreate(ImageVideoInfo info) {
        boolean isCrate = false;
        int position = 0;
        for (int i = 0; i < isCreatelist.size(); i++) {


            // Only a reported state of 3 removes the entry; any other reported state keeps it in
            // the polling set.
            if (isCreatelist.get(i).TaskID == info.TaskID && info.State == 3) {
                isCrate = true;
                position = i;
                break;
            }
        }
        if (isCrate) {
            isCreatelist.remove(position);
        }


    }

    /**
     * Asks the system media scanner to index the file at filePath so it shows up in the gallery.
     */
    public void scanFile(String filePath) {
        // 创建File对象
        File file = new File(filePath);

        // 创建Uri对象
        Uri uri = Uri.fromFile(file);

        // 发送广播通知系统扫描新创建的文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        mcontext.sendBroadcast(intent);
    }

    @Override
    public void selectAll() {
        // Cleared first, then refilled only when selecting, so a deselect-all call leaves it
        // empty.
        isChooselist.clear();
        if (isCheakAll) {
            if (list.size() > 0) {
                for (ImageVideoInfo data : list) {
                    data.select = false;
                }
            }

        } else {
            if (list.size() > 0) {
                for (ImageVideoInfo data : list) {
                    data.select = true;
                    ImageVideoInfo Video = new ImageVideoInfo();
                    Video.TaskID = data.TaskID;
                    Video.AiVideoUrl = data.AiVideoUrl;
                    Video.State = data.State;
                    isChooselist.add(Video);
                }
            }
        }
        isCheakAll = !isCheakAll;
        mView.setAllCheack(isCheakAll);

        mView.setNewData(list);
        // Selecting all reports list.size() as the count; clearing reports 0.
        mView.setCount(isCheakAll ? list.size() : 0);

    }

    @Override
    public void setDerviceId(long userGoodsOrderID) {

        mDeviceOrderid = userGoodsOrderID;

    }

    @Override
    public void startRelust() {
        if (handler != null) {
            // The first poll runs 20 seconds later, and ResultRunnable reschedules itself, so
            // polling goes on until unsubscribe removes the callbacks; each call starts another
            // chain.
            handler.postDelayed(ResultRunnable, 20000);
        }
    }

    private Runnable ResultRunnable = new Runnable() {
        @Override
        public void run() {
            toFrash();
            handler.postDelayed(ResultRunnable, 20000);

        }
    };


    public void syniImageUrl(List<ImageVideoInfo> lists) {
        if (lists != null) {
            if (lists.size() > 0) {
                FilePathlist.clear();
                for (ImageVideoInfo use : lists) {
                    FilePathlist.add(use.ImageUrl);
                }
                // The unsigned cover keys go in, and each returned SignFilePath pairs a Key with
                // its signed FilePath.
                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(FilePathlist, "Get", FilePathlist), new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse v) throws Exception {
                        if (v != null) {
                            for (SignFilePath data : v.SignFilePaths) {
                                for (int i = 0; i < lists.size(); i++) {
                                    if (lists.get(i).ImageUrl.equals(data.Key)) {
                                        lists.get(i).ImageUrl = data.FilePath;
                                    }
                                    // States 0 and 1 mean the video is still being generated, so
                                    // the item joins the polling set.
                                    if (lists.get(i).State == 1 || lists.get(i).State == 0) {
                                        isCreatelist.add(lists.get(i));
                                    }
                                }
                            }
                        }

                        //添加到正在显示的列表

                        list.addAll(lists);
                        // Both list and the view receive the whole page, whether or not the
                        // signing succeeded.
                        mView.setList(lists);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the items are still shown with unsigned cover URLs, and none
                        // are queued for polling.
                        list.addAll(lists);
                        mView.setList(lists);
                    }
                });

            }
        }
    }

    /**
     * Validation stops at the first problem. A chosen video already saved on disk shows a success
     * toast, and one not in state 3 shows a warning; either way the whole batch is dropped.
     */
    public void syniVideoUrl() {

        if (isChooselist != null) {
            if (isChooselist.size() > 0) {
                boolean isengs = true;
                FilePathlist.clear();
                for (ImageVideoInfo use : isChooselist) {
                    boolean isExit = FileUtil.isFileExists(FileCfg.IMAGE_TO_VIDEO_PATH + "txy_AI_video_" + use.TaskID + ".mp4");
                    //已经下载
                    if (isExit) {
                        Toaster.show("已成功下载到您手机的相册内");
                        isengs = false;
                        break;
                    }

                    if (use.State != 3) {
                        isengs = false;
                        Toaster.show("你选中的视频中有失败或未完成的视频，请重新选择");
                        break;
                    }
                    FilePathlist.add(use.AiVideoUrl);

                }

                if (!isengs) {
                    return;
                }
                // The wait dialog closes either in the error consumer below or through handler
                // message 1 after all downloads finish.
                mView.showWait();

                mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(FilePathlist, "Get", FilePathlist), new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse v) throws Exception {
                        if (v != null) {
                            for (SignFilePath data : v.SignFilePaths) {
                                for (int i = 0; i < isChooselist.size(); i++) {
                                    if (isChooselist.get(i).AiVideoUrl.equals(data.Key)) {
                                        isChooselist.get(i).AiVideoUrl = data.FilePath;
                                    }
                                }
                            }
                        }
                        // Runs even when the response is null, in which case the copies keep their
                        // unsigned URLs.
                        downFile();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.dismissWait();

                    }
                });
            }
        }


    }

    public void synivideoLocal() {


    }

    @Override
    public void toDel() {
        // Rejects empty selections before any request is sent.
        if (isChooselist.size() == 0) {
            Toaster.show("请选择视频");
            return;
        }
        List<Long> ids = new ArrayList<>();
        boolean isDel = true;
        for (ImageVideoInfo data : isChooselist) {
            // Videos in state 0 or 1 are still generating; one such video blocks the whole delete.
            if (data.State== 1||data.State== 0){
                isDel = false;
                Toaster.show("你选中的视频中有正在生成的视频，请重新选择");
                break;
            }
            ids.add(data.TaskID);
        }
        if (!isDel) {
            return;
        }
        mHttpTask.startTask(HttpManager.getInstance().getDeleteVidio(ids), new Consumer<Object>() {
            @Override
            public void accept(Object v) throws Exception {
                // Local rows are removed only after the server confirms the delete.
                removeDel();
                Toaster.show("删除成功");

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                Toaster.show("删除失败");

            }
        });

    }

    @Override
    public void toDestory() {

    }

    @Override
    public void toDownload() {

        if (isChooselist.size() == 0) {
            Toaster.show("请选择视频");
            return;
        }
        syniVideoUrl();


    }

    /**
     * Sends the TaskIDs of all in-progress items in one request; with an empty polling set no
     * request is made.
     */
    public void toFrash() {
        if (isCreatelist.size() == 0) {

            return;
        }
        tasklist.clear();

        for (ImageVideoInfo data : isCreatelist) {
            tasklist.add(data.TaskID);
        }
        mHttpTask.startTask(HttpManager.getInstance().getResultVidio(tasklist, mDeviceOrderid), new Consumer<AiImageVideoResultListResponse>() {
            @Override
            public void accept(AiImageVideoResultListResponse v) throws Exception {
                if (v != null) {
                    if (v.ImageVideoList != null && v.ImageVideoList.size() > 0) {
                        for (ImageVideoInfo info : v.ImageVideoList) {

                            for (int i = 0; i < list.size(); i++) {
                                if (list.get(i).TaskID == info.TaskID) {
                                    list.get(i).State = info.State;
                                    list.get(i).VideoSecond = info.VideoSecond;
                                    // An empty URL in the result keeps the row's existing
                                    // AiVideoUrl.
                                    if (!TextUtils.isEmpty(info.AiVideoUrl)) {
                                        list.get(i).AiVideoUrl = info.AiVideoUrl;
                                    }
                                    mView.setData(i, list.get(i));
                                }


                            }
                            // Called for each returned item, including items with no matching row
                            // in list.
                            removeIsCreate(info);

                        }
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {

            }
        });

    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Cancels the pending poll and any queued batch message; the null handler then turns off
        // later callbacks and startRelust.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (downCompleDialog!=null){
            downCompleDialog.dismiss();
            downCompleDialog = null;
        }

    }
}
