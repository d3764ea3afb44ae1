/*
 * Collects APK descriptions from two sources and hands them to a Callback one at a time.
 * getInstalledApkInfos walks installed non-system packages from PackageManager, while
 * getUnInstalledApkInfos finds .apk files through MediaStore and parses each archive with
 * getApkInfo. Both loops poll Callback.isInterrupt before each item, so the caller can stop a scan
 * early. Only the installed scan calls end(), from a finally block; both run synchronously on the
 * calling thread.
 */
package com.evtedex.commcon.model;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.evtedex.utils.log.MLog;
import com.almenia.data.bean.buildbean.UploadApkInfo;

import java.util.List;

public class UploadApkInfoModel {

    /**
     * addApkInfo receives each item, isInterrupt is polled before each item, and end follows the
     * installed-package scan.
     */
    public interface Callback {
        void addApkInfo(UploadApkInfo info);

        void end();

        boolean isInterrupt();
    }

    /**
     * Receives the package count before any item is delivered.
     */
    public interface FastInstalledCallback {
        void update(int nums);
    }

    private Context context;

    public UploadApkInfoModel(Context context) {
        this.context = context;
    }

    /**
     * Reads an APK file from disk that need not be installed; returns null when the archive cannot
     * be parsed.
     */
    private UploadApkInfo getApkInfo(String sourceDir, Context context) {
        long getApkInfoStartTime = TimeUtils.getNowMills();
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(sourceDir, PackageManager.GET_ACTIVITIES);
        if (info == null) {
            MLog.d("uploadApk", String.format("Analyse>absPath: %s getPackageArchiveInfo falie.", sourceDir));
            return null;
        }
        ApplicationInfo appInfo = info.applicationInfo;
        // getPackageArchiveInfo leaves these paths unset for an archive; setting them lets the
        // label and icon load from the file's own resources.
        appInfo.sourceDir = sourceDir;
        appInfo.publicSourceDir = sourceDir;
        String appName = pm.getApplicationLabel(appInfo).toString();
        Drawable icon = pm.getApplicationIcon(appInfo);
        appInfo.loadIcon(pm);

        UploadApkInfo uploadApkInfo = new UploadApkInfo();
        uploadApkInfo.setPath(sourceDir);
        uploadApkInfo.setIcon(icon);
        uploadApkInfo.setName(appName);
        uploadApkInfo.setSize(FileUtils.getLength(sourceDir));
        uploadApkInfo.setSsize(FileUtils.getSize(sourceDir));
        uploadApkInfo.setFileName(FileUtils.getFileName(sourceDir));
        // The MD5 reads the whole file, so cost grows with file size; only this path sets an MD5
        // and the Init state.
        uploadApkInfo.setMd5(FileUtils.getFileMD5ToString(sourceDir));
        uploadApkInfo.setVercode(info.versionCode);
        uploadApkInfo.setPackageName(appInfo.packageName);
        uploadApkInfo.setState(UploadApkInfo.EState.Init);
        return uploadApkInfo;
    }

    public void getInstalledApkInfos(Callback callback, FastInstalledCallback fastInstalledCallback) {
        try {
            MLog.d("UploadApkInfoModel", "getInstalledApkInfos startTime " + TimeUtils.getNowMills());
            PackageManager packageManager = context.getPackageManager();
            //获取手机内所有应用
            List<PackageInfo> packageInfos = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            MLog.d("UploadApkInfoModel", "getInstalledApkInfos visiblePackageSize=" + packageInfos.size());
            // The count includes system packages and entries skipped below, so it is an upper
            // bound on the items delivered.
            fastInstalledCallback.update(packageInfos.size());
            for (int i = 0; i < packageInfos.size() && !callback.isInterrupt(); i++) {
                PackageInfo packageInfo = packageInfos.get(i);
                //遍历符合条件的app
                ApplicationInfo applicationInfo = packageInfo.applicationInfo;
                if (applicationInfo == null) continue;
                // Apps flagged as system apps are left out.
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) continue;
                //获取路径
                String path = applicationInfo.sourceDir;
                //获取apk图标
                Drawable icon = applicationInfo.loadIcon(packageManager);
                // Packages without a source path or icon are skipped.
                if (path == null || icon == null) continue;

                //封装apk信息
                UploadApkInfo uploadApkInfo = new UploadApkInfo();
                uploadApkInfo.setPath(path);
                uploadApkInfo.setIcon(icon);
                //获取应用名称
                uploadApkInfo.setName(packageManager.getApplicationLabel(applicationInfo).toString());
                //获取apk文件大小
                uploadApkInfo.setSize(FileUtils.getLength(path));
                uploadApkInfo.setSsize(FileUtils.getSize(path));
                // The name comes from the label, so a label of "Notes" gives "Notes.apk" rather
                // than the file name in path.
                uploadApkInfo.setFileName(uploadApkInfo.getName() + ".apk");

                uploadApkInfo.setVercode(packageInfo.versionCode);
                uploadApkInfo.setPackageName(packageInfo.packageName);
                callback.addApkInfo(uploadApkInfo);
                MLog.d("UploadApkInfoModel", "addApkInfo==>" + uploadApkInfo.getPath() + TimeUtils.getNowMills());
            }
            MLog.d("UploadApkInfoModel", "getInstalledApkInfos endTime " + TimeUtils.getNowMills());

        } catch (Exception e) {
            MLog.error("UploadApkInfoModel", e);
        } finally {
            // end runs even after an exception or an interrupt; errors are only logged.
            callback.end();
        }
    }

    public void getUnInstalledApkInfos(Callback callback) {
        MLog.d("UploadApkInfoModel", "getUnInstalledApkInfos startTime " + TimeUtils.getNowMills());
        ContentResolver resolver = context.getContentResolver();
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA};
        Uri external = MediaStore.Files.getContentUri("external");
        // SQLite LIKE is case-insensitive for ASCII, so paths ending in ".APK" match too.
        Cursor cursor = resolver.query(external, projection, "(" + MediaStore.Files.FileColumns.DATA + " LIKE '%.apk')", null, null);
        try {
        // An empty result skips the loop.
        if (cursor.moveToFirst()) {
            int name_index = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
            do {
                if (callback.isInterrupt()) {
                    break;
                }
                String absPath = cursor.getString(name_index);
                // Archives that fail to parse return null and are skipped.
                UploadApkInfo uploadApkInfo = getApkInfo(absPath, context);
                if (uploadApkInfo != null) {
                    callback.addApkInfo(uploadApkInfo);
                }
            } while (cursor.moveToNext());
        }
        } finally {
            // Closed in finally so an exception from the callback still releases the cursor.
            cursor.close();
        }
        MLog.d("UploadApkInfoModel", "getUnInstalledApkInfos endTime 2" + TimeUtils.getNowMills());
    }

}
