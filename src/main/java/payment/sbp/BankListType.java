/*
 * Turns an analytics list-type number into a constant name by enum order.
 */
package payment.sbp;

/**
 * The bank list a bank was chosen from, as the "type_bank_list" analytics value: 1 installed apps,
 * 2 other banks, 3 before any list was shown.
 */
public enum BankListType {
    INSTALLED, OTHER, INITIAL;

    /**
     * The index is type - 1, so 2 gives "OTHER", and 0 or 4 throws ArrayIndexOutOfBoundsException;
     * reordering the constants changes every number.
     */
    public static String name(int type) {
        return values()[type - 1].name();
    }
}
