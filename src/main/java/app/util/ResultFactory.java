package app.util;

/**
 * The object ComparisonFactory(0) provides.
 */
public final class ResultFactory {
}
