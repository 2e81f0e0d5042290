/*
 * Holds an AccountsRetriever, fixed at construction, in a public final field for callers to read.
 */
package com.yandex.passport.internal.authsdk;

import com.yandex.passport.internal.core.accounts.AccountsRetriever;

public final class AccountsHolder {
  public final AccountsRetriever accounts;

  public AccountsHolder(final AccountsRetriever retriever) {
    super();
    this.accounts = retriever;
  }
}
