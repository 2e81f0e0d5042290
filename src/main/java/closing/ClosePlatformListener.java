package closing;

/**
 * Told when the page asks to leave the web screen.
 */
public interface ClosePlatformListener {
}
