package com.yandex.passport.internal.ui.domik;

public final class RegTrack extends BaseTrack {
}
