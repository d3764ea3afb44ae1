package com.huantansheng.easyphotos.engine;

/* Stand-in for EasyPhotos' image loader interface (the library is not served): loads a picture into a view. */

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
