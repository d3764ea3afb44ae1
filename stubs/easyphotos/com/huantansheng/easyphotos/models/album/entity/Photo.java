package com.huantansheng.easyphotos.models.album.entity;

/*
 * Stand-in for EasyPhotos' picked-photo entity (the library is not served): a picture file with its
 * name, content uri, path, time, size in pixels, orientation, byte size, duration and mime type.
 */

import android.net.Uri;

public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public long time;
    public int width;
    public int height;
    public int orientation;
    public long size;
    public long duration;
    public String type;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation, long size, long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }
}
