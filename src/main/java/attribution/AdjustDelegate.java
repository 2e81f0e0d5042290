package attribution;

/**
 * The attribution reporter handed to the platform component; Adjust itself is set up in
 * BaseApplication.onCreate.
 */
public final class AdjustDelegate {
}
