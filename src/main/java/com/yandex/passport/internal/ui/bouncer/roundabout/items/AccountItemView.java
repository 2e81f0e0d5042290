/*
 * Builds one account row. The constructor creates an avatar image, a title, a subtitle, a
 * plus-subscription badge and an empty spacer, styles each one, adds it as a child and keeps it in
 * a public final field. setupConstraints then places them: the avatar at the top start, the title
 * beside the avatar, the subtitle under the title, the badge under the subtitle and the spacer
 * under the badge. The constraint callbacks read those fields, so they depend on the constructor
 * having assigned them. setupContainer makes the surrounding container a clickable item with a
 * ripple background.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutDimensions;

import java.util.WeakHashMap;

import dimens.DimenUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;

import layout.ActivityLayout;
import layout.ConstraintBuilder;
import layout.ConstraintScope;
import layout.ItemContainerView;

import viewutils.ViewUtils;

public final class AccountItemView extends ActivityLayout {

    /**
     * Starts with the unknown-user icon set in the constructor, so it shows that placeholder until
     * a caller sets another image.
     */
    public final ImageView avatar;

    public final TextView title;

    public final TextView subtitle;

    public final TextView plusBadge;

    public final Space spacer;

    public AccountItemView(Context context) {
        super(context);
        Intrinsics.f("context", context);
        // Each child comes from a factory called with (ctx, 0, 0) and is cast straight to the
        // widget type used below, so the factory must return that type. Each child is added to the
        // layout before it is configured.
        View avatarView = (View) ImageViewFactory.INSTANCE.invoke(ctx, 0, 0);
        addChild(avatarView);
        ImageView appCompatImageView = (ImageView) avatarView;
        appCompatImageView.setImageResource(R.drawable.passport_icon_user_unknown);
        avatar = appCompatImageView;
        View titleView = (View) TextViewFactory.INSTANCE.invoke(ctx, 0, 0);
        addChild(titleView);
        TextView textView = (TextView) titleView;
        // Only the title and subtitle get ids here, so only those two can be found by id.
        textView.setId(R.id.passport_roundabout_account_title);
        textView.setTextSize(16.0F);
        ViewUtils.setTextColorRes(textView, R.color.passport_roundabout_text_primary);
        ViewUtils.setFontRes(textView, R.font.ya_regular);
        ViewUtils.setTextSpacing(textView, DimenUtils.sp(1));
        // Single line plus end ellipsis makes a long name end in an ellipsis instead of wrapping.
        // The row height then stays the one the constraints below give it.
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setSingleLine(true);
        // Layout direction 1 is right-to-left, which selects Gravity.RIGHT (5); otherwise it is
        // Gravity.LEFT (3). Either value is combined with CENTER_VERTICAL (16), so in a
        // right-to-left locale the text is right-aligned and vertically centred.
        textView.setGravity((textView.getContext().getResources().getConfiguration().getLayoutDirection() == 1 ? 5 : 3) | 16);
        title = textView;
        View subtitleView = (View) TextViewFactory.INSTANCE.invoke(ctx, 0, 0);
        addChild(subtitleView);
        TextView textView2 = (TextView) subtitleView;
        textView2.setId(R.id.passport_roundabout_account_subtitle);
        textView2.setTextSize(14.0F);
        ViewUtils.setTextColorRes(textView2, R.color.passport_roundabout_text_secondary);
        ViewUtils.setFontRes(textView2, R.font.ya_regular);
        ViewUtils.setTextSpacing(textView2, DimenUtils.sp(2));
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        textView2.setSingleLine(true);
        textView2.setGravity((textView2.getContext().getResources().getConfiguration().getLayoutDirection() == 1 ? 5 : 3) | 16);
        subtitle = textView2;
        View badgeView = (View) TextViewFactory.INSTANCE.invoke(ctx, 0, 0);
        addChild(badgeView);
        TextView textView3 = (TextView) badgeView;
        ViewUtils.setTextRes(textView3, R.string.passport_plus_subscription);
        textView3.setTextSize(12.0F);
        // Sets the start padding to 22dp and keeps the other three sides. The next call then sets
        // the end padding to 10dp, so the text sits between a wide start gap and a narrower end
        // gap.
        textView3.setPaddingRelative(DimenUtils.dp(22), textView3.getPaddingTop(), textView3.getPaddingEnd(), textView3.getPaddingBottom());
        int a2 = DimenUtils.dp(10);
        textView3.setPaddingRelative(textView3.getPaddingStart(), textView3.getPaddingTop(), a2, textView3.getPaddingBottom());
        // The top padding is density times 3.2, truncated to int. For example, density 2.0 gives 6
        // px and density 1.5 gives 4 px (4.8 truncated). It lowers the text inside the badge's
        // fixed 22dp height.
        textView3.setPadding(textView3.getPaddingLeft(), (int) (DimenUtils.displayMetrics.density * 3.2f), textView3.getPaddingRight(), textView3.getPaddingBottom());
        ViewUtils.setTextColorRes(textView3, R.color.passport_roundabout_text_primary);
        ViewUtils.setFontRes(textView3, R.font.ya_regular);
        // A negative spacing of one precise dp pulls the small 12sp badge letters slightly closer
        // together.
        ViewUtils.setTextSpacing(textView3, -DimenUtils.dpPrecise(1));
        // 8 is View.GONE, so the badge starts hidden and some other code must make it visible.
        textView3.setVisibility(8);
        // The plus background is sized to the badge, so it waits for a laid-out badge.
        if (!ViewCompat.isLaidOut(textView3) || textView3.isLayoutRequested()) {
            // A freshly created view has not been laid out yet, so this branch waits for the first
            // layout. Only after that are the width and height the drawable needs non-zero.
            textView3.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                    Intrinsics.f("view", view);
                    // The listener removes itself first, so the background is built only once. It
                    // uses the size from that first layout, and later layout passes keep the same
                    // drawable.
                    view.removeOnLayoutChangeListener(this);
                    Context context = view.getContext();
                    Intrinsics.e("view.context", context);
                    view.setBackground(new PlusLogoDrawable(context, view.getWidth(), view.getHeight()));
                }
            });
        } else {
            // Taken only when the badge already has a valid layout, so its current width and
            // height can be used immediately.
            Context context1 = textView3.getContext();
            Intrinsics.e("view.context", context1);
            textView3.setBackground(new PlusLogoDrawable(context1, textView3.getWidth(), textView3.getHeight()));
        }
        plusBadge = textView3;
        // An empty spacer whose only job is to sit below the badge. It gives the row bottom space
        // through its top margin.
        View view = (View) CreateSpaceViewFunction.INSTANCE.invoke(ctx, 0, 0);
        addChild(view);
        spacer = (Space) view;
    }

    @Override // layout.ActivityLayout
    public void setupConstraints(final ConstraintScope constraintScope) {
        Intrinsics.f("<this>", constraintScope);
        constraintScope.constrain(avatar, new Function1() {

            @Override
            public Object invoke(Object o) {
                ConstraintBuilder constraintBuilder = (ConstraintBuilder) o;
                Intrinsics.f("$this$invoke", constraintBuilder);
                // The avatar is a square whose side equals RoundaboutDimensions.titleHeight. Its
                // top is 16dp from the top of id 0 and its start is horizontalMargin from the
                // start of id 0.
                int i = RoundaboutDimensions.titleHeight;
                constraintBuilder.setWidth(i);
                constraintBuilder.setHeight(i);
                ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[2];
                ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
                int id2 = constraintBuilder.viewId;
                ConstraintScope.ConstraintAnchor s = ConstraintScope.anchor(constraintSide, id2);
                ConstraintScope.ConstraintAnchor s2 = ConstraintScope.anchor(constraintSide, 0);
                rules[0] = ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(s, s2), DimenUtils.dp(16));
                ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.START;
                rules[1] = ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(constraintSide2, id2), ConstraintScope.anchor(constraintSide2, 0)), RoundaboutDimensions.horizontalMargin);
                constraintScope.applyRules(rules);
                return Unit.INSTANCE;
            }
        });
        constraintScope.constrain(title, new Function1() {

            @Override
            public Object invoke(Object o) {
                ConstraintBuilder constraintBuilder = (ConstraintBuilder) o;
                Intrinsics.f("$this$invoke", constraintBuilder);
                // Width 0 with both start and end constrained stretches the title across the gap
                // between them. Height -2 is WRAP_CONTENT.
                constraintBuilder.setWidth(0);
                constraintBuilder.setHeight(-2);
                ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[3];
                ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
                int id2 = constraintBuilder.viewId;
                ConstraintScope.ConstraintAnchor s = ConstraintScope.anchor(constraintSide, id2);
                ConstraintScope.ConstraintAnchor s2 = ConstraintScope.anchor(constraintSide, 0);
                // The title's top margin is 18dp against the avatar's 16dp, so the title starts
                // 2dp lower than the avatar.
                rules[0] = ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(s, s2), DimenUtils.dp(18));
                ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.START;
                ConstraintScope.ConstraintSide constraintSide3 = ConstraintScope.ConstraintSide.END;
                // The title's start is tied to the avatar's end with a 16dp gap. Its end is 16dp
                // from the end of id 0, so the title's width is whatever is left between those two
                // points.
                rules[1] = ConstraintScope.withMargin(constraintBuilder.connect(new Pair<>(constraintSide2, constraintSide3), AccountItemView.this.avatar), DimenUtils.dp(16));
                rules[2] = ConstraintScope.withMargin(new ConstraintScope.ConstraintRule.ConstraintPair(ConstraintScope.anchor(constraintSide3, id2), ConstraintScope.anchor(constraintSide3, 0)), DimenUtils.dp(16));
                constraintScope.applyRules(rules);
                return Unit.INSTANCE;
            }
        });
        constraintScope.constrain(subtitle, new Function1() {

            @Override
            public Object invoke(Object o) {
                ConstraintBuilder constraintBuilder = (ConstraintBuilder) o;
                Intrinsics.f("$this$invoke", constraintBuilder);
                constraintBuilder.setWidth(0);
                constraintBuilder.setHeight(-2);
                constraintBuilder.scope.setDefaultWidth(constraintBuilder.viewId, 0);
                ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[3];
                ConstraintScope.ConstraintSide constraintSide = ConstraintScope.ConstraintSide.TOP;
                ConstraintScope.ConstraintSide constraintSide2 = ConstraintScope.ConstraintSide.BOTTOM;
                // The subtitle sits 2dp below the title's bottom.
                ConstraintScope.ConstraintRule.ConstraintPair b2 = constraintBuilder.connect(new Pair<>(constraintSide, constraintSide2), AccountItemView.this.title);
                int a2 = DimenUtils.dp(2);
                rules[0] = ConstraintScope.withMargin(b2, a2);
                ConstraintScope.ConstraintSide constraintSide3 = ConstraintScope.ConstraintSide.START;
                // The subtitle's start and end match the title's, so it spans exactly the title's
                // width and is ellipsized at the same edge.
                rules[1] = constraintBuilder.connect(new Pair<>(constraintSide3, constraintSide3), AccountItemView.this.title);
                ConstraintScope.ConstraintSide constraintSide4 = ConstraintScope.ConstraintSide.END;
                rules[2] = constraintBuilder.connect(new Pair<>(constraintSide4, constraintSide4), AccountItemView.this.title);
                constraintScope.applyRules(rules);
                return Unit.INSTANCE;
            }
        });
        constraintScope.constrain(plusBadge, new Function1() {

            @Override
            public Object invoke(Object o) {
                ConstraintBuilder constraintBuilder = (ConstraintBuilder) o;
                Intrinsics.f("$this$invoke", constraintBuilder);
                // The badge wraps its text width and is fixed at 22dp high. It sits 6dp below the
                // subtitle and is start-aligned with it, so it follows the text column rather than
                // the avatar.
                constraintBuilder.setWidth(-2);
                constraintBuilder.setHeight(DimenUtils.dp(22));
                ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[2];
                ConstraintScope.ConstraintRule.ConstraintPair b2 = constraintBuilder.connect(new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.BOTTOM), AccountItemView.this.subtitle);
                int a2 = DimenUtils.dp(6);
                rules[0] = ConstraintScope.withMargin(b2, a2);
                rules[1] = constraintBuilder.connect(new Pair<>(ConstraintScope.ConstraintSide.START, ConstraintScope.ConstraintSide.START), AccountItemView.this.subtitle);
                constraintScope.applyRules(rules);
                return Unit.INSTANCE;
            }
        });
        constraintScope.constrain(spacer, new Function1() {

            @Override
            public Object invoke(Object o) {
                ConstraintBuilder constraintBuilder = (ConstraintBuilder) o;
                Intrinsics.f("$this$invoke", constraintBuilder);
                // A zero-by-zero spacer with only a top rule, 16dp below the badge. Its margin is
                // what extends the content 16dp beyond the badge's bottom.
                constraintBuilder.setWidth(0);
                constraintBuilder.setHeight(0);
                ConstraintScope.ConstraintRule[] rules = new ConstraintScope.ConstraintRule[1];
                ConstraintScope.ConstraintRule.ConstraintPair b2 = constraintBuilder.connect(new Pair<>(ConstraintScope.ConstraintSide.TOP, ConstraintScope.ConstraintSide.BOTTOM), AccountItemView.this.plusBadge);
                int a2 = DimenUtils.dp(16);
                rules[0] = ConstraintScope.withMargin(b2, a2);
                constraintScope.applyRules(rules);
                return Unit.INSTANCE;
            }
        });
    }

    @Override // layout.ActivityLayout
    public void setupContainer(ItemContainerView itemContainerView) {
        Intrinsics.f("<this>", itemContainerView);
        itemContainerView.setClickable(true);
        ViewUtils.setBackgroundRes(itemContainerView, R.drawable.passport_roundabout_ripple);
        itemContainerView.setClipToPadding(true);
    }
}
