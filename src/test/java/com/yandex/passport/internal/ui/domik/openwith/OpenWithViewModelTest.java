/*
 * Checks that the open-with list offers only apps whose activity declares the email-app filter:
 * the shadow package manager gets one activity with a MAIN plus APP_EMAIL intent filter and one
 * without, and after loading exactly the first app is listed.
 */
package com.yandex.passport.internal.ui.domik.openwith;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class OpenWithViewModelTest {

    @Test
    public void offersTheMailAppsOfTheDevice() {
        Application context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packageManager = shadowOf(context.getPackageManager());
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Inbox");
        packageManager.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_APP_EMAIL);
        packageManager.addIntentFilterForActivity(mail, filter);
        // Registered with no intent filter, so it must not appear; with both activities present,
        // the expected count of one shows that the list is filtered and not just every installed
        // activity.
        packageManager.addActivityIfNotPresent(new ComponentName("org.example.notes", "org.example.notes.Main"));

        OpenWithViewModel viewModel = new OpenWithViewModel(context);
        assertEquals(0, viewModel.items.getValue().size());
        viewModel.itemsLoader.loadItems();
        // Loaded items reach the LiveData through the main looper, so it is drained before the
        // value is read.
        shadowOf(Looper.getMainLooper()).idle();

        List<OpenWithItem> items = viewModel.items.getValue();
        assertEquals(1, items.size());
        assertEquals("org.example.mail", items.get(0).packageName);
    }
}
