/*
 * Exposes the two things the auth-SDK activity takes from its graph: the launch params and the
 * screen UI.
 */
package com.yandex.passport.internal.ui.sloth.authsdk;

import com.yandex.passport.sloth.data.SlothParams;

/**
 * Per-activity graph of the auth-SDK web flow: its params and its UI.
 */
public interface AuthSdkSlothComponent {
    SlothParams getParams();

    AuthSdkSlothUi getUi();
}
