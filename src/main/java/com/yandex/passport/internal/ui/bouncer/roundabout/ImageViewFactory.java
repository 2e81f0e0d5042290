/*
 * Builds a widget from a Context and two style integers and returns it cast to ImageView. g
 * unpacks its three untyped arguments and picks one of two conditional chains: default-style
 * constructors when both style values are zero, and otherwise constructors that take the style
 * values. Each chain tests ImageView.class against a series of widget classes through ii.l_2.a and
 * builds the widget of the first test that holds. When no test holds, a z3.f_2 call produces the
 * view. One shared instance is exposed through INSTANCE.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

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

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Declares no fields, so the single INSTANCE can serve every caller.
 */
public final class ImageViewFactory extends ii.j_2 implements hi.q_2 {
    public static final ImageViewFactory INSTANCE = new ImageViewFactory();

    public ImageViewFactory() {
        // Records an arity of 3 and the name and signature of a createView that takes a Context
        // and two ints and returns a View, alongside z3.h_2.class; the arity matches the three
        // arguments g unpacks.
        super(3, z3.h_2.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override // hi.q_2
    public final Object g(Object o, Object o1, Object o2) {
        // The Context must come first; any other value fails this cast with a ClassCastException
        // before anything is built.
        Context context = (Context) o;
        // The style values arrive boxed, and reading them through Number accepts any numeric box;
        // a null fails with a NullPointerException on intValue.
        int defStyleAttr = ((Number) o1).intValue();
        int defStyleRes = ((Number) o2).intValue();
        ii.l_2.f("p0", context);
        // Both values must be zero to take the default-style chain; a defStyleAttr of 0 with a
        // nonzero defStyleRes still goes to the styled chain below, which passes that resource on
        // wherever the constructor accepts one.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // Where the chain lists both a platform widget and its AppCompat form, the two share
            // one test pair and produce the AppCompat class with a null AttributeSet; an ImageView
            // or AppCompatImageView test, for example, gives new AppCompatImageView(context,
            // null). TextView and Button are tested before ImageView. FloatingActionButton
            // receives R.attr.floatingActionButtonStyle and the SwitchCompat branch receives
            // R.attr.switchStyle as default style attributes, while the others use their plain
            // constructors. With no match, z3.f_2.b(context, ImageView.class) supplies the view,
            // and the ImageView cast applies to whichever branch was taken.
            return (ImageView) ((ii.l_2.a(ImageView.class, TextView.class) ? true : ii.l_2.a(ImageView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : ii.l_2.a(ImageView.class, Button.class) ? new Button(context) : (ii.l_2.a(ImageView.class, ImageView.class) ? true : ii.l_2.a(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (ii.l_2.a(ImageView.class, EditText.class) ? true : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatEditText.class)) ? new androidx.appcompat.widget.AppCompatEditText(context, null) : ii.l_2.a(ImageView.class, Spinner.class) ? new Spinner(context) : (ii.l_2.a(ImageView.class, ImageButton.class) ? true : ii.l_2.a(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (ii.l_2.a(ImageView.class, CheckBox.class) ? true : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatCheckBox.class)) ? new androidx.appcompat.widget.AppCompatCheckBox(context, null) : (ii.l_2.a(ImageView.class, RadioButton.class) ? true : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatRadioButton.class)) ? new androidx.appcompat.widget.AppCompatRadioButton(context, null) : ii.l_2.a(ImageView.class, RadioGroup.class) ? new RadioGroup(context) : ii.l_2.a(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context) : ii.l_2.a(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : ii.l_2.a(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (ii.l_2.a(ImageView.class, RatingBar.class) ? true : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatRatingBar.class)) ? new androidx.appcompat.widget.AppCompatRatingBar(context, null) : (ii.l_2.a(ImageView.class, SeekBar.class) ? true : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatSeekBar.class)) ? new androidx.appcompat.widget.AppCompatSeekBar(context, null) : ii.l_2.a(ImageView.class, ProgressBar.class) ? new ProgressBar(context) : ii.l_2.a(ImageView.class, Space.class) ? new Space(context) : ii.l_2.a(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null) : ii.l_2.a(ImageView.class, View.class) ? new View(context) : ii.l_2.a(ImageView.class, Toolbar.class) ? new Toolbar(context, null) : ii.l_2.a(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle) : ii.l_2.a(ImageView.class, SwitchCompat.class) ? new k9.a_2(context, com.yandex.passport.R.attr.switchStyle) : z3.f_2.b(context, ImageView.class));
        }
        // Here each platform class has its own branch and uses the four-argument constructor with
        // both style values. The AppCompat classes, RecyclerView, Toolbar and FloatingActionButton
        // use the three-argument form, so they drop defStyleRes. An ImageView test in this chain
        // builds a plain ImageView, not an AppCompatImageView. The chain also tests e4.v_2, the
        // SwitchCompat branch passes defStyleAttr alone, and with no match z3.f_2.a receives the
        // class, the context and both values.
        return (ImageView) (ii.l_2.a(ImageView.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatEditText.class) ? new androidx.appcompat.widget.AppCompatEditText(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatCheckBox.class) ? new androidx.appcompat.widget.AppCompatCheckBox(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatRadioButton.class) ? new androidx.appcompat.widget.AppCompatRadioButton(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatRatingBar.class) ? new androidx.appcompat.widget.AppCompatRatingBar(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, androidx.appcompat.widget.AppCompatSeekBar.class) ? new androidx.appcompat.widget.AppCompatSeekBar(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes) : ii.l_2.a(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr) : ii.l_2.a(ImageView.class, SwitchCompat.class) ? new k9.a_2(context, defStyleAttr) : ii.l_2.a(ImageView.class, e4.v_2.class) ? new e4.v_2(context, null, defStyleAttr) : z3.f_2.a(ImageView.class, context, defStyleAttr, defStyleRes));
    }
}
