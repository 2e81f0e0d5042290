/*
 * Switches the sloth screen between showing the web page and showing a progress or error panel
 * over a WebViewComponent. ControllerState picks which of the web view, progress bar, error image
 * and error text are visible, and ButtonState picks the bottom button's label and click action.
 * setState redraws only when the new state differs from the current one, reports a
 * StateChangedEvent carrying the old and new state names, and then stores the new state.
 * showProgress and showWebView go through setState, and showConnectionError calls setState before
 * drawing its own panel. showNotFoundError and showUnexpectedError draw directly and never touch
 * the state or the reporter.
 */
package com.yandex.passport.sloth.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.yandex.passport.sloth.SlothAnalyticsEvent.StateChangedEvent;
import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;
import com.yandex.passport.sloth.ui.webview.WebViewCallbacks;

import viewutils.ViewUtils;

import o9.c1_2;

import p7.a_2;

public final class SlothUiController implements WebViewCallbacks {
    public static final String TAG = "SlothUiController";
    public final SlothUiReporter reporter;
    /**
     * Nullable and publicly writable. The Cancel button reads it at click time, so an assignment
     * made after switchButton still takes effect.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> retryAction;
    public final StringRepository stringRepository;
    public final WebViewComponent ui;
    /**
     * Begins as WebViewState (set in the constructor) and changes only through setState.
     */
    public ControllerState state;

    public static abstract class ButtonState {
        public static final class BackButton extends ButtonState {
            public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

            /**
             * The callback is stored so SwitchButtonAction can run it when the Back button is
             * clicked.
             */
            public BackButton(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
                ii.l_2.f("callback", function0);
                this.callback = function0;
            }
        }

        public static final class CancelButton extends ButtonState {
            public static final CancelButton INSTANCE = new CancelButton();
        }

        public static final class HiddenButton extends ButtonState {
            public static final HiddenButton INSTANCE = new HiddenButton();
        }
    }

    public static abstract class ControllerState {

        public static final class ConnectionErrorState extends ControllerState {
            public static final ConnectionErrorState INSTANCE = new ConnectionErrorState();
        }

