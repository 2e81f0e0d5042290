/*
 * Builds an Android view from a Context plus a default style attribute and a default style
 * resource, and returns it typed as TextView. The one method g unboxes its three untyped arguments
 * and then walks an ordered chain of checks. Each check pairs the fixed TextView.class with a
 * candidate widget class, and the first check that passes picks the constructor. When both style
 * values are zero, the unstyled constructors are used; a non-zero value in either one selects the
 * styled constructors. If no check passes, creation goes to FallbackViewFactory, and the shared
 * INSTANCE holds no fields, so it carries no state between calls.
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

public final class LogoutBottomSheetViewCreator extends ii.j_2 implements hi.q_2 {
    /**
     * Single shared instance; with no fields in the class, one object can serve every call.
     */
    public static final LogoutBottomSheetViewCreator INSTANCE = new LogoutBottomSheetViewCreator();

    public LogoutBottomSheetViewCreator() {
        // Passes 3 as the argument count, matching the three parameters of g. It also passes
        // ViewFactory.class, the name createView and its JVM descriptor (Context, int, int
        // returning View), plus a final flag of 1.
        super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override
    public final Object g(Object contextArg, Object styleAttrArg, Object styleResArg) {
        // The casts here run with no prior check, so a first argument that is not a Context, or a
        // style value that is not a Number, throws ClassCastException.
        Context context = (Context) contextArg;
        // Reading through Number accepts any boxed numeric type, and intValue narrows it to an
        // int.
        int defStyleAttr = ((Number) styleAttrArg).intValue();
        int defStyleRes = ((Number) styleResArg).intValue();
        // Called with the parameter label p0 and the context before any view is built.
        ii.l_2.f("p0", context);
        // Without a style the AppCompat variants are created, otherwise the styled constructors are used.
        if (defStyleAttr == 0 && defStyleRes == 0) {
            // The checks run top to bottom and the first passing one returns, so reordering them
            // can change which view is created.
            if (ii.l_2.a(TextView.class, TextView.class) || ii.l_2.a(TextView.class, AppCompatTextView.class)) {
                return new AppCompatTextView(context, null);
            }
            if (ii.l_2.a(TextView.class, Button.class)) {
                // Button, Spinner, RadioGroup, CheckedTextView and the two auto-complete views
                // have no AppCompat pairing in this chain and use their one-argument platform
                // constructors.
                return new Button(context);
            }
            if (ii.l_2.a(TextView.class, ImageView.class) || ii.l_2.a(TextView.class, AppCompatImageView.class)) {
                // The intermediate (View) cast is what lets the compiler accept a cast from a
                // widget type unrelated to TextView.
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
                // RecyclerView and Toolbar are built through their two-argument constructors with
                // a null AttributeSet.
                return (TextView) (View) new RecyclerView(context, null);
            }
            if (ii.l_2.a(TextView.class, View.class)) {
                // Plain View is tested before Toolbar in this chain, while the styled chain below
                // tests Toolbar first.
                return (TextView) new View(context);
            }
            if (ii.l_2.a(TextView.class, Toolbar.class)) {
                return (TextView) (View) new Toolbar(context, null);
            }
            if (ii.l_2.a(TextView.class, FloatingActionButton.class)) {
                // Even though no style was requested, the floating action button gets the library
                // attribute floatingActionButtonStyle as its default style attribute.
                return (TextView) (View) new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle);
            }
            if (ii.l_2.a(TextView.class, SwitchCompat.class)) {
                // A SwitchCompat request is served by widgets.ThemedSwitch, given the attribute
                // switchStyle.
                return (TextView) (View) new widgets.ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle);
            }
            // Reached only when no check above passes; since both style values are zero, only the
            // context and TextView.class are handed on.
            return (TextView) viewdsl.FallbackViewFactory.b(context, TextView.class);
        }
        // Reached when at least one style value is non-zero; for example, defStyleAttr 0 with
        // defStyleRes 5 skips the unstyled chain and arrives here.
        if (ii.l_2.a(TextView.class, TextView.class)) {
            // Platform classes use the four-argument constructor, which carries both style values.
            return new TextView(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, AppCompatTextView.class)) {
            // AppCompat constructors take only defStyleAttr, so defStyleRes is dropped; with attr
            // 0 and res 5, this view is built with attr 0 and the resource is lost.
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
            // RecyclerView and Toolbar likewise receive only defStyleAttr.
            return (TextView) (View) new RecyclerView(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, Toolbar.class)) {
            return (TextView) (View) new Toolbar(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, View.class)) {
            return (TextView) new View(context, null, defStyleAttr, defStyleRes);
        }
        if (ii.l_2.a(TextView.class, FloatingActionButton.class)) {
            // The caller's defStyleAttr takes the place of floatingActionButtonStyle here.
            return (TextView) (View) new FloatingActionButton(context, null, defStyleAttr);
        }
        if (ii.l_2.a(TextView.class, SwitchCompat.class)) {
            // ThemedSwitch receives the caller's defStyleAttr instead of switchStyle.
            return (TextView) (View) new widgets.ThemedSwitch(context, defStyleAttr);
        }
        // widgets.ThemedView appears only in this styled chain; an unstyled request for it goes to
        // the fallback.
        if (ii.l_2.a(TextView.class, widgets.ThemedView.class)) {
            return (TextView) (View) new widgets.ThemedView(context, null, defStyleAttr);
        }
        // Handles every unmatched class, including RadioGroup, which only the unstyled chain
        // lists. Both style values are passed here, after the class and the context.
        return (TextView) viewdsl.FallbackViewFactory.a(TextView.class, context, defStyleAttr, defStyleRes);
    }
}
