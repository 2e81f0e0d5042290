/*
 * Holds a bank app's display name and URL scheme as an immutable value, compared and hashed by
 * both fields.
 */
package payment.webview;

import ii.Intrinsics;

public final class BankData {

    public final String name;

    public final String scheme;

    public BankData(String name, String scheme) {
        Intrinsics.f("scheme", scheme);
        this.name = name;
        this.scheme = scheme;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BankData)) {
            return false;
        }
        BankData bankData = (BankData) obj;
        return Intrinsics.a(this.name, bankData.name)
            && Intrinsics.a(this.scheme, bankData.scheme);
    }

    @Override
    public final int hashCode() {
        // name may be null and then counts as 0, so a nameless bank hashes to scheme.hashCode()
        // alone; scheme is dereferenced here and must be non-null.
        return this.scheme.hashCode()
            + ((this.name == null ? 0 : this.name.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return com.facebook.f_2.b(new StringBuilder("BankData(name=").append(this.name).append(", scheme="), this.scheme, ')');
    }
}
