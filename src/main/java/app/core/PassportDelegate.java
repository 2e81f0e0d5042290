/*
 * Holds the screen context that the account module's login calls use; the field is final and never
 * changes.
 */
package app.core;

import android.content.Context;

/**
 * The account module's side of the web page's login calls, bound to one screen's context.
 */
public final class PassportDelegate {
    public final Context context;

    public PassportDelegate(Context context) {
        this.context = context;
    }
}
