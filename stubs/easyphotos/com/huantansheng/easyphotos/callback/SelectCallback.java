package com.huantansheng.easyphotos.callback;

/* Stand-in for EasyPhotos' pick result callback (the library is not served). */

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
