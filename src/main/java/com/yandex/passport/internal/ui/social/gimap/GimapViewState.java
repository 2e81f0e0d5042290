/*
 * Immutable record of the mail login's progress, passed between steps by copying: copy$default
 * builds a new state from an old one and a mask that says which fields to keep.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.internal.Environment;

/**
 * What the mail login has gathered so far: the address, its password, the IMAP and SMTP servers
 * and the environment of the account. The state never changes; each step makes a copy.
 */
public final class GimapViewState {
    public final String email;
    /** The address again, under the name the login step reads. */
    public final String login;
    public final String password;
    public final GimapServerSettings imapSettings;
    public final GimapServerSettings smtpSettings;
    public final Environment environment;

    public GimapViewState(String email, String password, GimapServerSettings imapSettings, GimapServerSettings smtpSettings,
                          Environment environment) {
        this.email = email;
        // login always equals email, since both are set from the same argument.
        this.login = email;
        this.password = password;
        this.imapSettings = imapSettings;
        this.smtpSettings = smtpSettings;
        this.environment = environment;
    }

    /**
     * Each set bit of the mask keeps the current field instead of the argument: 1 is email, 2
     * password, 4 IMAP, 8 SMTP, 16 environment.
     */
    public static GimapViewState copy$default(GimapViewState state, String email, String password, GimapServerSettings imapSettings,
                                              GimapServerSettings smtpSettings, int mask) {
        // Whatever the mask, the environment always comes from the old state; for example, mask 7
        // keeps email, password and IMAP and takes smtpSettings from the argument.
        return new GimapViewState((mask & 1) != 0 ? state.email : email, (mask & 2) != 0 ? state.password : password,
                (mask & 4) != 0 ? state.imapSettings : imapSettings, (mask & 8) != 0 ? state.smtpSettings : smtpSettings,
                state.environment);
    }
}
