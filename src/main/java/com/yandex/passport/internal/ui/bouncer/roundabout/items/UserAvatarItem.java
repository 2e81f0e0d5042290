/*
 * Binds a child-account row. One AccountItemView is created with the presenter and reused, and
 * each performBind fills it from a ChildInfoAccount. Binding sets the name and login, an
 * accessibility description and the Plus badge. It then picks layout constraints by whether the
 * login is blank and loads the avatar through the Passport image loader. A click runs
 * PerformBindLambda with this presenter and the bound account.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import bolt.target.ImageViewTarget;

import com.yandex.passport.R;
import com.yandex.passport.api.PassportImageLoaderProvider;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.RoundaboutAvatarTransformation;
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.PlusRingTransformation;

import viewutils.ViewUtils;

public final class UserAvatarItem extends slab.BasePresenter {
    public final Activity activity;
    public final BouncerWishSource wishSource;
    public final AccountItemView holder;

    public UserAvatarItem(Activity activity, BouncerWishSource bouncerWishSource) {
        ii.l_2.f("activity", activity);
        ii.l_2.f("wishSource", bouncerWishSource);
        this.activity = activity;
        this.wishSource = bouncerWishSource;
        this.holder = new AccountItemView(activity);
    }

    @Override
    public final ViewGroup.LayoutParams rowLayoutParams(View view) {
        ii.l_2.f("<this>", (ConstraintLayout) view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Existing params win, and a view without params gets full width and wrap-content height.
        return layoutParams == null ? new ViewGroup.LayoutParams(-1, -2) : layoutParams;
    }

    @Override
    public final viewdsl.UiSlab getUi() {
        return this.holder;
    }

    @Override
    public final Object performBind(Object o, kotlin.coroutines.Continuation continuation) {
        ChildInfoAccount account = (ChildInfoAccount) o;
        AccountItemView accountItemView = this.holder;
        ViewUtils.onClick(accountItemView.getRoot(), new PerformBindLambda(this, account, null));
        accountItemView.title.setText(account.primaryDisplayName);
        accountItemView.subtitle.setText(account.displayLogin);
        String string = this.activity.getResources().getString(R.string.passport_recyclerview_item_description);
        ii.l_2.e("activity.resources.getSt\u2026lerview_item_description)", string);
        ConstraintLayout root = accountItemView.getRoot();
        StringBuilder sb = new StringBuilder();
        sb.append((Object) accountItemView.title.getText());
        sb.append(' ');
        sb.append((Object) accountItemView.subtitle.getText());
        sb.append(". ");
        sb.append(string);
        sb.append('.');
        // With title T, subtitle S and description D this yields "T S. D.". A blank login still
        // leaves the separating space, giving "T . D.".
        root.setContentDescription(sb.toString());
        final boolean hasPlus = account.hasPlus;
        // 0 is VISIBLE and 8 is GONE, so without Plus the badge takes no space in the layout.
        accountItemView.plusBadge.setVisibility(hasPlus ? 0 : 8);
        // ConstraintsApplier is passed on every bind, before the subtitle-dependent choice below.
        b4.g_2.d(accountItemView.getRoot(), new ConstraintsApplier(accountItemView));
        CharSequence text = accountItemView.subtitle.getText();
        boolean hasSubtitle = true;
        // A null, empty or whitespace-only subtitle counts as missing, so a login of " " takes the
        // RoundaboutConstraints branch.
        if (text == null || kotlin.text.StringsKt.isBlank(text)) {
            hasSubtitle = false;
        }
        if (!hasSubtitle) {
            b4.g_2.d(accountItemView.getRoot(), new RoundaboutConstraints(accountItemView));
        } else {
            b4.g_2.d(accountItemView.getRoot(), new ApplyConstraintsLambda(accountItemView));
        }
        Object loadResult = null;
        String avatarUrl = account.avatarUrl;
        // With no avatar URL no request is made, so the ImageView shows the unknown-user drawable
        // instead of whatever a previous bind left in it.
        if (avatarUrl != null) {
            ImageView avatarView = accountItemView.avatar;
            Context context = avatarView.getContext();
            ii.l_2.e("context", context);
            i2.g_2 imageLoader = PassportImageLoaderProvider.INSTANCE.getImageLoader(context);
            Context requestContext = avatarView.getContext();
            ii.l_2.e("context", requestContext);
            s2.g_2.a_2 requestBuilder = new s2.g_2.a_2(requestContext);
            requestBuilder.c = avatarUrl;
            requestBuilder.d = new ImageViewTarget(avatarView);
            requestBuilder.M = null;
            requestBuilder.N = null;
            requestBuilder.O = 0;
            requestBuilder.n = new w2.a_2.a_3(100, 2);
            requestBuilder.D = R.drawable.passport_icon_user_unknown;
            requestBuilder.E = null;
            v2.a_2[] transformations = new v2.a_2[2];
            // The Plus ring gets the same hasPlus flag that set the badge, so ring and badge
            // agree. It is listed before the roundabout transformation, which always receives the
            // Empty slab kind here.
            transformations[0] = new PlusRingTransformation(hasPlus);
            SlabKind.Empty kind = SlabKind.Empty.instance;
            transformations[1] = new RoundaboutAvatarTransformation(this.activity, kind);
            requestBuilder.m = e.d_2.n(kotlin.collections.ArraysKt.toList(transformations));
            // The loader's result is kept so that a suspension marker can be passed back to the
            // caller.
            loadResult = imageLoader.a(requestBuilder.a());
        } else {
            accountItemView.avatar.setImageResource(R.drawable.passport_icon_user_unknown);
        }
        // Only COROUTINE_SUSPENDED is returned as is. Any other result, including the no-URL case
        // where loadResult stays null, becomes the unit value.
        return loadResult != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? uh.u_2.a : loadResult;
    }
}
