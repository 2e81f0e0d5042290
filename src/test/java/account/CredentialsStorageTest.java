/*
 * Round-trips one account through CredentialsStorage on Robolectric SharedPreferences. saveAccount
 * must keep the uid's value 42 and store AccountType.PHONISH as the lowercase string phonish.
 */
package account;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.yandex.passport.api.AccountType;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.account.AccountData;
import com.yandex.passport.internal.entities.Uid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CredentialsStorageTest {

    @Test
    public void savedAccountKeepsItsUidAndKind() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE.
        CredentialsStorage storage = new CredentialsStorage(name -> context.getSharedPreferences(name, 0));
        // Only the Uid and the AccountType.PHONISH argument are asserted on. The other positional
        // constructor arguments just fill the signature.
        AccountData account = new AccountData(new Uid(Environment.PRODUCTION, 42L), "+7 900 000-00-00", null, null, true,
                "someone@example.com", false, null, false, true, null, null, AccountType.PHONISH, null, false, "Ann", null,
                null, null, null, null, false, false, false, false, false);

        storage.saveAccount(account);

        assertEquals(42L, storage.getUid());
        assertEquals("phonish", storage.getAccountType());
    }
}
