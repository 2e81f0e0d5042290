/*
 * Holds a person's names and, optionally, a phone number and an email; the two-argument
 * constructor delegates to the four-argument one with phoneNumber and email set to null.
 */
package com.yandex.passport.internal.entities;

/** A user's first and last name, either of which may be missing. */
public final class PersonName {
    public final String firstName;
    public final String lastName;
    /** The contacts the web flow's turbo sign-in starts with. */
    public final String phoneNumber;
    public final String email;

    public PersonName(String firstName, String lastName) {
        this(firstName, lastName, null, null);
    }

    public PersonName(String firstName, String lastName, String phoneNumber, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }
}
