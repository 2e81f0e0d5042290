/*
 * Builds a layout holding a progress indicator. The constructor creates a FancyProgressBar through
 * ViewCreator with no style attribute or resource, colors it white and keeps it in progressBar.
 * createView then wraps that same bar in a transparent SlothRootLayout. ViewCreator.g picks the
 * widget to construct by testing FancyProgressBar.class against a fixed list of widget types,
 * using one chain when both style values are zero and another when either is set, and hands any
 * type matched by no test to FallbackViewFactory. createView relies on the constructor having set
 * progressBar.
 */
package com.yandex.passport.internal.ui.router;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.yandex.passport.common.ui.view.FancyProgressBar;

import hi.q_2;

public final class ProgressBarSlab extends viewdsl.BaseLayoutBuilder<FrameLayout> {

    /**
     * Built once in the constructor and passed to rootLayout.d on every createView call, so each
     * returned layout refers to this same instance.
     */
    public final FancyProgressBar progressBar;

    /** Function reference to the view factory: builds a view from a style attribute and a style resource. */
    public static final class ViewCreator extends ii.j_2 implements q_2 {

        /**
         * Single shared instance; ViewCreator has no fields, so the constructor uses this instead
         * of allocating a new creator.
         */
        public static final ViewCreator INSTANCE = new ViewCreator();

        /**
         * The arguments describe the referenced function: 3 matches the three arguments g
         * receives, and the name and signature identify ViewFactory.createView(Context, int, int)
         * returning View.
         */
        public ViewCreator() {
            super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
        }

        /**
         * Builds the view for FancyProgressBar from a context and two boxed style values. When
         * both are zero it uses the chain that applies no styling; when either is nonzero it uses
         * the chain that passes the styles to widget constructors. In each chain the first type
         * test that passes decides which widget is constructed, so the order of the tests matters.
         */
        @Override // hi.q_2
        public final Object g(Object applicationContext, Object styleAttrArg, Object styleResArg) {
            // Arguments arrive as Object and are narrowed with Number.intValue, so both an Integer
            // and a Long work, while a non-Number argument throws ClassCastException.
            int defStyleAttr = ((Number) styleAttrArg).intValue();
            int defStyleRes = ((Number) styleResArg).intValue();
            Context context = (Context) applicationContext;
            Object createdView;
            ii.l_2.f("p0", context);
            // Example: the constructor passes (context, 0, 0), so it always lands here; a call
            // with a nonzero attribute and a zero resource has one nonzero value and takes the
            // else branch.
            if (defStyleAttr == 0 && defStyleRes == 0) {
                // In this chain a framework class and its AppCompat counterpart both map to the
                // AppCompat widget; for example, a TextView test builds an AppCompatTextView. With
                // no style supplied, FloatingActionButton gets R.attr.floatingActionButtonStyle
                // and SwitchCompat gets a widgets.ThemedSwitch with R.attr.switchStyle.
                // FallbackViewFactory.b receives only the context and the class.
                createdView = (ii.l_2.a(FancyProgressBar.class, TextView.class) || ii.l_2.a(FancyProgressBar.class, AppCompatTextView.class)) ? new AppCompatTextView(context, null)
                        : ii.l_2.a(FancyProgressBar.class, Button.class) ? new Button(context)
                        : (ii.l_2.a(FancyProgressBar.class, ImageView.class) || ii.l_2.a(FancyProgressBar.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null)
                        : (ii.l_2.a(FancyProgressBar.class, EditText.class) || ii.l_2.a(FancyProgressBar.class, AppCompatEditText.class)) ? new AppCompatEditText(context, null)
                        : ii.l_2.a(FancyProgressBar.class, Spinner.class) ? new Spinner(context)
                        : (ii.l_2.a(FancyProgressBar.class, ImageButton.class) || ii.l_2.a(FancyProgressBar.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null)
                        : (ii.l_2.a(FancyProgressBar.class, CheckBox.class) || ii.l_2.a(FancyProgressBar.class, AppCompatCheckBox.class)) ? new AppCompatCheckBox(context, null)
                        : (ii.l_2.a(FancyProgressBar.class, RadioButton.class) || ii.l_2.a(FancyProgressBar.class, AppCompatRadioButton.class)) ? new AppCompatRadioButton(context, null)
                        : ii.l_2.a(FancyProgressBar.class, RadioGroup.class) ? new RadioGroup(context)
                        : ii.l_2.a(FancyProgressBar.class, CheckedTextView.class) ? new CheckedTextView(context)
                        : ii.l_2.a(FancyProgressBar.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                        : ii.l_2.a(FancyProgressBar.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                        : (ii.l_2.a(FancyProgressBar.class, RatingBar.class) || ii.l_2.a(FancyProgressBar.class, AppCompatRatingBar.class)) ? new AppCompatRatingBar(context, null)
                        : (ii.l_2.a(FancyProgressBar.class, SeekBar.class) || ii.l_2.a(FancyProgressBar.class, AppCompatSeekBar.class)) ? new AppCompatSeekBar(context, null)
                        : ii.l_2.a(FancyProgressBar.class, ProgressBar.class) ? new ProgressBar(context)
                        : ii.l_2.a(FancyProgressBar.class, Space.class) ? new Space(context)
                        : ii.l_2.a(FancyProgressBar.class, RecyclerView.class) ? new RecyclerView(context, null)
                        : ii.l_2.a(FancyProgressBar.class, View.class) ? new View(context)
                        : ii.l_2.a(FancyProgressBar.class, Toolbar.class) ? new Toolbar(context, null)
                        : ii.l_2.a(FancyProgressBar.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle)
                        : ii.l_2.a(FancyProgressBar.class, SwitchCompat.class) ? new widgets.ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle)
                        : viewdsl.FallbackViewFactory.b(context, FancyProgressBar.class);
            } else {
                // On this path the framework widgets receive both defStyleAttr and defStyleRes.
                // The AppCompat variants, RecyclerView, Toolbar, FloatingActionButton and widgets.ThemedSwitch
                // receive only defStyleAttr, so defStyleRes is ignored for them. In this chain
                // Toolbar is tested before View, while the no-style chain tests View first.
                if (ii.l_2.a(FancyProgressBar.class, TextView.class)) {
                    // Unlike the no-style chain, a TextView test builds the plain framework
                    // TextView here, not an AppCompatTextView; each framework and AppCompat pair
                    // below is split the same way.
                    createdView = new TextView(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatTextView.class)) {
                    createdView = new AppCompatTextView(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, Button.class)) {
                    createdView = new Button(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, ImageView.class)) {
                    createdView = new ImageView(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatImageView.class)) {
                    createdView = new AppCompatImageView(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, EditText.class)) {
                    createdView = new EditText(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatEditText.class)) {
                    createdView = new AppCompatEditText(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, Spinner.class)) {
                    createdView = new Spinner(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, ImageButton.class)) {
                    createdView = new ImageButton(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatImageButton.class)) {
                    createdView = new AppCompatImageButton(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, CheckBox.class)) {
                    createdView = new CheckBox(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatCheckBox.class)) {
                    createdView = new AppCompatCheckBox(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, RadioButton.class)) {
                    createdView = new RadioButton(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatRadioButton.class)) {
                    createdView = new AppCompatRadioButton(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, CheckedTextView.class)) {
                    createdView = new CheckedTextView(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AutoCompleteTextView.class)) {
                    createdView = new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, MultiAutoCompleteTextView.class)) {
                    createdView = new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, RatingBar.class)) {
                    createdView = new RatingBar(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatRatingBar.class)) {
                    createdView = new AppCompatRatingBar(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, SeekBar.class)) {
                    createdView = new SeekBar(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, AppCompatSeekBar.class)) {
                    createdView = new AppCompatSeekBar(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, ProgressBar.class)) {
                    createdView = new ProgressBar(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, Space.class)) {
                    createdView = new Space(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, RecyclerView.class)) {
                    createdView = new RecyclerView(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, Toolbar.class)) {
                    createdView = new Toolbar(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, View.class)) {
                    createdView = new View(context, null, defStyleAttr, defStyleRes);
                } else if (ii.l_2.a(FancyProgressBar.class, FloatingActionButton.class)) {
                    createdView = new FloatingActionButton(context, null, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, SwitchCompat.class)) {
                    // Here widgets.ThemedSwitch receives the caller's defStyleAttr instead of the
                    // R.attr.switchStyle used in the no-style chain.
                    createdView = new widgets.ThemedSwitch(context, defStyleAttr);
                } else if (ii.l_2.a(FancyProgressBar.class, widgets.ThemedView.class)) {
                    // widgets.ThemedView is tested only in this chain.
                    createdView = new widgets.ThemedView(context, null, defStyleAttr);
                } else {
                    // Types matched by no test are handed on together with both style values.
                    createdView = viewdsl.FallbackViewFactory.a(FancyProgressBar.class, context, defStyleAttr, defStyleRes);
                }
            }
            // The cast requires the chosen branch to have built a FancyProgressBar; any other
            // widget makes this line throw ClassCastException.
            return (FancyProgressBar) createdView;
        }
    }

