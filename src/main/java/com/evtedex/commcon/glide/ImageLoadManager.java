package com.evtedex.commcon.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The image loading the app's screens call (getImageLoad()); GlideManager does the work with Glide.
 */
public abstract class ImageLoadManager {

    private static volatile ImageLoadManager imageLoad;

    public static ImageLoadManager getImageLoad() {
        if (imageLoad == null) {
            synchronized (ImageLoadManager.class) {
                if (imageLoad == null) {
                    imageLoad = new GlideManager();
                }
            }
        }
        return imageLoad;
    }

    /**
     * Disk cache use of a load: DEFAULT lets Glide choose, ALL keeps source and result, NO keeps none.
     */
    public enum CacheType {
        CACHE_TYPE_DEFAULT, CACHE_TYPE_ALL, CACHE_TYPE_NO
    }

    /**
     * What a load decodes to.
     */
    public enum ResourceType {
        R_TYPE_DRAWABLE, R_TYPE_BITMAP, R_TYPE_GIF
    }

    public interface ResourceReadyListener<T> {
        void onResourceReady(T resource);
    }

    public interface ResourceExceptionListener {
        void onException(Exception e);
    }

    public abstract void loadImage(Context context, ImageView imageView, Object object);
    public abstract void loadImage(Context context, ImageView imageView, Object object, CacheType cacheType);
    public abstract void loadImage(Context context, ImageView imageView, String object, int blurResId);
    public abstract void loadImageAsBitmap(Context context, Object object, CacheType cacheType, ResourceReadyListener<Bitmap> listener);
    public abstract void loadImageAsBitmap(Context context, Object object, int width, int height, CacheType cacheType, ResourceReadyListener<Bitmap> listener);
    public abstract void loadImageAsBitmap(Context context, Object object, int width, int height, boolean refresh, ResourceReadyListener<Bitmap> listener);
    public abstract void loadImageAsBitmap(Context context, ImageView imageView, Object object, CacheType cacheType, ResourceReadyListener<Bitmap> listener);
    public abstract void loadImageAsBitmap(Context context, ImageView imageView, Object object, CacheType cacheType, ResourceReadyListener<Bitmap> listener, ResourceExceptionListener exception);
    public abstract void loadImageAsBitmap(Context context, ImageView imageView, String object, ResourceType type, CacheType cacheType, ResourceReadyListener<Drawable> listener, ResourceExceptionListener exception);
    public abstract void loadImage(Context context, ImageView imageView, String object, int blurResId, CacheType cacheType);
    public abstract void loadImage(Context context, ImageView imageView, Object object, int width, int height);
    public abstract void loadImage(Context context, ImageView imageView, Object object, int width, int height, int blurResId);
    public abstract void loadImage(Context context, ImageView imageView, String object, int blurResId, boolean refresh);
    public abstract void loadImage(View fragment, ImageView imageView, String object, int blurResId);
    public abstract void loadCircleImage(Context context, ImageView imageView, String object, int blurResId);
    public abstract void loadCircleImage(Context context, ImageView imageView, String object);
    public abstract void loadCircleImage(Context context, ImageView imageView, int placeholder);
    public abstract void loadRoundImage(Context context, ImageView imageView, String object, int placeholder, int roundingRadius);
    public abstract void loadRoundImage(Context context, ImageView imageView, String object, int roundingRadius);
    public abstract void loadRoundImage(Context context, ImageView imageView, int object, int roundingRadius);
    public abstract void loadBlurTransformation(Context context, ImageView imageView, String object, int placeholder, int roundingRadius, int blurRadius);
    public abstract void loadBlurTransformation(Context context, ImageView imageView, String object, int roundingRadius, int blurRadius);
    public abstract void loadGif(Context context, ImageView imageView, String object, CacheType cacheType);
    public abstract void loadGif(Context context, ImageView imageView, String object, CacheType cacheType, int width, int height);
    public abstract void loadGif(Context context, ImageView imageView, String object, int width, int height);
    public abstract void loadGif(Context context, ImageView imageView, String object);
    public abstract void loadGif(Context context, ImageView imageView, int object);
    public abstract void loadcenterCropImage(Context context, ImageView imageView, Object object);
    public abstract void loadImageTrans(Context context, ImageView imageView, Object object, int placeholder, TransInfo info);
    public abstract void loadImageTrans(Context context, ImageView imageView, Object object, int placeholder, TransInfo info, CacheType cacheType);
    public abstract void load(Context context, ResourceType type, ImageView imageView, Object object, int placeholderRes, int errorRes, CacheType cacheType, ImageView.ScaleType scaleType, boolean refresh, TransInfo trans, ResourceReadyListener<Drawable> listener, ResourceExceptionListener exception);
    public abstract Disposable cleanCache(Context context, Consumer<Boolean> callback);
    public abstract void loadBlurTransformationDt(Context context, ImageView imageView, String object, int blurRadius);
    public abstract void loadBlurTransformationFitCenter(Context context, ImageView imageView, String object, int roundingRadius, int blurRadius);
    public abstract void loadBlurTransformationMask(Context myContext, MaskImageView wanted, String url);
    public abstract void loadCircleBitmap(Context context, ImageView imageView, Bitmap object, int placeholder);
    public abstract void loadRoundBitmap(Context context, ImageView imageView, Bitmap object, int placeholder, int radius);
    public abstract void loadRoundImageFitCenter(Context context, ImageView imageView, String object, int roundingRadius);
    public abstract void loadRoundPartImage(Context context, ImageView imageView, String object, int placeholder, int radius, boolean topLeft, boolean topRight, boolean bottomRight, boolean bottomLeft);
}
