/*
 * Abstract fragment whose only member is the constant MARKER, equal to 0, so subclasses provide
 * all behaviour.
 */
package newcard;

import androidx.fragment.app.Fragment;

/**
 * The payment flow's new-card step; its back button reports the click and leaves through the
 * activity's back press.
 */
public abstract class NewCardFragment extends Fragment {
    public static final int MARKER = 0;
}
