package com.yandex.passport.internal;

/**
 * One stored account as the Android account manager keeps it: the account name, the master token
 * as password, and the user data strings.
 */
public final class AccountRow {
    public final String name;
    public final String masterTokenValue;
    public final String uid;
    public final String userInfoBody;
    public final String userInfoMeta;
    public final String stashBody;
    public final String legacyAccountType;
    public final String environment;
    public final String legacyExtraDataBody;

    public AccountRow(String name, String masterTokenValue, String uid, String userInfoBody, String userInfoMeta,
            String stashBody, String legacyAccountType, String environment, String legacyExtraDataBody) {
        this.name = name;
        this.masterTokenValue = masterTokenValue;
        this.uid = uid;
        this.userInfoBody = userInfoBody;
        this.userInfoMeta = userInfoMeta;
        this.stashBody = stashBody;
        this.legacyAccountType = legacyAccountType;
        this.environment = environment;
        this.legacyExtraDataBody = legacyExtraDataBody;
    }
}
