package com.yandex.passport.internal.provider;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Вызвалка методов на удалённом процессе
 */
public interface RemoteCaller {

    /**
     * Попытака вызвать метод на удалённом процессе.
     *
     * @param method              имя метода
     * @param authorizationHeader заголовок авторизации
     * @return результат вызова
     */
    Bundle call(String method, Bundle authorizationHeader) throws RemoteException;

}
