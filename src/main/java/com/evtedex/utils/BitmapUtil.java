package com.evtedex.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import com.evtedex.utils.log.MLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Pictures: base64, files, rotation, sizes.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /**
     * Writes the picture to the path (PNG for a ".png" name, else JPEG), making its folder.
     */
    public static boolean saveBitmap2file(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            MLog.e(TAG, "saveBitmap2file " + path + ": " + e.getMessage());
            return false;
        }
    }

    public static Bitmap base64ToPicture(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static String bitmapToBase64(Bitmap bitmap) {
        return Base64.encodeToString(getBitmapByte(bitmap, 100), Base64.DEFAULT);
    }

    /**
     * JPEG bytes of the picture at the given quality (0-100).
     */
    public static byte[] getBitmapByte(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static String encodeFileToBase64(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int len;
            while (off < bytes.length && (len = in.read(bytes, off, bytes.length - off)) != -1) {
                off += len;
            }
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * A new picture turned by the given degrees clockwise.
     */
    public static Bitmap adjustPhotoRotation(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The picture of the file centred on a white square as wide as its long side; null when the
     * file is no picture.
     */
    public static Bitmap fillToSquare(String path) {
        Bitmap src = BitmapFactory.decodeFile(path);
        if (src == null) {
            return null;
        }
        int size = Math.max(src.getWidth(), src.getHeight());
        Bitmap square = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(square);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(src, (size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f, null);
        return square;
    }

    public static Bitmap getBitmapFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Scales the picture down, keeping its aspect ratio, so its long side is at most 1280.
     */
    public static Bitmap resizeImageToAspectRatio(Bitmap bitmap) {
        int max = 1280;
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= max) {
            return bitmap;
        }
        return resizeImage(bitmap, (float) max / longSide);
    }

    public static Bitmap resizeImage(Bitmap bitmap, float scale) {
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * The picture as it comes back from JPEG at quality 80.
     */
    public static Bitmap compressBitmapQuality08(Bitmap bitmap) {
        byte[] bytes = getBitmapByte(bitmap, 80);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Saves the picture to the phone's gallery and gives its content Uri.
     */
    public static Uri convertBitmapToUriFinal(Context context, Bitmap bitmap) {
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "ai_" + System.currentTimeMillis(), null);
        return url == null ? null : Uri.parse(url);
    }
}
