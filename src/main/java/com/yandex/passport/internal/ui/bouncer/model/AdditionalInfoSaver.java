/*
 * Holds one phone number; volatile makes each write visible to other threads.
 */
package com.yandex.passport.internal.ui.bouncer.model;

/**
 * Keeps what the web flow reports on the side (the phone number entered there) until the login
 * result that it belongs to arrives.
 */
public final class AdditionalInfoSaver {
    public volatile String number;
}
