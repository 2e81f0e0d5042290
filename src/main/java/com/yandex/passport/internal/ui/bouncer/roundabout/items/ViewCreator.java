/*
 * Wraps the view factory method ViewFactory.createView as a Kotlin Function3 that builds an
 * ImageView from a Context, a style attribute and a style resource. The single invoke unboxes the
 * three arguments and then chooses between two chains of candidate classes, each paired with the
 * constructor used for it. One chain is for the case where both numbers are zero and the other for
 * any styled request. Classes outside the chains go to FallbackViewFactory with the arguments of
 * the branch taken. The instance keeps no fields of its own, so one shared object serves every
 * call.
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
import ii.Intrinsics;

import widgets.ThemedView;

import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

import widgets.ThemedSwitch;

public final class ViewCreator extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance. invoke reads nothing but its arguments, so callers can reuse it instead
     * of allocating a new reference.
     */
    public static final ViewCreator INSTANCE = new ViewCreator();

    public ViewCreator() {
        // Arity 3 matches invoke's three parameters. The owner, name and JVM descriptor describe
        // the referenced method as ViewFactory.createView, taking a Context and two ints and
        // returning a View.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * The unstyled chain is chosen only when both the attribute and the resource are 0. For
     * example, (ctx, 0, 0) takes it, but (ctx, 0, someStyleRes) takes the styled chain and reaches
     * constructors such as ImageView(context, null, 0, someStyleRes). In the styled chain, the
     * four-argument platform constructors receive both numbers. The AppCompat, RecyclerView,
     * Toolbar, FloatingActionButton and themed constructors receive only the attribute, so a style
     * resource passed alongside it is dropped for them. The unstyled chain instead supplies fixed
     * default attributes for FloatingActionButton and SwitchCompat. Whatever view is built is cast
     * to ImageView before it is returned.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The first argument must be a Context. Anything else fails with ClassCastException here,
        // before any view is constructed.
        Context context = (Context) o;
        // The numbers arrive boxed as Object. Reading them through Number accepts any boxed
        // numeric type and truncates non-integers; for example, a boxed 2.7 becomes 2.
        int i = ((Number) o1).intValue();
        int i2 = ((Number) o2).intValue();
        Intrinsics.f("p0", context);
        // Without a style attribute or resource the AppCompat variant is created where one exists.
        return (i == 0 && i2 == 0)
                ? (ImageView) ((Intrinsics.a(ImageView.class, TextView.class) || Intrinsics.a(ImageView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.a(ImageView.class, Button.class) ? new Button(context) : (Intrinsics.a(ImageView.class, ImageView.class) || Intrinsics.a(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.a(ImageView.class, EditText.class) || Intrinsics.a(ImageView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.a(ImageView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.a(ImageView.class, ImageButton.class) || Intrinsics.a(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.a(ImageView.class, CheckBox.class) || Intrinsics.a(ImageView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.a(ImageView.class, RadioButton.class) || Intrinsics.a(ImageView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.a(ImageView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.a(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.a(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.a(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.a(ImageView.class, RatingBar.class) || Intrinsics.a(ImageView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.a(ImageView.class, SeekBar.class) || Intrinsics.a(ImageView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.a(ImageView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.a(ImageView.class, Space.class) ? new Space(context) : Intrinsics.a(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.a(ImageView.class, View.class) ? new View(context) : Intrinsics.a(ImageView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.a(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle) : Intrinsics.a(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.createDefault(context, ImageView.class))
                : (ImageView) (Intrinsics.a(ImageView.class, TextView.class) ? new TextView(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, i) : Intrinsics.a(ImageView.class, Button.class) ? new Button(context, null, i, i2) : Intrinsics.a(ImageView.class, ImageView.class) ? new ImageView(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, i) : Intrinsics.a(ImageView.class, EditText.class) ? new EditText(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, i) : Intrinsics.a(ImageView.class, Spinner.class) ? new Spinner(context, null, i, i2) : Intrinsics.a(ImageView.class, ImageButton.class) ? new ImageButton(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, i) : Intrinsics.a(ImageView.class, CheckBox.class) ? new CheckBox(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, i) : Intrinsics.a(ImageView.class, RadioButton.class) ? new RadioButton(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, i) : Intrinsics.a(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context, null, i, i2) : Intrinsics.a(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, i, i2) : Intrinsics.a(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, i, i2) : Intrinsics.a(ImageView.class, RatingBar.class) ? new RatingBar(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, i) : Intrinsics.a(ImageView.class, SeekBar.class) ? new SeekBar(context, null, i, i2) : Intrinsics.a(ImageView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, i) : Intrinsics.a(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, i, i2) : Intrinsics.a(ImageView.class, Space.class) ? new Space(context, null, i, i2) : Intrinsics.a(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, i) : Intrinsics.a(ImageView.class, Toolbar.class) ? new Toolbar(context, null, i) : Intrinsics.a(ImageView.class, View.class) ? new View(context, null, i, i2) : Intrinsics.a(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, i) : Intrinsics.a(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, i) : Intrinsics.a(ImageView.class, ThemedView.class) ? new ThemedView(context, null, i) : FallbackViewFactory.createStyled(ImageView.class, context, i, i2));
    }
}
