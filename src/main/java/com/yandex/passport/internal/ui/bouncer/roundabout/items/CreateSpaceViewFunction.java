/*
 * Builds an android.widget.Space from a Context, a style attribute and a style resource, wrapped
 * as a three-argument Kotlin function reference that names ViewFactory.createView, so it can be
 * passed wherever a Function3 is expected. Callers use the shared INSTANCE, which has no fields,
 * so every call depends only on its arguments. invoke casts the untyped arguments, chooses an
 * unstyled or a styled constructor chain by testing whether both style values are zero, and
 * narrows the built View to Space. Each chain compares the target class with a fixed list of
 * widget types and takes the first match, with FallbackViewFactory covering types outside the
 * list.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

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

/**
 * Extending FunctionReferenceImpl lets the Kotlin runtime describe this object as a reference to
 * createView, while the raw Function3 interface makes invoke accept plain Objects.
 */
public final class CreateSpaceViewFunction extends FunctionReferenceImpl implements Function3 {

    /**
     * One shared object is enough because the class keeps no state between calls.
     */
    public static final CreateSpaceViewFunction INSTANCE =  new CreateSpaceViewFunction();

    public CreateSpaceViewFunction() {
        // Arity 3 matches Function3; the owner class, name and JVM signature (Context, int, int
        // returning View) are what the Kotlin runtime reports and compares for this reference, and
        // the final flag is passed through unchanged.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * The casts below fail with ClassCastException unless the arguments are a Context and two
     * Integers, and a null Integer fails with NullPointerException when it is unboxed for the zero
     * test.
     */
    @Override
    public final Space invoke(Object context, Object styleAttr, Object styleRes) {
        Context p0 = (Context) context;
        Integer p1 = (Integer) styleAttr;
        Integer p2 = (Integer) styleRes;
        // Every branch yields a View; the result is narrowed to the requested type at the end.
        View view;
        // Both values must be zero for the unstyled chain; if either is non-zero, for example
        // attribute 0 with a non-zero resource, the styled chain runs so that style is not
        // dropped. The Integers are unboxed, so this compares int values rather than object
        // identity.
        if (p1 == 0 && p2 == 0) {
            // Tests run top to bottom and stop at the first true one; with Space as the target
            // every test above the Space entry is false, so an input of (context, 0, 0) ends at
            // new Space(context).
            if (Intrinsics.areEqual(Space.class, TextView.class) || Intrinsics.areEqual(Space.class, AppCompatTextView.class)) {
                view = new AppCompatTextView(p0, null);
            } else if (Intrinsics.areEqual(Space.class, Button.class)) {
                view = new Button(p0);
            } else if (Intrinsics.areEqual(Space.class, ImageView.class) || Intrinsics.areEqual(Space.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(p0, null);
            } else if (Intrinsics.areEqual(Space.class, EditText.class) || Intrinsics.areEqual(Space.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(p0, null);
            } else if (Intrinsics.areEqual(Space.class, Spinner.class)) {
                view = new Spinner(p0);
            } else if (Intrinsics.areEqual(Space.class, ImageButton.class) || Intrinsics.areEqual(Space.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(p0, null);
            } else if (Intrinsics.areEqual(Space.class, CheckBox.class) || Intrinsics.areEqual(Space.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(p0, null);
            } else if (Intrinsics.areEqual(Space.class, RadioButton.class) || Intrinsics.areEqual(Space.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(p0, null);
            } else if (Intrinsics.areEqual(Space.class, RadioGroup.class)) {
                view = new RadioGroup(p0);
            } else if (Intrinsics.areEqual(Space.class, CheckedTextView.class)) {
                view = new CheckedTextView(p0);
            } else if (Intrinsics.areEqual(Space.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(p0);
            } else if (Intrinsics.areEqual(Space.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(p0);
            } else if (Intrinsics.areEqual(Space.class, RatingBar.class) || Intrinsics.areEqual(Space.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(p0, null);
            } else if (Intrinsics.areEqual(Space.class, SeekBar.class) || Intrinsics.areEqual(Space.class, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(p0, null);
            } else if (Intrinsics.areEqual(Space.class, ProgressBar.class)) {
                view = new ProgressBar(p0);
            } else if (Intrinsics.areEqual(Space.class, Space.class)) {
                view = new Space(p0);
            } else if (Intrinsics.areEqual(Space.class, RecyclerView.class)) {
                view = new RecyclerView(p0, null);
            } else if (Intrinsics.areEqual(Space.class, View.class)) {
                view = new View(p0);
            } else if (Intrinsics.areEqual(Space.class, Toolbar.class)) {
                view = new Toolbar(p0, null);
            } else if (Intrinsics.areEqual(Space.class, FloatingActionButton.class)) {
                // These two entries pass a default theme attribute of their own rather than zero,
                // so an unstyled request still picks up the theme's style for them.
                view = new FloatingActionButton(p0, null, R.attr.floatingActionButtonStyle);
            } else if (Intrinsics.areEqual(Space.class, SwitchCompat.class)) {
                view = new ThemedSwitch(p0, R.attr.switchStyle);
            } else {
                // Types missing from the list are built by FallbackViewFactory from the class
                // alone.
                view = FallbackViewFactory.createView(p0, Space.class);
            }
        } else {
            // In the styled chain, platform widgets, Space and View get both the attribute and the
            // resource, while the AppCompat widgets, RecyclerView, Toolbar, FloatingActionButton,
            // ThemedSwitch and ThemedView receive only the attribute, so a resource passed for
            // those has no effect here.
            if (Intrinsics.areEqual(Space.class, TextView.class)) {
                view = new TextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatTextView.class)) {
                view = new AppCompatTextView(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, Button.class)) {
                view = new Button(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, ImageView.class)) {
                view = new ImageView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, EditText.class)) {
                view = new EditText(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, Spinner.class)) {
                view = new Spinner(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, ImageButton.class)) {
                view = new ImageButton(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, CheckBox.class)) {
                view = new CheckBox(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, RadioButton.class)) {
                view = new RadioButton(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, CheckedTextView.class)) {
                view = new CheckedTextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, RatingBar.class)) {
                view = new RatingBar(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, SeekBar.class)) {
                view = new SeekBar(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, ProgressBar.class)) {
                view = new ProgressBar(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, Space.class)) {
                view = new Space(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, RecyclerView.class)) {
                view = new RecyclerView(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, Toolbar.class)) {
                view = new Toolbar(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, View.class)) {
                view = new View(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(Space.class, FloatingActionButton.class)) {
                view = new FloatingActionButton(p0, null, p1);
            } else if (Intrinsics.areEqual(Space.class, SwitchCompat.class)) {
                // ThemedSwitch takes the attribute without an AttributeSet, unlike the other
                // entries.
                view = new ThemedSwitch(p0, p1);
            } else if (Intrinsics.areEqual(Space.class, ThemedView.class)) {
                view = new ThemedView(p0, null, p1);
            } else {
                // Unlisted types reach FallbackViewFactory together with both style values.
                view = FallbackViewFactory.createViewWithAttrs(Space.class, p0, p1, p2);
            }
        }
        // The cast holds because the branch this class selects in either chain constructs a Space.
        return (Space) view;
    }
}
