/*
 * Presents the sloth web flow. performBind stores the interactor, creates the web view host once,
 * attaches the JS bridge and starts three collectors in the slab's own scope: interactor states,
 * network status and UI events. Commands from the state flow and from main-frame navigations both
 * end in perform, which loads a URL, starts an ACTION_VIEW intent, reloads, closes or shows the
 * error screen. The web view client passes finished loads and main-frame HTTP errors to task
 * launchers for the interactor, and shows the connection error on failed loads. bind and unbind
 * hold the orientation lock while the slab is bound, and onDestroy cancels every coroutine the
 * slab started.
 */
package com.yandex.passport.sloth.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.yandex.passport.common.ResourceHandle;
import com.yandex.passport.sloth.ui.dependencies.DebugInfoDependency;
import com.yandex.passport.sloth.ui.dependencies.OrientationDependency;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.sloth.ui.webview.CancelClickHandler;
import com.yandex.passport.sloth.ui.webview.InteractorTaskLauncher;
import com.yandex.passport.sloth.ui.webview.StatefulInteractorLauncher;
import com.yandex.passport.sloth.ui.webview.SlothWebViewController;
import com.yandex.passport.sloth.ui.webview.WebViewHost;
import com.yandex.passport.sloth.ui.webview.WebViewState;
import com.yandex.passport.sloth.url.SlothUrl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

import slab.BasePresenter;
import viewdsl.UiSlab;

/**
 * The sloth screen: a web view whose page talks to the bound interactor through the
 * nativeAMAndroid bridge, inside the progress and error displays of the UI controller.
 */
public final class SlothSlab extends BasePresenter<FrameLayout, WebViewComponent, SlothUiData> implements CoroutineScope {
    public final Activity activity;
    public final SlothUiController uiController;
    public final SlothJsApi jsApi;
    public final StringRepository stringRepository;
    public final OrientationDependency orientationDependency;
    /**
     * Back actions go through this consumer; within this class, closeSloth is its only caller.
     */
    public final ReportingWishConsumer slothEventHandler;
    public final DebugInfoDependency debugInfoDependency;
    public final SlothWebViewController webViewController;
    public final WebViewState webViewState;
    public final SlothUiReporter reporter;
    public final FlowProvider flowProvider;
    public final CoroutineContext coroutineContext;
    /**
     * Holds no state of its own; it only forwards to uiController.
     */
    public final FailureHandler failureHandler = new FailureHandler();
    /**
     * Created on the first bind and kept, so later binds reuse it instead of configuring the web
     * view again.
     */
    public WebViewHost webViewHost;
    /**
     * Null until the first performBind, which is why handleUrl and the web view client check it
     * before use.
     */
    public SlothInteractor interactor;
    /**
     * Held only between bind and unbind.
     */
    private ResourceHandle orientationLock;

    public SlothSlab(Activity activity, SlothUiController uiController, SlothJsApi jsApi, StringRepository stringRepository,
                     OrientationDependency orientationDependency, ReportingWishConsumer wishConsumer,
                     DebugInfoDependency debugInfoDependency, SlothWebViewController webViewController,
                     WebViewState webViewState, SlothUiReporter reporter, FlowProvider flowProvider) {
        this.activity = activity;
        this.uiController = uiController;
        this.jsApi = jsApi;
        this.stringRepository = stringRepository;
        this.orientationDependency = orientationDependency;
        this.slothEventHandler = wishConsumer;
        this.debugInfoDependency = debugInfoDependency;
        this.webViewController = webViewController;
        this.webViewState = webViewState;
        this.reporter = reporter;
        this.flowProvider = flowProvider;
        // A SupervisorJob keeps one failed child, such as a collector, from cancelling its
        // siblings. The immediate main dispatcher runs work on the UI thread without reposting
        // when the caller is already there.
        this.coroutineContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain().getImmediate());
        uiController.retryAction = new CancelClickHandler(webViewController);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public UiSlab getUi() {
        return this.uiController.ui;
    }

    @Override
    public Object performBind(SlothUiData data, Continuation continuation) {
        // The slab and its reporter both switch to the new interactor before any collector that
        // may emit is started.
        this.interactor = data.interactor;
        this.reporter.interactor = data.interactor;
        if (this.webViewHost == null) {
            // The activity must be a LifecycleOwner, or this cast fails on the first bind.
            this.webViewHost = new WebViewHost(this.uiController, ((LifecycleOwner) this.activity).getLifecycle(), new SlothWebViewClient());
        }
        this.jsApi.attach(this.webViewHost, data.interactor, this);
        // States, network status and UI events each run in their own child coroutine of the slab's
        // scope, so all of them end when onDestroy cancels it.
        SlothStatesKt.collectStates(this, data.interactor);
        kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new NetworkStatusCollector(this.flowProvider.flow(), this));
        kotlinx.coroutines.BuildersKt.launch(this, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new SlothSlabBindCollector(data.interactor.eventFlow(), this));
        // Returns at once; the launched collectors keep running after the bind call.
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void bind() {
        super.bind();
        // A new lock is taken on every bind and released in unbind, so it is held only while the
        // slab is bound.
        this.orientationLock = this.orientationDependency.getLocker();
    }

