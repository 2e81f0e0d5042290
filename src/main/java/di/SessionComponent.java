package di;

/**
 * The graph of one payment started from a payment sheet.
 */
public interface SessionComponent {
}
