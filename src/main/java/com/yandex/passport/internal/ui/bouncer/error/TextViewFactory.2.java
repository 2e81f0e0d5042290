/*
 * Builds a TextView from a context and two style ids. The class extends ii.j_2 with a reference to
 * a createView method on z3.h_2, and its shared INSTANCE carries no state. g picks one of two
 * class-matching chains depending on whether any style value was given, constructs the matching
 * widget, and returns it cast to TextView, so callers always receive the TextView static type.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.content.Context;
import android.util.AttributeSet;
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

public final class TextViewFactory extends ii.j_2 implements q_2 {
    /**
     * Shared instance; the class declares no fields, so one object can serve every caller.
     */
    public static final TextViewFactory INSTANCE = new TextViewFactory();

    public TextViewFactory() {
        // The 3 matches the three arguments g receives; the class and JVM signature name a
        // createView method taking a Context and two ints and returning a View.
        super(3, z3.h_2.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Creates a TextView; without a default style attribute and resource the AppCompat variant
     * is used, otherwise the styled constructor.
     */
    @Override
    public final Object g(Object p1, Object p2, Object p3) {
        // Only the context reaches the constructors; the cast throws ClassCastException if p1 is
        // not a Context.
        Context context = (Context)p1;
        // Together with defStyleRes this decides which chain runs: (0, 0) takes the plain chain,
        // while (0, 5) or (7, 0) takes the styled one, because the plain chain needs both to be
        // zero.
        int defStyleAttr = ((Number)p2).intValue();
        // Only four-argument constructors and the z3.f_2.a fallback receive this value; the
        // three-argument constructors in the styled chain drop it, and the plain chain never uses
        // it.
        int defStyleRes = ((Number)p3).intValue();
        ii.l_2.f("p0", context);
        // Each chain tests TextView.class against a fixed sequence of widget classes with
        // ii.l_2.a, builds the widget of the first branch whose test holds, and falls back to
        // z3.f_2.b or z3.f_2.a when none does. In the plain chain a platform class and its
        // AppCompat counterpart share one branch that builds the AppCompat version with a null
        // AttributeSet. FloatingActionButton gets R.attr.floatingActionButtonStyle and k9.a_2 gets
        // R.attr.switchStyle. In the styled chain platform classes get (context, null,
        // defStyleAttr, defStyleRes), while AppCompat classes, RecyclerView, Toolbar and e4.v_2
        // get (context, null, defStyleAttr).
        return defStyleAttr == 0 && defStyleRes == 0 ? 
                (TextView)(ii.l_2.a(TextView.class, TextView.class) || 
                    ii.l_2.a(TextView.class, AppCompatTextView.class) ? 
                    new AppCompatTextView(context, (AttributeSet)null) : (ii.l_2.a(TextView.class, 
                    Button.class) ? new Button(context) : 
                    (ii.l_2.a(TextView.class, ImageView.class) || 
                    ii.l_2.a(TextView.class, AppCompatImageView.class) ? 
                    new AppCompatImageView(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, EditText.class) || 
                    ii.l_2.a(TextView.class, AppCompatEditText.class) ? 
                    new AppCompatEditText(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, Spinner.class) ? new Spinner(context) : 
                    (ii.l_2.a(TextView.class, ImageButton.class) || 
                    ii.l_2.a(TextView.class, AppCompatImageButton.class) ? 
                    new AppCompatImageButton(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, CheckBox.class) || 
                    ii.l_2.a(TextView.class, AppCompatCheckBox.class) ? 
                    new AppCompatCheckBox(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, RadioButton.class) || 
                    ii.l_2.a(TextView.class, AppCompatRadioButton.class) ? 
                    new AppCompatRadioButton(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, RadioGroup.class) ? new RadioGroup(context) : 
                    (ii.l_2.a(TextView.class, CheckedTextView.class) ? 
                    new CheckedTextView(context) : (ii.l_2.a(TextView.class, 
                    AutoCompleteTextView.class) ? 
                    new AutoCompleteTextView(context) : (ii.l_2.a(TextView.class, 
                    MultiAutoCompleteTextView.class) ? 
                    new MultiAutoCompleteTextView(context) : 
                    (ii.l_2.a(TextView.class, RatingBar.class) || 
                    ii.l_2.a(TextView.class, AppCompatRatingBar.class) ? 
                    new AppCompatRatingBar(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, SeekBar.class) || 
                    ii.l_2.a(TextView.class, AppCompatSeekBar.class) ? 
                    new AppCompatSeekBar(context, (AttributeSet)null) : 
                    (ii.l_2.a(TextView.class, ProgressBar.class) ? new ProgressBar(context) : 
                    (ii.l_2.a(TextView.class, Space.class) ? 
                    new Space(context) : (ii.l_2.a(TextView.class, 
                    RecyclerView.class) ? new RecyclerView(context, 
                    (AttributeSet)null) : (ii.l_2.a(TextView.class, 
                    View.class) ? new View(context) : (ii.l_2.a(TextView.class, 
                    Toolbar.class) ? new Toolbar(context, 
                    (AttributeSet)null) : (ii.l_2.a(TextView.class, 
                    FloatingActionButton.class) ? 
                    new FloatingActionButton(context, R.attr.floatingActionButtonStyle) : 
                    (ii.l_2.a(TextView.class, SwitchCompat.class) ? 
                    new k9.a_2(context, R.attr.switchStyle) : 
                    z3.f_2.b(context, 
                    TextView.class)))))))))))))))))))))) : 
                (TextView)(ii.l_2.a(TextView.class, TextView.class) ? 
                    new TextView(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatTextView.class) ? 
                    new AppCompatTextView(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, Button.class) ? 
                    new Button(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, ImageView.class) ? 
                    new ImageView(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatImageView.class) ? 
                    new AppCompatImageView(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, EditText.class) ? 
                    new EditText(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatEditText.class) ? 
                    new AppCompatEditText(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, Spinner.class) ? 
                    new Spinner(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, ImageButton.class) ? 
                    new ImageButton(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatImageButton.class) ? 
                    new AppCompatImageButton(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, CheckBox.class) ? 
                    new CheckBox(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatCheckBox.class) ? 
                    new AppCompatCheckBox(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, RadioButton.class) ? 
                    new RadioButton(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatRadioButton.class) ? 
                    new AppCompatRadioButton(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, CheckedTextView.class) ? 
                    new CheckedTextView(context, 
                    (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AutoCompleteTextView.class) ? 
                    new AutoCompleteTextView(context, 
                    (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, MultiAutoCompleteTextView.class) ? 
                    new MultiAutoCompleteTextView(context, 
                    (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, RatingBar.class) ? 
                    new RatingBar(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatRatingBar.class) ? 
                    new AppCompatRatingBar(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, SeekBar.class) ? 
                    new SeekBar(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, AppCompatSeekBar.class) ? 
                    new AppCompatSeekBar(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, ProgressBar.class) ? 
                    new ProgressBar(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, Space.class) ? 
                    new Space(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, RecyclerView.class) ? 
                    new RecyclerView(context, 
                    (AttributeSet)null, defStyleAttr) : (ii.l_2.a(TextView.class, Toolbar.class) ? 
                    new Toolbar(context, (AttributeSet)null, defStyleAttr) : 
                    (ii.l_2.a(TextView.class, View.class) ? 
                    new View(context, (AttributeSet)null, defStyleAttr, defStyleRes) : 
                    (ii.l_2.a(TextView.class, FloatingActionButton.class) ? 
                    new FloatingActionButton(context, defStyleAttr) : 
                    (ii.l_2.a(TextView.class, SwitchCompat.class) ? 
                    new k9.a_2(context, defStyleAttr) : (ii.l_2.a(TextView.class, e4.v_2.class) ? 
                    new e4.v_2(context, (AttributeSet)null, defStyleAttr) : 
                    z3.f_2.a(TextView.class, context, defStyleAttr, defStyleRes))))))))))))))))))))))))))))));
    }
}
