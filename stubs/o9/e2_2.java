// Stand-in for androidx.fragment.app.FragmentResultListener under its obfuscated name: a listener registered under a request key.
package o9;

import androidx.fragment.app.FragmentResultListener;

public interface e2_2 extends FragmentResultListener {
}
