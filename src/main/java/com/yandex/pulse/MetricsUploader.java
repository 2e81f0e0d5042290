/*
 * upload takes the head of the queue under the queue's lock and marks an upload as running. It
 * hands the gzipped bytes and the hex SHA-1 of the uncompressed report to a GzipPostTask on the
 * executor. The status returns through a Handler on the main looper into onResult, which clears
 * the flag and drops the head only on a 2xx response. The uploading flag and the report list are
 * both guarded by the queue object's monitor.
 */
package com.yandex.pulse;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.pulse.ReportQueue;
import app.runnables.GzipPostTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Executor;
import java.util.zip.GZIPOutputStream;

/**
 * Posts the oldest queued report, gzip-compressed and signed with its SHA-1, one at a time; a
 * report leaves the queue once the server took it (2xx), otherwise the next upload retries it.
 */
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

    public final ReportQueue queue;
    public final Executor executor;
    public final UploadConfig config;
    /**
     * True from the moment a report is taken until its result message arrives.
     */
    public boolean uploading;

    public MetricsUploader(ReportQueue queue, Executor executor, String url, String userAgent) {
        this.queue = queue;
        this.executor = executor;
        // The handler is bound to the main looper, so onResult runs on the main thread whichever
        // executor thread finished the post.
        this.config = new UploadConfig(url, "application/x-protobuf", userAgent, "X-Log-SHA1",
                new Handler(Looper.getMainLooper(), this::onResult));
    }

    public void upload() {
        byte[] report;
        synchronized (queue) {
            // While a post is in flight, further calls return at once, so at most one report is
            // sent at a time and the head is never sent twice; an empty queue does nothing.
            if (uploading || queue.reports.isEmpty()) {
                return;
            }
            // The report stays at the head; it is only removed when a result arrives, so a failed
            // post leaves it in place for the next call.
            report = queue.reports.get(0);
            uploading = true;
        }
        // Compression and hashing run outside the lock; the hash is taken over the uncompressed
        // bytes.
        executor.execute(new GzipPostTask(config, gzip(report), sha1(report)));
    }

    private boolean onResult(Message message) {
        synchronized (queue) {
            uploading = false;
            // arg1 carries the status: 200 removes the report, while 503 or -1 keeps it.
            if (message.arg1 >= 200 && message.arg1 < 300) {
                queue.reports.remove(0);
            }
        }
        // Returning true marks the message as handled.
        return true;
    }

    private static byte[] gzip(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // try-with-resources closes the gzip stream before toByteArray, which writes the gzip
        // trailer; reading earlier would return an incomplete stream.
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                // Two lowercase hex digits per byte, so the 20-byte digest becomes 40 characters
                // and a byte of -1 prints as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
