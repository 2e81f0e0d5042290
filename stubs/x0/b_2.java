// androidx.datastore.preferences.core.PreferenceDataStore under a shrunk name.
package x0;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class b_2 implements u0.i_2<Preferences> {
    private final PreferenceDataStore delegate;

    public b_2(DataStore<Preferences> store) {
        this.delegate = new PreferenceDataStore(store);
    }

    @Override
    public Flow<Preferences> getData() {
        return delegate.getData();
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
        return delegate.updateData(transform, continuation);
    }
}
