/*
 * Result holding one url string, equal by its raw text and displayed through Url.format;
 * sendResult logs this display text.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.common.url.Url;

import java.util.Objects;

public final class SlothExternalRedirectResult implements SlothResult {

    public final String url;

    public SlothExternalRedirectResult(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SlothExternalRedirectResult)) {
            return false;
        }

        String url2 = ((SlothExternalRedirectResult) o).url;

        Url.UrlCompanion companion = Url.Companion;
        // Equality is on the raw strings; only toString goes through Url.format.
        if (!Objects.equals(url, url2)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Url.UrlCompanion companion = Url.Companion;
        // A null url throws here.
        return url.hashCode();
    }

    @Override
    public String toString() {
        return "SlothExternalRedirectResult(url=" + Url.format(url) + ")";
    }
}
