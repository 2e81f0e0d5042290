// Stands for the flag library's settings module: it holds the flag settings its providers hand out.
package injection;

import app.flags.FlagsSnapshot;

public final class FlagsSettingsModule {
    public final FlagsSnapshot settings;

    public FlagsSettingsModule(FlagsSnapshot settings) {
        this.settings = settings;
    }
}
