package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;

/**
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer, not served by Maven Central), a renderer of SVGA animations: a plain stand-in that lets the code run; reads an animation file from the app's assets on a worker thread and reports it (or the
 * error) on the main thread.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<java.io.File> files);
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                }
                SVGAVideoEntity entity = new SVGAVideoEntity(out.toByteArray());
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onComplete(entity);
                    }
                });
            } catch (Exception e) {
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onError();
                    }
                });
            }
        }, "svga-parser").start();
    }
}
