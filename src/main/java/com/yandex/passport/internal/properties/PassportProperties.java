/*
 * Immutable pair of a phone number and an editable flag; LoginProperties keeps one and writes both
 * fields into its own parcel.
 */
package com.yandex.passport.internal.properties;

/** Options of binding a phone number: the number the screen starts with, and whether the user may change it. */
public final class PassportProperties {
    public final String phoneNumber;
    public final boolean isEditable;

    public PassportProperties(String phoneNumber, boolean isEditable) {
        this.phoneNumber = phoneNumber;
        this.isEditable = isEditable;
    }
}
