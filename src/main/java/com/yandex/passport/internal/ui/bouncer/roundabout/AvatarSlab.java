/*
 * Presents one account avatar as an ImageView that is built in code and then bound to an avatar
 * resource. The constructor builds an AvatarSlabView from the activity, and getUi hands that same
 * builder to the slab framework. performBind later sets the image on that builder's root view. The
 * builder's createView calls AvatarViewFactory with both style values at 0. The factory is a
 * view-by-class chooser whose class under test is fixed to ImageView, so every test in it compares
 * ImageView.class with a constant, and the unstyled call ends on an AppCompatImageView.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import android.app.Activity;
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
import com.yandex.passport.api.AccountListShowMode;
import com.yandex.passport.common.resources.DrawableResourceRef;
import com.yandex.passport.common.util.ContextProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import slab.BasePresenter;
import widgets.ThemedView;
import widgets.ThemedSwitch;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import viewdsl.FallbackViewFactory;
import viewdsl.UiSlab;
import viewdsl.ViewFactory;

/**
 * Slab presenter whose UI is a single image view and whose bind input is an AccountAvatarInfo.
 */
public final class AvatarSlab extends BasePresenter {
    /**
     * Built once in the constructor and returned by every getUi call, so binding always writes
     * into this one builder's root view.
     */
    public final AvatarSlabView view;

    /**
     * Layout builder whose root view type is ImageView; createView produces that root.
     */
    public static final class AvatarSlabView extends BaseLayoutBuilder<ImageView> {
        public AvatarSlabView(Context context) {
            super(context);
        }

