/*
 * Shows a centered vertical stack of spinner, message text and a hidden cancel button, all driven
 * by setState. Each State subclass carries the string resource it shows, and setState works out
 * from the state's type whether the spinner and the button are visible and which text appears. The
 * exit button's action is set separately through setExitButtonCallback. The button can only be
 * reached in a Loading state that has showCancel set.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Shows the payment screen's progress and then its result text.
 */
public class ProgressResultView extends LinearLayout {
    public static final int MARKER = 0;

    public final ProgressBar progressBar;
    public final TextView textView;
    public final Button exitButton;
    public State state;

    /**
     * setState tells states apart with instanceof; a new subclass would fall into its last branch
     * and show no text and no spinner.
     */
    public abstract static class State {

        public static final class Loading extends State {
            public final int titleRes;
            public final boolean showCancel;

            /**
             * showCancel decides whether the exit button is visible while this state is shown.
             */
            public Loading(int titleRes, boolean showCancel) {
                this.titleRes = titleRes;
                this.showCancel = showCancel;
            }
        }

        public static final class Progress extends State {
        }

        public static final class Success extends State {
            public final int titleRes;

            public Success(int titleRes) {
                this.titleRes = titleRes;
            }
        }

        public static final class Failure extends State {
            public final int textRes;

            public Failure(int textRes) {
                this.textRes = textRes;
            }
        }

        public static final class Error extends State {
            public final int textRes;

            public Error(int textRes) {
                this.textRes = textRes;
            }
        }
    }

    public ProgressResultView(Context context) {
        this(context, null);
    }

    public ProgressResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        this.progressBar = new ProgressBar(context);
        this.textView = new TextView(context);
        this.textView.setGravity(Gravity.CENTER);
        this.exitButton = new Button(context);
        // The button uses the platform cancel string and stays GONE until a Loading state asks for
        // it.
        this.exitButton.setText(android.R.string.cancel);
        this.exitButton.setVisibility(View.GONE);
        addView(this.progressBar);
        addView(this.textView);
        addView(this.exitButton);
    }

    public void setState(State state) {
        this.state = state;
        boolean loading = state instanceof State.Loading;
        // The spinner shows for Loading and Progress and is hidden for Success, Failure, Error and
        // null.
        this.progressBar.setVisibility(loading || state instanceof State.Progress ? View.VISIBLE : View.GONE);
        // The cast is safe because loading has already confirmed the type through &&.
        this.exitButton.setVisibility(loading && ((State.Loading) state).showCancel ? View.VISIBLE : View.GONE);
        if (loading) {
            this.textView.setText(((State.Loading) state).titleRes);
        } else if (state instanceof State.Success) {
            this.textView.setText(((State.Success) state).titleRes);
        } else if (state instanceof State.Failure) {
            this.textView.setText(((State.Failure) state).textRes);
        } else if (state instanceof State.Error) {
            this.textView.setText(((State.Error) state).textRes);
        } else {
            // Progress and a null state land here and clear the text; for null the spinner and
            // button are hidden too, since every instanceof test is false.
            this.textView.setText(null);
        }
    }

    public void setExitButtonCallback(final Function0<?> callback) {
        // Each call replaces the previous listener, and the callback's return value is ignored.
        this.exitButton.setOnClickListener(v -> callback.invoke());
    }
}
