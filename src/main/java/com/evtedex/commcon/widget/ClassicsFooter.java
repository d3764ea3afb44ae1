/*
 * A SmartRefreshLayout load-more footer that shows nothing but an animated GIF, centred in a
 * LinearLayout and sized by the dp32 dimension on both sides. The constructor decodes
 * R.mipmap.gif_wait into gifDrawable. The refresh layout then drives that drawable through the
 * RefreshFooter callbacks: onStartAnimator starts the animation, and onFinish or setNoMoreData
 * stops it. The colour, drag and state callbacks are empty, so the footer's look changes only
 * through the animation.
 */
package com.evtedex.commcon.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.evtedex.commcon.R;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.io.IOException;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    private GifImageView mProgressView;
    /**
     * Shared by the constructor and the animation callbacks; it stays null only if decoding the
     * GIF threw an IOException.
     */
    GifDrawable gifDrawable = null;
    public ClassicsFooter(Context context) {
        super(context);
        try {
            setGravity(Gravity.CENTER_HORIZONTAL);
            mProgressView = new GifImageView(context);
            mProgressView.setImageResource(R.mipmap.gif_wait);
            // Setting the drawable explicitly replaces the image set on the previous line and
            // keeps a handle that the callbacks can start and stop.
            mProgressView.setImageDrawable(gifDrawable = new GifDrawable(getResources(), R.mipmap.gif_wait));

            LayoutParams mProgressLp = new LayoutParams(
                    (int) getResources().getDimension(R.dimen.dp32), (int) getResources().getDimension(R.dimen.dp32));
            mProgressLp.gravity = Gravity.CENTER;
            addView(mProgressView, mProgressLp);
        }catch (IOException e){

            e.printStackTrace();
        }
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer together with the content as it is dragged, instead of
        // keeping it fixed behind the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull com.scwang.smart.refresh.layout.api.RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        gifDrawable.start();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        gifDrawable.stop();
        // Returning 0 asks for no extra delay before the layout closes the footer after loading
        // ends.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The animation stops whether the flag is true or false; only the next onStartAnimator
        // call restarts it.
        gifDrawable.stop();
        return false;
    }
}
