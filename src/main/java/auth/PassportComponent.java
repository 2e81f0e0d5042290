/*
 * Holds the Application and the build profile and makes PassportConfig instances from them.
 */
package auth;

import android.app.Application;

import app.config.ProfileComponent;

/**
 * The host's account and web settings for one process, read from the build profile.
 */
public final class PassportComponent {
    public final Application application;
    public final ProfileComponent profile;

    public PassportComponent(Application application, ProfileComponent profile) {
        this.application = application;
        this.profile = profile;
    }

    /**
     * Builds a new PassportConfig from the same profile on every call; each one reads its urls
     * when asked, not when built.
     */
    public final PassportConfig config() {
        return new PassportConfig(profile);
    }
}
