/*
 * Produces the TextView used as the title in AccountSlabView, through a Function3 over a Context
 * and two style integers. When both integers are zero, invoke calls the no-style constructor of
 * the first matching type; otherwise it passes them to a four-argument styled constructor. The
 * class comparisons form a generic lookup table whose type is fixed to TextView, so the very first
 * entry matches on either path. The cast on the result lets callers treat it as a TextView
 * directly.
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

import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import widgets.ThemedSwitch;
import widgets.ThemedView;

/**
 * Function-reference object for ViewFactory.createView(Context, int, int), invokable as a
 * three-argument Kotlin function.
 */
public final class TextViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Stateless, so one shared instance suffices.
     */
    public static final TextViewFactory INSTANCE = new TextViewFactory();

    public TextViewFactory() {
        // The arity, owner class, name and JVM descriptor identify the referenced method to the
        // Kotlin runtime; they play no part in which view invoke returns.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Each argument comes in as Object and is cast; a wrong type fails with ClassCastException
     * before any view exists.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Context context = (Context) obj;
        // intValue narrows any Number, so an out-of-range Long wraps instead of failing.
        int intValue = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        // A null context is rejected here rather than inside a view constructor.
        Intrinsics.checkNotNullParameter(context, "p0");
        // With (0, 0) the first test, TextView against TextView, is true, so the result is new
        // AppCompatTextView(context, null), which is what AccountSlabView gets for its title. With
        // any other pair, say (0, 7), the styled chain also matches on its first test and returns
        // a plain TextView built with defStyleAttr 0 and defStyleRes 7. The unstyled and styled
        // paths therefore return different classes, AppCompatTextView and TextView, for the same
        // request type.
        return intValue == 0 && intValue2 == 0 ? (TextView) ((Intrinsics.areEqual(TextView.class, TextView.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(TextView.class, ImageView.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(TextView.class, EditText.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(TextView.class, ImageButton.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(TextView.class, CheckBox.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(TextView.class, RadioButton.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(TextView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(TextView.class, RatingBar.class) ? true : Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (!Intrinsics.areEqual(TextView.class, SeekBar.class) ? Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class) : true) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(context) : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(TextView.class, View.class) ? new View(context) : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.createFallback(context, TextView.class)) : (TextView) (Intrinsics.areEqual(TextView.class, TextView.class) ? new TextView(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, intValue) : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, ImageView.class) ? new ImageView(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, intValue) : Intrinsics.areEqual(TextView.class, EditText.class) ? new EditText(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, intValue) : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, ImageButton.class) ? new ImageButton(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, intValue) : Intrinsics.areEqual(TextView.class, CheckBox.class) ? new CheckBox(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, intValue) : Intrinsics.areEqual(TextView.class, RadioButton.class) ? new RadioButton(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, intValue) : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, RatingBar.class) ? new RatingBar(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, intValue) : Intrinsics.areEqual(TextView.class, SeekBar.class) ? new SeekBar(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, intValue) : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(context, null, intValue) : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(context, null, intValue) : Intrinsics.areEqual(TextView.class, View.class) ? new View(context, null, intValue, intValue2) : Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, intValue) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? new ThemedSwitch(context, intValue) : Intrinsics.areEqual(TextView.class, ThemedView.class) ? new ThemedView(context, null, intValue) : FallbackViewFactory.createFallbackWithStyle(TextView.class, context, intValue, intValue2));
    }
}
