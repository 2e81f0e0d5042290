/*
 * Presenter for one account row: performBind takes an AccountSlabData and fills the
 * AccountItemView built once in the constructor with title, variant-dependent subtitle,
 * accessibility text, Plus badge, constraints and avatar. It also attaches click and long-click
 * actions that receive this presenter and the item. The same view is reused on each bind, so
 * texts, content description and badge visibility are rewritten every time, while the avatar image
 * changes only when a URL is present.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bolt.target.ImageViewTarget;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportImageLoaderProvider;
import com.yandex.passport.common.resources.StringResources;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog;
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.PlusRingTransformation;
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.RoundaboutAvatarTransformation;

public final class AccountSlab extends slab.BasePresenter {
    public final Activity activity;
    public final DeleteAccountDialog accountDeleteDialogProvider;
    public final AccountItemView binding;
    public final BouncerWishSource wishSource;

    /**
     * The argument must be an AccountSlabData, or the cast throws ClassCastException; the content
     * description below reads title and subtitle back from the views, so it has to come after both
     * setText calls.
     */
    @Override
    public final Object performBind(Object obj, kotlin.coroutines.Continuation continuation) {
        AccountSlabData item = (AccountSlabData) obj;
        AccountItemView binding = this.binding;
        ConstraintLayout root = binding.getRoot();
        Object result = null;
        // Both actions capture this item, so after a rebind they act on the newly bound data.
        viewutils.ViewUtils.onClick(root, new AccountSlabBindAction(this, item, null));
        AccountSlabLongClickAction longClickAction = new AccountSlabLongClickAction(this, item, null);
        root.setOnLongClickListener(new z3.j_2(root, longClickAction));
        TextView title = binding.title;
        title.setText(item.primaryDisplayName);
        SlabKind variant = item.variant;
        Activity activity = this.activity;
        String subtitleText;
        // Placeholder shows secondaryDisplayName and Empty shows the child label plus login; any
        // variant that is neither and not Social throws NoWhenBranchMatchedException.
        if (ii.l_2.a(variant, SlabKind.Placeholder.instance)) {
            subtitleText = item.secondaryDisplayName;
        } else if (ii.l_2.a(variant, SlabKind.Empty.instance)) {
            String displayLogin = item.displayLogin;
            String loginSuffix;
            // The concat result is never null, so "" is used only when displayLogin is null; login
            // "kid" gives "<child label> • kid", no login gives the bare label.
            if (displayLogin == null || (loginSuffix = " \u2022 ".concat(displayLogin)) == null) {
                loginSuffix = "";
            }
            subtitleText = activity.getString(R.string.passport_child_label) + loginSuffix;
        } else {
            if (!(variant instanceof SlabKind.Social)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            SlabKind.Social social = (SlabKind.Social) variant;
            ii.l_2.f("<this>", social);
            int socialLabel;
            // The index derived from the provider must be 0 to 6, picking one of seven social
            // label resources; any other value throws NoWhenBranchMatchedException.
            switch (s.g_2.b(social.provider)) {
                case 0:
                    socialLabel = R.string.passport_am_social_vk;
                    break;
                case 1:
                    socialLabel = R.string.passport_am_social_fb;
                    break;
                case 2:
                    socialLabel = R.string.passport_am_social_twitter;
                    break;
                case 3:
                    socialLabel = R.string.passport_am_social_ok;
                    break;
                case 4:
                    socialLabel = R.string.passport_am_social_mailru;
                    break;
                case 5:
                    socialLabel = R.string.passport_am_social_google;
                    break;
                case 6:
                    socialLabel = R.string.passport_am_social_esia;
                    break;
                default:
                    throw new kotlin.NoWhenBranchMatchedException();
            }
            subtitleText = StringResources.getString(socialLabel);
        }
        TextView subtitle = binding.subtitle;
        subtitle.setText(subtitleText);
        String itemDescription = activity.getResources().getString(R.string.passport_recyclerview_item_description);
        ii.l_2.e("activity.resources.getSt\u2026lerview_item_description)", itemDescription);
        // Title "Main", subtitle "Sub" and description "row" give "Main Sub. row."; an empty
        // subtitle gives "Main . row.".
        binding.getRoot().setContentDescription(title.getText() + " " + subtitle.getText() + ". " + itemDescription + ".");
        boolean hasPlus = item.hasPlus;
        // 0 is View.VISIBLE and 8 is View.GONE, so without Plus the badge takes no layout space.
        int visibility = hasPlus ? 0 : 8;
        binding.plusBadge.setVisibility(visibility);
        // ConstraintsApplier runs on every bind before the variant-specific set; the blank check
        // reads the subtitle TextView, so it must stay after subtitle.setText.
        b4.g_2.d(binding.getRoot(), new ConstraintsApplier(binding));
        CharSequence text = subtitle.getText();
        if (text == null || kotlin.text.StringsKt.isBlank(text)) {
            b4.g_2.d(binding.getRoot(), new RoundaboutConstraints(binding));
        } else {
            b4.g_2.d(binding.getRoot(), new ApplyConstraintsLambda(binding));
        }
        // With a null avatarUrl the avatar view is not touched here and keeps whatever image it
        // already had.
        String avatarUrl = item.avatarUrl;
        if (avatarUrl != null) {
            ImageView avatar = binding.avatar;
            Context context = avatar.getContext();
            ii.l_2.e("context", context);
            i2.g_2 imageLoader = PassportImageLoaderProvider.INSTANCE.getImageLoader(context);
            Context context1 = avatar.getContext();
            ii.l_2.e("context", context1);
            s2.g_2.a_2 requestBuilder = new s2.g_2.a_2(context1);
            requestBuilder.c = avatarUrl;
            requestBuilder.d = new ImageViewTarget(avatar);
            requestBuilder.M = null;
            requestBuilder.N = null;
            requestBuilder.O = 0;
            requestBuilder.n = new w2.a_2.a_3(100, 2);
            requestBuilder.D = R.drawable.passport_icon_user_unknown;
            requestBuilder.E = null;
            // The avatar passes through PlusRingTransformation with hasPlus, then
            // RoundaboutAvatarTransformation with the activity and variant, so it follows the same
            // flag and variant as the text above.
            requestBuilder.m = e.d_2.n(kotlin.collections.ArraysKt.toList(new v2.a_2[]{new PlusRingTransformation(hasPlus),
                    new RoundaboutAvatarTransformation(activity, variant)}));
            result = imageLoader.a(requestBuilder.a());
        }
        // Passes COROUTINE_SUSPENDED through when the loader returned it; otherwise, including a
        // null URL where result stays null, returns uh.u_2.a.
        return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? uh.u_2.a : result;
    }

    /**
     * The cast throws ClassCastException unless the row view is a ConstraintLayout; params already
     * on the view are returned unchanged.
     */
    @Override
    public final ViewGroup.LayoutParams rowLayoutParams(View view) {
        ii.l_2.f("<this>", (ConstraintLayout) view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            return new ViewGroup.LayoutParams(-1, -2);
        }
        return layoutParams;
    }

    @Override
    public final viewdsl.UiSlab getUi() {
        return this.binding;
    }

    /**
     * One presenter owns exactly one AccountItemView, created here from the activity and returned
     * by getUi on every call.
     */
    public AccountSlab(Activity activity2, BouncerWishSource bouncerWishSource, DeleteAccountDialog deleteAccountDialog) {
        ii.l_2.f("activity", activity2);
        ii.l_2.f("wishSource", bouncerWishSource);
        ii.l_2.f("accountDeleteDialogProvider", deleteAccountDialog);
        this.activity = activity2;
        this.wishSource = bouncerWishSource;
        this.accountDeleteDialogProvider = deleteAccountDialog;
        this.binding = new AccountItemView(activity2);
    }
}
