/*
 * A hook that receives an Activity through onActivityReady; SlothDependencies holds one as
 * debugInformationDelegate.
 */
package com.yandex.passport.sloth.ui.dependencies;

import android.app.Activity;

public interface DebugInfoDependency {
    void onActivityReady(Activity activity);
}
