/*
 * Builds an ImageView-typed widget from a Context and two style integers, which arrive as three
 * untyped Objects in g. g unboxes the integers and picks one of two conditional chains. Each chain
 * passes ImageView.class with one widget class at a time to ii.l_2.a, and the first test that
 * returns true decides which constructor runs. When no test returns true,
 * FallbackViewFactory.createView supplies the view. Whichever chain runs, its result is cast to
 * ImageView before it is returned.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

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

import widgets.ThemedSwitch;
import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

/**
 * The class is final and declares no instance fields, so g reads no state of its own and two
 * instances give the same result for the same arguments.
 */
public final class ImageViewCreator extends ii.j_2 implements hi.q_2 {
    /**
     * This instance is created once when the class initialises. Because the constructor is public,
     * callers may still make more instances, and those behave identically.
     */
    public static final ImageViewCreator INSTANCE = new ImageViewCreator();

    public ImageViewCreator() {
        // The descriptor text describes a createView method on ViewFactory that takes a Context
        // and two ints and returns a View. The leading 3 matches the three arguments that g
        // unpacks.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * p0 must be a Context, and p1 and p2 must be Numbers. A wrong type throws ClassCastException
     * at its cast, and a null p1 or p2 throws NullPointerException at intValue. intValue truncates
     * toward zero, so a Double of 2.9 becomes the style value 2.
     */
    @Override
    public final Object g(Object p0, Object p1, Object p2) {
        Context context = (Context) p0;
        // The two style values choose the chain only together. The pair 0 and 0 runs the no-style
        // chain, while 0 and 5, or 7 and 0, run the styled chain with those exact values.
        int defStyleAttr = ((Number) p1).intValue();
        // In the no-style chain a framework class and its AppCompat counterpart share one branch.
        // For example, TextView or AppCompatTextView both yield AppCompatTextView(context, null).
        // FloatingActionButton and SwitchCompat get fixed theme attributes from
        // com.yandex.passport.R, and SwitchCompat is built as ThemedSwitch.
        int defStyleRes = ((Number) p2).intValue();
        // Tests run top to bottom and the first one that returns true wins, so reordering branches
        // changes the widget built. The two chains put Toolbar and View in opposite order. In the
        // styled chain, framework widgets get both style values, but AppCompat widgets,
        // RecyclerView, Toolbar, FloatingActionButton, ThemedSwitch and ThemedView get only
        // defStyleAttr. Whatever is built is cast to ImageView, so a branch producing a
        // non-ImageView throws ClassCastException.
        ii.l_2.f("p0", context);
        // Without a style the default (AppCompat) variants are built, otherwise the styled constructors are used.
        return defStyleAttr == 0 && defStyleRes == 0
                ? (ImageView) ((ii.l_2.a(ImageView.class, TextView.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatTextView.class))
                ? new AppCompatTextView(context, null)
                : ii.l_2.a(ImageView.class, Button.class) ? new Button(context)
                : (ii.l_2.a(ImageView.class, ImageView.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null)
                : (ii.l_2.a(ImageView.class, EditText.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatEditText.class))
                ? new AppCompatEditText(context, null)
                : ii.l_2.a(ImageView.class, Spinner.class) ? new Spinner(context)
                : (ii.l_2.a(ImageView.class, ImageButton.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null)
                : (ii.l_2.a(ImageView.class, CheckBox.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatCheckBox.class))
                ? new AppCompatCheckBox(context, null)
                : (ii.l_2.a(ImageView.class, RadioButton.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatRadioButton.class))
                ? new AppCompatRadioButton(context, null)
                : ii.l_2.a(ImageView.class, RadioGroup.class) ? new RadioGroup(context)
                : ii.l_2.a(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context)
                : ii.l_2.a(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                : ii.l_2.a(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                : (ii.l_2.a(ImageView.class, RatingBar.class) ? true
                : ii.l_2.a(ImageView.class, AppCompatRatingBar.class))
                ? new AppCompatRatingBar(context, null)
                : (!ii.l_2.a(ImageView.class, SeekBar.class)
                ? ii.l_2.a(ImageView.class, AppCompatSeekBar.class) : true)
                ? new AppCompatSeekBar(context, null)
                : ii.l_2.a(ImageView.class, ProgressBar.class) ? new ProgressBar(context)
                : ii.l_2.a(ImageView.class, Space.class) ? new Space(context)
                : ii.l_2.a(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null)
                : ii.l_2.a(ImageView.class, View.class) ? new View(context)
                : ii.l_2.a(ImageView.class, Toolbar.class) ? new Toolbar(context, null)
                : ii.l_2.a(ImageView.class, FloatingActionButton.class)
                ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle)
                : ii.l_2.a(ImageView.class, SwitchCompat.class)
                ? new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle)
                : FallbackViewFactory.createView(context, ImageView.class))
                : (ImageView) (ii.l_2.a(ImageView.class, TextView.class)
                ? new TextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatTextView.class)
                ? new AppCompatTextView(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatEditText.class)
                ? new AppCompatEditText(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatImageButton.class)
                ? new AppCompatImageButton(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatCheckBox.class)
                ? new AppCompatCheckBox(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatRadioButton.class)
                ? new AppCompatRadioButton(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, CheckedTextView.class)
                ? new CheckedTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AutoCompleteTextView.class)
                ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, MultiAutoCompleteTextView.class)
                ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatRatingBar.class)
                ? new AppCompatRatingBar(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, AppCompatSeekBar.class)
                ? new AppCompatSeekBar(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr)
                : ii.l_2.a(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr)
                : ii.l_2.a(ImageView.class, ThemedView.class) ? new ThemedView(context, null, defStyleAttr)
                : FallbackViewFactory.createView(ImageView.class, context, defStyleAttr, defStyleRes));
    }
}
