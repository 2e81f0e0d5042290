package com.yandex.passport.internal.ui.domik;

/**
 * The lite registration's state, kept by its view model while the account is being pulled.
 */
public final class RegistrationState extends ZentavioErrors implements ZentavioState {
}
