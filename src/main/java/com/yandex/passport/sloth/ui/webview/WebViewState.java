/*
 * Empty type with no fields or methods; WebViewStateFactory creates new instances of it.
 */
package com.yandex.passport.sloth.ui.webview;

public final class WebViewState {
}
