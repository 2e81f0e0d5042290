/*
 * A report parameter for configuration values. Each constructor picks a fixed name and turns one
 * input into the text value, which getName and getValue return unchanged.
 */
package com.yandex.passport.internal.report;

import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.browser.BrowserParams;
import com.yandex.passport.internal.ui.zentavio.ExternalRequest;

public final class ConfigParameter implements ReportParameter {
    public final String name;

    public final String value;

    public ConfigParameter(String value, int kind) {
        // Kind 2 reports device_id, and every other kind, such as 1, reports app_id; the kind
        // itself is not stored.
        if (kind != 2) {
            this.name = "app_id";
            this.value = value;
        } else {
            this.name = "device_id";
            this.value = value;
        }
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public ConfigParameter(LoginProperties loginProperties) {
        super();
        this.name = "login_properties";
        String text;
        // A null LoginProperties and a null result from loginPropertiesToString both end up as the
        // text null.
        if (loginProperties == null || (text = PassportUtils.loginPropertiesToString(loginProperties)) == null) {
            text = "null";
        }
        this.value = text;
    }

    public ConfigParameter(boolean closeButton) {
        super();
        this.name = "show_close_button";
        this.value = String.valueOf(closeButton);
    }

    public ConfigParameter(ExternalRequest externalRequest) {
        super();
        this.name = "external_request";
        // String.valueOf turns a null request into the text null instead of throwing.
        this.value = String.valueOf(externalRequest);
    }

    public ConfigParameter(BrowserParams.Params params) {
        super();
        this.name = "browser";
        // params must be non-null, because its name field is read and reported as is.
        this.value = params.name;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }
}
