package com.yandex.passport.internal.ui.domik.social;

import com.yandex.passport.internal.ui.domik.BaseTrack;

public final class SocialRegistrationTrack extends BaseTrack {
}
