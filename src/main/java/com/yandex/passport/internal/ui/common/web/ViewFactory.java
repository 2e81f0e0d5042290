/*
 * Function object that builds the progress indicator view from a context, a style attribute id and
 * a style resource id. invoke unboxes the two numbers and picks one of two chains of class checks:
 * unstyled constructors when both values are 0, styled constructors otherwise. Each chain compares
 * FancyProgressBar.class against a fixed list of platform, AppCompat and library widget classes,
 * and asks FallbackViewFactory for the view when none matches. The result is cast to
 * FancyProgressBar, and WebViewLayout calls the shared INSTANCE.
 */
package com.yandex.passport.internal.ui.common.web;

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
import com.yandex.passport.common.ui.view.FancyProgressBar;

import kotlin.jvm.functions.Function3;

import ii.Intrinsics;

import viewdsl.FallbackViewFactory;

/* Creates the progress bar view; without a style attribute or style resource the plain constructor is used. */
public final class ViewFactory extends kotlin.jvm.internal.FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; it holds no state, so one object serves every call, and
     * WebViewLayout invokes it with 0 and 0.
     */
    public static final ViewFactory INSTANCE = new ViewFactory();

    public ViewFactory() {
        // Reference metadata: arity 3, owner viewdsl.ViewFactory, name createView, and a JVM
        // signature that takes a Context and two ints and returns a View; the final 1 is the flags
        // value.
        super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Returns the created view as Object; callers cast it back, as WebViewLayout does.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive as Object because Function3 is generic, so anything but a Context
        // and two Number values fails with a ClassCastException here.
        Context context = (Context) obj;
        // Second argument is the style attribute id and third is the style resource id; the styled
        // platform constructors below receive them as defStyleAttr and defStyleRes.
        int intValue = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        ii.Intrinsics.f("p0", context);
        // Both values 0 selects the unstyled chain, and any nonzero value selects the styled one:
        // (ctx, 0, 0) is unstyled, (ctx, attr, 0) is styled. FancyProgressBar is a class of its
        // own, so none of the equality tests in either chain can match it. The view therefore
        // always comes from FallbackViewFactory.createView(context, FancyProgressBar.class) or
        // from createStyledView(FancyProgressBar.class, context, attr, res). In the styled chain
        // the four-argument platform constructors take both ids, while the AppCompat and several
        // library constructors take only the attribute id.
        return intValue == 0 && intValue2 == 0 ? (FancyProgressBar) ((Intrinsics.areEqual(FancyProgressBar.class, TextView.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(FancyProgressBar.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(FancyProgressBar.class, ImageView.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, EditText.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(FancyProgressBar.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(FancyProgressBar.class, ImageButton.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, CheckBox.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, RadioButton.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(FancyProgressBar.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(FancyProgressBar.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(FancyProgressBar.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(FancyProgressBar.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(FancyProgressBar.class, RatingBar.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, SeekBar.class) ? true : Intrinsics.areEqual(FancyProgressBar.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(FancyProgressBar.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(FancyProgressBar.class, Space.class) ? new Space(context) : Intrinsics.areEqual(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(FancyProgressBar.class, View.class) ? new View(context) : Intrinsics.areEqual(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(FancyProgressBar.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(FancyProgressBar.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle) : FallbackViewFactory.createView(context, FancyProgressBar.class)) : (FancyProgressBar) (Intrinsics.areEqual(FancyProgressBar.class, TextView.class) ? new TextView(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, Button.class) ? new Button(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, ImageView.class) ? new ImageView(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, EditText.class) ? new EditText(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, Spinner.class) ? new Spinner(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, ImageButton.class) ? new ImageButton(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, CheckBox.class) ? new CheckBox(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, RadioButton.class) ? new RadioButton(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, CheckedTextView.class) ? new CheckedTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, RatingBar.class) ? new RatingBar(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, SeekBar.class) ? new SeekBar(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, ProgressBar.class) ? new ProgressBar(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, Space.class) ? new Space(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, View.class) ? new View(context, null, intValue, intValue2) : Intrinsics.areEqual(FancyProgressBar.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, intValue) : Intrinsics.areEqual(FancyProgressBar.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, intValue) : Intrinsics.areEqual(FancyProgressBar.class, widgets.ThemedView.class) ? new widgets.ThemedView(context, null, intValue) : FallbackViewFactory.createStyledView(FancyProgressBar.class, context, intValue, intValue2));
    }
}
