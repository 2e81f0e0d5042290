// Stands for the SBP bank-apps list service that the payment module calls; a test or a run starts it on this machine.
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BankAppsBackend {
    private final JSONArray banks = new JSONArray();
    private HttpServer server;

    /** Starts on a free port of the loopback address and returns the base URL, ending in '/'. */
    public String start() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
        return "http://" + this.server.getAddress().getHostString() + ":" + this.server.getAddress().getPort() + "/";
    }

    public void stop() {
        this.server.stop(0);
    }

    /** Lists a bank app; packageName may be null. */
    public synchronized void addBank(String name, String logoUrl, String schema, String packageName) throws JSONException {
        JSONObject bank = new JSONObject().put("bank_name", name).put("logo_url", logoUrl).put("schema", schema);
        if (packageName != null) {
            bank.put("package_name", packageName);
        }
        this.banks.put(bank);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String text;
        int code;
        synchronized (this) {
            if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/v1/nspk_bank_apps_common")) {
                text = "{\"status\":\"success\",\"bank_apps\":" + this.banks + "}";
                code = 200;
            } else {
                text = "{\"status\":\"error\",\"status_code\":\"not_found\"}";
                code = 404;
            }
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
