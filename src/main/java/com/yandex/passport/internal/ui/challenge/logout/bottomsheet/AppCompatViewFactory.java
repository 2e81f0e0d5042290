/*
 * Creates a View from a Context plus two style integers, packaged as a three-argument function
 * object that refers to ViewFactory.createView. invoke unboxes its arguments, then runs one of two
 * if-chains. When both integers are zero it builds widgets without explicit styles, preferring
 * AppCompat subclasses where a branch names them. Otherwise it passes the style attribute into
 * every constructor, and the style resource as well into the framework ones. In both chains each
 * test compares View.class with one candidate class, the first match returns, and anything
 * unmatched goes to FallbackViewFactory.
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
import com.yandex.passport.R;

import kotlin.jvm.functions.Function3;
import runtime.Checks;
import kotlin.jvm.internal.FunctionReferenceImpl;
import widgets.ThemedSwitch;
import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

/**
 * Extending the Kotlin function-reference base lets this object be passed wherever a Function3
 * over (Context, Integer, Integer) is expected. Callers then invoke it like a lambda rather than
 * calling ViewFactory directly.
 */
public final class AppCompatViewFactory extends FunctionReferenceImpl implements Function3 {

    /**
     * There are no fields, so one shared object serves every caller. LogoutBottomsheetView uses it
     * to build its separator view.
     */
    public static final AppCompatViewFactory INSTANCE = new AppCompatViewFactory();

