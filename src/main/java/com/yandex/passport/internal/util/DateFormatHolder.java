/*
 * Holds one shared year-month-day SimpleDateFormat, built without an explicit Locale, for the
 * whole process.
 */
package com.yandex.passport.internal.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

public final class DateFormatHolder {

    @SuppressLint("SimpleDateFormat")
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
