/*
 * Builds accounts in two environments with two alias types, then checks which of them
 * AccountFilter keeps as its builder options change. Filters derived with setFrom start from an
 * existing filter and add to it. The filtered result keeps the order of the input list. The last
 * part writes LoginProperties holding a filter and a selected uid to a Parcel, then reads it back
 * and compares the fields.
 */
package com.yandex.passport.internal.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.stash.Stash;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A login flow offers the accounts of its environment whose type the filter allows. */
@RunWith(RobolectricTestRunner.class)
public class AccountFilterTest {
    /**
     * Builds an account from a minimal user-info JSON body. Only the environment and the primary
     * alias type differ between the test accounts, and the filter's decisions rest on those two.
     */
    private static MasterAccount account(Environment environment, long uid, int aliasType) {
        String body = "{\"uid\":" + uid + ",\"display_name\":\"u" + uid + "\",\"primary_alias_type\":" + aliasType
                + ",\"avatar_url\":\"\"}";
        return MasterAccount.create(environment, new MasterToken("t"), UserInfo.create(body, null, 0L), new Stash(Collections.emptyMap()), null);
    }

    @Test
    public void filterKeepsAllowedTypesOfItsEnvironment() {
        MasterAccount portal = account(Environment.PRODUCTION, 1, 1);
        MasterAccount phonish = account(Environment.PRODUCTION, 2, 10);
        MasterAccount testing = account(Environment.TESTING, 3, 1);
        List<MasterAccount> accounts = Arrays.asList(portal, phonish, testing);

        // With only the primary environment set, the filter keeps portal alone. Testing sits in
        // another environment, and phonish's type is not allowed by default.
        AccountFilter byDefault = new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build();
        assertEquals(Collections.singletonList(portal), byDefault.filter(accounts));
        AccountFilter withPhonish = new AccountFilter.Builder().setFrom(byDefault).includeType(AccountType.PHONISH).build();
        // Adding PHONISH keeps both production accounts, in their input order, while testing stays
        // out because of its environment.
        assertEquals(Arrays.asList(portal, phonish), withPhonish.filter(accounts));
        AccountFilter onlyPhonish = new AccountFilter.Builder().setFrom(byDefault).setRequiredType(AccountType.PHONISH).build();
        // setRequiredType narrows the filter to the one type, and onlyIncludes reports that.
        assertTrue(onlyPhonish.onlyIncludes(AccountType.PHONISH));

        LoginProperties properties = new LoginProperties.Builder().setFilter(withPhonish).selectAccount(phonish.uid).build();
        Parcel parcel = Parcel.obtain();
        properties.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; without this the reader would begin at the end of the
        // written data.
        parcel.setDataPosition(0);
        LoginProperties read = LoginProperties.CREATOR.createFromParcel(parcel);
        // The read filter is a new object, so this assertEquals needs AccountFilter to compare by
        // value.
        assertEquals(withPhonish, read.filter);
        assertEquals(phonish.uid, read.selectedUid);
        // setAsCurrent comes back true even though the builder only got setFilter and
        // selectAccount.
        assertTrue(read.setAsCurrent);
    }
}
