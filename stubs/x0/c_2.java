// PreferenceDataStoreFactory's produceFile wrapper (the file must end in .preferences_pb) under a shrunk name.
package x0;

import androidx.datastore.preferences.core.PreferencesSerializer;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class c_2 implements Function0<File> {
    private final Function0<? extends File> produceFile;

    public c_2(Function0<? extends File> produceFile) {
        this.produceFile = produceFile;
    }

    @Override
    public File invoke() {
        File file = produceFile.invoke();
        String name = file.getName();
        String extension = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
        if (!extension.equals(PreferencesSerializer.INSTANCE.getFileExtension())) {
            throw new IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: " + PreferencesSerializer.INSTANCE.getFileExtension());
        }
        return file;
    }
}
