/*
 * Stores push subscriptions keyed by account uid: lookup and deletion by uid, insertion,
 * membership test, and listing of every stored subscription.
 */
package com.yandex.passport.internal.dao;

import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.push.PushSubscription;

import java.util.ArrayList;

public interface PushSubscriptionDao {
    void delete(Uid uid);

    PushSubscription find(Uid uid);

    ArrayList getAll();

    void insert(PushSubscription pushSubscription);

    boolean contains(PushSubscription pushSubscription);
}
