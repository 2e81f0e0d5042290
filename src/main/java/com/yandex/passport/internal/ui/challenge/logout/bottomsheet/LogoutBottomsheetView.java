/*
 * Builds the logout bottom sheet's content as a vertical LinearLayout of icon rows, labelled with
 * the this-app, Yandex-apps and complete-deletion strings, followed by a cancel label. The
 * constructor creates each label through a view-creator function object called with styles (0, 0),
 * wraps each row label with createRow, and stores the results in public final fields. buildRoot
 * then stacks those same objects top to bottom, inserting a thin line and a section image between
 * them. buildRoot reads the fields, so it relies on the constructor having assigned all of them.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yandex.passport.R;

import dimens.DimenUtils;
import layout.LayoutContainer;
import runtime.Checks;
import viewdsl.BaseLayoutBuilder;
import viewdsl.ChildAttachable;
import viewutils.ViewUtils;

public final class LogoutBottomsheetView extends BaseLayoutBuilder<LinearLayout> {

    /**
     * Each of these is a row returned by createRow, made of an icon and a label created in the
     * constructor.
     */
    public final LayoutContainer thisAppItem;
    public final View separator;
    public final LayoutContainer deleteItem;
    public final TextView cancelButton;
    /**
     * Same TextView object that sits inside deviceItem; none of the other labels is kept in a
     * field of its own.
     */
    public final TextView yandexAppsLabel;
    public final LayoutContainer deviceItem;

    /**
     * Every step reads this.context, which exists only after super(activity). Each label follows
     * the same sequence: create it with styles (0, 0), attach it when this builder is
     * ChildAttachable, set its string, pass it to helper.a, then wrap it with createRow or keep it
     * directly.
     */
    public LogoutBottomsheetView(LogoutBottomsheetActivity activity) {
        super(activity);
        Checks.checkNotNullParameter("activity", activity);
        // One helper object is shared and applied to all four labels.
        com.facebook.a0_2 helper = new com.facebook.a0_2();
        LogoutBottomSheetViewCreator viewCreator = LogoutBottomSheetViewCreator.INSTANCE;
        Context context = this.context;
        Integer zero = 0;
        Checks.checkNotNullParameter("<this>", context);
        final View thisView = (View) viewCreator.invoke(context, zero, zero);
        // Checked once and reused for every view the constructor creates. attachView is skipped
        // entirely when this builder does not implement ChildAttachable.
        boolean isChildAttachable = (Object) this instanceof ChildAttachable;
        if (isChildAttachable)
            ((ChildAttachable) (Object) this).attachView(thisView);
        final TextView subroot = (TextView) (Object) thisView;
        ViewUtils.setTextResource(subroot, R.string.passport_logout_this_app);
        helper.a(subroot);
        this.thisAppItem = createRow(subroot, R.drawable.passport_logout_app);
        LogoutBottomSheetViewCreator viewCreator2 = LogoutBottomSheetViewCreator.INSTANCE;
        Context context2 = this.context;
        Checks.checkNotNullParameter("<this>", context2);
        final View yandexView = (View) viewCreator2.invoke(context2, zero, zero);
        if (isChildAttachable)
            ((ChildAttachable) (Object) this).attachView(yandexView);
        TextView subroot2 = (TextView) yandexView;
        ViewUtils.setTextResource(subroot2, R.string.passport_logout_yandex_apps);
        helper.a(subroot2);
        this.yandexAppsLabel = subroot2;
        this.deviceItem = createRow(subroot2, R.drawable.passport_logout_device);
        ViewFactoryFunction viewCreator3 = ViewFactoryFunction.INSTANCE;
        Context context3 = this.context;
        Checks.checkNotNullParameter("<this>", context3);
        final View deleteView = (View) viewCreator3.invoke(context3, zero, zero);
        if (isChildAttachable)
            ((ChildAttachable) (Object) this).attachView(deleteView);
        TextView subroot3 = (TextView) deleteView;
        ViewUtils.setTextResource(subroot3, R.string.passport_complete_deletion_button);
        helper.a(subroot3);
        this.deleteItem = createRow(subroot3, R.drawable.passport_delete_account);
        AppCompatViewFactory viewCreator4 = AppCompatViewFactory.INSTANCE;
        Context context4 = this.context;
        Checks.checkNotNullParameter("<this>", context4);
        // Comes from AppCompatViewFactory with both styles zero, so it takes that factory's
        // unstyled chain. It gets only a background colour, with no text or image.
        final View separatorView = (View) viewCreator4.invoke(context4, zero, zero);
        if (isChildAttachable)
            ((ChildAttachable) (Object) this).attachView(separatorView);
        ViewUtils.setBackgroundColorResource(separatorView, R.color.passport_logout_separator);
        this.separator = separatorView;
        ViewFactoryFunction viewCreator5 = ViewFactoryFunction.INSTANCE;
        Context context5 = this.context;
        Checks.checkNotNullParameter("<this>", context5);
        final View cancelView = (View) viewCreator5.invoke(context5, zero, zero);
        if (isChildAttachable)
            ((ChildAttachable) (Object) this).attachView(cancelView);
        TextView subroot4 = (TextView) cancelView;
        ViewUtils.setTextResource(subroot4, R.string.passport_reg_cancel);
        helper.a(subroot4);
        ViewUtils.setFontResource(subroot4, R.font.ya_bold);
        ViewUtils.setBackgroundResource(subroot4, R.drawable.passport_logout_button_rect);
        // 17 is Gravity.CENTER (CENTER_HORIZONTAL 1 combined with CENTER_VERTICAL 16), which
        // centres the text both ways.
        subroot4.setGravity(17);
        this.cancelButton = subroot4;
    }

    @Override
    public final View buildRoot(BaseLayoutBuilder baseLayoutBuilder) {
        // The root is attached to the builder passed in, not to this one, when that builder is
        // ChildAttachable.
        Checks.checkNotNullParameter("<this>", baseLayoutBuilder);
        Integer zero = 0;
        Context context = baseLayoutBuilder.context;
        Checks.checkNotNullParameter("<this>", context);
        LayoutContainer container = new LayoutContainer(context);
        if ((Object) baseLayoutBuilder instanceof ChildAttachable)
            ((ChildAttachable) (Object) baseLayoutBuilder).attachView(container);
        // 1 is LinearLayout.VERTICAL. Only the top padding becomes dp(12); the other sides keep
        // their current values.
        container.setOrientation(1);
        int dimensionPixelSize = DimenUtils.dp(12);
        container.setPadding(container.getPaddingLeft(), dimensionPixelSize, container.getPaddingRight(), container.getPaddingBottom());
        final ButtonContainerLayoutInit layoutInit = new ButtonContainerLayoutInit(container);
        // Children appear in the order they are added: this-app row, thin line, device row,
        // separator, delete row, section image, cancel label.
        container.addChildWith(this.thisAppItem, layoutInit);
        ViewCreator viewCreator = ViewCreator.INSTANCE;
        Context context2 = container.getCtx();
        Checks.checkNotNullParameter("<this>", context2);
        final View invoke = (View) viewCreator.invoke(context2, zero, zero);
        container.addChild(invoke);
        final View view = invoke;
        ViewUtils.setBackgroundColorResource(view, R.color.passport_logout_separator);
        // The params start as WRAP_CONTENT (-2) and are then overridden. Width becomes
        // MATCH_PARENT (-1) and height dp(1), with dp(4) above and below. A start margin of dp(84)
        // begins the line past the rows' dp(24) padding and dp(44) icon, and dp(24) at the end
        // matches the rows' end padding.
        ViewGroup.LayoutParams layoutParams = container.createLayoutParams(-2, -2);
        ((LinearLayout.LayoutParams) layoutParams).width = -1;
        ((LinearLayout.LayoutParams) layoutParams).height = DimenUtils.dp(1);
        ((LinearLayout.LayoutParams) layoutParams).bottomMargin = ((LinearLayout.LayoutParams) layoutParams).topMargin = DimenUtils.dp(4);
        ((LinearLayout.LayoutParams) layoutParams).setMarginStart(DimenUtils.dp(84));
        ((LinearLayout.LayoutParams) layoutParams).setMarginEnd(DimenUtils.dp(24));
        view.setLayoutParams(layoutParams);
        final SecondaryContainerLayoutInit layoutInit2 = new SecondaryContainerLayoutInit(container);
        container.addChildWith(this.deviceItem, layoutInit2);
        final DividerLayoutInit layoutInit3 = new DividerLayoutInit(container);
        container.addChildWith(this.separator, layoutInit3);
        final HiddenLinearLayoutInit layoutInit4 = new HiddenLinearLayoutInit(container);
        container.addChildWith(this.deleteItem, layoutInit4);
        CreateViewFunction createViewFunction = CreateViewFunction.instance;
        Context context3 = container.getCtx();
        Checks.checkNotNullParameter("<this>", context3);
        // Section image: width MATCH_PARENT, height WRAP_CONTENT, CENTER_CROP scaling. Its
        // negative top margin of dp(12) pulls it up into the bottom of the delete row above it.
        final View interpolator = (View) createViewFunction.invoke(context3, zero, zero);
        container.addChild(interpolator);
        ImageView im = (ImageView) interpolator;
        im.setImageResource(R.drawable.passport_logout_section_separator);
        im.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams layoutParams2 = container.createLayoutParams(-2, -2);
        ((LinearLayout.LayoutParams) layoutParams2).width = -1;
        ((LinearLayout.LayoutParams) layoutParams2).height = -2;
        ((LinearLayout.LayoutParams) layoutParams2).topMargin = -DimenUtils.dp(12);
        im.setLayoutParams(layoutParams2);
        final ActionTextViewLayoutInit layoutInit5 = new ActionTextViewLayoutInit(container);
        // The cancel label is the last child, so it always sits at the bottom of the sheet.
        container.addChildWith(this.cancelButton, layoutInit5);
        return container;
    }

    // Builds a horizontal row with a 44dp icon followed by the given label
    public final LayoutContainer createRow(TextView textView, int icon) {
        Integer zero = 0;
        Context context = this.context;
        Checks.checkNotNullParameter("<this>", context);
        // The row is attached to this builder when it is ChildAttachable, in the same way as the
        // labels in the constructor.
        LayoutContainer nativeBuilder = new LayoutContainer(context);
        if ((Object) this instanceof ChildAttachable)
            ((ChildAttachable) (Object) this).attachView(nativeBuilder);
        // 0 is LinearLayout.HORIZONTAL, so the icon and the label sit side by side.
        nativeBuilder.setOrientation(0);
        int dimensionPixelSize = DimenUtils.dp(24);
        nativeBuilder.setPadding(dimensionPixelSize, nativeBuilder.getPaddingTop(), dimensionPixelSize, nativeBuilder.getPaddingBottom());
        dimensionPixelSize = DimenUtils.dp(12);
        // This second setPadding reads left and right back, so the dp(24) horizontal padding set
        // above is kept while top and bottom become dp(12).
        nativeBuilder.setPadding(nativeBuilder.getPaddingLeft(), dimensionPixelSize, nativeBuilder.getPaddingRight(), dimensionPixelSize);
        ViewUtils.setBackgroundResource(nativeBuilder, R.drawable.passport_logout_ripple);
        // ViewGroups start with willNotDraw set; clearing the flag makes the row run its own
        // drawing pass.
        nativeBuilder.setWillNotDraw(false);
        ImageViewCreator viewCreator = ImageViewCreator.INSTANCE;
        Context context2 = nativeBuilder.getCtx();
        Checks.checkNotNullParameter("<this>", context2);
        final View imageView = (View) viewCreator.invoke(context2, zero, zero);
        nativeBuilder.addChild(imageView);
        final ImageView im = (ImageView) imageView;
        im.setImageResource(icon);
        // The params start as WRAP_CONTENT and are then fixed to a dp(44) square for the icon.
        final ViewGroup.LayoutParams layoutParams = nativeBuilder.createLayoutParams(-2, -2);
        ((LinearLayout.LayoutParams) layoutParams).height = DimenUtils.dp(44);
        ((LinearLayout.LayoutParams) layoutParams).width = DimenUtils.dp(44);
        im.setLayoutParams(layoutParams);
        final WeightedLayoutInitializer weightInitializer = new WeightedLayoutInitializer(nativeBuilder);
        // The label is supplied by the caller with its text already set, and becomes the row's
        // second child after the icon.
        nativeBuilder.addChildWith(textView, weightInitializer);
        return nativeBuilder;
    }
}
