/*
 * Keeps the feedback photo list shown in the grid and carries out submission. Photo entries sit
 * before an add entry; init creates the add entry, AddSelectPhoto either rebuilds the list or
 * prepends to it, and each change passes the same list object to the view. toCommit turns each
 * photo into a key made of its MD5 and extension, asks the server for signed upload targets for
 * those keys, uploads every file whose key matches a returned target, and sends the feedback with
 * the keys after the last upload succeeds. Errors along the way only dismiss the wait indicator.
 */
package com.almenia.android.ui.function.mime;

import com.evtedex.api.api.HttpManager;
import com.evtedex.utils.FileUtil;
import com.evtedex.utils.StringUtil;
import com.renmedor.obs.ObsManager;
import com.renmedor.obs.task.callback.ObsCallBack;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.qiniu.android.http.ResponseInfo;
import com.almenia.data.bean.base.BaseWrapperResInfo;
import com.almenia.data.bean.buildbean.FeedBackBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.SignFilePath;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

public class FeedBackActivityPresenter extends FeedBackActivityContract.Presenter {

    /**
     * Backing list handed to the view; photos are inserted at index 0 so the add entry stays last.
     */
    private List<FeedBackBean> list = new ArrayList<>();
    private Map<String, WeakReference<ObsCallBack>> mObsUpCallbackMap = new HashMap<>();

    @Override
    public void AddSelectPhoto(ArrayList<Photo> resultPhotos,boolean isClear) {
        // false rebuilds from scratch: clear, add the add entry, then prepend each photo, so picks
        // A then B become [B, A, add] and the grid shows them in reverse order.
        if(!isClear) {
            list.clear();
            FeedBackBean addBean = new FeedBackBean();
            addBean.isAdd = true;
            list.add(addBean);

            for (Photo photo : resultPhotos) {
                FeedBackBean bean = new FeedBackBean();
                bean.isAdd = false;
                bean.imgUrl = photo.path;
                list.add(0, bean);
            }
            mView.setList(list, false);
        }else{
            // true keeps the current entries and prepends, e.g. [A, add] plus C gives [C, A, add];
            // no count limit is applied here, the activity checks size before picking.
            for (Photo photo : resultPhotos) {
                FeedBackBean bean = new FeedBackBean();
                bean.isAdd = false;
                bean.imgUrl = photo.path;
                list.add(0, bean);
            }
            mView.setList(list, false);
        }
    }


    @Override
    public void init() {
        // Appends the add entry to whatever the list holds and passes isClear true so the view
        // installs the list with setNewInstance.
        FeedBackBean addBean = new FeedBackBean();
        addBean.isAdd = true;
        list.add(addBean);
        mView.setList(list, true);
    }

