package com.huawei.hms.ml.scan;

/*
 * Stand-in for Huawei ScanKit's decode options (ScanKit is not served): which code types to read and
 * whether more than one result is wanted.
 */
public class HmsScanFrameOptions {
    private final int scanTypes;
    private final boolean multiMode;

    private HmsScanFrameOptions(int scanTypes, boolean multiMode) {
        this.scanTypes = scanTypes;
        this.multiMode = multiMode;
    }

    public int getScanTypes() {
        return scanTypes;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public static class Creator {
        private int scanTypes = HmsScanBase.QRCODE_SCAN_TYPE;
        private boolean multiMode;

        public Creator setHmsScanTypes(int types) {
            this.scanTypes = types;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public Creator setParseResult(boolean parseResult) {
            return this;
        }

        public Creator setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions(scanTypes, multiMode);
        }
    }
}
