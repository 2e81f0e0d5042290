/*
 * Checks that GzipPostTask posts a body to the configured URL and reports the outcome through a
 * main-looper handler, which records each message's arg1 in codes. run is called directly on the
 * test thread. The main looper is then idled so the posted status message is delivered.
 */
package app.runnables;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.yandex.pulse.MetricsUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GzipPostTaskTest {
    private final List<Integer> codes = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> codes.add(msg.arg1));

    @Test
    public void postsBodyAndReportsStatus() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        List<String> seen = new ArrayList<>();
        byte[][] body = new byte[1][];
        server.createContext("/upload", exchange -> {
            // Records the encoding header and the signature sent under the header name given in
            // the config.
            seen.add(exchange.getRequestHeaders().getFirst("Content-Encoding"));
            seen.add(exchange.getRequestHeaders().getFirst("X-Sign"));
            body[0] = exchange.getRequestBody().readAllBytes();
            // 202 with a length of -1 is an accepted status with no response body, and it is the
            // code the handler is expected to see.
            exchange.sendResponseHeaders(202, -1);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/upload";
            new GzipPostTask(new MetricsUploader.UploadConfig(url, "application/x-protobuf", "test", "X-Sign", handler),
                    new byte[] {1, 2, 3}, "sig").run();
        } finally {
            server.stop(0);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("gzip", "sig"), seen);
        assertArrayEquals(new byte[] {1, 2, 3}, body[0]);
        assertEquals(List.of(202), codes);
    }

    @Test
    public void unreachableServerReportsMinusOne() {
        // Nothing is expected to answer on port 1, and the failed request is reported as -1 in
        // place of a status.
        new GzipPostTask(new MetricsUploader.UploadConfig("http://localhost:1/upload", "a", "b", "X-Sign", handler),
                new byte[0], "sig").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), codes);
    }
}
