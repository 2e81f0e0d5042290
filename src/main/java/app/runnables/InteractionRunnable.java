/*
 * For kind 3, registers a lite account, casting first and second to the interaction and its track;
 * any other kind returns without effect. The helper gets the whole track. The result or the
 * exception goes to the interaction's callback, and only then is progress switched off.
 */
package app.runnables;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.helper.ZentavioLoginHelper;
import com.yandex.passport.internal.interaction.RegisterLiteInteraction;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioTrack;

import checks.NullChecks;

/**
 * The account screens' kind of BoundRunnable: 3 registers a lite account for a ZentavioTrack (kind 2
 * and the GIMAP login are in AccountInteractionRunnable).
 */
public final class InteractionRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public InteractionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                // The casts are outside the try, so wrong types throw ClassCastException out of
                // run with progress still on.
                RegisterLiteInteraction registrationInteraction = (RegisterLiteInteraction) this.first;
                ZentavioTrack zentavioTrack = (ZentavioTrack) this.second;
                NullChecks.checkParameter("this$0", registrationInteraction);
                NullChecks.checkParameter("$track", zentavioTrack);
                try {
                    ZentavioLoginHelper zentavioLoginHelper = registrationInteraction.zentavioLoginHelper;
                    Environment environment = zentavioTrack.getEnvironment();
                    String login = zentavioTrack.getLogin();
                    String password = zentavioTrack.password;
                    String firstName = zentavioTrack.firstName;
                    String lastName = zentavioTrack.lastName;
                    boolean forced = zentavioTrack.properties.forceSelectedUid;
                    ZentavioResult registrationResult = zentavioLoginHelper.registerLite(zentavioTrack);
                    // onSuccess runs inside the try, so an Exception it throws also reaches
                    // onFailure for the same track.
                    registrationInteraction.onSuccess.invoke(zentavioTrack, registrationResult);
                } catch (Exception e) {
                    // Only Exception is caught; an Error skips onFailure and the progress reset
                    // below and leaves run.
                    registrationInteraction.onFailure.invoke(zentavioTrack, e);
                }
                // Runs after both success and error paths, so progress always stops, but only
                // after the callback.
                registrationInteraction.showProgress.l(Boolean.FALSE);
                return;
            // Kinds other than 3 do nothing.
            default:
                return;
        }
    }
}
