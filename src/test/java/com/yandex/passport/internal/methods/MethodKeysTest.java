/*
 * Round-trips argument keys through a Bundle: a written master token reads back unchanged, and
 * reading a required key from an empty bundle throws IllegalStateException instead of returning
 * null.
 */
package com.yandex.passport.internal.methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodKeysTest {
    @Test
    public void masterTokenTravelsInTheCallBundle() {
        Bundle bundle = new Bundle();
        MasterTokenKey.INSTANCE.writeToBundle(bundle, "token-1");
        assertEquals("token-1", MasterTokenKey.INSTANCE.readFromBundle(bundle));
    }

    @Test
    public void missingRequiredArgumentIsRefused() {
        assertThrows(IllegalStateException.class, () -> DebugJsonKey.INSTANCE.readFromBundle(new Bundle()));
    }
}
