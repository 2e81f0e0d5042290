/*
 * Creates a view of the fixed class ImageView from a context, a default style attribute and a
 * default style resource; AddAccountSlab uses it for its icon. invoke unboxes the two style values
 * and walks a chain of exact class comparisons over framework, AppCompat and library widgets.
 * Because the requested class is always ImageView, only its ImageView entries can match. With both
 * style values zero the result is an AppCompatImageView; otherwise it is a framework ImageView
 * built with both values. The result is cast back to ImageView before it is returned.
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
 * Wrapped as a three-argument Kotlin function reference, so callers invoke it through Function3
 * with boxed arguments.
 */
public final class ImageViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared single instance; a call keeps no state between calls, so one object can serve every
     * caller.
     */
    public static final ImageViewFactory INSTANCE = new ImageViewFactory();

    public ImageViewFactory() {
        // Describes the reference as ViewFactory.createView, which takes a Context and two ints
        // and returns a View; the arity of 3 matches the three parameters of invoke.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Each call unpacks its arguments, constructs one new view and returns it; nothing is cached
     * between calls.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Receives the view made by whichever branch matches below; it is typed as Object because
        // the branches produce different view classes.
        Object areEqual;
        // p0 must be a Context; an argument of any other type fails here with ClassCastException.
        Context p = (Context) p0;
        // p1 and p2 arrive boxed as any Number, and intValue drops any fraction; they go to the
        // defStyleAttr and defStyleRes positions of the view constructors.
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p2).intValue();
        // Without style values the AppCompat variants are created; otherwise the style values are passed on.
        if (intValue == 0 && intValue2 == 0) {
            // The tests use exact Class equality, not instanceof, so a subclass of a listed widget
            // does not match its parent's entry. For this factory the TextView and Button tests
            // fail and the ImageView pair matches, so invoke(ctx, 0, 0) returns new
            // AppCompatImageView(ctx, null).
            areEqual = (Intrinsics.areEqual(ImageView.class, TextView.class) || Intrinsics.areEqual(ImageView.class, AppCompatTextView.class))
                    ? new AppCompatTextView(p, null)
                    : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(p)
                    : (Intrinsics.areEqual(ImageView.class, ImageView.class) || Intrinsics.areEqual(ImageView.class, AppCompatImageView.class))
                    ? new AppCompatImageView(p, null)
                    : (Intrinsics.areEqual(ImageView.class, EditText.class) || Intrinsics.areEqual(ImageView.class, AppCompatEditText.class))
                    ? new AppCompatEditText(p, null)
                    : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(p)
                    : (Intrinsics.areEqual(ImageView.class, ImageButton.class) || Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class))
                    ? new AppCompatImageButton(p, null)
                    : (Intrinsics.areEqual(ImageView.class, CheckBox.class) || Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class))
                    ? new AppCompatCheckBox(p, null)
                    : (Intrinsics.areEqual(ImageView.class, RadioButton.class) || Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class))
                    ? new AppCompatRadioButton(p, null)
                    : Intrinsics.areEqual(ImageView.class, RadioGroup.class) ? new RadioGroup(p)
                    : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(p)
                    : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(p)
                    : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(p)
                    : (Intrinsics.areEqual(ImageView.class, RatingBar.class) || Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class))
                    ? new AppCompatRatingBar(p, null)
                    : (Intrinsics.areEqual(ImageView.class, SeekBar.class) || Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class))
                    ? new AppCompatSeekBar(p, null)
                    : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(p)
                    : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(p)
                    : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(p, null)
                    : Intrinsics.areEqual(ImageView.class, View.class) ? new View(p)
                    : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(p, null)
                    : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class)
                    ? new FloatingActionButton(p, null, R.attr.floatingActionButtonStyle)
                    : Intrinsics.areEqual(ImageView.class, SwitchCompat.class)
                    ? new ThemedSwitch(p, R.attr.switchStyle)
                    : FallbackViewFactory.createDefault(p, ImageView.class);
        } else {
            // Reached when either style value is nonzero, for example invoke(ctx, attr, 0).
            // Framework classes receive both values through their four-argument constructors.
            // AppCompat widgets, RecyclerView, Toolbar and the widgets on the last line receive
            // only the first value, so a style resource given alone has no effect on them.
            if (Intrinsics.areEqual(ImageView.class, TextView.class)) {
                areEqual = new TextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatTextView.class)) {
                // Only an exact AppCompatTextView request lands here; the unstyled chain serves
                // TextView and AppCompatTextView from one entry, but this chain splits them into
                // framework and AppCompat constructors.
                areEqual = new AppCompatTextView(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, Button.class)) {
                areEqual = new Button(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, ImageView.class)) {
                // This is the entry that matches for this factory: invoke(ctx, attr, res) yields
                // new ImageView(ctx, null, attr, res), the framework class rather than the
                // AppCompat one.
                areEqual = new ImageView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatImageView.class)) {
                areEqual = new AppCompatImageView(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, EditText.class)) {
                areEqual = new EditText(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatEditText.class)) {
                areEqual = new AppCompatEditText(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, Spinner.class)) {
                areEqual = new Spinner(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, ImageButton.class)) {
                areEqual = new ImageButton(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)) {
                areEqual = new AppCompatImageButton(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, CheckBox.class)) {
                areEqual = new CheckBox(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class)) {
                areEqual = new AppCompatCheckBox(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, RadioButton.class)) {
                areEqual = new RadioButton(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class)) {
                areEqual = new AppCompatRadioButton(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, CheckedTextView.class)) {
                areEqual = new CheckedTextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class)) {
                areEqual = new AutoCompleteTextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class)) {
                areEqual = new MultiAutoCompleteTextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, RatingBar.class)) {
                areEqual = new RatingBar(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class)) {
                areEqual = new AppCompatRatingBar(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, SeekBar.class)) {
                areEqual = new SeekBar(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class)) {
                areEqual = new AppCompatSeekBar(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, ProgressBar.class)) {
                areEqual = new ProgressBar(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, Space.class)) {
                areEqual = new Space(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(ImageView.class, RecyclerView.class)) {
                areEqual = new RecyclerView(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, Toolbar.class)) {
                areEqual = new Toolbar(p, null, intValue);
            } else if (Intrinsics.areEqual(ImageView.class, View.class)) {
                // Plain View is tested after the specific widgets; because the comparison is exact
                // equality, the order of the tests does not change which entry matches.
                areEqual = new View(p, null, intValue, intValue2);
            } else {
                // ThemedView appears only in this styled chain. Any class not listed here, with
                // style values set, goes to FallbackViewFactory.createStyled with both values.
                areEqual = Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? (Object) new FloatingActionButton(p, null, intValue) : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? (Object) new ThemedSwitch(p, intValue) : Intrinsics.areEqual(ImageView.class, ThemedView.class) ? (Object) new ThemedView(p, null, intValue) : FallbackViewFactory.createStyled(ImageView.class, p, intValue, intValue2);
            }
        }
        // The cast holds because the matching entries create an ImageView or its subclass
        // AppCompatImageView; a fallback result of another type would fail here.
        return (ImageView) areEqual;
    }
}
