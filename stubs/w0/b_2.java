// preferencesDataStore's file lambda ({ applicationContext.preferencesDataStoreFile(name) }) under a shrunk name.
package w0;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0<File> {
    private final Context applicationContext;
    private final c_2 delegate;

    public b_2(Context applicationContext, c_2 delegate) {
        this.applicationContext = applicationContext;
        this.delegate = delegate;
    }

    @Override
    public File invoke() {
        return PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, delegate.a);
    }
}
