/*
 * Builds a WebView from a Context and two style ints, as a three-argument function object held in
 * a singleton. g runs through a chain of widget branches, each naming WebView.class together with
 * a common widget class, and a matching branch would build that widget. When both ints are zero,
 * the branches call constructors without style values. Otherwise they pass the ints as
 * defStyleAttr and, where the constructor accepts it, defStyleRes. If no branch produces a view,
 * the result comes from FallbackViewFactory, and every path casts the result to WebView.
 */
package com.yandex.passport.sloth.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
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

public final class WebViewFactory extends ii.j_2 implements hi.q_2 {
    /**
     * The shared instance. WebViewComponent calls INSTANCE.g(ctx, 0, 0).
     */
    public static final WebViewFactory INSTANCE = new WebViewFactory();

    public WebViewFactory() {
        // The 3 matches g's three parameters. The descriptor string gives createView's signature:
        // (Context, int, int) returning View.
        super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
    }

    // Generic widget factory specialised for WebView: none of the widget branches match, so the fallback creates it.
    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        // The arguments arrive as Objects. The first must be a Context, or the cast throws
        // ClassCastException.
        Context context2 = (Context) obj;
        // The ints arrive boxed, and any Number is accepted via intValue. A null argument throws
        // NullPointerException here.
        int intValue = ((Number) obj2).intValue();
        int intValue2 = ((Number) obj3).intValue();
        ii.l_2.f("p0", context2);
        // The view stays null unless a branch assigns it; that null is what sends the call to the
        // fallback at 603 or 664.
        View view = null;
        // Both ints must be zero to use default constructors. For example, g(ctx, 0, 0) stays in
        // this block, while g(ctx, 5, 0) skips to the styled chain at 605.
        if (intValue == 0 && intValue2 == 0) {
            // The "? true :" form makes either pairing, the platform TextView or
            // AppCompatTextView, select the same branch.
            if (ii.l_2.a(WebView.class, TextView.class) ? true : ii.l_2.a(WebView.class, AppCompatTextView.class)) {
                // Both pairings build the AppCompat variant with a null AttributeSet, so the
                // platform class is never built on this path.
                view = new AppCompatTextView(context2, null);
            } else if (ii.l_2.a(WebView.class, Button.class)) {
                // Widgets with no AppCompat counterpart, such as Button and Spinner, use their
                // Context-only constructor.
                view = new Button(context2);
            } else if (ii.l_2.a(WebView.class, ImageView.class) ? true : ii.l_2.a(WebView.class, AppCompatImageView.class)) {
                view = new AppCompatImageView(context2, null);
            } else if (ii.l_2.a(WebView.class, EditText.class) ? true : ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatEditText.class)) {
                view = new androidx.appcompat.widget.AppCompatEditText(context2, null);
            } else if (ii.l_2.a(WebView.class, Spinner.class)) {
                view = new Spinner(context2);
            } else if (ii.l_2.a(WebView.class, ImageButton.class) ? true : ii.l_2.a(WebView.class, AppCompatImageButton.class)) {
                view = new AppCompatImageButton(context2, null);
            } else if (ii.l_2.a(WebView.class, CheckBox.class) ? true : ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatCheckBox.class)) {
                view = new androidx.appcompat.widget.AppCompatCheckBox(context2, null);
            } else if (ii.l_2.a(WebView.class, RadioButton.class) ? true : ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatRadioButton.class)) {
                view = new androidx.appcompat.widget.AppCompatRadioButton(context2, null);
            } else if (ii.l_2.a(WebView.class, RadioGroup.class)) {
                view = new RadioGroup(context2);
            } else if (ii.l_2.a(WebView.class, CheckedTextView.class)) {
                view = new CheckedTextView(context2);
            } else if (ii.l_2.a(WebView.class, AutoCompleteTextView.class)) {
                view = new AutoCompleteTextView(context2);
            } else if (ii.l_2.a(WebView.class, MultiAutoCompleteTextView.class)) {
                view = new MultiAutoCompleteTextView(context2);
            } else if (ii.l_2.a(WebView.class, RatingBar.class) ? true : ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatRatingBar.class)) {
                view = new androidx.appcompat.widget.AppCompatRatingBar(context2, null);
            } else if (ii.l_2.a(WebView.class, SeekBar.class) ? true : ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatSeekBar.class)) {
                view = new androidx.appcompat.widget.AppCompatSeekBar(context2, null);
            } else if (ii.l_2.a(WebView.class, ProgressBar.class)) {
                view = new ProgressBar(context2);
            } else if (ii.l_2.a(WebView.class, Space.class)) {
                view = new Space(context2);
            } else if (ii.l_2.a(WebView.class, RecyclerView.class)) {
                view = new RecyclerView(context2, null);
            } else if (ii.l_2.a(WebView.class, View.class)) {
                // View.class is tested before Toolbar here, whereas the styled chain tests Toolbar
                // first.
                view = new View(context2);
            } else if (ii.l_2.a(WebView.class, Toolbar.class)) {
                view = new Toolbar(context2, null);
            } else if (ii.l_2.a(WebView.class, FloatingActionButton.class)) {
                // Even without style ints, FloatingActionButton gets the library's
                // floatingActionButtonStyle attribute as its default style.
                view = new FloatingActionButton(context2, null, com.yandex.passport.R.attr.floatingActionButtonStyle);
            } else if (ii.l_2.a(WebView.class, SwitchCompat.class)) {
                // A SwitchCompat request yields widgets.ThemedSwitch with the switchStyle
                // attribute, not a SwitchCompat.
                view = new widgets.ThemedSwitch(context2, com.yandex.passport.R.attr.switchStyle);
            }
            // This fallback call receives only the context and class, since both style ints are
            // zero here. The WebView cast applies to both a branch-built view and the fallback
            // result.
            return view == null ? (WebView) viewdsl.FallbackViewFactory.b(context2, WebView.class) : (WebView) view;
        }
        // In this chain, platform widgets get both ints as defStyleAttr and defStyleRes through
        // the four-argument View constructors.
        if (ii.l_2.a(WebView.class, TextView.class)) {
            // Unlike the zero path, TextView and AppCompatTextView are tested separately, so each
            // builds its own class.
            view = new TextView(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, AppCompatTextView.class)) {
            // AppCompat constructors accept only defStyleAttr, so intValue2 is dropped. For
            // example, g(ctx, 5, 7) would give AppCompatTextView(ctx, null, 5), and the 7 is never
            // used.
            view = new AppCompatTextView(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, Button.class)) {
            view = new Button(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, ImageView.class)) {
            view = new ImageView(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, AppCompatImageView.class)) {
            view = new AppCompatImageView(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, EditText.class)) {
            view = new EditText(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatEditText.class)) {
            view = new androidx.appcompat.widget.AppCompatEditText(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, Spinner.class)) {
            view = new Spinner(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, ImageButton.class)) {
            view = new ImageButton(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, AppCompatImageButton.class)) {
            view = new AppCompatImageButton(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, CheckBox.class)) {
            view = new CheckBox(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatCheckBox.class)) {
            view = new androidx.appcompat.widget.AppCompatCheckBox(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, RadioButton.class)) {
            view = new RadioButton(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatRadioButton.class)) {
            view = new androidx.appcompat.widget.AppCompatRadioButton(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, CheckedTextView.class)) {
            view = new CheckedTextView(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, AutoCompleteTextView.class)) {
            view = new AutoCompleteTextView(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, MultiAutoCompleteTextView.class)) {
            view = new MultiAutoCompleteTextView(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, RatingBar.class)) {
            view = new RatingBar(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatRatingBar.class)) {
            view = new androidx.appcompat.widget.AppCompatRatingBar(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, SeekBar.class)) {
            view = new SeekBar(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, androidx.appcompat.widget.AppCompatSeekBar.class)) {
            view = new androidx.appcompat.widget.AppCompatSeekBar(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, ProgressBar.class)) {
            view = new ProgressBar(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, Space.class)) {
            view = new Space(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, RecyclerView.class)) {
            // RecyclerView, Toolbar and FloatingActionButton also take only defStyleAttr, so the
            // second int is ignored for them.
            view = new RecyclerView(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, Toolbar.class)) {
            view = new Toolbar(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, View.class)) {
            view = new View(context2, null, intValue, intValue2);
        } else if (ii.l_2.a(WebView.class, FloatingActionButton.class)) {
            view = new FloatingActionButton(context2, null, intValue);
        } else if (ii.l_2.a(WebView.class, SwitchCompat.class)) {
            // ThemedSwitch receives the caller's intValue instead of the fixed switchStyle
            // attribute used on the zero path.
            view = new widgets.ThemedSwitch(context2, intValue);
        } else if (ii.l_2.a(WebView.class, widgets.ThemedView.class)) {
            // ThemedView is tested only in this chain; with both ints zero it has no branch and
            // would reach the fallback.
            view = new widgets.ThemedView(context2, null, intValue);
        }
        // Unlike the zero-path fallback, this call passes both style ints along with the class and
        // context.
        return view == null ? (WebView) viewdsl.FallbackViewFactory.a(WebView.class, context2, intValue, intValue2) : (WebView) view;
    }
}
