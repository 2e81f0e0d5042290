package com.yandex.passport.internal.ui.social.gimap;

/**
 * What the backend told about the rejected IMAP/SMTP settings, kept with a GimapException.
 */
public final class GimapErrorDetails {
}
