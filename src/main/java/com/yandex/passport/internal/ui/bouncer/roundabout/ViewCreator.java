/*
 * A three-argument view factory that makes a view for one fixed target class, ThemedView, from a
 * context, a style attribute and a style resource. Nonzero style arguments take the first chain,
 * which passes them to styled constructors. Two zeros take the second chain, which uses plain
 * constructors and swaps platform widgets for AppCompat ones. Because the target class is fixed,
 * the only branches that can match are the styled ThemedView branch or, when both arguments are
 * zero, the default fallback. Every result is cast to ThemedView.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.content.Context;
import android.view.View;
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
import com.yandex.passport.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedView;
import widgets.ThemedSwitch;

public final class ViewCreator extends FunctionReferenceImpl implements Function3 {
    /**
     * A shared instance; the object keeps no per-call data, so one instance serves all callers.
     */
    public static final ViewCreator INSTANCE = new ViewCreator();

    public ViewCreator() {
        // Declares arity 3 and describes itself as a reference to ViewFactory.createView(Context,
        // int, int), which returns a View.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Context c = (Context) obj;
        // The second and third arguments are the style attribute and the style resource given to
        // styled constructors; each must be a non-null Number, or unboxing throws.
        int intValue = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        // A null context throws here before any view is made.
        Intrinsics.checkNotNullParameter(c, "p0");
        // Generic view factory specialised for ThemedView: each branch tests the requested class.
        Class<ThemedView> cls = ThemedView.class;
        View view;
        // Either int being nonzero selects the styled chain. For example, (ctx, 0, 5) comes here
        // because the third value is nonzero, while (ctx, 0, 0) takes the plain chain.
        if (intValue != 0 || intValue2 != 0) {
            if (Intrinsics.areEqual(cls, TextView.class)) {
                // Platform widgets use the four-argument constructor, with a null attribute set
                // and both style values.
                view = new TextView(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatTextView.class)) {
                // AppCompat widgets accept only a style attribute, so the style resource is
                // dropped for them.
                view = new AppCompatTextView(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, Button.class)) {
                view = new Button(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, ImageView.class)) {
                view = new ImageView(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatImageView.class)) {
                view = new AppCompatImageView(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, EditText.class)) {
                view = new EditText(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatEditText.class)) {
                view = new AppCompatEditText(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, Spinner.class)) {
                view = new Spinner(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, ImageButton.class)) {
                view = new ImageButton(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, CheckBox.class)) {
                view = new CheckBox(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, RadioButton.class)) {
                view = new RadioButton(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, CheckedTextView.class)) {
                view = new CheckedTextView(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, RatingBar.class)) {
                view = new RatingBar(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, SeekBar.class)) {
                view = new SeekBar(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, ProgressBar.class)) {
                view = new ProgressBar(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, Space.class)) {
                view = new Space(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, RecyclerView.class)) {
                // RecyclerView, Toolbar and FloatingActionButton likewise take only the style
                // attribute, and intValue2 is ignored.
                view = new RecyclerView(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, Toolbar.class)) {
                view = new Toolbar(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, View.class)) {
                view = new View(c, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(cls, FloatingActionButton.class)) {
                view = new FloatingActionButton(c, null, intValue);
            } else if (Intrinsics.areEqual(cls, SwitchCompat.class)) {
                // A SwitchCompat request yields a ThemedSwitch built from the context and the
                // style attribute alone.
                view = new ThemedSwitch(c, intValue);
            } else if (Intrinsics.areEqual(cls, ThemedView.class)) {
                // This branch matches the fixed target class: it creates a ThemedView with the
                // style attribute and leaves the style resource unused.
                view = new ThemedView(c, null, intValue);
            } else {
                // Classes not listed here go to the fallback factory together with both style
                // values.
                view = FallbackViewFactory.createStyledView(cls, c, intValue, intValue2);
            }
        } else {
            // With no style given, a platform request and its AppCompat pair both produce the
            // AppCompat widget; for example, TextView gives AppCompatTextView.
            if (Intrinsics.areEqual(cls, TextView.class) || Intrinsics.areEqual(cls, AppCompatTextView.class)) {
                view = new AppCompatTextView(c, null);
            } else if (Intrinsics.areEqual(cls, Button.class)) {
                view = new Button(c);
            } else if (Intrinsics.areEqual(cls, ImageView.class) || Intrinsics.areEqual(cls, AppCompatImageView.class)) {
                view = new AppCompatImageView(c, null);
            } else if (Intrinsics.areEqual(cls, EditText.class) || Intrinsics.areEqual(cls, AppCompatEditText.class)) {
                view = new AppCompatEditText(c, null);
            } else if (Intrinsics.areEqual(cls, Spinner.class)) {
                view = new Spinner(c);
            } else if (Intrinsics.areEqual(cls, ImageButton.class) || Intrinsics.areEqual(cls, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(c, null);
            } else if (Intrinsics.areEqual(cls, CheckBox.class) || Intrinsics.areEqual(cls, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(c, null);
            } else if (Intrinsics.areEqual(cls, RadioButton.class) || Intrinsics.areEqual(cls, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(c, null);
            } else if (Intrinsics.areEqual(cls, RadioGroup.class)) {
                view = new RadioGroup(c);
            } else if (Intrinsics.areEqual(cls, CheckedTextView.class)) {
                view = new CheckedTextView(c);
            } else if (Intrinsics.areEqual(cls, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(c);
            } else if (Intrinsics.areEqual(cls, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(c);
            } else if (Intrinsics.areEqual(cls, RatingBar.class) || Intrinsics.areEqual(cls, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(c, null);
            } else if (Intrinsics.areEqual(cls, SeekBar.class) || Intrinsics.areEqual(cls, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(c, null);
            } else if (Intrinsics.areEqual(cls, ProgressBar.class)) {
                view = new ProgressBar(c);
            } else if (Intrinsics.areEqual(cls, Space.class)) {
                view = new Space(c);
            } else if (Intrinsics.areEqual(cls, RecyclerView.class)) {
                view = new RecyclerView(c, null);
            } else if (Intrinsics.areEqual(cls, View.class)) {
                view = new View(c);
            } else if (Intrinsics.areEqual(cls, Toolbar.class)) {
                view = new Toolbar(c, null);
            } else if (Intrinsics.areEqual(cls, FloatingActionButton.class)) {
                // With no explicit style, the floating button and the switch use the theme's
                // default style attributes from R.attr.
                view = new FloatingActionButton(c, null, R.attr.floatingActionButtonStyle);
            } else if (Intrinsics.areEqual(cls, SwitchCompat.class)) {
                view = new ThemedSwitch(c, R.attr.switchStyle);
            } else {
                // Classes with no branch here, including the fixed ThemedView target, reach this
                // fallback with only the context and the class.
                view = FallbackViewFactory.createDefaultView(c, cls);
            }
        }
        // Every path ends in this cast, so a view that is not a ThemedView throws
        // ClassCastException here.
        return (ThemedView) view;
    }
}
