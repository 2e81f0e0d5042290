// Stands for the host of the app's web front: serves stubs/web on this machine for a run or a test, the
// web-resource manifest of those files (/app-manifest) and the push backend's acknowledgement (/push/ack).
package backendstub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebFront {
    public final HttpServer server;
    public final Path root;
    /** The ids of the pushes acknowledged at /push/ack, in order. */
    public final LinkedBlockingQueue<String> acks = new LinkedBlockingQueue<>();

    public WebFront(Path root) throws IOException {
        this.root = root.toAbsolutePath().normalize();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = this.root.resolve(path.equals("/") ? "index.html" : path.substring(1)).normalize();
            boolean found = file.startsWith(this.root) && Files.isRegularFile(file);
            byte[] body = found ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", file.toString().endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/app-manifest", exchange -> {
            byte[] body;
            try {
                body = manifest().toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The ack client posts {"uuid": install, "id": push id}; a post without both is refused.
        server.createContext("/push/ack", exchange -> {
            String id = null;
            try {
                JSONObject ack = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                id = ack.optString("uuid").isEmpty() ? null : ack.optString("id", null);
            } catch (JSONException e) {
                // refused below
            }
            boolean ok = exchange.getRequestMethod().equals("POST") && id != null && !id.isEmpty();
            if (ok) {
                acks.add(id);
            }
            exchange.sendResponseHeaders(ok ? 200 : 400, -1);
            exchange.close();
        });
        server.start();
    }

    /** Every file of the root under its path, the version changing with their content; the cache is on. */
    private JSONObject manifest() throws IOException, JSONException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(this.root)) {
            files = walk.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        JSONObject resources = new JSONObject();
        int version = 1;
        for (Path file : files) {
            String name = this.root.relativize(file).toString();
            resources.put(name, url() + name);
            version = 31 * version + Arrays.hashCode(Files.readAllBytes(file));
        }
        return new JSONObject().put("version", Integer.toHexString(version))
                .put("config", new JSONObject().put("cacheEnabled", true)).put("resources", resources);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
