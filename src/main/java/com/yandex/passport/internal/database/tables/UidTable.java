/*
 * Column names, uid and then app_id, matching the columns of extra_uids_for_subscription.
 */
package com.yandex.passport.internal.database.tables;

public final class UidTable {
    public static final String[] COLUMNS = {"uid", "app_id"};
}
