/*
 * Creates the FancyProgressBar used by ErrorLayoutView, as a shared three-argument function object
 * taking a Context, a default style attribute and a default style resource. invoke unboxes the
 * style numbers, create chooses the unstyled or styled table by whether both are zero, and the
 * result is cast back to FancyProgressBar. Each table tests FancyProgressBar against a fixed list
 * of widget classes one by one and returns from the first match; when nothing matches,
 * FallbackViewFactory builds the view from the class. The only field is the final INSTANCE, so
 * that object can be shared.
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
import com.yandex.passport.common.ui.view.FancyProgressBar;

import widgets.ThemedView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import internal.Intrinsics;
import widgets.ThemedSwitch;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

/**
 * Works the same way as ButtonViewFactory, but with FancyProgressBar as the target class.
 */
public final class ProgressBarViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * Created eagerly when the class is initialised; ErrorLayoutView invokes it with two boxed
     * zeros.
     */
    public static final ProgressBarViewFactory INSTANCE = new ProgressBarViewFactory();

    public ProgressBarViewFactory() {
        // Describes this object as a three-argument reference to ViewFactory.createView(Context,
        // int, int) returning View.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * The Object arguments are cast and unboxed here; a style value that is not a Number fails
     * with a ClassCastException before any view is built.
     */
    @Override
    public final Object invoke(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // Whatever create returns must be a FancyProgressBar, so a branch that built some other
        // widget would fail at this cast rather than later in the caller.
        return (FancyProgressBar) create((Context) contextArg, ((Number) styleAttrArg).intValue(), ((Number) styleResArg).intValue());
    }

    /**
     * Returns a plain View; the concrete widget depends on which comparison matches first and on
     * whether any style was requested.
     */
    private View create(Context context, int defStyleAttr, int defStyleRes) {
        // Example: invoke(ctx, 0, 0) stays in this block, while invoke(ctx, attr, 0) or
        // invoke(ctx, 0, res) skips it and uses the styled table, so one nonzero value is enough.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // In this table, plain TextView and AppCompatTextView both produce an
            // AppCompatTextView with a null AttributeSet.
            if (Intrinsics.areEqual(FancyProgressBar.class, TextView.class)) {
                return new AppCompatTextView(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatTextView.class)) {
                return new AppCompatTextView(context, null);
            }
            // Button is built with the platform constructor here, not an AppCompat one.
            if (Intrinsics.areEqual(FancyProgressBar.class, Button.class)) {
                return new Button(context);
            }
            // ImageView, EditText, ImageButton, CheckBox, RadioButton, RatingBar and SeekBar
            // requests are likewise mapped to their AppCompat classes below.
            if (Intrinsics.areEqual(FancyProgressBar.class, ImageView.class)) {
                return new AppCompatImageView(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageView.class)) {
                return new AppCompatImageView(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, EditText.class)) {
                return new AppCompatEditText(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatEditText.class)) {
                return new AppCompatEditText(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, Spinner.class)) {
                return new Spinner(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, ImageButton.class)) {
                return new AppCompatImageButton(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageButton.class)) {
                return new AppCompatImageButton(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, CheckBox.class)) {
                return new AppCompatCheckBox(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatCheckBox.class)) {
                return new AppCompatCheckBox(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, RadioButton.class)) {
                return new AppCompatRadioButton(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatRadioButton.class)) {
                return new AppCompatRadioButton(context, null);
            }
            // RadioGroup, CheckedTextView and the two auto-complete views have no AppCompat
            // mapping and use their one-argument platform constructors.
            if (Intrinsics.areEqual(FancyProgressBar.class, RadioGroup.class)) {
                return new RadioGroup(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, CheckedTextView.class)) {
                return new CheckedTextView(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AutoCompleteTextView.class)) {
                return new AutoCompleteTextView(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, MultiAutoCompleteTextView.class)) {
                return new MultiAutoCompleteTextView(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, RatingBar.class)) {
                return new AppCompatRatingBar(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatRatingBar.class)) {
                return new AppCompatRatingBar(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, SeekBar.class)) {
                return new AppCompatSeekBar(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatSeekBar.class)) {
                return new AppCompatSeekBar(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, ProgressBar.class)) {
                return new ProgressBar(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, Space.class)) {
                return new Space(context);
            }
            // RecyclerView and Toolbar get a null AttributeSet through their two-argument
            // constructors.
            if (Intrinsics.areEqual(FancyProgressBar.class, RecyclerView.class)) {
                return new RecyclerView(context, null);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, View.class)) {
                return new View(context);
            }
            if (Intrinsics.areEqual(FancyProgressBar.class, Toolbar.class)) {
                return new Toolbar(context, null);
            }
            // Even with no style requested, FloatingActionButton receives
            // R.attr.floatingActionButtonStyle as its default style attribute.
            if (Intrinsics.areEqual(FancyProgressBar.class, FloatingActionButton.class)) {
                return new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
            }
            // A SwitchCompat request produces a ThemedSwitch given R.attr.switchStyle.
            if (Intrinsics.areEqual(FancyProgressBar.class, SwitchCompat.class)) {
                return new ThemedSwitch(context, R.attr.switchStyle);
            }
            // Unstyled fallback: only the context and the class are passed, with no style values.
            return FallbackViewFactory.createView(context, FancyProgressBar.class);
        }
        // Styled table: platform classes use the four-argument constructor, for example (ctx,
        // attr, res) gives new TextView(ctx, null, attr, res).
        if (Intrinsics.areEqual(FancyProgressBar.class, TextView.class)) {
            return new TextView(context, null, defStyleAttr, defStyleRes);
        }
        // AppCompat variants take only defStyleAttr, so defStyleRes is dropped for them; the same
        // holds below for RecyclerView, Toolbar, FloatingActionButton, ThemedSwitch and
        // ThemedView.
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatTextView.class)) {
            return new AppCompatTextView(context, null, defStyleAttr);
        }
        // Unlike the unstyled table, TextView, ImageView, EditText and the other platform types
        // here are not swapped for AppCompat classes.
        if (Intrinsics.areEqual(FancyProgressBar.class, Button.class)) {
            return new Button(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, ImageView.class)) {
            return new ImageView(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageView.class)) {
            return new AppCompatImageView(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, EditText.class)) {
            return new EditText(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatEditText.class)) {
            return new AppCompatEditText(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, Spinner.class)) {
            return new Spinner(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, ImageButton.class)) {
            return new ImageButton(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatImageButton.class)) {
            return new AppCompatImageButton(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, CheckBox.class)) {
            return new CheckBox(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatCheckBox.class)) {
            return new AppCompatCheckBox(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, RadioButton.class)) {
            return new RadioButton(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatRadioButton.class)) {
            return new AppCompatRadioButton(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, CheckedTextView.class)) {
            return new CheckedTextView(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AutoCompleteTextView.class)) {
            return new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, MultiAutoCompleteTextView.class)) {
            return new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, RatingBar.class)) {
            return new RatingBar(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatRatingBar.class)) {
            return new AppCompatRatingBar(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, SeekBar.class)) {
            return new SeekBar(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, AppCompatSeekBar.class)) {
            return new AppCompatSeekBar(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, ProgressBar.class)) {
            return new ProgressBar(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, Space.class)) {
            return new Space(context, null, defStyleAttr, defStyleRes);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, RecyclerView.class)) {
            return new RecyclerView(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, Toolbar.class)) {
            return new Toolbar(context, null, defStyleAttr);
        }
        if (Intrinsics.areEqual(FancyProgressBar.class, View.class)) {
            return new View(context, null, defStyleAttr, defStyleRes);
        }
        // FloatingActionButton now takes the caller's defStyleAttr instead of
        // R.attr.floatingActionButtonStyle.
        if (Intrinsics.areEqual(FancyProgressBar.class, FloatingActionButton.class)) {
            return new FloatingActionButton(context, null, defStyleAttr);
        }
        // SwitchCompat still maps to ThemedSwitch, now with the caller's defStyleAttr in place of
        // R.attr.switchStyle.
        if (Intrinsics.areEqual(FancyProgressBar.class, SwitchCompat.class)) {
            return new ThemedSwitch(context, defStyleAttr);
        }
        // ThemedView is listed only in the styled table, so an unstyled request for it reaches the
        // unstyled fallback.
        if (Intrinsics.areEqual(FancyProgressBar.class, ThemedView.class)) {
            return new ThemedView(context, null, defStyleAttr);
        }
        // Styled fallback: the class comes first, then the context and both style values, an
        // argument order that differs from the unstyled fallback.
        return FallbackViewFactory.createStyledView(FancyProgressBar.class, context, defStyleAttr, defStyleRes);
    }
}
