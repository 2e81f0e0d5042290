/*
 * Empty generic class over a View subtype; declares no members.
 */
package com.yandex.passport.internal.ui.bouncer.error;

import android.view.View;

public final class ViewSlab<V extends View> {
}
