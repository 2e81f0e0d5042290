package com.yandex.passport.internal.ui.domik;

public final class ZentavioTrack extends BaseTrack {
}
