/*
 * Creates a view from a context and two style arguments. It acts as a Kotlin function reference to
 * createView(Context, int, int) in viewdsl.ViewFactory, with the target class fixed to ImageView.
 * invoke unboxes its three arguments and evaluates one of two conditional chains: one when both
 * style arguments are 0, the other when either is set. Each chain compares the target class with a
 * list of widget types, builds the first match, and falls back to FallbackViewFactory when none
 * match. With ImageView as the target, the result is an AppCompatImageView when unstyled and a
 * plain ImageView built with both style arguments otherwise.
 */
package com.yandex.passport.internal.ui.bouncer.error;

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
import kotlin.jvm.internal.Intrinsics;
import widgets.ThemedSwitch;
import widgets.ThemedView;
import viewdsl.FallbackViewFactory;

/**
 * An arity-3 function object whose behaviour depends only on its arguments, since it holds no
 * fields of its own.
 */
public final class ViewFactory extends FunctionReferenceImpl implements Function3 {

    /**
     * Shared instance. The class has no state, so one object can serve every caller.
     */
    public static final ViewFactory INSTANCE = new ViewFactory();

    public ViewFactory() {
        // Describes the reference for Kotlin reflection: arity 3, the owner class, the function
        // name, and a JVM signature that takes a Context and two ints and returns a View. These
        // values only describe the target; the work itself happens in invoke below.
        super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * The raw Function3 interface makes the return type Object, but both chains cast their result
     * to ImageView. When no style is given, the unstyled chain supplies defaults for some widgets
     * itself. FloatingActionButton gets R.attr.floatingActionButtonStyle and SwitchCompat becomes
     * a ThemedSwitch with R.attr.switchStyle. Widgets that have AppCompat versions get those
     * versions instead, so they pick up AppCompat theming with no explicit style.
     */
    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        // Arguments arrive boxed. A null p1 or p2 throws in intValue before the context null check
        // below runs, and a wrong type throws ClassCastException.
        Context context = (Context) p0;
        // Any Number is accepted and narrowed with intValue, so a Long value keeps only its low 32
        // bits.
        int defStyleAttr = ((Number) p1).intValue();
        int defStyleRes = ((Number) p2).intValue();
        // A null context fails here with an exception naming p0, before any view is built.
        Intrinsics.checkNotNullParameter(context, "p0");
        // When both style arguments are 0, the first chain runs. ImageView fails the TextView,
        // AppCompatTextView and Button tests and matches the ImageView test, so invoke(ctx, 0, 0)
        // returns new AppCompatImageView(context, null). If either argument is nonzero, the second
        // chain reaches ImageView after the same three tests and returns new ImageView(context,
        // null, defStyleAttr, defStyleRes), which applies both. In the second chain each widget
        // has its own branch; AppCompat types there take only defStyleAttr, so defStyleRes is not
        // passed to them.
        return defStyleAttr == 0 && defStyleRes == 0
                ? (ImageView) ((Intrinsics.areEqual(ImageView.class, TextView.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class))
                ? new AppCompatTextView(context, null)
                : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context)
                : (Intrinsics.areEqual(ImageView.class, ImageView.class) ? true
                : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null)
                : (Intrinsics.areEqual(ImageView.class, EditText.class) ? true
                : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class))
                ? new AppCompatEditText(context, null)
                : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context)
                : (Intrinsics.areEqual(ImageView.class, ImageButton.class) ? true
                : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null)
                : (Intrinsics.areEqual(ImageView.class, CheckBox.class) ? true
                : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class))
                ? new AppCompatCheckBox(context, null)
                : (Intrinsics.areEqual(ImageView.class, RadioButton.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class))
                ? new AppCompatRadioButton(context, null)
                : Intrinsics.areEqual(ImageView.class, RadioGroup.class) ? new RadioGroup(context)
                : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context)
                : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                : (Intrinsics.areEqual(ImageView.class, RatingBar.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class))
                ? new AppCompatRatingBar(context, null)
                : (!Intrinsics.areEqual(ImageView.class, SeekBar.class) ? Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) : true)
                ? new AppCompatSeekBar(context, null)
                : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context)
                : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context)
                : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null)
                : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context)
                : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null)
                : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class)
                ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                : Intrinsics.areEqual(ImageView.class, SwitchCompat.class)
                ? new ThemedSwitch(context, R.attr.switchStyle) : FallbackViewFactory.create(context, ImageView.class))
                : (ImageView) (Intrinsics.areEqual(ImageView.class, TextView.class)
                ? new TextView(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class)
                ? new AppCompatEditText(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)
                ? new AppCompatImageButton(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class)
                ? new AppCompatCheckBox(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, CheckedTextView.class)
                ? new CheckedTextView(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class)
                ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class)
                ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes)
                : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr)
                : Intrinsics.areEqual(ImageView.class, ThemedView.class) ? new ThemedView(context, null, defStyleAttr)
                : FallbackViewFactory.createStyled(ImageView.class, context, defStyleAttr, defStyleRes));
    }
}
