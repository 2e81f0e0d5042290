/*
 * Keeps the root view of a suggestion item and provides a static map from mail domain to a
 * provider avatar drawable.
 */
package com.yandex.passport.internal.ui.domik.suggestions;

import android.view.View;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class SuggestionsAvatarHolder {
  public final View view;

  public SuggestionsAvatarHolder(ImageView avatar,
                                 View root,
                                 ImageLoadingClient requester) {
    this.view = root;
  }

  // Avatar drawables of known mail providers, keyed by domain.
  public static final Map<String, Integer> PROVIDER_AVATARS = MapsKt.mapOf(new Pair[]{
      new Pair<>("rambler.ru", R.drawable.passport_avatar_rambler),
      new Pair<>("mail.ru", R.drawable.passport_avatar_mailru),
      new Pair<>("outlook.com", R.drawable.passport_avatar_outlook),
      new Pair<>("gmail.com", R.drawable.passport_avatar_google),
  });
}
