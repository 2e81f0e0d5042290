/*
 * Fixed set of the HTTP method names GET, HEAD and DELETE.
 */
package app.async;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SafeMethods {
    public static final Set<String> SAFE_METHODS = SetsKt.setOf(new String[]{"GET", "HEAD", "DELETE"});
}
