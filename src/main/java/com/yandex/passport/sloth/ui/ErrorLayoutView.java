/*
 * Builds a centred, white, vertical error screen holding a progress indicator, an error picture,
 * an error message and a back button. The constructor creates the four child views through the
 * shared view factories with zero styles and configures them, leaving the picture and message
 * hidden. createView later puts those same instances into a LayoutContainer, so it depends on the
 * fields the constructor filled.
 */
package com.yandex.passport.sloth.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.common.ui.view.FancyProgressBar;
import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;

import layout.LayoutContainer;
import themes.ColorResolver;
import viewutils.ViewUtils;
import dimens.DimenUtils;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;

public final class ErrorLayoutView extends BaseLayoutBuilder<LinearLayout> {
    public final FancyProgressBar progressBar;
    public final ImageView errorImage;
    public final TextView errorText;
    public final Button backButton;

    /**
     * Source of the back button's label, read once in the constructor under
     * SlothStringKey.BACK_BUTTON.
     */
    public final StringRepository stringRepository;

    public ErrorLayoutView(Context context, StringRepository stringRepository) {
        super(context);
        this.stringRepository = stringRepository;
        // Boxed because the factories take Object arguments; zero for both style values selects
        // each factory's unstyled constructors.
        Integer noStyle = 0;

        View progressView = (View) ProgressBarViewFactory.INSTANCE.invoke(this.ctx, noStyle, noStyle);
        // Created views are handed to the builder only when it collects its children itself.
        boolean attachable = (Object) this instanceof ChildAttachable;
        if (attachable) {
            ((ChildAttachable) (Object) this).attach(progressView);
        }
        // The cast relies on ProgressBarViewFactory returning a FancyProgressBar, which its own
        // invoke already enforces.
        this.progressBar = (FancyProgressBar) progressView;

        View imageView = (View) ImageViewFactory.INSTANCE.invoke(this.ctx, noStyle, noStyle);
        if (attachable) {
            ((ChildAttachable) (Object) this).attach(imageView);
        }
        ImageView image = (ImageView) imageView;
        // Starts hidden, so after construction only the progress bar and the back button are
        // visible.
        image.setVisibility(View.GONE);
        image.setImageResource(R.drawable.passport_sloth_unexpected_error);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.errorImage = image;

        View textView = (View) TextViewFactory.INSTANCE.invoke(this.ctx, noStyle, noStyle);
        if (attachable) {
            ((ChildAttachable) (Object) this).attach(textView);
        }
        TextView text = (TextView) textView;
        text.setVisibility(View.GONE);
        text.setTextSize(16.0f);
        // The colour comes from the theme of the text view's own context, following that theme's
        // primary text colour.
        text.setTextColor(ColorResolver.resolveColor(text.getContext(), android.R.attr.textColorPrimary));
        text.setSingleLine(false);
        text.setGravity(Gravity.CENTER);
        this.errorText = text;

        View buttonView = (View) ButtonViewFactory.INSTANCE.invoke(this.ctx, noStyle, noStyle);
        if (attachable) {
            ((ChildAttachable) (Object) this).attach(buttonView);
        }
        Button button = (Button) buttonView;
        ViewUtils.setText(button, stringRepository.get(SlothStringKey.BACK_BUTTON));
        button.setTextSize(16.0f);
        button.setTextColor(ColorResolver.resolveColor(button.getContext(), android.R.attr.textColorSecondary));
        button.setSingleLine(true);
        button.setAllCaps(false);
        // selectableItemBackground is resolved through the button's theme with reference
        // resolution on, and the resulting resourceId becomes the button background.
        TypedValue backgroundValue = new TypedValue();
        button.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, backgroundValue, true);
        button.setBackgroundResource(backgroundValue.resourceId);
        // Top and bottom padding are set in two calls; the second reads getPaddingTop, so the
        // value from the first call is kept, and left and right keep their current values.
        int topPadding = DimenUtils.dp(14);
        button.setPadding(button.getPaddingLeft(), topPadding, button.getPaddingRight(), button.getPaddingBottom());
        int bottomPadding = DimenUtils.dp(14);
        button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), bottomPadding);
        button.setGravity(Gravity.CENTER);
        this.backButton = button;
    }

    /**
     * Uses the context of the builder passed in, not this.ctx, and attaches the new container to
     * that builder only when it is ChildAttachable.
     */
    @Override
    public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
        Context context = baseLayoutBuilder.ctx;
        LayoutContainer viewGroup = new LayoutContainer(context);
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(viewGroup);
        }
        viewGroup.setOrientation(LinearLayout.VERTICAL);
        viewGroup.setGravity(Gravity.CENTER);
        viewGroup.setBackgroundColor(Color.WHITE);

        // Children are added in this order, each with an initializer bound to the container; they
        // are the instances built in the constructor, not new ones.
        viewGroup.add(progressBar, new ProgressBarLayoutInitializer(viewGroup));
        viewGroup.add(errorImage, new ImageViewLayoutInitializer(viewGroup));
        viewGroup.add(errorText, new TextViewLayoutConfigurator(viewGroup));
        viewGroup.add(backButton, new ButtonLayoutConfigurator(viewGroup));

        return viewGroup;
    }
}
