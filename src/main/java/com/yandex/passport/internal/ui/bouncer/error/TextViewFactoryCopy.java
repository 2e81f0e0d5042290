/*
 * Creates a view for a Context and a pair of style numbers and hands it back as a TextView, via a
 * single shared factory instance. The method g converts its three untyped arguments, then picks
 * one of two if-else chains depending on whether both style numbers are zero. The zero chain calls
 * default constructors, preferring AppCompat widgets, and fills in theme attributes from R.attr
 * for the floating action button and switch. The other chain calls constructors that take the
 * caller's style values. Within a chain the first passing check against TextView.class decides,
 * and FallbackViewFactory covers the case where none passes.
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

import hi.q_2;
import ii.j_2;
import ii.l_2;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedSwitch;
import widgets.ThemedView;

/**
 * Keeps no fields besides the shared instance; each view comes only from the arguments of g.
 */
public final class TextViewFactoryCopy extends j_2 implements q_2 {
    /**
     * One shared object suffices because g depends on nothing but its arguments.
     */
    public static final TextViewFactoryCopy INSTANCE = new TextViewFactoryCopy();

    public TextViewFactoryCopy() {
        // Supplies the count 3 for the three parameters of g, plus ViewFactory.class, the name
        // createView and a JVM descriptor for a method taking a Context and two ints and returning
        // a View.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Arguments come in the order context, style attribute, style resource. Unboxing a null number
     * throws NullPointerException, and an argument of the wrong type throws ClassCastException
     * before construction starts.
     */
    @Override
    public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
        View view;
        Context context = (Context) contextArg;
        // Accepts any Number; intValue narrows, so out-of-range longs wrap and fractional values
        // are truncated.
        int defStyleAttr = ((Number) styleAttrArg).intValue();
        int defStyleRes = ((Number) styleResArg).intValue();
        l_2.f("p0", context);
        // Without style values, default constructors are used, with AppCompat variants where available
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // Evaluation stops at the first passing check, so branch order decides the widget
            // whenever several checks could pass.
            if (l_2.a(TextView.class, TextView.class) || l_2.a(TextView.class, AppCompatTextView.class)) {
                view = new AppCompatTextView(context, null);
            } else if (l_2.a(TextView.class, Button.class)) {
                view = new Button(context);
            } else if (l_2.a(TextView.class, ImageView.class) || l_2.a(TextView.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(context, null);
            } else if (l_2.a(TextView.class, EditText.class) || l_2.a(TextView.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(context, null);
            } else if (l_2.a(TextView.class, Spinner.class)) {
                view = new Spinner(context);
            } else if (l_2.a(TextView.class, ImageButton.class) || l_2.a(TextView.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(context, null);
            } else if (l_2.a(TextView.class, CheckBox.class) || l_2.a(TextView.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(context, null);
            } else if (l_2.a(TextView.class, RadioButton.class) || l_2.a(TextView.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(context, null);
            } else if (l_2.a(TextView.class, RadioGroup.class)) {
                view = new RadioGroup(context);
            } else if (l_2.a(TextView.class, CheckedTextView.class)) {
                view = new CheckedTextView(context);
            } else if (l_2.a(TextView.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(context);
            } else if (l_2.a(TextView.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(context);
            } else if (l_2.a(TextView.class, RatingBar.class) || l_2.a(TextView.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(context, null);
            } else if (l_2.a(TextView.class, SeekBar.class) || l_2.a(TextView.class, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(context, null);
            } else if (l_2.a(TextView.class, ProgressBar.class)) {
                view = new ProgressBar(context);
            } else if (l_2.a(TextView.class, Space.class)) {
                view = new Space(context);
            } else if (l_2.a(TextView.class, RecyclerView.class)) {
                view = new RecyclerView(context, null);
            } else if (l_2.a(TextView.class, View.class)) {
                view = new View(context);
            } else if (l_2.a(TextView.class, Toolbar.class)) {
                view = new Toolbar(context, null);
            } else if (l_2.a(TextView.class, FloatingActionButton.class)) {
                // No caller style is given, so the theme attribute
                // R.attr.floatingActionButtonStyle serves as the default style attribute.
                view = new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
            } else if (l_2.a(TextView.class, SwitchCompat.class)) {
                // ThemedSwitch stands in for SwitchCompat, taking R.attr.switchStyle as its style
                // attribute on this path.
                view = new ThemedSwitch(context, R.attr.switchStyle);
            } else {
                // Only reached when every check above fails; the fallback is given the context and
                // class without style values.
                view = FallbackViewFactory.b(context, TextView.class);
            }
        } else if (l_2.a(TextView.class, TextView.class)) {
            // Reached whenever either style value is nonzero. For instance defStyleAttr 7 with
            // defStyleRes 0 skips the zero chain, and a TextView built here gets 7 and 0.
            view = new TextView(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatTextView.class)) {
            // AppCompat constructors accept only defStyleAttr, so defStyleRes is ignored: with 0
            // and 5 the AppCompatTextView receives 0 and the 5 is lost.
            view = new AppCompatTextView(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, Button.class)) {
            view = new Button(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, ImageView.class)) {
            view = new ImageView(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatImageView.class)) {
            view = new AppCompatImageView(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, EditText.class)) {
            view = new EditText(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatEditText.class)) {
            view = new AppCompatEditText(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, Spinner.class)) {
            view = new Spinner(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, ImageButton.class)) {
            view = new ImageButton(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatImageButton.class)) {
            view = new AppCompatImageButton(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, CheckBox.class)) {
            view = new CheckBox(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatCheckBox.class)) {
            view = new AppCompatCheckBox(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, RadioButton.class)) {
            view = new RadioButton(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatRadioButton.class)) {
            view = new AppCompatRadioButton(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, CheckedTextView.class)) {
            view = new CheckedTextView(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AutoCompleteTextView.class)) {
            view = new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, MultiAutoCompleteTextView.class)) {
            view = new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, RatingBar.class)) {
            view = new RatingBar(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatRatingBar.class)) {
            view = new AppCompatRatingBar(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, SeekBar.class)) {
            view = new SeekBar(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, AppCompatSeekBar.class)) {
            view = new AppCompatSeekBar(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, ProgressBar.class)) {
            view = new ProgressBar(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, Space.class)) {
            view = new Space(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, RecyclerView.class)) {
            // RecyclerView and Toolbar also take only defStyleAttr in this chain.
            view = new RecyclerView(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, Toolbar.class)) {
            // Toolbar comes before View in this chain, while the zero-style chain checks View
            // first.
            view = new Toolbar(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, View.class)) {
            view = new View(context, null, defStyleAttr, defStyleRes);
        } else if (l_2.a(TextView.class, FloatingActionButton.class)) {
            // The style attribute is passed as the third argument, with a null AttributeSet.
            view = new FloatingActionButton(context, null, defStyleAttr);
        } else if (l_2.a(TextView.class, SwitchCompat.class)) {
            // The caller's defStyleAttr takes the place of R.attr.switchStyle, even if it is 0
            // because only defStyleRes was set.
            view = new ThemedSwitch(context, defStyleAttr);
        } else if (l_2.a(TextView.class, ThemedView.class)) {
            // ThemedView is handled only in this chain, and RadioGroup only in the zero-style
            // chain.
            view = new ThemedView(context, null, defStyleAttr);
        } else {
            // Used when no check passes; this fallback takes the class first and receives both
            // style values, unlike the zero-style one.
            view = FallbackViewFactory.a(TextView.class, context, defStyleAttr, defStyleRes);
        }
        // The cast to TextView applies to every branch's result, so a view of another type throws
        // ClassCastException here instead of reaching the caller.
        return (TextView) view;
    }
}
