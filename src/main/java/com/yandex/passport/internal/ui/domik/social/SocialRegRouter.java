package com.yandex.passport.internal.ui.domik.social;

public final class SocialRegRouter {
}
