package com.yandex.passport.internal.ui.domik;

public final class ZentavioResultImpl implements ZentavioResult {
}
