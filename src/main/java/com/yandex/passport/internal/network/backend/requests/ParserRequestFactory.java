package com.yandex.passport.internal.network.backend.requests;

import dagger.internal.Factory;

/**
 * Dagger factory with no dependencies. It returns a new AnalyticsRequest.ResponseParser on each
 * call.
 */
public final class ParserRequestFactory implements Factory<AnalyticsRequest.ResponseParser> {

    public static final class Holder {
        public static final ParserRequestFactory INSTANCE = new ParserRequestFactory();
    }

    @Override
    public AnalyticsRequest.ResponseParser get() {
        return new AnalyticsRequest.ResponseParser();
    }
}
