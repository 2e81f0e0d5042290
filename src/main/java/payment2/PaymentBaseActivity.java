package payment2;

import androidx.appcompat.app.AppCompatActivity;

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
}
