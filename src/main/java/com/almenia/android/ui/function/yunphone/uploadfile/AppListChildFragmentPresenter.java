/*
 * Lists the apps installed on the device and uploads a chosen app's APK file, its icon and a local
 * record of the upload, working as the presenter behind a view. init scans packages on a
 * background thread into a static path-keyed map and an ordered list, which getList filters by
 * name for the view. toUpload2 and the older toUpload hash the APK on an IO thread, then on the
 * main thread check Realm records and the user's quota, upload the icon, and ask the server for a
 * signed upload path. If the server already holds the file they report success through
 * fileHasExists; otherwise they start an ObsManager upload and store a Realm record. The event
 * handlers only fire between subscribe and unsubscribe, and a retry event only works for a path
 * that a scan in this process has already put into the map.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.TimeUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.commcon.model.UploadApkInfoModel;
import com.evtedex.utils.FileUtil;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.buildbean.UploadApkInfo;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.SignFilePath;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.annotations.NonNull;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * mView and mHttpTask are not declared here, so they are inherited from the contract's Presenter
 * base class, which also provides the subscribe and unsubscribe hooks overridden below.
 */
public class AppListChildFragmentPresenter extends AppListChildFragmentContract.Presenter{
    /**
     * Every app reported by the current scan, in the order the model delivered them; it is
     * appended under the installedApksInfo lock and passed to the view directly when no keyword is
     * set.
     */
    private List<UploadApkInfo> list=new ArrayList<>();
    /**
     * Reused buffer for name matches: getList clears and refills it on each call and hands the
     * same list instance to the view.
     */
    private List<UploadApkInfo> filterList=new ArrayList<>();
    /**
     * Static, so a later init or uInit, even from another presenter instance, can interrupt a scan
     * that is still running.
     */
    private static Thread installedApksInfoThread;
    /**
     * Static map from local APK path to its scan info, shared across presenter instances;
     * toReUpLoad resolves retries through it, and the map object also serves as the lock for list.
     */
    static Map<String, UploadApkInfo> installedApksInfo=new HashMap<>();
    /**
     * Replaced with a new model on every init call; the scan thread reads it, so init must run
     * before the thread starts.
     */
    private UploadApkInfoModel uploadApkInfoModel;

    @Override
    public void collectData(String data) {
        StatisticsManager.getInstance().toCollectUserData(data);
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        Event.unregister(this);
    }

    private String keyword="";
    @Override
    public void getList(String keyword) {
        // Cleared even when the keyword is blank, so a stale match list is never left behind.
        filterList.clear();
        if (!StringUtil.isBlank(keyword)){
            // Takes the same lock as addApkInfo, so this loop never iterates list while the scan
            // thread is appending to it.
            synchronized (installedApksInfo) {
                for (UploadApkInfo uploadApkInfo : list) {
                    // Locale.ROOT keeps the upper-casing independent of the device locale, so a
                    // match does not change with the user's language settings.
                    if (uploadApkInfo.getName().toUpperCase(Locale.ROOT)
                            .contains(keyword.toUpperCase(Locale.ROOT))) {
                        filterList.add(uploadApkInfo);
                    }
                }
            }
            mView.setList(filterList);
        }else {
            mView.setList(list);
        }
    }

