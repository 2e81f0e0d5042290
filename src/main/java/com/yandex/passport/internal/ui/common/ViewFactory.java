/*
 * Creates the FancyProgressBar behind a function-reference object that callers can pass around or
 * invoke. The selection code could build many widget types, but here the target class is fixed.
 * Because of that, only the choice between the unstyled and the styled construction path matters,
 * and that choice decides which fallback factory call produces the view.
 */
package com.yandex.passport.internal.ui.common;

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
import com.yandex.passport.common.ui.view.FancyProgressBar;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;

import viewdsl.FallbackViewFactory;

/**
 * Function reference of arity 3 to app.zentavio.listeners.ViewFactory.createView. It takes a Context
 * and two style ints and returns a View. The widget class it builds is fixed to FancyProgressBar.
 */
public final class ViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance with no state. CommonActivityDelegate invokes it with (context, 0, 0) to get
     * its progress bar.
     */
    public static final ViewFactory INSTANCE = new ViewFactory();

    public ViewFactory() {
        // Arity 3 matches the three values that invoke unpacks. The owner class, name and JVM
        // signature describe the createView(Context, int, int) function that this object refers
        // to.
        super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Unpacks the Function3 arguments in order: the Context, then the style attribute and style
     * resource as boxed numbers. A null or non-Number style argument fails at the cast or at
     * unboxing.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Context context = (Context) p0;
        int styleAttr = ((Number) p1).intValue();
        // The unstyled path is taken only when styleAttr and styleRes are both 0. For example, (0,
        // 5) still goes the styled way. There, AppCompat views, RecyclerView, Toolbar, the
        // floating action button, ThemedSwitch and ThemedView receive styleAttr alone, so the 5
        // would not reach them. Platform widgets use the four-argument constructor with both
        // values.
        int styleRes = ((Number) p2).intValue();
        Intrinsics.f("p0", context);
        // Each branch compares the fixed class with a list of known widget types. On the unstyled
        // side, text, image, edit, image-button, check box, radio, rating and seek types map to
        // AppCompat views built with no attributes. A floating action button would get
        // R.attr.floatingActionButtonStyle, and a switch would get ThemedSwitch with
        // R.attr.switchStyle. FancyProgressBar is none of the listed classes, so every test fails.
        // The view therefore comes from FallbackViewFactory.createFallbackView, or from
        // createFallbackViewWithStyle when a style int is nonzero, and is then cast to
        // FancyProgressBar.
        return styleAttr == 0 && styleRes == 0 ? (FancyProgressBar) ((Intrinsics.areEqual(FancyProgressBar.class, TextView.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : Intrinsics.areEqual(FancyProgressBar.class, Button.class) ? new Button(context) : (Intrinsics.areEqual(FancyProgressBar.class, ImageView.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, EditText.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : Intrinsics.areEqual(FancyProgressBar.class, Spinner.class) ? new Spinner(context) : (Intrinsics.areEqual(FancyProgressBar.class, ImageButton.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, CheckBox.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, RadioButton.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : Intrinsics.areEqual(FancyProgressBar.class, RadioGroup.class) ? new RadioGroup(context) : Intrinsics.areEqual(FancyProgressBar.class, CheckedTextView.class) ? new CheckedTextView(context) : Intrinsics.areEqual(FancyProgressBar.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : Intrinsics.areEqual(FancyProgressBar.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (Intrinsics.areEqual(FancyProgressBar.class, RatingBar.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (Intrinsics.areEqual(FancyProgressBar.class, SeekBar.class) || Intrinsics.areEqual(FancyProgressBar.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : Intrinsics.areEqual(FancyProgressBar.class, ProgressBar.class) ? new ProgressBar(context) : Intrinsics.areEqual(FancyProgressBar.class, Space.class) ? new Space(context) : Intrinsics.areEqual(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null) : Intrinsics.areEqual(FancyProgressBar.class, View.class) ? new View(context) : Intrinsics.areEqual(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null) : Intrinsics.areEqual(FancyProgressBar.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle) : Intrinsics.areEqual(FancyProgressBar.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.createFallbackView(context, FancyProgressBar.class)) : (FancyProgressBar) (Intrinsics.areEqual(FancyProgressBar.class, TextView.class) ? new TextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, Button.class) ? new Button(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, ImageView.class) ? new ImageView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, EditText.class) ? new EditText(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, Spinner.class) ? new Spinner(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, ImageButton.class) ? new ImageButton(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, CheckBox.class) ? new CheckBox(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, RadioButton.class) ? new RadioButton(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, CheckedTextView.class) ? new CheckedTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, RatingBar.class) ? new RatingBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, SeekBar.class) ? new SeekBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, ProgressBar.class) ? new ProgressBar(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, Space.class) ? new Space(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, View.class) ? new View(context, null, styleAttr, styleRes) : Intrinsics.areEqual(FancyProgressBar.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, styleAttr) : Intrinsics.areEqual(FancyProgressBar.class, widgets.ThemedView.class) ? new widgets.ThemedView(context, null, styleAttr) : FallbackViewFactory.createFallbackViewWithStyle(FancyProgressBar.class, context, styleAttr, styleRes));
    }
}
