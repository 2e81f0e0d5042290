/*
 * Immutable value holding a client id and a client secret. Equality and hashing use both fields,
 * so two instances built from equal strings are interchangeable as map or set keys.
 * TokenRequestFunction unwraps it into Passport credentials.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthCredentials {
    public final String clientId;
    public final String clientSecret;

    public AuthCredentials(String clientId, String clientSecret) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    public final boolean equals(Object obj) {
        boolean equal;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCredentials)) {
            return false;
        }
        AuthCredentials authCredentials = (AuthCredentials) obj;
        String str = authCredentials.clientId;
        // areEqual accepts null on either side. The secret is compared only after the ids match.
        equal = Intrinsics.areEqual(this.clientId, str);
        if (!equal) {
            return false;
        }
        equal = Intrinsics.areEqual(this.clientSecret, authCredentials.clientSecret);
        if (!equal) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier combination, so field order matters: an id hash of 2 and a
        // secret hash of 5 give 2*31+5 = 67, while the swapped values give 5*31+2 = 157.
        int i1 = this.clientId.hashCode() * 31;
        return this.clientSecret.hashCode() + i1;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthCredentials(clientID=");
        sb.append(this.clientId);
        sb.append(", clientSecret=");
        sb.append(this.clientSecret);
        sb.append(')');
        return sb.toString();
    }
}
