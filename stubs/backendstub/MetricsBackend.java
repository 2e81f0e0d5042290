// Stands for the metrics upload endpoint on this machine: keeps each posted body, unzipped, with its headers.
package backendstub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.zip.GZIPInputStream;

public final class MetricsBackend {
    public static final class Upload {
        public final Headers headers;
        public final byte[] body;

        Upload(Headers headers, byte[] body) {
            this.headers = headers;
            this.body = body;
        }
    }

    public final HttpServer server;
    public final LinkedBlockingQueue<Upload> uploads = new LinkedBlockingQueue<>();
    public volatile int status = 200;

    public MetricsBackend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/upload", exchange -> {
            // Answered with the status set when it came, not one set after a test has seen it.
            int answer = status;
            byte[] body = new GZIPInputStream(exchange.getRequestBody()).readAllBytes();
            uploads.add(new Upload(exchange.getRequestHeaders(), body));
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
    }

    public void stop() {
        server.stop(0);
    }
}