    public AppCompatViewFactory() {
        // Describes the reference for Kotlin reflection and equality: arity 3, owner ViewFactory,
        // name createView, and the JVM signature (Context, int, int) returning View. The last
        // argument is passed as 1.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Context context = (Context) p0;
        final int intValue = ((Number) p1).intValue();
        final int intValue2 = ((Number) p2).intValue();
        // Rejects a null Context here, so no widget constructor ever receives one.
        Checks.checkNotNullParameter("p0", context);
        // Without a style attribute and style resource the AppCompat variants are created
        if (intValue == 0 && intValue2 == 0) {
            // A Class object equals only itself. With an equality test, therefore, only the
            // View.class branch can match in this chain. The tests are still ordered, because the
            // first match returns.
            if (Checks.areEqual(View.class, TextView.class) || Checks.areEqual(View.class, AppCompatTextView.class)) {
                // A null AttributeSet makes the AppCompat widget fall back to its default theme
                // style attribute.
                return new AppCompatTextView(context, null);
            }
            if (Checks.areEqual(View.class, Button.class)) {
                // Button, Spinner, RadioGroup and the other framework types that have no AppCompat
                // branch in this chain use the one-argument framework constructor.
                return new Button(context);
            }
            if (Checks.areEqual(View.class, ImageView.class) || Checks.areEqual(View.class, AppCompatImageView.class)) {
                return new AppCompatImageView(context, null);
            }
            if (Checks.areEqual(View.class, EditText.class) || Checks.areEqual(View.class, AppCompatEditText.class)) {
                return new AppCompatEditText(context, null);
            }
            if (Checks.areEqual(View.class, Spinner.class)) {
                return new Spinner(context);
            }
            if (Checks.areEqual(View.class, ImageButton.class) || Checks.areEqual(View.class, AppCompatImageButton.class)) {
                return new AppCompatImageButton(context, null);
            }
            if (Checks.areEqual(View.class, CheckBox.class) || Checks.areEqual(View.class, AppCompatCheckBox.class)) {
                return new AppCompatCheckBox(context, null);
            }
            if (Checks.areEqual(View.class, RadioButton.class) || Checks.areEqual(View.class, AppCompatRadioButton.class)) {
                return new AppCompatRadioButton(context, null);
            }
            if (Checks.areEqual(View.class, RadioGroup.class)) {
                return new RadioGroup(context);
            }
            if (Checks.areEqual(View.class, CheckedTextView.class)) {
                return new CheckedTextView(context);
            }
            if (Checks.areEqual(View.class, AutoCompleteTextView.class)) {
                return new AutoCompleteTextView(context);
            }
            if (Checks.areEqual(View.class, MultiAutoCompleteTextView.class)) {
                return new MultiAutoCompleteTextView(context);
            }
            if (Checks.areEqual(View.class, RatingBar.class) || Checks.areEqual(View.class, AppCompatRatingBar.class)) {
                return new AppCompatRatingBar(context, null);
            }
            if (Checks.areEqual(View.class, SeekBar.class) || Checks.areEqual(View.class, AppCompatSeekBar.class)) {
                return new AppCompatSeekBar(context, null);
            }
            if (Checks.areEqual(View.class, ProgressBar.class)) {
                return new ProgressBar(context);
            }
            if (Checks.areEqual(View.class, Space.class)) {
                return new Space(context);
            }
            if (Checks.areEqual(View.class, RecyclerView.class)) {
                return new RecyclerView(context, null);
            }
            if (Checks.areEqual(View.class, View.class)) {
                return new View(context);
            }
            if (Checks.areEqual(View.class, Toolbar.class)) {
                return new Toolbar(context, null);
            }
            if (Checks.areEqual(View.class, FloatingActionButton.class)) {
                // FloatingActionButton gets no unstyled default; it is handed the
                // floatingActionButtonStyle theme attribute explicitly.
                return new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle);
            }
            if (Checks.areEqual(View.class, SwitchCompat.class)) {
                // A SwitchCompat request yields a ThemedSwitch bound to the switchStyle attribute
                // rather than a SwitchCompat.
                return new ThemedSwitch(context, R.attr.switchStyle);
            }
            // Unlisted classes go to FallbackViewFactory with the Context and the class only,
            // since there are no styles to pass.
            return FallbackViewFactory.createView(context, View.class);
        }
        // This chain runs when either integer is non-zero, for example (ctx, someAttr, 0) or (ctx,
        // 0, someRes). Framework classes get the four-argument constructor (Context, AttributeSet,
        // defStyleAttr, defStyleRes), which Android provides from API 21.
        if (Checks.areEqual(View.class, TextView.class)) {
            return new TextView(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatTextView.class)) {
            // AppCompat classes are built with the three-argument constructor, so intValue2 is
            // dropped for them. A call with attribute 0 and a non-zero resource therefore gives an
            // AppCompat widget with no style at all.
            return new AppCompatTextView(context, null, intValue);
        }
        if (Checks.areEqual(View.class, Button.class)) {
            return new Button(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, ImageView.class)) {
            return new ImageView(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatImageView.class)) {
            return new AppCompatImageView(context, null, intValue);
        }
        if (Checks.areEqual(View.class, EditText.class)) {
            return new EditText(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatEditText.class)) {
            return new AppCompatEditText(context, null, intValue);
        }
        if (Checks.areEqual(View.class, Spinner.class)) {
            return new Spinner(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, ImageButton.class)) {
            return new ImageButton(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatImageButton.class)) {
            return new AppCompatImageButton(context, null, intValue);
        }
        if (Checks.areEqual(View.class, CheckBox.class)) {
            return new CheckBox(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatCheckBox.class)) {
            return new AppCompatCheckBox(context, null, intValue);
        }
        if (Checks.areEqual(View.class, RadioButton.class)) {
            return new RadioButton(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatRadioButton.class)) {
            return new AppCompatRadioButton(context, null, intValue);
        }
        if (Checks.areEqual(View.class, CheckedTextView.class)) {
            return new CheckedTextView(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AutoCompleteTextView.class)) {
            return new AutoCompleteTextView(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, MultiAutoCompleteTextView.class)) {
            return new MultiAutoCompleteTextView(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, RatingBar.class)) {
            return new RatingBar(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatRatingBar.class)) {
            return new AppCompatRatingBar(context, null, intValue);
        }
        if (Checks.areEqual(View.class, SeekBar.class)) {
            return new SeekBar(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, AppCompatSeekBar.class)) {
            return new AppCompatSeekBar(context, null, intValue);
        }
        if (Checks.areEqual(View.class, ProgressBar.class)) {
            return new ProgressBar(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, Space.class)) {
            return new Space(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, RecyclerView.class)) {
            // RecyclerView and Toolbar also take only the style attribute here; the style resource
            // is ignored.
            return new RecyclerView(context, null, intValue);
        }
        if (Checks.areEqual(View.class, Toolbar.class)) {
            return new Toolbar(context, null, intValue);
        }
        if (Checks.areEqual(View.class, View.class)) {
            return new View(context, null, intValue, intValue2);
        }
        if (Checks.areEqual(View.class, FloatingActionButton.class)) {
            return new FloatingActionButton(context, null, intValue);
        }
        if (Checks.areEqual(View.class, SwitchCompat.class)) {
            // ThemedSwitch receives only the attribute, matching the unstyled chain's use of
            // switchStyle.
            return new ThemedSwitch(context, intValue);
        }
        if (Checks.areEqual(View.class, ThemedView.class)) {
            // ThemedView has a branch only in this styled chain. With both integers zero it falls
            // through to FallbackViewFactory instead.
            return new ThemedView(context, null, intValue);
        }
        // Unmatched classes go to the styled fallback with both integers, and the class comes
        // first in this call's argument order.
        return FallbackViewFactory.createStyledView(View.class, context, intValue, intValue2);
    }
}
