/*
 * Contract for a login host that attaches itself to a FrameLayout container and exposes login,
 * account name, email, token and environment, plus refresh and message formatting.
 */
package ui.login;

import android.widget.FrameLayout;

import com.yandex.passport.internal.Environment;

public interface LoginHost {
    void attachTo(FrameLayout container);

    Environment getPassportInfo();

    void refresh();

    String getLogin();

    boolean isEnabled();

    String getAccountName();

    String getEmail();

    String getToken();

    String formatMessage(String message);
}
