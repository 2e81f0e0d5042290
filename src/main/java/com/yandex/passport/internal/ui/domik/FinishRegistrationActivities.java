package com.yandex.passport.internal.ui.domik;

public enum FinishRegistrationActivities {
}
