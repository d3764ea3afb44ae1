package com.evtedex.commcon.glide.option;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide: with(context) gives the requests of that context, whose builders also
 * take the app's own options (scale type, refresh signature, TransInfo).
 */
public final class GlideApp {

    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return new GlideRequests(Glide.with(context));
    }
}
