// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelReader under its obfuscated members.
package i7;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class b_2 {
    private b_2() {
    }

    public static int p(Parcel parcel) {
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    public static String f(Parcel parcel, int header) {
        return SafeParcelReader.createString(parcel, header);
    }

    public static boolean k(Parcel parcel, int header) {
        return SafeParcelReader.readBoolean(parcel, header);
    }

    public static void o(Parcel parcel, int header) {
        SafeParcelReader.skipUnknownField(parcel, header);
    }

    public static void j(Parcel parcel, int end) {
        SafeParcelReader.ensureAtEnd(parcel, end);
    }
}
