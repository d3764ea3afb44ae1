/*
 * Implements the image-loading calls of ImageLoadManager on top of Glide: each method builds one
 * Glide request from a context or view, a source object and per-call options, then sends the
 * result into an ImageView or hands it to a listener. Cache choices arrive as CacheType and are
 * turned by getOptions into a fresh RequestOptions, using the disk-cache strategy that
 * getDiskCache picks; the short overloads just forward with CACHE_TYPE_DEFAULT. Methods that need
 * the project's extra request methods (setSignature, setScaleType, transform taking TransInfo)
 * start from GlideApp, and the rest start from plain Glide. Most methods wrap the whole chain in
 * try/catch and only log, so an exception thrown while building a request becomes a log line
 * instead of reaching the caller. The loads themselves finish asynchronously and report back only
 * through the listeners passed in.
 */
package com.evtedex.commcon.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.evtedex.commcon.glide.option.GlideApp;
import com.evtedex.commcon.glide.option.GlideRequests;
import com.evtedex.utils.log.MLog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.ByteArrayOutputStream;

/**
 * Holds no fields, so one instance can serve any number of calls; every request's options are
 * built fresh per call.
 */
public class GlideManager extends ImageLoadManager {

    @Override
    public void loadImage(Context context, ImageView imageView, Object object) {
        // Forwards with CACHE_TYPE_DEFAULT, which getDiskCache sends to its default branch, so
        // this load uses DiskCacheStrategy.AUTOMATIC.
        loadImage(context, imageView, object, CacheType.CACHE_TYPE_DEFAULT);
    }


