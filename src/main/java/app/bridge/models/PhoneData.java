/*
 * Immutable pair of a phone number and a flag telling whether that number is confirmed.
 */
package app.bridge.models;

import ii.l_2;

public final class PhoneData {
    public final String phone;
    public final boolean confirmed;

    public PhoneData(String phone, boolean confirmed) {
        l_2.f("phone", phone);
        this.phone = phone;
        this.confirmed = confirmed;
    }
}
