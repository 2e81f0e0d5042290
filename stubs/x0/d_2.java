// androidx.datastore.preferences.core.Preferences under a shrunk name.
package x0;

import androidx.datastore.preferences.core.Preferences;

public abstract class d_2 extends Preferences {
}
