/*
 * Converts binding payment models into payment kit values. invoke walks a PaymentMethods object
 * and turns each PaymentMethod into a PaymentInfo through toPaymentMethod, which uses toCardScheme
 * for card entries. toTransactionStatus and mapBrowserCard are independent single-value
 * conversions. Several mappings switch on enum ordinals, so they depend on the declaration order
 * of the binding enums, and an unmatched ordinal throws NoWhenBranchMatchedException.
 */
package ixvolia;

import android.net.Uri;

import kotlin.NoWhenBranchMatchedException;
import s.SourceHasher;
import kotlin.jvm.internal.Intrinsics;
import bindings.PaymentMethods;
import bindings.ExtraInfo;
import bindings.PaymentCardScheme;
import bindings.PaymentMethod;
import bindings.BankInfo;
import bindings.ProcessingStatus;
import bindings.CardInfo;
import payment.kit.CardDetails;
import payment.kit.CardScheme;
import payment.kit.PaymentInfo;
import payment.kit.PlusKind;
import payment.kit.StoredCard;
import payment.kit.PollingResult;

import java.util.ArrayList;

// Mapping helpers between the binding models and the payment kit's types.
public final class PaymentMappers {

    // Builds the payment options: one entry per payment method, then the
    // optional entries enabled by the flags, then the new-card entry.
    public static ArrayList invoke(PaymentMethods c) {
        Intrinsics.checkNotNullParameter(c, "<this>");
        ArrayList out = new ArrayList();
        // Methods keep their source order. For example, two methods with only sbp set give four
        // entries: both methods, then the Sbp entry, then NewCard.
        for (PaymentMethod inner : (Iterable<PaymentMethod>) c.methods) {
            // An unrecognised type or bank ordinal makes toPaymentMethod throw, which aborts the
            // whole list.
            PaymentInfo row = toPaymentMethod(inner);
            out.add(row);
        }
        if (c.sbp)         out.add(PaymentInfo.Sbp.INSTANCE);
        if (c.googlePay)   out.add(PaymentInfo.GooglePay.INSTANCE);
        if (c.tinkoff)     out.add(PaymentInfo.Tinkoff.INSTANCE);
        if (c.yandex)      out.add(PaymentInfo.Yandex.INSTANCE);
        // NewCard is appended unconditionally, so no methods and no flags still yield a
        // one-element list.
        out.add(PaymentInfo.NewCard.INSTANCE);
        return out;
    }

