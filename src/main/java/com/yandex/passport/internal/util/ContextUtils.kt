/*
 * Asks the ActivityManager for the app's running processes, treating a null list as empty, and
 * returns true if any has foreground importance. Prefix matching also counts extra processes such
 * as package:remote.
 */
package com.yandex.passport.internal.util

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context

/**
 * True while a process of this application runs in the foreground.
 */
fun isApplicationInForeground(context: Context): Boolean {
    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    return activityManager.runningAppProcesses.orEmpty().any {
        it.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName.startsWith(context.packageName)
    }
}
