/*
 * Creates an Android view from a context, a style attribute and a style resource. It is exposed as
 * a three-argument function reference to ViewFactory.createView, so it can be passed wherever a
 * Function3 is expected. The class to build is fixed inside invoke as ImageView. The two integers
 * choose between two chains of class checks. When both are 0, the first chain builds plain
 * instances and prefers AppCompat variants. Otherwise the second chain feeds both style values
 * into each widget's styled constructor. Classes that neither chain lists go to
 * FallbackViewFactory. RoundaboutView calls the shared INSTANCE with (context, 0, 0) to create its
 * close button.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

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
import widgets.ThemedView;
import widgets.ThemedSwitch;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;

public final class CreateImageViewFunction extends FunctionReferenceImpl implements Function3
{
    /**
     * One shared instance; the class adds no fields of its own, so every caller can use it.
     */
    public static final CreateImageViewFunction INSTANCE = new CreateImageViewFunction();

    public CreateImageViewFunction() {
        // Arity 3 matches Function3. The JVM descriptor names createView(Context, int, int)
        // returning View, and that is the target this reference reports.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Arguments arrive boxed: the first must be a Context and the other two any Number read
        // with intValue(). A null second or third argument fails on unboxing, before the context
        // check below.
        Context p0 = (Context)p1;
        int intValue = ((Number)p2).intValue();
        int intValue2 = ((Number)p3).intValue();
        // A null context fails here, before any view is constructed.
        Intrinsics.checkNotNullParameter(p0, "p0");
        
        // Because the class is fixed, each call ends at an ImageView check. (ctx, 0, 0) returns an
        // AppCompatImageView. (ctx, attr, 0) or (ctx, 0, res) returns a framework ImageView built
        // with both values.
        Class cls = ImageView.class;
        // Without a style attribute or style resource the AppCompat variants are created
        if (intValue == 0 && intValue2 == 0) {
            if (Intrinsics.areEqual(cls, TextView.class) || Intrinsics.areEqual(cls, AppCompatTextView.class)) {
                return new AppCompatTextView(p0, (AttributeSet)null);
            }
            // Button and most later types that have no AppCompat variant in this chain, such as
            // Spinner, RadioGroup, ProgressBar, Space and View, are built from the context alone.
            if (Intrinsics.areEqual(cls, Button.class)) {
                return new Button(p0);
            }
            if (Intrinsics.areEqual(cls, ImageView.class) || Intrinsics.areEqual(cls, AppCompatImageView.class)) {
                return new AppCompatImageView(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, EditText.class) || Intrinsics.areEqual(cls, AppCompatEditText.class)) {
                return new AppCompatEditText(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, Spinner.class)) {
                return new Spinner(p0);
            }
            if (Intrinsics.areEqual(cls, ImageButton.class) || Intrinsics.areEqual(cls, AppCompatImageButton.class)) {
                return new AppCompatImageButton(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, CheckBox.class) || Intrinsics.areEqual(cls, AppCompatCheckBox.class)) {
                return new AppCompatCheckBox(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, RadioButton.class) || Intrinsics.areEqual(cls, AppCompatRadioButton.class)) {
                return new AppCompatRadioButton(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, RadioGroup.class)) {
                return new RadioGroup(p0);
            }
            if (Intrinsics.areEqual(cls, CheckedTextView.class)) {
                return new CheckedTextView(p0);
            }
            if (Intrinsics.areEqual(cls, AutoCompleteTextView.class)) {
                return new AutoCompleteTextView(p0);
            }
            if (Intrinsics.areEqual(cls, MultiAutoCompleteTextView.class)) {
                return new MultiAutoCompleteTextView(p0);
            }
            if (Intrinsics.areEqual(cls, RatingBar.class) || Intrinsics.areEqual(cls, AppCompatRatingBar.class)) {
                return new AppCompatRatingBar(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, SeekBar.class) || Intrinsics.areEqual(cls, AppCompatSeekBar.class)) {
                return new AppCompatSeekBar(p0, (AttributeSet)null);
            }
            if (Intrinsics.areEqual(cls, ProgressBar.class)) {
                return new ProgressBar(p0);
            }
            if (Intrinsics.areEqual(cls, Space.class)) {
                return new Space(p0);
            }
            if (Intrinsics.areEqual(cls, RecyclerView.class)) {
                return new RecyclerView(p0, null);
            }
            if (Intrinsics.areEqual(cls, View.class)) {
                return new View(p0);
            }
            if (Intrinsics.areEqual(cls, Toolbar.class)) {
                return new Toolbar(p0, (AttributeSet)null);
            }
            // FloatingActionButton gets the app's floatingActionButtonStyle attribute as its
            // default style even though the caller passed 0.
            if (Intrinsics.areEqual(cls, FloatingActionButton.class)) {
                return new FloatingActionButton(p0, null, com.yandex.passport.R.attr.floatingActionButtonStyle);
            }
            // A request for SwitchCompat is answered with a ThemedSwitch built on the switchStyle
            // attribute.
            if (Intrinsics.areEqual(cls, SwitchCompat.class)) {
                return new ThemedSwitch(p0, com.yandex.passport.R.attr.switchStyle);
            }
            // Classes not listed above go to the context-and-class fallback. This includes
            // ThemedView, which only the styled chain names.
            return FallbackViewFactory.create(p0, cls);
        }
        // Framework classes use the four-argument View constructor (context, attrs, defStyleAttr,
        // defStyleRes) with a null AttributeSet, so both integers reach the widget.
        if (Intrinsics.areEqual(cls, TextView.class)) {
            return new TextView(p0, null, intValue, intValue2);
        }
        // AppCompat classes get a three-argument constructor here. For them intValue2, the style
        // resource, is dropped and only the attribute is applied.
        if (Intrinsics.areEqual(cls, AppCompatTextView.class)) {
            return new AppCompatTextView(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, Button.class)) {
            return new Button(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, ImageView.class)) {
            return new ImageView(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatImageView.class)) {
            return new AppCompatImageView(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, EditText.class)) {
            return new EditText(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatEditText.class)) {
            return new AppCompatEditText(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, Spinner.class)) {
            return new Spinner(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, ImageButton.class)) {
            return new ImageButton(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatImageButton.class)) {
            return new AppCompatImageButton(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, CheckBox.class)) {
            return new CheckBox(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatCheckBox.class)) {
            return new AppCompatCheckBox(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, RadioButton.class)) {
            return new RadioButton(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatRadioButton.class)) {
            return new AppCompatRadioButton(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, CheckedTextView.class)) {
            return new CheckedTextView(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AutoCompleteTextView.class)) {
            return new AutoCompleteTextView(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, MultiAutoCompleteTextView.class)) {
            return new MultiAutoCompleteTextView(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, RatingBar.class)) {
            return new RatingBar(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatRatingBar.class)) {
            return new AppCompatRatingBar(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, SeekBar.class)) {
            return new SeekBar(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, AppCompatSeekBar.class)) {
            return new AppCompatSeekBar(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, ProgressBar.class)) {
            return new ProgressBar(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, Space.class)) {
            return new Space(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, RecyclerView.class)) {
            // RecyclerView here, and Toolbar, FloatingActionButton, ThemedSwitch and ThemedView
            // below, likewise receive only the style attribute; View below gets both.
            return new RecyclerView(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, Toolbar.class)) {
            return new Toolbar(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, View.class)) {
            return new View(p0, null, intValue, intValue2);
        }
        if (Intrinsics.areEqual(cls, FloatingActionButton.class)) {
            return new FloatingActionButton(p0, null, intValue);
        }
        if (Intrinsics.areEqual(cls, SwitchCompat.class)) {
            return new ThemedSwitch(p0, intValue);
        }
        if (Intrinsics.areEqual(cls, ThemedView.class)) {
            return new ThemedView(p0, null, intValue);
        }
        // This fallback overload takes its arguments in a different order from the zero-case one:
        // the class comes first, then the context and both style values.
        return FallbackViewFactory.create(cls, p0, intValue, intValue2);
    }
}
