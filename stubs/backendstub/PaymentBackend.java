// Stands for the payment backend (card binding, payments and their status) that the payment module calls; a test or a run starts it on this machine.
package backendstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentBackend {
    public static final class Card {
        public final String id;
        public final String owner;
        public final String maskedNumber;

        Card(String id, String owner, String maskedNumber) {
            this.id = id;
            this.owner = owner;
            this.maskedNumber = maskedNumber;
        }
    }

    /** An initiated payment; it gets its card when supplied and is processed on the second status check after that. */
    static final class Payment {
        final String amount;
        String cardId;
        int checks;

        Payment(String amount) {
            this.amount = amount;
        }
    }

    private final Map<String, Card> cards = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private PrivateKey cardKey;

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

    /** The private half of the key the client encrypts card data with (bind_card version 2). */
    public synchronized void setCardKey(PrivateKey cardKey) {
        this.cardKey = cardKey;
    }

    public synchronized Card card(String id) {
        return this.cards.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JSONObject answer;
        int code;
        synchronized (this) {
            try {
                JSONObject body = new JSONObject(readBody(exchange));
                if (path.equals("/v1/init_payment")) {
                    answer = initPayment(body);
                } else if (path.equals("/v1/bind_card")) {
                    answer = bindCard(body);
                } else if (path.equals("/v2/bind_card")) {
                    answer = bindEncryptedCard(body);
                } else if (path.equals("/v1/check_binding_payment")) {
                    answer = checkPayment(body);
                } else if (path.equals("/v1/bind_google_pay_token")) {
                    answer = bindGooglePayToken(body);
                } else if (path.equals("/v1/unbind_card")) {
                    answer = unbindCard(body);
                } else if (path.equals("/v1/supply_payment")) {
                    answer = supplyPayment(body);
                } else if (path.equals("/v1/check_payment")) {
                    answer = checkPayment(body);
                } else if (path.equals("/v1/payment_methods")) {
                    answer = paymentMethods(body);
                } else if (path.equals("/v2/verify_binding")) {
                    answer = verifyBinding(body);
                } else {
                    answer = error("not_found", "Unknown method " + path);
                }
                code = answer.getString("status").equals("error") ? 400 : 200;
            } catch (JSONException e) {
                answer = null;
                code = 400;
            }
        }
        String text = answer != null ? answer.toString() : "{\"status\":\"error\",\"status_code\":\"invalid_request\"}";
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JSONObject initPayment(JSONObject body) throws JSONException {
        if (body.optString("token").isEmpty()) {
            return error("invalid_request", "No order token");
        }
        String purchaseToken = "purchase-" + Long.toHexString(this.random.nextLong() & Long.MAX_VALUE);
        this.payments.put(purchaseToken, new Payment(body.optString("amount")));
        return new JSONObject().put("status", "success").put("purchase_token", purchaseToken);
    }

    private JSONObject bindCard(JSONObject body) throws JSONException {
        String owner = body.optString("token");
        if (owner.isEmpty()) {
            return error("authorization_reject", "No OAuth token");
        }
        JSONObject invalid = checkCard(body);
        if (invalid != null) {
            return invalid;
        }
        Card card = addCard(owner, body.optString("card_number").replace(" ", ""));
        return new JSONObject().put("status", "success").put("payment_method", card.id)
                .put("binding", new JSONObject().put("id", card.id).put("masked_number", card.maskedNumber));
    }

    /** The card fields come encrypted with the public half of cardKey, as JSON. */
    private JSONObject bindEncryptedCard(JSONObject body) throws JSONException {
        String owner = body.optString("token");
        if (owner.isEmpty()) {
            return error("authorization_reject", "No OAuth token");
        }
        JSONObject fields;
        try {
            Cipher cipher = Cipher.getInstance(body.optString("hash_algo").equals("SHA256")
                    ? "RSA/ECB/OAEPWithSHA-256AndMGF1Padding" : "RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, this.cardKey);
            fields = new JSONObject(new String(cipher.doFinal(Base64.getDecoder().decode(body.optString("card_data_encrypted"))), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException | JSONException e) {
            return error("invalid_card_data", "Card data can't be decrypted");
        }
        JSONObject invalid = checkCard(fields);
        if (invalid != null) {
            return invalid;
        }
        Card card = addCard(owner, fields.optString("card_number").replace(" ", ""));
        return new JSONObject().put("status", "success")
                .put("binding", new JSONObject().put("id", card.id).put("masked_number", card.maskedNumber));
    }

    /** Null when the body's card number, expiry and CVN are valid, else the error to answer. */
    private static JSONObject checkCard(JSONObject body) throws JSONException {
        String number = body.optString("card_number").replace(" ", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return error("invalid_card_number", "Card number is not valid");
        }
        int month = parse(body.optString("expiration_month"));
        int year = parse(body.optString("expiration_year"));
        if (year < 100) {
            year += 2000;
        }
        Calendar now = Calendar.getInstance();
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year * 12 + month < thisMonth) {
            return error("expired_card", "Card has expired");
        }
        if (!body.optString("cvn").matches("\\d{3,4}")) {
            return error("invalid_cvn", "CVN is not valid");
        }
        return null;
    }

    private Card addCard(String owner, String number) {
        String id = "card-x" + Long.toHexString(this.random.nextLong() & Long.MAX_VALUE);
        Card card = new Card(id, owner, number.substring(0, 6) + "****" + number.substring(number.length() - 4));
        this.cards.put(id, card);
        return card;
    }

    /** A Google Pay token becomes a card bound to the order tag; its payment token is the card's id. */
    private JSONObject bindGooglePayToken(JSONObject body) throws JSONException {
        String orderTag = body.optString("order_tag");
        String googlePayToken = body.optString("google_pay_token");
        if (orderTag.isEmpty() || googlePayToken.isEmpty()) {
            return error("invalid_request", "No order tag or Google Pay token");
        }
        String id = "card-x" + Long.toHexString(this.random.nextLong() & Long.MAX_VALUE);
        Card card = new Card(id, orderTag, "Google Pay");
        this.cards.put(id, card);
        return new JSONObject().put("status", "success").put("payment_token", card.id).put("token_hint", card.maskedNumber);
    }

    private JSONObject unbindCard(JSONObject body) throws JSONException {
        Card card = ownedCard(body);
        if (card == null) {
            return error("card_not_found", "No such card");
        }
        this.cards.remove(card.id);
        return new JSONObject().put("status", "success");
    }

    private JSONObject supplyPayment(JSONObject body) throws JSONException {
        String purchaseToken = body.optString("purchase_token");
        Payment payment = this.payments.get(purchaseToken);
        if (payment == null) {
            return error("payment_not_found", "No such payment");
        }
        if (payment.cardId != null) {
            return error("already_supplied", "Payment data was already supplied");
        }
        Card card;
        if (body.optString("payment_method").equals("new_card")) {
            JSONObject invalid = checkCard(body);
            if (invalid != null) {
                return invalid;
            }
            String owner = body.optBoolean("bind_card") ? body.optString("token") : "";
            card = addCard(owner, body.optString("card_number").replace(" ", ""));
        } else {
            card = ownedCard(body);
        }
        if (card == null) {
            return error("card_not_found", "Payment method is unknown");
        }
        payment.cardId = card.id;
        return new JSONObject().put("status", "success").put("purchase_token", purchaseToken);
    }

    private JSONObject checkPayment(JSONObject body) throws JSONException {
        Payment payment = this.payments.get(body.optString("purchase_token"));
        if (payment == null || payment.cardId == null) {
            return error("payment_not_found", "No such payment");
        }
        payment.checks++;
        JSONObject answer = new JSONObject().put("status_3ds", "not_required").put("payment_method_full", payment.cardId);
        if (payment.checks == 1) {
            return answer.put("status", "wait_for_notification");
        }
        if (!this.cards.containsKey(payment.cardId)) {
            return error("card_not_found", "Card was unbound before the payment was processed");
        }
        return answer.put("status", "success").put("payment_method", payment.cardId);
    }

    /** The cards bound by the body's token. */
    private JSONObject paymentMethods(JSONObject body) throws JSONException {
        org.json.JSONArray methods = new org.json.JSONArray();
        for (Card card : this.cards.values()) {
            if (!body.optString("token").isEmpty() && card.owner.equals(body.optString("token"))) {
                methods.put(new JSONObject().put("id", card.id).put("account", card.maskedNumber));
            }
        }
        return new JSONObject().put("status", "success").put("payment_methods", methods);
    }

    /** The request names no user: a card bound by someone is verified, an unknown or one-off card is refused. */
    private JSONObject verifyBinding(JSONObject body) throws JSONException {
        Card card = this.cards.get(body.optString("binding_id"));
        if (card == null || card.owner.isEmpty()) {
            return error("card_not_found", "No such binding");
        }
        // The verification is a payment of the card, checked through check_binding_payment.
        String purchaseToken = "purchase-" + Long.toHexString(this.random.nextLong() & Long.MAX_VALUE);
        Payment payment = new Payment(null);
        payment.cardId = card.id;
        this.payments.put(purchaseToken, payment);
        return new JSONObject().put("status", "success").put("purchase_token", purchaseToken);
    }

    /** The card named by "card_id" or "payment_method", when it is bound by the body's token. */
    private Card ownedCard(JSONObject body) {
        String id = body.optString("card_id", body.optString("payment_method"));
        Card card = this.cards.get(id);
        return card != null && card.owner.equals(body.optString("token")) ? card : null;
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static int parse(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        String text = out.toString("UTF-8");
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JSONObject form = new JSONObject();
            for (String pair : text.split("&")) {
                String[] parts = pair.split("=", 2);
                try {
                    form.put(java.net.URLDecoder.decode(parts[0], "UTF-8"), parts.length > 1 ? java.net.URLDecoder.decode(parts[1], "UTF-8") : "");
                } catch (JSONException e) {
                    throw new IOException(e);
                }
            }
            return form.toString();
        }
        return text.isEmpty() ? "{}" : text;
    }

    private static JSONObject error(String statusCode, String description) throws JSONException {
        return new JSONObject().put("status", "error").put("status_code", statusCode).put("status_desc", description);
    }
}
