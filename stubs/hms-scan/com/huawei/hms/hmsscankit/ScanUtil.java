package com.huawei.hms.hmsscankit;

/*
 * Stand-in for Huawei ScanKit's picture decoder (ScanKit is not served). It reads the QR or PDF417
 * code in the frame's bitmap with ZXing and returns what it found (no codes when there is none).
 */

import android.content.Context;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.huawei.hms.ml.scan.HmsScanFrame;
import com.huawei.hms.ml.scan.HmsScanFrameOptions;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class ScanUtil {

    public static class ScanResult {
        private final HmsScan[] hmsScans;

        ScanResult(HmsScan[] hmsScans) {
            this.hmsScans = hmsScans;
        }

        public HmsScan[] getHmsScans() {
            return hmsScans;
        }
    }

    public static ScanResult decode(Context context, HmsScanFrame frame, HmsScanFrameOptions options) {
        Bitmap bitmap = frame == null ? null : frame.getBitmap();
        if (bitmap == null) {
            return new ScanResult(new HmsScan[0]);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        List<BarcodeFormat> formats = new ArrayList<>();
        int types = options == null ? HmsScanBase.QRCODE_SCAN_TYPE : options.getScanTypes();
        if ((types & HmsScanBase.QRCODE_SCAN_TYPE) != 0) {
            formats.add(BarcodeFormat.QR_CODE);
        }
        if ((types & HmsScanBase.PDF417_SCAN_TYPE) != 0) {
            formats.add(BarcodeFormat.PDF_417);
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            Result result = new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return new ScanResult(new HmsScan[]{new HmsScan(result.getText())});
        } catch (NotFoundException e) {
            return new ScanResult(new HmsScan[0]);
        }
    }
}
