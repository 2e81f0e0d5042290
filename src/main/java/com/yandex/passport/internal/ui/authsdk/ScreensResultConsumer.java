/*
 * Consumes values sent to a SocialFragment, and kind decides what the value means. For kind 2 the
 * value is an IntentFactory, whose intent is started for a result under its own request code. For
 * kind 3 the value is a Boolean, which goes to the fragment's result handler together with its
 * social configuration. Any other kind ignores the value. Each case casts both target and value,
 * so the caller must pair the kind with the matching value type.
 */
package com.yandex.passport.internal.ui.authsdk;

import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import com.yandex.passport.api.ThemeMode;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.ui.base.IntentFactory;
import com.yandex.passport.internal.ui.social.SocialFragment;
import com.yandex.passport.internal.ui.social.SocialFragment.ResultHandler;
import com.yandex.passport.internal.ui.util.ValueConsumer;
import com.yandex.passport.internal.ui.webview.WebViewActivity;

// The other screens' kinds of the shared authsdk AuthSdkResultConsumer (2 and 3; the suspicious-enter default is ui/suspicious/SuspiciousEnterConsumer).
public final class ScreensResultConsumer implements ValueConsumer {
    public final int kind;
    public final Object target;

    public ScreensResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.yandex.passport.internal.ui.util.ValueConsumer
    public final void accept(Object value) {
        int kind = this.kind;
        int visible = 0;
        Object target = this.target;
        switch (kind) {
            case 2:
                SocialFragment socialFragment = (SocialFragment) target;
                IntentFactory intentFactory = (IntentFactory) value;
                int socialIndex = SocialFragment.index;
                // The intent is built from the fragment's context, so the fragment must be
                // attached, and the result comes back to this fragment under
                // intentFactory.requestCode.
                socialFragment.startActivityForResult(intentFactory.createIntent(socialFragment.requireContext()), intentFactory.requestCode);
                return;
            case 3:
                SocialFragment socialAuthFragment = (SocialFragment) target;
                // Unboxing throws NullPointerException if the value is null.
                boolean flag = ((Boolean) value).booleanValue();
                String socialTag = SocialFragment.TAG;
                ii.l_2.f("this$0", socialAuthFragment);
                ResultHandler socialHandler = socialAuthFragment.getResultHandler();
                SocialConfiguration configuration = socialAuthFragment.configuration;
                // The social configuration must be set before any result arrives; if it is null
                // this branch throws rather than dropping the result.
                if (configuration != null) {
                    socialHandler.onResult(configuration, flag);
                    return;
                } else {
                    ii.l_2.m("configuration");
                    throw null;
                }
        }
    }
}
