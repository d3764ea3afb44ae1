/*
 * Shows an inline image in text, starting with the placeholder drawable passed as resourceId and
 * switching to a bitmap loaded through ImageLoadManager from mImageUrl, or from imageResourceId
 * when the URL is empty. getDrawable starts the load, the listener installs the result, and draw
 * and getSize both read the current drawable's bounds. getSize widens the line metrics so a tall
 * image fits, and draw centres the image vertically within the line.
 */
package com.evtedex.commcon.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import com.evtedex.commcon.glide.ImageLoadManager;

import java.lang.reflect.Field;

/**
 * 加载网络或资源图片的ImageSpan，绘制时在行内垂直居中
 **/
public class VerticalNetworkImageSpan extends ImageSpan {

    private Context mContext;
    private String mImageUrl;
    /**
     * A value of 0 means the loaded bitmap's intrinsic size is used; the first constructor leaves
     * both at 0.
     */
    private int imageWidth,imageHeight;
    /**
     * Read only when mImageUrl is empty; the URL constructors leave it at 0.
     */
    private int imageResourceId;

    /**
     * The resourceId drawable built by ImageSpan is what getDrawable returns until the loaded
     * bitmap arrives.
     */
    public VerticalNetworkImageSpan(Context context, int resourceId, String imageUrl) {
        super(context, resourceId);
        this.mContext = context;
        this.mImageUrl = imageUrl;
    }

    public VerticalNetworkImageSpan(Context context,
                                    int resourceId,
                                    String imageUrl,
                                    int imageWidth,
                                    int imageHeight) {
        super(context, resourceId);
        this.mContext = context;
        this.mImageUrl = imageUrl;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public VerticalNetworkImageSpan(Context context,
                                    int resourceId,
                                    int imageResourceId,
                                    int imageWidth,
                                    int imageHeight){
        super(context, resourceId);
        this.mContext = context;
        this.imageResourceId = imageResourceId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    /**
     * Set only after both reflective writes succeed; until then, each getDrawable call that finds
     * no loaded drawable issues a load request.
     */
    private boolean isShowed;
    /**
     * Once set, getDrawable returns this directly and skips the loader.
     */
    private Drawable mLoadedDrawable;
    /**
     * 资源加载完毕后的回调
     */
    private ImageLoadManager.ResourceReadyListener<Bitmap> bitmapResourceReadyListener = new ImageLoadManager.ResourceReadyListener<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap data) {
            Resources res = mContext.getResources();
            BitmapDrawable bitmapDrawable = new BitmapDrawable(res,data);
            bitmapDrawable.setBounds(0, 0,
                    imageWidth==0 ? bitmapDrawable.getIntrinsicWidth():imageWidth,
                    imageHeight==0 ? bitmapDrawable.getIntrinsicHeight():imageHeight);
            // Assigned before the reflection so that getDrawable returns the bitmap even if the
            // field writes throw.
            mLoadedDrawable = bitmapDrawable;
            try {
                // Swaps ImageSpan's private drawable by reflection so super.getDrawable() returns
                // the loaded bitmap. If either field lookup fails, the error is only printed and
                // getDrawable() still returns the loaded bitmap kept in mLoadedDrawable.
                Field mDrawable = ImageSpan.class.getDeclaredField("mDrawable");
                mDrawable.setAccessible(true);
                mDrawable.set(VerticalNetworkImageSpan.this,bitmapDrawable);
                //清空DynamicDrawableSpan缓存的弱引用,强制重新获取图片
                Field mDrawableRef = DynamicDrawableSpan.class.getDeclaredField("mDrawableRef");
                mDrawableRef.setAccessible(true);
                mDrawableRef.set(VerticalNetworkImageSpan.this,null);

                isShowed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Scales both axes by the same factor so the width becomes zoomWidth: a 200x100 bitmap with
     * zoomWidth 100 gives sx 0.5 and a 100x50 result.
     */
    private Bitmap zoom(@NonNull Bitmap bitmap, int zoomWidth){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        float sx = ((float) zoomWidth / w);

        Matrix matrix = new Matrix();
        matrix.postScale(sx,sx);
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix,true);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        // The bounds start at 0, so bottom is the image height; with top 0, bottom 60 and a height
        // of 40, transY is (60-40)/2+0 = 10.
        int transY = ((bottom - top) - b.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        if (mLoadedDrawable != null) {
            return mLoadedDrawable;
        }
        if (!isShowed) {
            // An empty or null URL selects the resource id overload.
            if (TextUtils.isEmpty(mImageUrl)) {
                ImageLoadManager.getImageLoad().loadImageAsBitmap(mContext, imageResourceId, ImageLoadManager.CacheType.CACHE_TYPE_DEFAULT, bitmapResourceReadyListener);
            } else {
                ImageLoadManager.getImageLoad().loadImageAsBitmap(mContext, mImageUrl, ImageLoadManager.CacheType.CACHE_TYPE_DEFAULT, bitmapResourceReadyListener);
            }
        }
        // Returns the placeholder, or the bitmap once the reflection has replaced ImageSpan's
        // drawable.
        return super.getDrawable();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // fm is null when the caller only needs the width, so only the width is computed.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom;
            if (drHeight > fontHeight) {
                // With font top -30 and bottom 8 the font height is 38; a 60px image gives extra
                // 11, so top becomes -41 and bottom 19, spanning exactly 60, with any odd pixel
                // placed below.
                int extra = (drHeight - fontHeight) / 2;
                fm.top = fmPaint.top - extra;
                fm.ascent = fm.top;
                fm.bottom = fmPaint.bottom + (drHeight - fontHeight - extra);
                fm.descent = fm.bottom;
            }
        }
        // The advance width is the drawable's right bound, which is its width because the left
        // bound is 0.
        return rect.right;
    }
}
