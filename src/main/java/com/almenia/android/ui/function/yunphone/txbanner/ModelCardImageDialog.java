/*
 * Shows one remote image in a dialog over a mask, at the image's own pixel size inside a scroll
 * view whose height is capped. The static show method checks the context and URL first, then
 * onCreate sizes the scroll view and calls loadOriginImage. That method has Glide download the raw
 * file into its data disk cache. bindLocalFile then reads the file's dimensions, picks a
 * power-of-two sample size that fits a memory budget, and decodes through Glide. applyImageSize
 * lays out the result. mReleased is set in onStop, and every Glide callback checks it, so results
 * that arrive after the dialog stops are ignored.
 */
package com.almenia.android.ui.function.yunphone.txbanner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evtedex.utils.StringUtil;
import com.hjq.toast.Toaster;
import com.almenia.android.R;

import java.io.File;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

public class ModelCardImageDialog extends Dialog {

    /**
     * Title bar height in dp; its pixel value is taken off the height cap so the bar and the image
     * fit within the capped share of the screen.
     */
    private static final int TITLE_BAR_HEIGHT_DP = 44;
    private static final float MAX_HEIGHT_RATIO = 0.8f;
    /**
     * Upper limit of 48 MiB for the decoded bitmap; bindLocalFile lowers it further on devices
     * with a small heap.
     */
    private static final long MAX_BITMAP_BYTES = 48L * 1024 * 1024;

    private final String mImageUrl;
    /**
     * Set once in onCreate and reused by applyImageSize to clamp the scroll view's height.
     */
    private int mMaxImageHeight;
    /**
     * Goes true in onStop and is never reset, so a stopped dialog ignores all later load results.
     */
    private boolean mReleased;

    public ModelCardImageDialog(@NonNull Context context, @Nullable String imageUrl) {
        super(context, R.style.full_mask_dialog);
        mImageUrl = imageUrl;
    }

    public static void show(@Nullable Context context, @Nullable String imageUrl) {
        // A dialog needs a live Activity window, so any other context, or an activity that is
        // finishing or destroyed, silently shows nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (StringUtil.isBlank(imageUrl)) {
            Toaster.show("暂无图片");
            return;
        }
        new ModelCardImageDialog(activity, imageUrl).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_model_card_image);
        setCanceledOnTouchOutside(true);
        MaskDialogWindow.apply(this);

        View root = findViewById(R.id.fl_model_card_root);
        View container = findViewById(R.id.fl_model_card_container);
        View scrollView = findViewById(R.id.sv_model_card_v);
        ImageView image = (ImageView) findViewById(R.id.iv_model_card_image);
        View closeView = findViewById(R.id.iv_model_card_close);

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        // Converts dp to px with rounding; at density 3 this gives 44 * 3 + 0.5 = 132.5, truncated
        // to 132.
        int titleHeight = (int) (TITLE_BAR_HEIGHT_DP * dm.density + 0.5f);
        // Example: heightPixels 2400 gives 1920 - 132 = 1788; clamped at 0 so very short screens
        // never get a negative height.
        mMaxImageHeight = Math.max((int) (dm.heightPixels * MAX_HEIGHT_RATIO) - titleHeight, 0);
        // Reserves the full cap before the image arrives; applyImageSize shrinks it later to fit
        // the image.
        setHeight(scrollView, mMaxImageHeight);

        Log.e("机型图",mImageUrl);
        loadOriginImage(image, scrollView, dm.widthPixels);

        root.setOnClickListener(v -> dismiss());
        // The empty listener makes the container consume taps, so taps on the image area do not
        // reach the root's dismiss handler.
        container.setOnClickListener(v -> {
        });
        closeView.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onStop() {
        super.onStop();
        mReleased = true;
    }

    private void loadOriginImage(@NonNull ImageView image, @NonNull View scrollView, int viewportWidth) {
        try {
            // Loading as a File with the DATA strategy keeps the original bytes on disk, so
            // bindLocalFile can read the real dimensions before any bitmap is decoded.
            Glide.with(getContext())
                    .asFile()
                    .load(mImageUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                    .into(new CustomTarget<File>() {
                        @Override
                        public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                            if (mReleased) {
                                return;
                            }
                            bindLocalFile(image, scrollView, viewportWidth, resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (mReleased) {
                                return;
                            }
                            Toaster.show("图片加载失败");
                        }
                    });
        } catch (Exception e) {
            Toaster.show("图片加载失败");
        }
    }

    private void bindLocalFile(@NonNull ImageView image, @NonNull View scrollView, int viewportWidth, @NonNull File file) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // inJustDecodeBounds reads only the header. A file that cannot be decoded leaves outWidth
        // or outHeight at or below zero and takes the failure branch below.
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int sourceWidth = bounds.outWidth;
        int sourceHeight = bounds.outHeight;
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            Toaster.show("图片加载失败");
            return;
        }

        // Budget is the smaller of 48 MiB and one fifth of the heap. With a 256 MiB heap, one
        // fifth is about 51.2 MiB, so 48 MiB (50,331,648 bytes) applies.
        long budget = Math.min(MAX_BITMAP_BYTES, Runtime.getRuntime().maxMemory() / 5);
        int sampleSize = 1;
        int decodeWidth;
        int decodeHeight;
        // Halve the decode size until a 4-byte-per-pixel bitmap fits in the memory budget.
        while (true) {
            decodeWidth = sourceWidth / sampleSize;
            decodeHeight = sourceHeight / sampleSize;
            // Example: 6000x9000 needs 216,000,000 bytes; sample 2 gives 3000x4500 = 54,000,000,
            // still over; sample 4 gives 1500x2250 = 13,500,000, which fits. The loop always ends,
            // because the dimensions eventually reach zero.
            if ((long) decodeWidth * (long) decodeHeight * 4L <= budget) {
                break;
            }
            sampleSize *= 2;
        }
        // Integer division by a large sample size can yield 0, and Glide's override needs positive
        // sizes.
        decodeWidth = Math.max(decodeWidth, 1);
        decodeHeight = Math.max(decodeHeight, 1);

        try {
            Glide.with(getContext())
                    .asBitmap()
                    .load(file)
                    .override(decodeWidth, decodeHeight)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (mReleased) {
                                return;
                            }
                            // Sizes the views from the decoded bitmap's actual dimensions before
                            // the bitmap is shown.
                            applyImageSize(image, scrollView, viewportWidth,
                                    resource.getWidth(), resource.getHeight());
                            image.setImageBitmap(resource);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            if (mReleased) {
                                return;
                            }
                            Toaster.show("图片加载失败");
                        }
                    });
        } catch (Exception e) {
        }
    }

    private void applyImageSize(@NonNull ImageView image, @NonNull View scrollView, int viewportWidth, int width, int height) {
        // Images shorter than the cap shrink the scroll view to fit; taller ones keep the cap and
        // scroll.
        int displayHeight = Math.min(mMaxImageHeight, height);

        setHeight(scrollView, displayHeight);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        // The image is laid out at its bitmap pixel size, not scaled to the viewport.
        lp.width = width;
        lp.height = height;
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = Math.max(0, (viewportWidth - width) / 2);
        }
        image.setLayoutParams(lp);
    }

    private void setHeight(@NonNull View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Skips views without layout params, and skips unchanged heights so no layout pass is
        // requested for nothing.
        if (lp == null || lp.height == height) {
            return;
        }
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
