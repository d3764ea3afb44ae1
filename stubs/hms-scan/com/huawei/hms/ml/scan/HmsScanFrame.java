package com.huawei.hms.ml.scan;

/*
 * Stand-in for Huawei ScanKit's input frame (ScanKit is not served): the picture to read.
 */

import android.graphics.Bitmap;

public class HmsScanFrame {
    private final Bitmap bitmap;

    public HmsScanFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
