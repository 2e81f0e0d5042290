/*
 * A query source that reports its column names as null and zero rows.
 */
package app.runnables;

import java.util.List;

import sqlite.QuerySource;

public final class EmptyCallback implements QuerySource {
    @Override
    public final List getColumnNames() {
        return null;
    }

    @Override
    public final int getCount() {
        return 0;
    }
}
