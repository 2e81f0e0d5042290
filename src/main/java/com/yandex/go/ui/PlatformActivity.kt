/*
 * Hosts the main web screen. onCreate inflates the layout, puts the internal component's
 * result-tracking view into the content frame, builds the web content and splash inside that view,
 * attaches the app's debug facade, and refreshes web resources and the account. An
 * InternalActivityComponent, built from app-level services, is reached through internalComponent.
 * The activity forwards activity results, permission results, back presses and new intents to it,
 * including the launching intent at the end of onCreate.
 */
package com.yandex.go.ui

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import app.AppHolder
import app.di.JsBridgeComponent
import app.di.WebContentScreen
import app.webview.WebViewPresenter
import ixvolia.ApiBaseUrlProvider
import ixvolia.EnvironmentConfig
import payment.PaymentsDelegateImpl
import payment.kit.Environment
import java.net.URL
import app.splash.ProgressState
import app.splash.RaldeLinView
import lottie.splash.RaldeLinInteractorImpl
import splashconfig.RaldeLinConfig
import base.ActivityContext
import base.BaseActivity
import platform.activity.result.ActivityCallbacks
import checkout.CheckoutAccount
import closing.ClosePlatformListener
import com.yandex.go.platform.di.InternalActivityComponent
import com.yango.eats.R
import delegates.lifecycleAware
import jd.ContentView
import app.wiring.AppComponent

class PlatformActivity : BaseActivity(), ClosePlatformListener {

    /**
     * Gives the proxy controller whose update() onCreate calls after the web content is set up.
     */
    val accountComponentDelegate = lifecycleAware {
        appComponent().bradenixComponent.value.proxyController
    }

    /**
     * Builds the activity's internal component from app-level services; every forwarding callback
     * below reads it through internalComponent.
     */
    val internalComponentDelegate = lifecycleAware {
        val scope = ActivityContext(0, this@PlatformActivity)
        val appComponent = appComponent()
        val accountDelegate = appComponent.accountDelegate.value
        // Wraps a second read of the same accountDelegate value that is passed on its own above.
        val checkoutAccount = CheckoutAccount(appComponent.accountDelegate.value)
        val inAppReview = appComponent.inAppReviewFactory.create(
            AppComponent.getResultController(),
            AppHolder.get().resultController,
            appComponent.getDeviceInfo()
        )
        val metricaDelegate = appComponent.getDeviceInfo()
        val inAppReviewManager = appComponent.webResourcesProvider.value
        val pushAckManager = appComponent.pushAckComponent.value
        InternalActivityComponent(
            this@PlatformActivity,
            pushAckManager,
            appComponent.launchParams,
            accountDelegate,
            inAppReview,
            metricaDelegate,
            checkoutAccount,
            appComponent.initialState,
            inAppReviewManager,
            scope
        ).apply {
            // The page's card calls go to the card API for the signed-in user.
            val cardApi = System.getProperty(auth.PassportConfig.PAYMENT_API_URL)?.let(::URL)
                ?: ApiBaseUrlProvider(EnvironmentConfig(Environment.PRODUCTION)).invoke() as URL
            // The system property, when set, replaces the production base URL; a malformed value
            // makes URL throw MalformedURLException.
            paymentsDelegate = PaymentsDelegateImpl(application, cardApi, AppHolder.services().deviceInfoDelegate)
        }
    }

    /**
     * Exposed only as ActivityCallbacks, which covers the forwarding calls; openWebContent gets
     * the full component from the delegate instead.
     */
    val internalComponent: ActivityCallbacks
        get() = internalComponentDelegate.value

    lateinit var webContentScreen: WebContentScreen

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        internalComponent.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back is swallowed while the component reports a pending result; otherwise the default
     * handling runs.
     */
    override fun onBackPressed() {
        if (!internalComponent.hasPendingResult()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_platform)
        // Color 0 is fully transparent, so the root view paints no background of its own.
        window.decorView.rootView.setBackgroundColor(0)
        // This view from the internal component goes into the content frame and then serves as the
        // root that openWebContent fills.
        val resultTracker = internalComponent.resultTracker

        val contentLayout = requireViewById<FrameLayout>(R.id.layout_content)
        contentLayout.addView(resultTracker)

        // Must run after setContentView and addView above, since its root is the tracker already
        // placed in the inflated layout.
        webContentScreen = openWebContent(internalComponentDelegate.value, resultTracker)

        val debugLayout = findViewById<FrameLayout>(R.id.layout_debug)
        appComponent().appFacade.attachTo(debugLayout)

        appComponent().webResourcesProvider.value?.init()
        accountComponentDelegate.value.update()

        // Hands over the launching intent, so it is handled the same way as later ones arriving
        // through onNewIntent.
        internalComponent.onNewIntent(intent)
    }

    /**
     * Puts the web content into the root and builds its screen; the page presenter, built here,
     * loads the main page.
     */
    fun openWebContent(component: InternalActivityComponent, root: ViewGroup): WebContentScreen {
        // Added to the root first, so views added later, such as the splash, are drawn above it.
        val contentView = ContentView(this)
        root.addView(contentView)
        val screen = WebContentScreen(this, root, contentView, ProgressState.HiddenProgress(), contentView, component, null)
        // The page's bridge adds itself to the web view; built before the presenter loads the main
        // page, so that the page sees it.
        (screen.lazyHeader.value as JsBridgeComponent).jsNativeApi.value
        // Reading the lazy value builds the presenter, which is then told of primary button state
        // changes.
        screen.primaryButtonState.listeners.add(screen.lazyStatusBar.value as WebViewPresenter)
        // The splash lies over the web content until the page has loaded.
        val splash = RaldeLinView(this, RaldeLinConfig(RaldeLinInteractorImpl({ getSharedPreferences(it, MODE_PRIVATE) }, component.metricaReporter, screen.settings.url, "splash")))
        root.addView(splash)
        // The splash also listens to the primary button state, next to the presenter registered
        // above.
        screen.primaryButtonState.listeners.add(splash)
        return screen
    }

    /**
     * Forwards after the default handling; the intent is not passed to setIntent here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        internalComponent.onNewIntent(intent)
    }

    /**
     * Permission results reach the component after the framework's own handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        internalComponent.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
