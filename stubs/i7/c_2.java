// Stand-in for Play services' AbstractSafeParcelable under its obfuscated name.
package i7;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class c_2 extends AbstractSafeParcelable {
}
