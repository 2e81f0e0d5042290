/*
 * Gives every payment screen a shared login component and one helper for swapping fragments. The
 * component is a static field, so all screens read whichever value was stored last.
 */
package payment2;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.yango.eats.R;

import di.LoginSubcomponent;

/**
 * Base of the payment module's screens: each runs inside the login graph of its payment session,
 * which the host hands in before the screen starts.
 */
public abstract class PaymentBaseActivity extends AppCompatActivity {
    public static LoginSubcomponent component;

    public LoginSubcomponent getComponent() {
        return component;
    }

    /**
     * Puts the fragment in the screen's container, containerId unless bit 4 of defaults asks for the
     * usual fragment_container; addToBackStack lets back return to the screen it covers.
     */
    public static void showFragment(PaymentBaseActivity activity, Fragment fragment, boolean addToBackStack, int containerId, int defaults) {
        // With defaults 4, any containerId is replaced by fragment_container; with defaults 0, the
        // given id is used as is.
        if ((defaults & 4) != 0) {
            containerId = R.id.fragment_container;
        }
        // replace removes any fragment already in that container before adding the new one.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
