/*
 * Creates an Android view for a Context, a default style attribute and a default style resource,
 * and returns it cast to TextView. Its method g unboxes three untyped arguments and tests a fixed
 * sequence of candidate widget classes, each paired with TextView.class, returning from the first
 * test that passes. Zero in both style values chooses the unstyled branch; anything else chooses
 * the styled branch. Unmatched requests go to z3.f_2, and the shared INSTANCE has no fields.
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

public final class LogoutBottomSheetViewCreatorCopy extends ii.j_2 implements hi.q_2 {
    /**
     * One shared object is enough because the class keeps no per-call state.
     */
    public static final LogoutBottomSheetViewCreatorCopy INSTANCE = new LogoutBottomSheetViewCreatorCopy();

    public LogoutBottomSheetViewCreatorCopy() {
        // Declares three arguments for g, names z3.h_2.class as the owner, and gives the name
        // createView with the descriptor (Context, int, int) returning View and a trailing flag of
        // 1.
        super(3, z3.h_2.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override
    public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // An argument of the wrong type fails here with ClassCastException before anything is
        // built.
        Context context = (Context) contextArg;
        // Both style values may arrive as any Number subtype and are narrowed with intValue.
        int defStyleAttr = ((Number) styleAttrArg).intValue();
        int defStyleRes = ((Number) styleResArg).intValue();
        // Receives the label p0 together with the context ahead of view construction.
        ii.l_2.f("p0", context);
        // Without a style the AppCompat variants are created, otherwise the styled constructors are used.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // Order matters: the first passing test wins, and the remaining tests are skipped.
            if (ii.l_2.a(TextView.class, TextView.class) || ii.l_2.a(TextView.class, AppCompatTextView.class)) {
                return new AppCompatTextView(context, null);
            }
            if (ii.l_2.a(TextView.class, Button.class)) {
                // Button and the widgets down to MultiAutoCompleteTextView that lack an AppCompat
                // pairing here are created with only the context.
                return new Button(context);
            }
            if (ii.l_2.a(TextView.class, ImageView.class) || ii.l_2.a(TextView.class, AppCompatImageView.class)) {
                // Casting through View first is what makes the compiler accept conversion of a
                // non-TextView widget to the TextView return type.
                return (TextView) (View) new AppCompatImageView(context, null);
            }
            if (ii.l_2.a(TextView.class, EditText.class) || ii.l_2.a(TextView.class, AppCompatEditText.class)) {
                return new AppCompatEditText(context, null);
            }
            if (ii.l_2.a(TextView.class, Spinner.class)) {
                return (TextView) (View) new Spinner(context);
            }
            if (ii.l_2.a(TextView.class, ImageButton.class) || ii.l_2.a(TextView.class, AppCompatImageButton.class)) {
                return (TextView) (View) new AppCompatImageButton(context, null);
            }
            if (ii.l_2.a(TextView.class, CheckBox.class) || ii.l_2.a(TextView.class, AppCompatCheckBox.class)) {
                return new AppCompatCheckBox(context, null);
            }
            if (ii.l_2.a(TextView.class, RadioButton.class) || ii.l_2.a(TextView.class, AppCompatRadioButton.class)) {
                return new AppCompatRadioButton(context, null);
            }
            if (ii.l_2.a(TextView.class, RadioGroup.class)) {
                return (TextView) (View) new RadioGroup(context);
            }
            if (ii.l_2.a(TextView.class, CheckedTextView.class)) {
                return new CheckedTextView(context);
            }
            if (ii.l_2.a(TextView.class, AutoCompleteTextView.class)) {
                return new AutoCompleteTextView(context);
            }
            if (ii.l_2.a(TextView.class, MultiAutoCompleteTextView.class)) {
                return new MultiAutoCompleteTextView(context);
            }
            if (ii.l_2.a(TextView.class, RatingBar.class) || ii.l_2.a(TextView.class, AppCompatRatingBar.class)) {
                return (TextView) (View) new AppCompatRatingBar(context, null);
            }
            if (ii.l_2.a(TextView.class, SeekBar.class) || ii.l_2.a(TextView.class, AppCompatSeekBar.class)) {
                return (TextView) (View) new AppCompatSeekBar(context, null);
            }
            if (ii.l_2.a(TextView.class, ProgressBar.class)) {
                return (TextView) (View) new ProgressBar(context);
            }
            if (ii.l_2.a(TextView.class, Space.class)) {
                return (TextView) (View) new Space(context);
            }
            if (ii.l_2.a(TextView.class, RecyclerView.class)) {
                // Two-argument constructors are used for RecyclerView and Toolbar, with a null
                // AttributeSet.
                return (TextView) (View) new RecyclerView(context, null);
            }
            if (ii.l_2.a(TextView.class, View.class)) {
                // In this unstyled chain View is tested ahead of Toolbar; the styled chain
                // reverses that order.
                return (TextView) new View(context);
            }
            if (ii.l_2.a(TextView.class, Toolbar.class)) {
                return (TextView) (View) new Toolbar(context, null);
            }
            if (ii.l_2.a(TextView.class, FloatingActionButton.class)) {
                // The floating action button is given the library attribute
                // floatingActionButtonStyle even though both requested style values are zero.
                return (TextView) (View) new FloatingActionButton(context, com.yandex.passport.R.attr.floatingActionButtonStyle);
            }
            if (ii.l_2.a(TextView.class, SwitchCompat.class)) {
                // A SwitchCompat request is answered with k9.a_2, constructed with the attribute
                // switchStyle.
                return (TextView) (View) new k9.a_2(context, com.yandex.passport.R.attr.switchStyle);
            }
            // Only the context and TextView.class reach z3.f_2.b, since there is no style to pass.
            return (TextView) z3.f_2.b(context, TextView.class);
        }
        // Entered whenever either style value is non-zero; for example, defStyleAttr 7 with
        // defStyleRes 0 lands here.
        if (ii.l_2.a(TextView.class, TextView.class)) {
            // Platform widgets receive both style values through their four-argument constructors.
            return new TextView(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatTextView.class)) {
            // AppCompat widgets accept only defStyleAttr, so a non-zero defStyleRes is discarded;
            // attr 0 with res 5 builds this view with attr 0 alone.
            return new AppCompatTextView(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, Button.class)) {
            return new Button(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, ImageView.class)) {
            return (TextView) (View) new ImageView(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatImageView.class)) {
            return (TextView) (View) new AppCompatImageView(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, EditText.class)) {
            return new EditText(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatEditText.class)) {
            return new AppCompatEditText(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, Spinner.class)) {
            return (TextView) (View) new Spinner(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, ImageButton.class)) {
            return (TextView) (View) new ImageButton(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatImageButton.class)) {
            return (TextView) (View) new AppCompatImageButton(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, CheckBox.class)) {
            return new CheckBox(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatCheckBox.class)) {
            return new AppCompatCheckBox(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, RadioButton.class)) {
            return new RadioButton(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatRadioButton.class)) {
            return new AppCompatRadioButton(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, CheckedTextView.class)) {
            return new CheckedTextView(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AutoCompleteTextView.class)) {
            return new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, MultiAutoCompleteTextView.class)) {
            return new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, RatingBar.class)) {
            return (TextView) (View) new RatingBar(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatRatingBar.class)) {
            return (TextView) (View) new AppCompatRatingBar(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, SeekBar.class)) {
            return (TextView) (View) new SeekBar(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatSeekBar.class)) {
            return (TextView) (View) new AppCompatSeekBar(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, ProgressBar.class)) {
            return (TextView) (View) new ProgressBar(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, Space.class)) {
            return (TextView) (View) new Space(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, RecyclerView.class)) {
            // RecyclerView and Toolbar also get only defStyleAttr.
            return (TextView) (View) new RecyclerView(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, Toolbar.class)) {
            return (TextView) (View) new Toolbar(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, View.class)) {
            return (TextView) new View(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, FloatingActionButton.class)) {
            // The caller's defStyleAttr stands in for floatingActionButtonStyle.
            return (TextView) (View) new FloatingActionButton(context, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, SwitchCompat.class)) {
            // k9.a_2 receives the caller's defStyleAttr in place of switchStyle.
            return (TextView) (View) new k9.a_2(context, defStyleAttr);
        }
        // e4.v_2 is listed only in this styled chain, so an unstyled request for it reaches
        // z3.f_2.b instead.
        if (ii.l_2.a(TextView.class, e4.v_2.class)) {
            return (TextView) (View) new e4.v_2(context, null, defStyleAttr);
        }
        // Catches every class not matched above, RadioGroup included, because only the unstyled
        // chain tests it. Both style values are passed on, after the class and the context.
        return (TextView) z3.f_2.a(TextView.class, context, defStyleAttr, defStyleRes);
    }
}
