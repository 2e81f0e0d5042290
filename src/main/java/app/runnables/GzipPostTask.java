/*
 * Uploads an already-compressed metrics payload to the configured URL by HTTP POST. It then posts
 * the outcome to the config's result handler as message 0, whose arg1 holds the response code, or
 * -1 on any failure. The only constructor sets kind 1, so run always takes the upload branch.
 */
package app.runnables;

import com.yandex.pulse.MetricsUploader;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class GzipPostTask implements Runnable {
    public final int kind;
    public final Object config;
    public final Object payload;
    /**
     * Value sent in the signature header, whose name comes from the upload config.
     */
    public final String headerValue;

    public GzipPostTask(MetricsUploader.UploadConfig uploadConfig, byte[] body, String value) {
        this.kind = 1;
        this.config = uploadConfig;
        this.payload = body;
        this.headerValue = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object obj = this.config;
        switch (kind) {
            case 0:
                ((EmptyCallback) obj).getClass();
                throw null;
            default:
                MetricsUploader.UploadConfig uploadConfig = (MetricsUploader.UploadConfig) obj;
                byte[] body = (byte[]) this.payload;
                String value = this.headerValue;
                uploadConfig.getClass();
                HttpURLConnection httpURLConnection = null;
                int responseCode;
                try {
                    httpURLConnection = (HttpURLConnection) new URL(uploadConfig.url).openConnection();
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("Content-Type", uploadConfig.contentType);
                    // The body is sent exactly as given. This header only declares it
                    // gzip-compressed, so the caller must pass bytes that are already compressed.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("User-Agent", uploadConfig.userAgent);
                    httpURLConnection.setRequestProperty(uploadConfig.signatureHeaderName, value);
                    // Fixed-length mode streams the body without buffering, and the connection
                    // then requires exactly body.length bytes to be written.
                    httpURLConnection.setFixedLengthStreamingMode(body.length);
                    httpURLConnection.setDoOutput(true);
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        outputStream.write(body);
                    } finally {
                        outputStream.close();
                    }
                    // getResponseCode itself returns -1 when the reply is not valid HTTP, so the
                    // handler cannot tell that case from a thrown failure.
                    responseCode = httpURLConnection.getResponseCode();
                } catch (Throwable throwable) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    // -1 reports a failed upload
                    uploadConfig.resultHandler.obtainMessage(0, -1, 0).sendToTarget();
                    return;
                }
                httpURLConnection.disconnect();
                uploadConfig.resultHandler.obtainMessage(0, responseCode, 0).sendToTarget();
                return;
        }
    }
}
