package com.yandex.passport.internal.entities;

/** A user's first and last name, either of which may be missing. */
public final class PersonName {
    public final String firstName;
    public final String lastName;

    public PersonName(String firstName, String lastName) {
        this.firstName = firstName;
        this.lastName = lastName;
    }
}
