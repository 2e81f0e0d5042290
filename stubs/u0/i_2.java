// androidx.datastore.core.DataStore under a shrunk name.
package u0;

import androidx.datastore.core.DataStore;

public interface i_2<T> extends DataStore<T> {
}
