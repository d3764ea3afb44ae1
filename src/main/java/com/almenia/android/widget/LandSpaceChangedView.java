/*
 * Provides a one-shot check that, once armed, calls the callback if the screen is in landscape.
 * The check runs on the next measure pass or after a one-second delay, whichever comes first.
 * Running it clears the armed flag and removes any pending delayed runs.
 */
package com.almenia.android.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import com.blankj.utilcode.util.ScreenUtils;


public class LandSpaceChangedView extends View {

    private ViewMeasureCallback callback;
    private boolean isStartLandChanged;
    /**
     * The no-argument constructor binds the handler to the looper of the thread that creates the
     * view.
     */
    private Handler mHandler = new Handler();

    public LandSpaceChangedView(Context context) {
        super(context);
    }

    public LandSpaceChangedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LandSpaceChangedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private  void setLandChanged(){
        // The flag makes the check run at most once per arming.
        if(isStartLandChanged){
            isStartLandChanged = false;
            // The callback runs only when ScreenUtils.isLandscape() returns true. Otherwise the armed check is used
            // up without notifying anyone.
            if(ScreenUtils.isLandscape()){
               if(callback != null){
                   callback.onLandspaceChanged();
               }
            }
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Any measure pass after arming runs the pending check.
        setLandChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching drops both the callback and any pending timeout, so a new callback must be set
        // after reattaching.
        callback = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    public  void startLandscapeChanged(boolean startWatch){
        // Each call posts another delayed run; passing false disarms the check, so that run does
        // nothing.
        isStartLandChanged = startWatch;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setLandChanged();
            }
        },1000);
    }

    public void setCallback(ViewMeasureCallback callback) {
        this.callback = callback;
    }

    public interface ViewMeasureCallback{
        void onLandspaceChanged();
    }
}
