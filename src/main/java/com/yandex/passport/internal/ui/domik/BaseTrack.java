package com.yandex.passport.internal.ui.domik;

import android.os.Parcelable;

public abstract class BaseTrack implements Parcelable {
}
