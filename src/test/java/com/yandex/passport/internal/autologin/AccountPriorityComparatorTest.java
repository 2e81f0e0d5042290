/*
 * Sorts five accounts with AccountPriorityComparator and checks the exact resulting order. The
 * accounts differ only in environment, uid and primary alias type, and the helper writes these
 * into a user-info JSON body.
 */
package com.yandex.passport.internal.autologin;

import static org.junit.Assert.assertEquals;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.stash.Stash;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order in which auto-login tries the stored accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountPriorityComparatorTest {

    /**
     * Builds a minimal account. The uid also appears in the display name, the login and the master
     * token, so each account is distinct, and the stash is empty.
     */
    private static MasterAccount account(Environment environment, long uid, int aliasType) {
        String body = "{\"uid\":" + uid + ",\"display_name\":\"user" + uid + "\",\"primary_alias_type\":" + aliasType
                + ",\"avatar_url\":\"\",\"machine_readable_login\":\"user" + uid + "\"}";
        return MasterAccount.create(environment, new MasterToken("token-" + uid), UserInfo.UserInfoFactory.create(body, null, 0L),
                new Stash(Collections.emptyMap()), null);
    }

    @Test
    public void portalAccountsComeFirstThenDomainThenLiteThenTeamThenTheRest() {
        MasterAccount social = account(Environment.PRODUCTION, 1, 6);
        // This account has the same alias type as portal but a team environment, so the two differ
        // only by environment and still end up far apart in the order.
        MasterAccount team = account(Environment.TEAM_PRODUCTION, 2, 1);
        MasterAccount lite = account(Environment.PRODUCTION, 3, 5);
        MasterAccount pdd = account(Environment.PRODUCTION, 4, 7);
        MasterAccount portal = account(Environment.PRODUCTION, 5, 1);
        List<MasterAccount> accounts = new ArrayList<>(Arrays.asList(social, team, lite, pdd, portal));

        accounts.sort(new AccountPriorityComparator<>(null));

        assertEquals(Arrays.asList(portal, pdd, lite, team, social), accounts);
    }
}
