/*
 * Builds the loading screen's content: a white FancyProgressBar stacked above a flat back button
 * inside a centered vertical container. The constructor creates both children through the shared
 * view creators with no style, makes them fully transparent and keeps them in final fields.
 * createView later places those same instances into a new LayoutContainer, and the getters expose
 * them through AbstractLoadingSlab.LoadingSlabViews.
 */
package com.yandex.passport.internal.ui.bouncer.loading;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.yandex.passport.common.ui.view.FancyProgressBar;

import dimens.DimenUtils;
import layout.LayoutContainer;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import viewutils.ViewUtils;

public class LoadingScreenView extends BaseLayoutBuilder<LinearLayout> implements AbstractLoadingSlab.LoadingSlabViews<LinearLayout> {
    public final FancyProgressBar progressBar;
    public final Button backButton;

    public LoadingScreenView(Activity activity) {
        super(activity);
        ProgressBarViewCreator progressBarCreator = ProgressBarViewCreator.INSTANCE;
        Context context = this.context;
        // Zero for both style arguments steers each creator into its unstyled constructor chain.
        Integer noStyle = 0;
        View progressView = (View) progressBarCreator.g(context, noStyle, noStyle);
        // Whether this builder is ChildAttachable is checked once and reused for the button, so
        // either both children are attached here or neither is.
        boolean attachable = this instanceof ChildAttachable;
        if (attachable) {
            ((ChildAttachable) this).attach(progressView);
        }
        FancyProgressBar bar = (FancyProgressBar) progressView;
        bar.setColor(Color.WHITE);
        // Starts fully transparent; only alpha changes, not visibility, so the bar still takes its
        // layout space.
        bar.setAlpha(0.0F);
        progressBar = bar;
        int buttonBackId = com.yandex.passport.R.id.button_back;
        ButtonViewCreator buttonCreator = ButtonViewCreator.INSTANCE;
        Context buttonContext = this.context;
        View buttonView = (View) buttonCreator.g(buttonContext, noStyle, noStyle);
        if (buttonBackId != -1) {
            buttonView.setId(buttonBackId);
        }
        if (attachable) {
            ((ChildAttachable) this).attach(buttonView);
        }
        Button button = (Button) buttonView;
        ViewUtils.setText(button, com.yandex.passport.R.string.passport_webview_back_button_text);
        button.setTextSize(16.0F);
        // The ARGB string gives white at alpha 0x7a, that is 122 of 255 or about 48% opacity, so
        // the label is dimmer than the white progress bar.
        button.setTextColor(Color.parseColor("#7affffff"));
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setSingleLine(true);
        button.setAllCaps(false);
        // dp(14) is set as top padding here and as bottom padding in a second call; each call
        // rereads the other three sides, so the button's default left and right padding are kept.
        int paddingTop = DimenUtils.dp(14);
        button.setPadding(button.getPaddingLeft(), paddingTop, button.getPaddingRight(), button.getPaddingBottom());
        int paddingBottom = DimenUtils.dp(14);
        button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), paddingBottom);
        button.setGravity(Gravity.CENTER);
        button.setAlpha(0.0F);
        backButton = button;
    }

    @Override
    public final FancyProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public final Button getButton() {
        return backButton;
    }

    @Override
    public final View createView(BaseLayoutBuilder builder) {
        Context context = builder.context;
        LayoutContainer container = new LayoutContainer(context);
        // The container is attached to the builder passed in, not to this one, and only when that
        // builder is ChildAttachable.
        if (builder instanceof ChildAttachable) {
            ((ChildAttachable) builder).attach(container);
        }
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        ProgressBarLayoutInit progressBarParams = new ProgressBarLayoutInit(container);
        // The order of addChild fixes the vertical order: the progress bar goes in first, so it
        // sits above the back button.
        container.addChild(progressBar, progressBarParams);
        ButtonLayoutInit backButtonParams = new ButtonLayoutInit(container);
        container.addChild(backButton, backButtonParams);
        return container;
    }
}