    // Maps the binding card scheme to the payment kit's card scheme by ordinal.
    public static CardScheme toCardScheme(PaymentCardScheme p) {
        Intrinsics.checkNotNullParameter(p, "<this>");
        // The mapping is purely positional: inserting a PaymentCardScheme constant shifts every
        // later case, and an ordinal above 12 throws.
        switch (p.ordinal()) {
            case 0:  return CardScheme.AmericanExpress;
            case 1:  return CardScheme.DinersClub;
            case 2:  return CardScheme.DiscoverCard;
            case 3:  return CardScheme.JCB;
            case 4:  return CardScheme.HUMO;
            case 5:  return CardScheme.Maestro;
            case 6:  return CardScheme.MasterCard;
            case 7:  return CardScheme.MIR;
            case 8:  return CardScheme.UnionPay;
            case 9:  return CardScheme.Uzcard;
            case 10: return CardScheme.Visa;
            case 11: return CardScheme.VisaElectron;
            case 12: return CardScheme.Unknown;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // Maps a single payment method. A bound plus-card status takes precedence;
    // otherwise the method's type selects the amount row or the card row.
    public static PaymentInfo toPaymentMethod(PaymentMethod b) {
        Intrinsics.checkNotNullParameter(b, "<this>");
        ExtraInfo bindingStatus = b.extraInfo;
        boolean isPlusBound = Dispatcher.unboxOrFalse(bindingStatus == null ? null : Boolean.valueOf(bindingStatus.isBound));
        String id = b.identifier;

        if (isPlusBound) {
            Boolean enabled = bindingStatus == null ? null : bindingStatus.enabled;
            // A missing enabled flag counts as enabled, so only an explicit false disables the
            // card.
            boolean asBool = (enabled == null) || enabled;
            int plusKindInt = (bindingStatus == null ? 0 : bindingStatus.plusKind);
            PlusKind mapped;
            // A plusKind of 0, which is also the value used when extraInfo is missing, maps to
            // PlusCard. Other values go through SourceHasher.ordinal, where 1 selects ProCard, 2
            // selects SplitCard and anything else falls back to PlusCard.
            if (plusKindInt == 0) {
                mapped = PlusKind.PlusCard;
            } else {
                switch (SourceHasher.ordinal(plusKindInt)) {
                    case 1:  mapped = PlusKind.ProCard;    break;
                    case 2:  mapped = PlusKind.SplitCard;  break;
                    default: mapped = PlusKind.PlusCard;   break;
                }
            }
            // Aliases are passed through unchanged in every branch.
            return new PaymentInfo.PlusCardInfo(id, asBool, mapped, b.aliases);
        }

        // Only type ordinals 0 and 1 return; any other value leaves the switch and reaches the
        // throw after it.
        switch (SourceHasher.ordinal(b.type)) {
            case 0: {
                String hintValue   = b.title;
                // A null title becomes an empty hint, while subtitle and description stay
                // nullable.
                String hint        = hintValue == null ? "" : hintValue;
                String label       = b.subtitle;
                String displayName = b.description;
                BankInfo urls      = b.bankInfo;
                Uri primaryUri = null;
                if (urls != null) {
                    String primaryUrl = urls.primaryUrl;
                    if (primaryUrl != null) {
                        try {
                            // Each URL is parsed separately, so a failing primary URL still leaves
                            // the secondary one available; a missing bankInfo or URL gives a null
                            // Uri.
                            primaryUri = Uri.parse(primaryUrl);
                        } catch (Throwable ignored) {
                            primaryUri = null;
                        }
                    }
                }
                Uri secondaryUri = null;
                if (urls != null) {
                    String secondaryUrl = urls.secondaryUrl;
                    if (secondaryUrl != null) {
                        try {
                            secondaryUri = Uri.parse(secondaryUrl);
                        } catch (Throwable ignored) {
                            secondaryUri = null;
                        }
                    }
                }
                return new PaymentInfo.AmountInfo(id, hint, label, displayName,
                                                  primaryUri, secondaryUri, b.aliases);
            }
            case 1: {
                // The stored card is keyed by the method's identifier alone.
                StoredCard storedCard = new StoredCard(id);
                String system = b.system;
                // A null system fails here, before the lookup.
                Intrinsics.checkNotNullParameter(system, "value");
                PaymentCardScheme cardScheme;
                // Names match exactly and case-sensitively: "VISA" gives VISA, but "Visa" falls to
                // UNKNOWN, as does any unlisted name.
                switch (system) {
                    case "DinersClubCarteBlanche": cardScheme = PaymentCardScheme.DinersClub;      break;
                    case "Maestro":                cardScheme = PaymentCardScheme.Maestro;         break;
                    case "Uzcard":                 cardScheme = PaymentCardScheme.Uzcard;          break;
                    case "VISA_ELECTRON":          cardScheme = PaymentCardScheme.VISA_ELECTRON;   break;
                    case "UnionPay":               cardScheme = PaymentCardScheme.UnionPay;        break;
                    case "AmericanExpress":        cardScheme = PaymentCardScheme.AmericanExpress; break;
                    case "MasterCard":             cardScheme = PaymentCardScheme.MasterCard;      break;
                    case "JCB":                    cardScheme = PaymentCardScheme.JCB;             break;
                    case "MIR":                    cardScheme = PaymentCardScheme.MIR;             break;
                    case "HUMO":                   cardScheme = PaymentCardScheme.HUMO;            break;
                    case "VISA":                   cardScheme = PaymentCardScheme.VISA;            break;
                    case "DiscoverCard":           cardScheme = PaymentCardScheme.DiscoverCard;    break;
                    default:                       cardScheme = PaymentCardScheme.UNKNOWN;         break;
                }
                // The string is first normalised to a PaymentCardScheme and then converted again
                // through toCardScheme, so both tables must stay aligned.
                CardScheme scheme     = toCardScheme(cardScheme);
                String accountRaw     = b.account;

                int paymentSystem = b.bank;
                int plusStatus;
                switch (SourceHasher.ordinal(paymentSystem)) {
                    // The bank ordinal n becomes plusStatus n + 1, giving a range of 1 to 14. For
                    // example, ordinal 3 yields 4, and an ordinal above 13 throws.
                    case 0:  plusStatus = 1;  break;
                    case 1:  plusStatus = 2;  break;
                    case 2:  plusStatus = 3;  break;
                    case 3:  plusStatus = 4;  break;
                    case 4:  plusStatus = 5;  break;
                    case 5:  plusStatus = 6;  break;
                    case 6:  plusStatus = 7;  break;
                    case 7:  plusStatus = 8;  break;
                    case 8:  plusStatus = 9;  break;
                    case 9:  plusStatus = 10; break;
                    case 10: plusStatus = 11; break;
                    case 11: plusStatus = 12; break;
                    case 12: plusStatus = 13; break;
                    case 13: plusStatus = 14; break;
                    default: throw new NoWhenBranchMatchedException();
                }

                CardInfo raw = b.cardInfo;
                // Card details are optional: a null cardInfo leaves card null, and otherwise all
                // seven fields are passed across in constructor order.
                CardDetails card = (raw == null) ? null
                        : new CardDetails(raw.number, raw.holder, raw.expiryMonth, raw.expiryYear,
                                          raw.issuer, raw.country, raw.isDebit);
                return new PaymentInfo.CardPaymentInfo(storedCard, scheme, accountRaw, plusStatus,
                                                       card, b.aliases);
            }
        }
        throw new NoWhenBranchMatchedException();
    }

    public static PollingResult toTransactionStatus(ProcessingStatus status) {
        Intrinsics.checkNotNullParameter(status, "<this>");
        switch (status.ordinal()) {
            // Only the first two ProcessingStatus ordinals are mapped; a third constant would
            // throw.
            case 0:  return PollingResult.SUCCESS;
            case 1:  return PollingResult.WAIT_FOR_PROCESSING;
            default: throw new NoWhenBranchMatchedException();
        }
    }

    // A browser card as an entry of the payment methods list.
    public static bindings.CardListItem mapBrowserCard(payment.kit.DeepLinkTarget.UriTarget card) {
        // Wraps the browser target as it is in a new CardListItem.
        return new bindings.CardListItem(card);
    }
}
