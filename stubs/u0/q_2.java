// androidx.datastore's SingleProcessDataStore of preferences under a shrunk name: built by DataStoreFactory.
package u0;

import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.Serializer;
import androidx.datastore.preferences.core.PreferencesSerializer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

public final class q_2<T> implements i_2<T> {
    private final DataStore<T> delegate;

    @SuppressWarnings("unchecked")
    public q_2(Function0<? extends File> produceFile, List initializers, CorruptionHandler<T> corruptionHandler, CoroutineScope scope) {
        List migrations = new ArrayList();
        // Each initializer must be an e_2, or a ClassCastException is thrown, whereas
        // SingleProcessDataStore runs any init task; this stub also always uses
        // PreferencesSerializer.
        for (Object initializer : initializers) {
            migrations.addAll(((e_2) initializer).migrations);
        }
        // A no-op corruption handler is the library's default (null here).
        this.delegate = DataStoreFactory.INSTANCE.create((Serializer<T>) (Serializer) PreferencesSerializer.INSTANCE, null, migrations, scope, produceFile);
    }

    @Override
    public Flow<T> getData() {
        return delegate.getData();
    }

    @Override
    public Object updateData(Function2<? super T, ? super Continuation<? super T>, ?> transform, Continuation<? super T> continuation) {
        return delegate.updateData(transform, continuation);
    }
}
