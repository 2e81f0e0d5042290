/*
 * Once registered with the Application, it resumes the analytics session whenever any activity
 * resumes and pauses it whenever one pauses; switching activities therefore pauses and then
 * resumes.
 */
package metrica;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yandex.metrica.YandexMetrica;

/**
 * Tells the analytics SDK when the user's session with the app resumes and pauses.
 */
public final class MetricaActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public final void onActivityResumed(Activity activity) {
        YandexMetrica.resumeSession(activity);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        YandexMetrica.pauseSession(activity);
    }

    /**
     * This and the following lifecycle callbacks do nothing; they exist only because the interface
     * declares them.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
