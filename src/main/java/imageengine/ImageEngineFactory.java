package imageengine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The album's picture loader: shows each picture of the picker through Glide. One instance serves
 * every picker of the app.
 */
public class ImageEngineFactory implements ImageEngine {

    private static ImageEngineFactory instance;

    private ImageEngineFactory() {
    }

    public static synchronized ImageEngineFactory getInstance() {
        if (instance == null) {
            instance = new ImageEngineFactory();
        }
        return instance;
    }

    @Override
    public void loadPhoto(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).into(imageView);
    }
}
