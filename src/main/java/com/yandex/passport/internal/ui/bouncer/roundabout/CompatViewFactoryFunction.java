/*
 * Creates a TextView from a Context and two default style values, packaged as a three-argument
 * function object that stands for ViewFactory.createView(Context, int, int). invoke unboxes its
 * arguments and then walks one of two conditional chains that map a target class to a constructor.
 * The target is fixed to TextView, so each chain stops at its first alternative. Nonzero style
 * values give a platform TextView built with them, and two zeros give an AppCompatTextView.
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
import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedSwitch;

/**
 * Extends FunctionReferenceImpl so the object can be passed wherever a Kotlin Function3 is
 * expected while still describing, for Kotlin reflection, the createView function it refers to.
 * Because the raw Function3 type is used, arguments and result are plain Objects and are cast
 * inside invoke.
 */
public final class CompatViewFactoryFunction extends FunctionReferenceImpl implements Function3 {

    /**
     * Shared instance for callers; invoke reads only its arguments and keeps nothing between
     * calls, so one object serves every use.
     */
    public static final CompatViewFactoryFunction instance = new CompatViewFactoryFunction();

    public CompatViewFactoryFunction() {
        // Passes the reference data to the superclass: arity 3 matches the three invoke
        // parameters, ViewFactory is the owner, createView is the name, and the JVM descriptor
        // says it takes a Context and two ints and returns a View. These values describe invoke's
        // shape, so they change together with it.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Arguments arrive as context, default style attribute and default style resource, in that
     * order. The result is typed Object to satisfy Function3, but both paths build a TextView. An
     * argument of the wrong type fails at run time with a ClassCastException from the casts below,
     * not at compile time.
     */
    @Override
    public final Object invoke(Object contextArg, Object defStyleAttrArg, Object defStyleResArg) {
        // A null context passes this cast and is handed on to the view constructor.
        Context context = (Context) contextArg;
        // Any boxed Number is accepted; intValue narrows it, so a Long outside the int range keeps
        // only its low 32 bits. A null argument passes the cast and then throws a
        // NullPointerException at intValue.
        int defStyleAttr = ((Number) defStyleAttrArg).intValue();
        // Read the same way as the attribute; only when both this value and the attribute are zero
        // is the unstyled path used.
        int defStyleRes = ((Number) defStyleResArg).intValue();
        // With explicit styles the platform widgets are created with them
        if (defStyleAttr != 0 || defStyleRes != 0) {
            // Each test in this chain compares TextView.class with a fixed class, and the first
            // compares it with itself, so the result is always new TextView(context, null,
            // defStyleAttr, defStyleRes) and no later alternative, createStyledFallback included,
            // is evaluated. Example: attribute 0 with a nonzero resource still enters this branch,
            // since one nonzero value is enough, and the TextView receives both values. Among the
            // later alternatives, the AppCompat, RecyclerView, Toolbar and FloatingActionButton
            // constructors take only the attribute, so the resource value would be dropped for
            // them.
            return (TextView) (Intrinsics.areEqual(TextView.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes) : Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr) : Intrinsics.areEqual(TextView.class, ThemedView.class) ? new ThemedView(context, null, defStyleAttr) : FallbackViewFactory.createStyledFallback(TextView.class, context, defStyleAttr, defStyleRes));
        }
        // Without styles the AppCompat variants are preferred
        TextView textView = (TextView) ((Intrinsics.areEqual(TextView.class, TextView.class) || Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(TextView.class, ImageView.class) || Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(TextView.class, EditText.class) || Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(TextView.class, ImageButton.class) || Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(TextView.class, CheckBox.class) || Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(TextView.class, RadioButton.class) || Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(TextView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(TextView.class, RatingBar.class) || Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.areEqual(TextView.class, SeekBar.class) || Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(context) : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(TextView.class, View.class) ? new View(context) : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.createFallback(context, TextView.class));
        // Reached only when both style values are zero; the first test again compares TextView
        // with itself, so the view is an AppCompatTextView with a null attribute set and no
        // explicit style. Example: invoke(context, 0, 0) yields an AppCompatTextView, while
        // invoke(context, attr, 0) with a nonzero attr yields a plain TextView.
        return textView;
    }
}
