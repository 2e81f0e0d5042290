/*
 * Builds a vertical, centered error screen with an image, a wrapping message and a borderless back
 * button. The constructor creates each child through a factory function object with both style
 * arguments at zero, sets its id, styles it and stores it in a public final field. createView then
 * makes the container, gives it its own id and adds the three stored views in the order image,
 * text, button, which is their top-to-bottom order. Because the children exist before createView
 * runs, callers can reach them through the fields as soon as the object is built.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;

import dimens.DimenUtils;
import layout.LayoutContainer;
import runtime.Intrinsics;
import themes.ColorResolver;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import viewutils.ViewUtils;

public final class BouncerErrorView extends BaseLayoutBuilder<LinearLayout> {
    /**
     * Built once in the constructor and read back by createView, so the instance held here is the
     * one placed inside the container.
     */
    public final ImageView errorImage;
    public final TextView errorText;
    public final Button backButton;

    public BouncerErrorView(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter("activity", activity);

        final int passport_error_image = R.id.passport_error_image;
        ImageViewFactory factory = ImageViewFactory.INSTANCE;
        Context context = this.context;
        // Zero for both style arguments sends every factory call down its no-style branch; for
        // ImageViewFactory that yields an AppCompatImageView.
        Integer defStyleAttr = 0;
        Integer defStyleRes = 0;
        Intrinsics.checkNotNullParameter("<this>", context);
        View view = (View) factory.invoke(context, defStyleAttr, defStyleRes);
        // -1 is the sentinel for leaving the id unset; otherwise the view gets the resource id so
        // it can be looked up later.
        if (passport_error_image != -1) {
            view.setId(passport_error_image);
        }
        // The class is final, so the check goes through Object to compile.
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view);
        }
        // The cast holds because the no-style branch returns an AppCompatImageView, which extends
        // ImageView.
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.passport_zentavio_webam_unexpected_error);
        // FIT_CENTER scales the drawable to fit inside the view, keeping its aspect ratio, and
        // centers it.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.errorImage = imageView;

        final int text_error_message = R.id.text_error_message;
        TextViewFactory textFactory = TextViewFactory.INSTANCE;
        Context context2 = this.context;
        Intrinsics.checkNotNullParameter("<this>", context2);
        View view2 = (View) textFactory.invoke(context2, defStyleAttr, defStyleRes);
        if (text_error_message != -1) {
            view2.setId(text_error_message);
        }
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view2);
        }
        TextView textView = (TextView) view2;
        ViewUtils.setTextResource(textView, R.string.passport_webview_unexpected_error_text);
        textView.setTextSize(16.0f);
        ViewUtils.setTextColorResource(textView, R.color.passport_error_slab_text_primary);
        // Boxed once and reused for the button below, so the message and the button share one
        // font.
        Integer fontResId = R.font.ya_regular;
        ViewUtils.setFontResource(textView, fontResId.intValue());
        textView.setSingleLine(false);
        // 17 is Gravity.CENTER, that is CENTER_HORIZONTAL (1) plus CENTER_VERTICAL (16), so
        // wrapped lines are centered both ways.
        textView.setGravity(17);
        this.errorText = textView;

        final int button_back = R.id.button_back;
        ButtonFactory buttonFactory = ButtonFactory.INSTANCE;
        Context context3 = this.context;
        Intrinsics.checkNotNullParameter("<this>", context3);
        // With both styles zero, ButtonFactory returns a plain Button rather than an AppCompat
        // variant.
        View view3 = (View) buttonFactory.invoke(context3, defStyleAttr, defStyleRes);
        if (button_back != -1) {
            view3.setId(button_back);
        }
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view3);
        }
        Button button = (Button) view3;
        ViewUtils.setTextResource(button, R.string.passport_webview_back_button_text);
        button.setTextSize(16.0f);
        ViewUtils.setTextColorResource(button, R.color.passport_error_slab_text_secondary);
        ViewUtils.setFontResource(button, fontResId.intValue());
        button.setSingleLine(true);
        button.setAllCaps(false);
        Context buttonContext = button.getContext();
        Intrinsics.checkNotNullExpressionValue("context", buttonContext);
        // Resolves the theme's selectableItemBackground into a drawable so the button shows touch
        // feedback instead of the default button background; the drawable is read before recycle,
        // since a recycled TypedArray must not be used again.
        TypedArray backgroundAttrs = buttonContext.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        button.setBackground(backgroundAttrs.getDrawable(0));
        backgroundAttrs.recycle();
        int topPadding = DimenUtils.dp(14);
        button.setPadding(button.getPaddingLeft(), topPadding, button.getPaddingRight(), button.getPaddingBottom());
        int bottomPadding = DimenUtils.dp(14);
        // getPaddingTop is read back here so the top padding set just above is kept while only the
        // bottom changes.
        button.setPadding(button.getPaddingLeft(), button.getPaddingTop(), button.getPaddingRight(), bottomPadding);
        button.setGravity(17);
        this.backButton = button;
    }

    @Override
    public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
        Intrinsics.checkNotNullParameter("<this>", baseLayoutBuilder);
        final int passport_zero_page = R.id.passport_zero_page;
        Context context = baseLayoutBuilder.context;
        Intrinsics.checkNotNullParameter("<this>", context);
        LayoutContainer linearLayout = new LayoutContainer(context);
        if (passport_zero_page != -1) {
            linearLayout.setId(passport_zero_page);
        }
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(linearLayout);
        }
        // 1 is LinearLayout.VERTICAL, so the children stack top to bottom in the order they are
        // added below.
        linearLayout.setOrientation(1);
        linearLayout.setGravity(17);
        linearLayout.add(this.errorImage, new MatchWidthImageViewInit(linearLayout));
        linearLayout.add(this.errorText, new MatchWidthTextViewInit(linearLayout));
        linearLayout.add(this.backButton, new MatchWidthButtonInit(linearLayout));
        return linearLayout;
    }
}
