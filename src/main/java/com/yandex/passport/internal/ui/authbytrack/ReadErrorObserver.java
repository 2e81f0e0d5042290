/*
 * a casts target to SmartLockIdentifierFragment and passes the message to onSmartLockReadError. A
 * target of any other type throws ClassCastException on the first error.
 */
package com.yandex.passport.internal.ui.authbytrack;

import com.yandex.passport.internal.ui.domik.identifier.SmartLockIdentifierFragment;
import com.yandex.passport.internal.ui.util.ResultCallback;

/**
 * Hands a Smart Lock read error to the screen that asked for credentials (kind 3:
 * SmartLockIdentifierFragment, the only kind its callers pass).
 */
public final class ReadErrorObserver implements ResultCallback<String> {
    public final int kind;
    public final Object target;

    public ReadErrorObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void a(String message) {
        ((SmartLockIdentifierFragment) this.target).onSmartLockReadError(message);
    }
}
