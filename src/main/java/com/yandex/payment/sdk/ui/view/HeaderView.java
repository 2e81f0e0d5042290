/*
 * Builds a one-row header in code from plain TextViews: a back button, a title that takes the
 * spare width, a right button and a close button. All three buttons start hidden. Each setter
 * shows or hides one button and passes its action to show. show gives the button a
 * HeaderCloseClickListener for that action, or removes the listener when the action is null.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import payment.webview.HeaderCloseClickListener;

/**
 * The payment screens' header: back button, title, an optional right button and a close button.
 */
public class HeaderView extends LinearLayout {
    public static final int r = 0;
    public static final int INIT_MARKER = 0;

    public final TextView backButton;
    public final TextView titleView;
    public final TextView rightButton;
    public final TextView closeButton;

    public HeaderView(Context context) {
        this(context, null);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Back and close carry fixed symbol text; the right button has no text until
        // setRightButton gives it some.
        this.backButton = button(context, "\u2190");
        this.titleView = new TextView(context);
        this.rightButton = button(context, null);
        this.closeButton = button(context, "\u2715");
        addView(this.backButton);
        // Zero width with weight 1 lets the title fill whatever space the buttons leave.
        addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(this.rightButton);
        addView(this.closeButton);
    }

    private static TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setVisibility(View.GONE);
        return view;
    }

    // actionType 0 runs a plain action, any other type the close action.
    private static void show(TextView button, int actionType, boolean visible, Function0<?> onClick) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        // A null action clears any earlier listener, so the button can be visible yet do nothing
        // on click.
        button.setOnClickListener(onClick == null ? null : new HeaderCloseClickListener(actionType, onClick));
    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
        // A null title hides the text but keeps its space, since an INVISIBLE view still takes
        // part in layout.
        this.titleView.setVisibility(title == null ? View.INVISIBLE : View.VISIBLE);
    }

    public void setBackButton(boolean visible) {
        // Shows or hides the back button and leaves it with no click action.
        setBackButton(visible, null);
    }

    public void setBackButton(boolean visible, Function0<?> onClick) {
        show(this.backButton, 0, visible, onClick);
    }

    public void showBackButton(boolean visible, Function0<?> onClick) {
        setBackButton(visible, onClick);
    }

    public void setCloseButton(boolean visible, Function0<?> onClick) {
        show(this.closeButton, 1, visible, onClick);
    }

    // A null text hides the right button.
    public void setRightButton(Integer textRes, Function0<?> onClick) {
        // With a null textRes the earlier text stays on the button, but the button is hidden.
        if (textRes != null) {
            this.rightButton.setText(textRes.intValue());
        }
        show(this.rightButton, 0, textRes != null, onClick);
    }
}
