// Stand-in for androidx.sqlite.db.SupportSQLiteProgram as the code implements it (without clearBindings, which nothing calls).
package sqlite;

import java.io.Closeable;

public interface SqlStatement extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    @Override
    void close();
}
