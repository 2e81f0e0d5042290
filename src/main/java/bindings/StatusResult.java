/*
 * Holder for a parsed status reply. The status string is required, while description and extra are
 * unchecked and may be null.
 */
package bindings;

import kotlin.jvm.internal.Intrinsics;

public class StatusResult {
    public final String description;
    public final String extra;
    public final String status;

    public StatusResult(String status, String description, String extra) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.description = description;
        this.extra = extra;
    }
}
