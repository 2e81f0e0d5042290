/*
 * Builds the error slab as an ActivityLayout. The constructor creates one image and five text
 * views, adds each as soon as it is made, and then styles it. setupConstraints gives every view
 * its own constraint lambda, and setupContainer pads the container and gives it a background. The
 * layout puts the hint at the top start with the picture at the top end. Datetime, app id, details
 * and device id stack below the hint in that order, and all share the hint's start edge. The
 * lambdas reach sibling views through this slab's public fields.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.methods.requester.TextStyles;

import dimens.DimenUtils;
import kotlin.jvm.internal.Intrinsics;
import layout.ActivityLayout;
import layout.ConstraintScope;
import layout.ItemContainerView;
import viewutils.ViewUtils;

public final class ErrorSlabView extends ActivityLayout {

    /**
     * Picture at the top end; HintConstraints ends the hint before this view's start.
     */
    public final ImageView image;

    /**
     * Hint line at the top start, and the anchor for datetimeText's top and start.
     */
    public final TextView hintText;

    /**
     * First of the four info lines; each line is placed below the one before it by its own
     * constraints class.
     */
    public final TextView datetimeText;

    public final TextView appIdText;

    public final TextView detailsText;

    /**
     * Last info line; no constraint in setupConstraints is anchored to it.
     */
    public final TextView deviceIdText;

    public ErrorSlabView(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");

        ImageViewFactory viewFactory = ImageViewFactory.INSTANCE;
        Context context = ctx;
        Intrinsics.checkNotNullParameter(context, "<this>");

        // Both style arguments are 0, so the factory builds the view with no style attribute or
        // resource. The image is the one view given no id in this constructor.
        View view = (View) viewFactory.invoke(context, 0, 0);
        add(view);

        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.passport_error_slab_copy);
        this.image = imageView;

        int id2 = R.id.passport_error_slab_hint;
        TextViewFactory compatTextViewFactory = TextViewFactory.INSTANCE;
        Context context2 = ctx;
        Intrinsics.checkNotNullParameter(context2, "<this>");

        View view2 = (View) compatTextViewFactory.invoke(context2, 0, 0);
        // -1 is View.NO_ID. Generated R.id values are never -1, so this guard passes and the view
        // gets its id.
        if (id2 != -1) {
            view2.setId(id2);
        }
        add(view2);

        TextView textView = (TextView) view2;
        // Only the hint gets its text, colour, font and dpToPxExact(1) line spacing here.
        // setTextSize(float) takes sp, so the size is 14 sp.
        ViewUtils.setTextResource(textView, R.string.passport_error_slab_hint_text);
        textView.setTextSize(14f);
        ViewUtils.setTextColorResource(textView, R.color.passport_error_slab_text_secondary);
        ViewUtils.setFontResource(textView, R.font.ya_regular);
        ViewUtils.setLineSpacing(textView, DimenUtils.dpToPxExact(1));
        this.hintText = textView;

        int id3 = R.id.passport_error_slab_datetime;
        TextViewFactory compatTextViewFactoryAlt = TextViewFactory.INSTANCE;
        Context context3 = ctx;
        Intrinsics.checkNotNullParameter(context3, "<this>");

        View view3 = (View) compatTextViewFactoryAlt.invoke(context3, 0, 0);
        if (id3 != -1) {
            view3.setId(id3);
        }
        add(view3);

        TextView textView2 = (TextView) view3;
        // One SlabTextStyle instance is applied to all four info lines, so a change to it changes
        // them together. These lines get no text in this constructor.
        SlabTextStyle textStyle = TextStyles.errorSlabInfo;
        textStyle.applyStyle(textView2);
        this.datetimeText = textView2;

        int id4 = R.id.passport_error_slab_app_id;
        TextViewFactory textViewFactory = TextViewFactory.INSTANCE;
        Context context4 = ctx;
        Intrinsics.checkNotNullParameter(context4, "<this>");

        View view4 = (View) textViewFactory.invoke(context4, 0, 0);
        if (id4 != -1) {
            view4.setId(id4);
        }
        add(view4);

        TextView textView3 = (TextView) view4;
        textStyle.applyStyle(textView3);
        this.appIdText = textView3;

        int id5 = R.id.passport_error_slab_details;
        TextViewFactory textViewFactoryCopy = TextViewFactory.INSTANCE;
        Context context5 = ctx;
        Intrinsics.checkNotNullParameter(context5, "<this>");

        View view5 = (View) textViewFactoryCopy.invoke(context5, 0, 0);
        if (id5 != -1) {
            view5.setId(id5);
        }
        add(view5);

        TextView textView4 = (TextView) view5;
        textStyle.applyStyle(textView4);
        // Details is capped at three lines with an ellipsis at the end. This limits how far long
        // text can push down the device-id line anchored under it.
        textView4.setMaxLines(3);
        textView4.setEllipsize(TextUtils.TruncateAt.END);
        this.detailsText = textView4;

        int id6 = R.id.passport_error_slab_device_id;
        TextViewFactory createViewFunction = TextViewFactory.INSTANCE;
        Context context6 = ctx;
        Intrinsics.checkNotNullParameter(context6, "<this>");

        View view6 = (View) createViewFunction.invoke(context6, 0, 0);
        if (id6 != -1) {
            view6.setId(id6);
        }
        add(view6);

        TextView textView5 = (TextView) view6;
        textStyle.applyStyle(textView5);
        this.deviceIdText = textView5;
    }

    @Override
    public final void setupConstraints(ConstraintScope scope) {
        // Each view's lambda is handed to scope.constrain. Every lambda except the image's also
        // gets this slab, so it can read the sibling it is placed against.
        Intrinsics.checkNotNullParameter(scope, "<this>");
        scope.constrain(this.image, new ImageConstraints(scope));
        scope.constrain(this.hintText, new HintConstraints(scope, this));
        scope.constrain(this.datetimeText, new DatetimeConstraints(scope, this));
        scope.constrain(this.appIdText, new AppIdConstraints(scope, this));
        scope.constrain(this.detailsText, new DetailsConstraints(scope, this));
        scope.constrain(this.deviceIdText, new DeviceIdConstraints(scope, this));
    }

    @Override
    public final void setupContainer(ItemContainerView container) {
        Intrinsics.checkNotNullParameter(container, "<this>");
        // The same dpToPx(16) padding goes on all four sides, so the content is inset evenly
        // inside the background drawable.
        int padding = DimenUtils.dpToPx(16);
        container.setPadding(padding, padding, padding, padding);
        ViewUtils.setBackgroundResource(container, R.drawable.passport_error_slab_details_background);
    }
}
