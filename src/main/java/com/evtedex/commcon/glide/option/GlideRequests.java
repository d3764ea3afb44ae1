package com.evtedex.commcon.glide.option;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * The requests of one context (see GlideApp), made as GlideRequest builders.
 */
public class GlideRequests {

    private final RequestManager requestManager;

    GlideRequests(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public GlideRequest<Bitmap> asBitmap() {
        return new GlideRequest<>(Bitmap.class, requestManager.asBitmap());
    }

    public GlideRequest<GifDrawable> asGif() {
        return new GlideRequest<>(GifDrawable.class, requestManager.asGif());
    }

    public GlideRequest<Drawable> asDrawable() {
        return new GlideRequest<>(Drawable.class, requestManager.asDrawable());
    }

    public GlideRequest<Drawable> load(Object model) {
        return asDrawable().load(model);
    }
}
