/*
 * Builds the FancyProgressBar that LoadingScreenView shows, through the same two-chain class
 * dispatch as ButtonViewCreator but with FancyProgressBar.class as the type under test. g takes a
 * context and two boxed style values, chooses between an unstyled chain of constructors and a
 * styled one, and casts whatever that chain builds to FancyProgressBar. No listed entry constructs
 * a FancyProgressBar directly. Which entry produces the result therefore depends on how ii.l_2.a
 * answers for that class and on the FallbackViewFactory call that ends each chain.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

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
import com.yandex.passport.common.ui.view.FancyProgressBar;

import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedSwitch;

/**
 * Carries no fields besides the shared INSTANCE, so each g call depends only on its arguments and
 * the constructor it reaches.
 */
public final class ProgressBarViewCreator extends ii.j_2 implements hi.q_2 {
    /**
     * LoadingScreenView reads this instance instead of constructing one; since g holds no state, a
     * single instance serves every screen.
     */
    public static final ProgressBarViewCreator INSTANCE = new ProgressBarViewCreator();

    public ProgressBarViewCreator() {
        // The values describe ViewFactory.createView taking a Context and two ints and returning a
        // View; the leading 3 matches the three arguments g accepts.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    // Instantiates the requested view type, preferring the AppCompat variant when no style is given
    @Override
    public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // Every constructor in both chains takes this context first; a non-Context argument fails
        // here before any view is created.
        Context context = (Context) contextArg;
        // A zero here matters only together with a zero defStyleRes. For example, g(ctx, 0, 0)
        // selects the unstyled chain, but g(ctx, 0, r) with r nonzero still selects the styled
        // chain and passes defStyleAttr 0 to the AppCompat constructors.
        int defStyleAttr = ((Number) styleAttrArg).intValue();
        // In the styled chain defStyleRes reaches createStyledView and the framework four-argument
        // constructors only. Those are TextView, Button, ImageView, EditText, Spinner,
        // ImageButton, CheckBox, RadioButton, CheckedTextView, AutoCompleteTextView,
        // MultiAutoCompleteTextView, RatingBar, SeekBar, ProgressBar, Space and View. Every other
        // constructor there drops it.
        int defStyleRes = ((Number) styleResArg).intValue();
        // Ternaries are evaluated top to bottom, so the first ii.l_2.a test on
        // FancyProgressBar.class that holds decides the constructor and later entries are not
        // examined. The unstyled chain merges each framework/AppCompat pair into the AppCompat
        // constructor, includes RadioGroup, and gives FloatingActionButton and ThemedSwitch theme
        // attributes from com.yandex.passport.R. The styled chain tests each class of a pair on
        // its own, checks Toolbar ahead of View, adds ThemedView and omits RadioGroup. If no test
        // holds, the unstyled chain ends in FallbackViewFactory.createView and the styled one in
        // createStyledView with both style values.
        return defStyleAttr == 0 && defStyleRes == 0
                ? (FancyProgressBar) ((ii.l_2.a(FancyProgressBar.class, TextView.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null)
                : ii.l_2.a(FancyProgressBar.class, Button.class) ? new Button(context)
                : (ii.l_2.a(FancyProgressBar.class, ImageView.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null)
                : (ii.l_2.a(FancyProgressBar.class, EditText.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatEditText.class))
                ? new AppCompatEditText(context, null)
                : ii.l_2.a(FancyProgressBar.class, Spinner.class) ? new Spinner(context)
                : (ii.l_2.a(FancyProgressBar.class, ImageButton.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatImageButton.class))
                ? new AppCompatImageButton(context, null)
                : (ii.l_2.a(FancyProgressBar.class, CheckBox.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatCheckBox.class))
                ? new AppCompatCheckBox(context, null)
                : (ii.l_2.a(FancyProgressBar.class, RadioButton.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null)
                : ii.l_2.a(FancyProgressBar.class, RadioGroup.class) ? new RadioGroup(context)
                : ii.l_2.a(FancyProgressBar.class, CheckedTextView.class) ? new CheckedTextView(context)
                : ii.l_2.a(FancyProgressBar.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                : ii.l_2.a(FancyProgressBar.class, MultiAutoCompleteTextView.class)
                ? new MultiAutoCompleteTextView(context)
                : (ii.l_2.a(FancyProgressBar.class, RatingBar.class)
                || ii.l_2.a(FancyProgressBar.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null)
                : (ii.l_2.a(FancyProgressBar.class, SeekBar.class) || ii.l_2.a(FancyProgressBar.class, AppCompatSeekBar.class))
                ? new AppCompatSeekBar(context, null)
                : ii.l_2.a(FancyProgressBar.class, ProgressBar.class) ? new ProgressBar(context)
                : ii.l_2.a(FancyProgressBar.class, Space.class) ? new Space(context)
                : ii.l_2.a(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null)
                : ii.l_2.a(FancyProgressBar.class, View.class) ? new View(context)
                : ii.l_2.a(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null)
                : ii.l_2.a(FancyProgressBar.class, FloatingActionButton.class)
                ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle)
                : ii.l_2.a(FancyProgressBar.class, SwitchCompat.class)
                ? new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle)
                : FallbackViewFactory.createView(context, FancyProgressBar.class))
                : (FancyProgressBar) (ii.l_2.a(FancyProgressBar.class, TextView.class)
                ? new TextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatImageView.class)
                ? new AppCompatImageView(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatEditText.class)
                ? new AppCompatEditText(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, ImageButton.class)
                ? new ImageButton(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatImageButton.class)
                ? new AppCompatImageButton(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatCheckBox.class)
                ? new AppCompatCheckBox(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, RadioButton.class)
                ? new RadioButton(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, CheckedTextView.class)
                ? new CheckedTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AutoCompleteTextView.class)
                ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, MultiAutoCompleteTextView.class)
                ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, ProgressBar.class)
                ? new ProgressBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(FancyProgressBar.class, FloatingActionButton.class)
                ? new FloatingActionButton(context, null, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr)
                : ii.l_2.a(FancyProgressBar.class, ThemedView.class) ? new ThemedView(context, null, defStyleAttr)
                : FallbackViewFactory.createStyledView(FancyProgressBar.class, context, defStyleAttr, defStyleRes));
    }
}
