// Stand-in for a query result shape of androidx.sqlite/Room: its column names and row count.
package sqlite;

import java.util.List;

public interface QuerySource {
    List getColumnNames();

    int getCount();
}
