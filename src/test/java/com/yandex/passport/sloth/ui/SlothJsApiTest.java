/*
 * Drives the page-to-native JavaScript bridge end to end under Robolectric. A JSON request is
 * handed to the bridge object registered on a real WebView. It passes through a command registry
 * wired with every command performer. The test then reads back the script the bridge evaluated as
 * its answer. setUp rebuilds the whole chain before each test and attaches the bridge. The shared
 * event handler and the reported list let each test check side effects such as UI actions, flow
 * results and analytics, not just the answer string.
 */
package com.yandex.passport.sloth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.ComponentActivity;

import com.yandex.passport.common.account.Environment;
import com.yandex.passport.common.properties.CommonProperties;
import com.yandex.passport.sloth.FallbackResult;
import com.yandex.passport.sloth.SlothAnalyticsEvent;
import com.yandex.passport.sloth.SlothController;
import com.yandex.passport.sloth.SlothEventHandler;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.SlothUiAction;
import com.yandex.passport.sloth.command.CommandPerformers;
import com.yandex.passport.sloth.command.CommandRegistry;
import com.yandex.passport.sloth.command.JsCommandParser;
import com.yandex.passport.sloth.command.data.AccountType;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;
import com.yandex.passport.sloth.command.performers.ConditionsMetReportCommandPerformer;
import com.yandex.passport.sloth.command.performers.DismissCommandPerformer;
import com.yandex.passport.sloth.command.performers.FinishWithUrlCommandPerformer;
import com.yandex.passport.sloth.command.performers.HintCredentialPickerCommandPerformer;
import com.yandex.passport.sloth.command.performers.ReadyCommandPerformer;
import com.yandex.passport.sloth.command.performers.SamlSsoAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.ShowDebugInfoCommandPerformer;
import com.yandex.passport.sloth.command.performers.SocialAuthCommandPerformer;
import com.yandex.passport.sloth.command.performers.StorePhoneNumberCommandPerformer;
import com.yandex.passport.sloth.command.performers.SubmitParamsCommandPerformer;
import com.yandex.passport.sloth.command.performers.UnitResultCommandPerformer;
import com.yandex.passport.sloth.data.Destination;
import com.yandex.passport.sloth.data.RegistrationType;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.Theme;
import com.yandex.passport.sloth.dependencies.SlothEventReporter;
import com.yandex.passport.sloth.dependencies.SlothFlags;
import com.yandex.passport.sloth.dependencies.SlothLoginProperties;
import com.yandex.passport.sloth.dependencies.SlothPerformConfiguration;
import com.yandex.passport.sloth.ui.webview.WebViewCallbacks;
import com.yandex.passport.sloth.ui.webview.WebViewHost;
import com.yandex.passport.sloth.url.SlothUrl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SlothJsApiTest {
    /**
     * Only events passed to reportResult land here; errors and plain events are dropped, so tests
     * see analytics result events and nothing else.
     */
    private final List<SlothAnalyticsEvent> reported = new ArrayList<>();
    private SlothEventHandler eventHandler;
    private WebView webView;

    @Before
    public void setUp() {
        SlothReporter reporter = new SlothReporter(new SlothEventReporter() {
            @Override
            public void reportError(Throwable throwable) {
            }

            @Override
            public void reportEvent(String str, Map<String, String> map) {
            }

            @Override
            public void reportResult(SlothAnalyticsEvent event) {
                reported.add(event);
            }
        });
        // One handler is shared by every performer below, so its uiActions and results replay
        // caches are where tests observe what a command did.
        eventHandler = new SlothEventHandler(reporter);
        // A registration destination with only the PORTAL account type; the ready test relies on
        // this when it expects the Portal registration type in the reported event.
        SlothLoginProperties properties = new SlothLoginProperties("test", false, false, false, null, Theme.LIGHT, EnumSet.of(AccountType.PORTAL));
        SlothParams params = new SlothParams(new Destination.RegistrationDestination(properties), Environment.TESTING, null, new CommonProperties(Collections.emptyMap()));
        SlothController controller = new SlothController(new SlothFlags(false, Collections.emptyList(), null));
        // Arguments follow the CommandPerformers constructor order, and every performer that emits
        // UI actions or results gets the same eventHandler.
        CommandPerformers performers = new CommandPerformers(params, new SlothPerformConfiguration(Collections.emptyList()),
                new UnitResultCommandPerformer(), new DismissCommandPerformer(eventHandler),
                new ReadyCommandPerformer(params, eventHandler, reporter, controller),
                new ConditionsMetReportCommandPerformer(reporter), new ShowDebugInfoCommandPerformer(eventHandler),
                new SocialAuthCommandPerformer(eventHandler), new CloseCommandPerformer(eventHandler),
                new SamlSsoAuthCommandPerformer(eventHandler),
                new HintCredentialPickerCommandPerformer(RuntimeEnvironment.getApplication(), eventHandler),
                new StorePhoneNumberCommandPerformer(eventHandler), new FinishWithUrlCommandPerformer(eventHandler),
                new SubmitParamsCommandPerformer(eventHandler, params));
        // setupActivity brings the activity up to the resumed state, so its lifecycle can be
        // handed to the WebViewHost below.
        ComponentActivity activity = Robolectric.setupActivity(ComponentActivity.class);
        webView = new WebView(activity);
        activity.setContentView(webView);
        // The registry parses the page's JSON with JsCommandParser and dispatches on the message
        // name to the matching performer.
        CommandRegistry registry = new CommandRegistry(performers, new JsCommandParser());
        // Only handleJsCall does real work: it forwards the raw message and continuation, so the
        // answer string comes from the registry. stateFlow returns a fresh flow with no replay and
        // no buffer; the other members return fixed values.
        SlothInteractor interactor = new SlothInteractor() {
            @Override
            public Object handleJsCall(String message, Continuation<? super String> continuation) {
                return registry.handleJsCall(message, continuation);
            }

            @Override
            public SlothUrl buildUrl(String url) {
                return SlothUrl.EmptyCommand.INSTANCE;
            }

            @Override
            public MutableSharedFlow eventFlow() {
                return null;
            }

            @Override
            public void handleEvent(SlothAnalyticsEvent event) {
            }

            @Override
            public Object onUiEvent(SlothFailure event, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public MutableSharedFlow stateFlow() {
                return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
            }
        };
        // All callbacks are no-ops except getWebView, which gives the host the same WebView the
        // tests later inspect through its shadow.
        WebViewHost host = new WebViewHost(new WebViewCallbacks() {
            @Override
            public WebView getWebView() {
                return webView;
            }

            @Override
            public void reload() {
            }

            @Override
            public void setOnClickListener(View.OnClickListener listener) {
            }

            @Override
            public void showProgress(View.OnClickListener listener) {
            }

            @Override
            public void showWebView() {
            }
        }, activity.getLifecycle(), new WebViewClient());
        // attach registers the bridge on the host's WebView and runs its work in the main scope;
        // the idle that follows runs what was queued on the main looper, so the bridge is in place
        // before any test calls it.
        new SlothJsApi().attach(host, interactor, CoroutineScopeKt.MainScope());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Simulates a page call. It fetches the bridge registered as "nativeAMAndroid" and passes it
     * the JSON. It then idles the main looper so the handling finishes, and returns the last
     * script evaluated on the WebView, which is the bridge's reply.
     */
    private String call(String message) {
        ShadowWebView shadow = Shadows.shadowOf(webView);
        SlothJsApi.WebAmJsInterface bridge = (SlothJsApi.WebAmJsInterface) shadow.getJavascriptInterface("nativeAMAndroid");
        bridge.request(message);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return shadow.getLastEvaluatedJavascript();
    }

    @Test
    public void readyFromThePageIsPerformedAndAnswered() {
        String script = call("{\"version\":1,\"message\":\"ready\",\"requestId\":\"r1\",\"data\":{\"status\":\"ok\"}}");

        // The reply echoes requestId r1 with an empty object, so ready returned no data to the
        // page.
        assertEquals("window.nativeAMResponse(\"r1\", {});", script);
        // Ready also pushes exactly one Ready(true) UI action through the shared handler.
        assertEquals(Collections.singletonList(new SlothUiAction.Ready(true)), eventHandler.uiActions.getReplayCache());
        // The last reported result is taken; it must be the registration-started event, with
        // reg_type derived from the PORTAL-only properties built in setUp.
        SlothAnalyticsEvent started = reported.get(reported.size() - 1);
        assertTrue(started instanceof SlothAnalyticsEvent.RegistrationStarted);
        assertEquals(RegistrationType.Portal.value, started.params.get("reg_type"));
    }

    @Test
    public void closeEndsTheFlowWithTheFallbackResult() {
        String script = call("{\"version\":1,\"message\":\"close\",\"requestId\":\"r2\",\"data\":{}}");

        assertEquals("window.nativeAMResponse(\"r2\", {});", script);
        // close answers the page the same way and places FallbackResult as the single value in the
        // handler's results.
        assertEquals(Collections.singletonList(FallbackResult.INSTANCE), eventHandler.results.getReplayCache());
    }

    @Test
    public void unknownMethodIsAnsweredWithAnError() {
        // An unregistered message name with null data.
        String script = call("{\"version\":1,\"message\":\"noSuchMethod\",\"requestId\":\"r3\",\"data\":null}");

        // The registry still answers under the same requestId, with an UnsupportedMethod error in
        // the body, so the page's pending request gets a reply.
        assertEquals("window.nativeAMResponse(\"r3\", {\"error\":\"UnsupportedMethod\"});", script);
    }
}
