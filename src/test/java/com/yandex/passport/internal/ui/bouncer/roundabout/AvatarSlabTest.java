/*
 * Checks that AvatarSlab shows the caller's drawable. The slab's ImageView root is empty before
 * binding. After an AccountAvatarInfo with a drawable resource is bound and the slab is presented
 * in the activity's binding, that same view is the first child and holds a drawable.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.common.util.ContextProvider;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AvatarSlabTest {

    @Test
    public void chooserHeaderShowsTheCallersAvatarDrawable() throws Exception {
        BouncerActivity activity = BouncerActivityTest.opened();
        // The static context provider is set before the slab is built.
        ContextProvider.applicationContext = activity.getApplicationContext();
        AvatarSlab slab = new AvatarSlab(activity);
        ImageView image = (ImageView) slab.getUi().getRoot();
        assertNull(image.getDrawable());

        slab.bindData(new AccountListShowMode.AccountAvatarInfo(R.drawable.passport_icon_user_unknown));
        activity.ui.binding.present(slab);
        // Runs posted main-looper work so binding and presenting are complete before the checks.
        ShadowLooper.idleMainLooper();

        assertSame(image, activity.ui.binding.view.getChildAt(0));
        assertNotNull(image.getDrawable());
    }
}
