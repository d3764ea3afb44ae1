/*
 * Lets the user pick a local file to upload, by browsing directories or by listing MediaStore
 * results for server-provided file types, and filters either list by keyword. Directory listings
 * are built on an io thread and copied into aList on the main thread. Type results come from a
 * ContentResolver query run through ThreadUtils. isAllFile decides which of the two lists getList
 * filters. An upload hashes the file, checks for an existing per-user Realm record and the user's
 * size and count quotas, then asks the server for a signed path. If the server reports the file as
 * already stored, a progress-50 record is written and fileHasExists confirms it; otherwise, when a
 * signed path comes back, a progress-0 record is written and ObsManager sends the bytes.
 */
package com.almenia.android.ui.function.yunphone.uploadfile;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import com.base.statistics.StatisticsManager;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.evtedex.api.api.HttpManager;
import com.evtedex.commcon.manager.RealmManager;
import com.evtedex.utils.GetFilesUtils;
import com.evtedex.utils.JsonUtil;
import com.evtedex.utils.MD5Util;
import com.evtedex.utils.StringUtil;
import com.evtedex.utils.log.MLog;
import com.renmedor.obs.ObsManager;
import com.hjq.toast.Toaster;
import com.lib.base.application.BaseApplication;
import com.almenia.android.LocalApplication;
import com.almenia.android.R;
import com.almenia.data.bean.Event;
import com.almenia.data.bean.realmBean.UpLoadRealmBean;
import com.almenia.data.bean.resp.CreateSignUrlResponse;
import com.almenia.data.bean.resp.FileTypeInfo;
import com.almenia.data.bean.resp.FileTypeListResponse;
import com.almenia.data.bean.resp.UploadFileSuccessRespInfo;
import com.almenia.data.model.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.annotations.NonNull;

import io.reactivex.disposables.Disposable;

import io.realm.Realm;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.schedulers.Schedulers;

/**
 * Several fields below are written by the background listing task and read by main-thread
 * callbacks and by getList, so a change to one path usually affects the other.
 */
public class FileListChildFragmentPresenter extends FileListChildFragmentContract.Presenter {

    /**
     * 文件集合
     */
    private final List<Map<String, Object>> aList = new ArrayList<>();
    /**
     * Reused buffer for the aList rows whose name matches the keyword; getList clears it at the
     * start of each call in directory mode.
     */
    private final List<Map<String, Object>> filterList = new ArrayList<>();

    /**
     * True when the directory last listed equals the base path from GetFilesUtils; set on the
     * background thread in getFileList and passed to the view with each list.
     */
    private boolean isTopDir = true;
    /**
     * 是否是初始目录
     */
    private boolean isFirst = true;
    /**
     * Directory currently shown. getParentFileList resolves its parent, and getFileList overwrites
     * it before emitting, so the consumer reports the path that was just read.
     */
    private String baseFile;
    /**
     * Keyword to reapply once the next directory listing reaches the main thread. The consumer
     * reads it and resets it to empty, so it applies to that one listing only.
     */
    private String pendingKeyWord = "";


