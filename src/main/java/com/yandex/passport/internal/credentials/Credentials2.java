/*
 * Three Parcelable ways to state which credentials a caller supplies: an explicit
 * ClientCredentials, unspecified, or none. The provided variant carries its credentials through
 * the parcel as a nested Parcelable. The unspecified and none variants are singletons that write
 * one placeholder int. When read back, they hand out the shared INSTANCE, so comparison by
 * identity still works after crossing a process boundary.
 */
package com.yandex.passport.internal.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import ii.Intrinsics;

public interface Credentials2 extends Parcelable {

    final class ProvidedCredentials implements Credentials2 {

        public static final Creator<ProvidedCredentials> CREATOR = new ProvidedCredentialsCreator();

        /**
         * Wrapped credentials; equality, hashing and the parcel form of this variant all depend
         * only on this value.
         */
        public final ClientCredentials clientCredentials;

        public ProvidedCredentials(ClientCredentials clientCredentials) {
            Intrinsics.f("clientCredentials", clientCredentials);
            this.clientCredentials = clientCredentials;
        }

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProvidedCredentials)) {
                return false;
            }
            ProvidedCredentials other1 = (ProvidedCredentials) other;
            if (!Intrinsics.areEqual(clientCredentials, other1.clientCredentials)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Agrees with equals, which compares only clientCredentials, so equal wrappers hash
            // alike.
            return clientCredentials.hashCode();
        }

        @Override
        public final String toString() {
            return "Provided(clientCredentials=" + clientCredentials + ")";
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.f("out", out);
            // Written as a nested Parcelable, which records its class so the creator can rebuild
            // the concrete ClientCredentials type.
            out.writeParcelable(clientCredentials, flags);
        }

        public static final class ProvidedCredentialsCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.f("parcel", parcel);
                // Uses this class's loader to resolve the nested credentials class, then casts the
                // result to ClientCredentials, so any other Parcelable at this position fails with
                // ClassCastException.
                return new ProvidedCredentials((ClientCredentials) parcel.readParcelable(ProvidedCredentials.class.getClassLoader()));
            }

            @Override
            public final Object[] newArray(int size) {
                return new ProvidedCredentials[size];
            }
        }
    }

    final class UnspecifiedCredentials implements Credentials2 {

        /** The singleton instance of [UnspecifiedCredentials]. */
        public static final UnspecifiedCredentials INSTANCE = new UnspecifiedCredentials();

        public static final Creator<UnspecifiedCredentials> CREATOR = new UnspecifiedCredentialsCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.f("out", out);
            // The value carries no data. The creator reads and discards it, so writes and reads
            // must stay paired to keep the parcel position aligned for whatever follows.
            out.writeInt(1);
        }

        public static final class UnspecifiedCredentialsCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.f("parcel", parcel);
                parcel.readInt();
                // Returning the singleton instead of a new object keeps the default identity-based
                // equals meaningful for unparcelled values.
                return UnspecifiedCredentials.INSTANCE;
            }

            @Override
            public final Object[] newArray(int size) {
                return new UnspecifiedCredentials[size];
            }
        }
    }

    final class NoneCredentials implements Credentials2 {

        /** The singleton instance of [NoneCredentials]. */
        public static final NoneCredentials INSTANCE = new NoneCredentials();

        public static final Creator<NoneCredentials> CREATOR = new NoneCredentialsCreator();

        @Override
        public final int describeContents() {
            return 0;
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            Intrinsics.f("out", out);
            // Same single-int layout as UnspecifiedCredentials; which variant is meant comes from
            // the creator used, not from this value.
            out.writeInt(1);
        }

        public static final class NoneCredentialsCreator implements Creator {
            @Override
            public final Object createFromParcel(Parcel parcel) {
                Intrinsics.f("parcel", parcel);
                parcel.readInt();
                // Yields the shared instance, as the unspecified variant does.
                return NoneCredentials.INSTANCE;
            }

            @Override
            public final Object[] newArray(int size) {
                return new NoneCredentials[size];
            }
        }
    }
}
