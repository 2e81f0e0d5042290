/*
 * Report parameter named "uid" that carries an account's numeric uid as text and is always
 * visible.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.internal.entities.Uid;

public final class UidParameter implements ReportParameter {
    public final String value;

    public UidParameter(Uid uid) {
        // A null uid gives the text "null", so getValue never returns null.
        this.value = uid == null ? "null" : String.valueOf(uid.value);
    }

    @Override
    public final String getName() {
        return "uid";
    }

    @Override
    public final String getValue() {
        return this.value;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
