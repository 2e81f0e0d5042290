/*
 * Forwards the link from its start intent to a browser and closes at once, with no screen of its
 * own.
 */
package com.yandex.passport.internal.links

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.yandex.passport.internal.ui.browser.BrowserUtils

/**
 * The STAFF_LINK target of the global router: opens the link it was started with in a browser.
 */
class LinksHandlingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // Without a link the activity just finishes without setting a result, so the caller sees
        // it as cancelled.
        if (uri == null) {
            finish()
            return
        }
        startActivity(BrowserUtils.createViewIntent(uri, null, true))
        setResult(RESULT_OK)
        finish()
    }
}
