package com.yandex.passport.internal.ui.domik.suggestions;

import android.view.View;
import android.widget.ImageView;

import com.yandex.passport.R;
import com.yandex.passport.internal.network.requester.ImageLoadingClient;

import java.util.Map;

import uh.j_2;

import vh.f0_2;

public final class SuggestionsAvatarHolder {
  public final View view;

  public SuggestionsAvatarHolder(ImageView avatar,
                                 View root,
                                 ImageLoadingClient requester) {
    this.view = root;
  }

  // Avatar drawables of known mail providers, keyed by domain.
  public static final Map<String, Integer> PROVIDER_AVATARS = f0_2.H(new j_2[]{
      new j_2<>("rambler.ru", R.drawable.passport_avatar_rambler),
      new j_2<>("mail.ru", R.drawable.passport_avatar_mailru),
      new j_2<>("outlook.com", R.drawable.passport_avatar_outlook),
      new j_2<>("gmail.com", R.drawable.passport_avatar_google),
  });
}
