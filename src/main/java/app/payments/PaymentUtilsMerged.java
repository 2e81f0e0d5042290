/*
 * Implements three interfaces with fixed behaviour and offers one static copier. toProperties
 * builds a VisualProperties from an AccountProperties. b turns a binder into the in-app review
 * service interface. performCommand finishes at once, and a and c do nothing.
 */
package app.payments;

import android.os.IBinder;
import android.os.IInterface;
import android.view.View;

import com.yandex.passport.api.AccountProperties;
import com.yandex.passport.internal.properties.AccountListProperties;
import com.yandex.passport.internal.properties.VisualProperties;
import com.yandex.passport.sloth.command.CommandDone;
import com.yandex.passport.sloth.command.CommandPerformer;
import com.yandex.passport.sloth.command.CommandResult;

import ii.Intrinsics;

import kotlin.coroutines.Continuation;

import m0.z0_2;
import r9.k_2;

/**
 * The members of the merged helper object PaymentUtils that serve other modules: the host's account
 * properties as visual properties, the review service binder, a sloth command that is done at once
 * and two empty callbacks.
 */
public class PaymentUtilsMerged implements CommandPerformer<Object>, z0_2, k_2 {

    /**
     * Each value is passed on exactly as read, except the filter, which is converted through x_2.M
     * first.
     */
    public static final VisualProperties toProperties(AccountProperties accountProperties) {
        Intrinsics.f("<this>", accountProperties);
        boolean zIsSocialEnabled = accountProperties.isSocialEnabled();
        boolean zIsMusicEnabled = accountProperties.isMusic();
        com.yandex.passport.api.LoginType loginType = accountProperties.getLoginType();
        boolean zIsForceRegistration = accountProperties.isForceRegistration();
        String defaultLogin = accountProperties.getLogin();
        String language = accountProperties.getLanguage();
        String trackId = accountProperties.getTrackId();
        String defaultPhoneNumber = accountProperties.getPhoneNumber();
        boolean zIsPhoneEnabled = accountProperties.isPhoneEnabled();
        boolean zIsUidFixed = accountProperties.isUidFixed();
        String country = accountProperties.getCountry();
        AccountListProperties filter = com.yandex.passport.api.x_2.M(accountProperties.getFilter());
        return new VisualProperties(zIsSocialEnabled, zIsMusicEnabled, loginType, zIsForceRegistration, language, defaultLogin, trackId, defaultPhoneNumber, zIsPhoneEnabled, zIsUidFixed, country, filter);
    }

    @Override
    public void a(View view) {
    }

    @Override
    public Object b(IBinder iBinder) {
        int ignored = r9.b_2.a;
        r9.c_2 reviewService = null;
        // A null binder gives null rather than a wrapper, so a caller gets null when no service is
        // bound.
        if (iBinder != null) {
            // A local interface is used directly when the binder is in the same process, otherwise
            // calls go through a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
            // queryLocalInterface returns null for a binder in another process, which fails the
            // instanceof check and leads to the r9.a_2 wrapper.
            reviewService = localInterface instanceof r9.c_2 ? (r9.c_2) localInterface : new r9.a_2(iBinder);
        }
        return reviewService;
    }

    @Override
    public void c() {
    }

    /**
     * Neither params nor continuation is read, and a result is returned directly instead of the
     * suspension marker, so the caller goes on without waiting.
     */
    @Override
    public Object performCommand(Object params, Continuation continuation) {
        // The command finishes at once with a done result.
        CommandDone done = CommandDone.INSTANCE;
        return new CommandResult.Success<>(done);
    }
}
