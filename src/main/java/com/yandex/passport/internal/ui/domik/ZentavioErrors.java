package com.yandex.passport.internal.ui.domik;

public class ZentavioErrors {
}
