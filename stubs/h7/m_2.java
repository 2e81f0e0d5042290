// Stand-in for Play services' Preconditions under its obfuscated name: g is checkNotNull.
package h7;

import com.google.android.gms.common.internal.Preconditions;

public final class m_2 {
    private m_2() {
    }

    public static <T> T g(T reference) {
        return Preconditions.checkNotNull(reference);
    }
}
