/*
 * Contract for a screen that supplies its SlothParams and its SlothSlab UI.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.sloth.data.SlothParams;

public interface SlothScreen {
    SlothParams getParams();

    SlothSlab getUi();
}
