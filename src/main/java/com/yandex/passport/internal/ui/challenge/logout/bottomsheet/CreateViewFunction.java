/*
 * Function reference to ViewFactory.createView with the shape (Context, int, int) -> View, used
 * here to build an ImageView. The two ints choose the path: when both are zero, the view is made
 * from a context and a null attribute set; otherwise they go to a styled constructor. Two long
 * conditional chains compare the target class against known widget classes. Because the target is
 * ImageView.class, each chain settles at its ImageView check, and the later alternatives,
 * including the fallback factory, are not reached. The result is cast to ImageView before it is
 * returned.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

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
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import widgets.ThemedView;
import viewdsl.FallbackViewFactory;
import viewdsl.ViewFactory;
import widgets.ThemedSwitch;

// Ссылка на ViewFactory.createView, создающая ImageView с заданными стилями
public final class CreateViewFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared stateless instance; it carries no per-call data, so one reference serves every
     * caller.
     */
    public static final CreateViewFunction instance = new CreateViewFunction();

    public CreateViewFunction() {
        // Arity 3 matches the (Context, int, int) parameters. The owner, name and JVM signature
        // identify ViewFactory.createView, which is what reference equality and reflection
        // compare.
        super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    /**
     * Arguments arrive untyped: a Context, then two Numbers unboxed to ints. An argument of the
     * wrong runtime type throws ClassCastException.
     */
    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every constructor in both chains needs this context.
        android.content.Context context = (android.content.Context) obj;
        // The first int is passed as the default style attribute to the styled constructors.
        int intValue = ((Number) obj2).intValue();
        // The second int is the default style resource. Only the four-argument platform
        // constructors receive it; the three-argument AppCompat ones take only the attribute.
        int intValue2 = ((Number) obj3).intValue();
        // When both ints are zero, the unstyled chain matches at its ImageView check and produces
        // AppCompatImageView(context, null), so no style is applied. Any non-zero value takes the
        // styled chain, where the plain ImageView check comes before AppCompatImageView. Example:
        // (ctx, 0, 0) yields an AppCompatImageView, while (ctx, 0, s) with s non-zero yields
        // ImageView(ctx, null, 0, s), a platform ImageView rather than the AppCompat one.
        return (intValue == 0 && intValue2 == 0)
                ? (ImageView) ((Intrinsics.areEqual(ImageView.class, TextView.class) || Intrinsics.areEqual(ImageView.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null)
                : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context)
                : (Intrinsics.areEqual(ImageView.class, ImageView.class) || Intrinsics.areEqual(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null)
                : (Intrinsics.areEqual(ImageView.class, EditText.class) || Intrinsics.areEqual(ImageView.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null)
                : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context)
                : (Intrinsics.areEqual(ImageView.class, ImageButton.class) || Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null)
                : (Intrinsics.areEqual(ImageView.class, CheckBox.class) || Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null)
                : (Intrinsics.areEqual(ImageView.class, RadioButton.class) || Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null)
                : Intrinsics.areEqual(ImageView.class, RadioGroup.class) ? new RadioGroup(context)
                : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context)
                : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                : (Intrinsics.areEqual(ImageView.class, RatingBar.class) || Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null)
                : (Intrinsics.areEqual(ImageView.class, SeekBar.class) || Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null)
                : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context)
                : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context)
                : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null)
                : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context)
                : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null)
                : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle)
                : FallbackViewFactory.createView(context, ImageView.class))
                : (ImageView) (Intrinsics.areEqual(ImageView.class, TextView.class) ? new TextView(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, ImageView.class) ? new ImageView(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, EditText.class) ? new EditText(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class) ? new AppCompatEditText(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, ImageButton.class) ? new ImageButton(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, CheckBox.class) ? new CheckBox(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class) ? new AppCompatCheckBox(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, RadioButton.class) ? new RadioButton(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, RatingBar.class) ? new RatingBar(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, SeekBar.class) ? new SeekBar(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) ? new AppCompatSeekBar(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context, null, intValue, intValue2)
                : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, intValue)
                : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, intValue)
                : Intrinsics.areEqual(ImageView.class, ThemedView.class) ? new ThemedView(context, null, intValue)
                : FallbackViewFactory.createStyledView(ImageView.class, context, intValue, intValue2));
    }
}
