/*
 * Builds the Button that a layout asks for, as a shared three-argument function object taking a
 * Context, a default style attribute and a default style resource. invoke unboxes the two style
 * numbers and hands them to create, which picks one of two constructor tables: the unstyled one
 * when both numbers are zero and the styled one otherwise. Each table compares Button with a list
 * of widget classes in order, and the first match decides the constructor; a type that matches
 * nothing goes to FallbackViewFactory. The object holds no mutable state, so INSTANCE can be
 * reused across calls.
 */
package com.yandex.passport.sloth.ui;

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

import widgets.ThemedView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import internal.Intrinsics;
import widgets.ThemedSwitch;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

/**
 * Extending FunctionReferenceImpl and implementing Function3 lets the factory be passed wherever a
 * three-argument function is expected, while it reports itself as a reference to
 * ViewFactory.createView.
 */
public final class ButtonViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance, assigned once when the class is initialised; ErrorLayoutView calls
     * through it with a Context and two boxed zeros.
     */
    public static final ButtonViewFactory INSTANCE;

    static {
        // The static initialiser runs once when the class is initialised, so every caller of
        // INSTANCE sees the same factory object.
        ButtonViewFactory factory = new ButtonViewFactory();
        INSTANCE = factory;
    }

    public ButtonViewFactory() {
        // Arity 3, the owner ViewFactory.class, the name createView and its JVM signature
        // (Context, int, int) returning View describe what this object stands for when it is
        // inspected as a function reference.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Entry point for Function3 callers: the arguments arrive as Objects, so the context is cast
     * and the two style values are unboxed with intValue before create runs.
     */
    @Override
    public final Object invoke(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // Both style arguments must be Numbers and the result must be a Button, otherwise a
        // ClassCastException is thrown here rather than in the caller.
        return (Button) create((Context) contextArg, ((Number) styleAttrArg).intValue(), ((Number) styleResArg).intValue());
    }

    private View create(Context context, int defStyleAttr, int defStyleRes) {
        // Zero for both values means no style was requested; a nonzero value in either, for
        // example (ctx, 0, someRes), sends the call to the styled table below so that resource
        // still reaches the constructor.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // Unstyled table: several platform types map to their AppCompat subclasses built with
            // a null AttributeSet, and FloatingActionButton and SwitchCompat still get a default
            // style attribute from R.attr, so a zero request does not always give an unstyled
            // widget.
            if (Intrinsics.areEqual(Button.class, TextView.class) || Intrinsics.areEqual(Button.class, AppCompatTextView.class)) return new AppCompatTextView(context, null);
            else if (Intrinsics.areEqual(Button.class, Button.class)) return new Button(context);
            else if (Intrinsics.areEqual(Button.class, ImageView.class) || Intrinsics.areEqual(Button.class, AppCompatImageView.class)) return new AppCompatImageView(context, null);
            else if (Intrinsics.areEqual(Button.class, EditText.class) || Intrinsics.areEqual(Button.class, AppCompatEditText.class)) return new AppCompatEditText(context, null);
            else if (Intrinsics.areEqual(Button.class, Spinner.class)) return new Spinner(context);
            else if (Intrinsics.areEqual(Button.class, ImageButton.class) || Intrinsics.areEqual(Button.class, AppCompatImageButton.class)) return new AppCompatImageButton(context, null);
            else if (Intrinsics.areEqual(Button.class, CheckBox.class) || Intrinsics.areEqual(Button.class, AppCompatCheckBox.class)) return new AppCompatCheckBox(context, null);
            else if (Intrinsics.areEqual(Button.class, RadioButton.class) || Intrinsics.areEqual(Button.class, AppCompatRadioButton.class)) return new AppCompatRadioButton(context, null);
            else if (Intrinsics.areEqual(Button.class, RadioGroup.class)) return new RadioGroup(context);
            else if (Intrinsics.areEqual(Button.class, CheckedTextView.class)) return new CheckedTextView(context);
            else if (Intrinsics.areEqual(Button.class, AutoCompleteTextView.class)) return new AutoCompleteTextView(context);
            else if (Intrinsics.areEqual(Button.class, MultiAutoCompleteTextView.class)) return new MultiAutoCompleteTextView(context);
            else if (Intrinsics.areEqual(Button.class, RatingBar.class) || Intrinsics.areEqual(Button.class, AppCompatRatingBar.class)) return new AppCompatRatingBar(context, null);
            else if (Intrinsics.areEqual(Button.class, SeekBar.class) || Intrinsics.areEqual(Button.class, AppCompatSeekBar.class)) return new AppCompatSeekBar(context, null);
            else if (Intrinsics.areEqual(Button.class, ProgressBar.class)) return new ProgressBar(context);
            else if (Intrinsics.areEqual(Button.class, Space.class)) return new Space(context);
            else if (Intrinsics.areEqual(Button.class, RecyclerView.class)) return new RecyclerView(context, null);
            else if (Intrinsics.areEqual(Button.class, View.class)) return new View(context);
            else if (Intrinsics.areEqual(Button.class, Toolbar.class)) return new Toolbar(context, null);
            else if (Intrinsics.areEqual(Button.class, FloatingActionButton.class)) return new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
            else if (Intrinsics.areEqual(Button.class, SwitchCompat.class)) return new ThemedSwitch(context, R.attr.switchStyle);
            // Reached when no unstyled branch matches; FallbackViewFactory receives only the
            // context and the class itself.
            return FallbackViewFactory.createView(context, Button.class);
        }

        // Styled table: platform widgets receive both defStyleAttr and defStyleRes, while the
        // AppCompat, RecyclerView, Toolbar, FloatingActionButton and ThemedSwitch constructors
        // take only defStyleAttr, so defStyleRes has no effect for them; ThemedView is listed only
        // here.
        if (Intrinsics.areEqual(Button.class, TextView.class)) return new TextView(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatTextView.class)) return new AppCompatTextView(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, Button.class)) return new Button(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, ImageView.class)) return new ImageView(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatImageView.class)) return new AppCompatImageView(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, EditText.class)) return new EditText(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatEditText.class)) return new AppCompatEditText(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, Spinner.class)) return new Spinner(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, ImageButton.class)) return new ImageButton(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatImageButton.class)) return new AppCompatImageButton(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, CheckBox.class)) return new CheckBox(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatCheckBox.class)) return new AppCompatCheckBox(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, RadioButton.class)) return new RadioButton(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatRadioButton.class)) return new AppCompatRadioButton(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, CheckedTextView.class)) return new CheckedTextView(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AutoCompleteTextView.class)) return new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, MultiAutoCompleteTextView.class)) return new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, RatingBar.class)) return new RatingBar(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatRatingBar.class)) return new AppCompatRatingBar(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, SeekBar.class)) return new SeekBar(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, AppCompatSeekBar.class)) return new AppCompatSeekBar(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, ProgressBar.class)) return new ProgressBar(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, Space.class)) return new Space(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, RecyclerView.class)) return new RecyclerView(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, Toolbar.class)) return new Toolbar(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, View.class)) return new View(context, null, defStyleAttr, defStyleRes);
        else if (Intrinsics.areEqual(Button.class, FloatingActionButton.class)) return new FloatingActionButton(context, null, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, SwitchCompat.class)) return new ThemedSwitch(context, defStyleAttr);
        else if (Intrinsics.areEqual(Button.class, ThemedView.class)) return new ThemedView(context, null, defStyleAttr);
        // Styled fallback takes the class first, then the context and both style values, an
        // argument order that differs from the unstyled fallback.
        return FallbackViewFactory.createStyledView(Button.class, context, defStyleAttr, defStyleRes);
    }
}
