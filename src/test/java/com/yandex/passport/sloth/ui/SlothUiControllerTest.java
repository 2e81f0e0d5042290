/*
 * Checks that the UI controller swaps between the progress and web views and reports each real
 * state change through the reporter's interactor. It uses a real WebViewComponent in a Robolectric
 * activity and an interactor stub that only records events. The stub's other members return null,
 * since the controller only calls handleEvent here.
 */
package com.yandex.passport.sloth.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.yandex.passport.sloth.SlothAnalyticsEvent;
import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.sloth.url.SlothUrl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableSharedFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlothUiControllerTest {

    @Test
    public void progressAndWebViewStatesSwapTheViewsAndAreReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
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
        List<SlothAnalyticsEvent> events = new ArrayList<>();
        SlothUiReporter reporter = new SlothUiReporter();
        // The controller reports through reporter.interactor, so this is where state-change events
        // are collected.
        reporter.interactor = new SlothInteractor() {
            @Override
            public SlothUrl buildUrl(String url) {
                return null;
            }

            @Override
            public MutableSharedFlow eventFlow() {
                return null;
            }

            @Override
            public MutableSharedFlow stateFlow() {
                return null;
            }

            @Override
            public void handleEvent(SlothAnalyticsEvent event) {
                events.add(event);
            }

            @Override
            public Object onUiEvent(SlothFailure event, Continuation<? super Unit> continuation) {
                return Unit.INSTANCE;
            }

            @Override
            public Object handleJsCall(String message, Continuation<? super String> continuation) {
                return null;
            }
        };
        WebViewComponent ui = new WebViewComponent(activity, strings);
        // The root is requested before the controller is built; the test reads ui.webView and
        // ui.layout afterwards.
        ui.getRoot();
        SlothUiController controller = new SlothUiController(ui, strings, reporter);

        // Progress hides the WebView and shows the spinner and back button.
        controller.showProgress(null);
        assertEquals(View.GONE, ui.webView.getVisibility());
        assertEquals(View.VISIBLE, ui.layout.progressBar.getVisibility());
        assertEquals(View.VISIBLE, ui.layout.backButton.getVisibility());

        controller.showWebView();
        // The second call repeats the current state; the count of two below shows a repeated state
        // is not reported again.
        controller.showWebView();
        assertEquals(View.VISIBLE, ui.webView.getVisibility());
        assertEquals(View.GONE, ui.layout.getRoot().getVisibility());

        // The first event goes from WebView to Progress, so the controller starts in the WebView
        // state; the second returns to WebView.
        assertEquals(2, events.size());
        assertEquals("WebView", events.get(0).params.get("from"));
        assertEquals("Progress", events.get(0).params.get("to"));
        assertEquals("WebView", events.get(1).params.get("to"));
    }
}
