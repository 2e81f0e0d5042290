// androidx.datastore.core.DataMigration under a shrunk name.
package u0;

import androidx.datastore.core.DataMigration;

public interface d_2<T> extends DataMigration<T> {
}
