/*
 * Creates a view of the fixed class TextView from a context, a default style attribute and a
 * default style resource; AddAccountSlab calls it to build its title label. invoke unboxes the two
 * style values and runs a chain of exact class comparisons over framework, AppCompat and library
 * widgets, of which only the TextView entries can match. With both style values zero it returns an
 * AppCompatTextView; otherwise it returns a framework TextView built with both values. Either way
 * the result is cast to TextView before it is returned.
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
 * Exposed as a three-argument Kotlin function reference, so it is called through Function3 with
 * boxed Context and int arguments.
 */
public final class TextViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * One stateless shared instance; AddAccountSlab reaches it through INSTANCE instead of
     * creating its own.
     */
    public static final TextViewFactory INSTANCE = new TextViewFactory();

    public TextViewFactory() {
        // Registers the reference as ViewFactory.createView, taking a Context and two ints and
        // returning a View, with arity 3 to match invoke.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Builds exactly one new view per call; no view is reused or cached between calls.
     */
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Holds the view from the matching branch; it is typed as Object because the branches
        // create unrelated view classes.
        Object areEqual;
        // The first argument must be a Context, or this cast throws ClassCastException.
        Context p = (Context) p0;
        // Both style values are unboxed from any Number, with fractions dropped, and are used as
        // the defStyleAttr and defStyleRes constructor arguments.
        int intValue = ((Number) p1).intValue();
        int intValue2 = ((Number) p2).intValue();
        // Without style values the AppCompat variants are created; otherwise the style values are passed on.
        if (intValue == 0 && intValue2 == 0) {
            // The first comparison already succeeds, so invoke(ctx, 0, 0) creates
            // AppCompatTextView(ctx, null) and none of the later tests run; the title in
            // AddAccountSlab is built this way.
            areEqual = (Intrinsics.areEqual(TextView.class, TextView.class) || Intrinsics.areEqual(TextView.class, AppCompatTextView.class))
                    ? new AppCompatTextView(p, null)
                    : Intrinsics.areEqual(TextView.class, Button.class) ? new Button(p)
                    : (Intrinsics.areEqual(TextView.class, ImageView.class) || Intrinsics.areEqual(TextView.class, AppCompatImageView.class))
                    ? new AppCompatImageView(p, null)
                    : (Intrinsics.areEqual(TextView.class, EditText.class) || Intrinsics.areEqual(TextView.class, AppCompatEditText.class))
                    ? new AppCompatEditText(p, null)
                    : Intrinsics.areEqual(TextView.class, Spinner.class) ? new Spinner(p)
                    : (Intrinsics.areEqual(TextView.class, ImageButton.class) || Intrinsics.areEqual(TextView.class, AppCompatImageButton.class))
                    ? new AppCompatImageButton(p, null)
                    : (Intrinsics.areEqual(TextView.class, CheckBox.class) || Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class))
                    ? new AppCompatCheckBox(p, null)
                    : (Intrinsics.areEqual(TextView.class, RadioButton.class) || Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class))
                    ? new AppCompatRadioButton(p, null)
                    : Intrinsics.areEqual(TextView.class, RadioGroup.class) ? new RadioGroup(p)
                    : Intrinsics.areEqual(TextView.class, CheckedTextView.class) ? new CheckedTextView(p)
                    : Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(p)
                    : Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(p)
                    : (Intrinsics.areEqual(TextView.class, RatingBar.class) || Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class))
                    ? new AppCompatRatingBar(p, null)
                    : (Intrinsics.areEqual(TextView.class, SeekBar.class) || Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class))
                    ? new AppCompatSeekBar(p, null)
                    : Intrinsics.areEqual(TextView.class, ProgressBar.class) ? new ProgressBar(p)
                    : Intrinsics.areEqual(TextView.class, Space.class) ? new Space(p)
                    : Intrinsics.areEqual(TextView.class, RecyclerView.class) ? new RecyclerView(p, null)
                    : Intrinsics.areEqual(TextView.class, View.class) ? new View(p)
                    : Intrinsics.areEqual(TextView.class, Toolbar.class) ? new Toolbar(p, null)
                    : Intrinsics.areEqual(TextView.class, FloatingActionButton.class)
                    ? new FloatingActionButton(p, null, R.attr.floatingActionButtonStyle)
                    : Intrinsics.areEqual(TextView.class, SwitchCompat.class)
                    ? new ThemedSwitch(p, R.attr.switchStyle)
                    : FallbackViewFactory.createDefault(p, TextView.class);
        } else {
            // TextView is tested first in this chain, so any nonzero style value selects the
            // framework class rather than AppCompatTextView, which would take only the attribute.
            if (Intrinsics.areEqual(TextView.class, TextView.class)) {
                // invoke(ctx, attr, 0) lands here, because one nonzero value is enough to leave
                // the unstyled branch; the TextView receives defStyleAttr = attr and defStyleRes =
                // 0.
                areEqual = new TextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) {
                // The AppCompat constructor takes only the attribute, so for an exact
                // AppCompatTextView request any style resource is dropped.
                areEqual = new AppCompatTextView(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, Button.class)) {
                areEqual = new Button(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, ImageView.class)) {
                areEqual = new ImageView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) {
                areEqual = new AppCompatImageView(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, EditText.class)) {
                areEqual = new EditText(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) {
                areEqual = new AppCompatEditText(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, Spinner.class)) {
                areEqual = new Spinner(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, ImageButton.class)) {
                areEqual = new ImageButton(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) {
                areEqual = new AppCompatImageButton(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, CheckBox.class)) {
                areEqual = new CheckBox(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) {
                areEqual = new AppCompatCheckBox(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, RadioButton.class)) {
                areEqual = new RadioButton(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) {
                areEqual = new AppCompatRadioButton(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
                areEqual = new CheckedTextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
                areEqual = new AutoCompleteTextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
                areEqual = new MultiAutoCompleteTextView(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, RatingBar.class)) {
                areEqual = new RatingBar(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) {
                areEqual = new AppCompatRatingBar(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, SeekBar.class)) {
                areEqual = new SeekBar(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) {
                areEqual = new AppCompatSeekBar(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
                areEqual = new ProgressBar(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, Space.class)) {
                areEqual = new Space(p, null, intValue, intValue2);
            } else if (Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
                // RecyclerView and Toolbar, like the AppCompat widgets, accept only the attribute
                // value here.
                areEqual = new RecyclerView(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, Toolbar.class)) {
                areEqual = new Toolbar(p, null, intValue);
            } else if (Intrinsics.areEqual(TextView.class, View.class)) {
                // Plain View is compared after the specific widgets; because the comparison is
                // exact equality, a TextView request never reaches this entry.
                areEqual = new View(p, null, intValue, intValue2);
            } else {
                // ThemedView has an entry only in this styled chain. Any unlisted class with style
                // values set is built by FallbackViewFactory.createStyled, which receives both
                // values.
                areEqual = Intrinsics.areEqual(TextView.class, FloatingActionButton.class) ? (Object) new FloatingActionButton(p, null, intValue) : Intrinsics.areEqual(TextView.class, SwitchCompat.class) ? (Object) new ThemedSwitch(p, intValue) : Intrinsics.areEqual(TextView.class, ThemedView.class) ? (Object) new ThemedView(p, null, intValue) : FallbackViewFactory.createStyled(TextView.class, p, intValue, intValue2);
            }
        }
        // The cast succeeds because both matching entries create a TextView, since
        // AppCompatTextView extends TextView; a fallback result of another type would fail here.
        return (TextView) areEqual;
    }
}
