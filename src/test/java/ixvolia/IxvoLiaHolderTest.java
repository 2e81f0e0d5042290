/*
 * Gets the login adapter from IxvoLiaHolder and checks it in both directions: the intent it builds
 * to open the login, and the uid it reads back from a result intent. The login intent must target
 * the global router activity with the LOGIN road sign. It must carry LoginProperties whose primary
 * environment is TESTING and whose login hint is the given address.
 */
package ixvolia;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.auth.AuthLauncher;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.entities.Uid;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.router.RouterParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The payment module finds the account module's adapter, whose login screen is asked for the payer's environment and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class IxvoLiaHolderTest {

    @Test
    public void adapterOpensTheAccountLoginForThePayerAndReadsTheLoggedInUid() {
        // setup() takes the activity through create, start and resume, so it can serve as the
        // intent's context.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AuthLauncher adapter = IxvoLiaHolder.getIxvoLia();

        Intent intent = adapter.createLoginIntent(activity, "ivan@mail.test", "+79990000000", "Ivan", "Petrov", true);

        assertEquals("com.yandex.passport.internal.ui.router.GlobalRouterActivity", intent.getComponent().getClassName());
        assertEquals(RouterParams.LOGIN, intent.getSerializableExtra("ROAD_SIGN_EXTRA"));
        // The extras class loader is set before the Parcelable is read, so LoginProperties can be
        // resolved when the bundle is unparcelled.
        intent.setExtrasClassLoader(LoginProperties.class.getClassLoader());
        LoginProperties properties = intent.getParcelableExtra(LoginProperties.KEY);
        assertEquals(Environment.TESTING, properties.filter.primaryEnvironment);
        assertEquals("ivan@mail.test", properties.loginHint);

        // A result intent carries the uid's bundle as extras, and extractRequestId returns its
        // numeric value, 42 here.
        Intent result = new Intent().putExtras(Uid.Factory.from(Environment.TESTING, 42L).toBundle());
        assertEquals(42L, adapter.extractRequestId(result));
    }
}
