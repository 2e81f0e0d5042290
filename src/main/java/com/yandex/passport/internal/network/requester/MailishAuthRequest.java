/*
 * Builds a form post with no token, carrying the app's client credentials, the mailbox address,
 * both servers' settings, and then the analytics fields. It relies on Requester.post dropping null
 * values: a server whose host is null sends neither its host nor its ssl flag. The analytics keys
 * are put last, so any key that matches a field above replaces that field's value.
 */
package com.yandex.passport.internal.network.requester;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Logs in to a mailbox by IMAP (and SMTP for sending): its address, and the servers' logins,
 * passwords, hosts, ports and SSL; a server left null is one the backend is to find itself.
 */
public final class MailishAuthRequest implements ApiRequest {
    public final String masterClientId;
    public final String masterClientSecret;
    public final String imapLogin;
    public final String imapPassword;
    public final String imapHost;
    public final String imapPort;
    public final String smtpLogin;
    public final String smtpPassword;
    public final String smtpHost;
    public final String smtpPort;
    public final String email;
    public final Map<String, String> analyticalData;
    public final boolean imapSsl;
    public final boolean smtpSsl;

    public MailishAuthRequest(String masterClientId, String masterClientSecret, String imapLogin, String imapPassword, String imapHost,
                              String imapPort, String smtpLogin, String smtpPassword, String smtpHost, String smtpPort, String email,
                              Map<String, String> analyticalData, boolean imapSsl, boolean smtpSsl) {
        this.masterClientId = masterClientId;
        this.masterClientSecret = masterClientSecret;
        this.imapLogin = imapLogin;
        this.imapPassword = imapPassword;
        this.imapHost = imapHost;
        this.imapPort = imapPort;
        this.smtpLogin = smtpLogin;
        this.smtpPassword = smtpPassword;
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.email = email;
        this.analyticalData = analyticalData;
        this.imapSsl = imapSsl;
        this.smtpSsl = smtpSsl;
    }

    @Override
    public Request create(Requester requester) {
        Map<String, String> form = new LinkedHashMap<>();
        // client_id and client_secret identify the application, not the user; the mailbox
        // credentials follow them.
        form.put("client_id", this.masterClientId);
        form.put("client_secret", this.masterClientSecret);
        form.put("email", this.email);
        form.put("imap_login", this.imapLogin);
        form.put("imap_password", this.imapPassword);
        form.put("imap_host", this.imapHost);
        form.put("imap_port", this.imapPort);
        // The ssl flag goes only with a host; for example, imapHost null with imapSsl true sends
        // no imap_ssl at all.
        if (this.imapHost != null) {
            // Encoded as yes or no, unlike RegistrationRequest's unsubscribe_mailing, which
            // String.valueOf renders as true or false.
            form.put("imap_ssl", this.imapSsl ? "yes" : "no");
        }
        form.put("smtp_login", this.smtpLogin);
        form.put("smtp_password", this.smtpPassword);
        form.put("smtp_host", this.smtpHost);
        form.put("smtp_port", this.smtpPort);
        // Same rule as for IMAP: no smtp_ssl without an smtp_host.
        if (this.smtpHost != null) {
            form.put("smtp_ssl", this.smtpSsl ? "yes" : "no");
        }
        form.putAll(this.analyticalData);
        return requester.post("/1/bundle/mobile/auth/mailish/", form);
    }
}
