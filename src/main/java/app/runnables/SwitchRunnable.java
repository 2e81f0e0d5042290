package app.runnables;

import android.view.View;
import android.view.ViewGroup;

import checks.NullChecks;

import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.ui.domik.identifier.IdentifierFragment;

import java.util.Collections;

/**
 * Runs one of several unrelated actions picked by kind; target must be of the type the chosen case
 * casts it to, or run throws ClassCastException. The animation, view-update, hosted-fragment and
 * observer-group kinds are in SwitchRunnableBranches.
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // This case always ends by throwing NullPointerException from throw null, so it never
            // completes normally.
            case 0:
                ((EmptyCallback) this.target).getClass();
                Collections.emptyList();
                throw null;
            case 3:
                ViewGroup viewGroup = (ViewGroup) this.target;
                SocialConfiguration socialConfiguration = IdentifierFragment.defaultSocialConfiguration;
                NullChecks.checkParameter("$rootView", viewGroup);
                // Only acts when a fourth child exists; index 3 is read directly, so fewer
                // children means no accessibility focus is moved.
                if (viewGroup.getChildCount() > 3) {
                    View childAt = viewGroup.getChildAt(3);
                    if (childAt != null) {
                        // Action 64 requests accessibility focus and event 32768 announces that
                        // focus was gained, so screen readers land on that child.
                        childAt.performAccessibilityAction(64, null);
                    }
                    if (childAt != null) {
                        childAt.sendAccessibilityEvent(32768);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kinds 1, 2, 4 and the observer group's kind are in SwitchRunnableBranches.
                throw new IllegalStateException("No action for kind " + this.kind);
        }
    }
}
