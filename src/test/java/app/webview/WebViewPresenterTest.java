/*
 * Tests WebViewPresenter's page states. Building a presenter loads the main URL at once with the
 * spinner shown. An error moves the state to PageState.Failed and shows the ErrorView held by the
 * state's errorController, whose buttons retry or cancel. WebViewUpdateCallback feeds a script's
 * result string into the same presenter. Each test builds its own presenter over this instance's
 * WebView, layout and spinner, and the shadowed WebView reports the URL it last loaded.
 */
package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.core.AppCredentials;
import app.splash.ProgressState;
import com.yandex.go.platform.ui.components.SpinnerProgressView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pageload.LoadError;
import pagestate.ErrorView;
import pagestate.PageState;
import pagestate.WebViewState;

@RunWith(RobolectricTestRunner.class)
public class WebViewPresenterTest {
    private static final String MAIN = "http://127.0.0.1:8080/";
    private final Context context = RuntimeEnvironment.getApplication();
    private final WebView webView = new WebView(context);
    private final FrameLayout root = new FrameLayout(context);
    private final SpinnerProgressView spinner = new SpinnerProgressView(context);

    private WebViewPresenter newPresenter() {
        // Only the context, the views, spinner progress and credentials naming MAIN are given;
        // every other argument is null.
        return new WebViewPresenter(new WebViewState(context, webView, new ProgressState.SpinnerProgress(spinner), root,
                null, new AppCredentials(MAIN, null), null, null));
    }

    @Test
    public void mainPageLoadsAndAFailureOffersRetry() {
        WebViewPresenter presenter = newPresenter();
        assertEquals(MAIN, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, spinner.getVisibility());

        presenter.onError(LoadError.Main.INSTANCE);
        ErrorView errorView = presenter.webViewState.errorController.view;
        assertEquals(View.VISIBLE, errorView.getVisibility());
        // For a main-page error the cancel button stays hidden, so retry is the only way out.
        assertEquals(View.GONE, errorView.cancelButton.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());
        // A page finishing after the error leaves the state Failed, so a late finish does not hide
        // the error.
        presenter.onPageFinished(MAIN);
        assertTrue(presenter.state instanceof PageState.Failed);

        // Retry moves the state back to Loading, loads MAIN again and hides the error view.
        errorView.actionButton.performClick();
        assertTrue(presenter.state instanceof PageState.Loading);
        assertEquals(MAIN, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.GONE, errorView.getVisibility());

        presenter.onPageFinished(MAIN);
        assertTrue(presenter.state instanceof PageState.Loaded);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void failedInnerPageCanBeCancelled() {
        WebViewPresenter presenter = newPresenter();
        presenter.onPageFinished(MAIN);
        // The main page has loaded, so this failure is on an inner page; its error view offers
        // cancel.
        presenter.onPageStarted(MAIN + "orders");
        presenter.onError(new LoadError.Page(Uri.parse(MAIN + "orders")));
        ErrorView errorView = presenter.webViewState.errorController.view;
        assertEquals(View.VISIBLE, errorView.cancelButton.getVisibility());

        errorView.cancelButton.performClick();
        // Cancelling returns to Loaded, since the main page is still shown behind the error.
        assertTrue(presenter.state instanceof PageState.Loaded);
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void pageThatRunsNoScriptAsksToUpdateTheWebView() {
        WebViewPresenter presenter = newPresenter();
        // The string "null" is what WebView.evaluateJavascript reports when a script gives no
        // value; it is taken as a main-page failure that asks for a WebView update.
        new WebViewUpdateCallback(presenter, MAIN).onReceiveValue("null");

        assertTrue(presenter.state instanceof PageState.Failed);
        assertTrue(((PageState.Failed) presenter.state).error instanceof LoadError.Main);
        ErrorView errorView = presenter.webViewState.errorController.view;
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(presenter.webViewState.errorController.title, errorView.titleView.getText().toString());
        // No store app resolves the update link here, so the action is hidden.
        assertEquals(View.GONE, errorView.actionButton.getVisibility());
    }

    @Test
    public void scriptResultTrueChangesNothing() {
        WebViewPresenter presenter = newPresenter();
        presenter.onPageFinished(MAIN);
        new WebViewUpdateCallback(presenter, MAIN).onReceiveValue("true");
        assertTrue(presenter.state instanceof PageState.Loaded);
        // Nothing failed, so the error view was never created.
        assertNull(presenter.webViewState.errorController.view);
    }
}
