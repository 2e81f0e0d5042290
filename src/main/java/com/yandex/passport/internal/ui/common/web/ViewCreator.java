/*
 * Creates a WebView through a three-argument function object. g receives a Context and two boxed
 * numbers and unboxes them into a default style attribute and a style resource. It then picks one
 * of two constructor chains, depending on whether both numbers are zero. Each chain compares
 * WebView.class against a fixed list of widget classes and falls through to a
 * viewdsl.FallbackViewFactory method when nothing matches. The class declares no fields of its
 * own, so the INSTANCE object can be reused for every call.
 */
package com.yandex.passport.internal.ui.common.web;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hi.q_2;

/**
 * Whichever chain runs, its whole result is cast to WebView, so a fallback that returned some
 * other View type would throw ClassCastException at that cast rather than later in the caller.
 */
public final class ViewCreator extends ii.j_2 implements q_2 {
    public static final ViewCreator INSTANCE = new ViewCreator();

    public ViewCreator() {
        // The descriptor names viewdsl.ViewFactory.createView taking a Context and two ints and
        // returning a View; the 3 matches those three parameters and the three arguments g
        // receives.
        super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    // Creates a WebView; without style values the compat variants are picked, otherwise the styled constructors
    @Override
    public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // These casts are unchecked: a first argument that is not a Context, or a style argument
        // that is not a Number, throws ClassCastException before any view is built.
        Context context = (Context) contextArg;
        // intValue narrows any Number to int, so a boxed Long or Double is truncated rather than
        // rejected.
        int defStyleAttr = ((Number) styleAttrArg).intValue();
        int defStyleRes = ((Number) styleResArg).intValue();
        // Runs on every call, before either branch, with the label p0 and the context.
        ii.l_2.f("p0", context);
        // Only the exact pair (0, 0) lands here; (0, 5) or (5, 0) takes the styled path. In this
        // branch, Button, Spinner, RadioGroup, CheckedTextView and similar get their one-argument
        // constructors. FloatingActionButton gets R.attr.floatingActionButtonStyle, and
        // SwitchCompat maps to widgets.ThemedSwitch with R.attr.switchStyle. The styled path
        // passes defStyleAttr where those theme attributes stood. It adds a widgets.ThemedView
        // test, has no RadioGroup test, and calls FallbackViewFactory.a with the class first and
        // both style values.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // Each test compares WebView.class with a widget class, so for WebView only the final
            // viewdsl.FallbackViewFactory.b call can be reached. The order still matters if the type changes: a plain
            // widget and its AppCompat form share one branch and both yield the AppCompat view.
            return (WebView) ((ii.l_2.a(WebView.class, TextView.class) || ii.l_2.a(WebView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : ii.l_2.a(WebView.class, Button.class) ? new Button(context) : (ii.l_2.a(WebView.class, ImageView.class) || ii.l_2.a(WebView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (ii.l_2.a(WebView.class, EditText.class) || ii.l_2.a(WebView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : ii.l_2.a(WebView.class, Spinner.class) ? new Spinner(context) : (ii.l_2.a(WebView.class, ImageButton.class) || ii.l_2.a(WebView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (ii.l_2.a(WebView.class, CheckBox.class) || ii.l_2.a(WebView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (ii.l_2.a(WebView.class, RadioButton.class) || ii.l_2.a(WebView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : ii.l_2.a(WebView.class, RadioGroup.class) ? new RadioGroup(context) : ii.l_2.a(WebView.class, CheckedTextView.class) ? new CheckedTextView(context) : ii.l_2.a(WebView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : ii.l_2.a(WebView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (ii.l_2.a(WebView.class, RatingBar.class) || ii.l_2.a(WebView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (ii.l_2.a(WebView.class, SeekBar.class) || ii.l_2.a(WebView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : ii.l_2.a(WebView.class, ProgressBar.class) ? new ProgressBar(context) : ii.l_2.a(WebView.class, Space.class) ? new Space(context) : ii.l_2.a(WebView.class, RecyclerView.class) ? new RecyclerView(context, null) : ii.l_2.a(WebView.class, View.class) ? new View(context) : ii.l_2.a(WebView.class, Toolbar.class) ? new Toolbar(context, null) : ii.l_2.a(WebView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle) : ii.l_2.a(WebView.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle) : viewdsl.FallbackViewFactory.b(context, WebView.class));
        }
        // With a style value set, plain and AppCompat widgets get separate branches, and the
        // AppCompat, RecyclerView, Toolbar and SwitchCompat constructors receive only
        // defStyleAttr, dropping defStyleRes. View is tested after Toolbar here but before it in
        // the branch above. For WebView only the closing viewdsl.FallbackViewFactory.a call is reached.
        return (WebView) (ii.l_2.a(WebView.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr) : ii.l_2.a(WebView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr) : ii.l_2.a(WebView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, defStyleAttr) : ii.l_2.a(WebView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr) : ii.l_2.a(WebView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, defStyleAttr) : ii.l_2.a(WebView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr) : ii.l_2.a(WebView.class, CheckedTextView.class) ? new CheckedTextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr) : ii.l_2.a(WebView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr) : ii.l_2.a(WebView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr) : ii.l_2.a(WebView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr) : ii.l_2.a(WebView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(WebView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr) : ii.l_2.a(WebView.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, defStyleAttr) : ii.l_2.a(WebView.class, widgets.ThemedView.class) ? new widgets.ThemedView(context, null, defStyleAttr) : viewdsl.FallbackViewFactory.a(WebView.class, context, defStyleAttr, defStyleRes));
    }
}
