/*
 * Describes an application's permission request as a Parcelable, with nested PermissionInfo, Scope
 * and Scope2 types that each have their own CREATOR and value-based equals and hashCode.
 * Permissions nest inside scopes, and scopes sit in three lists: scopes holds Scope2, while the
 * granted and requested lists hold Scope. Every writeToParcel and its CREATOR handle the same
 * fields in the same order, and lists go through writeTypedList and createTypedArrayList with the
 * element type's CREATOR. Scope2 adds no fields, so it shares Scope's parcel layout and its
 * equality.
 */
package com.yandex.passport.internal.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * What an application asks of an account: its name and icon, the scopes shown to the user, and
 * which scopes were granted before and are requested now.
 */
public final class PermissionsResult implements Parcelable {
    public static final Parcelable.Creator<PermissionsResult> CREATOR = new Parcelable.Creator<PermissionsResult>() {
        @Override
        public PermissionsResult createFromParcel(Parcel parcel) {
            // Reads in write order: three strings, the Scope2 list, the granted and then the
            // requested Scope lists, and the confirmation flag as an int, where any non-zero value
            // is true.
            return new PermissionsResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createTypedArrayList(Scope2.CREATOR),
                    parcel.createTypedArrayList(Scope.CREATOR), parcel.createTypedArrayList(Scope.CREATOR), parcel.readInt() != 0);
        }

        @Override
        public PermissionsResult[] newArray(int size) {
            return new PermissionsResult[size];
        }
    };

    public final String requestId;
    public final String title;
    public final String iconUrl;
    public final List<Scope2> scopes;
    public final List<Scope> alreadyGrantedScopes;
    public final List<Scope> requestedScopes;
    /** The backend wants the user to confirm the request before it is committed. */
    public final boolean requireUserConfirm;

    public PermissionsResult(String requestId, String title, String iconUrl, List<Scope2> scopes, List<Scope> alreadyGrantedScopes,
            List<Scope> requestedScopes, boolean requireUserConfirm) {
        this.requestId = requestId;
        this.title = title;
        this.iconUrl = iconUrl;
        this.scopes = scopes;
        this.alreadyGrantedScopes = alreadyGrantedScopes;
        this.requestedScopes = requestedScopes;
        this.requireUserConfirm = requireUserConfirm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.requestId);
        parcel.writeString(this.title);
        parcel.writeString(this.iconUrl);
        parcel.writeTypedList(this.scopes);
        parcel.writeTypedList(this.alreadyGrantedScopes);
        parcel.writeTypedList(this.requestedScopes);
        parcel.writeInt(this.requireUserConfirm ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (!(other instanceof PermissionsResult)) {
            return false;
        }
        PermissionsResult result = (PermissionsResult) other;
        // The strings may be null because they go through Objects.equals, but the three lists are
        // called directly, so they must be non-null here or equals throws NullPointerException.
        return java.util.Objects.equals(this.requestId, result.requestId) && java.util.Objects.equals(this.title, result.title) && java.util.Objects.equals(this.iconUrl, result.iconUrl)
                && this.scopes.equals(result.scopes) && this.alreadyGrantedScopes.equals(result.alreadyGrantedScopes)
                && this.requestedScopes.equals(result.requestedScopes) && this.requireUserConfirm == result.requireUserConfirm;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, with the flag boxed, so equal results
        // hash alike.
        return java.util.Objects.hash(this.requestId, this.title, this.iconUrl, this.scopes, this.alreadyGrantedScopes, this.requestedScopes, this.requireUserConfirm);
    }

    /** One permission inside a scope, by its id and the title shown to the user. */
    public static final class PermissionInfo implements Parcelable {
        public static final Parcelable.Creator<PermissionInfo> CREATOR = new Parcelable.Creator<PermissionInfo>() {
            @Override
            public PermissionInfo createFromParcel(Parcel parcel) {
                return new PermissionInfo(parcel.readString(), parcel.readString());
            }

            @Override
            public PermissionInfo[] newArray(int size) {
                return new PermissionInfo[size];
            }
        };

        public final String id;
        public final String title;

        public PermissionInfo(String id, String title) {
            this.id = id;
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.id);
            parcel.writeString(this.title);
        }

        @Override
        public boolean equals(Object other) {
            // Both fields may be null; two PermissionInfo objects with null id and null title are
            // equal.
            return other instanceof PermissionInfo && java.util.Objects.equals(this.id, ((PermissionInfo) other).id)
                    && java.util.Objects.equals(this.title, ((PermissionInfo) other).title);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.id, this.title);
        }
    }

    /** A group of permissions under one title. */
    public static class Scope implements Parcelable {
        public static final Parcelable.Creator<Scope> CREATOR = new Parcelable.Creator<Scope>() {
            @Override
            public Scope createFromParcel(Parcel parcel) {
                // A null permission list written by writeTypedList comes back null, not empty.
                return new Scope(parcel.readString(), parcel.createTypedArrayList(PermissionInfo.CREATOR));
            }

            @Override
            public Scope[] newArray(int size) {
                return new Scope[size];
            }
        };

        public final String title;
        public final List<PermissionInfo> permissions;

        public Scope(String title, List<PermissionInfo> permissions) {
            this.title = title;
            this.permissions = permissions;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeString(this.title);
            parcel.writeTypedList(this.permissions);
        }

        @Override
        public boolean equals(Object other) {
            // The check is instanceof Scope, so a Scope and a Scope2 with the same title and
            // permissions are equal to each other in both directions.
            return other instanceof Scope && java.util.Objects.equals(this.title, ((Scope) other).title)
                    && java.util.Objects.equals(this.permissions, ((Scope) other).permissions);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(this.title, this.permissions);
        }
    }

    /** A scope as the consent screen lists it. */
    public static final class Scope2 extends Scope {
        public static final Parcelable.Creator<Scope2> CREATOR = new Parcelable.Creator<Scope2>() {
            @Override
            public Scope2 createFromParcel(Parcel parcel) {
                // Reads the title and permission list that the inherited Scope.writeToParcel
                // writes; this CREATOR makes the scopes list come back as Scope2 objects.
                return new Scope2(parcel.readString(), parcel.createTypedArrayList(PermissionInfo.CREATOR));
            }

            @Override
            public Scope2[] newArray(int size) {
                return new Scope2[size];
            }
        };

        public Scope2(String title, List<PermissionInfo> permissions) {
            super(title, permissions);
        }
    }
}