    @Override
    public void toCommit(String mobile, String content) {
        // With images, signed upload URLs are requested, matching files are uploaded, and once they
        // are all up the feedback is sent with the same keys; without images the feedback is sent
        // straight away.
        mView.showWait();
        List<String> imagesUrl = new ArrayList<>();
        List<String> FilePaths = new ArrayList<>();
        List<String> md5s = new ArrayList<>();
        List<Integer> fileTypes = new ArrayList<>();
        // Counts every photo entry, even one with a blank path or a missing file, and any non-zero
        // count takes the upload route.
        int imagesKIPd = 0;
        for(FeedBackBean bean:list){
            if(!bean.isAdd){
                imagesKIPd++;
                if(!StringUtil.isBlank(bean.imgUrl)){
                    imagesUrl.add(bean.imgUrl);
                    // A key is the MD5 followed by the extension from the last dot, e.g. shot.png
                    // gives the MD5 plus .png, and a name with no dot gives the MD5 alone.
                    String MD5 = FileUtil.getFileMD5(new File(bean.imgUrl));
                    File file = new File(bean.imgUrl);
                    // Missing files get no key, MD5 or type entry but their path stays in
                    // imagesUrl; FilePaths, md5s and fileTypes stay index-aligned with each other.
                    if(file!=null&&file.exists()){
                        String name = file.getName();
                        String kzname = "";
                        int index = name.lastIndexOf(".");
                        kzname = index >= 0 ? name.substring(index) : "";
                        FilePaths.add(MD5+kzname);
                        md5s.add(MD5);
                        fileTypes.add(1006);
                    }
                }
            }
        }
        if(imagesKIPd>0){
            // One request asks for Put targets for all keys, sending keys, hashes and type codes
            // as parallel lists.
            mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(FilePaths, "Put", md5s, fileTypes)
                , new Consumer<CreateSignUrlResponse>() {
                    @Override
                    public void accept(CreateSignUrlResponse createSignUrlResponse) throws Exception {
                        if(createSignUrlResponse != null) {
                            List<SignFilePath> signFilePaths = createSignUrlResponse.SignFilePaths;
                            List<File> upFiles = new ArrayList<>();
                            List<SignFilePath> upSigns = new ArrayList<>();
                            if(signFilePaths!=null){
                                for (SignFilePath signFilePath : signFilePaths) {
                                    // Each target with a non-blank FilePath is compared with every
                                    // local image by recomputing its key, so the MD5 is read again
                                    // per pair; a match appends the file and the target at the
                                    // same index of upFiles and upSigns.
                                    if(!StringUtil.isBlank(signFilePath.FilePath)){
                                        for(String url:imagesUrl){
                                            String MD5 = FileUtil.getFileMD5(new File(url));
                                            String kzname = "";
                                            File file = new File(url);
                                            if (file != null && file.exists()) {
                                                String name = file.getName();
                                                int index = name.lastIndexOf(".");
                                                kzname = index >= 0 ? name.substring(index) : "";
                                            }
                                            if(signFilePath.Key.equals(MD5+kzname)){
                                                // Uploaded below; the submit is started once every
                                                // upload has succeeded.
                                                upFiles.add(file);
                                                upSigns.add(signFilePath);
                                            }
                                        }
                                    }
                                }
                            }

                            //提交
                            Runnable commit = () -> {
                                // Commit may run after asynchronous uploads, so it checks
                                // mHttpTask first and sends nothing when it is null.
                                if (mHttpTask == null) {
                                    return;
                                }
                                // The feedback carries FilePaths, the MD5-based keys, rather than
                                // local paths.
                                mHttpTask.startTask(HttpManager.getInstance().toFeedBack(mobile,content,FilePaths)
                                    , new Consumer<BaseWrapperResInfo>() {
                                        @Override
                                        public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                                            if (mView != null) {
                                                mView.toCommitSuccess();
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            //dismiss弹窗
                                            if (mView != null) {
                                                mView.dismissWait();
                                            }
                                        }
                                    }
                                );
                            };
                            // With no matched target, commit runs at once and the upload loop
                            // below has nothing to do.
                            if (upFiles.isEmpty()) {
                                commit.run();
                            }
                            // A failed upload sends no feedback and only takes the wait down.
                            int[] uploaded = {0};
                            // uploaded is a one-element array so the callbacks can share and bump
                            // one count; with three files the third sucess makes it 3, equal to
                            // upFiles.size(), and only that call runs commit.
                            for (int i = 0; i < upFiles.size(); i++) {
                                ObsManager.getInstance().upLoadImage(upFiles.get(i), upSigns.get(i).Key, upSigns.get(i).FilePath, new ObsCallBack() {
                                    @Override
                                    public void start(String mKey) {
                                    }

                                    @Override
                                    public void sucess(String mKey) {
                                        if (++uploaded[0] == upFiles.size()) {
                                            commit.run();
                                        }
                                    }

                                    @Override
                                    public void error(String mKey, ResponseInfo responseInfo) {
                                        if (mView != null) {
                                            mView.dismissWait();
                                        }
                                    }

                                    @Override
                                    public void onProgress(String mKey, String cancel, double percent, int uploadedSize, int size) {
                                    }
                                });
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed sign request ends the submit here: no upload starts and no
                        // feedback is sent.
                        if (mView != null) {
                            mView.dismissWait();
                        }
                    }
                }
            );

        }else{
            //直接提交
            mHttpTask.startTask(HttpManager.getInstance().toFeedBack(mobile,content,FilePaths)
                    , new Consumer<BaseWrapperResInfo>() {
                        @Override
                        public void accept(BaseWrapperResInfo baseWrapperResInfo) throws Exception {
                            // Without photo entries FilePaths is empty, and success and failure
                            // are handled as in the commit runnable.
                            if(mView!=null){
                                mView.toCommitSuccess();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            if (mView != null) {
                                mView.dismissWait();
                            }
                        }
                    }
            );
        }
    }
}
