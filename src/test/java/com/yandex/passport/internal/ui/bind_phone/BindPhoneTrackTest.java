/*
 * Checks that a BindPhoneTrack survives the route the phone step uses to hand it to the SMS step.
 * The track is put in a Bundle under "track", written to a Parcel and read back. The copy must
 * keep its number, empty code, relogin flag, account and environment. It must also convert to an
 * AuthTrack that carries the same number and flag.
 */
package com.yandex.passport.internal.ui.bind_phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.yandex.passport.common.account.MasterToken;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.MasterAccount;
import com.yandex.passport.internal.entities.AccountFilter;
import com.yandex.passport.internal.entities.UserInfo;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.stash.Stash;
import com.yandex.passport.internal.ui.domik.AuthTrack;
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;

import java.util.Collections;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone step hands its track to the SMS step through the fragment arguments. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTrackTest {
    @Test
    public void phoneStepPassesTrackToSmsStep() {
        // The account is built in memory only, and nothing here saves it.
        MasterAccount account = MasterAccount.create(Environment.PRODUCTION, new MasterToken("t"),
                UserInfo.create("{\"uid\":7,\"display_name\":\"u7\",\"primary_alias_type\":1,\"avatar_url\":\"\"}", null, 0L),
                new Stash(Collections.emptyMap()), null);
        LoginProperties properties = new LoginProperties.Builder()
                .setFilter(new AccountFilter.Builder().setPrimaryEnvironment(Environment.PRODUCTION).build()).build();
        // The final true is the relogin flag that is later asserted on both the read-back track
        // and its AuthTrack.
        BindPhoneTrack start = new BindPhoneTrack(properties, null, null,
                new ZentavioResultImpl(account, null, 0, null, null, EnumSet.noneOf(FinishRegistrationActivities.class)), true);

        // Mask 6 keeps the code and the relogin flag and takes the entered number.
        BindPhoneTrack withPhone = BindPhoneTrack.copy(start, "+70001234567", null, 6);
        Bundle arguments = new Bundle();
        arguments.putParcelable("track", withPhone);
        // Writing the Bundle out and reading it back forces the track through its Parcelable code,
        // instead of handing over the same object.
        Parcel parcel = Parcel.obtain();
        arguments.writeToParcel(parcel, 0);
        // Without rewinding to zero, reading would start where the writing ended.
        parcel.setDataPosition(0);
        // The class loader lets the Bundle recreate BindPhoneTrack when the entry is unparcelled.
        Bundle read = parcel.readBundle(BindPhoneTrack.class.getClassLoader());
        BindPhoneTrack smsTrack = read.getParcelable("track");

        assertEquals("+70001234567", smsTrack.requirePhoneNumber());
        assertNull(smsTrack.code);
        assertTrue(smsTrack.isRelogin);
        assertEquals(account.uid, smsTrack.zentavioResult.getAccount().getUid());
        assertEquals(Environment.PRODUCTION, smsTrack.getEnvironment());
        AuthTrack authTrack = smsTrack.toZentavioTrack();
        assertEquals("+70001234567", authTrack.phoneNumber);
        assertTrue(authTrack.isRelogin);
    }
}
