/*
 * Immutable value for one child row, plus a companion that maps the cursor's current row into it
 * by column name.
 */
package com.yandex.passport.internal.database;

import android.database.Cursor;

/**
 * One row of the "children" table: a child account of a family, stored under its parent's name.
 */
public final class ChildRow {
    public static final Companion Companion = new Companion();

    /**
     * Numeric form of the uid, which the table stores as text.
     */
    public final long uid;
    public final String name;
    public final boolean isVerified;
    public final boolean isActive;
    public final String firstName;
    public final String lastName;
    public final String gender;
    public final String avatarUrl;

    public ChildRow(long uid, String name, boolean isVerified, boolean isActive, String firstName, String lastName, String gender, String avatarUrl) {
        this.uid = uid;
        this.name = name;
        this.isVerified = isVerified;
        this.isActive = isActive;
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.avatarUrl = avatarUrl;
    }

    public static final class Companion {
        /**
         * Reads the row the cursor is positioned on. getColumnIndexOrThrow throws
         * IllegalArgumentException when a column is missing, and Long.parseLong throws
         * NumberFormatException for non-numeric uid text. Any nonzero integer counts as true, so a
         * 2 reads as verified. The parent_name and is_deleted columns are not read.
         */
        public final ChildRow fromCursor(Cursor cursor) {
            return new ChildRow(
                    Long.parseLong(cursor.getString(cursor.getColumnIndexOrThrow("uid"))),
                    cursor.getString(cursor.getColumnIndexOrThrow("name")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_verified")) != 0,
                    cursor.getInt(cursor.getColumnIndexOrThrow("is_active")) != 0,
                    cursor.getString(cursor.getColumnIndexOrThrow("first_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("last_name")),
                    cursor.getString(cursor.getColumnIndexOrThrow("gender")),
                    cursor.getString(cursor.getColumnIndexOrThrow("avatar_url")));
        }
    }
}
