/*
 * Each kind carries the lowercase string that the account page URL sends as its reg_type
 * parameter.
 */
package com.yandex.passport.sloth.data;

/**
 * Kind of registration the web page offers; value is the name reported to analytics.
 */
public enum RegistrationType {
    Portal("portal"),
    Neophonish("neophonish"),
    Doregish("doregish"),
    Nothing("nothing");

    public final String value;

    RegistrationType(String value) {
        this.value = value;
    }
}
