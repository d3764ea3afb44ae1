/*
 * Downloads a URL into Glide's cache without displaying it, and reports the resulting File or a
 * failure through a Glide RequestListener. The three loadVideo overloads differ only in the view,
 * context or activity that Glide ties the request's lifecycle to.
 */
package com.evtedex.commcon.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;

import java.io.File;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public class VideoUtils {


    public static void loadVideo(View view, String url, RequestListener<File> listener){
        try{
            // Any exception thrown while the request is being built is caught and discarded, so
            // the caller is never told about it.
            Glide.with(view).downloadOnly().load(url).addListener(listener).preload();
        }catch (Exception e){}

    }
    public static void loadVideo(Context context, String url, RequestListener<File> listener){
        try{
            Glide.with(context).downloadOnly().load(url).addListener(listener).preload();
        }catch (Exception e){}

    }
    public static void loadVideo(Activity activity, String url, RequestListener<File> listener){
        try{
            Glide.with(activity).downloadOnly().load(url).addListener(listener).preload();
        }catch (Exception e){}

    }


    public static boolean isCached(Context context, String url) {
        return false;
    }
    /**
     * Base listener whose onLoadFailed returns false, which leaves failure handling to Glide's
     * default path, so subclasses only have to supply onResourceReady.
     */
    public abstract static class VideoRequestListener<File> implements RequestListener<File> {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
            return false;
        }
    }
}
