// Stand-in for androidx.appcompat.app.AppCompatDelegate under a shrunk name: instances is its set of live delegates.
package ui;

import java.lang.ref.WeakReference;

import compact.CompactSet;

public abstract class ActivityDelegate {
    public static final CompactSet<WeakReference<ActivityDelegate>> instances = new CompactSet<>();
}
