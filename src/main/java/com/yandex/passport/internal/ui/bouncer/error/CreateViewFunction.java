/*
 * Builds a TextView from a Context and two style integers by running a long chain of class checks
 * over widget constructors. A single shared instance is exposed as INSTANCE. Its super call
 * records an arity of three, a createView name and a descriptor, and g does all the work. g casts
 * its three Object arguments, then picks one of two constructor chains depending on whether both
 * style values are zero, and casts whatever it builds to TextView. g reads no fields, so nothing
 * carries over between calls and one instance can serve every call.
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

import hi.q_2;
import ii.j_2;
import ii.l_2;

/* Function reference to createView, specialised for TextView: AppCompat widgets without a style, styled constructors otherwise. */
public final class CreateViewFunction extends j_2 implements q_2 {
    /**
     * Holds no per-call state, so one instance can be shared; the public constructor still lets
     * more instances be made.
     */
    public static final CreateViewFunction INSTANCE = new CreateViewFunction();

    public CreateViewFunction() {
        // The 3 matches the three parameters of g, and the descriptor spells out createView taking
        // a Context and two ints and returning a View. That is the order g reads its arguments in:
        // context, then defStyleAttr, then defStyleRes.
        super(3, z3.h_2.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Arguments arrive as Object and the body casts them itself, so passing a non-Context first,
     * or a non-Number in either later slot, throws ClassCastException before any view is created.
     */
    @Override
    public final Object g(Object contextArg, Object defStyleAttrArg, Object defStyleResArg) {
        Context context = (Context) contextArg;
        // Number.intValue accepts any boxed numeric type, so an Integer or a Long both work,
        // though a Long outside int range is narrowed by intValue.
        int defStyleAttr = ((Number) defStyleAttrArg).intValue();
        // Only the styled chain reads this value, and only through four-parameter constructors and
        // the z3.f_2.a fallback.
        int defStyleRes = ((Number) defStyleResArg).intValue();
        l_2.f("p0", context);
        // Both values zero selects the unstyled chain, where paired plain and AppCompat checks
        // share one AppCompat constructor and the FloatingActionButton and SwitchCompat cases pass
        // fixed style attributes. Any nonzero value, e.g. defStyleAttr 0 with defStyleRes 7,
        // selects the styled chain, where the AppCompat, RecyclerView, Toolbar and
        // FloatingActionButton constructors get defStyleAttr only, so defStyleRes is dropped for
        // them. Each chain takes its first passing check and ends in a z3.f_2 fallback. Only the
        // styled chain tests e4.v_2, and either result is cast to TextView.
        return (defStyleAttr == 0 && defStyleRes == 0) ? (TextView) ((l_2.a(TextView.class, TextView.class) ? true : l_2.a(TextView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null) : l_2.a(TextView.class, Button.class) ? new Button(context) : (l_2.a(TextView.class, ImageView.class) ? true : l_2.a(TextView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null) : (l_2.a(TextView.class, EditText.class) ? true : l_2.a(TextView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null) : l_2.a(TextView.class, Spinner.class) ? new Spinner(context) : (l_2.a(TextView.class, ImageButton.class) ? true : l_2.a(TextView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null) : (l_2.a(TextView.class, CheckBox.class) ? true : l_2.a(TextView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null) : (l_2.a(TextView.class, RadioButton.class) ? true : l_2.a(TextView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null) : l_2.a(TextView.class, RadioGroup.class) ? new RadioGroup(context) : l_2.a(TextView.class, CheckedTextView.class) ? new CheckedTextView(context) : l_2.a(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context) : l_2.a(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context) : (l_2.a(TextView.class, RatingBar.class) ? true : l_2.a(TextView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null) : (l_2.a(TextView.class, SeekBar.class) ? true : l_2.a(TextView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null) : l_2.a(TextView.class, ProgressBar.class) ? new ProgressBar(context) : l_2.a(TextView.class, Space.class) ? new Space(context) : l_2.a(TextView.class, RecyclerView.class) ? new RecyclerView(context, null) : l_2.a(TextView.class, View.class) ? new View(context) : l_2.a(TextView.class, Toolbar.class) ? new Toolbar(context, null) : l_2.a(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle) : l_2.a(TextView.class, SwitchCompat.class) ? new k9.a_2(context, com.yandex.passport.R.attr.switchStyle) : z3.f_2.b(context, TextView.class)) : (TextView) (l_2.a(TextView.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr) : l_2.a(TextView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr) : l_2.a(TextView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, defStyleAttr) : l_2.a(TextView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr) : l_2.a(TextView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, defStyleAttr) : l_2.a(TextView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr) : l_2.a(TextView.class, CheckedTextView.class) ? new CheckedTextView(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr) : l_2.a(TextView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, defStyleAttr) : l_2.a(TextView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr) : l_2.a(TextView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr) : l_2.a(TextView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes) : l_2.a(TextView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr) : l_2.a(TextView.class, SwitchCompat.class) ? new k9.a_2(context, defStyleAttr) : l_2.a(TextView.class, e4.v_2.class) ? new e4.v_2(context, null, defStyleAttr) : z3.f_2.a(TextView.class, context, defStyleAttr, defStyleRes));
    }
}
