package com.evtedex.commcon.glide;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * An image view that shows its picture blurred (Gaussian blur), as a mask behind content.
 */
public class MaskImageView extends AppCompatImageView {

    private int blurRadius = 25;

    public MaskImageView(@NonNull Context context) {
        super(context);
    }

    public MaskImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
    }

    /**
     * The options that blur an image loaded into this view.
     */
    public RequestOptions setGaussBlur() {
        return RequestOptions.bitmapTransform(new BlurTransformation(blurRadius, 3));
    }
}
