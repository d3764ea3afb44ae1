package com.qiniu.android.storage;

import com.qiniu.android.common.Zone;

/**
 * Stand-in for Qiniu's Configuration (com.qiniu.android, 8.x API): how uploads reach the storage.
 */
public final class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V1 = 0;
    public static final int RESUME_UPLOAD_VERSION_V2 = 1;

    public final int resumeUploadVersion;
    public final int chunkSize;
    public final boolean useConcurrentResumeUpload;
    public final int concurrentTaskCount;
    public final int connectTimeout;
    public final int responseTimeout;
    public final boolean useHttps;
    public final Recorder recorder;
    public final KeyGenerator keyGen;
    public final Zone zone;

    private Configuration(Builder builder) {
        resumeUploadVersion = builder.resumeUploadVersion;
        chunkSize = builder.chunkSize;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        concurrentTaskCount = builder.concurrentTaskCount;
        connectTimeout = builder.connectTimeout;
        responseTimeout = builder.responseTimeout;
        useHttps = builder.useHttps;
        recorder = builder.recorder;
        keyGen = builder.keyGen;
        zone = builder.zone;
    }

    public static class Builder {
        private int resumeUploadVersion = RESUME_UPLOAD_VERSION_V1;
        private int chunkSize = 2 * 1024 * 1024;
        private boolean useConcurrentResumeUpload;
        private int concurrentTaskCount = 3;
        private int connectTimeout = 10;
        private int responseTimeout = 60;
        private boolean useHttps = true;
        private Recorder recorder;
        private KeyGenerator keyGen;
        private Zone zone;

        public Builder resumeUploadVersion(int version) {
            resumeUploadVersion = version;
            return this;
        }

        public Builder chunkSize(int size) {
            chunkSize = size;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean use) {
            useConcurrentResumeUpload = use;
            return this;
        }

        public Builder concurrentTaskCount(int count) {
            concurrentTaskCount = count;
            return this;
        }

        public Builder connectTimeout(int seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder responseTimeout(int seconds) {
            responseTimeout = seconds;
            return this;
        }

        public Builder useHttps(boolean use) {
            useHttps = use;
            return this;
        }

        public Builder recorder(Recorder recorder, KeyGenerator keyGen) {
            this.recorder = recorder;
            this.keyGen = keyGen;
            return this;
        }

        public Builder zone(Zone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
