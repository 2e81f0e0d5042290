/*
 * Builds a ThemedView through a three-argument callable taking a Context, a theme attribute and a
 * style resource, and presents itself as a Kotlin function reference to ViewFactory.createView.
 * Callers use the shared INSTANCE and call invoke, which unboxes the arguments, checks the context
 * for null and then runs one of two ternary chains, chosen by whether both style values are zero.
 * Each chain compares RecyclerView.class with a fixed list of widget classes and builds the first
 * one that matches. In this file both chains stop at the RecyclerView entry, so the fallback
 * factory at the end of each chain is never reached.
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

/* Function reference to ViewFactory.createView, specialised to build a RecyclerView. */
public final class RecyclerViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance; the class declares no instance fields, so one object serves every
     * caller.
     */
    public static final RecyclerViewFactory INSTANCE = new RecyclerViewFactory();

    public RecyclerViewFactory() {
        // Passes arity 3, the owner class ViewFactory, the name createView and its JVM descriptor
        // (Context, int, int returning View) to the Kotlin reference base class, which uses them
        // when the reference is compared, printed or reflected on. The descriptor has to match the
        // three parameters that invoke unpacks.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * The arguments arrive boxed because Function3 is generic: the first must be a Context and the
     * other two Number instances, or the casts below throw ClassCastException. Every call builds a
     * new view rather than returning a cached one.
     */
    @Override
    public final Object invoke(Object contextArg, Object styleAttrArg, Object styleResArg) {
        Context context = (Context) contextArg;
        // A null argument here throws NullPointerException on unboxing, before the explicit
        // context check runs.
        int styleAttr = ((Number) styleAttrArg).intValue();
        int styleRes = ((Number) styleResArg).intValue();
        // Throws NullPointerException naming parameter p0 when the context is null; the cast above
        // lets null through, so this is the only guard on it.
        Intrinsics.checkNotNullParameter(context, "p0");
        // Only the pair (0, 0) takes the unstyled path, and a single zero is not enough: styleAttr
        // 0 with styleRes 5 skips this block and goes to the styled chain below.
        if (styleAttr == 0 && styleRes == 0) {
            // Tested in order, the chain swaps framework widgets for AppCompat ones, for example
            // TextView becomes AppCompatTextView. For RecyclerView every earlier comparison is
            // false, so the result is new RecyclerView(context, null). If an earlier entry ever
            // matched a different widget type, the outer cast to RecyclerView would throw
            // ClassCastException.
            return (RecyclerView) ((Intrinsics.areEqual(RecyclerView.class, TextView.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(RecyclerView.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(RecyclerView.class, ImageView.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(RecyclerView.class, EditText.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(RecyclerView.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(RecyclerView.class, ImageButton.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(RecyclerView.class, CheckBox.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(RecyclerView.class, RadioButton.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(RecyclerView.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(RecyclerView.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(RecyclerView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(RecyclerView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(RecyclerView.class, RatingBar.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.areEqual(RecyclerView.class, SeekBar.class) ? true : Intrinsics.areEqual(RecyclerView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(RecyclerView.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(RecyclerView.class, Space.class) ? new Space(context) : Intrinsics.areEqual(RecyclerView.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(RecyclerView.class, View.class) ? new View(context) : Intrinsics.areEqual(RecyclerView.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(RecyclerView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(RecyclerView.class, SwitchCompat.class) ? new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle) : FallbackViewFactory.create(context, RecyclerView.class));
        }
        // The styled chain follows the same order but keeps framework and AppCompat classes
        // separate and passes the style values on. For RecyclerView it gives new
        // RecyclerView(context, null, styleAttr), so styleRes is not forwarded. Tracing styleAttr
        // 0 and styleRes 5 yields RecyclerView(context, null, 0): the same attribute value as the
        // unstyled path, but built with the three-argument constructor.
        return (RecyclerView) (Intrinsics.areEqual(RecyclerView.class, TextView.class) ? new TextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, Button.class) ? new Button(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, ImageView.class) ? new ImageView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, EditText.class) ? new EditText(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, Spinner.class) ? new Spinner(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, ImageButton.class) ? new ImageButton(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, CheckBox.class) ? new CheckBox(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, RadioButton.class) ? new RadioButton(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, CheckedTextView.class) ? new CheckedTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, RatingBar.class) ? new RatingBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, SeekBar.class) ? new SeekBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, ProgressBar.class) ? new ProgressBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, Space.class) ? new Space(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, RecyclerView.class) ? new RecyclerView(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, Toolbar.class) ? new Toolbar(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, View.class) ? new View(context, null, styleAttr, styleRes) : Intrinsics.areEqual(RecyclerView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, styleAttr) : Intrinsics.areEqual(RecyclerView.class, SwitchCompat.class) ? new ThemedSwitch(context, styleAttr) : Intrinsics.areEqual(RecyclerView.class, ThemedView.class) ? new ThemedView(context, null, styleAttr) : FallbackViewFactory.createStyled(RecyclerView.class, context, styleAttr, styleRes));
    }
}
