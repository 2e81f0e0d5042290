/*
 * Builds a ThemedView through a three-argument callable taking a Context, a theme attribute and a
 * style resource, and presents itself as a Kotlin function reference to ViewFactory.createView.
 * Callers use the shared INSTANCE and call invoke, which unboxes the arguments, checks the context
 * for null and then runs one of two ternary chains, chosen by whether both style values are zero.
 * The two chains end differently for this type. The unstyled chain has no ThemedView entry, so it
 * falls through to FallbackViewFactory.create. The styled chain reaches its ThemedView entry just
 * before the fallback.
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

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import widgets.ThemedSwitch;
import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

/* Function reference to ViewFactory.createView, specialised to build a ThemedView. */
public final class ThemedViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance; the class declares no instance fields, so one object serves every
     * caller.
     */
    public static final ThemedViewFactory INSTANCE = new ThemedViewFactory();

    public ThemedViewFactory() {
        // Gives the Kotlin reference base class arity 3, owner ViewFactory, name createView and
        // the JVM descriptor (Context, int, int returning View), used when the reference is
        // compared, printed or reflected on. The descriptor has to match the three values that
        // invoke unpacks.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Boxed arguments come in because Function3 is generic: a Context followed by two Number
     * instances, or the casts below throw ClassCastException. Each call returns a newly built
     * view.
     */
    @Override
    public final Object invoke(Object contextArg, Object styleAttrArg, Object styleResArg) {
        Context context = (Context) contextArg;
        // A null style argument throws NullPointerException here on unboxing, before the context
        // check below.
        int styleAttr = ((Number) styleAttrArg).intValue();
        int styleRes = ((Number) styleResArg).intValue();
        // Throws NullPointerException naming p0 for a null context; the cast above does not reject
        // null.
        Intrinsics.checkNotNullParameter(context, "p0");
        // Both values must be zero to enter this block: styleAttr 7 with styleRes 0 goes to the
        // styled chain instead.
        if (styleAttr == 0 && styleRes == 0) {
            // ThemedView.class matches none of the classes listed here, so each comparison is
            // false and the result comes from FallbackViewFactory.create(context,
            // ThemedView.class). The outer cast then requires that call to return a ThemedView, or
            // it throws ClassCastException.
            return (ThemedView) ((Intrinsics.areEqual(ThemedView.class, TextView.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(ThemedView.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(ThemedView.class, ImageView.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(ThemedView.class, EditText.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(ThemedView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(ThemedView.class, ImageButton.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(ThemedView.class, CheckBox.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(ThemedView.class, RadioButton.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(ThemedView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(ThemedView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(ThemedView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(ThemedView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(ThemedView.class, RatingBar.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.areEqual(ThemedView.class, SeekBar.class) ? true : Intrinsics.areEqual(ThemedView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(ThemedView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(ThemedView.class, Space.class) ? new Space(context) : Intrinsics.areEqual(ThemedView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(ThemedView.class, View.class) ? new View(context) : Intrinsics.areEqual(ThemedView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(ThemedView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(ThemedView.class, SwitchCompat.class) ? new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle) : FallbackViewFactory.create(context, ThemedView.class));
        }
        // Here the comparisons run through the framework and AppCompat classes, RecyclerView,
        // Toolbar, View, FloatingActionButton and SwitchCompat, all false for ThemedView, and then
        // hit the ThemedView entry. The result is new ThemedView(context, null, styleAttr), with
        // styleRes not passed on. Tracing styleAttr 7 and styleRes 0 gives ThemedView(context,
        // null, 7); tracing 0 and 5 gives ThemedView(context, null, 0), not the fallback used when
        // both are zero.
        return (ThemedView) (Intrinsics.areEqual(ThemedView.class, TextView.class) ? new TextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, Button.class) ? new Button(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, ImageView.class) ? new ImageView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, EditText.class) ? new EditText(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, Spinner.class) ? new Spinner(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, ImageButton.class) ? new ImageButton(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, CheckBox.class) ? new CheckBox(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, RadioButton.class) ? new RadioButton(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, CheckedTextView.class) ? new CheckedTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, RatingBar.class) ? new RatingBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, SeekBar.class) ? new SeekBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, ProgressBar.class) ? new ProgressBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, Space.class) ? new Space(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, RecyclerView.class) ? new RecyclerView(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, Toolbar.class) ? new Toolbar(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, View.class) ? new View(context, null, styleAttr, styleRes) : Intrinsics.areEqual(ThemedView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, styleAttr) : Intrinsics.areEqual(ThemedView.class, SwitchCompat.class) ? new ThemedSwitch(context, styleAttr) : Intrinsics.areEqual(ThemedView.class, ThemedView.class) ? new ThemedView(context, null, styleAttr) : FallbackViewFactory.createStyled(ThemedView.class, context, styleAttr, styleRes));
    }
}
