/*
 * Network-response exception that carries, besides its message, the IMAP and SMTP server settings
 * and an error-details object. Code that catches it reads them from its public fields.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.network.exception.NetworkResponseException;

public final class GimapException extends NetworkResponseException {
    public final ImapSmtpSettings settings;
    public final GimapErrorDetails authenticator;

    public GimapException(String message, ImapSmtpSettings settings, GimapErrorDetails authenticator) {
        super(message);
        this.settings = settings;
        this.authenticator = authenticator;
    }

    /**
     * Pairs one ServerSettings for IMAP and one for SMTP. The constructor does no checks, so
     * either field may hold null.
     */
    public static final class ImapSmtpSettings {
        public final ServerSettings imap;
        public final ServerSettings smtp;

        public ImapSmtpSettings(ServerSettings imap, ServerSettings smtp) {
            this.imap = imap;
            this.smtp = smtp;
        }
    }

    public static final class ServerSettings {
        public final String host;
        public final int port;
        public final boolean useSsl;

        public ServerSettings(String host, int port, boolean useSsl) {
            this.host = host;
            this.port = port;
            this.useSsl = useSsl;
        }
    }
}
