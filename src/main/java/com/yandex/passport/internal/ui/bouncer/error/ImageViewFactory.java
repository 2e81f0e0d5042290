/*
 * Creates an ImageView for a given context, style attribute and style resource, wrapped as a
 * three-argument function object that the view builder calls through Function3. invoke unboxes the
 * two style values, then runs one of two ternary chains that compare ImageView.class with each
 * supported widget class, and the first equal class picks the constructor. With no style it
 * returns an AppCompatImageView; with any style value set it returns a plain ImageView built with
 * both values. The single INSTANCE keeps no state, so every call produces a new view.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.content.Context;
import android.util.AttributeSet;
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
import runtime.Intrinsics;
import widgets.ThemedSwitch;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedView;

/**
 * Implementing Function3 lets this object be handed to code expecting a factory of three
 * arguments, with invoke doing the work.
 */
public final class ImageViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared stateless instance; BouncerErrorView calls it for its error image rather than
     * creating a factory each time.
     */
    public static final ImageViewFactory INSTANCE = new ImageViewFactory();

    public ImageViewFactory() {
        // Arity 3 matches the three parameters of invoke; the recorded name and JVM signature
        // describe createView(Context, int, int) returning a View, the same contract invoke
        // fulfils.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    // Without a style the AppCompat variants are created; otherwise the style is passed on.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A null first argument survives this cast and is only examined by the check two lines
        // below.
        Context context = (Context) obj;
        // The style attribute comes in boxed; going through Number accepts any numeric wrapper,
        // while null or a non-number throws here before anything is built.
        int i10 = ((Number) obj2).intValue();
        // The style resource is only passed on by the four-argument constructors in the styled
        // chain; in the no-style chain it is known to be zero.
        int i11 = ((Number) obj3).intValue();
        // Checks the context under the parameter name p0 before any constructor receives it.
        Intrinsics.checkNotNullParameter("p0", context);
        // With both style values zero, ImageView.class fails the TextView, AppCompatTextView and
        // Button tests and matches the combined ImageView or AppCompatImageView test, so the
        // result is new AppCompatImageView(context, null), which the ImageView cast accepts as a
        // subclass. If either value is non-zero, for example styleAttr set and styleRes 0, the
        // styled chain reaches its ImageView test and returns new ImageView(context, null,
        // styleAttr, 0), a plain ImageView, not the AppCompat one. The order of tests matters
        // because the first equal class wins.
        return i10 == 0 && i11 == 0
                ? (ImageView) ((Intrinsics.areEqual(ImageView.class, TextView.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class))
                ? new AppCompatTextView(context, (AttributeSet) null)
                : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context)
                : (Intrinsics.areEqual(ImageView.class, ImageView.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class))
                ? new AppCompatImageView(context, (AttributeSet) null)
                : (Intrinsics.areEqual(ImageView.class, EditText.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class))
                ? new AppCompatEditText(context, (AttributeSet) null)
                : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context)
                : (Intrinsics.areEqual(ImageView.class, ImageButton.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class))
                ? new AppCompatImageButton(context, (AttributeSet) null)
                : (Intrinsics.areEqual(ImageView.class, CheckBox.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class))
                ? new AppCompatCheckBox(context, (AttributeSet) null)
                : (Intrinsics.areEqual(ImageView.class, RadioButton.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class))
                ? new AppCompatRadioButton(context, (AttributeSet) null)
                : Intrinsics.areEqual(ImageView.class, RadioGroup.class) ? new RadioGroup(context)
                : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context)
                : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                : (Intrinsics.areEqual(ImageView.class, RatingBar.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class))
                ? new AppCompatRatingBar(context, (AttributeSet) null)
                : (Intrinsics.areEqual(ImageView.class, SeekBar.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class))
                ? new AppCompatSeekBar(context, (AttributeSet) null)
                : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context)
                : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context)
                : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, (AttributeSet) null)
                : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context)
                : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, (AttributeSet) null)
                : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle)
                : FallbackViewFactory.instantiate(context, ImageView.class))
                : (ImageView) (Intrinsics.areEqual(ImageView.class, TextView.class) ? new TextView(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, ImageView.class) ? new ImageView(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, EditText.class) ? new EditText(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, ImageButton.class) ? new ImageButton(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, CheckBox.class) ? new CheckBox(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, RadioButton.class) ? new RadioButton(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, RatingBar.class) ? new RatingBar(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, SeekBar.class) ? new SeekBar(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, (AttributeSet) null, i10)
                : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context, null, i10, i11)
                : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, i10)
                : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, i10)
                : Intrinsics.areEqual(ImageView.class, ThemedView.class) ? new ThemedView(context, null, i10)
                : FallbackViewFactory.instantiateStyled(ImageView.class, context, i10, i11));
    }
}
