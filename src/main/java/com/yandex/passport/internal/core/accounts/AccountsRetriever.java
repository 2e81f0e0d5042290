package com.yandex.passport.internal.core.accounts;

public class AccountsRetriever {
}
