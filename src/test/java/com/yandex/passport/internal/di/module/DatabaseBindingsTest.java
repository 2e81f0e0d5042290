/*
 * Checks that the DAO bindings made by DatabaseModule factories all draw on one
 * PassportDatabaseHelper given through a Provider. One helper instance is wrapped in DoubleCheck
 * so that every get returns it. Two factories are fed that provider, and a row written through one
 * DAO must be readable through a DAO from a fresh factory. The extra-uids binding must hand back
 * the very object the helper holds.
 */
package com.yandex.passport.internal.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.yandex.passport.internal.dao.PushSubscriptionDao;
import com.yandex.passport.internal.database.PassportDatabaseHelper;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.PushSubscription;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseBindingsTest {

    @Test
    public void daoBindingsShareTheOneDatabaseHelperOfTheGraph() {
        // InstanceFactory always returns the one helper it was given, and DoubleCheck memoizes.
        // Every consumer of this provider therefore shares that helper and its database.
        Provider<PassportDatabaseHelper> helper = DoubleCheck.provider(
                InstanceFactory.create(new PassportDatabaseHelper(RuntimeEnvironment.getApplication())));
        DatabaseModule daoModule = new DatabaseModule();
        // DoubleCheck makes repeated subscriptions.get() calls return the same DAO, so the find
        // and the insert below reach one object.
        Provider<PushSubscriptionDao> subscriptions = DoubleCheck.provider(new GcmSubscriptionsDaoFactory(daoModule, helper, 0));
        Provider<Object> extraUids = DoubleCheck.provider(new DaoAndNetworkFactory(daoModule, helper, 0));

        Uid uid = Uid.Factory.from(42L);
        // No row exists for uid 42 before the insert, so the insert is the only source of the row
        // read back later.
        assertNull(subscriptions.get().find(uid));
        subscriptions.get().insert(new PushSubscription(uid, "token-hash"));

        // This second factory is not memoized and builds its own DAO. That DAO finds the row only
        // if it reads through the same helper.
        PushSubscriptionDao other = (PushSubscriptionDao) new GcmSubscriptionsDaoFactory(daoModule, helper, 0).get();
        assertEquals("token-hash", other.find(uid).tokenHash);
        // assertSame checks identity: the binding must return the helper's own field object.
        assertSame(helper.get().extraUidsForPushSubscriptionDao, extraUids.get());
    }
}
