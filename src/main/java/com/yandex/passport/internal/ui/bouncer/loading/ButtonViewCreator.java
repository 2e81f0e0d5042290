/*
 * Builds a Button from a context plus a default style attribute and style resource by running one
 * long chain of class tests against Button.class. LoadingScreenView calls the shared INSTANCE with
 * both style values zero to create its back button. The method g receives its three arguments as
 * plain Objects and unpacks them. It then picks one of two constructor chains, depending on
 * whether any style was supplied, and casts whatever that chain builds to Button before returning
 * it.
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

import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedSwitch;

/**
 * Holds no state of its own: all work happens in g, which reads nothing but its three arguments,
 * so one shared instance can serve every caller.
 */
public final class ButtonViewCreator extends ii.j_2 implements hi.q_2 {
    /**
     * Shared instance read by LoadingScreenView; because g keeps nothing between calls, reusing it
     * carries no data from one call into the next.
     */
    public static final ButtonViewCreator INSTANCE = new ButtonViewCreator();

    public ButtonViewCreator() {
        // The arguments name ViewFactory.createView with the JVM signature (Context, int, int)
        // returning View. That signature matches the three values g unpacks: a context, a style
        // attribute and a style resource, and the leading 3 equals that argument count.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    // Instantiates the requested view type, preferring the AppCompat variant when no style is given
    @Override
    public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // Every constructor below uses this context; a non-Context argument fails this cast before
        // any view is built.
        Context context = (Context) contextArg;
        // Both style values arrive boxed; casting through Number accepts any numeric wrapper, and
        // LoadingScreenView passes Integer 0 for each.
        int defStyleAttr = ((Number) styleAttrArg).intValue();
        // defStyleRes is forwarded only to the framework four-argument constructors in the styled
        // chain and to createStyledView. The AppCompat, RecyclerView, Toolbar,
        // FloatingActionButton and ThemedView constructors there receive defStyleAttr alone, and
        // ThemedSwitch gets just the context and defStyleAttr.
        int defStyleRes = ((Number) styleResArg).intValue();
        // The unstyled chain is taken only when both values are zero: g(ctx, 0, 0) from
        // LoadingScreenView lands there, while g(ctx, attr, 0) or g(ctx, 0, res) lands in the
        // styled chain. Ternaries run top to bottom, so the first ii.l_2.a test on Button.class
        // that holds picks the constructor, and reordering entries can change which view is built.
        // The unstyled chain folds each framework/AppCompat pair into the AppCompat constructor
        // and ends in FallbackViewFactory.createView. The styled chain tests each class
        // separately, checks Toolbar before View, adds ThemedView and ends in createStyledView.
        return defStyleAttr == 0 && defStyleRes == 0
                ? (Button) ((ii.l_2.a(Button.class, TextView.class) || ii.l_2.a(Button.class, AppCompatTextView.class))
                ? new AppCompatTextView(context, null)
                : ii.l_2.a(Button.class, Button.class) ? new Button(context)
                : (ii.l_2.a(Button.class, ImageView.class) || ii.l_2.a(Button.class, AppCompatImageView.class))
                ? new AppCompatImageView(context, null)
                : (ii.l_2.a(Button.class, EditText.class) || ii.l_2.a(Button.class, AppCompatEditText.class))
                ? new AppCompatEditText(context, null)
                : ii.l_2.a(Button.class, Spinner.class) ? new Spinner(context)
                : (ii.l_2.a(Button.class, ImageButton.class) || ii.l_2.a(Button.class, AppCompatImageButton.class))
                ? new AppCompatImageButton(context, null)
                : (ii.l_2.a(Button.class, CheckBox.class) || ii.l_2.a(Button.class, AppCompatCheckBox.class))
                ? new AppCompatCheckBox(context, null)
                : (ii.l_2.a(Button.class, RadioButton.class) || ii.l_2.a(Button.class, AppCompatRadioButton.class))
                ? new AppCompatRadioButton(context, null)
                : ii.l_2.a(Button.class, RadioGroup.class) ? new RadioGroup(context)
                : ii.l_2.a(Button.class, CheckedTextView.class) ? new CheckedTextView(context)
                : ii.l_2.a(Button.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                : ii.l_2.a(Button.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                : (ii.l_2.a(Button.class, RatingBar.class) || ii.l_2.a(Button.class, AppCompatRatingBar.class))
                ? new AppCompatRatingBar(context, null)
                : (ii.l_2.a(Button.class, SeekBar.class) || ii.l_2.a(Button.class, AppCompatSeekBar.class))
                ? new AppCompatSeekBar(context, null)
                : ii.l_2.a(Button.class, ProgressBar.class) ? new ProgressBar(context)
                : ii.l_2.a(Button.class, Space.class) ? new Space(context)
                : ii.l_2.a(Button.class, RecyclerView.class) ? new RecyclerView(context, null)
                : ii.l_2.a(Button.class, View.class) ? new View(context)
                : ii.l_2.a(Button.class, Toolbar.class) ? new Toolbar(context, null)
                : ii.l_2.a(Button.class, FloatingActionButton.class)
                ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle)
                : ii.l_2.a(Button.class, SwitchCompat.class)
                ? new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle)
                : FallbackViewFactory.createView(context, Button.class))
                : (Button) (ii.l_2.a(Button.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, CheckedTextView.class)
                ? new CheckedTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AutoCompleteTextView.class)
                ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, MultiAutoCompleteTextView.class)
                ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes)
                : ii.l_2.a(Button.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr)
                : ii.l_2.a(Button.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr)
                : ii.l_2.a(Button.class, ThemedView.class) ? new ThemedView(context, null, defStyleAttr)
                : FallbackViewFactory.createStyledView(Button.class, context, defStyleAttr, defStyleRes));
    }
}