    @Override
    public void loadImage(Context context, ImageView imageView, Object object, CacheType cacheType) {
        // Glide.with throws for an Activity that is already destroyed; the catch turns that and
        // any other build-time exception into a log line, and the view is left as it was.
        try {
            // A null cacheType makes the switch in getDiskCache throw NullPointerException, which
            // lands in the catch below.
            RequestOptions options = getOptions(cacheType);
            GlideApp.with(context).load(object).apply(options).into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String object, int blurResId) {
        // Same as the five-argument String overload with CACHE_TYPE_DEFAULT; there blurResId is
        // used only as the placeholder resource.
        loadImage(context, imageView, object, blurResId, CacheType.CACHE_TYPE_DEFAULT);
    }


    @Override
    public void loadImageAsBitmap(Context context, Object object, CacheType cacheType, ResourceReadyListener<Bitmap> listener) {
        try {
            RequestOptions options = getOptions(cacheType);
            // With no view, the bitmap goes to a CustomTarget created without a size, so Glide
            // decodes it at the source's original dimensions.
            GlideApp.with(context).asBitmap()
                    .load(object)
                    .apply(options)
                    .into(new CustomTarget<Bitmap>() {
                        // Runs on the main thread once decoding succeeds; a failure goes to the
                        // target's default onLoadFailed instead, so the listener hears nothing
                        // when a load fails.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (listener != null) {
                                listener.onResourceReady(resource);
                            }
                        }

                        // Glide calls this when the request is cleared and the bitmap may be
                        // reused; this target keeps no reference, so there is nothing to release,
                        // but a listener that kept the bitmap must stop drawing it by then.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImageAsBitmap(Context context, Object object, int width, int height, CacheType cacheType, ResourceReadyListener<Bitmap> listener) {
        try {
            RequestOptions options = getOptions(cacheType);
            GlideApp.with(context).asBitmap()
                    .load(object)
                    .apply(options)
                    .override(width, height)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (listener != null) {
                                listener.onResourceReady(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImageAsBitmap(Context context, Object object, int width, int height, boolean refresh, ResourceReadyListener<Bitmap> listener) {
        try {
            // No getOptions here, so disk caching stays at Glide's default; refresh goes to
            // setSignature, one of the GlideApp request methods.
            GlideApp.with(context).asBitmap()
                    .load(object)
                    .override(width, height)
                    .setSignature(refresh)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (listener != null) {
                                listener.onResourceReady(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImageAsBitmap(Context context, ImageView imageView, Object object, CacheType cacheType, ResourceReadyListener<Bitmap> listener) {
        try {
            RequestOptions options = getOptions(cacheType);
            GlideApp.with(context).asBitmap()
                    .load(object)
                    .apply(options).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                    // Returning false leaves failure handling to Glide, so the view gets its
                    // normal failed-load display.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (listener != null) {
                        listener.onResourceReady(resource);
                    }
                    // false means the listener did not consume the result, so Glide still sets the
                    // bitmap on imageView after the callback; true would leave the view without
                    // it.
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImageAsBitmap(Context context, ImageView imageView, Object object, CacheType cacheType, ResourceReadyListener<Bitmap> listener, ResourceExceptionListener exception) {
        try {
            RequestOptions options = getOptions(cacheType);
            GlideApp.with(context).asBitmap()
                    .load(object)
                    .apply(options).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                    // Unlike the overload above, failures are reported here; e can be null when
                    // Glide has no exception details to give.
                    if (exception != null) {
                        exception.onException(e);
                    }
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                    if (listener != null) {
                        listener.onResourceReady(resource);
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImageAsBitmap(Context context, ImageView imageView, String object, ResourceType type,
                                  CacheType cacheType, ResourceReadyListener<Drawable> listener, ResourceExceptionListener exception) {
        try {
            RequestOptions options = getOptions(cacheType);
            // setResourceType gets and returns the same GlideRequests, and load is called on what
            // it returns; results reach the listener as Drawable.
            setResourceType(GlideApp.with(context), type)
                    .load(object)
                    .apply(options).listener(new RequestListener<Drawable>() {

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                    // In this overload the exception listener is never called; false keeps Glide's
                    // default failure display on the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
                    if (listener != null) {
                        listener.onResourceReady(resource);
                    }
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }


    /**
     * 加载图片  扩展
     *
     * @param context
     * @param imageView
     * @param object
     * @param blurResId
     * @param cacheType
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String object, int blurResId, CacheType cacheType) {
        try {
            // The placeholder shows while loading, and because no error drawable is set, Glide
            // also shows it when the load fails.
            RequestOptions options = getOptions(cacheType);
            GlideApp.with(context)
                    .load(object)
                    .apply(options)
                    .placeholder(blurResId)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Object object, int width, int height) {
        try {
            // No options are applied, so Glide's default disk caching is used; only the decode
            // size is set.
            GlideApp.with(context)
                    .load(object)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Object object, int width, int height, int blurResId) {
        try {
            // Same as the overload above plus a placeholder resource shown while the load runs.
            GlideApp.with(context)
                    .load(object)
                    .override(width, height)
                    .placeholder(blurResId)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String object, int blurResId, boolean refresh) {
        try {
            // CACHE_TYPE_NO maps to DiskCacheStrategy.NONE, and skipMemoryCache(true) bypasses the
            // memory cache too, so each call fetches from the source again; refresh is also passed
            // to setSignature.
            RequestOptions options = getOptions(CacheType.CACHE_TYPE_NO);
            GlideApp.with(context)
                    .load(object)
                    .apply(options)
                    .placeholder(blurResId)
                    .setSignature(refresh)
                    .skipMemoryCache(true)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImage(View fragment, ImageView imageView, String object, int blurResId) {
        try {
            // Glide.with(View) ties the request to the lifecycle of the Fragment or Activity that
            // holds the view, so the load stops when that owner is destroyed.
            Glide.with(fragment)
                    .load(object)
                    .placeholder(blurResId)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String object, int blurResId) {
        try {
            // circleCrop crops the image to a centered circle sized from the view, leaving the
            // area outside the circle transparent.
            Glide.with(context)
                    .load(object)
                    .placeholder(blurResId)
                    .circleCrop()
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, String object) {
        try {
            // asBitmap decodes the source as one still bitmap before circleCrop, so an animated
            // GIF shows only its first frame.
            GlideApp.with(context)
                    .asBitmap()
                    .circleCrop()
                    .load(object)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadCircleImage(Context context, ImageView imageView, int placeholder) {
        try {
            // Here the int is the image source itself, a resource id, not a placeholder shown
            // while loading.
            GlideApp.with(context)
                    .asBitmap()
                    .circleCrop()
                    .load(placeholder)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param object
     * @param placeholder
     * @param roundingRadius
     */
    @Override
    public void loadRoundImage(Context context, ImageView imageView, String object, int placeholder, int roundingRadius) {
        try {
            // DiskCacheStrategy.DATA stores only the fetched source data, not the transformed
            // result, so calls with different radii reuse one cached download. CenterCrop runs
            // first: a 400x200 image in a 100x100 view is scaled to fill it, its sides are cut
            // off, and only then are the corners rounded by roundingRadius pixels.
            Glide.with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new RoundedCorners(roundingRadius))
                    .placeholder(placeholder)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param object
     * @param roundingRadius
     */
    @Override
    public void loadRoundImage(Context context, ImageView imageView, String object, int roundingRadius) {
        try {
            // Same crop-then-round chain as above, without a placeholder.
            Glide.with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadRoundImage(Context context, ImageView imageView, int object, int roundingRadius) {
        try {
            // The int object is a resource id, loaded through the same crop-and-round chain.
            Glide.with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 高斯模糊
     *
     * @param context
     * @param imageView
     * @param object
     * @param placeholder
     * @param roundingRadius
     * @param blurRadius
     */
    @Override
    public void loadBlurTransformation(Context context, ImageView imageView, String object, int placeholder, int roundingRadius, int blurRadius) {
        try {
            // The three transformations run in order: crop to fill the view, blur, then round;
            // rounding after the blur keeps the corner edges crisp, whereas blurring after
            // rounding would smear them.
            Glide.with(context)
                    .load(object)
                    .placeholder(placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new BlurTransformation(1, blurRadius), new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 高斯模糊
     *
     * @param context
     * @param imageView
     * @param object
     * @param roundingRadius
     * @param blurRadius
     */
    @Override
    public void loadBlurTransformation(Context context, ImageView imageView, String object, int roundingRadius, int blurRadius) {
        try {
            // Same chain as the overload above, without a placeholder.
            Glide.with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new CenterCrop(), new BlurTransformation(1, blurRadius), new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadGif(Context context, ImageView imageView, String object, CacheType cacheType) {
        // getOptions runs before the try, so a null cacheType throws out of this method instead of
        // being logged.
        RequestOptions options = getOptions(cacheType);
        // For CACHE_TYPE_NO the memory cache is skipped as well, so a new request never reuses a
        // GIF decoded earlier.
        if (cacheType == CacheType.CACHE_TYPE_NO) {
            options.skipMemoryCache(true);
        }
        try {
            Glide.with(context)
                    .asGif()
                    .load(object)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadGif(Context context, ImageView imageView, String object, CacheType cacheType, int width, int height) {
        RequestOptions options = getOptions(cacheType);
        if (cacheType == CacheType.CACHE_TYPE_NO) {
            options.skipMemoryCache(true);
        }
        try {
            Glide.with(context)
                    .asGif()
                    .load(object)
                    .apply(options)
                    .override(width, height)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadGif(Context context, ImageView imageView, String object, int width, int height) {
        // Forwards with CACHE_TYPE_DEFAULT, so disk caching is AUTOMATIC and the memory cache is
        // used.
        loadGif(context, imageView, object, CacheType.CACHE_TYPE_DEFAULT, width, height);
    }

    @Override
    public void loadGif(Context context, ImageView imageView, String object) {
        // Forwards with CACHE_TYPE_DEFAULT and no size override.
        loadGif(context, imageView, object, CacheType.CACHE_TYPE_DEFAULT);
    }

    @Override
    public void loadGif(Context context, ImageView imageView, int object) {
        // The GIF comes from a resource id and uses default caching; this options object gets no
        // skipMemoryCache.
        RequestOptions options = getOptions(CacheType.CACHE_TYPE_DEFAULT);
        try {
            Glide.with(context)
                    .asGif()
                    .load(object)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadcenterCropImage(Context context, ImageView imageView, Object object) {
        try {
            RequestOptions options = getOptions(CacheType.CACHE_TYPE_DEFAULT);
            // centerCrop is set before apply(options); apply copies only the options that were set
            // on options, here the disk-cache strategy, so the crop stays.
            GlideApp.with(context)
                    .load(object)
                    .centerCrop()
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadImageTrans(Context context, ImageView imageView, Object object, int placeholder, TransInfo info) {
        // Forwards with CACHE_TYPE_DEFAULT, so disk caching is AUTOMATIC.
        loadImageTrans(context, imageView, object, placeholder, info, CacheType.CACHE_TYPE_DEFAULT);
    }

    @Override
    public void loadImageTrans(Context context, ImageView imageView, Object object, int placeholder, TransInfo info, CacheType cacheType) {
        try {
            RequestOptions options = getOptions(cacheType);
            // transform(info) is a GlideApp request method taking the caller's TransInfo; the
            // placeholder shows while loading.
            GlideApp.with(context)
                    .load(object)
                    .placeholder(placeholder)
                    .transform(info)
                    .apply(options)
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void load(Context context, ResourceType type, ImageView imageView, Object object, int placeholderRes, int errorRes,
                     CacheType cacheType, ImageView.ScaleType scaleType, boolean refresh, TransInfo trans,
                     ResourceReadyListener<Drawable> listener, ResourceExceptionListener exception) {

        try {
            // Resource type, cache, placeholder and error resources, scale type, refresh and
            // transform all come from the caller, and both outcomes are passed to the listeners.
            RequestOptions options = getOptions(cacheType);
            setResourceType(GlideApp.with(context), type)
                    .load(object)
                    .apply(options)
                    .placeholder(placeholderRes)
                    .error(errorRes)
                    .setScaleType(scaleType)
                    .setSignature(refresh)
                    .transform(trans)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Runs before Glide shows errorRes; returning false keeps that error
                            // display on the view.
                            if (exception != null) {
                                exception.onException(e);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Called with the final Drawable before it is set on imageView;
                            // returning false lets Glide still set it.
                            if (listener != null) {
                                listener.onResourceReady(resource);
                            }
                            return false;
                        }
                    }).into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }

    }

    /**
     * Maps CACHE_TYPE_ALL to ALL, caching both source and transformed result, CACHE_TYPE_NO to
     * NONE, and every other constant, CACHE_TYPE_DEFAULT included, to AUTOMATIC, which lets Glide
     * pick per source. A null cacheType throws NullPointerException at the switch.
     */
    private DiskCacheStrategy getDiskCache(CacheType cacheType) {
        switch (cacheType) {
            case CACHE_TYPE_ALL:
                return DiskCacheStrategy.ALL;
            case CACHE_TYPE_NO:
                return DiskCacheStrategy.NONE;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }

    /**
     * A new RequestOptions per call, so later changes by one caller, such as skipMemoryCache in
     * loadGif, never reach another request.
     */
    private RequestOptions getOptions(CacheType cacheType) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(getDiskCache(cacheType));
        return options;
    }

    /**
     * Only R_TYPE_GIF and R_TYPE_BITMAP have cases; any other type goes to default with nothing
     * called. A null type throws NullPointerException at the switch.
     */
    private GlideRequests setResourceType(GlideRequests requests, ResourceType type) {
        switch (type) {
            case R_TYPE_GIF:
                requests.asGif();
                break;
            case R_TYPE_BITMAP:
                requests.asBitmap();
                break;
            default:
                break;
        }
        return requests;
    }

    @Override
    public Disposable cleanCache(Context context, Consumer<Boolean> callback) {
        return null;
    }

    @Override
    public void loadBlurTransformationDt(Context context, ImageView imageView, String object, int blurRadius) {
        try {
            // Only a blur, with no crop or corners; the source data is cached on disk.
            Glide.with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new BlurTransformation(1, blurRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    @Override
    public void loadBlurTransformationFitCenter(Context context, ImageView imageView, String object, int roundingRadius, int blurRadius) {
        try {
            // Nothing is cached, in memory or on disk, so every call fetches the source again;
            // FitCenter keeps the whole image inside the view instead of cropping it before the
            // blur and corners.
            Glide.with(context)
                    .load(object)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new FitCenter(), new BlurTransformation(1, blurRadius), new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }


    /**
     * 加载模糊的Bitmap
     *
     * @param myContext
     * @param wanted
     * @param url
     */
    @Override
    public void loadBlurTransformationMask(Context myContext, MaskImageView wanted, String url) {
        try {
            // wanted is both the target and the source of the options: setGaussBlur supplies the
            // options applied to this load.
            Glide.with(myContext)
                    .load(url)
                    .apply(wanted.setGaussBlur())
                    .into(wanted);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 加载原型图片  without cache  主要用于传入Bitmap,相机，图库传入的圆形图片
     *
     * @param context
     * @param imageView
     * @param object
     * @param placeholder
     */
    @Override
    public void loadCircleBitmap(Context context, ImageView imageView, Bitmap object, int placeholder) {
        try {
            // PNG is lossless, so the quality argument 100 has no effect and transparency is kept;
            // Glide then decodes these bytes into a new bitmap, leaving the caller's bitmap as it
            // was. A null bitmap throws here and is logged.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            object.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            GlideApp.with(context)
                    .asBitmap()
                    .circleCrop()
                    .load(bitmapByte)
                    .placeholder(placeholder)
                    .into(imageView);
            // toByteArray already returned a copy of the bytes, so closing the stream does not
            // affect the decode Glide runs later.
            baos.close();
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 加载圆角图片bitmap  without cache  主要用于传入Bitmap,相机，图库传入的圆角图片
     *
     * @param context
     * @param imageView
     * @param object
     * @param placeholder
     */
    @Override
    public void loadRoundBitmap(Context context, ImageView imageView, Bitmap object, int placeholder, int radius) {
        try {
            // TransInfo carries the corner type and radius to the GlideApp transform method used
            // below.
            TransInfo transInfo = new TransInfo(TransType.TRANS_TYPE_CORNERS, radius);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            object.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bitmapByte = baos.toByteArray();
            // Same PNG-bytes path as loadCircleBitmap, then the corner transform and the
            // FIT_CENTER scale type are set through GlideApp request methods.
            GlideApp.with(context)
                    .asBitmap()
                    .circleCrop()
                    .load(bitmapByte)
                    .transform(transInfo)
                    .setScaleType(ImageView.ScaleType.FIT_CENTER)
                    .placeholder(placeholder)
                    .into(imageView);
            baos.close();
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param context
     * @param imageView
     * @param object
     * @param roundingRadius
     */
    @Override
    public void loadRoundImageFitCenter(Context context, ImageView imageView, String object, int roundingRadius) {
        try {
            // Only RoundedCorners is set; with an explicit transform, Glide adds no crop or fit
            // step from the view's scale type, so the corners are rounded on the image at its
            // decoded size.
            Glide.with(context)
                    .load(object)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transform(new RoundedCorners(roundingRadius))
                    .into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }
    }

    //加载部分圆角图片，根据传入的 topLeft与其他cornorRatio 来决定那几个角落为圆角，其他角落无圆角
    @Override
    public void loadRoundPartImage(Context context, ImageView imageView, String object, int placeholder, int radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft) {

        // The corner transform is built before the try, so an exception from its constructor or
        // from setNeedCorner leaves this method instead of being logged.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, radius);
        // The flags are passed clockwise, starting at the top-left corner: topLeft, topRight,
        // bottomRight, bottomLeft.
        transform.setNeedCorner(topLeft, topRight, bottomRight, bottomLeft);
        try {
            // CenterCrop runs before the partial-corner transform, so the corners are cut on the
            // cropped image that fills the view.
            Glide.with(context).load(object).diskCacheStrategy(DiskCacheStrategy.DATA).transform(new CenterCrop(), transform).placeholder(placeholder).into(imageView);
        } catch (Exception e) {
            MLog.error("GlideManager", e);
        }

    }
}
