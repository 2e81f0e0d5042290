/*
 * Builds a TextView from a Context, a style attribute and a style resource, packaged as a Kotlin
 * three-argument function object that refers to ViewFactory.createView. Callers share INSTANCE and
 * call invoke with the context and the two numbers. The class declares no fields of its own, so
 * nothing is kept between calls. Inside invoke the two numbers first pick a chain: both zero leads
 * to constructors without caller styles, and any nonzero value leads to constructors that forward
 * the numbers. Each chain tests the fixed class TextView against widget classes in order, and the
 * first test that holds picks the constructor.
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

import widgets.ThemedView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import ii.Intrinsics;
import widgets.ThemedSwitch;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

/**
 * Reference to {@code ViewFactory.createView} for {@link TextView}. Without style arguments the
 * AppCompat variants are preferred; otherwise the constructor taking the style attribute and
 * style resource is used.
 */
public final class CompatTextViewFactory extends FunctionReferenceImpl implements Function3 {
    /**
     * The single shared instance, assigned once by the static initializer below. Since the object
     * holds no per-call data, one instance serves every caller.
     */
    public static final CompatTextViewFactory INSTANCE;

    /**
     * Describes the referenced function to the Kotlin function-reference base. Arity 3 matches
     * Function3, ViewFactory is the owner and createView the name. The JVM signature takes a
     * Context and two ints and returns a View, which is the same shape invoke unpacks.
     */
    public CompatTextViewFactory() {
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Function3's generic entry point, so the arguments arrive as Object and are cast here. A
     * first argument that is not a Context, or a second or third that is not a Number, fails with
     * ClassCastException. A null number fails when intValue is called on it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        View view;
        Context context = (Context) obj;
        // Any Number is accepted and narrowed with intValue. For example, a Long 5L becomes 5 and
        // an Integer passes unchanged; the third argument is treated the same way.
        int intValue = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        // The context is checked under the name p0 before any view is constructed. The numbers are
        // not checked here, because unboxing them above has already run.
        Intrinsics.checkNotNullParameter("p0", context);
        // Both numbers must be zero to take the no-style chain, and one nonzero value is enough to
        // leave it. Traced: (0, 0) stays here and yields an AppCompatTextView, while (0, 5) goes
        // to the styled chain and yields new TextView(context, null, 0, 5).
        if (intValue == 0 && intValue2 == 0) {
            // TextView is compared with itself here, so the condition holds and the no-style chain
            // ends at this first branch.
            if (Intrinsics.areEqual(TextView.class, TextView.class) || Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) {
                // Built with a null AttributeSet, so the widget takes only its theme defaults.
                // AppCompatTextView extends TextView, so it passes the final cast.
                view = new AppCompatTextView(context, null);
            } else if (Intrinsics.areEqual(TextView.class, Button.class)) {
                view = new Button(context);
            } else if (Intrinsics.areEqual(TextView.class, ImageView.class) || Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(context, null);
            } else if (Intrinsics.areEqual(TextView.class, EditText.class) || Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) {
                view = new AppCompatEditText(context, null);
            } else if (Intrinsics.areEqual(TextView.class, Spinner.class)) {
                view = new Spinner(context);
            } else if (Intrinsics.areEqual(TextView.class, ImageButton.class) || Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(context, null);
            } else if (Intrinsics.areEqual(TextView.class, CheckBox.class) || Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) {
                view = new AppCompatCheckBox(context, null);
            } else if (Intrinsics.areEqual(TextView.class, RadioButton.class) || Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) {
                view = new AppCompatRadioButton(context, null);
            } else if (Intrinsics.areEqual(TextView.class, RadioGroup.class)) {
                view = new RadioGroup(context);
            } else if (Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
                view = new CheckedTextView(context);
            } else if (Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(context);
            } else if (Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(context);
            } else if (Intrinsics.areEqual(TextView.class, RatingBar.class) || Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) {
                view = new AppCompatRatingBar(context, null);
            } else if (Intrinsics.areEqual(TextView.class, SeekBar.class) || Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) {
                view = new AppCompatSeekBar(context, null);
            } else if (Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
                view = new ProgressBar(context);
            } else if (Intrinsics.areEqual(TextView.class, Space.class)) {
                view = new Space(context);
            } else if (Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
                view = new RecyclerView(context, null);
            } else if (Intrinsics.areEqual(TextView.class, View.class)) {
                view = new View(context);
            } else if (Intrinsics.areEqual(TextView.class, Toolbar.class)) {
                view = new Toolbar(context, null);
            } else if (Intrinsics.areEqual(TextView.class, FloatingActionButton.class)) {
                view = new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle);
            } else if (Intrinsics.areEqual(TextView.class, SwitchCompat.class)) {
                view = new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle);
            } else {
                // Reached only when no listed class matches. FallbackViewFactory.createDefault
                // then receives the context and the TextView class.
                view = FallbackViewFactory.createDefault(context, TextView.class);
            }
        } else if (Intrinsics.areEqual(TextView.class, TextView.class)) {
            // First test of the styled chain, and it holds for the same reason as the no-style
            // test. The four-argument constructor takes the numbers as defStyleAttr and
            // defStyleRes. Android uses defStyleRes only when defStyleAttr is 0 or absent from the
            // theme. So (0, 5) styles the view from resource 5, while a nonzero attribute found in
            // the theme takes precedence.
            view = new TextView(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatTextView.class)) {
            // AppCompat widgets offer at most a three-argument constructor, so in branches like
            // this one only the style attribute is forwarded and intValue2 is dropped.
            view = new AppCompatTextView(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, Button.class)) {
            view = new Button(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, ImageView.class)) {
            view = new ImageView(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatImageView.class)) {
            view = new AppCompatImageView(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, EditText.class)) {
            view = new EditText(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatEditText.class)) {
            view = new AppCompatEditText(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, Spinner.class)) {
            view = new Spinner(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, ImageButton.class)) {
            view = new ImageButton(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatImageButton.class)) {
            view = new AppCompatImageButton(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, CheckBox.class)) {
            view = new CheckBox(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatCheckBox.class)) {
            view = new AppCompatCheckBox(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, RadioButton.class)) {
            view = new RadioButton(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatRadioButton.class)) {
            view = new AppCompatRadioButton(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, CheckedTextView.class)) {
            view = new CheckedTextView(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AutoCompleteTextView.class)) {
            view = new AutoCompleteTextView(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, MultiAutoCompleteTextView.class)) {
            view = new MultiAutoCompleteTextView(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, RatingBar.class)) {
            view = new RatingBar(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatRatingBar.class)) {
            view = new AppCompatRatingBar(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, SeekBar.class)) {
            view = new SeekBar(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, AppCompatSeekBar.class)) {
            view = new AppCompatSeekBar(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, ProgressBar.class)) {
            view = new ProgressBar(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, Space.class)) {
            view = new Space(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, RecyclerView.class)) {
            view = new RecyclerView(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, Toolbar.class)) {
            view = new Toolbar(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, View.class)) {
            view = new View(context, null, intValue, intValue2);
        } else if (Intrinsics.areEqual(TextView.class, FloatingActionButton.class)) {
            view = new FloatingActionButton(context, null, intValue);
        } else if (Intrinsics.areEqual(TextView.class, SwitchCompat.class)) {
            // ThemedSwitch is given only the context and the style attribute.
            view = new ThemedSwitch(context, intValue);
        } else if (Intrinsics.areEqual(TextView.class, ThemedView.class)) {
            view = new ThemedView(context, null, intValue);
        } else {
            // Fallback for the styled chain. It passes the class first, then the context and both
            // numbers, to FallbackViewFactory.createStyled.
            view = FallbackViewFactory.createStyled(TextView.class, context, intValue, intValue2);
        }
        // The cast requires the built view to be a TextView. The matching branches build a
        // TextView or an AppCompatTextView, and both satisfy it.
        return (TextView) view;
    }

    static {
        // Runs once when the class is initialized, so INSTANCE is set before any caller can read
        // it.
        CompatTextViewFactory compatTextViewFactory = new CompatTextViewFactory();
        INSTANCE = compatTextViewFactory;
    }
}
