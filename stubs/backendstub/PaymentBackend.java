// Stands for the payment backend (card binding, payments and their status, SBP token challenges) that the payment module calls; a test or a run starts it on this machine.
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
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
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

    /**
     * An initiated payment; it gets its card (or SBP) when supplied and is processed on the second status
     * check after that, once its link is opened: a card's 3-D Secure page, SBP's link to the bank's app.
     */
    static final class Payment {
        final String amount;
        String cardId;
        int checks;
        String link;
        boolean refused;

        Payment(String amount) {
            this.amount = amount;
        }
    }

    /** The private half of the card-encryption key the app ships (res/raw/paymentsdk_bindings_key_release), PKCS#8. */
    private static final String APP_CARD_KEY = "MIIEuwIBADANBgkqhkiG9w0BAQEFAASCBKUwggShAgEAAoIBAQCMtuKtRMR4QyeBdqKJ1cHbKvI+42R2ApwIYxqf7XMetOPyORpU"
            + "/ZeUD7kUkXXawszITDSSMO2sjBLIqqvmtwZPLk7xDc5lQXUIq1Bhfc1lhhXrp7W9b59/zZxvMZZgqiHlXJzX/abYH5tGfAAvBFu0"
            + "9R9AKoWeKUD2io01dYejf70ua7XE9HrW0JXYRU0eYZ87i9CT1Rg/bxKyPoelrQuNjLnISCc2U8VARugbqvH+HKGGCyiNL2QzcaNG"
            + "QTLMuCp00brq7Bbo8rqn30ON9fRnB83uNxaoEFUcn9af5fa4O3jc4d0f+5I3YqUKDMZRo3YENu4T5H7+yoslIfTsIHvrAgMBAAEC"
            + "gf9ud8/SKts3dkQBQJVZxMWWXDMajXYZ8i90Tcb0lej1IA2Kj1XyGf9NQ5z21/5GV9iRHVq6dmXXRuMvE8GjWHn2+Kb0ivR3iYQs"
            + "1lEyB371RzBDpiMBLYHrkG0UfK68TOykr801GSO36XnGT7dzq8FfVN+bYcaEOXEV0q+/yEHejC2nhP+HRR7p9v4duTv0Tj/yCLaW"
            + "ERH/UUWcgRmXL/fsQcPp3T6ZeAgebZQuSrkKiNVp3FdwfEyttJrTB4osacbgupRfwq0zK3LGCxbfzk9Iv+IQfxpiStkjBjvy2eD1"
            + "qqeirpQZhJypajRu+5ESDDn4deoRXXU/Moq42+HZhdECgYEAvpfCv3Xa01FBuqoeF7s+oT0v5C4TbTq/0q4YzlZ3aWyx1J5YtdW/"
            + "jJeqmBUvIGyZdgpij5RvKAU05lcrh0FznBJNfADEtgh6zxzc6U+bKz/ZER8vgT64INPhiNCIsizMTZBCGcorptjNMNVCnAplL9sc"
            + "NEL7kNXLqcYdQMelEPsCgYEAvQEh/VB8wj/JBfYS7X7GiNmDROyDDaeoz6ZqRPDTgdcNdIUt7gq4mYGJ3Se8gpBdoaWofCQ/2txg"
            + "CwVyjnGEu7A1x8ahiVMP4z6fiTShpAH0gblJPjf7cB7uek41mykNdShoah1uNJhirCw9r1IjDi6JmcDYELaFaYaaByhsrdECgYAl"
            + "c5DTKod7asYttev/4c1mxa05e0xZ9GdpMMizEw6X6sHu88aexIfFSrA8/jyqdGybY2MGr7Y/+PXyJULqaxQaoQYUzdnZo0Tumc9X"
            + "EUt+bidrU+Nz1C0+ViRFTCTwThk/TI+QnceCG6wGYoGaQ/iqNLYQFvFz/m7sx39MEW8ALQKBgQCUkZtiQC6Rkwo1wWTHg2wUjsZ9"
            + "G105Ep3D/JB0eMoJuj49ZaLhB1RsdkMksOOhzlGLi2iRjP0U0T49655NEjbAQpdD3oOEKuLGQqetds3I2jCU+Ez2t5LSY74aLfg9"
            + "a1vEyGqrX08N0OtfY7dpZSthLnvDfK9bE95zQPc6wTAMwQKBgAvLJwWNUZfd+9wa+tuaeV+UOSNd3cpbWfQaf5t4E8bFtfNNg/2h"
            + "erNjojnR3uFsANJ06u/eCKSd9fepS/RKDwg5xSnWk96wtsKC4IPL1Nl6Zyq7KfYZCscfb9Kc9oVSLB3pYRbbdXpQME6B48UPwDKe"
            + "CyuFjJRW8XeO1WBotvtr";

    /** A bank's challenge to an SBP token: its code and the tries left. */
    static final class Challenge {
        final String code;
        int attemptsLeft;

        Challenge(String code, int attemptsLeft) {
            this.code = code;
            this.attemptsLeft = attemptsLeft;
        }
    }

    private final Map<String, Card> cards = new HashMap<>();
    private final Map<String, Challenge> challenges = new HashMap<>();
    private final Map<String, Payment> payments = new HashMap<>();
    private final Map<String, String> numbers = new HashMap<>();
    private final java.util.Set<String> refusedNumbers = new java.util.HashSet<>();
    private final java.util.Set<String> securedNumbers = new java.util.HashSet<>();
    private String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;
    private final PrivateKey cardKey = appCardKey();

    /** Starts on a free port of the loopback address and returns the base URL, ending in '/'. */
    public String start() throws IOException {
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
        this.baseUrl = "http://" + this.server.getAddress().getHostString() + ":" + this.server.getAddress().getPort() + "/";
        return this.baseUrl;
    }

    public void stop() {
        this.server.stop(0);
    }

    private static PrivateKey appCardKey() {
        try {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(APP_CARD_KEY)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bank challenges an SBP token with verificationId, to be answered with code in so many tries. */
    public synchronized void addChallenge(String verificationId, String code, int attempts) {
        this.challenges.put(verificationId, new Challenge(code, attempts));
    }

    /** The bank refuses payments with the card of this number. */
    public synchronized void refuseCard(String number) {
        this.refusedNumbers.add(number);
    }

    /** Payments with the card of this number pass the bank's 3-D Secure page first. */
    public synchronized void askThreeDs(String number) {
        this.securedNumbers.add(number);
    }

    /** How many cards are bound or were used so far. */
    public synchronized int cardCount() {
        return this.cards.size();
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
                } else if (path.equals("/v1/verify_sbp_token")) {
                    answer = verifySbpToken(body);
                } else if (path.startsWith("/link/")) {
                    answer = openLink(path.substring("/link/".length()));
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

    /** A card of this number, bound by owner (an OAuth token; empty for a card used once). */
    public synchronized Card addCard(String owner, String number) {
        String id = "card-x" + Long.toHexString(this.random.nextLong() & Long.MAX_VALUE);
        Card card = new Card(id, owner, number.substring(0, 6) + "****" + number.substring(number.length() - 4));
        this.cards.put(id, card);
        this.numbers.put(id, number);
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
        if (body.optString("payment_method").equals("sbp_qr")) {
            // The payer pays in the bank's app, which the link of the status check opens.
            payment.cardId = "sbp_qr";
            payment.link = this.baseUrl + "link/" + purchaseToken;
            return new JSONObject().put("status", "success").put("purchase_token", purchaseToken);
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
        String number = this.numbers.get(card.id);
        payment.refused = this.refusedNumbers.contains(number);
        payment.link = this.securedNumbers.contains(number) ? this.baseUrl + "link/" + purchaseToken : null;
        return new JSONObject().put("status", "success").put("purchase_token", purchaseToken);
    }

    private JSONObject checkPayment(JSONObject body) throws JSONException {
        Payment payment = this.payments.get(body.optString("purchase_token"));
        if (payment == null || payment.cardId == null) {
            return error("payment_not_found", "No such payment");
        }
        payment.checks++;
        JSONObject answer = new JSONObject().put("status_3ds", "not_required").put("payment_method_full", payment.cardId);
        if (payment.link != null) {
            return answer.put("status", "wait_for_notification").put("redirect_3ds_url", payment.link);
        }
        if (payment.checks == 1) {
            return answer.put("status", "wait_for_notification");
        }
        if (!payment.cardId.equals("sbp_qr") && !this.cards.containsKey(payment.cardId)) {
            return error("card_not_found", "Card was unbound before the payment was processed");
        }
        if (payment.refused) {
            return answer.put("status", "fail").put("status_code", "not_enough_funds").put("status_desc", "The bank refused the card");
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

    /** A right guess passes; a wrong one costs a try and leaves the verification pending with the tries left. */
    private JSONObject verifySbpToken(JSONObject body) throws JSONException {
        Challenge challenge = this.challenges.get(body.optString("verification_id"));
        if (challenge == null || challenge.attemptsLeft == 0) {
            return error("verification_not_found", "No such verification");
        }
        if (body.optString("guess").equals(challenge.code)) {
            this.challenges.remove(body.optString("verification_id"));
            return new JSONObject().put("status", "success").put("attempts_left", challenge.attemptsLeft);
        }
        challenge.attemptsLeft--;
        return new JSONObject().put("status", "wait_for_notification").put("attempts_left", challenge.attemptsLeft);
    }

    /** The payer has passed the payment's 3-D Secure page, or paid in the bank's app. */
    private JSONObject openLink(String purchaseToken) throws JSONException {
        Payment payment = this.payments.get(purchaseToken);
        if (payment == null || payment.link == null) {
            return error("payment_not_found", "No payment waits for this page");
        }
        payment.link = null;
        return new JSONObject().put("status", "success");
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
