/*
 * Stores the incoming intent's data URI as the deferred deeplink in the app's device-info storage,
 * then opens PlatformActivity and finishes itself.
 */
package com.yandex.go.push.factory.internal

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.AppHolder
import com.yandex.go.ui.PlatformActivity
import deeplink.DeeplinkStorage

public class DeeplinkActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val data = intent?.data
        (AppHolder.services().deviceInfo.value as DeeplinkStorage).deferredDeeplink = data

        startActivity(Intent(this, PlatformActivity::class.java))
        finish()
        // Zero for both animation ids turns off the enter and exit transitions for this switch.
        overridePendingTransition(0, 0)
    }
}
