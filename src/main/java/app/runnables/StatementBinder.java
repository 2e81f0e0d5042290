/*
 * Binds arguments in one of two modes fixed by kind. Kind 0 records each bound value into a list
 * at its argument position. Any other kind forwards the call to the SQLiteProgram held as target.
 * The only constructor wraps a program and sets kind 1.
 */
package app.runnables;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

import sqlite.ProgramBinder;

public class StatementBinder implements ProgramBinder {
    public final int kind;
    public final Object target;


    public StatementBinder(final SQLiteProgram program) {
        this.kind = 1;
        this.target = program;
    }

    @Override
    public final void bindLong(int i, long value) {
        switch (this.kind) {
            case 0:
                // Primitive values are boxed, so the list holds Long and Double objects.
                setValue(i, Long.valueOf(value));
                return;
            default:
                ((SQLiteProgram) this.target).bindLong(i, value);
                return;
        }
    }

    @Override
    public final void bindBlob(int i, byte[] bytes) {
        switch (this.kind) {
            case 0:
                setValue(i, bytes);
                return;
            default:
                ((SQLiteProgram) this.target).bindBlob(i, bytes);
                return;
        }
    }

    /**
     * Stores obj at zero-based slot i - 1, padding with nulls first. On an empty list, setValue(3,
     * "x") adds three nulls and then sets slot 2, giving [null, null, "x"]. Binding the same index
     * again overwrites it, and an index below 1 makes set throw IndexOutOfBoundsException.
     */
    public final void setValue(final int i, final Object obj) {
        // Arguments are 1-based; grow the list until the index fits
        int i2 = i - 1;
        if (i2 >= ((List) this.target).size()) {
            for (int size = ((List) this.target).size(); size <= i2; size++) {
                ((List) this.target).add(null);
            }
        }
        ((List) this.target).set(i2, obj);
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                // Recording mode holds no resource, so close leaves the collected list untouched.
                return;
            default:
                ((SQLiteProgram) this.target).close();
                return;
        }
    }

    @Override
    public final void bindNull(int i) {
        switch (this.kind) {
            case 0:
                setValue(i, null);
                return;
            default:
                ((SQLiteProgram) this.target).bindNull(i);
                return;
        }
    }

    @Override
    public final void bindString(int i, String value) {
        switch (this.kind) {
            case 0:
                setValue(i, value);
                return;
            default:
                ((SQLiteProgram) this.target).bindString(i, value);
                return;
        }
    }

    @Override
    public final void bindDouble(int i, double value) {
        switch (this.kind) {
            case 0:
                setValue(i, Double.valueOf(value));
                return;
            default:
                ((SQLiteProgram) this.target).bindDouble(i, value);
                return;
        }
    }
}
