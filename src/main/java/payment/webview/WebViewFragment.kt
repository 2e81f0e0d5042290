/*
 * Hosts a web view in a fragment and reports its page events to analytics. Factory.newInstance
 * puts the URL and the environment's debug flag into the arguments and installs the given view
 * supplier; without it, DefaultWebViewFactory is used. onCreateView inflates the layout, asks the
 * supplier for a WebContainerView, adds it at full size and calls configureWebView. onViewCreated
 * then loads the stored URL, and onDestroyView destroys the web view. Subclasses override
 * getWebViewTag and configureWebView to change the reported tag and add setup.
 */
package payment.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import bindings.AnalyticsEvents
import app.async.EventParamsBuilder
import com.yandex.passport.internal.analytics.j_2
import com.yango.eats.R
import widgets.ErrorDialogCallback
import widgets.WebContainerView
import widgets.WebViewEvents
import payment.kit.Environment

open class WebViewFragment : Fragment() {

    object Factory {

        @JvmStatic
        fun newInstance(
            delegate: ErrorDialogCallback,
            url: String,
            environment: Environment
        ): WebViewFragment {
            // Always builds the base class, so events from it carry tag 1.
            val fragment = WebViewFragment()
            fragment.webViewFactory = delegate
            fragment.arguments = bundleOf(
                WEB_VIEW_URL to url,
                IS_DEBUG to environment.debug
            )
            return fragment
        }
    }

    /**
     * Stays null until the supplier's callback runs; loading and destroying are then skipped.
     */
    @Volatile
    private var webView: WebContainerView? = null
    private val baseWebViewTag = 1

    /**
     * Replaced only through Factory.newInstance.
     */
    private var webViewFactory: ErrorDialogCallback = DefaultWebViewFactory()

    @SuppressLint("SetJavaScriptEnabled")
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.paymentsdk_fragment_webview, container, false).also { view ->
        webViewFactory.showError(requireContext()) {
            // The field is set before configureWebView. With the default supplier this happens
            // synchronously, so onViewCreated finds it. The cast requires the layout's root to be
            // a LinearLayout.
            webView = it
            (view as LinearLayout).addView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            configureWebView(it)
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        webView?.destroyWebView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fragment built without a URL argument loads nothing.
        val url = arguments?.getString(WEB_VIEW_URL)
        if (url != null) {
            webView?.loadPage(url)
        }
    }

    open fun getWebViewTag(): Int = baseWebViewTag

    /**
     * Subclasses must call super so that JavaScript, DOM storage, caching, the event hook and the
     * debug flag are set up before they add their own setup, as JsWebViewFragment does with its
     * bridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @CallSuper
    open fun configureWebView(webView: WebContainerView) {
        with(webView) {
            settings.apply {
                enableJavaScript()
                enableDomStorage()
                enableCache()
            }
            // Each page start, page finish, console error and HTTP error is routed to a private
            // method that reports one analytics event.
            setWebViewClient(object : WebViewEvents {
                override fun onPageFinished(url: String) {
                    onPageFinishedEvent(url)
                }

                override fun onPageStarted(url: String) {
                    onPageStartedEvent(url)
                }

                override fun onConsoleError(message: String?) {
                    onConsoleErrorEvent(message)
                }

                override fun onHttpError(code: Int, url: String) {
                    onHttpErrorEvent(code, url)
                }
            })
            // Missing arguments or a missing flag mean non-debug.
            setDebug(arguments?.getBoolean(IS_DEBUG) ?: false)
        }
    }

    // Analytics events carry the name of this fragment's web view tag
    private fun onPageFinishedEvent(url: String) {
        // Read through the overridable method on each event, so a subclass's tag is reported.
        val tag = getWebViewTag()
        val params = EventParamsBuilder(null)
        params.put("webview_url", url)
        params.put("webview_tag", j_2.c(tag))
        AnalyticsEvents.event("webview_load_finished", params).report()
    }

    private fun onPageStartedEvent(url: String) {
        val tag = getWebViewTag()
        val params = EventParamsBuilder(null)
        params.put("webview_url", url)
        params.put("webview_tag", j_2.c(tag))
        AnalyticsEvents.event("webview_load_started", params).report()
    }

    private fun onConsoleErrorEvent(message: String?) {
        val tag = getWebViewTag()
        val params = EventParamsBuilder(null)
        // The message may be null and is passed on unchanged.
        params.put("value", message)
        params.put("webview_tag", j_2.c(tag))
        AnalyticsEvents.event("webview_javascript_error", params).report()
    }

    private fun onHttpErrorEvent(code: Int, url: String) {
        // The code is sent as text; for example, 404 becomes "404".
        val value = code.toString()
        val tag = getWebViewTag()
        val params = EventParamsBuilder(null)
        params.put("webview_url", url)
        params.put("value", value)
        params.put("webview_tag", j_2.c(tag))
        AnalyticsEvents.event("webview_error_http_code", params).report()
    }

    private companion object {
        const val WEB_VIEW_URL = "url"
        const val IS_DEBUG = "is_debug"
        const val DEFAULT_VALUE = 0
    }
}
