/*
 * Builds an android.widget.TextView from a Context, a style attribute and a style resource,
 * wrapped as a three-argument Kotlin function reference that names ViewFactory.createView. The
 * shared INSTANCE has no fields, so each call depends only on its arguments. invoke casts its
 * untyped arguments, runs an unstyled constructor chain when both style values are zero and a
 * styled chain otherwise, then narrows the result to TextView. The unstyled chain yields an
 * AppCompatTextView while the styled chain yields a plain TextView, because each chain tests the
 * target class against its own ordered list and takes the first match.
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
 * createView, and the raw Function3 interface is why invoke receives plain Objects.
 */
public final class CreateTextViewFunction extends FunctionReferenceImpl implements Function3 {

    /**
     * A single shared object serves every caller, since the class holds no state between calls.
     */
    public static final CreateTextViewFunction INSTANCE =  new CreateTextViewFunction();

    public CreateTextViewFunction() {
        // Arity 3 matches Function3; the owner class, the name and the JVM signature (Context,
        // int, int returning View) are what the Kotlin runtime reports and compares for this
        // reference, and the last flag is passed through unchanged.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Anything other than a Context and two Integers fails with ClassCastException at the casts
     * below, and a null Integer fails with NullPointerException when unboxed in the zero test.
     */
    @Override
    public final TextView invoke(Object context, Object styleAttr, Object styleRes) {
        Context p0 = (Context) context;
        Integer p1 = (Integer) styleAttr;
        Integer p2 = (Integer) styleRes;
        // Every branch yields a View; the result is narrowed to the requested type at the end.
        View view;
        // Only the pair (0, 0) selects the unstyled chain; a call such as (context, 0,
        // someResource) goes to the styled chain so the resource is still handed to the
        // constructor. Both Integers are unboxed, so int values are compared, not references.
        if (p1 == 0 && p2 == 0) {
            // The first test is already true for TextView, so with both values zero the result is
            // new AppCompatTextView(context, null), the AppCompat subclass rather than a plain
            // TextView, and no later entry is reached for this class.
            if (Intrinsics.areEqual(TextView.class, TextView.class) || Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) {
                view = new AppCompatTextView(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, Button.class)) {
                view = new Button(p0);
            } else if (Intrinsics.areEqual(TextView.class, ImageView.class) || Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, EditText.class) || Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, Spinner.class)) {
                view = new Spinner(p0);
            } else if (Intrinsics.areEqual(TextView.class, ImageButton.class) || Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, CheckBox.class) || Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, RadioButton.class) || Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, RadioGroup.class)) {
                view = new RadioGroup(p0);
            } else if (Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
                view = new CheckedTextView(p0);
            } else if (Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(p0);
            } else if (Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(p0);
            } else if (Intrinsics.areEqual(TextView.class, RatingBar.class) || Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, SeekBar.class) || Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
                view = new ProgressBar(p0);
            } else if (Intrinsics.areEqual(TextView.class, Space.class)) {
                view = new Space(p0);
            } else if (Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
                view = new RecyclerView(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, View.class)) {
                view = new View(p0);
            } else if (Intrinsics.areEqual(TextView.class, Toolbar.class)) {
                view = new Toolbar(p0, null);
            } else if (Intrinsics.areEqual(TextView.class, FloatingActionButton.class)) {
                // These two entries supply a default theme attribute in place of zero, so even an
                // unstyled request picks up the theme's style for them.
                view = new FloatingActionButton(p0, null, R.attr.floatingActionButtonStyle);
            } else if (Intrinsics.areEqual(TextView.class, SwitchCompat.class)) {
                view = new ThemedSwitch(p0, R.attr.switchStyle);
            } else {
                // Types not in the list are built by FallbackViewFactory from the class alone.
                view = FallbackViewFactory.createView(p0, TextView.class);
            }
        } else {
            // The first test matches again, but this chain maps TextView to the platform class:
            // (context, attr, 0) gives new TextView(context, null, attr, 0), with both style
            // values passed to the four-argument constructor.
            if (Intrinsics.areEqual(TextView.class, TextView.class)) {
                view = new TextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) {
                // AppCompat entries in this chain take only the attribute, so any resource value
                // is not passed on for them; the same holds for RecyclerView, Toolbar,
                // FloatingActionButton, ThemedSwitch and ThemedView below.
                view = new AppCompatTextView(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, Button.class)) {
                view = new Button(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, ImageView.class)) {
                view = new ImageView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, EditText.class)) {
                view = new EditText(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, Spinner.class)) {
                view = new Spinner(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, ImageButton.class)) {
                view = new ImageButton(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, CheckBox.class)) {
                view = new CheckBox(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, RadioButton.class)) {
                view = new RadioButton(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
                view = new CheckedTextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, RatingBar.class)) {
                view = new RatingBar(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, SeekBar.class)) {
                view = new SeekBar(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
                view = new ProgressBar(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, Space.class)) {
                view = new Space(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
                view = new RecyclerView(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, Toolbar.class)) {
                view = new Toolbar(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, View.class)) {
                view = new View(p0, null, p1, p2);
            } else if (Intrinsics.areEqual(TextView.class, FloatingActionButton.class)) {
                view = new FloatingActionButton(p0, null, p1);
            } else if (Intrinsics.areEqual(TextView.class, SwitchCompat.class)) {
                // ThemedSwitch receives the attribute directly, without an AttributeSet argument.
                view = new ThemedSwitch(p0, p1);
            } else if (Intrinsics.areEqual(TextView.class, ThemedView.class)) {
                view = new ThemedView(p0, null, p1);
            } else {
                // Unlisted types reach FallbackViewFactory with both style values.
                view = FallbackViewFactory.createViewWithAttrs(TextView.class, p0, p1, p2);
            }
        }
        // Both branches this class selects build a TextView or its AppCompatTextView subclass, so
        // the cast holds for either chain.
        return (TextView) view;
    }
}
