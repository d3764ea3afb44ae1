/*
 * Adds WebP support to Glide by building WebP decoders around Glide's shared bitmap and byte-array
 * pools and prepending them to the registry, so they get a source before the decoders already
 * registered for the same types. One downsampler backs the static Bitmap decoders for ByteBuffer
 * and InputStream sources, and those two decoders are reused inside BitmapDrawable wrappers. One
 * animated decoder backs both animated Bitmap decoders. A ByteBuffer WebpDrawable decoder also
 * serves the stream path through a wrapper, and an encoder lets decoded WebpDrawable results be
 * written out.
 */
package com.bumptech.glide.integration.webp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.webp.decoder.AnimatedWebpBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferAnimatedBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferBitmapWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.ByteBufferWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamAnimatedBitmapDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamBitmapWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.StreamWebpDecoder;
import com.bumptech.glide.integration.webp.decoder.WebpDownsampler;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The annotation lets Glide's annotation processor find this library module; only component
 * registration is overridden.
 */
@GlideModule
public class WebpGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        Resources resources = context.getResources();
        BitmapPool bitmapPool = glide.getBitmapPool();
        ArrayPool byteArrayPool = glide.getArrayPool();

        // Built once so the ByteBuffer and InputStream Bitmap decoders share the registry's header
        // parsers, the display metrics and both pools.
        WebpDownsampler webpDownsampler = new WebpDownsampler(
                registry.getImageHeaderParsers(),
                resources.getDisplayMetrics(),
                bitmapPool,
                byteArrayPool);

        // Shared by both animated Bitmap decoders below, which only adapt their source type to it.
        AnimatedWebpBitmapDecoder webpImageDecoder = new AnimatedWebpBitmapDecoder(byteArrayPool, bitmapPool);

        ByteBufferBitmapWebpDecoder webpByteBufferDecoder = new ByteBufferBitmapWebpDecoder(webpDownsampler);
        StreamBitmapWebpDecoder webpStreamDecoder = new StreamBitmapWebpDecoder(webpDownsampler, byteArrayPool);
        // Reused by the InputStream WebpDrawable decoder, which receives this instance together
        // with the byte-array pool.
        ByteBufferWebpDecoder webpDrawableDecoder = new ByteBufferWebpDecoder(context, byteArrayPool, bitmapPool);

        // Each prepend puts its component ahead of those already registered for the same source
        // and result types. In the Bitmap bucket the animated decoders are prepended later, so
        // they are tried before the static WebP ones. Reordering these calls changes which decoder
        // gets the first try.
        registry
                // Register the WebP ByteBuffer/InputStream Bitmap decoder.
                .prepend(Registry.BUCKET_BITMAP, ByteBuffer.class, Bitmap.class, webpByteBufferDecoder)
                .prepend(Registry.BUCKET_BITMAP, InputStream.class, Bitmap.class, webpStreamDecoder)

                // Register the WebP ByteBuffer/InputStream Bitmap decoder in BitmapDrawables.
                .prepend(
                        Registry.BUCKET_BITMAP_DRAWABLE,
                        ByteBuffer.class,
                        BitmapDrawable.class,
                        new BitmapDrawableDecoder<>(
                                resources, webpByteBufferDecoder))
                .prepend(
                        Registry.BUCKET_BITMAP_DRAWABLE,
                        InputStream.class,
                        BitmapDrawable.class,
                        new BitmapDrawableDecoder<>(
                                resources, webpStreamDecoder))

                // Register the animated WebP ByteBuffer/InputStream Bitmap decoders.
                .prepend(Registry.BUCKET_BITMAP, ByteBuffer.class, Bitmap.class, new ByteBufferAnimatedBitmapDecoder(webpImageDecoder))
                .prepend(Registry.BUCKET_BITMAP, InputStream.class, Bitmap.class, new StreamAnimatedBitmapDecoder(webpImageDecoder))

                // Register the WebP ByteBuffer/InputStream WebpDrawable decoder so we can decode WebP files into WebpDrawable objects.
                .prepend(ByteBuffer.class, WebpDrawable.class, webpDrawableDecoder)
                .prepend(InputStream.class, WebpDrawable.class, new StreamWebpDecoder(webpDrawableDecoder, byteArrayPool))

                // Register the WebpDrawable encoder.
                .prepend(WebpDrawable.class, new WebpDrawableEncoder());
    }

}