    @Override
    public void unbind() {
        super.unbind();
        // The null check makes an unbind without a prior bind, or a repeated unbind, do nothing.
        if (this.orientationLock != null) {
            this.orientationLock.close();
            this.orientationLock = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the context's job stops the collectors and any bridge requests still pending,
        // since the bridge uses this slab as its scope.
        JobKt.cancel(this.coroutineContext, null);
    }

    /** What the network status drives: the page that a lost connection broke is reloaded when it returns. */
    public final SlothSlab webController() {
        return this;
    }

    public final boolean getCanReload() {
        // Reload is possible only while the controller is in the connection error state.
        return this.uiController.state == SlothUiController.ControllerState.ConnectionErrorState.INSTANCE;
    }

    public final void reload() {
        // Progress is shown before reloading; onPageFinished later swaps it for the web view.
        this.uiController.showProgress(null);
        this.uiController.reload();
    }

    public final void closeSloth() {
        this.slothEventHandler.accept(SlothBackAction.CANCEL);
    }

    /**
     * Asks the interactor what each navigation means and carries out the command it names.
     */
    public final boolean handleUrl(String url) {
        SlothInteractor current = this.interactor;
        // Without a bound interactor the URL maps to EmptyCommand, so perform returns false and
        // the web view loads the URL itself.
        return perform(current != null ? current.buildUrl(url) : SlothUrl.EmptyCommand.INSTANCE);
    }

    /**
     * Carries out a command of the interactor; false for the empty one, which leaves the page as it is.
     */
    public final boolean perform(SlothUrl command) {
        // This check, like the ReloadCommand and CancelCommand checks, compares by identity,
        // because these commands are used through their INSTANCE.
        if (command == SlothUrl.EmptyCommand.INSTANCE) {
            return false;
        }
        if (command instanceof SlothUrl.RedirectUrlCommand) {
            // A redirect is loaded in the slab's own web view, replacing the current page.
            this.uiController.getWebView().loadUrl(((SlothUrl.RedirectUrlCommand) command).url);
        } else if (command instanceof SlothUrl.ExternalUrlCommand) {
            SlothUrl.ExternalUrlCommand external = (SlothUrl.ExternalUrlCommand) command;
            try {
                // If no app can view the URL, the exception is swallowed, but the cancel flag
                // below still applies.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(external.url)));
            } catch (ActivityNotFoundException ignored) {
            }
            if (external.cancel) {
                closeSloth();
            }
        } else if (command == SlothUrl.ReloadCommand.INSTANCE) {
            reload();
        } else if (command == SlothUrl.CancelCommand.INSTANCE) {
            closeSloth();
        } else if (command instanceof SlothUrl.ShowErrorAndCloseCommand) {
            // The flow is not closed here; the error screen is shown with a CloseSlothFunction for
            // the slab.
            this.uiController.showUnexpectedError(new CloseSlothFunction(this));
        }
        // Every command other than EmptyCommand counts as handled, including kinds none of the
        // branches match. For example, a main-frame link mapped to CancelCommand returns true, the
        // web view skips loading it, and the cancel action is sent.
        return true;
    }

    /** Shows the lost-connection screen; without a retry (the connection is back, nothing broke) the screen stays as it is. */
    public final class FailureHandler {
        public void showFailure(kotlin.jvm.functions.Function0 retry) {
            // The given function becomes the retry action of the connection error screen.
            uiController.showConnectionError(retry);
        }

        public void showFailure() {
        }
    }

    private final class SlothWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Only main-frame navigations reach the interactor; subframe loads return false at
            // once and load normally.
            return request.isForMainFrame() && handleUrl(request.getUrl().toString());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Every page start, including reloads and redirects, puts the controller back into
            // progress.
            uiController.showProgress(null);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The screen switches to the web view only from the progress state; any other state
            // the controller reached during the load is left alone.
            if (uiController.state == SlothUiController.ControllerState.ProgressState.INSTANCE) {
                uiController.showWebView();
            }
            if (interactor != null) {
                // The interactor hears of a finished load only while one is bound.
                new InteractorTaskLauncher(SlothSlab.this, interactor).invoke();
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // HTTP errors of subresources are ignored; a main-frame error goes to the interactor
            // with its status code and URL.
            if (request.isForMainFrame() && interactor != null) {
                WebViewHost.State state = new WebViewHost.State(errorResponse.getStatusCode(), request.getUrl().toString());
                new StatefulInteractorLauncher(SlothSlab.this, interactor, state).invoke();
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                // Only a failed main-frame load shows the connection error screen, with a
                // ReloadAction for the slab as its retry.
                uiController.showConnectionError(new ReloadAction(SlothSlab.this));
            }
        }
    }
}
