package com.yandex.pulse;

import android.os.Handler;

public final class MetricsUploader {
    /**
     * Where and how a gzip-compressed metrics log is posted; the HTTP status (or -1) goes to
     * resultHandler as message 0.
     */
    public static final class UploadConfig {
        public final String url;
        public final String contentType;
        public final String userAgent;
        public final String signatureHeaderName;
        public final Handler resultHandler;

        public UploadConfig(String url, String contentType, String userAgent, String signatureHeaderName, Handler resultHandler) {
            this.url = url;
            this.contentType = contentType;
            this.userAgent = userAgent;
            this.signatureHeaderName = signatureHeaderName;
            this.resultHandler = resultHandler;
        }
    }

    private MetricsUploader() {
    }
}
