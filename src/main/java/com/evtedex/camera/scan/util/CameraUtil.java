package com.evtedex.camera.scan.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.evtedex.camera.scan.bean.CameraImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraUtil {

    /**
     * Every image in the media store whose file still exists, newest first.
     */
    public static List<CameraImageBean> getAllLocalPhotos(Context context) {
        List<CameraImageBean> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    list.add(new CameraImageBean(path, cursor.getLong(1)));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return list;
    }
}
