/*
 * Feeds values emitted for the SAML, social and mail IMAP screens back into those screens. The
 * kind chosen at construction decides which target and value types are cast to. SAML receives an
 * IntentFactory and starts the activity it builds for a result. Social auth forwards a Boolean to
 * its result handler. The mail IMAP screen tracks success and finishes with the account packed
 * into its result bundle. Any other kind has no case and does nothing.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.content.Intent;
import com.yandex.passport.internal.account.PassportAccount;
import com.yandex.passport.internal.analytics.AnalyticsEvent;
import com.yandex.passport.internal.analytics.EventReporter2;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.domik.ZentavioResult;
import com.yandex.passport.internal.ui.domik.ZentavioResultImpl;
import com.yandex.passport.internal.ui.domik.FinishRegistrationActivities;
import com.yandex.passport.internal.ui.domik.samlsso.SamlSsoFragment;
import com.yandex.passport.internal.ui.social.SocialFragment;
import com.yandex.passport.internal.ui.social.gimap.MailGIMAPActivity;
import com.yandex.passport.internal.ui.util.ValueConsumer;
import java.util.EnumSet;

// The other screens' kinds of the shared authsdk AuthSdkEventConsumer (1 to 3; the suspicious-enter 4 is ui/suspicious/SuspiciousEnterConsumer).
public final class ScreensEventConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public ScreensEventConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.passport.internal.ui.util.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 1:
                SamlSsoFragment samlSsoFragment = (SamlSsoFragment) target;
                IntentFactory intentFactory = (IntentFactory) value;
                int samlIndex = SamlSsoFragment.index;
                ii.l_2.f("this$0", samlSsoFragment);
                ii.l_2.f("info", intentFactory);
                // The intent is built with the fragment's context, and the request code comes from
                // the factory, so the activity result returns under that same code.
                samlSsoFragment.startActivityForResult(intentFactory.createIntent(samlSsoFragment.requireContext()), intentFactory.requestCode);
                return;
            case 2:
                SocialFragment socialFragment = (SocialFragment) target;
                Boolean result = (Boolean) value;
                int socialIndex = SocialFragment.index;
                // This forwards the Boolean as it is, with no null check on the configuration,
                // unlike the SocialAuthFragment path.
                socialFragment.getResultHandler().onResult(socialFragment.configuration, result);
                return;
            case 3:
                MailGIMAPActivity mailGIMAPActivity = (MailGIMAPActivity) target;
                PassportAccount mailAccount = (PassportAccount) value;
                EventReporter2 eventReporter = mailGIMAPActivity.eventReporter;
                // getClass only dereferences eventReporter, so a null reporter throws here, before
                // the account is checked.
                eventReporter.getClass();
                ii.l_2.f("masterAccount", mailAccount);
                androidx.collection.ArrayMap<String, String> params = new androidx.collection.ArrayMap<>();
                // The uid value is sent as text through String.valueOf, under the key "uid".
                params.put("uid", String.valueOf(mailAccount.getUid().value));
                AnalyticsEvent.AuthEvent.SocialAuthEvent.GimapEvent successEvent = AnalyticsEvent.AuthEvent.SocialAuthEvent.GimapEvent.SUCCESS;
                eventReporter.analyticsTracker.trackEvent(successEvent, params);
                Intent resultIntent = new Intent();
                // An empty set means no finish-registration step is skipped.
                EnumSet skipSteps = EnumSet.noneOf(FinishRegistrationActivities.class);
                ii.l_2.f("skipFinishRegistrationActivities", skipSteps);
                // The result bundle comes from ZentavioResult's own serializer, so the caller must
                // read it back the same way.
                resultIntent.putExtras(ZentavioResult.Companion.toBundle(new ZentavioResultImpl((com.yandex.passport.internal.MasterAccount) mailAccount, null, 9, null, null, skipSteps)));
                // -1 is Activity.RESULT_OK; the result is set before finish so the caller receives
                // this intent.
                mailGIMAPActivity.setResult(-1, resultIntent);
                mailGIMAPActivity.finish();
                return;
        }
    }
}
