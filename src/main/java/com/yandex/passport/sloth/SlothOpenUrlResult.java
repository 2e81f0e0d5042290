/*
 * Result naming a url to open and a purpose string, equal when both raw strings match and hashed
 * from both. toString shows the url through Url.format and the purpose as is, and it is the text
 * sendResult logs.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.common.url.Url;

import java.util.Objects;

public final class SlothOpenUrlResult implements SlothResult {

    public final String url;

    public final String purpose;

    public SlothOpenUrlResult(String url, String purpose) {
        this.url = url;
        this.purpose = purpose;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SlothOpenUrlResult)) {
            return false;
        }

        SlothOpenUrlResult slothOpenUrlResult = ((SlothOpenUrlResult) o);

        String url2 = slothOpenUrlResult.url;
        Url.UrlCompanion companion = Url.Companion;
        // Raw strings are compared; formatting is only for display.
        if (!Objects.equals(url, url2)) {
            return false;
        }

        if (!Objects.equals(purpose, slothOpenUrlResult.purpose)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Url.UrlCompanion companion = Url.Companion;
        int result = url.hashCode();
        // A 31-based mix, for example url hash 2 and purpose hash 5 give 31 * 2 + 5 = 67; both
        // fields must be non-null here.
        result = 31 * result + purpose.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return com.facebook.f_2.b(new StringBuilder(
                "SlothOpenUrlResult(url=")
                .append(Url.format(url))
                .append(", purpose="),
                purpose, ')');
    }
}
