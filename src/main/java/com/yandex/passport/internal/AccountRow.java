/*
 * Carries one stored account as flat strings and turns it back into a MasterAccount.
 * MasterAccount.getSettings fills a row from an account, and getAccount parses each column with
 * the matching uid, token, user info, stash and legacy extra data readers. The two sides must
 * therefore stay in step.
 */
package com.yandex.passport.internal;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.entities.UserInfo;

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

    /** The stored account this row holds; null when the row can't be read as one. */
    public MasterAccount getAccount() {
        // Any exception from any reader, such as an unparsable uid or user info, gives null for
        // the whole row, never a partly filled account. The environment column is not read here. A
        // null extra data body gives a null field, not the empty LegacyExtraData that from(null)
        // would build.
        try {
            return new MasterAccount(name, Uid.Factory.deserialize(uid), new MasterToken(AndroidAccountManagerHelper.readMasterToken(masterTokenValue)),
                    UserInfo.UserInfoFactory.parseEncodedTimeAndETag(userInfoBody, userInfoMeta), AndroidAccountManagerHelper.readStash(stashBody),
                    legacyAccountType, legacyExtraDataBody != null ? LegacyExtraData.from(legacyExtraDataBody) : null);
        } catch (Exception e) {
            return null;
        }
    }
}
