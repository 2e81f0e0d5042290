/*
 * Link movement method that intercepts finger-up touches on URL spans. It maps the touch point to
 * a text offset. If a URL span covers that offset and a handler was given, it reports the click
 * when the URL matches one of the handler's four known URLs and opens the URL in WebViewActivity.
 * Touches that hit a span are consumed even without a handler; all other touches go to
 * LinkMovementMethod.
 */
package com.yandex.passport.internal.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.ui.webview.WebViewActivity;
import com.yandex.passport.legacy.UrlClickHandler;

public final class UrlLinkMovementMethod extends LinkMovementMethod {

    @Nullable
    public final LinkHandler listener;

    /**
     * Only this constructor sets the field, so the cast back to UrlClickHandler in onTouchEvent
     * always matches.
     */
    public UrlLinkMovementMethod(@Nullable UrlClickHandler listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        final int action = event.getAction();

        // Only ACTION_UP is examined here; down, move and cancel events fall through to
        // LinkMovementMethod.
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll. For example, a touch at y=120 with 20 px top padding and 50 px scroll lands
            // at layout y=150.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Finds the spans covering this single character offset; when several overlap, only
            // the first one found is used.
            URLSpan[] linkSpans = buffer.getSpans(off, off, URLSpan.class);
            if (linkSpans.length != 0) {
                String url = linkSpans[0].getURL();
                if (listener != null) {
                    UrlClickHandler handler = (UrlClickHandler) listener;
                    ZentavioStatefulReporter reporter = handler.reporter;
                    // report which of the known links was clicked
                    if (TextUtils.equals(url, handler.firstLinkUrl)) {
                        reporter.reportEvent(7, 16);
                    } else if (TextUtils.equals(url, handler.secondLinkUrl)) {
                        reporter.reportEvent(7, 18);
                    } else if (TextUtils.equals(url, handler.thirdLinkUrl)) {
                        reporter.reportEvent(7, 19);
                    } else if (TextUtils.equals(url, handler.fourthLinkUrl)) {
                        reporter.reportEvent(7, 20);
                    }
                    // The web view is started from the handler's view context, not the TextView's,
                    // and the URL travels in the bundle under the key "url".
                    View view = handler.view;
                    Context context = view.getContext();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    Intent intent = WebViewActivity.createIntent(Environment.DEFAULT, context, handler.theme, 6, bundle);
                    view.getContext().startActivity(intent);
                }
                // The event is consumed whether or not a handler exists, so the parent class never
                // sees the up event on a link.
                return true;
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    public interface LinkHandler {
    }
}
