/*
 * Value object pairing an Environment with a return URL and a cookie string. equals, hashCode and
 * toString all cover the three fields. equals compares environment by reference and the two
 * strings with null-aware equality, so null cookies match only null.
 */
package com.yandex.passport.sloth.data;

import kotlin.jvm.internal.Intrinsics;

import payment.kit.TriggerUtils;

import com.yandex.passport.common.account.Environment;

public final class SlothCookie {
    public final Environment environment;

    public final String cookies;

    public final String returnUrl;

    /**
     * Arguments come in the order environment, returnUrl, cookies. This differs from the field
     * order above, so check callers when adding fields.
     */
    public SlothCookie(Environment environment, String returnUrl, String cookies) {
        this.environment = environment;
        this.returnUrl = returnUrl;
        this.cookies = cookies;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlothCookie)) {
            return false;
        }
        SlothCookie slothCookie = (SlothCookie) obj;
        if (this.environment != slothCookie.environment) {
            return false;
        }
        if (!Intrinsics.areEqual(this.returnUrl, slothCookie.returnUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cookies, slothCookie.cookies)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from environment's hash times 31 and folds in returnUrl via hashMix. It then adds
        // the cookies hash, with null cookies counting as 0 so that equal objects hash equally.
        int hashMix = TriggerUtils.hashMix(this.returnUrl, this.environment.hashCode() * 31, 31);
        String str = this.cookies;
        return hashMix + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SlothCookie(environment=");
        builder.append(this.environment);
        builder.append(", returnUrl=");
        builder.append(this.returnUrl);
        builder.append(", cookies=");
        return com.facebook.f_2.b(builder, this.cookies, ')');
    }
}
