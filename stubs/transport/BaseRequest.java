// Stands for the RTM library's request base (the library is not served): posts the payload gzipped to uploadUrl; a 2xx answer is sent (0), any other 1.
package transport;

import http.HttpResponse;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public abstract class BaseRequest {
    /** Where RTM events go; set by whoever starts the library. */
    public static volatile String uploadUrl = "";

    public final Client client = new Client();
    public final String url;
    public final String payload;

    protected BaseRequest(String payload) {
        this.payload = payload;
        this.url = uploadUrl;
    }

    public RequestResult parseResponse(HttpResponse response) {
        Object result = response.result;
        if (result instanceof Integer && (Integer) result / 100 == 2) {
            return new RequestResult(0);
        }
        return new RequestResult(1);
    }

    public static final class Client {
        /** The status code, or the Throwable the send ended with. */
        public HttpResponse execute(String url, String payload) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Content-Encoding", "gzip");
                try (OutputStream out = new GZIPOutputStream(connection.getOutputStream())) {
                    out.write(payload.getBytes(StandardCharsets.UTF_8));
                }
                return new HttpResponse(connection.getResponseCode());
            } catch (IOException | RuntimeException e) {
                return new HttpResponse(e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
