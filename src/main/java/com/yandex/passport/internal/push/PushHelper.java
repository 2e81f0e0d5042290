package com.yandex.passport.internal.push;

/**
 * The content provider's name for {@link PushPayloadFactory}.
 */
public final class PushHelper extends PushPayloadFactory {
}
