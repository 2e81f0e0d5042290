/*
 * Checks under Robolectric that the test application's resources and manifest meet what the
 * account module verifies: the sync authority string must equal its prefix string joined directly
 * to the package name, and the sync service must declare contacts-structure metadata. Both tests
 * read only the application's own resources and package manager, so they share no state and run in
 * any order.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PassportManifestCheckTest {

    @Test
    public void syncAuthorityIsThePrefixFollowedByThePackageName() {
        // The account module's manifest check refuses any other authority.
        Context context = RuntimeEnvironment.getApplication();
        // The prefix and package name are joined with no separator, so any separator has to be
        // part of the prefix string itself.
        assertEquals(context.getString(com.yandex.passport.R.string.passport_sync_adapter_prefix) + context.getPackageName(),
                context.getString(com.yandex.passport.R.string.passport_sync_adapter_content_authority));
    }

    @Test
    public void syncServiceDeclaresTheContactsStructure() throws PackageManager.NameNotFoundException {
        // The same check asks the sync service for this metadata.
        Context context = RuntimeEnvironment.getApplication();
        // GET_META_DATA is required: without that flag the platform leaves metaData null, and the
        // next line would throw instead of failing the assertion.
        ServiceInfo serviceInfo = context.getPackageManager().getServiceInfo(
                new ComponentName(context, "com.yandex.passport.internal.core.sync.SyncService"), PackageManager.GET_META_DATA);
        assertNotNull(serviceInfo.metaData.get("android.provider.CONTACTS_STRUCTURE"));
    }
}
