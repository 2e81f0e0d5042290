/*
 * Checks that GimapServerSettings.withHint keeps the typed host and login while the null port and
 * ssl come from the hint, and that isValid turns from false to true once both are filled.
 */
package com.yandex.passport.internal.ui.social.gimap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The backend's server hint fills in only what the user left empty; a login needs every field. */
public class GimapServerSettingsTest {
    @Test
    public void hintFillsOnlyMissingFields() {
        GimapServerSettings typed = new GimapServerSettings("imap.example.org", null, "user", "secret", null);
        assertFalse(typed.isValid());
        GimapServerSettings hinted = typed.withHint(new GimapException.ServerSettings("mail.example.org", 993, true));
        assertEquals("imap.example.org", hinted.host);
        // The hint's int port 993 comes back as the string "993".
        assertEquals("993", hinted.port);
        assertEquals(Boolean.TRUE, hinted.ssl);
        assertEquals("user", hinted.login);
        assertTrue(hinted.isValid());
    }
}
