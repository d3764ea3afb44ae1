/*
 * Converts between Drawables, Bitmaps, byte arrays, Base64 text and streams, decodes images from
 * files, content URIs and resources, reshapes bitmaps (rounded corners, crop, scale, rotate,
 * shadow, recolor) and writes them to files or the media store. The two-pass decoders first run a
 * bounds-only decode to learn the image size, derive an inSampleSize from it, then reopen the
 * source and decode for real, because the first pass consumes the stream. The compress helpers
 * read a file's first four bytes with getFileType, turn them into hex with bytesToHex, classify
 * them through headerType and HEADER_TO_TYPE, and re-encode non-JPEG images as JPEG through
 * compressImageFile. The only shared state is the static header table; most I/O failures are
 * logged through MLog and reported as null, false or an unchanged file rather than thrown.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Base64;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.evtedex.utils.ScreenUtil;
import com.evtedex.utils.log.MLog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Holder of image helpers; composeFrame and recolorKeepAlpha are instance methods and need an
 * object, while all other members are static and keep no per-call state between calls.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class BitmapUtils {

    public static final String TAG = "PicUtils";
    public static final String PNG_SUFFIX = "png";
    public static final String JPG_SUFFIX = "jpg";
    public static final String JPEG_SUFFIX = "jpeg";
    public static final String BMP_SUFFIX = "bmp";
    /**
     * Lowercase extensions that compressFile and compressDirectory accept before they look at file
     * headers; callers lowercase the extension first, so "PNG" and "png" both pass.
     */
    public static final List<String> IMAGE_SUFFIXES = Arrays.asList(PNG_SUFFIX, JPG_SUFFIX, JPEG_SUFFIX, BMP_SUFFIX);
    /**
     * Keys are four leading file bytes in the form produced by bytesToHex. Any header not listed
     * looks up as null; the compress methods also treat any header starting with 424D as BMP and
     * skip other unlisted files.
     */
    public static final ArrayMap<String, String> HEADER_TO_TYPE = new ArrayMap<String, String>();

    static {
        // Lookups are exact string matches, which is why bytesToHex emits uppercase digits with
        // zero padding; a lowercase or unpadded key would never match.
        HEADER_TO_TYPE.put("FFD8FFE0", JPG_SUFFIX);
        HEADER_TO_TYPE.put("89504E47", PNG_SUFFIX);
        HEADER_TO_TYPE.put("424D5A52", BMP_SUFFIX);
    }

    /**
     * Matching only the first two bytes lets any BMP header through, e.g. "424D3600" gives bmp
     * although only "424D5A52" is in the table, while a header such as "FFD8FFE1" is not a key and
     * yields null, so callers skip that file.
     */
    private static String headerType(String header) {
        if (header != null && header.startsWith("424D")) {
            return BMP_SUFFIX;
        }
        return HEADER_TO_TYPE.get(header);
    }

    /**
     * Closes without letting an IOException escape, so it can sit in finally blocks; a null
     * argument is ignored, which covers streams that never opened.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ex) {
                MLog.error("BitmapUtil", ex);
            }
        }
    }

    /**
     * Sizes the bitmap from the drawable's intrinsic size and picks RGB_565 (2 bytes per pixel)
     * only when the drawable reports OPAQUE, otherwise ARGB_8888 (4 bytes) to keep transparency. A
     * drawable with no intrinsic size reports -1, and createBitmap rejects non-positive sizes.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null)
            return null;
        Bitmap mBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), (drawable.getOpacity() != PixelFormat.OPAQUE) ? Config.ARGB_8888
                        : Config.RGB_565);
        Canvas canvas = new Canvas(mBitmap);
        // Drawables paint into their bounds, so without this call they would draw into an empty
        // rectangle and leave the bitmap blank.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return mBitmap;
    }

    /**
     * Only a BitmapDrawable gets encoded; any other drawable, or null, leaves the stream empty and
     * the method returns a zero-length array, not null. PNG is lossless, so the quality value of
     * 100 has no effect.
     */
    public static byte[] drawableToPngBytes(Drawable drawable) {
        byte[] result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            if (drawable instanceof BitmapDrawable) {
                ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            }
            // Read before close; ByteArrayOutputStream keeps its buffer after close anyway, so the
            // finally block cannot lose the data.
            result = byteArrayOutputStream.toByteArray();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException ex) {
                    MLog.error("BitmapUtil", ex);
                }
            }
        }

        return result;
    }

    /**
     * Encodes as JPEG with quality 0 to 100, lower meaning smaller and lossier. Closing a
     * ByteArrayOutputStream has no effect, so toByteArray after close still returns the full
     * encoding.
     */
    public static byte[] bitmapToJpegBytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream);
        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException ex) {
            MLog.error("BitmapUtil", ex);
        }
        return byteArrayOutputStream.toByteArray();
    }

    @SuppressLint("NewApi")
    public static byte[] bitmapToWebpBytes(Bitmap bitmap, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, quality, byteArrayOutputStream);
        try {
            byteArrayOutputStream.flush();
            byteArrayOutputStream.close();
        } catch (IOException ex) {
            MLog.error("BitmapUtil", ex);
        }
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns the first four bytes of the file as eight uppercase hex digits, the form that
     * headerType and HEADER_TO_TYPE expect, or null when the file cannot be opened or read.
     */
    public static String getFileType(String filePath) {
        String hex = null;
        try {
            FileInputStream is = new FileInputStream(filePath);
            byte[] b = new byte[4];
            is.read(b, 0, b.length);
            hex = BitmapUtils.bytesToHex(b);
            is.close();
        } catch (IOException ex) {
            MLog.error("BitmapUtil", ex);
        }
        return hex;
    }

    /**
     * Measures without allocating pixels: inJustDecodeBounds makes the decoder parse only the
     * header and fill outWidth and outHeight. The result is {width, height}; it stays {-1, -1} for
     * a null stream, and BitmapFactory sets -1 when it cannot decode. The stream is consumed but
     * not closed, so the caller owns closing it.
     */
    public static int[] getImageSize(InputStream inputStream) {
        int[] size = new int[]{-1, -1};
        if (inputStream == null) {
            return size;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(inputStream,null, options);
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        } catch (Throwable th) {
            MLog.error("BitmapUtil", th);
        }

        return size;
    }

    //获取本地图片尺寸
    public static int[] getImageSizeFromFile(String url) {
        // Uses the same {-1, -1} convention as getImageSize; a null path, a missing file or a
        // directory return early. Unlike getImageSize, it opens and closes its own stream.
        int[] size = new int[]{-1, -1};
        if (url == null) {
            return size;
        }

        File file = new File(url);
        if (!file.exists() || file.isDirectory()) {
            return size;
        }

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream in = new FileInputStream(url);
            try {
                BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }

            size[0] = options.outWidth;
            size[1] = options.outHeight;
        } catch (Throwable th) {
            MLog.error("BitmapUtil", th);
        }

        return size;
    }

    /**
     * Unlike drawableToBitmap, this stretches the drawable to the requested pixel size through its
     * bounds instead of using the intrinsic size; the config choice follows the same opacity rule.
     */
    public static Bitmap drawableResToBitmap(Context context, int pixelWidth, int pixelHeight, int drawableResID) {
        Resources r = context.getResources();
        Drawable d = r.getDrawable(drawableResID);
        Bitmap mBitmap = Bitmap.createBitmap(pixelWidth, pixelHeight, (d.getOpacity() != PixelFormat.OPAQUE) ? Config.ARGB_8888 : Config.RGB_565);
        Canvas canvas = new Canvas(mBitmap);
        d.setBounds(0, 0, pixelWidth, pixelHeight);
        d.draw(canvas);
        return mBitmap;
    }

    /**
     * 将图片处理成圆角
     *
     * @param bitmap       原始图片
     * @param cornerRadius 圆角半径
     *
     * @return 处理后的图片
     */
    public static Bitmap toRoundedCorner(Bitmap bitmap, float cornerRadius) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();

        // ARGB_8888 is needed so the cut-off corners can stay transparent.
        Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, w, h);
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // Only the covered area of this shape matters; the paint's color is never seen in the
        // output.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        // SRC_IN keeps source pixels only where the canvas already has coverage, so the picture
        // shows inside the rounded rectangle and the corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * 将图片处理成圆角
     *
     * @param bitmap       原始图片
     * @param cornerRadius 圆角半径
     *
     * @return 处理后的图片
     */
    public static Bitmap toCircle(Bitmap bitmap, int cornerRadius) {
        // Same masking as toRoundedCorner with an integer radius; a square bitmap gives a circle
        // when the radius is half its side, e.g. 100x100 with radius 50, and a non-square one
        // gives a rectangle with rounded ends.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    /**
     * 将图片压缩为指定尺寸的缩略图
     */
    public static Bitmap decodeSampledUri(Context context, Uri uri, int outWidth, int outHeight) {
        // Two passes: a bounds-only decode to learn the size, then a sampled decode. Each axis
        // ratio is the ceiling of source over target, and the larger one wins so both sides fit,
        // e.g. 4000x3000 into 1000x1000 gives widthRatio 4 and heightRatio 3, so inSampleSize is
        // 4. The decoder rounds inSampleSize down to a power of two, so a ratio of 3 samples by 2.
        // A URI that cannot be opened is logged and yields null.
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }

            int heightRatio = (int) Math.ceil((float) options.outHeight / (float) outHeight);
            int widthRatio = (int) Math.ceil((float) options.outWidth / (float) outWidth);
            // 如果超出指定大小，则缩小相应的比例
            if (heightRatio > 1 || widthRatio > 1) {
                if (heightRatio > widthRatio) {
                    options.inSampleSize = heightRatio;
                } else {
                    options.inSampleSize = widthRatio;
                }
            }
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                closeQuietly(in);
            }
        } catch (FileNotFoundException th) {
            MLog.error("BitmapUtil", th);
        }
        return bitmap;
    }

    /**
     * 将图片压缩为指定尺寸的缩略图
     */
    public static Bitmap decodeSampledBitmap(Context context, Uri uri, int outWidth, int outHeight) throws Exception {
        // The source is chosen by whether the URI text contains "content" anywhere: if it does,
        // the content resolver opens it; if not, the whole URI string is used as a file path. The
        // sample ratio comes from the longer side only and is rounded, e.g. 4000x3000 with
        // outWidth 1000 gives 4, and 1400x1000 gives round(1.4) = 1. Out-of-memory is logged and
        // returns null, while other exceptions propagate through the throws clause.
        Bitmap bitmap = null;
        if (null == uri) {
            return null;
        }
        try {
            ContentResolver cr = context.getContentResolver();

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            if (uri.toString().indexOf("content") != -1) {
                InputStream in = cr.openInputStream(uri);
                try {
                    BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            } else {
                BitmapFactory.decodeFile(uri.toString(), options);
            }
            int imgWidth = options.outWidth;
            int imgHeight = options.outHeight;

            int ratio = 1;
            if (imgWidth > imgHeight) {
                ratio = Math.round((float) imgWidth / (float) outWidth);
            } else {
                ratio = Math.round((float) imgHeight / (float) outHeight);
            }
            // Rounding gives 0 when the source is under half the target, e.g. 400 over 1000 rounds
            // to 0, and inSampleSize must be at least 1.
            if (0 == ratio)
                ratio = 1;

            options.inJustDecodeBounds = false;
            options.inSampleSize = ratio;
            if (uri.toString().indexOf("content") != -1) {
                InputStream in = cr.openInputStream(uri);
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            } else {
                InputStream in = new FileInputStream(new File
                        (uri.toString()));
                try {
                    bitmap = BitmapFactory.decodeStream(in, null, options);
                } finally {
                    closeQuietly(in);
                }
            }
        } catch (OutOfMemoryError ex) {
            MLog.error("BitmapUtil", ex);
        }
        return bitmap;
    }

    /**
     * RGB_565 drops alpha and halves memory compared with ARGB_8888, so this suits opaque raw
     * resources.
     */
    public static Bitmap decodeRawResourceLowMem(Context context, int resId) {
        final BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream in = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(in, null, opt);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Takes a snapshot of the view through its drawing cache and restores the view's cache
     * settings afterwards. The result is a separate copy because destroyDrawingCache frees the
     * cache bitmap, so returning the cache itself would hand back a recycled bitmap. Returns null
     * when the view produces no cache, for example at zero size, or when the copy fails.
     */
    public static Bitmap getViewBitmapCopy(View view) {
        // Force the selection and focus state off.
        view.clearFocus();
        view.setPressed(false);

        boolean willNotCache = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);

        // Reset the drawing cache's background color.
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0x00000000);
        // A cache built with a non-zero background color is stale once the color changes, so it is
        // dropped and rebuilt with the transparent background.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            // Restores the saved settings on the early return as well, so a failed capture leaves
            // the view as it was.
            view.setWillNotCacheDrawing(willNotCache);
            view.setDrawingCacheBackgroundColor(color);
            return null;
        }
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(cacheBitmap);
        } catch (Throwable th) {
            MLog.error("BitmapUtil", th);
        }
        // Restore the view
        view.destroyDrawingCache();
        view.setWillNotCacheDrawing(willNotCache);
        view.setDrawingCacheBackgroundColor(color);
        return bitmap;
    }

    /**
     * Returns the view's own cache bitmap, not a copy: the view owns it and it becomes invalid
     * once the cache is destroyed. An existing cache is returned as is. Otherwise the method
     * enables caching and leaves it enabled, and it does not restore the settings it changes,
     * unlike getViewBitmapCopy.
     */
    public static Bitmap getViewDrawingCache(View view) {

        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            return bitmap;
        }

        // Force the selection and focus state off.
        view.clearFocus();
        view.setPressed(false);

        view.setWillNotCacheDrawing(false);

        // Reset the drawing cache's background color.
        view.setDrawingCacheEnabled(true);
        int color = view.getDrawingCacheBackgroundColor();
        if (color != 0) {
            view.destroyDrawingCache();
            view.setDrawingCacheBackgroundColor(0);
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            return null;
        }
        return cacheBitmap;
    }

    /**
     * Scales both axes by the same factor with bilinear filtering, e.g. 200x100 at 0.5 gives
     * 100x50. A ratio of 1 can give back the source instance itself.
     */
    public static Bitmap scaleBitmap(Bitmap origin, float ratio) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Scales each axis independently, so the aspect ratio is not kept, e.g. 200x100 to 100x100
     * uses x 0.5 and y 1.0. When the size already matches, the same instance is returned, so
     * recycling one result recycles the other.
     */
    public static Bitmap resizeBitmap(Bitmap origin, int newWidth, int newHeight) {
        if (origin == null) {
            return null;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        if (width == newWidth && height == newHeight) {
            return origin;
        }
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
    }

    /**
     * Detaching the callback removes the drawable's reference to the view it was attached to.
     */
    public static void clearDrawableCallback(Drawable drawable) {
        if (drawable != null) {
            drawable.setCallback(null);
        }
    }

    /**
     * Writes a JPEG at fixed quality 100 and returns compress's result, or false when the file
     * cannot be opened; the stream is closed in finally even if compress throws.
     */
    public static boolean saveJpeg(Bitmap bitmap, String filename) {
        String fileName = filename;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            MLog.error("BitmapUtil", e);
            fileOutputStream = null;
        }

        if (fileOutputStream == null) {
            return false;
        }

        int quality = 100;

        try {
            return bitmap.compress(format, quality, fileOutputStream);
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Rejects null or recycled bitmaps first, because compress cannot encode a recycled bitmap.
     * Any exception while opening the file, not just FileNotFoundException, is logged and reported
     * as false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String filename, Bitmap.CompressFormat format) {
        if (bitmap == null || bitmap.isRecycled())
            return false;

        String fileName = filename;
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(fileName);
        } catch (Exception e) {
            MLog.error("BitmapUtil", e);
            fileOutputStream = null;
        }

        if (fileOutputStream == null) {
            return false;
        }

        int quality = 100;

        try {
            return bitmap.compress(format, quality, fileOutputStream);
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * Same flow as saveJpeg in PNG; PNG is lossless, so the quality of 100 has no effect.
     */
    public static boolean savePng(Bitmap bitmap, String filename) {
        String fileName = filename;
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(fileName);
        } catch (FileNotFoundException e) {
            MLog.error("BitmapUtil", e);
            fileOutputStream = null;
        }

        if (fileOutputStream == null) {
            return false;
        }

        int quality = 100;

        try {
            return bitmap.compress(format, quality, fileOutputStream);
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    /**
     * A null drawable makes drawableToBitmap return null, and saveBitmap then returns false
     * instead of throwing.
     */
    public static boolean saveDrawablePng(Drawable drawable, String filename) {
        return saveBitmap(drawableToBitmap(drawable), filename, Bitmap.CompressFormat.PNG);
    }

    public static void saveToGallery(Context context, Bitmap bitmap, String pathName) {
        if (bitmap == null) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        MediaStore.Images.Media.insertImage(cr, bitmap, null, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + pathName));
        context.sendBroadcast(intent);
    }

    @SuppressLint("NewApi")
    public static boolean saveWebp(Bitmap bitmap, int quality, String filename) {
        if (bitmap == null || bitmap.isRecycled())
            return false;

        String fileName = filename;
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(fileName);
        } catch (Exception e) {
            MLog.error("BitmapUtil", e);
            fileOutputStream = null;
        }

        if (fileOutputStream == null) {
            return false;
        }

        try {
            return bitmap.compress(Bitmap.CompressFormat.WEBP, quality, fileOutputStream);
        } finally {
            closeQuietly(fileOutputStream);
        }
    }

    @SuppressLint("WrongConstant")
    public Bitmap composeFrame(Context context, Bitmap bitmap, int bgRes, int frameRes) {
        Paint paint = new Paint();
        Bitmap bg = decodeResource(context, bgRes);
        Bitmap frame = decodeResource(context, frameRes);

        int frameWidth = frame.getWidth();
        int frameHeight = frame.getHeight();
        int bgWidth = bg.getWidth();
        int bgHeight = bg.getHeight();

        Bitmap resultBit = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Bitmap scaleBit = centerCrop(bitmap, frameWidth, frameHeight);

        Canvas canvas = new Canvas(resultBit);
        canvas.drawBitmap(bg, 0, 0, paint);

        int left = (bgWidth / 2) - (frameWidth / 2);
        int top = (bgHeight / 2) - (frameHeight / 2);
        // 31: all save flags (matrix, clip, alpha layer, full color layer, clip to layer)
        canvas.saveLayer(left, top, left + frameWidth, top + frameHeight, null, 31);
        canvas.drawBitmap(frame, left, top, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // scaleBit already has the frame's size from centerCrop, so these offsets normally equal
        // left and top.
        int placeLeft = left + (frameWidth / 2) - (scaleBit.getWidth() / 2);
        int placeTop = top + (frameHeight / 2) - (scaleBit.getHeight() / 2);
        canvas.drawBitmap(scaleBit, placeLeft, placeTop, paint);
        paint.setXfermode(null);
        // Restoring composites the masked layer onto the background.
        canvas.restore();
        return resultBit;
    }

    /**
     * Cuts the largest centered region with the target aspect ratio, then scales it to the target
     * size. expectWidth is the width the source would need at full height. Example: 1000x500 to
     * 100x100 gives expectWidth 500, which fits, so the crop is 500 wide at x 250 and is scaled by
     * 0.2. For 500x1000 the crop is 500 tall at y 250. Integer division truncates, so the crop can
     * be a pixel short.
     */
    public static Bitmap centerCrop(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null)
            return null;

        final int sourceWidth = bitmap.getWidth();
        final int sourceHeight = bitmap.getHeight();
        int expectWidth = targetWidth * sourceHeight / targetHeight;

        int scaleWidth = sourceWidth;
        int scaleHeight = sourceHeight;
        int x = 0;
        int y = 0;

        if (expectWidth > sourceWidth) {
            scaleHeight = targetHeight * sourceWidth / targetWidth;
            y = (bitmap.getHeight() - scaleHeight) / 2;
        } else {
            scaleWidth = expectWidth;
            x = (bitmap.getWidth() - scaleWidth) / 2;
        }
        Matrix m = new Matrix();
        m.postScale((float) targetWidth / scaleWidth, (float) targetHeight / scaleHeight);
        return Bitmap.createBitmap(bitmap, x, y, scaleWidth, scaleHeight, m, true);
    }


    /***
     * Bitmap转换为inputStream
     */
    public static InputStream bitmapToStream(Bitmap bitmap, int quality) {
        // Encodes as PNG, so the quality argument is ignored; the whole encoded image is held in
        // memory behind the stream.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }


    /**
     * 保持宽度，按目标宽高比从中间裁剪高度后缩放到目标尺寸
     */
    public static Bitmap centerCropHeight(Bitmap bitmap, int targetWidth, int targetHeight) {
        // Always keeps the full width and crops height to targetHeight*sourceWidth/targetWidth,
        // centered, then scales. Example: 1000x2000 to 100x50 gives crop height 500 at y 750,
        // scaled by 0.1. The crop must fit, so the target aspect must be no taller than the
        // source's; otherwise y goes negative and createBitmap throws.
        if (bitmap == null)
            return null;

        final int sourceWidth = bitmap.getWidth();
        final int sourceHeight = bitmap.getHeight();
        int expectWidth = targetWidth * sourceHeight / targetHeight;

        int scaleWidth = sourceWidth;
        int scaleHeight = expectWidth;
        int x = 0;
        int y = 0;
        scaleHeight = targetHeight * sourceWidth / targetWidth;
        y = (bitmap.getHeight() - scaleHeight) / 2;
        Matrix m = new Matrix();
        m.postScale((float) targetWidth / scaleWidth, (float) targetHeight / scaleHeight);
        return Bitmap.createBitmap(bitmap, x, y, scaleWidth, scaleHeight, m, true);
    }

    /***
     * Drawable转换为inputStream
     */
    public static InputStream drawableToStream(Drawable drawable) {
        // Draws the drawable at its intrinsic size, then encodes it through bitmapToStream as PNG.
        Bitmap bitmap = drawableToBitmap(drawable);
        return bitmapToStream(bitmap, 100);
    }

    /**
     * Expects an existing directory. For each file with an image extension, the header decides:
     * PNG or BMP content is re-encoded as JPEG beside it with the extension replaced, e.g.
     * "a/b.png" becomes "a/b.jpg". JPEG headers and unrecognized headers are skipped, and the
     * original is kept. A ".jpg" file with PNG content maps to the same path and is rewritten in
     * place.
     */
    public static void compressDirectory(File directory, int quality) {
        File[] files = directory.listFiles();
        for (int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            // With no dot, lastIndexOf gives -1 and the whole name becomes the suffix.
            String suffix = fileName.substring(fileName.lastIndexOf('.') + 1);
            if (IMAGE_SUFFIXES.contains(suffix.toLowerCase())) {
                String filePath = files[i].getPath();
                String fileType = headerType(getFileType(filePath));
                if (!TextUtils.isEmpty(fileType) && !fileType.equals(JPG_SUFFIX)) {
                    compressImageFile(filePath, filePath.substring(0, filePath.lastIndexOf('.') + 1) + JPG_SUFFIX, quality);
                }
            }
        }
    }

    /**
     * Same per-file rule as one iteration of compressDirectory.
     */
    public static void compressFile(File file, int quality) {
        String fileName = file.getName();
        String suffix = fileName.substring(fileName.lastIndexOf('.') + 1);
        if (IMAGE_SUFFIXES.contains(suffix.toLowerCase())) {
            String filePath = file.getPath();
            String fileType = headerType(getFileType(filePath));
            if (!TextUtils.isEmpty(fileType) && !fileType.equals(JPG_SUFFIX)) {
                compressImageFile(filePath, filePath.substring(0, filePath.lastIndexOf('.') + 1) + JPG_SUFFIX, quality);
            }
        }
    }

    /***
     * inputStream转Bitmap
     *
     * @param is
     * @return
     */
    public static Bitmap decodeStream(InputStream is) {
        // BitmapFactory returns null when the stream does not hold a decodable image.
        return BitmapFactory.decodeStream(is);
    }

    /**
     * InputStream转换为Drawable
     *
     * @param is
     * @param res
     * @return
     */
    public static Drawable streamToDrawable(InputStream is, Resources res) {
        Bitmap bm = decodeStream(is);
        return bitmapToDrawable(bm, res);
    }

    /**
     * 图片旋转
     *
     * @param b       原图片
     * @param degrees 旋转角度
     * @return 旋转后的图片
     */
    public static Bitmap rotateBitmap(Bitmap b, int degrees) {
        // Rotates about the center, then shifts so the top-left corner of the result sits at the
        // origin of a canvas with width and height swapped. Trace for 200x100 at 90: rotating
        // about (100,50) sends the origin to (150,-50); the shift (100-150, 0+50) moves it to
        // (100,0), the top-right of the 100x200 output. For any other angle the origin is sent to
        // (0, width), which is where the top-left lands for a 270 turn.
        Matrix m = new Matrix();
        m.setRotate(degrees, (float) b.getWidth() / 2, (float) b.getHeight() / 2);
        float w = 0;
        float h = 0;
        if (degrees == 90) {
            w = b.getHeight();
            h = 0;
        } else {
            w = 0;
            h = b.getWidth();
        }
        float[] mVals = new float[9];
        m.getValues(mVals);
        m.postTranslate(w - mVals[Matrix.MTRANS_X], h - mVals[Matrix.MTRANS_Y]);
        Bitmap targetB = Bitmap.createBitmap(b.getHeight(), b.getWidth(), Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(targetB);
        canvas.drawBitmap(b, m, paint);
        return targetB;
    }


    /**
     * 把String转换为Bitmap
     *
     * @param st
     * @return
     */
    public static Bitmap base64ToBitmap(String st) {
        // Base64.decode throws IllegalArgumentException on malformed text, and the empty finally
        // catches nothing, so it reaches the caller; valid Base64 that is not an image gives null.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(st, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } finally {
        }
        return bitmap;
    }

    /**
     * 将Bitmap转化成PNG的字节数据
     *
     * @param bitmap
     * @return
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        // Same pattern as drawableToPngBytes for a bitmap; the PNG quality value has no effect.
        byte[] result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(CompressFormat.PNG, 100, byteArrayOutputStream);
            result = byteArrayOutputStream.toByteArray();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException ex) {
                    MLog.error("BitmapUtil", ex);
                }
            }
        }

        return result;
    }

    /**
     * Bitmap转换为Drawable
     */
    public static Drawable bitmapToDrawable(Bitmap bm, Resources res) {
        return new BitmapDrawable(res, bm);
    }

    /**
     * 将字节数组转换为Bitmap
     *
     * @param bytes
     * @return
     */
    public static Bitmap bytesToBitmap(byte[] bytes) {

        Bitmap result = null;
        // Null or empty input returns null without calling the decoder.
        if (bytes != null && bytes.length != 0) {
            result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return result;
    }

    /**
     * byte（字节）根据长度转成16进制字符串
     *
     * @param bytes 字节数
     *
     * @return 16进制字符串
     */
    public static String bytesToHex(byte[] bytes) {
        // Null or empty input gives an empty string; otherwise two uppercase digits per byte.
        StringBuilder sb = new StringBuilder();
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            // Masking turns the signed byte into 0..255, so -1 prints as "FF" rather than
            // "FFFFFFFF".
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v).toUpperCase();
            // Pads single digits so every byte takes two characters, e.g. 0x0A becomes "0A";
            // without it headers would not line up with the lookup keys.
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    public static Rect createRect(float centerX, float centerY, float width, float
            height) {
        // Right and bottom come from the rounded left and top, so the rect keeps the rounded size,
        // e.g. centerX 10 with width 5 gives left round(7.5) = 8 and right 13.
        int left = Math.round(centerX - width / 2);
        int top = Math.round(centerY - height / 2);
        int right = Math.round(left + width);
        int bottom = Math.round(top + height);

        return new Rect(left, top, right, bottom);
    }

    /**
     * Base64.DEFAULT breaks the output into lines, so the string contains newlines.
     */
    public static String bitmapToBase64Jpeg(Bitmap bmp) {
        int quality = 100;
        byte[] bytes = bitmapToJpegBytes(bmp, quality);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Fixed quality 50 trades detail for a shorter string; DEFAULT line breaks apply here too.
     */
    public static String bitmapToBase64Webp(Bitmap bmp) {
        int quality = 50;
        byte[] bytes = bitmapToWebpBytes(bmp, quality);
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Decodes at full size with no sampling, writes a JPEG, and recycles the decoded bitmap in
     * finally. Source and dest may be the same path, because decoding finishes before
     * FileOutputStream truncates the file.
     */
    public static void compressImageFile(String source, String dest, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        BufferedOutputStream bos;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(dest));
            // Flushes only on a successful encode; the stream is closed either way.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)) {
                bos.flush();
            }
            bos.close();
        } catch (IOException ex) {
            MLog.error("BitmapUtil", ex);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Decodes the source, center-crops and scales it to width x height through centerCrop, and
     * writes a JPEG to dest. The source file is deleted after the write attempt whenever the paths
     * differ.
     */
    public static void compressAndCropFile(String source, String dest, int quality, int width, int height) {
        Bitmap bitmap = BitmapFactory.decodeFile(source);
        BufferedOutputStream bos;
        try {
            bitmap = centerCrop(bitmap, width, height);
            bos = new BufferedOutputStream(new FileOutputStream(dest));
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos)) {
                bos.flush();
            }
            bos.close();
        } catch (IOException ex) {
            MLog.error("BitmapUtil", ex);
        } finally {
            bitmap.recycle();
        }
        if (!source.equals(dest)) {
            new File(source).delete();
        }
    }

    public static Bitmap cloneBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Makes a same-size bitmap, then draws the source over it with filtering and antialiasing.
        Bitmap cloneBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        Canvas canvas = new Canvas();
        canvas.setBitmap(cloneBitmap);

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setAntiAlias(true);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return cloneBitmap;
    }

    /**
     * The output always has src's size; overlay is drawn at the origin with normal alpha blending,
     * and any part beyond src's bounds is cut off.
     */
    public static Bitmap overlayBitmap(Bitmap src, Bitmap overlay) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(overlay, 0, 0, null);
        return result;
    }

    /**
     * Works on the passed bitmap in place, which must be mutable, and recycles it at the end, so
     * the caller's bitmap cannot be used afterwards; only the returned scaled copy is valid. Blur
     * radii scale with screen density, e.g. 2 dp gives 6 px at density 3.
     */
    public static Bitmap addShadow(Context context, Bitmap bitmap, float dstscale) {
        if (bitmap == null) {
            return null;
        }
        // 原图形状
        final float density = ScreenUtil.getDisplayMetrics(context).density;
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmap);

        // SRC_OUT with an opaque color inverts the shape: it paints where the bitmap was
        // transparent and clears where it had pixels.
        canvas.drawColor(0xFF000000, PorterDuff.Mode.SRC_OUT);
        // 内阴影
        BlurMaskFilter blurFilter = new BlurMaskFilter(density * 2f, BlurMaskFilter.Blur.NORMAL);
        Paint shadowPaint = new Paint();
        shadowPaint.setFilterBitmap(true);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setMaskFilter(blurFilter);
        // 先获取到一个阴影轮廓
        int[] offset = new int[2];
        // Blurring the inverted mask lets it bleed into the shape's area; offset records how far
        // the blurred copy extends past the top-left, as negative values.
        Bitmap shadowBitmap = bitmap.extractAlpha(shadowPaint, offset);

        Paint shadowPaint1 = new Paint();
        shadowPaint1.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        shadowPaint1.setFilterBitmap(true);
        shadowPaint1.setAntiAlias(true);
        canvas.setBitmap(shadowBitmap);
        // 擦除中间
        canvas.drawBitmap(bitmap, -offset[0], -offset[1], shadowPaint1);

        // These strips cover the margin that the blur added on the left and top, removing the blur
        // there.
        canvas.drawRect(0, 0, -offset[0], shadowBitmap.getHeight(), shadowPaint1);
        canvas.drawRect(0, 0, shadowBitmap.getWidth(), -offset[1], shadowPaint1);

        // 把剩下的阴影轮廓倒画到画布上，并加上颜色。
        Paint shadowPaint2 = new Paint();
        shadowPaint2.setFilterBitmap(true);
        shadowPaint2.setAntiAlias(true);
        shadowPaint2.setAlpha(150);
        canvas.setBitmap(bitmap);
        // Clears the working bitmap so only the colored inner shadow, at alpha 150, is drawn back
        // onto it.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        int finalAlpha = Color.parseColor("#33b5e5");
        shadowPaint2.setColor(finalAlpha);
        canvas.drawBitmap(shadowBitmap, offset[0], offset[1], shadowPaint2);
        shadowBitmap.recycle();

        // 外阴影
        blurFilter = new BlurMaskFilter(density * 2f, BlurMaskFilter.Blur.OUTER);
        shadowPaint.setMaskFilter(blurFilter);
        offset = new int[2];
        // OUTER blur keeps only the glow outside the current content, which is now the inner
        // shadow, adding an outer halo in the same color.
        shadowBitmap = bitmap.extractAlpha(shadowPaint, offset);
        canvas.drawBitmap(shadowBitmap, offset[0], offset[1], shadowPaint2);
        shadowBitmap.recycle();

        shadowPaint2.setColor(finalAlpha);
        // 内边缩
        blurFilter = new BlurMaskFilter(density * 1f, BlurMaskFilter.Blur.OUTER);
        shadowPaint.setMaskFilter(blurFilter);
        offset = new int[2];
        shadowBitmap = bitmap.extractAlpha(shadowPaint, offset);
        canvas.drawBitmap(shadowBitmap, offset[0], offset[1], shadowPaint2);
        shadowBitmap.recycle();

        // 按照比例缩放
        Matrix matrix = new Matrix();
        matrix.postScale(dstscale, dstscale);
        // Scales the finished bitmap by dstscale with filtering before the in-place original is
        // recycled.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return scaledBitmap;
    }


    public static Bitmap decodeResource(Context context, int id) {
        // Returns null when the resource cannot be decoded as a bitmap.
        return BitmapFactory.decodeResource(context.getResources(), id);
    }


    /**
     * Decodes with a fixed sample factor, e.g. 4 gives a quarter of each side and a sixteenth of
     * the pixels; the decoder rounds factors down to powers of two.
     */
    public static Bitmap decodeRawResourceSampled(Context context, int id, int ratio) {
        final Options options = new Options();
        options.inJustDecodeBounds = false;
        options.inSampleSize = ratio;
        InputStream in = context.getResources().openRawResource(id);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Measures the raw resource, then decodes it again with a fresh stream through
     * decodeRawResourceSampled. The ratio uses the same longer-side rounding as
     * decodeSampledBitmap, e.g. 2048x1024 with targetWidth 512 gives 4.
     */
    public static Bitmap decodeResourceSampled(Context context, int id, int targetWidth, int targetHeight) {

        InputStream in = context.getResources().openRawResource(id);
        final int[] imageSize;
        try {
            imageSize = BitmapUtils.getImageSize(in);
        } finally {
            closeQuietly(in);
        }
        if (imageSize == null) {
            return null;
        }
        int imgWidth = imageSize[0];
        int imgHeight = imageSize[1];

        int ratio = 1;
        if (imgWidth > imgHeight) {
            ratio = Math.round((float) imgWidth / (float) targetWidth);
        } else {
            ratio = Math.round((float) imgHeight / (float) targetHeight);
        }
        // A source under half the target rounds to 0, and the sample size must be at least 1.
        if (0 == ratio)
            ratio = 1;

        return decodeRawResourceSampled(context, id, ratio);
    }

    public static void recycleBitmap(Bitmap bitmap) {
        // The isRecycled check lets the same bitmap be passed twice without error; after recycle
        // its pixels are freed and it must not be drawn.
        if (bitmap != null && bitmap.isRecycled() == false) {
            bitmap.recycle();
        }
    }

    public static void recycleDrawable(Drawable drawable) {
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                // Recycles the shared bitmap itself, so every other drawable or view using that
                // bitmap loses it too.
                recycleBitmap(bitmapDrawable.getBitmap());
            }
            BitmapUtils.clearDrawableCallback(drawable);
        }
    }

    /**
     * 保留每个像素的透明度，将非透明像素的颜色替换为指定颜色
     *
     * @return bitmap 调过色的新图片
     */
    public Bitmap recolorKeepAlpha(Bitmap bitmap, int middleColor) {

        // Replaces the color of every visible pixel while keeping its alpha, and returns a new
        // immutable ARGB_8888 bitmap, leaving the input untouched. The pixel buffer costs 4 bytes
        // per pixel, e.g. about 4 MB for 1000x1000. Example: pixel 0x80FF0000 with middleColor
        // 0xFF00FF00 becomes 0x8000FF00.
        if (bitmap == null)
            return bitmap;

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        // keep only the RGB part of the target color
        middleColor = 0x00FFFFFF & middleColor;

        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            // Fast path for fully transparent black; the alpha test below would skip these pixels
            // as well.
            if (color == 0) {
                continue;
            }

            int alpha = color & 0xFF000000;
            if (alpha == 0) {
                continue;
            }

            // alpha still sits in the top byte and middleColor has a zero top byte, so OR joins
            // them without overlap.
            color = middleColor | alpha;

            pixels[i] = color;
        }

        bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);

        return bitmap;
    }
}
