/*
 * A singleton function that unwraps a Url into its value string without changing it.
 */
package com.yandex.passport.internal.report.reporters;

import com.yandex.passport.common.url.Url;

public final class UrlStringExtractor extends ii.m_2 implements kotlin.jvm.functions.Function1 {
    public static final UrlStringExtractor INSTANCE = new UrlStringExtractor();

    public UrlStringExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        String value = ((Url) obj).value;
        ii.l_2.f("$this$$receiver", value);
        return value;
    }
}
