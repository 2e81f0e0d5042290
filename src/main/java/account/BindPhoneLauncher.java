/*
 * Starts the passport flow that binds a phone number to the signed-in account. startBindPhone
 * checks the optional PhoneData, reads the account uid from CredentialsStorage, fills a builder
 * with the uid converted by PassportHelper and the phone number, then asks the passport API for an
 * Intent and launches it for a result through the activity launcher.
 */
package account;

import android.content.Intent;

import app.bridge.models.PhoneData;
import app.passport.PassportHelper;

import com.yandex.passport.internal.properties.f_2;

import ii.l_2;

import platform.activity.result.ActivityLauncher;
import platform.activity.result.ExternalActivityResultController;

public final class BindPhoneLauncher {
    public final ActivityLauncher activityStarter;
    public final PassportHelper passportInteractor;
    public final CredentialsStorage credentialsStorage;

    public BindPhoneLauncher(ExternalActivityResultController activityStarter, 
                           PassportHelper passportInteractor, 
                           CredentialsStorage credentialsStorage) {
        l_2.f("activityStarter", activityStarter);
        l_2.f("passportInteractor", passportInteractor);
        l_2.f("credentialsStorage", credentialsStorage);
        this.activityStarter = activityStarter;
        this.passportInteractor = passportInteractor;
        this.credentialsStorage = credentialsStorage;
    }

    public final void startBindPhone(PhoneData phoneData) {
        // A null phoneData leaves both values null, so the flow opens with no prefilled number and
        // editing allowed.
        String phoneNumber = phoneData != null ? phoneData.phone : null;
        Boolean disablePhoneEditing = phoneData != null ? phoneData.confirmed : null;

        // Only an explicit true confirmation requires a number: confirmed true with phone ""
        // throws, while confirmed null or false with no phone passes.
        if (l_2.a(disablePhoneEditing, true) && (phoneNumber == null || phoneNumber.length() == 0)) {
            throw new IllegalArgumentException("disablePhoneEditing is true and phone number is empty");
        }

        CredentialsStorage storage = credentialsStorage;
        // Runs after the argument check, so a bad PhoneData fails first even when no one is signed
        // in.
        if (!storage.hasUid()) {
            throw new IllegalStateException("Have no account uid, authorization is needed");
        }

        long uid = storage.getUid();
        boolean disableEditing = disablePhoneEditing != null ? disablePhoneEditing.booleanValue() : false;

        PassportHelper passportHelper = this.passportInteractor;
        
        f_2.a_2 builder = new f_2.a_2();
        builder.b = passportHelper.toUid(uid);
        builder.c = phoneNumber;
        // Field d is set only when editing is disabled; otherwise the builder keeps its own value.
        if (disableEditing) {
            builder.d = false;
        }

        f_2 properties = builder.f();
        Intent intent = passportHelper.passportApi.g(passportHelper.applicationContext, properties);
        l_2.e("passportApi.createBindPh\u2026Context, builder.build())", intent);
        
        this.activityStarter.startActivityForResult(intent, 1002);
    }
}
