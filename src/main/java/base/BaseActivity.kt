/*
 * Activities reach the app graph by casting their Application to AppComponent.Holder; any other
 * Application type throws ClassCastException.
 */
package base

import androidx.appcompat.app.AppCompatActivity
import app.wiring.AppComponent

/**
 * The app's activities: each finds the app graph through the application.
 */
open class BaseActivity : AppCompatActivity() {

    fun appComponent(): AppComponent = (application as AppComponent.Holder).appComponent
}
