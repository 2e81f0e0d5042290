/*
 * Click listener that opens a web page. On each click it takes the URL from
 * frontendClient.urlProvider and starts a VIEW intent for it through an Activity taken from the
 * fragment. The system picks the app that shows the page.
 */
package com.yandex.passport.internal.ui.domik.lite;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yandex.passport.internal.network.client.BrowserClient;

import ii.Intrinsics;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final AuthMessageSentFragment fragment;
    public final BrowserClient frontendClient;

    public OpenUrlClickListener(AuthMessageSentFragment authMessageSentFragment, BrowserClient $frontendClient) {
        this.fragment = authMessageSentFragment;
        this.frontendClient = $frontendClient;
    }

    @Override
    public final void onClick(View view) {
        String fragmentTag = AuthMessageSentFragment.TAG;
        AuthMessageSentFragment fragment = this.fragment;
        Intrinsics.f("this$0", fragment);
        BrowserClient frontendClient = this.frontendClient;
        Intrinsics.f("$frontendClient", frontendClient);
        Activity activity = fragment.d0();
        // The URL is fetched on every click rather than stored, so a change in what urlProvider
        // returns is picked up on the next click.
        String url = frontendClient.urlProvider.getUrl();
        Intrinsics.f("url", url);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addFlags(268435456);
        activity.startActivity(intent);
    }
}
