/*
 * Exercises the screen assembly that hosts the WebView, using an interactor stub whose behaviour
 * each test steers and whose calls land in plain lists. setUp wires the UI controller, wish
 * consumer, JS bridge and WebView controller around a real activity. It then binds the interactor
 * data, binds the slab and idles, so collectors on the UI action and network flows run before any
 * test emits. Tests push values into those flows, touch views or the bridge, idle again, and
 * assert on controller state, visibility and the recorded lists.
 */
package com.yandex.passport.sloth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.activity.ComponentActivity;

import com.yandex.passport.sloth.SlothAnalyticsEvent;
import com.yandex.passport.sloth.SlothUiAction;
import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.sloth.ui.webview.SlothWebViewController;
import com.yandex.passport.sloth.ui.webview.WebViewState;
import com.yandex.passport.sloth.url.SlothUrl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SlothSlabTest {
    /**
     * Back actions the screen asks for, in order; every cancel path expects exactly one CANCEL
     * here.
     */
    private final List<SlothBackAction> wishes = new ArrayList<>();
    private final List<String> calls = new ArrayList<>();
    private final List<SlothFailure> uiEvents = new ArrayList<>();
    private final List<android.app.Activity> debugShownFor = new ArrayList<>();
    /**
     * buildUrl returns this, so a test switches it to choose how handleUrl treats the next URL.
     */
    private SlothUrl urlCommand = SlothUrl.EmptyCommand.INSTANCE;
    private SlothSlab slab;
    /**
     * A replay of one lets tryEmit store a value without suspending, and the slab's collector
     * still receives it.
     */
    private final MutableSharedFlow<SlothUiAction> uiActions = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * Handed to the slab through the network supplier in setUp, with the same one-slot replay as
     * uiActions.
     */
    private final MutableSharedFlow<NetworkState> network = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);

    private final SlothInteractor interactor = new SlothInteractor() {
        @Override
        public Object handleJsCall(String message, Continuation<? super String> continuation) {
            // Records the raw message and replies with a fixed script, so a test can tell the
            // bridge's answer came from this stub.
            calls.add(message);
            return "window.nativeAMResponse(\"r1\", {});";
        }

        @Override
        public SlothUrl buildUrl(String url) {
            return urlCommand;
        }

        @Override
        public MutableSharedFlow eventFlow() {
            return uiActions;
        }

        @Override
        public void handleEvent(SlothAnalyticsEvent event) {
        }

        @Override
        public Object onUiEvent(SlothFailure event, Continuation<? super Unit> continuation) {
            uiEvents.add(event);
            return Unit.INSTANCE;
        }

        @Override
        public MutableSharedFlow stateFlow() {
            return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        }
    };

    @Before
    public void setUp() {
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        // Every key resolves to a platform string resource, so the screen's text lookups work
        // without app resources.
        StringRepository strings = new StringRepository() {
            @Override
            public int getResourceId(SlothStringKey key) {
                return android.R.string.unknownName;
            }

            @Override
            public int getResourceIdByName(String name) {
                return android.R.string.unknownName;
            }
        };
        SlothUiReporter reporter = new SlothUiReporter();
        SlothUiController controller = new SlothUiController(new WebViewComponent(activity, strings), strings, reporter);
        // Wishes the consumer receives go straight into the wishes list.
        ReportingWishConsumer wishConsumer = new ReportingWishConsumer(wishes::add, reporter);
        // Debug UI requests are recorded per activity through debugShownFor::add, and the network
        // supplier hands out the test's own flow.
        slab = new SlothSlab(activity, controller, new SlothJsApi(), strings, () -> () -> { }, wishConsumer, debugShownFor::add,
                new SlothWebViewController(controller, wishConsumer, reporter), new WebViewState(), reporter, () -> network);
        // The view goes into the activity before data is bound; bind then starts the collectors
        // that the idle below runs.
        activity.setContentView(slab.getView());
        slab.bindData(new SlothUiData(interactor));
        slab.bind();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pageRequestIsAnsweredByTheBoundInteractor() {
        ShadowWebView webView = Shadows.shadowOf(slab.uiController.getWebView());
        // The bridge is looked up under the SlothJsApi.NAME constant, the same name the page would
        // use.
        SlothJsApi.WebAmJsInterface bridge = (SlothJsApi.WebAmJsInterface) webView.getJavascriptInterface(SlothJsApi.NAME);

        bridge.request("{\"message\":\"ready\"}");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("{\"message\":\"ready\"}"), calls);
        assertEquals("window.nativeAMResponse(\"r1\", {});", webView.getLastEvaluatedJavascript());
        // Binding the data also gives the reporter this exact interactor instance.
        assertTrue(slab.reporter.interactor == interactor);
    }

    @Test
    public void lostConnectionShowsTheFailureAndItsReturnReloadsThePage() {
        // Losing the network puts the controller in the connection-error state. Reconnecting moves
        // it to progress and reloads the WebView exactly once.
        network.tryEmit(NetworkState.Disconnected);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SlothUiController.ControllerState.ConnectionErrorState.INSTANCE, slab.uiController.state);

        network.tryEmit(NetworkState.Connected);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SlothUiController.ControllerState.ProgressState.INSTANCE, slab.uiController.state);
        assertEquals(1, Shadows.shadowOf(slab.uiController.getWebView()).getReloadInvocations());
    }

    @Test
    public void cancelUrlClosesTheScreenAndPlainUrlsLoad() {
        // With EmptyCommand the URL is not handled, so false tells the WebView to load it.
        assertEquals(false, slab.handleUrl("https://passport.example/am"));

        // A cancel command makes handleUrl consume the URL and send one CANCEL wish.
        urlCommand = SlothUrl.CancelCommand.INSTANCE;
        assertTrue(slab.handleUrl("https://passport.example/closewebview"));
        assertEquals(List.of(SlothBackAction.CANCEL), wishes);
    }

    @Test
    public void cancelButtonInProgressSendsTheCancelWish() {
        // Progress is shown with a null listener, and the back button still sends CANCEL when
        // clicked.
        slab.uiController.showProgress(null);
        View button = slab.uiController.ui.layout.backButton;

        button.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(SlothBackAction.CANCEL), wishes);
    }

    @Test
    public void loadedPageReachesTheInteractor() {
        WebView webView = slab.uiController.getWebView();
        // Calls page-finished on the client the slab installed, as the WebView would after a load.
        Shadows.shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://passport.example/am");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // A finished page reaches the interactor as a single Completed event.
        assertEquals(List.of(SlothFailure.Completed.INSTANCE), uiEvents);
    }

    @Test
    public void flowFailureShowsTheErrorScreenWhoseButtonClosesAndReadyShowsThePage() {
        // Ready(true) during progress switches to the WebView state. A following Failure hides the
        // WebView, and the error screen's back button then sends CANCEL.
        slab.uiController.showProgress(null);
        uiActions.tryEmit(new SlothUiAction.Ready(true));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SlothUiController.ControllerState.WebViewState.INSTANCE, slab.uiController.state);

        uiActions.tryEmit(new SlothUiAction.Failure(true, false));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, slab.uiController.getWebView().getVisibility());
        slab.uiController.ui.layout.backButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(SlothBackAction.CANCEL), wishes);
    }

    @Test
    public void phoneHintPickerThatCannotOpenAnswersCancelled() {
        List<Integer> codes = new ArrayList<>();
        // ShowPhoneNumber with a null first argument; the callback records the result code it is
        // given, which the test expects to be RESULT_CANCELED.
        uiActions.tryEmit(new SlothUiAction.ShowPhoneNumber(null,
                (code, data) -> { codes.add((Integer) code); return Unit.INSTANCE; }));
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(android.app.Activity.RESULT_CANCELED), codes);
    }

    @Test
    public void debugInformationIsShownWhenThePageAsksForIt() {
        // Nothing is recorded before the request, so the entry checked below can only come from
        // ShowDebugUi.
        assertTrue(debugShownFor.isEmpty());

        uiActions.tryEmit(SlothUiAction.ShowDebugUi.instance);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of(slab.activity), debugShownFor);
    }
}
