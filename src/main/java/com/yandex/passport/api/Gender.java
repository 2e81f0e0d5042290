package com.yandex.passport.api;

/**
 * Three genders, each holding a word, letter and digit code; toString returns the word, so FEMALE
 * gives "female".
 */
public enum Gender {
    MALE("male", "m", "1"),
    FEMALE("female", "f", "2"),
    UNKNOWN("unknown", "u", "0");

    public final String[] values;

    Gender(String... strArr) {
        this.values = strArr;
    }

    public final String toString() {
        return this.values[0];
    }
}
