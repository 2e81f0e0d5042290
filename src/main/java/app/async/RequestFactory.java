/*
 * Creates PendingRequest objects for a target path, optionally with a range or with method and
 * flags.
 */
package app.async;

public interface RequestFactory {
    PendingRequest create(String targetPath, EncodedRange range);

    PendingRequest createWithFlags(String targetPath, String method, RequestFlags flags);

    PendingRequest createSimple(String targetPath);
}