    /**
     * Returns a new SlothRootLayout on each call, built with the context held in ui.a_5 and
     * attached to ui before it is configured when ui supports child attachment.
     */
    @Override
    public final View createView(viewdsl.BaseLayoutBuilder ui) {
        ii.l_2.f("<this>", ui);
        Context context = ui.a_5;
        ii.l_2.f("<this>", context);
        layouts.SlothRootLayout rootLayout = new layouts.SlothRootLayout(context);
        // Otherwise the layout reaches the caller only through the return value.
        if (ui instanceof viewdsl.ChildAttachable) {
            ((viewdsl.ChildAttachable) ui).a(rootLayout);
        }
        // 0 is the ARGB value with zero alpha, so the layout draws no background of its own.
        rootLayout.setBackgroundColor(0);
        // The progressBar instance from the constructor is placed into the layout, paired with a
        // ProgressAttachment bound to this rootLayout.
        rootLayout.d(this.progressBar, new ProgressAttachment(rootLayout));
        return rootLayout;
    }

    /**
     * Creates the progress bar eagerly, so the final field is set before any createView call and
     * is non-null from then on.
     */
    public ProgressBarSlab(Context context) {
        super(context);
        ii.l_2.f("context", context);
        ViewCreator viewCreator = ViewCreator.INSTANCE;
        Context layoutContext = this.a_5;
        // A boxed zero for both style arguments steers ViewCreator.g into its no-style chain.
        Integer noStyle = 0;
        ii.l_2.f("<this>", layoutContext);
        // Goes through ViewCreator.g with the context held in this.a_5 instead of calling the
        // FancyProgressBar constructor directly.
        Object createdObject = viewCreator.g(layoutContext, noStyle, noStyle);
        // The builder attaches new views to itself when it supports it.
        if ((Object) this instanceof viewdsl.ChildAttachable) {
            ((viewdsl.ChildAttachable) (Object) this).a((View) createdObject);
        }
        View view = (View) createdObject;
        FancyProgressBar fancyProgressBar = (FancyProgressBar) view;
        // -1 is 0xFFFFFFFF as an ARGB int, which is fully opaque white.
        fancyProgressBar.setColor(-1);
        this.progressBar = fancyProgressBar;
    }
}
