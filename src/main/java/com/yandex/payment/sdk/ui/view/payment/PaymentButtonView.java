/*
 * Lays the pay button in a FrameLayout with a progress bar on top and derives both from a State
 * through setState. Label chooses the button text, Active and Enabled allow taps, Loading shows
 * the spinner and Result shows a mark for the outcome. The constructor applies the starting
 * Disabled state, so the view matches its state field from the first frame.
 */
package com.yandex.payment.sdk.ui.view.payment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The pay button: its label, enabled state, progress and result.
 */
public class PaymentButtonView extends FrameLayout {
    public final Button button;
    public final ProgressBar progressBar;
    public State state = State.Disabled.INSTANCE;

    public abstract static class Label {

        public static final class Default extends Label {
            public static final Default INSTANCE = new Default();

            private Default() {
            }
        }

        public static final class Custom extends Label {
            public final String text;

            public Custom(String text) {
                this.text = text;
            }
        }
    }

    public abstract static class ResultType {

        public static final class Failure extends ResultType {
            public static final Failure INSTANCE = new Failure();

            private Failure() {
            }
        }
    }

    public abstract static class State {

        public static final class Active extends State {
            public final Label label;

            public Active(Label label) {
                this.label = label;
            }
        }

        public static final class Enabled extends State {
            /**
             * Shared instance that uses the default label.
             */
            public static final Enabled INSTANCE = new Enabled(Label.Default.INSTANCE);
            public final Label label;

            public Enabled(Label label) {
                this.label = label;
            }
        }

        // textRes 0 keeps the default label.
        public static final class Disabled extends State {
            public static final Disabled INSTANCE = new Disabled(0);
            public final int textRes;

            public Disabled(int textRes) {
                this.textRes = textRes;
            }
        }

        public static final class Loading extends State {
            public static final Loading INSTANCE = new Loading();

            private Loading() {
            }
        }

        public static final class Result extends State {
            public final ResultType type;

            public Result(ResultType type) {
                this.type = type;
            }
        }
    }

    public abstract static class ButtonState {

        public static final class Normal extends ButtonState {
            public static final Normal INSTANCE = new Normal();

            private Normal() {
            }
        }

        public static final class Progress extends ButtonState {
            public final int textRes;

            public Progress(int textRes) {
                this.textRes = textRes;
            }
        }
    }

    public PaymentButtonView(Context context) {
        this(context, null);
    }

    public PaymentButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.button = new Button(context);
        this.progressBar = new ProgressBar(context);
        addView(this.button);
        addView(this.progressBar);
        // Applies the initial Disabled state so the text, enabled flag and spinner are set before
        // any outside call.
        setState(this.state);
    }

    public void setState(State state) {
        this.state = state;
        // Only Active and Enabled carry a label; every other state falls back to Default, so a
        // Custom label can only appear in those two.
        Label label = state instanceof State.Active ? ((State.Active) state).label
                : state instanceof State.Enabled ? ((State.Enabled) state).label : Label.Default.INSTANCE;
        if (label instanceof Label.Custom) {
            this.button.setText(((Label.Custom) label).text);
        } else if (state instanceof State.Disabled && ((State.Disabled) state).textRes != 0) {
            this.button.setText(((State.Disabled) state).textRes);
        } else if (state instanceof State.Result) {
            // Failure shows a cross; any other ResultType shows a check mark.
            this.button.setText(((State.Result) state).type instanceof ResultType.Failure ? "\u2715" : "\u2713");
        } else {
            this.button.setText(android.R.string.ok);
        }
        // Loading, Disabled and Result all disable the button, so taps during progress or after a
        // result are ignored.
        this.button.setEnabled(state instanceof State.Active || state instanceof State.Enabled);
        // The button stays visible under the spinner; only the spinner's visibility follows
        // Loading.
        this.progressBar.setVisibility(state instanceof State.Loading ? View.VISIBLE : View.GONE);
    }
}
