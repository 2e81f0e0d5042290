/*
 * Holds the editable profile fields and moves them between components as a Parcelable.
 * writeToParcel and CREATOR must handle the six fields in the same order, the five strings first
 * and displayNames last. If the two orders differ, each value is read into the wrong field.
 */
package com.yandex.passport.internal.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A person's profile as the account's owner edits it: the names, birthday and gender, and the
 * display names to choose from.
 */
public final class PersonProfile implements Parcelable {
    public static final Parcelable.Creator<PersonProfile> CREATOR = new Parcelable.Creator<PersonProfile>() {
        @Override
        public PersonProfile createFromParcel(Parcel in) {
            String displayName = in.readString();
            String firstName = in.readString();
            String lastName = in.readString();
            String birthday = in.readString();
            String gender = in.readString();
            ArrayList<String> displayNames = new ArrayList<>();
            // readStringList fills a list it is given, so an empty ArrayList is created first to
            // receive displayNames.
            in.readStringList(displayNames);
            return new PersonProfile(displayName, firstName, lastName, birthday, gender, displayNames);
        }

        @Override
        public PersonProfile[] newArray(int size) {
            return new PersonProfile[size];
        }
    };

    public final String displayName;
    public final String firstName;
    public final String lastName;
    public final String birthday;
    public final String gender;
    public final List<String> displayNames;

    public PersonProfile(String displayName, String firstName, String lastName, String birthday, String gender,
                         List<String> displayNames) {
        this.displayName = displayName;
        this.firstName = firstName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.gender = gender;
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through displayNames.
        this.displayNames = displayNames;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.displayName);
        out.writeString(this.firstName);
        out.writeString(this.lastName);
        out.writeString(this.birthday);
        out.writeString(this.gender);
        // writeStringList stores the list's size followed by each string, and readStringList in
        // CREATOR reads them back in that order.
        out.writeStringList(this.displayNames);
    }
}