        /**
         * Builds the root through AvatarViewFactory, then hands it to the builder if the builder
         * can take children. Example: with style attribute 0 and style resource 0, the factory
         * fails the TextView, AppCompatTextView and Button tests and passes the ImageView test. It
         * returns new AppCompatImageView(context, null), which the final cast accepts because that
         * class extends ImageView.
         */
        @Override // viewdsl.BaseLayoutBuilder
        public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
            Intrinsics.checkNotNullParameter(baseLayoutBuilder, "<this>");
            AvatarViewFactory factory = AvatarViewFactory.INSTANCE;
            // A boxed 0 goes in for both the style attribute and the style resource, which selects
            // the factory's unstyled branch.
            Integer zero = 0;
            Context context = baseLayoutBuilder.context;
            Intrinsics.checkNotNullParameter(context, "<this>");
            View invoke = (View) factory.invoke(context, zero, zero);
            // Only builders that implement ChildAttachable get the new view attached; any other
            // builder just receives it as the return value.
            if (baseLayoutBuilder instanceof ChildAttachable) {
                ((ChildAttachable) baseLayoutBuilder).attach(invoke);
            }
            return (ImageView) invoke;
        }
    }

    /**
     * Function-reference object for a three-argument createView(Context, int, int) on ViewFactory.
     * invoke takes the context and the two style values as boxed objects and returns the new view.
     */
    public static final class AvatarViewFactory extends FunctionReferenceImpl implements Function3 {
        public static final AvatarViewFactory INSTANCE = new AvatarViewFactory();

        public AvatarViewFactory() {
            // Arity 3 plus the owner class, method name and JVM signature describe the referenced
            // function; the actual work happens in invoke.
            super(3, ViewFactory.class, "createView", "createView(Landroid/content/Context;II)Landroid/view/View;", 1);
        }

        /**
         * The arguments must be a Context and two Numbers. Other types fail the casts with
         * ClassCastException, and a null context fails the not-null check.
         */
        @Override // kotlinfunctions.Function3
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Context context = (Context) obj;
            int defStyleAttr = ((Number) obj2).intValue();
            int defStyleRes = ((Number) obj3).intValue();
            Intrinsics.checkNotNullParameter(context, "p0");
            // When both style values are 0, the first chain picks a plain constructor and prefers
            // the AppCompat type where one exists; otherwise the second chain passes the style
            // values to the matching constructor. With the class fixed to ImageView, the unstyled
            // path yields AppCompatImageView(context, null) and the styled path yields
            // ImageView(context, null, defStyleAttr, defStyleRes). Example: defStyleAttr 5 with
            // defStyleRes 0 is not both zero, so the styled chain runs and returns a plain
            // ImageView, not an AppCompat one. Classes not listed go to FallbackViewFactory.
            return defStyleAttr == 0 && defStyleRes == 0
                    ? (ImageView) ((Intrinsics.areEqual(ImageView.class, TextView.class) ? true : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class))
                    ? new AppCompatTextView(context, null)
                    : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context)
                    : (Intrinsics.areEqual(ImageView.class, ImageView.class) ? true
                    : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class)) ? new AppCompatImageView(context, null)
                    : (Intrinsics.areEqual(ImageView.class, EditText.class) ? true
                    : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class))
                    ? new AppCompatEditText(context, null)
                    : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context)
                    : (Intrinsics.areEqual(ImageView.class, ImageButton.class) ? true
                    : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)) ? new AppCompatImageButton(context, null)
                    : (Intrinsics.areEqual(ImageView.class, CheckBox.class) ? true
                    : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class))
                    ? new AppCompatCheckBox(context, null)
                    : (Intrinsics.areEqual(ImageView.class, RadioButton.class) ? true
                    : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class))
                    ? new AppCompatRadioButton(context, null)
                    : Intrinsics.areEqual(ImageView.class, RadioGroup.class) ? new RadioGroup(context)
                    : Intrinsics.areEqual(ImageView.class, CheckedTextView.class) ? new CheckedTextView(context)
                    : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class) ? new AutoCompleteTextView(context)
                    : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class) ? new MultiAutoCompleteTextView(context)
                    : (Intrinsics.areEqual(ImageView.class, RatingBar.class) ? true
                    : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class))
                    ? new AppCompatRatingBar(context, null)
                    : (!Intrinsics.areEqual(ImageView.class, SeekBar.class)
                    ? Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class) : true)
                    ? new AppCompatSeekBar(context, null)
                    : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context)
                    : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context)
                    : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null)
                    : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context)
                    : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null)
                    : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class)
                    ? new FloatingActionButton(context, null, com.yandex.passport.R.attr.floatingActionButtonStyle)
                    : Intrinsics.areEqual(ImageView.class, SwitchCompat.class)
                    ? new ThemedSwitch(context, com.yandex.passport.R.attr.switchStyle) : FallbackViewFactory.create(context, ImageView.class))
                    : (ImageView) (Intrinsics.areEqual(ImageView.class, TextView.class)
                    ? new TextView(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatTextView.class) ? new AppCompatTextView(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, Button.class) ? new Button(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, ImageView.class) ? new ImageView(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatImageView.class) ? new AppCompatImageView(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, EditText.class) ? new EditText(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatEditText.class)
                    ? new AppCompatEditText(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, Spinner.class) ? new Spinner(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, ImageButton.class) ? new ImageButton(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatImageButton.class)
                    ? new AppCompatImageButton(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, CheckBox.class) ? new CheckBox(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatCheckBox.class)
                    ? new AppCompatCheckBox(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, RadioButton.class) ? new RadioButton(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatRadioButton.class)
                    ? new AppCompatRadioButton(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, CheckedTextView.class)
                    ? new CheckedTextView(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AutoCompleteTextView.class)
                    ? new AutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, MultiAutoCompleteTextView.class)
                    ? new MultiAutoCompleteTextView(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, RatingBar.class) ? new RatingBar(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatRatingBar.class)
                    ? new AppCompatRatingBar(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, SeekBar.class) ? new SeekBar(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, AppCompatSeekBar.class)
                    ? new AppCompatSeekBar(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, ProgressBar.class) ? new ProgressBar(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, Space.class) ? new Space(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, RecyclerView.class) ? new RecyclerView(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, Toolbar.class) ? new Toolbar(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, View.class) ? new View(context, null, defStyleAttr, defStyleRes)
                    : Intrinsics.areEqual(ImageView.class, FloatingActionButton.class) ? new FloatingActionButton(context, null, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, SwitchCompat.class) ? new ThemedSwitch(context, defStyleAttr)
                    : Intrinsics.areEqual(ImageView.class, ThemedView.class) ? new ThemedView(context, null, defStyleAttr)
                    : FallbackViewFactory.createStyled(ImageView.class, context, defStyleAttr, defStyleRes));
        }
    }

    /**
     * The activity serves as the context for the view builder; a null activity throws before
     * anything is built.
     */
    public AvatarSlab(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.view = new AvatarSlabView(activity);
    }

    /**
     * Hands back the same builder on each call rather than building a new one.
     */
    @Override // slabs.BasePresenter
    public final UiSlab<ImageView> getUi() {
        return this.view;
    }

    /**
     * Sets the avatar drawable and finishes without suspending, so it returns Unit directly.
     */
    @Override // slabs.BasePresenter
    public final Object performBind(Object obj, Continuation continuation) {
        // The bind input must be an AccountAvatarInfo; any other type throws ClassCastException
        // here.
        AccountListShowMode.AccountAvatarInfo avatarInfo = (AccountListShowMode.AccountAvatarInfo) obj;
        // The drawable reference is resolved against the context from ContextProvider, not against
        // the activity that built the view.
        this.view.getRoot().setImageDrawable(DrawableResourceRef.resolve(ContextProvider.getContext(), avatarInfo.resource));
        return Unit.INSTANCE;
    }
}
