/*
 * Creates the ImageView that AccountSlabView uses as its avatar, through a Function3 that takes a
 * Context, a default-style attribute and a style resource. The two integers pick one of two paths
 * in invoke: when both are zero it builds the widget without any style, otherwise it passes both
 * into a styled constructor. The long chain of class comparisons is a generic type-to-constructor
 * table fixed to ImageView, so the outcome depends only on which path is taken and on where the
 * ImageView entry sits in each chain. The result is cast to ImageView, so a caller can use it
 * without further checks.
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
 * Kotlin function-reference object wrapping ViewFactory.createView(Context, int, int) so callers
 * can invoke it as a plain Function3.
 */
public final class ImageViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance is enough because the class holds no per-call state.
     */
    public static final ImageViewFactory INSTANCE = new ImageViewFactory();

    public ImageViewFactory() {
        // Arity 3, owner, name and descriptor tell the Kotlin runtime which method this reference
        // names; they do not change what invoke builds.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Arguments arrive boxed as Object, as the Function3 interface requires, and are unpacked
     * before use.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A non-Context first argument throws ClassCastException here, before the null check
        // below.
        Context context = (Context) obj;
        // Any Number is accepted and narrowed with intValue, so a Long style id is truncated to 32
        // bits; a non-Number throws ClassCastException.
        int intValue = ((Number) obj2).intValue();
        // The second integer only matters on the styled path, where it becomes the style-resource
        // argument.
        int intValue2 = ((Number) obj3).intValue();
        // Fails fast on a null context before any view is built.
        Intrinsics.checkNotNullParameter(context, "p0");
        // Both zero: the chain tests ImageView against TextView, AppCompatTextView and Button, all
        // false, then hits the ImageView entry and returns new AppCompatImageView(context, null),
        // the case AccountSlabView uses. Any non-zero value, even just one, takes the styled
        // chain: for (5, 0) it skips TextView, AppCompatTextView and Button and returns a plain
        // ImageView built with defStyleAttr 5 and defStyleRes 0. So the styled path yields
        // ImageView rather than the AppCompat subclass that the unstyled path returns.
        return intValue == 0 && intValue2 == 0 ? (ImageView) ((Intrinsics.areEqual(ImageView.class, TextView.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(ImageView.class, ImageView.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(ImageView.class, EditText.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(ImageView.class, ImageButton.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(ImageView.class, CheckBox.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(ImageView.class, RadioButton.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(ImageView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(ImageView.class, RatingBar.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (!Intrinsics.areEqual(ImageView.class, SeekBar.class) ? Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) : true) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context) : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context) : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.createFallback(context, ImageView.class)) : (ImageView) (Intrinsics.areEqual(ImageView.class, TextView.class) ? new TextView(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, intValue) : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, ImageView.class) ? new ImageView(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, intValue) : Intrinsics.areEqual(ImageView.class, EditText.class) ? new EditText(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, intValue) : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, ImageButton.class) ? new ImageButton(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, intValue) : Intrinsics.areEqual(ImageView.class, CheckBox.class) ? new CheckBox(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, intValue) : Intrinsics.areEqual(ImageView.class, RadioButton.class) ? new RadioButton(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, intValue) : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, RatingBar.class) ? new RatingBar(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, intValue) : Intrinsics.areEqual(ImageView.class, SeekBar.class) ? new SeekBar(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, intValue) : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, intValue) : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null, intValue) : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context, null, intValue, intValue2) : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, intValue) : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, intValue) : Intrinsics.areEqual(ImageView.class, ThemedView.class) ? new ThemedView(context, null, intValue) : FallbackViewFactory.createFallbackWithStyle(ImageView.class, context, intValue, intValue2));
    }
}
