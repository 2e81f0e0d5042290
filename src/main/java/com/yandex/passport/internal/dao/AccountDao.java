/*
 * Looks up a stored ClientToken by account uid and client id, and saves one for a uid.
 */
package com.yandex.passport.internal.dao;

import com.yandex.passport.internal.entities.ClientToken;
import com.yandex.passport.internal.entities.Uid;

public interface AccountDao {
    ClientToken find(Uid uid, String clientId);

    void save(Uid uid, ClientToken accessToken);
}
