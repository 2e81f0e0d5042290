/*
 * Creates a TextView for a Context plus two style ints, offered as a three-argument function
 * through the shared instance. If both ints are zero, one if-chain builds widgets with unstyled
 * constructors. Otherwise a second chain passes the style values to the constructors. Every branch
 * compares TextView.class with one widget class via ii.l_2.a and builds that widget. The built
 * view is cast to TextView on return.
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

public final class TextViewFactoryAlt extends ii.j_2 implements hi.q_2 {
    /**
     * Single shared instance with no fields, so calls share no state through it.
     */
    public static final TextViewFactoryAlt instance = new TextViewFactoryAlt();

    public TextViewFactoryAlt() {
        // Arity 3 fits the three arguments that g reads. The descriptor names createView on
        // z3.h_2, taking a Context and two ints and returning a View.
        super(3, z3.h_2.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override
    public final Object g(Object o, Object o1, Object o2) {
        Context context = (Context) o;
        // The style values come in boxed. A non-Number throws ClassCastException at the cast, and
        // null throws NullPointerException at intValue.
        int defStyleAttr = ((Number) o1).intValue();
        int defStyleRes = ((Number) o2).intValue();
        // Declared as View since the branches create unrelated widget types; it becomes a TextView
        // only at the return.
        View view;
        ii.l_2.f("p0", context);
        // Both values must be zero to enter this chain. For example, attribute 0 with resource R,
        // or attribute A with resource 0, goes to the styled chain.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // This branch covers both TextView and AppCompatTextView with an AppCompatTextView.
            // The styled chain keeps the two apart and builds a plain TextView for TextView.
            if (ii.l_2.a(TextView.class, TextView.class) ? true : ii.l_2.a(TextView.class, AppCompatTextView.class)) {
                view = new AppCompatTextView(context, null);
            } else if (ii.l_2.a(TextView.class, Button.class)) {
                view = new Button(context);
            } else if (ii.l_2.a(TextView.class, ImageView.class) ? true : ii.l_2.a(TextView.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(context, null);
            } else if (ii.l_2.a(TextView.class, EditText.class) ? true : ii.l_2.a(TextView.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(context, null);
            } else if (ii.l_2.a(TextView.class, Spinner.class)) {
                view = new Spinner(context);
            } else if (ii.l_2.a(TextView.class, ImageButton.class) ? true : ii.l_2.a(TextView.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(context, null);
            } else if (ii.l_2.a(TextView.class, CheckBox.class) ? true : ii.l_2.a(TextView.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(context, null);
            } else if (ii.l_2.a(TextView.class, RadioButton.class) ? true : ii.l_2.a(TextView.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(context, null);
            } else if (ii.l_2.a(TextView.class, RadioGroup.class)) {
                view = new RadioGroup(context);
            } else if (ii.l_2.a(TextView.class, CheckedTextView.class)) {
                view = new CheckedTextView(context);
            } else if (ii.l_2.a(TextView.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(context);
            } else if (ii.l_2.a(TextView.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(context);
            } else if (ii.l_2.a(TextView.class, RatingBar.class) ? true : ii.l_2.a(TextView.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(context, null);
            } else if (!ii.l_2.a(TextView.class, SeekBar.class) ? ii.l_2.a(TextView.class, AppCompatSeekBar.class) : true) {
                view = new AppCompatSeekBar(context, null);
            } else if (ii.l_2.a(TextView.class, ProgressBar.class)) {
                view = new ProgressBar(context);
            } else if (ii.l_2.a(TextView.class, Space.class)) {
                view = new Space(context);
            } else if (ii.l_2.a(TextView.class, RecyclerView.class)) {
                view = new RecyclerView(context, null);
            } else if (ii.l_2.a(TextView.class, View.class)) {
                view = new View(context);
            } else if (ii.l_2.a(TextView.class, Toolbar.class)) {
                view = new Toolbar(context, null);
            } else if (ii.l_2.a(TextView.class, FloatingActionButton.class)) {
                // Without a caller style, FloatingActionButton gets floatingActionButtonStyle, and
                // the k9.a_2 built for SwitchCompat gets switchStyle, as its attribute.
                view = new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
            } else if (ii.l_2.a(TextView.class, SwitchCompat.class)) {
                view = new k9.a_2(context, R.attr.switchStyle);
            } else {
                // Falls back to z3.f_2.b, given the context and TextView.class, when no test
                // matches.
                view = z3.f_2.b(context, TextView.class);
            }
        } else if (ii.l_2.a(TextView.class, TextView.class)) {
            // Platform widgets take the four-argument constructor with both values. For example,
            // attribute A and resource R give new TextView(context, null, A, R).
            view = new TextView(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatTextView.class)) {
            // The AppCompat widgets, RecyclerView, Toolbar, FloatingActionButton, k9.a_2 and
            // e4.v_2 are built with defStyleAttr alone, so defStyleRes is dropped for them.
            view = new AppCompatTextView(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, Button.class)) {
            view = new Button(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, ImageView.class)) {
            view = new ImageView(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatImageView.class)) {
            view = new AppCompatImageView(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, EditText.class)) {
            view = new EditText(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatEditText.class)) {
            view = new AppCompatEditText(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, Spinner.class)) {
            view = new Spinner(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, ImageButton.class)) {
            view = new ImageButton(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatImageButton.class)) {
            view = new AppCompatImageButton(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, CheckBox.class)) {
            view = new CheckBox(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatCheckBox.class)) {
            view = new AppCompatCheckBox(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, RadioButton.class)) {
            view = new RadioButton(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatRadioButton.class)) {
            view = new AppCompatRadioButton(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, CheckedTextView.class)) {
            view = new CheckedTextView(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AutoCompleteTextView.class)) {
            view = new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, MultiAutoCompleteTextView.class)) {
            view = new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, RatingBar.class)) {
            view = new RatingBar(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatRatingBar.class)) {
            view = new AppCompatRatingBar(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, SeekBar.class)) {
            view = new SeekBar(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, AppCompatSeekBar.class)) {
            view = new AppCompatSeekBar(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, ProgressBar.class)) {
            view = new ProgressBar(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, Space.class)) {
            view = new Space(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, RecyclerView.class)) {
            view = new RecyclerView(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, Toolbar.class)) {
            view = new Toolbar(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, View.class)) {
            view = new View(context, null, defStyleAttr, defStyleRes);
        } else if (ii.l_2.a(TextView.class, FloatingActionButton.class)) {
            view = new FloatingActionButton(context, null, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, SwitchCompat.class)) {
            view = new k9.a_2(context, defStyleAttr);
        } else if (ii.l_2.a(TextView.class, e4.v_2.class)) {
            view = new e4.v_2(context, null, defStyleAttr);
        } else {
            // When no test matches, z3.f_2.a receives the class, the context and both style ints.
            view = z3.f_2.a(TextView.class, context, defStyleAttr, defStyleRes);
        }
        // Throws ClassCastException if the branch taken created something other than a TextView,
        // such as a ProgressBar or a View.
        return (TextView) view;
    }
}
