/*
 * Routes callbacks from several interfaces to one stored target and picks the branch by the int
 * type given at construction. The two entry points switch on the same type but cover different
 * cases: a handles 1, 2 and a default, while a_6 handles 3 and a default. An instance therefore
 * works only through the method whose branch matches its type. For example, a type-3 adapter that
 * reaches a takes the default branch, where the cast to the gimap fragment class throws
 * ClassCastException unless the target has that class.
 */
package app.di;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;

import app.webview.WebViewEvents;

import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.internal.y;
import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker;

import textwatch.TextChangeWatcher;

/**
 * The account module's branches of the merged callback adapter: type selects the target kind and
 * the cast that applies.
 */
public final class PassportCallbackAdapter implements WebViewEvents.Listener, com.yandex.passport.legacy.lx.a_2,
        com.yandex.passport.legacy.lx.j_2, TextChangeWatcher.Listener, TimeToInteractiveTracker.a_2 {
    // Selects which kind of target this adapter serves.
    public final int type;
    public final Object target;

    public PassportCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void a(Object value) {
        int type = this.type;
        Object target = this.target;
        // Types 1 and 2 have their own branches; any other value uses the default branch, so the
        // type must match the target.
        switch (type) {
            case 1:
                {
                    com.yandex.passport.internal.ui.zentavio.captcha.c_2 captchaModel = (com.yandex.passport.internal.ui.zentavio.captcha.c_2) target;
                    Throwable error = (Throwable) value;
                    ii.l_2.f("this$0", captchaModel);
                    // A null error means success: only the loading flag is cleared.
                    if (error != null) {
                        com.yandex.passport.legacy.LegacyLogger.d("Error download captcha", error);
                        com.yandex.passport.internal.ui.AuthError uiError = captchaModel.i.a(error);
                        captchaModel.c.k(uiError);
                    }
                    // Loading is reset whether or not an error occurred.
                    Boolean loading = Boolean.FALSE;
                    captchaModel.d.l(loading);
                    return;
                }
            case 2:
                {
                    // The declared type b_2 accepts the choosepassword a_2 cast, so a_2 is a
                    // subtype of b_2. The text is not read, and w0 is called whatever it contains.
                    com.yandex.passport.internal.ui.zentavio.base.b_2 fragment = (com.yandex.passport.internal.ui.zentavio.choosepassword.a_2) target;
                    Editable editable = (Editable) value;
                    int ignored = com.yandex.passport.internal.ui.zentavio.choosepassword.a_2.w0;
                    ii.l_2.f("this$0", fragment);
                    fragment.w0();
                    return;
                }
            default:
                {
                    // This branch runs for type 0 and for every type other than 1 and 2, including
                    // 3.
                    com.yandex.passport.internal.ui.social.gimap.i_2 fragment = (com.yandex.passport.internal.ui.social.gimap.i_2) target;
                    Editable editable = (Editable) value;
                    // The button's enabled state is recomputed on every text change.
                    fragment.r0.setEnabled(fragment.D0());
                    return;
                }
        }
    }

    @Override
    public final Object a_6(Object value) {
        int type = this.type;
        Object target = this.target;
        // Only type 3 has its own branch here; every other value takes the default branch.
        switch (type) {
            case 3:
                {
                    com.yandex.passport.internal.ui.social.authenticators.h_2 authenticator = (com.yandex.passport.internal.ui.social.authenticators.h_2) target;
                    Context context = (Context) value;
                    // The result does not depend on the context passed in; it is the
                    // authenticator's r field as stored.
                    return authenticator.r;
                }
            default:
                {
                    // This branch runs for every type but 3, so the types 1 and 2 that a uses land
                    // here too and need an o_2 target.
                    com.yandex.passport.internal.ui.social.authenticators.o_2 authenticator = (com.yandex.passport.internal.ui.social.authenticators.o_2) target;
                    Context context = (Context) value;
                    ii.l_2.f("this$0", authenticator);
                    ii.l_2.f("context", context);
                    int ignored = WebViewActivity.x;
                    com.yandex.passport.internal.properties.LoginProperties properties = authenticator.j;
                    // The environment comes from the primaryEnvironment of the stored login
                    // properties' filter.
                    com.yandex.passport.internal.Environment environment = properties.filter.primaryEnvironment;
                    y socialConfiguration = authenticator.k;
                    ii.l_2.f("socialConfiguration", socialConfiguration);
                    Bundle bundle = new Bundle();
                    // These bundle keys are read by the web view activity, so renaming them breaks
                    // the handoff.
                    bundle.putParcelable("social-provider", socialConfiguration);
                    bundle.putString("native-application", authenticator.t);
                    // WebViewActivity.a_2.a gets the environment, the caller's context,
                    // properties.e_4, the fixed value 2 and the bundle, and its result is returned
                    // unchanged.
                    return WebViewActivity.a_2.a(environment, context, properties.e_4, 2, bundle);
                }
        }
    }
}
