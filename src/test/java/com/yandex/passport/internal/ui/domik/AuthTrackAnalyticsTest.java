/*
 * Checks that a track built from production login properties starts with PASSWORD_LOGIN as its
 * analytics value. It also checks that CAPTCHA, set on a copy, survives a further withLogin copy
 * and a round trip through a Parcel.
 */
package com.yandex.passport.internal.ui.domik;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AnalyticsFromValue;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.properties.LoginProperties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login source set on a track (captcha step) stays with its copies and through a parcel. */
@RunWith(RobolectricTestRunner.class)
public class AuthTrackAnalyticsTest {
    @Test
    public void analyticsValueFollowsTheTrack() {
        LoginProperties properties = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();
        AuthTrack track = AuthTrack.Companion.create(properties, null);
        assertEquals(AuthTrack.PASSWORD_LOGIN, track.getAnalyticsFromValue());
        AuthTrack captcha = track.withAnalyticsFromValue(AnalyticsFromValue.CAPTCHA).withLogin("user");
        Parcel parcel = Parcel.obtain();
        captcha.writeToParcel(parcel, 0);
        // Rewinding to position 0 makes CREATOR read from the start of what writeToParcel wrote.
        // Without it, the read would begin past the written data.
        parcel.setDataPosition(0);
        assertEquals(AnalyticsFromValue.CAPTCHA, AuthTrack.CREATOR.createFromParcel(parcel).getAnalyticsFromValue());
        parcel.recycle();
    }
}
