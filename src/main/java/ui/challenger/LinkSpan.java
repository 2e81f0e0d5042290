/*
 * Clickable text span that opens its link's url, through a view intent launched from the
 * fragment's context, and draws without an underline.
 */
package ui.challenger;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import ii.Intrinsics;

import links.LinkInfo;

public final class LinkSpan extends ClickableSpan {
    public final ChallengeFragment fragment;
    public final LinkInfo link;

    public LinkSpan(ChallengeFragment challengeFragment, LinkInfo linkInfo) {
        this.fragment = challengeFragment;
        this.link = linkInfo;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.f("textView", view);
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.link.url));
        ChallengeFragment challengeFragment = this.fragment;
        // If no app can open the url, the exception is caught and the click does nothing.
        try {
            Context context = challengeFragment.getContext();
            // A detached fragment has no context, so the click is ignored.
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException unused) {
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.f("ds", textPaint);
        // The base class sets the link colour and the underline; only the underline is turned off
        // afterwards.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