    /**
     * On Android 11 (API 30) and above, checks all-files access and asks the view to request it
     * when missing. The listing root is set whatever the answer, so a later listing may simply
     * come back empty.
     */
    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                mView.requestManageStoragePermission();
            }
        }
        baseFile = GetFilesUtils.getInstance().getBasePath();
    }

    @Override
    public void subscribe() {
        super.subscribe();
        Event.register(this);
    }

    /**
     * 获取文件列表
     *
     * @param basePath
     */
    @Override
    public void getFileList(final String basePath) throws IOException {
        // Captured before the task runs, because the task clears isFirst; the view therefore
        // learns whether this call was the initial listing, even though isFirst is already false
        // when the result arrives.
        final boolean first = isFirst;
        // The directory is read and turned into view rows on an io thread, and the finished list
        // is delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<List<Map<String, Object>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Map<String, Object>>> emitter) throws Exception {
                isTopDir = basePath.equals(
                        GetFilesUtils.getInstance().getBasePath());
                if (isFirst) {
                    isFirst = false;
                }
                // Updated before emission so the main-thread consumer hands the view the directory
                // that was actually read.
                baseFile = basePath;
                // A null result means the directory could not be read; it produces an empty row
                // list rather than an error, and the view shows nothing.
                List<Map<String, Object>> list = GetFilesUtils.getInstance().getSonNode(basePath);
                final List<Map<String, Object>> result = new ArrayList<>();
                // 判断文件目录是否存在
                if (list != null) {
                    // Sorts in place using the GetFilesUtils default order before rows are built,
                    // so the view keeps that order.
                    Collections.sort(list, GetFilesUtils.getInstance().defaultOrder());
                    // 删除原列表内容，重新加入
                    result.clear();
                    // 循环加入
                    for (Map<String, Object> l : list) {
                        String fileType = (String) l.get("fFileType");
                        // Each row is a new map with the keys fIsDir, fImg, fInfo, fName and
                        // fPath; file rows also carry fSizeByte and FileType, folder rows do not.
                        Map<String, Object> map = new HashMap<String, Object>();
                        if (l.get("fIsDir").equals(true)) {
                            map.put("fIsDir", true);
                            map.put("fImg", R.drawable.icon_file);
                            // Example: a folder holding 3 subfolders and 5 files gets the text
                            // "3个文件夹和5个文件".
                            map.put("fInfo", l.get("fSonDirs") + "个文件夹和" + l.get("fSonFiles") + "个文件");
                        } else {
                            map.put("fIsDir", false);
                            if (fileType.equals("txt") || fileType.equals("text")) {
                                map.put("fImg", R.drawable.icon_file_common);
                            } else {
                                map.put("fImg", R.drawable.icon_file_common);
                            }
                            // The size text comes from GetFilesUtils formatting; fSizeByte keeps
                            // the numeric byte value next to it.
                            map.put("fInfo", "文件大小:" + GetFilesUtils.getInstance().getFileSize(l.get("fPath").toString()));
                            map.put("fSizeByte", GetFilesUtils.getInstance().getFileSizeByte(l.get("fPath").toString()));
                            map.put("FileType", fileType);
                        }

                        map.put("fName", l.get("fName"));
                        map.put("fPath", l.get("fPath"));
                        result.add(map);
                    }
                } else {
                    result.clear();
                }
                // The new list is emitted and copied into aList on the main thread, so the view and
                // later keyword filters see the same list.
                emitter.onNext(result);
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<Map<String, Object>>>() {
                    @Override
                    public void accept(List<Map<String, Object>> list) throws Exception {
                        aList.clear();
                        aList.addAll(list);
                        // The rows are stored even when the view is gone, but then no list is
                        // shown and the pending keyword stays set.
                        if (mView != null) {
                            // Passes the first flag captured at call time, together with baseFile
                            // and isTopDir as the background task left them.
                            mView.setList(aList, first, baseFile, isTopDir);
                            // The pending keyword is cleared before getList runs, so the filter is
                            // applied once to this listing and not carried into later ones.
                            String keyWord = pendingKeyWord;
                            pendingKeyWord = "";
                            if (!StringUtil.isBlank(keyWord)) {
                                getList(keyWord);
                            }
                        }
                    }
                });
    }

    @Override
    public void getList(String keyWord) {
        // isAllFile picks the source: directory rows in aList, or MediaStore beans in
        // typeDataList. Matching is a case-insensitive substring test on the name; for example
        // keyword "pic" keeps "My_Picture.png" but not "photo.jpg".
        if (isAllFile) {
            filterList.clear();
            if (StringUtil.isBlank(keyWord)) {
                // A blank keyword shows the full list. isFirst is passed here, which getFileList
                // clears on its first run, so after any listing this is false.
                mView.setList(aList, isFirst, baseFile, isTopDir);
            } else {
                for (Map<String, Object> str : aList) {
                    String name = (String) str.get("fName");
                    // Entries without a name are skipped, never matched.
                    if (!StringUtil.isBlank(name)) {
                        if (name.toUpperCase().contains(keyWord.toUpperCase())) {
                            filterList.add(str);
                        }
                    }
                }
                mView.setList(filterList, isFirst, baseFile, isTopDir);
            }
        } else {
            // Type mode filters the MediaStore results. Beans whose file was missing on disk have
            // no name and so never match a keyword.
            filterTypeDataList.clear();
            if (StringUtil.isBlank(keyWord)) {
                // A blank keyword restores the unfiltered type results.
                mView.setTypeListBottom(typeDataList);
            } else {
                //筛选
                for (FileTypeListBean str : typeDataList) {
                    String name = str.name;
                    if (!StringUtil.isBlank(name)) {
                        if (name.toUpperCase().contains(keyWord.toUpperCase())) {
                            filterTypeDataList.add(str);
                        }
                    }
                }
                mView.setTypeListBottom(filterTypeDataList);
            }
        }
    }


    /**
     * 获取上一层目录文件列表
     */
    @Override
    public void getParentFileList() {
        // When getParentPath returns null for baseFile, only a log line is written and the view
        // keeps its list. Otherwise the parent is listed like any directory, which updates
        // baseFile and isTopDir again.
        String parentPath = null;
        try {
            parentPath = GetFilesUtils.getInstance().getParentPath(baseFile);
            if (parentPath == null) {
                MLog.d("file", "no_parent");
            } else {
                getFileList(parentPath);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Type entries shown to the view: the "all files" entry comes first, followed by the server
     * types that passed the path check; getTypeList appends to it.
     */
    private final List<FileTypeInfo> typeList = new ArrayList<>();
    /**
     * MediaStore results for the selected type; getList filters this list when isAllFile is false.
     */
    private final List<FileTypeListBean> typeDataList = new ArrayList<>();
    /**
     * Reused buffer for keyword matches taken from typeDataList.
     */
    private final List<FileTypeListBean> filterTypeDataList = new ArrayList<>();
    /**
     * Set to 0 each time a MediaStore type is selected.
     */
    private int currentIndex;

    /**
     * Parses the archive at filePath with GET_ACTIVITIES. PackageManager returns null when the
     * file is not a readable package, and toUpload then emits an empty package string for it.
     */
    public static PackageInfo GetApkInfo(Context context, String filePath) {
        return context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
    }


    /**
     * 按类型获取文件列表
     */
    private List<FileTypeListBean> getFileTypeList(FileTypeInfo info) {
        // Runs on the io thread from toSetTypeClick. info.Custom holds comma-separated MIME types,
        // each bound as a selection argument against the external MediaStore files table, newest
        // DATE_ADDED first.
        List<FileTypeListBean> list = new ArrayList<>();
        Context mContext = LocalApplication.getInstance();
        String[] filePojo = new String[2];
        filePojo[0] = MediaStore.Files.FileColumns.DATA;
        filePojo[1] = MediaStore.Files.FileColumns.SIZE;
        String puncter = "[,]";
        // Example: Custom "image/png,image/jpeg" splits into two values, giving the selection
        // "mime_type=? OR mime_type=?" with those two strings as arguments; newlines are stripped
        // from each value.
        String[] strings = info.Custom.split(puncter);
        // MIME 类型作为查询参数传入
        String[] whereArgs = new String[strings.length];
        String where2 = "";
        for (int i = 0; i < strings.length; i++) {
            whereArgs[i] = strings[i].replace("\n", "");
            if (i == 0) {
                where2 = where2 + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            } else {
                where2 = where2 + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
            }

        }
        MLog.d("wyc", "where==" + info.Custom);
        // Only when Custom is exactly the apk MIME type is the selection rebuilt as "(mime_type=?)
        // OR (_data LIKE '%.xapk')", so rows whose path ends in .xapk are returned too; the
        // argument array is unchanged.
        if (info.Custom.equals("application/vnd.android.package-archive")) {
            String where3 = "";
            for (int i = 0; i < strings.length; i++) {
                if (i == 0) {
                    where3 = where3 + "(" + MediaStore.Files.FileColumns.MIME_TYPE + "=?";
                } else {
                    where3 = where3 + " OR " + MediaStore.Files.FileColumns.MIME_TYPE + "=?";

                }

            }
            where2 = where3 + ") OR (_data LIKE '%.xapk')";
        }
        // A null cursor leaves the returned list empty.
        Cursor cursor = mContext.getContentResolver().query(
                MediaStore.Files.getContentUri("external"),
                filePojo,
                where2,
                whereArgs,
                MediaStore.Files.FileColumns.DATE_ADDED + " DESC");
        if (null != cursor) {
            if (cursor.moveToFirst()) {
                // Column indexes are looked up once and reused for every row.
                int data = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                do {
                    String dataValue = cursor.getString(data);
                    long sizeValue = cursor.getLong(sizeIndex);
                    FileTypeListBean bean = new FileTypeListBean();
                    bean.path = dataValue;
                    // Rows whose file no longer exists are still added, with name and fileType
                    // unset; only path and size come from the cursor.
                    File file = new File(bean.path);
                    if (file.exists()) {
                        bean.name = file.getName();
                        // The text after the last dot becomes fileType: "report.final.pdf" gives
                        // "pdf", while "README" splits into one part and leaves fileType unset.
                        String[] split = file.getName().split("[.]");
                        if (split.length >= 2) {
                            bean.fileType = split[split.length - 1];
                        }
                    }
                    bean.size = sizeValue;
                    list.add(bean);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 获取类型列表
     */
    @Override
    public void getTypeList() {
        // Fetches the server's type list through mHttpTask. On success the view gets typeList with
        // index 0 selected, which is the "all files" entry added first.
        mHttpTask.startTask(HttpManager.getInstance().getFileType(), new Consumer<FileTypeListResponse>() {
            @Override
            public void accept(FileTypeListResponse response) throws Exception {
                // The "all files" entry has isAll set and an empty TypeName; toSetTypeClick checks
                // isAll before TypeName, so this entry always returns to the directory listing.
                FileTypeInfo beanTop = new FileTypeInfo();
                beanTop.ShowName = LocalApplication.getInstance().getString(R.string.upload_all_file);
                beanTop.TypeName = "";
                beanTop.isAll = true;
                typeList.add(beanTop);
                // A null response or null FileTypeList still shows the "all files" entry on its
                // own.
                if (response != null) {
                    if (response.FileTypeList != null) {
                        MLog.d("文件类型下发数据==>", JsonUtil.toJson(response.FileTypeList));
                        for (FileTypeInfo info : response.FileTypeList) {
                            // Entries with TypeName "1" hold a local path in Custom and are
                            // dropped when that path does not exist on this device; toSetTypeClick
                            // later lists such entries as directories.
                            if (info.TypeName.equals("1")) {
                                File file = new File(info.Custom);
                                if (!file.exists()) {
                                    continue;
                                }
                            }
                            typeList.add(info);
                        }

                    }
                }

                mView.setTypeList(typeList, 0);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

    }

    private FileTypeInfo mItemBean;

    /**
     * Three outcomes by the selected item: isAll returns to the base directory, TypeName "0" runs
     * a MediaStore query by MIME type, and any other item treats Custom as a directory path. The
     * keyword is reapplied in each case, so the search box stays in effect after switching.
     */
    @Override
    public void toSetTypeClick(FileTypeInfo itemBean, String keyWord) {
        System.currentTimeMillis();
        mView.showWait();
        if (itemBean.isAll) {
            isAllFile = true;
            mView.dismissWait();
            mView.showAllList();
            try {
                baseFile = GetFilesUtils.getInstance().getBasePath();
                // The keyword is stored for the asynchronous listing. The getList call right after
                // getFileList filters whatever aList holds at this moment, before the new listing
                // arrives.
                pendingKeyWord = keyWord;
                getFileList(baseFile);
                if (!StringUtil.isBlank(keyWord)) {
                    getList(keyWord);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemBean.TypeName.equals("0")) {
            //类型
            isAllFile = false;
            // Old results are cleared before the query starts, so a filter typed in the meantime
            // sees an empty list.
            typeDataList.clear();
            currentIndex = 0;
            mItemBean = itemBean;
            // ThreadUtils runs doInBackground on its io pool and onSuccess on the main thread,
            // where the results are appended and shown.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<FileTypeListBean>>() {
                @Override
                public List<FileTypeListBean> doInBackground() throws Throwable {
                    return getFileTypeList(itemBean);
                }

                @Override
                public void onSuccess(List<FileTypeListBean> fileTypeListBeans) {
                    // If the view has gone, the results are dropped and the wait dialog is not
                    // touched.
                    if (mView != null) {
                        typeDataList.addAll(fileTypeListBeans);
                        // The full list is shown first, then replaced by the filtered one when a
                        // keyword is present.
                        mView.setTypeListBottom(fileTypeListBeans);
                        if (!StringUtil.isBlank(keyWord)) {
                            getList(keyWord);
                        }
                        mView.dismissWait();
                    }
                }
            });
        } else {
            //目录
            mView.dismissWait();
            mView.showAllList();
            // A missing directory leaves whatever list was on screen after showAllList.
            File customFile = new File(itemBean.Custom);
            if (customFile.exists()) {
                try {
                    pendingKeyWord = keyWord;
                    getFileList(itemBean.Custom);
                    if (!StringUtil.isBlank(keyWord)) {
                        getList(keyWord);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * fPath is hashed on an io thread; everything after runs on the main thread. The Realm lookup,
     * the quota checks and the signing request then choose between a fresh upload and recording a
     * file the server already holds. totalByte is what the quota check adds to the user's used
     * space.
     */
    @Override
    public void toUpload(String fPath, String fName, String fileType, long totalByte) {
        mView.showWait();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                e.onNext(MD5Util.getFileMD5(new File(fPath)));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()) // 在子线程中进行事件的发送
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中进行事件的处理
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String fileMd5) {
                        // suffix stays empty when the file does not exist. An existing file with
                        // no extension is refused with a toast, and onComplete then dismisses the
                        // wait dialog.
                        String suffix = "";
                        File file = new File(fPath);
                        String fileExtension = GetFilesUtils.getInstance().getFileExtension(file.getName());
                        if (file.exists()) {
                            if (!fileExtension.isEmpty()) {
                                suffix = "." + fileExtension;
                            } else {
                                Toaster.showShort("当前文件不支持上传!");
                                return;
                            }

                        }
                        // Duplicate check: the key is the MD5 plus suffix, such as "<md5>.apk",
                        // scoped to the current user ID; it has the same form as the key toAddData
                        // stores. Any existing record shows the loading toast and stops here.
                        List<UpLoadRealmBean> realmBeans = RealmManager.getInstance().queryAll("fileMD5", fileMd5 + suffix, "Uid", UserManager.getInstance().getUserInfo().UserID, UpLoadRealmBean.class);
                        if (realmBeans != null && realmBeans.size() > 0) {
                            mView.showToastLoading();
                            mView.dismissWait();
                            return;
                        }
                        // Bytes are converted to MiB and compared with UploadTotalSize times 1024.
                        // Example: 1,000,000,000 bytes used plus a 100,000,000-byte file is about
                        // 1049 MiB, above the 1024 limit when UploadTotalSize is 1, so the space
                        // toast is shown.
                        if ((UserManager.getInstance().getUserInfo().UploadFileSize + totalByte) / 1024.0 / 1024.0 > UserManager.getInstance().getUserInfo().UploadTotalSize * 1024) {
                            mView.showToastSpaceNot();
                            mView.dismissWait();
                        } else if (UserManager.getInstance().getUserInfo().UploadTotalCount > 0 && UserManager.getInstance().getUserInfo().UploadFileCount >= UserManager.getInstance().getUserInfo().UploadTotalCount) {
                            // Reached only when UploadTotalCount is positive and UploadFileCount
                            // has reached it, for example 100 of 100; a total count of 0 skips the
                            // count check.
                            mView.showToastSpaceCountNot();
                            mView.dismissWait();
                        } else {
                            // The remote path and the MD5 go to getLoadUrl with the "Put" verb and
                            // method 1001, each wrapped in a one-element list, so only index 0 of
                            // the response is read.
                            String uploadPath = getUploadFile(fileMd5 + suffix);
                            List<String> files = new ArrayList<>();
                            files.add(uploadPath);
                            List<String> fileMD5 = new ArrayList<>();
                            fileMD5.add(fileMd5);
                            List<Integer> method = new ArrayList<>();
                            method.add(1001);
                            mHttpTask.startTask(HttpManager.getInstance().getLoadUrl(files, "Put", fileMD5, method), new Consumer<CreateSignUrlResponse>() {
                                @Override
                                public void accept(CreateSignUrlResponse response) throws Exception {
                                    if (response != null) {
                                        // Parsed here for every file, but the result is used only
                                        // when the extension is apk.
                                        PackageInfo packageInfo = GetApkInfo(BaseApplication.context(), fPath);
                                        // A missing, empty or null first signing entry, or one
                                        // whose FileExists is false, takes the upload path;
                                        // FileExists true takes the already-stored path in the
                                        // else branch.
                                        if (response.SignFilePaths == null || response.SignFilePaths.isEmpty() || response.SignFilePaths.get(0) == null || !response.SignFilePaths.get(0).FileExists) {
                                            // The upload path needs a FilePath from the server;
                                            // without one, no record is written and no upload
                                            // starts.
                                            if (response.SignFilePaths != null && !response.SignFilePaths.isEmpty() && response.SignFilePaths.get(0) != null && response.SignFilePaths.get(0).FilePath != null) {
                                                Observable.create(new ObservableOnSubscribe<String>() {
                                                    @Override
                                                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                                        // The emitted value is "packageName,versionCode" for
                                                        // apk and xapk files and "" for anything else or an
                                                        // apk that does not parse.
                                                        // onNext splits it back on the comma. An empty
                                                        // string leaves the package name empty and the code
                                                        // 0.
                                                        if ("apk".equalsIgnoreCase(fileExtension)) {
                                                            emitter.onNext(packageInfo != null ? packageInfo.packageName + "," + packageInfo.versionCode : "");
                                                            emitter.onComplete();
                                                        } else {
                                                            if ("xapk".equalsIgnoreCase(fileExtension)) {
                                                                // Any manifest.json left in the app files directory
                                                                // by an earlier xapk is deleted first, so the read
                                                                // below can only see this archive's manifest.
                                                                File destFile = new File(LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "manifest.json");
                                                                if (destFile.exists()) {
                                                                    destFile.delete();
                                                                }
                                                                try {
                                                                    // Extracts the entries matching manifest.json from
                                                                    // the archive into the app files directory.
                                                                    ZipUtils.unzipFileByKeyword(fPath, LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator,
                                                                            "manifest.json");
                                                                    File destFile2 = new File(LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "manifest.json");
                                                                    if (destFile2.exists()) {
                                                                        String manifestJson = "";
                                                                        FileInputStream f = null;
                                                                        try {
                                                                            f = new FileInputStream(destFile2);
                                                                            BufferedReader bis = new BufferedReader(new InputStreamReader(f));
                                                                            String line = "";
                                                                            while ((line = bis.readLine()) != null) {
                                                                                // Lines are joined without separators; valid JSON
                                                                                // keeps its meaning, since raw line breaks can only
                                                                                // sit between tokens.
                                                                                manifestJson += line;
                                                                            }
                                                                        } catch (Exception e) {
                                                                            e.printStackTrace();
                                                                        } finally {
                                                                            if (f != null) {
                                                                                try {
                                                                                    f.close();
                                                                                } catch (IOException e) {
                                                                                    e.printStackTrace();
                                                                                }
                                                                            }
                                                                        }
                                                                        // If manifest.json was not extracted or parsData
                                                                        // returns null, nothing is emitted and the onNext
                                                                        // below does not run for this file.
                                                                        XapkInstallInfo xapkInstallInfo = JsonUtil.parsData(manifestJson, XapkInstallInfo.class);
                                                                        if (xapkInstallInfo != null) {
                                                                            emitter.onNext(xapkInstallInfo.package_name + "," + xapkInstallInfo.version_code);
                                                                            emitter.onComplete();
                                                                        }
                                                                    }

                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                emitter.onNext("");
                                                                emitter.onComplete();
                                                            }
                                                        }
                                                    }
                                                })
                                                        .subscribeOn(Schedulers.io()) // 在子线程中进行事件的发送
                                                        .observeOn(AndroidSchedulers.mainThread()) // 在主线程中进行事件的处理
                                                        .subscribe(new Observer<String>() {

                                                            @Override
                                                            public void onSubscribe(@NonNull Disposable d) {

                                                            }

                                                            @Override
                                                            public void onNext(@NonNull String s) {
                                                                // Example: "com.example.app,42" gives packageName
                                                                // "com.example.app" and code 42. A blank string, or
                                                                // one that does not split into exactly two parts,
                                                                // keeps "" and 0.
                                                                String packageName = "";
                                                                String versionCode = "";
                                                                int code = 0;
                                                                if (!StringUtil.isBlank(s)) {
                                                                    String[] split = s.split("[,]");
                                                                    if (split.length == 2) {
                                                                        packageName = split[0];
                                                                        versionCode = split[1];
                                                                        code = Integer.parseInt(versionCode);
                                                                    }
                                                                }
                                                                // The progress-0 record is written before the upload
                                                                // starts, with the server FilePath as uploadUrl and
                                                                // an empty logoBase64.
                                                                toAddData(fileMd5, uploadPath, fileType, response.SignFilePaths.get(0).FilePath, "", fPath, fName, totalByte, packageName, code);
                                                                if (file.exists()) {
                                                                    String preFix = getPreFix(file);
                                                                    // The object name passed is the MD5 plus suffix, the
                                                                    // same form as the Realm key, along with the dated
                                                                    // remote path and the signed FilePath.
                                                                    ObsManager.getInstance().upload(file, file.getName(), fileMd5 + preFix, uploadPath, response.SignFilePaths.get(0).FilePath);
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(@NonNull Throwable e) {
                                                            }

                                                            @Override
                                                            public void onComplete() {
                                                            }
                                                        });
                                            }
                                        } else {
                                            // Already-stored path: the wait dialog closes at once,
                                            // and the package details are derived the same way as
                                            // on the upload path.
                                            mView.dismissWait();
                                            // Single-element array so the anonymous observer can
                                            // store the emitted string in a final local.
                                            String[] fDesc = {""};
                                            Observable.create(new ObservableOnSubscribe<String>() {
                                                @Override
                                                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                                                    if ("apk".equalsIgnoreCase(fileExtension)) {
                                                        emitter.onNext(packageInfo != null ? packageInfo.packageName + "," + packageInfo.versionCode : "");
                                                        emitter.onComplete();
                                                    } else {
                                                        if ("xapk".equalsIgnoreCase(fileExtension)) {
                                                            File destFile = new File(LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "manifest.json");
                                                            if (destFile.exists()) {
                                                                destFile.delete();
                                                            }
                                                            try {
                                                                ZipUtils.unzipFileByKeyword(fPath, LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator,
                                                                        "manifest.json");
                                                                File destFile2 = new File(LocalApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "manifest.json");
                                                                if (destFile2.exists()) {
                                                                    String manifestJson = "";
                                                                    FileInputStream f = null;
                                                                    try {
                                                                        f = new FileInputStream(destFile2);
                                                                        BufferedReader bis = new BufferedReader(new InputStreamReader(f));
                                                                        String line = "";
                                                                        while ((line = bis.readLine()) != null) {
                                                                            manifestJson += line;
                                                                        }
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    } finally {
                                                                        if (f != null) {
                                                                            try {
                                                                                f.close();
                                                                            } catch (IOException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }
                                                                    }
                                                                    XapkInstallInfo xapkInstallInfo = JsonUtil.parsData(manifestJson, XapkInstallInfo.class);
                                                                    if (xapkInstallInfo != null) {
                                                                        emitter.onNext(xapkInstallInfo.package_name + "," + xapkInstallInfo.version_code);
                                                                        emitter.onComplete();
                                                                    }
                                                                }

                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            emitter.onNext("");
                                                            emitter.onComplete();
                                                        }
                                                    }
                                                }
                                            })
                                                    .subscribeOn(Schedulers.io()) // 在子线程中进行事件的发送
                                                    .observeOn(AndroidSchedulers.mainThread()) // 在主线程中进行事件的处理
                                                    .subscribe(new Observer<String>() {

                                                        @Override
                                                        public void onSubscribe(@NonNull Disposable d) {

                                                        }

                                                        @Override
                                                        public void onNext(@NonNull String s) {
                                                            fDesc[0] = s;
                                                            String packageName = "";
                                                            String versionCode = "";
                                                            int code = 0;
                                                            if (!StringUtil.isBlank(s)) {
                                                                String[] split = s.split("[,]");
                                                                if (split.length == 2) {
                                                                    packageName = split[0];
                                                                    versionCode = split[1];
                                                                    code = Integer.parseInt(versionCode);
                                                                }
                                                            }
                                                            // toAddDataProgress50 takes logoBase64 before
                                                            // uploadUrl, the reverse of toAddData, so here "" is
                                                            // the logo and the server FilePath is the URL.
                                                            toAddDataProgress50(fileMd5, uploadPath, fileType, "", response.SignFilePaths.get(0).FilePath, fPath, fName, totalByte, packageName, code);
                                                            // Reports the existing file to the server instead of
                                                            // sending its bytes.
                                                            fileHasExists(fileMd5, file, fileType, uploadPath, fName, totalByte, packageName, code);
                                                        }

                                                        @Override
                                                        public void onError(@NonNull Throwable e) {
                                                        }

                                                        @Override
                                                        public void onComplete() {
                                                        }
                                                    });
                                        }

                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    MLog.d("wyc", "获取签名接口异常");
                                    mView.dismissWait();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An MD5 failure ends here, closing the wait dialog without any record or
                        // request.
                        mView.dismissWait();
                    }

                    @Override
                    public void onComplete() {
                        // Runs as soon as onNext returns, so the wait dialog closes while the
                        // signing request may still be pending.
                        mView.dismissWait();
                    }
                });

    }

    /**
     * Tells the server the file is present, with upload type 2 and the package string "name,code",
     * for example "com.example.app,42", or ",0" when no package data was found.
     */
    final void fileHasExists(String fileMd5, File file, String fileType, String rUpLoadFilePath, String fileName, long totalByte, String packageName, int versionCode) {
        try {
            mHttpTask.startTask(HttpManager.getInstance().UploadFileSuccess(fileName, rUpLoadFilePath, fileMd5, totalByte, fileType, 2, packageName + "," + versionCode, packageName, "" + versionCode), new Consumer<UploadFileSuccessRespInfo>() {
                        @Override
                        public void accept(UploadFileSuccessRespInfo response) throws Exception {
                            MLog.d("sse", "UploadFileSuccess==>" + JsonUtil.toJson(response));
                            mView.dismissWait();
                            mView.showToastUploadSuccessful();
                            // Local records are found by MD5 plus suffix and user, as in
                            // toUpload's duplicate check; everything below runs only while the
                            // local file still exists.
                            Realm realm = RealmManager.getRealm();
                            if (file.exists()) {
                                String suffix = getPreFix(file);
                                RealmResults<UpLoadRealmBean> upLoadRealmBean = realm.where(UpLoadRealmBean.class).equalTo("fileMD5", fileMd5 + suffix).equalTo("Uid", UserManager.getInstance().getUserInfo().UserID).findAll();
                                if (response != null) {
                                    // The capacity refresh event carries the server's updated used
                                    // size and file count.
                                    Event.post(new Event.toRefreshCapacity(response.UploadFileSize, response.UploadFileCount));
                                    // With a positive UploadFileId and SynchroStorageTotalNum, a
                                    // record at progress 50 with FileType "apk" is stored, and if
                                    // matching records exist, ObsManager.toSseTask is started for
                                    // it inside a Realm transaction.
                                    if (response.UploadFileId > 0 && response.SynchroStorageTotalNum > 0) {
                                        UpLoadRealmBean bean = new UpLoadRealmBean();
                                        bean.Uid = UserManager.getInstance().getUserInfo().UserID;
                                        bean.fileMD5 = fileMd5 + suffix;
                                        bean.filePath = rUpLoadFilePath;
                                        bean.fileName = fileName;
                                        bean.FileType = "apk";
                                        bean.progress = 50;
                                        bean.isSuccess = false;
                                        bean.isFail = false;
                                        bean.FileID = response.UploadFileId;
                                        bean.SynchroStorageTotalNum = response.SynchroStorageTotalNum;
                                        bean.uploadType = 2;
                                        bean.packageName = packageName;
                                        RealmManager.getInstance().add(bean);
                                        realm.executeTransaction(new Realm.Transaction() {
                                            @Override
                                            public void execute(Realm realm) {
                                                if (upLoadRealmBean.size() > 0) {
                                                    if (bean.FileID > 0 && response.SynchroStorageTotalNum > 0) {
                                                        MLog.d("sse", "调用3");
                                                        ObsManager.getInstance().toSseTask(bean);
                                                    } else {
                                                        EventBus.getDefault().post(new Event.removeSendItem(bean, true, false));
                                                        upLoadRealmBean.deleteAllFromRealm();
                                                        Event.post(new Event.toRefreshFileList());
                                                    }
                                                }
                                            }
                                        });
                                    } else {
                                        // Otherwise any existing record for this key is removed
                                        // from the sending list through a bean that carries only
                                        // the key, and the file list is refreshed.
                                        if (upLoadRealmBean.size() > 0) {
                                            UpLoadRealmBean bean = new UpLoadRealmBean();
                                            bean.fileMD5 = fileMd5 + suffix;
                                            EventBus.getDefault().post(new Event.removeSendItem(bean, true, false));
                                            Event.post(new Event.toRefreshFileList());
                                        }

                                    }
                                }


                            }
                        }
                    }
                    , new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mView.dismissWait();
                        }
                    });
        } catch (Exception e) {

        }

    }

    /**
     * 获取后缀名
     *
     * @param file
     * @return
     */
    final String getPreFix(File file) {
        // Example: "app.apk" gives ".apk", and an empty extension gives "". It is used wherever
        // the Realm key and the object name are built, so those keys stay in the same form.
        String suffix = "";
        String fileExtension = GetFilesUtils.getInstance().getFileExtension(file.getName());
        if (!fileExtension.isEmpty()) {
            suffix = "." + fileExtension;
        }
        return suffix;
    }

    /**
     * 获取上传路径
     */
    final String getUploadFile(String filePath) {
        // Example: "<md5>.zip" becomes "FileUpload/<yyyyMMdd>/<md5>.zip", where the date is
        // formatted from the device clock in its default time zone.
        return "FileUpload/" + TimeUtils.getNowString(new SimpleDateFormat("yyyyMMdd")) + "/" + filePath;
    }

    /**
     * Stores a new upload record at progress 0 and posts toRefreshSendingList so the sending list
     * shows it. fileMD5 and rUpLoadFilePath are set only when filePath exists, and token gets the
     * same value as uploadUrl.
     */
    final void toAddData(String fileMd5, String rUpLoadFilePath, String fileType, String uploadUrl, String logoBase64, String filePath, String fileName, long totalByte, String packageName, int versionCode) {
        UpLoadRealmBean bean = new UpLoadRealmBean();
        bean.Uid = UserManager.getInstance().getUserInfo().UserID;
        File file = new File(filePath);
        if (file.exists()) {

            bean.fileMD5 = fileMd5 + getPreFix(file);
            bean.rUpLoadFilePath = rUpLoadFilePath;

        }
        bean.filePath = filePath;
        bean.fileName = fileName;
        bean.totalByte = totalByte;
        bean.FileType = fileType;
        bean.progress = 0;
        bean.isSuccess = false;
        bean.isFail = false;

        bean.uploadUrl = uploadUrl;
        bean.logoBase64 = logoBase64;
        bean.token = uploadUrl;
        bean.packageName = packageName;
        bean.versionCode = versionCode;
        bean.uploadType = 2;
        RealmManager.getInstance().add(bean);
        MLog.e("WYC1", "来源3");
        EventBus.getDefault().post(new Event.toRefreshSendingList(bean));
    }


    /**
     * Same record as toAddData but at progress 50, for files the server already holds; the
     * logoBase64 and uploadUrl parameters come in the opposite order.
     */
    final void toAddDataProgress50(String fileMd5, String rUpLoadFilePath, String fileType, String logoBase64, String uploadUrl, String filePath, String fileName, long totalByte, String packageName, int versionCode) {
        UpLoadRealmBean bean = new UpLoadRealmBean();
        bean.Uid = UserManager.getInstance().getUserInfo().UserID;
        File file = new File(filePath);
        if (file.exists()) {

            bean.fileMD5 = fileMd5 + getPreFix(file);
            bean.rUpLoadFilePath = rUpLoadFilePath;

        }
        bean.filePath = filePath;
        bean.fileName = fileName;
        bean.totalByte = totalByte;
        bean.FileType = fileType;
        bean.progress = 50;
        bean.isSuccess = false;
        bean.isFail = false;
        bean.uploadUrl = uploadUrl;
        bean.token = uploadUrl;
        bean.packageName = packageName;
        bean.versionCode = versionCode;
        bean.logoBase64 = logoBase64;
        bean.uploadType = 2;
        RealmManager.getInstance().add(bean);
        MLog.e("WYC1", "来源2");
        EventBus.getDefault().post(new Event.toRefreshSendingList(bean));
    }

    /**
     * Whether the type panel is open; changeTypeOpen flips it and pushes the new state to the
     * view.
     */
    public boolean isFileTypeOpen = false;


    /**
     * Runs on the main thread, and only while the presenter is registered between subscribe and
     * unsubscribe.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toHide(Event.hideKeyboard hideKeyboard) {
        if (hideKeyboard != null) {
            mView.toHideKeyboard();
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
        // Unregistering stops toHide from being called on a view that is going away.
        Event.unregister(this);
    }

    @Override
    public void collectData(String path) {
        // Forwards the path to StatisticsManager unchanged.
        StatisticsManager.getInstance().toCollectUserData(path);
    }

    @Override
    public void changeTypeOpen() {
        // Each call inverts the stored flag, so two calls restore the original state.
        isFileTypeOpen = !isFileTypeOpen;
        mView.setFileTypeOpen(isFileTypeOpen);
    }

    //筛选文件还是点击目录
    public boolean isAllFile = true;

    public String typeTopPath = "";

}
