/*
 * Builds a horizontal row for adding an account: a square add-account icon followed by a title
 * label, over a ripple background. The constructor creates and styles the title once and stores it
 * in title. createView later builds the row container, adds the icon and attaches that same title,
 * so the constructor must finish before a row is built.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

import dimens.DimenUtils;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import layout.LayoutContainer;
import viewutils.ViewUtils;

public final class AddAccountSlab extends BaseLayoutBuilder {
    /**
     * Created and styled in the constructor, then reused by createView as the row's second child.
     */
    public final TextView title;

    @Override
    public final void applyBackground(View view) {
        // Puts the ripple drawable behind the whole row so a tap anywhere on it shows feedback.
        ViewUtils.setBackgroundResource(view, R.drawable.passport_roundabout_ripple);
    }

    @Override
    public final View createView(BaseLayoutBuilder baseLayoutBuilder) {
        LayoutContainer layoutContainer = new LayoutContainer(baseLayoutBuilder.ctx);
        LayoutContainer layoutContainer2 = layoutContainer;
        // The new container is registered with the parent builder only when that builder accepts
        // children; otherwise it is returned unattached.
        if (baseLayoutBuilder instanceof ChildAttachable) {
            ((ChildAttachable) baseLayoutBuilder).attach(layoutContainer);
        }
        // 0 is LinearLayout.HORIZONTAL, so the icon and the title sit side by side.
        layoutContainer2.setOrientation(0);
        ImageView imageView = (ImageView) ImageViewFactory.INSTANCE.invoke(layoutContainer2.getCtx(), 0, 0);
        ImageView imageView2 = imageView;
        layoutContainer.attach(imageView);
        imageView2.setImageResource(R.drawable.passport_icon_add_account);
        // Only the end and bottom padding change, to 4 dp each; start and top keep the view's
        // current values.
        imageView2.setPaddingRelative(imageView2.getPaddingStart(), imageView2.getPaddingTop(), DimenUtils.dp(4), imageView2.getPaddingBottom());
        imageView2.setPadding(imageView2.getPaddingLeft(), imageView2.getPaddingTop(), imageView2.getPaddingRight(), DimenUtils.dp(4));
        // -2 is WRAP_CONTENT, but the size is overwritten just below; the cast on the next line
        // relies on the container producing LinearLayout params.
        ViewGroup.LayoutParams c = layoutContainer.createLayoutParams(-2, -2);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) c;
        // Width and height both take the title height, which makes the icon square and as tall as
        // the text row.
        layoutParams.height = RoundaboutDimensions.titleHeight;
        layoutParams.width = RoundaboutDimensions.titleHeight;
        layoutParams.setMarginStart(RoundaboutDimensions.horizontalMargin);
        layoutParams.setMarginEnd(DimenUtils.dp(16));
        layoutParams.topMargin = DimenUtils.dp(16);
        layoutParams.bottomMargin = DimenUtils.dp(16);
        imageView2.setLayoutParams(c);
        layoutContainer.attachWithParams(this.title, new TextLayoutParamsSetter(layoutContainer));
        return layoutContainer;
    }

    public AddAccountSlab(Context context) {
        super(context);
        TextView textView = (TextView) TextViewFactory.INSTANCE.invoke(this.ctx, 0, 0);
        // The title is registered with this builder only if the builder itself accepts children.
        if ((Object) this instanceof ChildAttachable) {
            ((ChildAttachable) (Object) this).attach(textView);
        }
        TextView textView2 = textView;
        textView2.setId(R.id.passport_roundabout_add_new_title);
        textView2.setTextSize(16.0f);
        ViewUtils.setTextColorResource(textView2, R.color.passport_roundabout_text_primary);
        ViewUtils.setFontResource(textView2, R.font.ya_regular);
        ViewUtils.setTextSpacing(textView2, DimenUtils.dpFloat(1));
        ViewUtils.setTextResource(textView2, R.string.passport_acc_list_add_new_account);
        // 8388627 is Gravity.START | CENTER_VERTICAL (8388611 + 16), so the label starts at the
        // leading edge and is centred vertically.
        textView2.setGravity(8388627);
        this.title = textView;
    }
}
