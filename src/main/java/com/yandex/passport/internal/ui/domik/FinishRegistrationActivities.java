package com.yandex.passport.internal.ui.domik;

/**
 * Steps that run after a registration (the caller may ask to skip some); a result carries the set
 * of those to skip.
 */
public enum FinishRegistrationActivities {
}
