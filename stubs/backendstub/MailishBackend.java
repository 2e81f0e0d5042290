// Stands for the account backend's mail (IMAP/SMTP) login: it checks the mailbox's servers and password and gives the mail account a master token.
package backendstub;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MailishBackend {
    public static final String PATH = "/1/bundle/mobile/auth/mailish/";

    /** A mailbox on some mail server: its password and the servers that serve it. */
    public static final class Mailbox {
        public final String email;
        public final String password;
        public final String imapHost;
        public final String smtpHost;

        Mailbox(String email, String password, String imapHost, String smtpHost) {
            this.email = email;
            this.password = password;
            this.imapHost = imapHost;
            this.smtpHost = smtpHost;
        }
    }

    private final AccountBackend accounts;
    private final Map<String, Mailbox> mailboxes = new HashMap<>();
    /** The servers the backend knows by mail domain: {IMAP host, SMTP host}. */
    private final Map<String, String[]> knownDomains = new HashMap<>();

    MailishBackend(AccountBackend accounts) {
        this.accounts = accounts;
    }

    public synchronized Mailbox addMailbox(String email, String password, String imapHost, String smtpHost) {
        Mailbox mailbox = new Mailbox(email, password, imapHost, smtpHost);
        this.mailboxes.put(email.toLowerCase(), mailbox);
        return mailbox;
    }

    /** The backend finds the servers of this domain's mailboxes itself. */
    public synchronized void knowDomain(String domain, String imapHost, String smtpHost) {
        this.knownDomains.put(domain.toLowerCase(), new String[]{imapHost, smtpHost});
    }

    /** Whether the address is a mailbox the backend reaches: one it knows, or one of a domain it knows the servers of. */
    synchronized boolean serves(String email) {
        return this.mailboxes.containsKey(email.toLowerCase()) || email.contains("@")
                && this.knownDomains.containsKey(email.substring(email.indexOf('@') + 1).toLowerCase());
    }

    /**
     * Logs in to the mailbox: the servers not given come from the known domains; a server that is
     * still missing is asked for; a wrong server or password is refused.
     */
    synchronized JSONObject login(Map<String, String> form) throws JSONException {
        String email = form.get("email");
        if (email == null || !email.contains("@")) {
            return error("email.invalid");
        }
        String[] known = this.knownDomains.get(email.substring(email.indexOf('@') + 1).toLowerCase());
        String imapHost = form.get("imap_host") != null ? form.get("imap_host") : known != null ? known[0] : null;
        if (imapHost == null) {
            return error("imap.incomplete_params");
        }
        Mailbox mailbox = this.mailboxes.get(email.toLowerCase());
        String imapLogin = form.get("imap_login") != null ? form.get("imap_login") : email;
        if (mailbox == null || !mailbox.imapHost.equalsIgnoreCase(imapHost) || !mailbox.email.equalsIgnoreCase(imapLogin)) {
            return error("imap.connection_failed");
        }
        if (!mailbox.password.equals(form.get("imap_password"))) {
            return error("password.not_matched");
        }
        String smtpHost = form.get("smtp_host") != null ? form.get("smtp_host") : known != null ? known[1] : null;
        if (smtpHost == null) {
            return error("smtp.incomplete_params");
        }
        if (!mailbox.smtpHost.equalsIgnoreCase(smtpHost)) {
            return error("smtp.connection_failed");
        }
        AccountBackend.Account account = this.accounts.accountOf(mailbox.email);
        if (account == null) {
            account = this.accounts.addAccount(mailbox.email, mailbox.password);
        }
        return new JSONObject().put("status", "ok").put("uid", account.uid).put("x_token", this.accounts.issueMasterToken(account));
    }

    private static JSONObject error(String code) throws JSONException {
        return new JSONObject().put("status", "error").put("errors", new JSONArray().put(code));
    }
}
