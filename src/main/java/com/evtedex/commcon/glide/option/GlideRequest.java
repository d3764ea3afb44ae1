package com.evtedex.commcon.glide.option;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.signature.ObjectKey;
import com.evtedex.commcon.glide.TransInfo;
import com.evtedex.commcon.glide.TransType;

/**
 * A Glide RequestBuilder whose chain keeps this type, with the app's options: setScaleType,
 * setSignature and transform(TransInfo).
 */
@SuppressWarnings("unchecked")
public class GlideRequest<T> extends RequestBuilder<T> {

    GlideRequest(@NonNull Class<T> transcodeClass, @NonNull RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Crops or fits the image the way the ImageView scale type shows it; other scale types leave
     * the request as it is.
     */
    public GlideRequest<T> setScaleType(@Nullable ImageView.ScaleType scaleType) {
        if (scaleType == null) {
            return this;
        }
        switch (scaleType) {
            case CENTER_CROP:
                return centerCrop();
            case FIT_CENTER:
                return (GlideRequest<T>) fitCenter();
            case CENTER_INSIDE:
                return (GlideRequest<T>) centerInside();
            default:
                return this;
        }
    }

    /**
     * With refresh, the request gets a new signature, so an earlier cached copy is not reused.
     */
    public GlideRequest<T> setSignature(boolean refresh) {
        if (!refresh) {
            return this;
        }
        return (GlideRequest<T>) signature(new ObjectKey(System.currentTimeMillis()));
    }

    public GlideRequest<T> transform(@Nullable TransInfo info) {
        if (info == null) {
            return this;
        }
        if (info.type == TransType.TRANS_TYPE_CIRCLE) {
            return circleCrop();
        }
        return transform(new RoundedCorners(Math.max(1, info.radius)));
    }

    @Override
    public GlideRequest<T> load(@Nullable Object model) {
        return (GlideRequest<T>) super.load(model);
    }

    @Override
    public GlideRequest<T> load(@Nullable byte[] model) {
        return (GlideRequest<T>) super.load(model);
    }

    @Override
    public GlideRequest<T> apply(@NonNull BaseRequestOptions<?> options) {
        return (GlideRequest<T>) super.apply(options);
    }

    @Override
    public GlideRequest<T> listener(@Nullable RequestListener<T> listener) {
        return (GlideRequest<T>) super.listener(listener);
    }

    @Override
    public GlideRequest<T> placeholder(int resourceId) {
        return (GlideRequest<T>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequest<T> error(int resourceId) {
        return (GlideRequest<T>) super.error(resourceId);
    }

    @Override
    public GlideRequest<T> override(int width, int height) {
        return (GlideRequest<T>) super.override(width, height);
    }

    @Override
    public GlideRequest<T> skipMemoryCache(boolean skip) {
        return (GlideRequest<T>) super.skipMemoryCache(skip);
    }

    @Override
    public GlideRequest<T> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<T>) super.diskCacheStrategy(strategy);
    }

    @Override
    public GlideRequest<T> centerCrop() {
        return (GlideRequest<T>) super.centerCrop();
    }

    @Override
    public GlideRequest<T> circleCrop() {
        return (GlideRequest<T>) super.circleCrop();
    }

    @Override
    public GlideRequest<T> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<T>) super.transform(transformation);
    }
}
