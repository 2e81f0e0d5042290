// Stands for the flag library's Android directory source: the files directory of the app context.
package files;

import android.content.Context;

public final class AndroidDirectoryProvider implements DirectoryProvider {
    public final Context context;

    public AndroidDirectoryProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getFilesDirectory() {
        return context.getFilesDir().getPath();
    }
}
