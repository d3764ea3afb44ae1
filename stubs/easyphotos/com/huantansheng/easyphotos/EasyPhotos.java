package com.huantansheng.easyphotos;

/*
 * Stand-in for EasyPhotos (album picker; the library is not served): createAlbum gives a builder that
 * opens the system picker. Picked pictures come back as a list of Photo under RESULT_PHOTOS (request
 * code form) or through a SelectCallback.
 */

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new AlbumBuilder(activity, isShowCamera, imageEngine);
    }
}
