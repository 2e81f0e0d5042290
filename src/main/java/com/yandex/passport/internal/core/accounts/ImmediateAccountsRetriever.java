/*
 * Adds no members: retrieve and its aliases come unchanged from AccountsRetriever, which skips
 * unreadable rows.
 */
package com.yandex.passport.internal.core.accounts;

/**
 * The accounts retriever that the graph hands to the saver, the remover and single sign-on: it reads
 * the system accounts on each call.
 */
public final class ImmediateAccountsRetriever extends AccountsRetriever {
    public ImmediateAccountsRetriever(AndroidAccountManagerHelper accountManager) {
        super(accountManager);
    }
}
