package com.yandex.passport.internal.ui.domik.identifier;

import com.yandex.passport.internal.ui.domik.base.DomikBaseViewModel;

/**
 * View model with no state or behaviour beyond its base.
 */
public final class EmptyIdentifierViewModel extends DomikBaseViewModel {}
