/*
 * ItemAdapter tries rules in order with matches, then calls create to build a new row's slab.
 */
package adapters;

import android.content.Context;

import slab.BasePresenter;

/**
 * Tells which items a kind of slab shows, and makes such a slab.
 */
public interface AdapterRule {
    boolean matches(Object item);

    BasePresenter create(Context context);
}