        public static final class NotFoundState extends ControllerState {

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NotFoundState)) {
                    return false;
                }
                NotFoundState notFoundState = (NotFoundState) obj;
                notFoundState.getClass();
                if (!ii.l_2.a(null, null)) {
                    return false;
                }
                return true;
            }

            // The button callback is always null here, so hashing it fails.
            public int hashCode() {
                // Callers must not place these states in hash-based collections.
                throw null;
            }

            public String toString() {
                return "NotFoundError(buttonCallback=null)";
            }
        }

        public static final class ProgressState extends ControllerState {
            public static final ProgressState INSTANCE = new ProgressState();
        }

        public static final class UnexpectedErrorState extends ControllerState {

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof UnexpectedErrorState)) {
                    return false;
                }
                UnexpectedErrorState unexpectedErrorState = (UnexpectedErrorState) obj;
                unexpectedErrorState.getClass();
                if (!ii.l_2.a(null, null)) {
                    return false;
                }
                return true;
            }

            // The button callback is always null here, so hashing it fails.
            public int hashCode() {
                throw null;
            }

            public String toString() {
                return "UnexpectedError(buttonCallback=null)";
            }
        }

        public static final class WebViewState extends ControllerState {
            public static final WebViewState INSTANCE = new WebViewState();
        }
    }

    public SlothUiController(WebViewComponent webViewComponent, StringRepository stringRepository2, SlothUiReporter slothReporter) {
        ii.l_2.f("ui", webViewComponent);
        ii.l_2.f("stringRepository", stringRepository2);
        ii.l_2.f("reporter", slothReporter);
        this.ui = webViewComponent;
        this.stringRepository = stringRepository2;
        this.reporter = slothReporter;
        // No views are touched here. A later setState(WebViewState) is therefore skipped as
        // unchanged, and the web view keeps whatever visibility WebViewComponent gave it.
        this.state = ControllerState.WebViewState.INSTANCE;
    }

    public final void setState(ControllerState controllerState) {
        ii.l_2.f("value", controllerState);
        // An equal state returns early, so there is no redraw and no analytics event. For example,
        // calling showProgress twice reports only once.
        if (!ii.l_2.a(controllerState, this.state)) {
            if (ii.l_2.a(controllerState, ControllerState.ProgressState.INSTANCE)) {
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The error panel root is shown
                // with only its progress bar, and the button becomes Cancel.
                this.ui.webView.setVisibility(8);
                this.ui.layout.getRoot().setVisibility(0);
                this.ui.layout.progressBar.setVisibility(0);
                this.ui.layout.errorImage.setVisibility(8);
                this.ui.layout.errorText.setVisibility(8);
                switchButton(ButtonState.CancelButton.INSTANCE);
            } else if (ii.l_2.a(controllerState, ControllerState.WebViewState.INSTANCE)) {
                this.ui.webView.setVisibility(0);
                this.ui.layout.getRoot().setVisibility(8);
                // The Back button's listener is dropped while the page is visible, so a stale
                // callback cannot fire.
                this.ui.layout.backButton.setOnClickListener(null);
            } else if (ii.l_2.a(controllerState, ControllerState.ConnectionErrorState.INSTANCE)) {
                // showConnectionError draws this screen itself.
            } else if (controllerState instanceof ControllerState.NotFoundState) {
                // When reached through setState, the Back button gets a callback that does
                // nothing, so clicking it has no effect.
                showNotFoundError(() -> kotlin.Unit.INSTANCE);
            } else if (controllerState instanceof ControllerState.UnexpectedErrorState) {
                showUnexpectedError(() -> kotlin.Unit.INSTANCE);
            }
            // The event is reported before the assignment, so this.state still holds the old
            // value. For example, going from Progress to WebView reports ("Progress", "WebView").
            this.reporter.report(new StateChangedEvent(toStateName(this.state), toStateName(controllerState)));
            this.state = controllerState;
        }
    }

    /**
     * Gives the analytics name of a state. A ControllerState subclass not listed here throws
     * NoWhenBranchMatchedException.
     */
    public static String toStateName(ControllerState controllerState) {
        if (ii.l_2.a(controllerState, ControllerState.ConnectionErrorState.INSTANCE)) {
            return "ConnectionError";
        }
        if (controllerState instanceof ControllerState.NotFoundState) {
            return "NotFoundError";
        }
        if (ii.l_2.a(controllerState, ControllerState.ProgressState.INSTANCE)) {
            return "Progress";
        }
        if (controllerState instanceof ControllerState.UnexpectedErrorState) {
            return "UnexpectedError";
        }
        if (ii.l_2.a(controllerState, ControllerState.WebViewState.INSTANCE)) {
            return "WebView";
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    public final void switchButton(ButtonState buttonState) {
        Button button = this.ui.layout.backButton;
        if (ii.l_2.a(buttonState, ButtonState.HiddenButton.INSTANCE)) {
            button.setVisibility(8);
            // The text is cleared along with the listener, so a hidden button keeps no leftover
            // label or action.
            button.setText("");
            button.setOnClickListener(null);
        } else if (ii.l_2.a(buttonState, ButtonState.CancelButton.INSTANCE)) {
            button.setVisibility(0);
            // The label comes from the platform's android.R.string.cancel, not from
            // stringRepository.
            ViewUtils.setText(button, android.R.string.cancel);
            // Runs the controller's current action on click, if one is set.
            @kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.yandex.passport.sloth.ui.SlothUiController$switchButton$1$1", f = "SlothUiController.kt", l = {}, m = "invokeSuspend")
            final class CancelClickAction extends bi.i_2 implements kotlin.jvm.functions.Function1<Object, Object> {
                public CancelClickAction(kotlin.coroutines.Continuation<? super CancelClickAction> continuation) {
                    super(1, (kotlin.coroutines.Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj) {
                    kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj;
                    return new CancelClickAction(continuation).o(uh.u_2.a);
                }

                @Override
                public final Object o(Object obj) {
                    c1_2.O(obj);
                    // Reads the field when clicked rather than when the button is set up. If no
                    // retry action is set, the click does nothing.
                    kotlin.jvm.functions.Function0<kotlin.Unit> action = SlothUiController.this.retryAction;
                    if (action != null) {
                        action.invoke();
                    }
                    return uh.u_2.a;
                }
            }
            // Built with a null continuation; invoke creates a fresh copy bound to the real
            // continuation for each run.
            ViewUtils.onClick(button, new CancelClickAction(null));
        } else if (buttonState instanceof ButtonState.BackButton) {
            button.setVisibility(0);
            a_2.p(button, this.stringRepository.get(SlothStringKey.BACK_BUTTON));
            // The click runs the callback stored in this particular BackButton, so each error
            // screen brings its own back action.
            ViewUtils.onClick(button, new SwitchButtonAction(buttonState, null));
        }
    }

    @Override
    public WebView getWebView() {
        return this.ui.webView;
    }

    public void showConnectionError(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        // setState's ConnectionError branch draws nothing, so this method does the drawing. If the
        // state is already ConnectionError, setState reports nothing but the panel is still
        // redrawn with the new callback.
        setState(ControllerState.ConnectionErrorState.INSTANCE);
        this.ui.webView.setVisibility(8);
        this.ui.layout.getRoot().setVisibility(0);
        // Unlike the other error screens, the progress bar stays visible next to the error text
        // and the image stays hidden.
        this.ui.layout.progressBar.setVisibility(0);
        this.ui.layout.errorImage.setVisibility(8);
        this.ui.layout.errorText.setVisibility(0);
        a_2.p(this.ui.layout.errorText, this.stringRepository.get(SlothStringKey.ERROR_CONNECTION_LOST));
        switchButton(new ButtonState.BackButton(function0));
    }

    /**
     * Changes neither state nor analytics, so a later setState(ProgressState) or
     * setState(WebViewState) is still treated as a change from whatever state came before.
     */
    public void showNotFoundError(kotlin.jvm.functions.Function0<kotlin.Unit> buttonCallback) {
        ii.l_2.f("buttonCallback", buttonCallback);
        this.ui.webView.setVisibility(8);
        this.ui.layout.getRoot().setVisibility(0);
        this.ui.layout.progressBar.setVisibility(8);
        this.ui.layout.errorImage.setVisibility(0);
        this.ui.layout.errorImage.setImageResource(com.yandex.passport.R.drawable.passport_sloth_notfound_error);
        this.ui.layout.errorText.setVisibility(0);
        a_2.p(this.ui.layout.errorText, this.stringRepository.get(SlothStringKey.ERROR_404));
        switchButton(new ButtonState.BackButton(buttonCallback));
    }

    @Override
    public void showProgress(View.OnClickListener onClickListener) {
        // The passed listener is ignored. In progress state the Cancel button runs retryAction
        // instead.
        setState(ControllerState.ProgressState.INSTANCE);
    }

    public void showUnexpectedError(kotlin.jvm.functions.Function0<kotlin.Unit> buttonCallback) {
        ii.l_2.f("buttonCallback", buttonCallback);
        this.ui.webView.setVisibility(8);
        this.ui.layout.getRoot().setVisibility(0);
        this.ui.layout.progressBar.setVisibility(8);
        this.ui.layout.errorImage.setVisibility(0);
        this.ui.layout.errorText.setVisibility(0);
        // Uses the same drawable as the not-found screen; only the text key (ERROR_UNEXPECTED)
        // differs.
        this.ui.layout.errorImage.setImageResource(com.yandex.passport.R.drawable.passport_sloth_notfound_error);
        a_2.p(this.ui.layout.errorText, this.stringRepository.get(SlothStringKey.ERROR_UNEXPECTED));
        switchButton(new ButtonState.BackButton(buttonCallback));
    }

    @Override
    public void showWebView() {
        setState(ControllerState.WebViewState.INSTANCE);
    }

    @Override
    public void reload() {
        this.ui.webView.reload();
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Sets the listener on the Back button directly, without going through ButtonState.
        this.ui.layout.backButton.setOnClickListener(onClickListener);
    }
}
