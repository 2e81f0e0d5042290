// Stands for the account backend's login with a social provider's token: the token that the provider's app gave for its user signs in the account of that social profile.
package backendstub;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocialTokenBackend {
    public static final String PATH = "/1/bundle/mobile/auth/social_token/";

    /** What the provider knows of a token it issued: its own code, the app it gave it to and its user. */
    private static final class Grant {
        final String providerCode;
        final String applicationId;
        final String socialUserId;

        Grant(String providerCode, String applicationId, String socialUserId) {
            this.providerCode = providerCode;
            this.applicationId = applicationId;
            this.socialUserId = socialUserId;
        }
    }

    private final AccountBackend accounts;
    private final Map<String, Grant> grants = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    SocialTokenBackend(AccountBackend accounts) {
        this.accounts = accounts;
    }

    /** The token that the provider's app (applicationId) hands out for its user socialUserId. */
    public synchronized String issueToken(String providerCode, String applicationId, String socialUserId) {
        String token = Long.toHexString(this.random.nextLong()) + Long.toHexString(this.random.nextLong());
        this.grants.put(token, new Grant(providerCode, applicationId, socialUserId));
        return token;
    }

    /** The login of the account made for a social profile. */
    public static String loginOf(String providerCode, String socialUserId) {
        return providerCode + ":" + socialUserId;
    }

    /**
     * Signs in the account of the token's social profile (made on its first login); a token the
     * provider never issued, or one of another provider or app, is refused.
     */
    synchronized JSONObject login(Map<String, String> form) throws JSONException {
        if (form.get("client_id") == null || form.get("client_secret") == null) {
            return error("client.invalid");
        }
        Grant grant = form.get("social_token") != null ? this.grants.get(form.get("social_token")) : null;
        if (grant == null || !grant.providerCode.equals(form.get("provider"))
                || form.get("application") != null && !form.get("application").equals(grant.applicationId)) {
            return error("social_token.invalid");
        }
        String login = loginOf(grant.providerCode, grant.socialUserId);
        AccountBackend.Account account = this.accounts.accountOf(login);
        if (account == null) {
            account = this.accounts.addAccount(login, null);
        }
        return new JSONObject().put("status", "ok").put("uid", account.uid).put("x_token", this.accounts.issueMasterToken(account));
    }

    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("status", "error").put("errors", new JSONArray().put(code));
    }
}
