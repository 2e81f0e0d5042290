package com.yandex.passport.api;

import android.os.Parcelable;

public interface ParcelableMarker extends Parcelable {
}
