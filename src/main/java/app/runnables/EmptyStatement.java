/*
 * A SQL statement whose bind and close calls all do nothing, so any bound value is discarded and
 * closing releases nothing.
 */
package app.runnables;

import sqlite.SqlStatement;

public final class EmptyStatement implements SqlStatement {
    @Override
    public final void bindLong(int i, long value) {
    }

    @Override
    public final void bindBlob(int i, byte[] bytes) {
    }

    @Override
    public final void close() {
    }

    @Override
    public final void bindNull(int i) {
    }

    @Override
    public final void bindString(int i, String value) {
    }

    @Override
    public final void bindDouble(int i, double value) {
    }
}
