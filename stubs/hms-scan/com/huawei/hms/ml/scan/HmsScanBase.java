package com.huawei.hms.ml.scan;

/*
 * Stand-in for Huawei ScanKit's code-type constants (ScanKit is not served). The values are bit
 * flags so they can be combined.
 */
public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int PDF417_SCAN_TYPE = 1 << 11;
}
