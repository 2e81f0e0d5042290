/*
 * Single-constant event-name enum; its magicLinkSent is a separate constant from the one in
 * AuthEvent.
 */
package com.yandex.passport.internal.analytics;

public enum MagicLinkEvent implements EventName {
    magicLinkSent
}