    /**
     * 1.获取手机已安装的app列表
     */
    @Override
    public void init() {
        LocalApplication.getInstance().getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
        // Interrupting only sets the flag; the old scan stops when the model next polls
        // isInterrupt(), which checks the flag of the thread it is running on.
        if (installedApksInfoThread != null){
            installedApksInfoThread.interrupt();
        }
        uploadApkInfoModel =new UploadApkInfoModel(BaseApplication.context());
        // Shown before the thread starts, so the matching dismissWait in end() cannot arrive
        // before it.
        mView.showWait();
        installedApksInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The second callback's update method is empty, so progress counts from the model
                // are ignored.
                uploadApkInfoModel.getInstalledApkInfos(new UploadApkInfoModel.Callback() {
                    @Override
                    public void addApkInfo(UploadApkInfo uploadApkInfo) {
                        // Runs on the scan thread; the lock keeps map and list changes atomic with
                        // respect to getList and toReUpLoad.
                        synchronized (installedApksInfo) {
                            installedApksInfo.put(uploadApkInfo.getPath(), uploadApkInfo);
                            // The map is filled even when no view is attached, but list and the
                            // view only grow while mView is non-null.
                            if (mView != null){
                                list.add(uploadApkInfo);
                                mView.addData(uploadApkInfo);
                            }
                        }
                    }

                    @Override
                    public void end() {
                        // The catch keeps a failure in the view's dismissWait, for example after
                        // the screen has gone, from escaping into the scan thread.
                        try {
                            mView.dismissWait();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public boolean isInterrupt() {
                        return Thread.currentThread().isInterrupted();
                    }
                }, new UploadApkInfoModel.FastInstalledCallback() {
                    @Override
                    public void update(int task) {
                    }
                });
            }
        });
        installedApksInfoThread.start();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHide(Event.hideKeyboard hideKeyboard){
        if (hideKeyboard != null){
            mView.toHideKeyboard();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toReUpLoad(Event.toReUpLoad load){
        if (load != null){
            if (load.upLoadRealmBean != null){
                UploadApkInfo reUploadInfo = null;
                // A blank filePath skips the lookup, and a path that no scan has put into the
                // static map leaves reUploadInfo null, so no retry is made.
                if (installedApksInfo != null && !StringUtil.isBlank(load.upLoadRealmBean.filePath)){
                    synchronized (installedApksInfo) {
                        reUploadInfo = installedApksInfo.get(load.upLoadRealmBean.filePath);
                    }
                }
                // Without scan info (icon, size, package name) toUpload2 cannot run, so unknown
                // paths are silently dropped.
                if (reUploadInfo != null){
                    toUpload2(reUploadInfo,load.upLoadRealmBean.FileType);
                }

            }
        }
    }

    @Override
    public void uInit() {
        if (installedApksInfoThread != null){
            installedApksInfoThread.interrupt();
            installedApksInfoThread = null;
        }
    }

    /**
     * Returns the extension from the last dot, dot included, or "" when the name has none:
     * "app.apk" gives ".apk", "a.b.apk" gives ".apk", and "noext" gives "".
     */
    private String getPreFix(File file) {
        String name = file.getName();
        return name.contains(".") ? name.substring(name.lastIndexOf(".")) : "";
    }

    /**
     * Builds the remote object key under a folder named by today's date in yyyyMMdd form, for
     * example "FileUpload/<yyyyMMdd>/<md5>.apk", using the device clock and default time zone.
     */
    private String getUploadFile(String fileName) {
        return "FileUpload/" + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd")) + "/" + fileName;
    }


    /**
     * 上传安装包
     * @param fPath 安装包本地路径
     * @param FileType 文件类型
     * @param totalByte 文件大小
     * @param uploadApkInfo 安装包信息
     */
    @Deprecated
    @Override
    public void toUpload(String fPath, String remotePath,
                         String FileType, long totalByte, UploadApkInfo uploadApkInfo) {
        mView.showWait();

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // Hashing reads the whole file, which is why this step runs on Schedulers.io() and
                // only its result is observed on the main thread.
                String fileMd5 = MD5Util.getFileMD5(new File(fPath));
                emitter.onNext(fileMd5);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String fileMd5) {
                        File file = new File(fPath);
                        String preFix = "";
                        if (file.exists()) {
                            preFix = getPreFix(file);
                        }
                        // Realm records are keyed by md5 plus extension and the user id, so the
                        // same APK already recorded for this user is reported as loading instead
                        // of being started again.
                        List<?> upLoadRealmBean = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + preFix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                        if (upLoadRealmBean != null && upLoadRealmBean.size() > 0) {
                            //该文件已在上传
                            if (mView!=null)
                            mView.showToastFileLoading();
                            return;
                        }
                        // Converts bytes used plus this file's size to MiB and compares against
                        // UploadTotalSize times 1024. For example, 0 bytes used plus a
                        // 2,097,152-byte APK gives 2.0, which passes when UploadTotalSize is 1,
                        // because the limit is then 1024.
                        double userFileSize = (UserManager.getInstance().getUserInfo().UploadFileSize + totalByte) / 1024.0 / 1024.0;
                        if (userFileSize > UserManager.getInstance().getUserInfo().UploadTotalSize * 1024) {
                            if (mView!=null)
                            mView.showToastSpaceNot();
                            return;
                        }
                        // A UploadTotalCount of 0 or below turns the count limit off; with a limit
                        // of 10, a user who already has 10 files is blocked.
                        if ( UserManager.getInstance().getUserInfo().UploadTotalCount > 0 && UserManager.getInstance().getUserInfo().UploadFileCount >= UserManager.getInstance().getUserInfo().UploadTotalCount) {
                            if (mView!=null)
                            mView.showToastSpaceCountNot();
                            return;
                        }
                        // Computed before the logo upload so the same dated key is used for the
                        // signing request and the OBS upload.
                        String key = getUploadFile(fileMd5 + preFix);
                        //上传logo
                        String finalLogoBase64 = toUploadLogo(fileMd5, uploadApkInfo);
                        // Queried again after toUploadLogo; a failed record stops the flow, and a
                        // record whose upload ObsManager still holds in memory is resumed with its
                        // saved uploadUrl.
                        List<?> upLoadRealmBean1 = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + preFix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                        if (upLoadRealmBean1.size() > 0) {
                            UpLoadRealmBean upLoadRealmBean2 = (UpLoadRealmBean) upLoadRealmBean1.get(0);
                            if (upLoadRealmBean2.isFail) {
                                //这个是已经失败了的
                                return;
                            }

                            // getSpeedBeanMap is keyed by the same md5-plus-extension string, so a
                            // match means ObsManager still tracks this upload.
                            if (ObsManager.getInstance().getSpeedBeanMap().containsKey(fileMd5 + preFix)) {
                                //在内存中，直接上传
                                ObsManager.getInstance().upload(file, uploadApkInfo.getFileName(), fileMd5 + preFix, key, upLoadRealmBean2.uploadUrl);
                                if (mView!=null) {
                                    mView.showToastFileLoading();
                                    mView.dismissWait();
                                }
                                return;
                            }
                        }
                        List<String> filePaths = new ArrayList<>();
                        filePaths.add(fileMd5 + preFix);
                        List<String> operateFilePaths = new ArrayList<>();
                        operateFilePaths.add(fileMd5);
                        List<Integer> categories = new ArrayList<>();
                        //校验文件是否已上传
                        categories.add(1002);
                        // The three lists are parallel, one entry each: the name to sign, the md5,
                        // and a category code, sent with the "Put" operation.
                        mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(filePaths, "Put", operateFilePaths, categories),
                                new Consumer<CreateSignUrlResponse>() {
                                    @Override
                                    public void accept(CreateSignUrlResponse response) throws Exception {
                                        if (response != null) {
                                            List<SignFilePath> SignFilePaths = response.SignFilePaths;
                                            // Only the first SignFilePath is read, since exactly
                                            // one path was sent; FileExists means the server
                                            // already has this content.
                                            if (SignFilePaths != null && SignFilePaths.get(0) != null && response.SignFilePaths.get(0).FileExists) {
                                                //已存在,通知上传成功就可
                                                mView.dismissWait();
                                                fileHasExists(fileMd5, file, FileType, uploadApkInfo, key);
                                                return;
                                            }
                                            MLog.e("qiniu","33");
                                            // Here the record is stored before the upload starts,
                                            // while toUpload2 uploads first and stores the record
                                            // afterwards.
                                            if (response.SignFilePaths.get(0).FilePath != null) {
                                                MLog.e("qiniu","34");
                                                toAddData(fileMd5, key, FileType, finalLogoBase64, response.SignFilePaths.get(0).FilePath, uploadApkInfo);
                                                if (file.exists()) {
                                                    MLog.e("qiniu","35");
                                                    String preFix = getPreFix(file);
                                                    ObsManager.getInstance().upload(file, uploadApkInfo.getFileName(), fileMd5 + preFix, key, response.SignFilePaths.get(0).FilePath);
                                                }
                                            }
                                        }
                                        mView.dismissWait();
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        mView.dismissWait();
                                    }
                                });
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissWait();
                    }

                    @Override
                    public void onComplete() {
                        mView.dismissWait();
                    }
                });


    }

    /**
     * 上传安装包：
     * 根据文件的md5值查询数据库是否已在上传，校验可用空间与文件数，
     * 上传图标后申请上传地址；文件已存在时直接通知上传成功，否则上传文件。
     * @param uploadApkInfo 安装包信息
     * @param FileType 文件类型
     */
    @Override
    public void toUpload2(UploadApkInfo uploadApkInfo, String FileType) {
        mView.showWait();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                //计算安装包的md5
                String fileMD5 = MD5Util.getFileMD5(new File(uploadApkInfo.getPath()));
                emitter.onNext(fileMD5);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String fileMd5) {
                        // The hash was computed from the same path on the IO thread; the existence
                        // check only decides whether the key gets an extension.
                        File file = new File(uploadApkInfo.getPath());
                        String preFix = ""; //文件后缀名
                        if (file.exists()) {  //文件路径存在
                            preFix = getPreFix(file); //获得文件的后缀
                        }
                        //根据当前文件的md5值+后缀名查询数据库，检查当前文件是否已在上传
                        List<?> upLoadRealmBean = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + preFix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                        if (upLoadRealmBean != null && upLoadRealmBean.size() > 0) {
                            //该文件已在上传
                            if (mView!=null) {
                                mView.showToastFileLoading(); //弹窗提示
                                mView.dismissWait();
                            }
                            return;
                        }
                        // Same MiB quota test as toUpload, using the size from the scan info; for
                        // example, a 1,048,576-byte APK with nothing used adds 1.0 MiB against a
                        // limit of UploadTotalSize times 1024.
                        double userFileSize = (UserManager.getInstance().getUserInfo().UploadFileSize + uploadApkInfo.getSize()) / 1024.0 / 1024.0;
                        if (userFileSize > UserManager.getInstance().getUserInfo().UploadTotalSize * 1024) { //校验总文件大小
                            if (mView!=null) {
                                mView.showToastSpaceNot(); //空间不足
                                mView.dismissWait();
                            }
                            return;
                        }

                        // A limit of 0 turns the count check off; otherwise the user's existing
                        // file count must be below it.
                        if ( UserManager.getInstance().getUserInfo().UploadTotalCount > 0 && UserManager.getInstance().getUserInfo().UploadFileCount >= UserManager.getInstance().getUserInfo().UploadTotalCount) {
                            if (mView!=null) {
                                mView.showToastSpaceCountNot(); //文件数超限
                                mView.dismissWait();
                            }
                            return;
                        }
                        String key = getUploadFile(fileMd5 + preFix);
                        //上传logo（名称为：md5+logo.png）
                        String finalLogoBase64 = toUploadLogo(fileMd5, uploadApkInfo);
                        // Re-read after the logo step, so a record stored meanwhile for the same
                        // md5 and extension is still seen; a failed record stops here with the
                        // indicator dismissed.
                        List<?> upLoadRealmBean1 = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + preFix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                        if (upLoadRealmBean1.size() > 0) {
                            UpLoadRealmBean upLoadRealmBean2 = (UpLoadRealmBean) upLoadRealmBean1.get(0);
                            if (upLoadRealmBean2.isFail) {
                                //这个是已经失败了的(即上传失败)
                                mView.dismissWait();
                                return;
                            }
                            // A record that ObsManager still tracks in memory resumes with the
                            // stored uploadUrl instead of asking the server for a new one.
                            if (ObsManager.getInstance().getSpeedBeanMap().containsKey(fileMd5 + preFix)) {
                                //在内存中，直接上传
                                ObsManager.getInstance().upload(file, uploadApkInfo.getFileName(), fileMd5 + preFix, key, upLoadRealmBean2.uploadUrl); //上传文件到obs
                                mView.showToastFileLoading(); //弹窗提示
                                mView.dismissWait();
                                return;
                            }
                        }
                        List<String> filePaths = new ArrayList<>();
                        // Unlike toUpload, the full dated key is sent for signing, so the signed
                        // path matches the key given to ObsManager.
                        filePaths.add(key);
                        List<String> operateFilePaths = new ArrayList<>();
                        operateFilePaths.add(fileMd5);
                        List<Integer> categories = new ArrayList<>();

                        categories.add(1002);

                        //校验文件是否已上传
                        try {
                            // Any exception while building or starting the request is rethrown
                            // unchecked rather than dismissing the wait indicator.
                            mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(filePaths, "Put", operateFilePaths, categories),
                                    new Consumer<CreateSignUrlResponse>() {
                                        @Override
                                        public void accept(CreateSignUrlResponse response) throws Exception {
                                            if (response != null) {
                                                List<SignFilePath> SignFilePaths = response.SignFilePaths;
                                                // When the server already has the content, a record
                                                // at progress 50 is stored first, and then
                                                // fileHasExists reports success and looks records up
                                                // by the same md5 and extension.
                                                if (SignFilePaths != null && SignFilePaths.get(0) != null && response.SignFilePaths.get(0).FileExists) {
                                                    //已存在
                                                    mView.dismissWait();
                                                    // The signed path is stored as both uploadUrl and
                                                    // token, even though no upload follows in this
                                                    // branch.
                                                    toAddDataProgress50(fileMd5,key,FileType,finalLogoBase64,response.SignFilePaths.get(0).FilePath,uploadApkInfo);
                                                    fileHasExists(fileMd5,file, FileType, uploadApkInfo,key);
                                                    return;
                                                }
                                                // The OBS upload starts before the record with
                                                // progress 0 is stored; a missing local file skips
                                                // both steps.
                                                if (response.SignFilePaths.get(0).FilePath != null && file.exists()) {
                                                    String preFix = getPreFix(file);
                                                    ObsManager.getInstance().upload(file, uploadApkInfo.getFileName(), fileMd5 + preFix, key, response.SignFilePaths.get(0).FilePath);
                                                    toAddData(fileMd5,key,FileType,finalLogoBase64,response.SignFilePaths.get(0).FilePath,uploadApkInfo);
                                                }
                                            }
                                            mView.dismissWait();
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            mView.dismissWait();
                                        }
                                    });
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.dismissWait();
                    }

                    // Left empty because every branch of onNext dismisses the wait indicator
                    // itself.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores a new upload record at progress 0 and tells the sending list to refresh. fileMD5 and
     * rUpLoadFilePath are set only when the local file still exists, so a missing file yields a
     * record the md5 queries above cannot find.
     */
    private void toAddData(String fileMd5,String key,String FileType,String finalLogoBase64,String token,UploadApkInfo uploadApkInfo) {
        //添加进db
        UpLoadRealmBean upLoadRealmBean = new UpLoadRealmBean();
        upLoadRealmBean.Uid = UserManager.getInstance().getUserInfo().UserID;
        File file = new File(uploadApkInfo.getPath());
        // The extension is re-derived here, so fileMD5 matches the md5-plus-extension form used by
        // every Realm query in this presenter.
        if (file.exists()){
            String preFix = getPreFix(file);
            upLoadRealmBean.fileMD5 = fileMd5+preFix;
            //当前上传的远程安装包路径
            upLoadRealmBean.rUpLoadFilePath = key;
        }
        upLoadRealmBean.filePath = uploadApkInfo.getPath();
        upLoadRealmBean.fileName = uploadApkInfo.getFileName();
        upLoadRealmBean.totalByte = uploadApkInfo.getSize();
        upLoadRealmBean.FileType = FileType;
        upLoadRealmBean.progress = 0;
        upLoadRealmBean.isSuccess = false;
        upLoadRealmBean.isFail = false;
        // The signed path serves as both the upload URL and the token; ObsManager's resume branch
        // reads uploadUrl back later.
        upLoadRealmBean.uploadUrl = token;
        upLoadRealmBean.token = token;
        upLoadRealmBean.packageName = StringUtil.isBlank( uploadApkInfo.getPackageName() )?"": uploadApkInfo.getPackageName();
        upLoadRealmBean.versionCode= uploadApkInfo.getVercode();
        upLoadRealmBean.logoBase64 = finalLogoBase64;
        upLoadRealmBean.uploadType = 2;
        // The refresh event carries the same object that was passed to the Realm add.
        RealmManager.getInstance().add(upLoadRealmBean);
        EventBus.getDefault().post(new Event.toRefreshSendingList(upLoadRealmBean));
    }

    /**
     * Same record as toAddData except that progress starts at 50; toUpload2 uses it when the
     * server already holds the file, before fileHasExists runs.
     */
    private void toAddDataProgress50(String fileMd5,String key,String FileType,String finalLogoBase64,String token,UploadApkInfo uploadApkInfo) {
        //添加进db
        UpLoadRealmBean upLoadRealmBean = new UpLoadRealmBean();
        upLoadRealmBean.Uid = UserManager.getInstance().getUserInfo().UserID;
        File file = new File(uploadApkInfo.getPath());
        if (file.exists()){
            String preFix = getPreFix(file);
            upLoadRealmBean.fileMD5 = fileMd5+preFix;
            //当前上传的远程安装包路径
            upLoadRealmBean.rUpLoadFilePath = key;
        }
        upLoadRealmBean.filePath = uploadApkInfo.getPath();
        upLoadRealmBean.fileName = uploadApkInfo.getFileName();
        upLoadRealmBean.totalByte = uploadApkInfo.getSize();
        upLoadRealmBean.FileType = FileType;
        upLoadRealmBean.progress = 50;
        upLoadRealmBean.isSuccess = false;
        upLoadRealmBean.isFail = false;
        upLoadRealmBean.uploadUrl = token;
        upLoadRealmBean.token = token;
        upLoadRealmBean.packageName = StringUtil.isBlank( uploadApkInfo.getPackageName() )?"": uploadApkInfo.getPackageName();
        upLoadRealmBean.versionCode= uploadApkInfo.getVercode();
        upLoadRealmBean.logoBase64 = finalLogoBase64;
        upLoadRealmBean.uploadType = 2;
        RealmManager.getInstance().add(upLoadRealmBean);
        EventBus.getDefault().post(new Event.toRefreshSendingList(upLoadRealmBean));
    }


    /**
     * 保存并上传安装包图标
     * @param fileMd5 MD5值（用于命名logo名称）
     * @param uploadApkInfo  上传安装包数据（用于获取logo）
     * @return 图标的Base64编码
     */
    private String toUploadLogo(String fileMd5, UploadApkInfo uploadApkInfo) {
        String logoBase64 = "";
        if (uploadApkInfo != null) {
            if (uploadApkInfo.getIcon() != null) {

                Drawable icon = uploadApkInfo.getIcon();
                Bitmap bitmap;
                // A BitmapDrawable's bitmap is used as-is; any other drawable is drawn at its
                // intrinsic size onto a new ARGB_8888 bitmap.
                if (icon instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) icon).getBitmap();
                } else {
                    //非BitmapDrawable时绘制到新的bitmap上
                    bitmap = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    icon.draw(canvas);
                }
                // Named by the APK md5, so uploading the same APK again overwrites the same local
                // logo file.
                File file = new File(LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + fileMd5 + "logo.png");
                // The inner catch only logs IOException; any other Throwable is swallowed by the
                // outer catch, so the method returns "" if it fails before encoding, or the Base64
                // if it fails after.
                try{
                    try {
                        if (!file.exists()) {
                            file.getParentFile().mkdirs();
                            file.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(file);
                        // PNG is lossless, so Android ignores the quality argument of 50 here and
                        // in the Base64 encoding below.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
                        fos.flush();
                        fos.close();
                        ByteArrayOutputStream output = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 50, output);
                        // Base64.DEFAULT inserts line breaks into long output, and that string is
                        // what goes into the Realm record's logoBase64.
                        logoBase64 = (Base64.encodeToString(output.toByteArray(), Base64.DEFAULT));
                        output.flush();
                        output.close();
                        FileUtil.getFileMD5(file);

                        //校验logo图标文件是否已上传
                            String key = getUploadFile(fileMd5 + "logo.png");
                            List<String> filePaths = new ArrayList<>();
                            filePaths.add(key);
                            List<String> operateFilePaths = new ArrayList<>();
                            operateFilePaths.add(fileMd5);
                            List<Integer> categories = new ArrayList<>();
                            //上传logo图标
                            categories.add(1001);
                            // Uses the same dated-key scheme as the APK but a different category
                            // code; failures in the request are ignored by the empty error
                            // consumer.
                            mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(filePaths, "Put", operateFilePaths, categories),
                                    new Consumer<CreateSignUrlResponse>() {
                                        @Override
                                        public void accept(CreateSignUrlResponse response) throws Exception {
                                            if (response != null) {
                                                List<SignFilePath> SignFilePaths = response.SignFilePaths;
                                                // An icon already on the server needs no upload;
                                                // otherwise it is uploaded only if a signed path
                                                // came back and the local PNG still exists.
                                                if (SignFilePaths != null && SignFilePaths.get(0) != null && response.SignFilePaths.get(0).FileExists) {
                                                    //文件已存在，不做任何处理
                                                    return;
                                                }

                                                if (response.SignFilePaths.get(0).FilePath != null && file.exists()) {
                                                    ObsManager.getInstance().upload(file, "logo.png", fileMd5 + "logo.png", key, response.SignFilePaths.get(0).FilePath);
                                                }
                                            }
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                        }
                                    });
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } catch (Throwable e) {

                }
            }
        }
        return logoBase64;
    }

    /**
     * 文件已存在时通知服务器上传成功
     * @param fileMd5 md5值（用于拼接用）
     * @param file 本地安装包文件
     * @param FileType 文件类型
     * @param uploadApkInfo 上传需要的apk的模型
     * @param RemoteFilePath 当前上传的远程安装包路径
     */
    private void fileHasExists(String fileMd5, File file, String FileType,UploadApkInfo uploadApkInfo,String RemoteFilePath ) {

        // Reports a file the server already holds as uploaded, then updates local state from the
        // reply. Exceptions thrown while building the request are swallowed, leaving the wait
        // indicator to the success or error consumer.
        try {
            // The display name gets ".apk" appended, and "packageName,versionCode" is sent as one
            // combined string alongside the two separate values.
            mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccess(uploadApkInfo.getName()+".apk",
                            RemoteFilePath, fileMd5, uploadApkInfo.getSize(),
                            FileType, 2,uploadApkInfo.getPackageName()+","+uploadApkInfo.getVercode(),
                            uploadApkInfo.getPackageName(), uploadApkInfo.getVercode()+""),
                    new Consumer<UploadFileSuccessRespInfo>() {
                        @Override
                        public void accept(UploadFileSuccessRespInfo response) throws Exception {
                            // The indicator is dismissed and success is shown before the reply is
                            // checked, so a null response still shows success.
                            MLog.d("sse","UploadFileSuccess==>"+JsonUtil.toJson(response));
                            mView.dismissWait();
                            mView.showToastUploadSuccessful();
                            Realm realm = RealmManager.getRealm();
                            // The Realm query and all record updates depend on the local file
                            // existing, because the extension comes from it.
                            if (file.exists()) {
                                String preFix = getPreFix(file);
                                RealmResults<UpLoadRealmBean> upLoadRealmBean = realm.where(UpLoadRealmBean.class)
                                        .equalTo("fileMD5", fileMd5 + preFix)
                                        .equalTo("Uid", UserManager.getInstance().getUserInfo().UserID)
                                        .findAll();
                                // The reply's size and count update the displayed capacity; the
                                // next quota checks read them from UserManager.
                                if (response != null){
                                    Event.post(new Event.toRefreshCapacity(response.UploadFileSize,response.UploadFileCount));
                                    // With a file id and a positive sync count, a new progress-50
                                    // record holding the remote path and FileID is stored, and the
                                    // existing record gets the same FileID.
                                    if (response.UploadFileId > 0 && response.SynchroStorageTotalNum > 0) {
                                        UpLoadRealmBean uploadFileBean = new UpLoadRealmBean();
                                        uploadFileBean.Uid = UserManager.getInstance().getUserInfo().UserID;
                                        uploadFileBean.fileMD5 = fileMd5 + preFix;
                                        //当前上传的远程安装包路径
                                        uploadFileBean.filePath = RemoteFilePath;
                                        uploadFileBean.fileName = uploadApkInfo.getFileName() + ".apk";
                                        uploadFileBean.FileType = "apk";
                                        uploadFileBean.progress = 50;
                                        uploadFileBean.isSuccess = false;
                                        uploadFileBean.isFail = false;
                                        uploadFileBean.FileID = response.UploadFileId;
                                        uploadFileBean.SynchroStorageTotalNum = response.SynchroStorageTotalNum;
                                        uploadFileBean.uploadType = 2;
                                        uploadFileBean.packageName = uploadApkInfo.getPackageName();
                                        RealmManager.getInstance().add(uploadFileBean);
                                        // The transaction writes FileID onto the first matching
                                        // record and then starts the SSE task for the new record;
                                        // with no matching record, neither happens.
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(@NonNull Realm realm) {
                                                if (upLoadRealmBean.size() > 0) {
                                                    UpLoadRealmBean upLoadRealmBean1 = upLoadRealmBean.get(0);
                                                    upLoadRealmBean1.FileID = response.UploadFileId;
                                                    if (response.UploadFileId > 0 && response.SynchroStorageTotalNum > 0){
                                                        //启动sse连接
                                                        ObsManager.getInstance().toSseTask(uploadFileBean);
                                                    }else {
                                                        EventBus.getDefault().post(new Event.removeSendItem(upLoadRealmBean1,true,false));
                                                        upLoadRealmBean.deleteAllFromRealm();
                                                        Event.post(new Event.toRefreshFileList());
                                                    }

                                                }
                                            }
                                        });
                                    } else {
                                        //上传文件记录成功了，但是没有FileID
                                        if (upLoadRealmBean.size() > 0) {
                                            // Without a file id, the sending item is removed by a
                                            // bean carrying only fileMD5, and the file list is
                                            // refreshed; the matching Realm records are left in
                                            // place.
                                            UpLoadRealmBean upLoadRealmBean1 = new UpLoadRealmBean();
                                            upLoadRealmBean1.fileMD5 = fileMd5 + preFix;
                                            EventBus.getDefault().post(new Event.removeSendItem(upLoadRealmBean1,true,false));
                                            Event.post(new Event.toRefreshFileList());
                                        }
                                    }
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A failed success report only dismisses the indicator, leaving any Realm
                        // records and capacity values unchanged.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.dismissWait();
                        }
                    });

        }catch (Exception e){

        }

    }
}
