/*
 * Builds one account row: an avatar image followed by a single-line title. The constructor creates
 * and styles both child views right away. createView later adds them, avatar first, into a new
 * LayoutContainer, each with its own layout-params setter. applyBackground gives the returned root
 * a ripple drawable.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;
import dimens.DimenUtils;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import kotlin.jvm.internal.Intrinsics;
import layout.LayoutContainer;
import viewutils.ViewUtils;

public final class AccountSlabView extends BaseLayoutBuilder {
    /**
     * Starts with the unknown-user icon and 4dp of end and bottom padding.
     */
    public final ImageView avatar;
    public final TextView title;


    @Override
    public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
        Intrinsics.checkNotNullParameter(baseLayoutBuilder, "<this>");
        Context context = baseLayoutBuilder.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        LayoutContainer layoutContainer = new LayoutContainer(context);
        // Hooks the new container into the outer builder only when that builder supports attaching
        // children; otherwise the returned view is left for the caller to place.
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(layoutContainer);
        }
        layoutContainer.setOrientation(0);
        // Adding the avatar before the title puts the image at the start of the row.
        layoutContainer.add(this.avatar, new AvatarLayoutParamsSetter(layoutContainer));
        layoutContainer.add(this.title, new TextLayoutParamsSetter(layoutContainer));
        return layoutContainer;
    }

    public AccountSlabView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        ImageViewFactory imageViewFactory = ImageViewFactory.INSTANCE;
        Context context2 = this.context;
        // Zero for both style arguments sends the factories down their unstyled path, so the
        // avatar comes out as an AppCompatImageView and the title as an AppCompatTextView.
        Integer num = 0;
        Intrinsics.checkNotNullParameter(context2, "<this>");
        View view = (View) imageViewFactory.invoke(context2, num, num);
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view);
        }
        ImageView imageView = (ImageView) view;
        imageView.setImageResource(R.drawable.passport_icon_user_unknown);
        int paddingEnd = DimenUtils.dp(4);
        // Only the end padding changes here; start, top and bottom keep their current values.
        imageView.setPaddingRelative(imageView.getPaddingStart(), imageView.getPaddingTop(), paddingEnd, imageView.getPaddingBottom());
        int paddingBottom = DimenUtils.dp(4);
        // Bottom padding is set in a second call that keeps left, top and right as read at this
        // point.
        imageView.setPadding(imageView.getPaddingLeft(), imageView.getPaddingTop(), imageView.getPaddingRight(), paddingBottom);
        this.avatar = imageView;
        TextViewFactory textViewFactory = TextViewFactory.INSTANCE;
        Context context3 = this.context;
        Intrinsics.checkNotNullParameter(context3, "<this>");
        View view2 = (View) textViewFactory.invoke(context3, num, num);
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(view2);
        }
        TextView textView2 = (TextView) view2;
        textView2.setId(R.id.passport_roundabout_phonish_title);
        textView2.setTextSize(16.0f);
        ViewUtils.setTextColorRes(textView2, R.color.passport_roundabout_text_primary);
        ViewUtils.setFontRes(textView2, R.font.ya_regular);
        ViewUtils.applySpacing(textView2, DimenUtils.sp(1));
        // Long titles end in an ellipsis and do not wrap to a second line.
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setSingleLine(true);
        textView2.setGravity(8388627);
        this.title = textView2;
    }

    @Override
    public final void applyBackground(View view) {
        // The cast assumes the root passed in is a LinearLayout; any other view type throws
        // ClassCastException.
        LinearLayout linearLayout = (LinearLayout) view;
        Intrinsics.checkNotNullParameter(linearLayout, "<this>");
        ViewUtils.applyBackground(linearLayout, R.drawable.passport_roundabout_ripple);
    }
}
