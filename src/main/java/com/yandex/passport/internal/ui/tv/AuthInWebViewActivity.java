/*
 * Starts TvAuthFragment for the cookie passed in the intent under TvAuthFragment.KEY_COOKIE, and
 * finishes at once when there is none.
 */
package com.yandex.passport.internal.ui.tv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.passport.internal.entities.Cookie;

/** Hosts the TV sign-in confirmation for the cookie it is started with. */
public class AuthInWebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cookie cookie = getIntent().getParcelableExtra(TvAuthFragment.KEY_COOKIE);
        if (cookie == null) {
            finish();
            return;
        }
        // Added only on a first creation, because after a recreation the fragment manager restores
        // the fragment and a second add would stack another one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(TvAuthFragment.newInstance(cookie), TvAuthFragment.TAG)
                    .commitNow();
        }
    }
}
