/*
 * An immutable holder of a family account's figures as received. expenses and limit are plain ints
 * with no unit or check of their own here, and frame is kept as a raw string.
 */
package bindings;

/**
 * A user's family payment account: its id, spending so far against the limit, currency and
 * period ("frame"); with unlimited set the limit doesn't apply.
 */
public final class FamilyInfo {
    public final String uid;
    public final String familyId;
    public final int expenses;
    public final int limit;
    public final String currency;
    public final String frame;
    public final boolean unlimited;

    public FamilyInfo(String uid, String familyId, int expenses, int limit, String currency, String frame, boolean unlimited) {
        this.uid = uid;
        this.familyId = familyId;
        this.expenses = expenses;
        this.limit = limit;
        this.currency = currency;
        this.frame = frame;
        this.unlimited = unlimited;
    }
}
