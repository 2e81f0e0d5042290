/*
 * Holds one raw string, compares and hashes by that string, and prints it as
 * AdditionalActionRequest(rawValue=…).
 */
package com.yandex.passport.api;

import com.facebook.f_2;

import intrinsics.Intrinsics;

public final class AdditionalActionRequest {
    public final String value;

    public AdditionalActionRequest(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Null or any object of another type is never equal, because instanceof is false for both.
        if (other instanceof AdditionalActionRequest) {
            String value = ((AdditionalActionRequest) other).value;
            result = Intrinsics.areEqual(this.value, value);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hashes the same string that equals compares, so equal requests share a hash code.
        return this.value.hashCode();
    }

    public final String toString() {
        return f_2.b(new StringBuilder("AdditionalActionRequest(rawValue="), this.value, ')');
    }
}
