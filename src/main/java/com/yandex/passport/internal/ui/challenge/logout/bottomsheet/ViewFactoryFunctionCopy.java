/*
 * Builds a text view on demand from a three-argument function call. invoke takes a Context, a
 * default style attribute and a default style resource, then returns a view typed as TextView
 * whose concrete class depends on whether both style values are zero. The class is a Kotlin
 * function reference describing ViewFactory.createView with a Context, two ints and a View result,
 * which lets it be passed wherever a Function3 is accepted. The construction happens inline in
 * invoke through one long conditional expression rather than by calling that method. No per-call
 * state is stored, so a single shared instance can be used for every call.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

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

import customview.StyledView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;
import switchwidget.ThemedSwitch;
import viewfactory.FallbackViewFactory;
import viewfactory.ViewFactory;

/** Function reference to ViewFactory.createView that builds a TextView for the given style attribute and resource. */
public final class ViewFactoryFunctionCopy extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance for callers; the object stores nothing that changes between calls, so
     * reusing it behaves the same as constructing a new one.
     */
    public static final ViewFactoryFunctionCopy INSTANCE = new ViewFactoryFunctionCopy();

    /**
     * The arity of 3 agrees with Function3 and with the three parameters in the descriptor. Owner
     * class, method name and JVM signature are the details the reference exposes and uses when
     * compared with another reference, so they should keep matching the actual createView
     * declaration.
     */
    public ViewFactoryFunctionCopy() {
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Parameters come in untyped: p1 has to be a Context and p2 and p3 have to be Numbers, or the
     * casts below throw ClassCastException; a null p2 or p3 fails with NullPointerException during
     * unboxing.
     */
    @Override // Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Only the Context is forwarded unchanged to the view constructors; the two ints decide
        // the branch and provide the style values.
        Context context = (Context) p1;
        // intValue narrows larger number types, so an out-of-range Long is silently truncated
        // instead of raising an error.
        int defStyleAttr = ((Number) p2).intValue();
        // A zero resource combined with a zero attribute routes construction to the unstyled
        // branch below.
        int defStyleRes = ((Number) p3).intValue();
        Intrinsics.f("p0", context);
        // Each test in the chain compares TextView.class with some candidate class, so the first
        // test of each branch matches and fixes the outcome. Example: 0 and 0 take the first
        // branch and produce an AppCompatTextView created with a null attribute set. Example: an
        // attribute of 0 with a nonzero resource, or a nonzero attribute with resource 0, takes
        // the second branch and produces a plain TextView via its four-argument constructor with
        // both style values. The outer TextView cast therefore succeeds on both paths.
        return defStyleAttr == 0 && defStyleRes == 0 ? (TextView) ((Intrinsics.areEqual(TextView.class, TextView.class) || Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(TextView.class, ImageView.class) || Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(TextView.class, EditText.class) || Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(TextView.class, ImageButton.class) || Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(TextView.class, CheckBox.class) || Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(TextView.class, RadioButton.class) || Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(TextView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(TextView.class, RatingBar.class) || Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.areEqual(TextView.class, SeekBar.class) || Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(context) : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(TextView.class, View.class) ? new View(context) : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.instantiate(context, TextView.class)) : (TextView) (Intrinsics.areEqual(TextView.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr) : Intrinsics.areEqual(TextView.class, StyledView.class) ? new StyledView(context, null, defStyleAttr) : FallbackViewFactory.instantiateStyled(TextView.class, context, defStyleAttr, defStyleRes));
    }
}
