/*
 * Image view that shows an animated wait GIF from the app's assets, loaded through the shared
 * ImageLoadManager.
 */
package com.evtedex.commcon.widget.pageload;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.evtedex.commcon.glide.ImageLoadManager;

/**
 * 描述 : 加载图片
 */
public class LoadImageView extends AppCompatImageView {
    public LoadImageView(@NonNull Context context) {
        super(context);
    }

    public LoadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The load starts on every attach, so a view that is removed and added again requests the
        // GIF again.
        ImageLoadManager.getImageLoad().loadGif(getContext(), this, "file:///android_asset/gif_wait.gif");
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching adds nothing beyond the default view handling.
        super.onDetachedFromWindow();
    }
}
