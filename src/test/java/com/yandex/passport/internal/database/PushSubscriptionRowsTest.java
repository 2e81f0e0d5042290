/*
 * Checks two push tables of PassportDatabaseHelper. SqlSubscriptionDao keeps one subscription per
 * uid together with a token hash, and the extra-uid DAO stores sets of uids per app id. The
 * assertions compare PushSubscription and Uid values with equals, so they rely on value-based
 * equality.
 */
package com.yandex.passport.internal.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.PushSubscription;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class PushSubscriptionRowsTest {

    @Test
    public void subscriptionRowIsStoredPerUidAndMatchedWithItsTokenHash() {
        PassportDatabaseHelper helper = new PassportDatabaseHelper(RuntimeEnvironment.getApplication());
        SqlSubscriptionDao dao = new SqlSubscriptionDao(helper);
        Uid uid = Uid.UidCompanion.fromValue(42L);

        dao.insert(new PushSubscription(uid, "hash-1"));

        assertEquals(new PushSubscription(uid, "hash-1"), dao.find(uid));
        // contains matches both uid and hash: the same uid with another hash is not found.
        assertTrue(dao.contains(new PushSubscription(uid, "hash-1")));
        assertFalse(dao.contains(new PushSubscription(uid, "hash-2")));
        assertEquals(Collections.singletonList(new PushSubscription(uid, "hash-1")), dao.getAll());

        dao.delete(uid);
        assertNull(dao.find(uid));
    }

    @Test
    public void extraUidsAreReplacedPerAppId() {
        PassportDatabaseHelper helper = new PassportDatabaseHelper(RuntimeEnvironment.getApplication());
        ExtraUidsForPushSubscriptionDao dao = helper.extraUidsForPushSubscriptionDao;
        Uid first = Uid.UidCompanion.fromValue(1L);
        Uid second = Uid.UidCompanion.fromValue(2L);

        dao.replaceExtraUids("app-a", new HashSet<>(Arrays.asList(first, second)));
        dao.replaceExtraUids("app-b", new HashSet<>(Collections.singletonList(second)));
        // Compared as sets, since the DAO's return order is not asserted.
        assertEquals(new HashSet<>(Arrays.asList(first, second)), new HashSet<>(dao.getExtraUids(new String[]{"app-a"})));
        // A null filter returns rows for every app id, and uid 2, stored for both apps, counts
        // twice: 2 for app-a plus 1 for app-b gives 3.
        assertEquals(3, dao.getExtraUids(null).size());

        // Replacing with an empty set clears app-a and leaves app-b as it was.
        dao.replaceExtraUids("app-a", Collections.emptySet());
        assertEquals(Collections.emptyList(), dao.getExtraUids(new String[]{"app-a"}));
        assertEquals(Collections.singletonList(second), dao.getExtraUids(new String[]{"app-b"}));
    }
}
