// DataStore's migration initializer (DataMigrationInitializer.getInitializer(migrations)) under a shrunk name;
// q_2 hands its migrations to the library, which builds the same initializer.
package u0;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class e_2 {
    public final List migrations;

    /**
     * Holds only the migrations and drops the continuation; the library's initializer runs the
     * migrations itself.
     */
    public e_2(List migrations, Continuation completion) {
        this.migrations = migrations;
    }
}
