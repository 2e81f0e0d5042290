/*
 * Activity that only hosts one bottom-sheet dialog. The intent extras pick the theme and the
 * dialog type, and the same extras become the dialog fragment's arguments.
 */
package com.yandex.passport.internal.ui.base

import android.os.Bundle
import com.yandex.passport.R
import com.yandex.passport.api.ThemeMode
import com.yandex.passport.internal.ui.domik.openwith.OpenWithDialogFragment

class BottomSheetActivity : BaseActivity() {

    /**
     * Each dialog type carries a factory that builds its fragment from a bundle; OPEN_WITH
     * receives the whole bundle as arguments.
     */
    enum class DialogType(val fragmentFactory: (Bundle) -> BaseBottomSheetFragment) {
        OPEN_WITH({ OpenWithDialogFragment().apply { arguments = it } })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required; a missing bundle or extra fails with an exception.
        val theme = intent.extras!!.getSerializable(EXTRA_THEME) as ThemeMode
        setTheme(
            when (theme) {
                ThemeMode.DARK -> R.style.Theme_AppCompat_NoActionBar
                ThemeMode.FOLLOW_SYSTEM -> R.style.Theme_AppCompat_DayNight_NoActionBar
                else -> R.style.Theme_AppCompat_Light_NoActionBar
            }
        )
        // Skipped on recreation, because the fragment manager restores the dialog already shown;
        // showing it again would add a second copy.
        if (savedInstanceState == null) {
            (intent.extras!!.getSerializable(EXTRA_DIALOG_TYPE) as DialogType)
                .fragmentFactory(intent.extras!!)
                .show(supportFragmentManager, DIALOG_TAG)
        }
    }

    companion object {
        // Read by Java callers before they build the intent.
        const val DEFAULT_STATE = 0

        private const val EXTRA_THEME = "extra_theme"

        private const val EXTRA_DIALOG_TYPE = "extra_dialog_type"

        private const val DIALOG_TAG = "com.yandex.passport.internal.ui.base.BottomSheetActivity"
    }
}
