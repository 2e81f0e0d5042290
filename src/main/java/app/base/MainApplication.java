/*
 * Fills in EatsApplication's hooks: one-time app graph registration, the allowed link host, legal
 * page links, account URL overrides from system properties, passport credentials and a default
 * WorkManager configuration.
 */
package app.base;

import android.os.Build;

import androidx.work.Configuration;

import java.util.Collections;
import java.util.List;

import config.DefaultProfile;
import config.PassportCredentialsFactory;

import graph.AppGraph;

import platform.activity.result.ExternalActivityResultController;

import registry.AppRegistry;

import auth.PassportConfig;

import app.passport.LegalData;
import app.passport.PassportOverrideUrls;

/**
 * The application named in the manifest: supplies what EatsApplication leaves to the app.
 */
public final class MainApplication extends EatsApplication implements Configuration.Provider {

    /**
     * Runs several times during start; only the first call registers the app graph.
     */
    @Override
    public synchronized void initDependencies() {
        // The synchronized method and the null check together mean concurrent or repeated calls
        // create and register the graph only once.
        if (AppRegistry.appComponent == null) {
            DefaultProfile profile = DefaultProfile.INSTANCE;
            // The user agent takes the form name/versionName (versionCode; Android release), built
            // from DefaultProfile and the device's release string.
            String userAgent = profile.appName() + "/" + profile.getVersionName() + " (" + profile.getVersionCode()
                    + "; Android " + Build.VERSION.RELEASE + ")";
            AppRegistry.appComponent = new AppGraph(new ExternalActivityResultController(), userAgent);
        }
    }

    /** The app's own link scheme is its application id (the manifest's VIEW filter on DeeplinkActivity). */
    @Override
    public List<String> getAllowedHosts() {
        // Collections.singletonList gives an immutable one-element list.
        return Collections.singletonList(getPackageName());
    }

    @Override
    public LegalData getLegalData() {
        return new LegalData("https://food.example/legal/terms", "https://food.example/legal/privacy");
    }

    /** The account process's base URLs: each kind from its setting (PassportConfig), none overridden by default. */
    @Override
    public PassportOverrideUrls getNetworkCustomizer() {
        // Each property is read once and used for both URLs of its pair, so an unset property
        // leaves null in both slots.
        String webAm = System.getProperty(PassportConfig.WEB_AM_URL);
        String backend = System.getProperty(PassportConfig.BACKEND_URL);
        String frontend = System.getProperty(PassportConfig.FRONTEND_URL);
        String social = System.getProperty(PassportConfig.SOCIAL_URL);
        String appLink = System.getProperty(PassportConfig.APP_LINK_URL);
        return new PassportOverrideUrls(webAm, webAm, backend, backend, frontend, frontend, social, social, appLink, appLink);
    }

    @Override
    public PassportCredentialsFactory getPassportCredentialsFactory() {
        return new PassportCredentialsFactory();
    }

    /** WorkManager starts on first use with this configuration (the app's work enqueuer prunes at start). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}
