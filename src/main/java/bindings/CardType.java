/*
 * Holds the table that fromNumber walks to classify a number by its leading digits. The matching
 * type then gives the lengths a validator accepts and the mask for display. TYPES is filled once
 * in the static block, and UNKNOWN sits outside it as the fallback, allowing any length from 12 to
 * 19 with the longest mask.
 */
package bindings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A card payment system as told by the number's leading digits, with the number lengths it allows
 * and the mask the number is shown with ('#' a digit, ' ' a gap).
 */
public final class CardType {
    /**
     * Entry order decides the result, because fromNumber returns the first match, so narrower
     * prefixes must come before broader ones that share their leading digits; fromNumber reads the
     * list as it stands when called.
     */
    public static final ArrayList<CardType> TYPES = new ArrayList<>();
    /**
     * Has no prefixes, so the prefix loop never finds it; fromNumber returns it only when no entry
     * of TYPES matches.
     */
    public static final CardType UNKNOWN = new CardType(PaymentCardScheme.UNKNOWN, new String[0], Arrays.asList(12, 13, 14, 15, 16, 17, 18, 19), "#### #### #### #### ###");

    public final PaymentCardScheme family;
    public final String[] prefixes;
    public final List<Integer> lengths;
    public final String mask;

    static {
        // Nineteen '#' slots grouped in fours, enough for the longest allowed length of 19.
        String card = "#### #### #### #### ###";
        // Listed before VISA because all its prefixes start with 4: a number starting 4026 gets
        // VISA_ELECTRON, while one starting 4111 falls through to VISA.
        TYPES.add(new CardType(PaymentCardScheme.VISA_ELECTRON, new String[]{"4026", "417500", "4508", "4844", "4913", "4917"}, Arrays.asList(16), card));
        TYPES.add(new CardType(PaymentCardScheme.VISA, new String[]{"4"}, Arrays.asList(13, 16, 19), card));
        TYPES.add(new CardType(PaymentCardScheme.MIR, new String[]{"2200", "2201", "2202", "2203", "2204"}, Arrays.asList(16, 17, 18, 19), card));
        TYPES.add(new CardType(PaymentCardScheme.MasterCard, new String[]{"51", "52", "53", "54", "55", "222", "223", "224", "225", "226", "227", "23", "24", "25", "26", "270", "271", "2720"}, Arrays.asList(16), card));
        // The mask groups fifteen digits as 4-6-5, matching the only length it allows.
        TYPES.add(new CardType(PaymentCardScheme.AmericanExpress, new String[]{"34", "37"}, Arrays.asList(15), "#### ###### #####"));
        TYPES.add(new CardType(PaymentCardScheme.DinersClub, new String[]{"300", "301", "302", "303", "304", "305", "36", "38"}, Arrays.asList(14, 16, 17, 18, 19), "#### ###### #########"));
        // 6011 and 65 are taken here, and 62 by UnionPay, before Maestro's broad prefix 6 is
        // reached; so 6011... is DiscoverCard, while 6300... ends up as Maestro.
        TYPES.add(new CardType(PaymentCardScheme.DiscoverCard, new String[]{"6011", "644", "645", "646", "647", "648", "649", "65"}, Arrays.asList(16, 17, 18, 19), card));
        TYPES.add(new CardType(PaymentCardScheme.JCB, new String[]{"35"}, Arrays.asList(16, 17, 18, 19), card));
        TYPES.add(new CardType(PaymentCardScheme.UnionPay, new String[]{"62"}, Arrays.asList(16, 17, 18, 19), card));
        TYPES.add(new CardType(PaymentCardScheme.HUMO, new String[]{"9860"}, Arrays.asList(16), card));
        TYPES.add(new CardType(PaymentCardScheme.Uzcard, new String[]{"8600"}, Arrays.asList(16), card));
        TYPES.add(new CardType(PaymentCardScheme.Maestro, new String[]{"50", "56", "57", "58", "59", "6"}, Arrays.asList(12, 13, 14, 15, 16, 17, 18, 19), card));
    }

    public CardType(PaymentCardScheme family, String[] prefixes, List<Integer> lengths, String mask) {
        this.family = family;
        this.prefixes = prefixes;
        this.lengths = lengths;
        this.mask = mask;
    }

    public static final class Companion {
        /**
         * The first type, in TYPES order, one of whose prefixes starts the number; UNKNOWN if none.
         */
        public static CardType fromNumber(String number) {
            // Prefixes are compared with startsWith, so a number shorter than a prefix never
            // matches it; a null number throws NullPointerException.
            for (CardType type : TYPES) {
                for (String prefix : type.prefixes) {
                    if (number.startsWith(prefix)) {
                        return type;
                    }
                }
            }
            return UNKNOWN;
        }
    }
}
