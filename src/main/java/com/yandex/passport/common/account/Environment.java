/*
 * Lists the account environments, each carrying an int value from 1 to 5 in declaration order.
 */
package com.yandex.passport.common.account;

public enum Environment {
    PRODUCTION(1),
    TEAM_PRODUCTION(2),
    TESTING(3),
    TEAM_TESTING(4),
    RC(5);

    public final int value;

    Environment(int value) {
        this.value = value;
    }
}
