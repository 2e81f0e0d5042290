/*
 * Checks PushTokenStorage against real Robolectric shared preferences. A token written through one
 * instance appears under KEY_TOKEN in the PushTokenStorage file and is read back by a second
 * instance. Writing null leaves no token behind.
 */
package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTokenStorageTest {

    @Test
    public void tokenIsKeptUnderKeyTokenOfItsOwnStore() {
        Context context = RuntimeEnvironment.getApplication();
        // The storage opens preferences by name through this lambda, so it uses the same files the
        // test reads directly.
        PushTokenStorage storage = new PushTokenStorage(name -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
        assertNull(storage.getToken());

        storage.setToken("fcm-token-1");

        SharedPreferences preferences = context.getSharedPreferences("PushTokenStorage", Context.MODE_PRIVATE);
        assertEquals("fcm-token-1", preferences.getString("KEY_TOKEN", null));
        // A fresh instance reads the same value, which shows the token is kept in preferences and
        // not only in memory.
        assertEquals("fcm-token-1", new PushTokenStorage(name -> context.getSharedPreferences(name, Context.MODE_PRIVATE)).getToken());
    }

    @Test
    public void nullTokenRemovesTheStoredOne() {
        Context context = RuntimeEnvironment.getApplication();
        PushTokenStorage storage = new PushTokenStorage(name -> context.getSharedPreferences(name, Context.MODE_PRIVATE));
        storage.setToken("old");

        // Passing null clears the token instead of storing a null value, so getToken returns null
        // afterwards.
        storage.setToken(null);

        assertNull(storage.getToken());
    }
}
