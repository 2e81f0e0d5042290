/*
 * Rebuilds a UserAddress from a Parcel by reading tagged fields one at a time. createFromParcel
 * loops from the current position up to the bound returned by b_2.p. Each pass reads an int header
 * and uses its field id to choose which local to fill. Fourteen String fields and one boolean are
 * collected this way, then passed to the UserAddress constructor in a fixed order. newArray gives
 * the Parcelable framework typed arrays.
 */
package app.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

import i7.b_2;

public final class UserAddressCreator implements Parcelable.Creator {
    
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the loop bound: fields are read until dataPosition reaches it, one header and one
        // value per pass.
        int end = b_2.p(parcel);
        String f = null;
        String f2 = null;
        String f3 = null;
        String f4 = null;
        String f5 = null;
        String f6 = null;
        String f7 = null;
        String f8 = null;
        String f9 = null;
        String f10 = null;
        String f11 = null;
        String f12 = null;
        String f13 = null;
        String f14 = null;
        boolean z = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header as the field id; for
            // example a header of 0x0004000E gives 14, which selects the boolean.
            switch ((char) header) {
                case 2:
                    f = b_2.f(parcel, header);
                    break;
                case 3:
                    f2 = b_2.f(parcel, header);
                    break;
                case 4:
                    f3 = b_2.f(parcel, header);
                    break;
                case 5:
                    f4 = b_2.f(parcel, header);
                    break;
                case 6:
                    f5 = b_2.f(parcel, header);
                    break;
                case 7:
                    f6 = b_2.f(parcel, header);
                    break;
                case '\b':
                    f7 = b_2.f(parcel, header);
                    break;
                case '\t':
                    f8 = b_2.f(parcel, header);
                    break;
                case '\n':
                    f9 = b_2.f(parcel, header);
                    break;
                case 11:
                    f10 = b_2.f(parcel, header);
                    break;
                case '\f':
                    f11 = b_2.f(parcel, header);
                    break;
                case '\r':
                    f12 = b_2.f(parcel, header);
                    break;
                case 14:
                    // Id 14 is the only non-String field; if it never appears, z stays false.
                    z = b_2.k(parcel, header);
                    break;
                case 15:
                    f13 = b_2.f(parcel, header);
                    break;
                case 16:
                    f14 = b_2.f(parcel, header);
                    break;
                // Ids with no case here, such as 1 or 17, go to b_2.o with the header instead of
                // being assigned.
                default:
                    b_2.o(parcel, header);
                    break;
            }
        }
        // Called once with the same end after every field is read, before the object is built.
        b_2.j(parcel, end);
        // Fields that never appeared stay null. z goes between f12 and f13, matching id 14 sitting
        // between ids 13 and 15.
        return new UserAddress(f, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, z, f13, f14);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of length i with every slot null.
        return new UserAddress[i];
    }
}
