/*
 * A fixed set of three card kinds, with no data beyond each constant's name.
 */
package payment.kit;

public enum PlusKind {
    PlusCard,
    ProCard,
    SplitCard
}
