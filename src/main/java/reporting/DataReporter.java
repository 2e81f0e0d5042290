/*
 * Single-method sink that receives report data as one Bundle.
 */
package reporting;

import android.os.Bundle;

public interface DataReporter {
    void reportData(Bundle bundle);
}
