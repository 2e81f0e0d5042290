/*
 * Supplies Android string resource IDs to the sloth UI. Error names are passed to CommonErrors,
 * while SlothStringKey values map to eight fixed resource IDs through a switch on the key's
 * ordinal.
 */
package com.yandex.passport.internal.ui.sloth;

import com.yandex.passport.R;
import com.yandex.passport.internal.ui.CommonErrors;
import com.yandex.passport.sloth.ui.string.SlothStringKey;
import com.yandex.passport.sloth.ui.string.StringRepository;

public final class SlothStringRepository implements StringRepository {
    public final CommonErrors commonErrors;

    public SlothStringRepository(CommonErrors commonErrors) {
        ii.l_2.f("commonErrors", commonErrors);
        this.commonErrors = commonErrors;
    }

    @Override // com.yandex.passport.sloth.ui.string.StringRepository
    public final int getResourceIdByName(String str) {
        if (str == null) {
            str = "unknown error";
        }
        return this.commonErrors.getErrorMessageId(str);
    }

    /**
     * A null key throws NullPointerException when its ordinal is read.
     */
    @Override // com.yandex.passport.sloth.ui.string.StringRepository
    public final int getResourceId(SlothStringKey slothStringKey) {
        // The lookup goes by ordinal, so reordering or inserting SlothStringKey constants changes
        // which string is returned. Ordinals above 7 throw NoWhenBranchMatchedException.
        switch (slothStringKey.ordinal()) {
            // Example: a key with ordinal 3 returns R.string.passport_webview_back_button_text;
            // ordinals 0 through 7 each map to exactly one resource.
            case 0:
                return R.string.passport_webview_unexpected_error_text;
            case 1:
                return R.string.passport_webview_404_error_text;
            case 2:
                return R.string.passport_webview_coonection_lost_error_text;
            case 3:
                return R.string.passport_webview_back_button_text;
            case 4:
                return R.string.passport_fatal_error_dialog_text;
            case 5:
                return R.string.passport_fatal_error_dialog_button;
            case 6:
                return R.string.passport_debug_information_title;
            case 7:
                return R.string.passport_reg_try_again;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
