package com.yandex.passport.internal.ui.domik;

import android.os.Parcelable;

public interface ZentavioResult extends Parcelable {
}
