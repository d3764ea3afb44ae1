/*
 * Wraps one camera preview buffer (raw width, height and image format) with the rotation, optional
 * crop rectangle, scale and mirroring needed to decode it and to map results back.
 * createLuminanceSource rotates, crops and scales the pixels into a ZXing luminance source.
 * decodeRegion instead JPEG-encodes a region of the unrotated buffer, decodes it to a Bitmap and
 * rotates that. mapPoint turns a point found in the cropped, scaled image back into preview
 * coordinates, so cropRect, scale and mirrored must match the values used when the source was
 * built.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.RawImageData;

import java.io.ByteArrayOutputStream;

public class CameraFrame {
    public Rect cropRect;
    public boolean mirrored;
    public int format;
    public int rotation;
    public int scale = 1;
    public RawImageData source;

    public CameraFrame(byte[] yuvData, int dataWidth, int dataHeight, int imageFormat, int rotation) {
        this.source = new RawImageData(yuvData, dataWidth, dataHeight);
        this.rotation = rotation;
        this.format = imageFormat;
        // The check needs at least one byte per pixel, which is the luminance plane size; a
        // 640x480 frame needs 307200 bytes. The fields are assigned before it, but the throw
        // discards the object.
        if (dataWidth * dataHeight > yuvData.length) {
            throw new IllegalArgumentException("Image data does not match the resolution. " + dataWidth + "x" + dataHeight + " > " + yuvData.length);
        }
    }

    public PlanarYUVLuminanceSource createLuminanceSource() {
        // Rotation is applied before cropping, so cropRect is read in rotated coordinates.
        RawImageData preprocessed = this.source.rotateCameraPreview(this.rotation).cropAndScale(this.cropRect, this.scale);
        return new PlanarYUVLuminanceSource(preprocessed.getData(), preprocessed.getWidth(), preprocessed.getHeight(), 0, 0, preprocessed.getWidth(), preprocessed.getHeight(), false);
    }

    public Bitmap getThumbnail() {
        return getSampledBitmap(1);
    }

    public Bitmap getSampledBitmap(int sampleSize) {
        return decodeRegion(this.cropRect, sampleSize);
    }

    public Bitmap decodeRegion(Rect region, int sampleSize) {
        if (region == null) {
            region = new Rect(0, 0, this.source.getWidth(), this.source.getHeight());
        } else if (isRotated()) {
            region = new Rect(region.top, region.left, region.bottom, region.right);
        }

        YuvImage yuvImage = new YuvImage(this.source.getData(), this.format, this.source.getWidth(), this.source.getHeight(), null);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(region, 90, bos);
        byte[] jpegData = bos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
        if (this.rotation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(this.rotation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        }
        return bitmap;
    }

    public Rect getCropRect() {
        return this.cropRect;
    }

    public byte[] getData() {
        return this.source.getData();
    }

    public int getHeight() {
        return this.source.getHeight();
    }

    public int getWidth() {
        return this.source.getWidth();
    }

    public int getFormat() {
        return this.format;
    }

    public int getScale() {
        return this.scale;
    }

    public boolean isMirrored() {
        return this.mirrored;
    }

    public boolean isRotated() {
        return this.rotation % 180 != 0;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void setMirrored(boolean isMirrored) {
        this.mirrored = isMirrored;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public ResultPoint mapPoint(ResultPoint point) {
        // Needs a non-null cropRect. With scale 2 and crop origin (10,20), point (5,7) maps to
        // (20,34); when mirrored on a 640-wide frame, x becomes 620.
        float f = ((float) this.scale) * point.getX() + ((float) this.cropRect.left);
        float y = ((float) this.scale) * point.getY() + ((float) this.cropRect.top);
        if (this.mirrored) {
            f = ((float) this.source.getWidth()) - f;
        }
        return new ResultPoint(f, y);
    }
}
