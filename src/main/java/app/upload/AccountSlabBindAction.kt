package app.upload

import android.content.Context

/**
 * Receives the content picked in the file chooser.
 */
class AccountSlabBindAction(val context: Context)
