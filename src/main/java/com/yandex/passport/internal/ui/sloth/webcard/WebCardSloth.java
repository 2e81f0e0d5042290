/*
 * Pairs the sloth parameters with the WebCardSlab that shows them.
 */
package com.yandex.passport.internal.ui.sloth.webcard;

import com.yandex.passport.sloth.data.SlothParams;

public interface WebCardSloth {
    SlothParams getParams();

    WebCardSlab getUi();
}
