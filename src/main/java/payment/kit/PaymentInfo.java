/*
 * Models a payment method as one of several subclasses. Cards and wallets carry ids, external
 * flows carry the details or URLs needed to pay elsewhere, and bank apps carry a link scheme and
 * title. Kinds with no fields are shared singletons. Only AmountInfo is Parcelable, so it is the
 * only variant that can be written into a Parcel as is.
 */
package payment.kit;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A payment method as the payment screens show and submit it.
 */
public abstract class PaymentInfo {

    /**
     * Base for card methods, holding a bindingId set once by the constructor.
     */
    public static class Card extends PaymentInfo {
        public final String bindingId;

        public Card(String bindingId) {
            this.bindingId = bindingId;
        }
    }

    /** A stored card of the user's account. */
    public static final class CardPaymentInfo extends Card {
        public final StoredCard card;
        public final CardScheme scheme;
        public final String account;
        public final int paymentSystem;
        public final CardDetails details;
        public final List<String> aliases;

        public CardPaymentInfo(StoredCard card, CardScheme scheme, String account, int paymentSystem, CardDetails details, List<String> aliases) {
            // bindingId always equals card.id, and a null card throws NullPointerException before
            // any field is set.
            super(card.id);
            this.card = card;
            this.scheme = scheme;
            this.account = account;
            this.paymentSystem = paymentSystem;
            this.details = details;
            // details and aliases are kept by reference, not copied, so later changes to the
            // caller's list show here.
            this.aliases = aliases;
        }
    }

    /**
     * Base for wallet methods; PlusCardInfo passes its id up here.
     */
    public static class Wallet extends PaymentInfo {
        public final String id;

        public Wallet(String id) {
            this.id = id;
        }
    }

    /** A bound plus, pro or split card. */
    public static final class PlusCardInfo extends Wallet {
        public final boolean enabled;
        public final PlusKind kind;
        public final List<String> aliases;

        public PlusCardInfo(String id, boolean enabled, PlusKind kind, List<String> aliases) {
            super(id);
            this.enabled = enabled;
            this.kind = kind;
            this.aliases = aliases;
        }
    }

    /** A method paid outside the form, through the page or app its URLs lead to. */
    public static class ExternalFlow extends PaymentInfo {
    }

    /**
     * The parcel holds four strings, then two Uris, then the alias list.
     */
    public static final class AmountInfo extends ExternalFlow implements Parcelable {
        public static final Parcelable.Creator<AmountInfo> CREATOR = new Parcelable.Creator<AmountInfo>() {
            @Override
            public AmountInfo createFromParcel(Parcel in) {
                // Reads fields in exactly the order writeToParcel writes them. The Uri class
                // loader is passed so each Uri can be recreated, and a null Uri comes back as
                // null.
                return new AmountInfo(in.readString(), in.readString(), in.readString(), in.readString(),
                        (Uri) in.readParcelable(Uri.class.getClassLoader()), (Uri) in.readParcelable(Uri.class.getClassLoader()),
                        in.createStringArrayList());
            }

            @Override
            public AmountInfo[] newArray(int size) {
                return new AmountInfo[size];
            }
        };
        public final String id;
        public final String hint;
        public final String label;
        public final String displayName;
        public final Uri primaryUri;
        public final Uri secondaryUri;
        public final List<String> aliases;

        public AmountInfo(String id, String hint, String label, String displayName, Uri primaryUri, Uri secondaryUri, List<String> aliases) {
            this.id = id;
            this.hint = hint;
            this.label = label;
            this.displayName = displayName;
            this.primaryUri = primaryUri;
            this.secondaryUri = secondaryUri;
            this.aliases = aliases;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(this.id);
            out.writeString(this.hint);
            out.writeString(this.label);
            out.writeString(this.displayName);
            out.writeParcelable(this.primaryUri, flags);
            out.writeParcelable(this.secondaryUri, flags);
            // A null alias list is written as a marker that createStringArrayList reads back as
            // null.
            out.writeStringList(this.aliases);
        }
    }

    /** A bank's app that pays through SBP, found by its link scheme. */
    public static final class BankApp extends PaymentInfo {
        /**
         * scheme and title are stored as given; nothing checks that scheme is a usable link
         * scheme.
         */
        public final String scheme;
        public final String title;

        public BankApp(String scheme, String title) {
            this.scheme = scheme;
            this.title = title;
        }
    }

    public static final class None extends PaymentInfo {
        /**
         * The kinds with no fields, such as None, NewCard, Sbp, GooglePay, BindSbp, PaySbp and
         * Unspecified, each have a private constructor and one shared INSTANCE. Comparing them
         * with == therefore works.
         */
        public static final None INSTANCE = new None();

        private None() {
        }
    }

    public static final class NewCard extends PaymentInfo {
        public static final NewCard INSTANCE = new NewCard();

        private NewCard() {
        }
    }

    public static final class Sbp extends PaymentInfo {
        public static final Sbp INSTANCE = new Sbp();

        private Sbp() {
        }
    }

    public static final class GooglePay extends PaymentInfo {
        public static final GooglePay INSTANCE = new GooglePay();

        private GooglePay() {
        }
    }

    public static final class Tinkoff extends PaymentInfo {
        public static final Tinkoff INSTANCE = new Tinkoff();

        private Tinkoff() {
        }
    }

    public static final class Yandex extends PaymentInfo {
        public static final Yandex INSTANCE = new Yandex();

        private Yandex() {
        }
    }

    public static final class BindSbp extends PaymentInfo {
        public static final BindSbp INSTANCE = new BindSbp();

        private BindSbp() {
        }
    }

    public static final class PaySbp extends PaymentInfo {
        public static final PaySbp INSTANCE = new PaySbp();

        private PaySbp() {
        }
    }

    /** The new card of a payment form (PaymentSession.startCardPayment), paid once the view sends it in. */
    public static final class Unspecified extends ExternalFlow {
        /**
         * Extends ExternalFlow rather than PaymentInfo directly, so an instanceof ExternalFlow
         * check matches it as well as AmountInfo.
         */
        public static final Unspecified INSTANCE = new Unspecified();

        private Unspecified() {
        }
    }
}
