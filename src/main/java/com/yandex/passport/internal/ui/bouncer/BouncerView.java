/*
 * Builds the bouncer screen's view tree in two stages. The constructor asks ViewFactory for a
 * SlotView with both style values at zero, hands it to attach when this builder is a
 * ChildAttachable, and keeps it in the binding slot. createView then makes a SlothRootLayout from
 * the given builder's context and wraps the slot's view in a BouncerSlabView. It creates that
 * child with the root's own context and adds it as the root's content, stretched to fill it. The
 * constructor must therefore have run before createView, which reads binding.view.
 */
package com.yandex.passport.internal.ui.bouncer;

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
import com.yandex.passport.R;

import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import viewdsl.FallbackViewFactory;

import layouts.SlothRootLayout;

import slab.SlabSlot;
import slab.SlotView;

import widgets.ThemedSwitch;

public final class BouncerView extends BaseLayoutBuilder<FrameLayout> {
    /**
     * Slot holding the SlotView made in the constructor; it is final and set once, and createView
     * reads its view field to build the slab content.
     */
    public final SlabSlot binding;

    public BouncerView(BouncerActivity activity) {
        super(activity);
        ii.l_2.f("activity", activity);
        // The shared singleton is used rather than a new factory; ViewFactory holds no instance
        // state of its own.
        BouncerView.ViewFactory viewFactory = BouncerView.ViewFactory.INSTANCE;
        Context context = this.context;
        // Passing the same zero for defStyleAttr and defStyleRes selects the branch of g that uses
        // the unstyled constructors.
        Integer integer = 0;
        ii.l_2.f("<this>", context);
        // g returns Object, so the result is cast to View here and to SlotView below; a result
        // that is not a SlotView fails at that second cast.
        View view = (View) viewFactory.g(context, integer, integer);
        // The test uses the runtime type of this, so the view is attached only when the builder
        // itself implements ChildAttachable.
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view);
        }
        SlotView slotView = (SlotView) view;
        // createView later takes the view back out of this slot through binding.view.
        this.binding = new SlabSlot(slotView);
    }

    /**
     * Three-argument function object that maps (Context, defStyleAttr, defStyleRes) to a new
     * widget; g is its entry point.
     */
    public static final class ViewFactory extends ii.j_2 implements hi.q_2 {
        /**
         * Single shared instance, built eagerly in the static initializer.
         */
        public static final BouncerView.ViewFactory INSTANCE;
        static {
            BouncerView.ViewFactory viewFactory = new BouncerView.ViewFactory();
            INSTANCE = viewFactory;
        }

        public ViewFactory() {
            // The arguments name a three-parameter reference to createView(Context, int, int)
            // returning View on viewdsl.ViewFactory; the count 3 matches the three arguments g
            // takes.
            super(3, viewdsl.ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
        }

        // Picks the widget implementation for the requested class, using the style constructors when a style is given
        @Override
        public final Object g(Object object, Object object2, Object object3) {
            // The arguments arrive boxed, so both style values are read through Number; a
            // non-Number argument throws ClassCastException.
            Context context = (Context) object;
            int defStyleAttr = ((Number) object2).intValue();
            int defStyleRes = ((Number) object3).intValue();
            ii.l_2.f("p0", context);
            // Both style values must be zero for the first branch; if either is nonzero, for
            // example defStyleAttr 0 and defStyleRes 5, the styled branch runs. Unstyled, paired
            // framework and AppCompat classes such as TextView and AppCompatTextView both yield
            // the AppCompat widget, FloatingActionButton gets R.attr.floatingActionButtonStyle and
            // SwitchCompat becomes a ThemedSwitch with R.attr.switchStyle. Styled, framework
            // widgets receive both values, while AppCompat widgets, RecyclerView, Toolbar,
            // FloatingActionButton, SlotView and ThemedSwitch receive only defStyleAttr. Unmatched
            // classes go to FallbackViewFactory.
            return defStyleAttr == 0 && defStyleRes == 0
                    ? (SlotView) ((ii.l_2.a(SlotView.class, TextView.class) ? true : ii.l_2.a(SlotView.class, AppCompatTextView.class))
                    ? new AppCompatTextView(context, null)
                    : ii.l_2.a(SlotView.class, Button.class) ? new Button(context)
                    : (ii.l_2.a(SlotView.class, ImageView.class) ? true : ii.l_2.a(SlotView.class, AppCompatImageView.class))
                    ? new AppCompatImageView(context, null)
                    : (ii.l_2.a(SlotView.class, EditText.class) ? true : ii.l_2.a(SlotView.class, AppCompatEditText.class))
                    ? new AppCompatEditText(context, null)
                    : ii.l_2.a(SlotView.class, Spinner.class) ? new Spinner(context)
                    : (ii.l_2.a(SlotView.class, ImageButton.class) ? true : ii.l_2.a(SlotView.class, AppCompatImageButton.class))
                    ? new AppCompatImageButton(context, null)
                    : (ii.l_2.a(SlotView.class, CheckBox.class) ? true : ii.l_2.a(SlotView.class, AppCompatCheckBox.class))
                    ? new AppCompatCheckBox(context, null)
                    : (ii.l_2.a(SlotView.class, RadioButton.class) ? true : ii.l_2.a(SlotView.class, AppCompatRadioButton.class))
                    ? new AppCompatRadioButton(context, null)
                    : ii.l_2.a(SlotView.class, RadioGroup.class) ? new RadioGroup(context)
                    : ii.l_2.a(SlotView.class, CheckedTextView.class) ? new CheckedTextView(context)
                    : ii.l_2.a(SlotView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                    : ii.l_2.a(SlotView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                    : (ii.l_2.a(SlotView.class, RatingBar.class) ? true : ii.l_2.a(SlotView.class, AppCompatRatingBar.class))
                    ? new AppCompatRatingBar(context, null)
                    : (!ii.l_2.a(SlotView.class, SeekBar.class) ? ii.l_2.a(SlotView.class, AppCompatSeekBar.class) : true)
                    ? new AppCompatSeekBar(context, null)
                    : ii.l_2.a(SlotView.class, ProgressBar.class) ? new ProgressBar(context)
                    : ii.l_2.a(SlotView.class, Space.class) ? new Space(context)
                    : ii.l_2.a(SlotView.class, RecyclerView.class) ? new RecyclerView(context, null)
                    : ii.l_2.a(SlotView.class, View.class) ? new View(context)
                    : ii.l_2.a(SlotView.class, Toolbar.class) ? new Toolbar(context, null)
                    : ii.l_2.a(SlotView.class, FloatingActionButton.class)
                    ? new FloatingActionButton(context, null, R.attr.floatingActionButtonStyle)
                    : ii.l_2.a(SlotView.class, SwitchCompat.class) ? new ThemedSwitch(context, R.attr.switchStyle)
                    : FallbackViewFactory.create(context, SlotView.class))
                    : (SlotView) (ii.l_2.a(SlotView.class, TextView.class) ? new TextView(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatEditText.class)
                    ? new AppCompatEditText(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatImageButton.class) ? new AppCompatImageButton(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatCheckBox.class)
                    ? new AppCompatCheckBox(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatRadioButton.class) ? new AppCompatRadioButton(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, CheckedTextView.class) ? new CheckedTextView(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AutoCompleteTextView.class)
                    ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, MultiAutoCompleteTextView.class)
                    ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatRatingBar.class) ? new AppCompatRatingBar(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, AppCompatSeekBar.class)
                    ? new AppCompatSeekBar(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes)
                    : ii.l_2.a(SlotView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr)
                    : ii.l_2.a(SlotView.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr)
                    : ii.l_2.a(SlotView.class, SlotView.class) ? new SlotView(context, null, defStyleAttr)
                    : FallbackViewFactory.createWithStyle(SlotView.class, context, defStyleAttr, defStyleRes));
        }
    }

    /**
     * Builds the root for the given builder rather than for this one: the root takes obj.context
     * and is offered to obj for attachment, and the slab content goes inside it. The root, not the
     * content view, is returned.
     */
    @Override
    public final View createView(BaseLayoutBuilder obj) {
        ii.l_2.f("<this>", obj);
        Integer integer = 0;
        Context context = obj.context;
        ii.l_2.f("<this>", context);
        SlothRootLayout slothRootLayout = new SlothRootLayout(context);
        if (obj instanceof ChildAttachable) {
            ((ChildAttachable) obj).attach(slothRootLayout);
        }
        // The slot view from the constructor becomes the input of BouncerSlabView, so this method
        // depends on the constructor having filled binding.
        View slotView = this.binding.view;
        BouncerSlabView childCreator = new BouncerSlabView(slotView);
        // The child is created with the root layout's own context rather than obj.context.
        Context ctx = slothRootLayout.getCtx();
        ii.l_2.f("<this>", ctx);
        // Zero style values again, as in the constructor.
        View view = (View) childCreator.g(ctx, integer, integer);
        slothRootLayout.addContent(view);
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the content fills the root in
        // both width and height.
        view.setLayoutParams(slothRootLayout.createLayoutParams(-1, -1));
        return slothRootLayout;
    }
}
