/*
 * Immutable description of one payment method that can pass between Android components as a
 * Parcelable. writeToParcel and the nested creator must stay in step, because values are written
 * and read in one fixed order. The int-coded bank and type travel as strings: bankNameOf and
 * TypeCodec.encode convert them on the way out, and parseBankName and TypeCodec.decode convert
 * them back on the way in.
 */
package bindings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.o_2;
import codecs.TypeCodec;
import com.yandex.passport.internal.report.reporters.ReportFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class PaymentMethod implements Parcelable {
    /**
     * Creator that Parcel uses to rebuild instances written by writeToParcel.
     */
    public static final Parcelable.Creator<PaymentMethod> CREATOR = new PaymentMethodCreator();
    public final String account;
    public final List<String> aliases;
    public final int bank;
    public final BankInfo bankInfo;
    public final CardInfo cardInfo;
    public final String description;
    public final boolean enabled;
    public final ExtraInfo extraInfo;
    public final String identifier;
    public final String subtitle;
    public final String system;
    public final String title;
    public final int type;

    /**
     * identifier, aliases, account and system are checked to be non-null. title, subtitle,
     * description and the three info objects are not checked and may be null.
     */
    public PaymentMethod(String identifier, ArrayList aliases, String account, String system, boolean enabled, int bank, String title, String subtitle, String description, int type, BankInfo bankInfo, CardInfo cardInfo, ExtraInfo extraInfo) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        Intrinsics.checkNotNullParameter(aliases, "aliases");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(system, "system");
        o_2.c("bank", bank);
        o_2.c("type", type);
        this.identifier = identifier;
        this.aliases = aliases;
        this.account = account;
        this.system = system;
        this.enabled = enabled;
        this.bank = bank;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.type = type;
        this.bankInfo = bankInfo;
        this.cardInfo = cardInfo;
        this.extraInfo = extraInfo;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public final int describeContents() {
        return 0;
    }

    /**
     * The order here is the wire format. createFromParcel reads the same thirteen values in the
     * same order, so adding, removing or moving a field means changing both places together.
     * Otherwise every later value is read into the wrong slot.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.identifier);
        parcel.writeStringList(this.aliases);
        parcel.writeString(this.account);
        parcel.writeString(this.system);
        // The boolean is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(this.enabled ? 1 : 0);
        // bank is stored as its name string rather than the raw int, and parseBankName turns it
        // back into the int.
        parcel.writeString(ReportFormatter.bankNameOf(this.bank));
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
        // type is likewise encoded with TypeCodec.encode and restored with TypeCodec.decode.
        parcel.writeString(TypeCodec.encode(this.type));
        parcel.writeParcelable(this.bankInfo, flags);
        parcel.writeParcelable(this.cardInfo, flags);
        parcel.writeParcelable(this.extraInfo, flags);
    }

    public static final class PaymentMethodCreator implements Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Nested parcelables are read with PaymentMethod's class loader so their creators can
            // be found.
            return new PaymentMethod(parcel.readString(), parcel.createStringArrayList(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, ReportFormatter.parseBankName(parcel.readString()), parcel.readString(), parcel.readString(), parcel.readString(), TypeCodec.decode(parcel.readString()), (BankInfo) parcel.readParcelable(PaymentMethod.class.getClassLoader()), (CardInfo) parcel.readParcelable(PaymentMethod.class.getClassLoader()), (ExtraInfo) parcel.readParcelable(PaymentMethod.class.getClassLoader()));
        }

        /**
         * Array factory required by Parcelable.Creator. Every slot of the new array starts as
         * null.
         */
        public final Object[] newArray(int size) {
            return new PaymentMethod[size];
        }
    }
}
