package com.yandex.passport.internal.ui.domik;

public final class CommonViewModel {
}
