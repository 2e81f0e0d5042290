/*
 * The getters return plain values read from the host: getUrls gives a single string, and
 * isProduction gives a flag.
 */
package facade;

import ui.login.LoginHost;

/**
 * The host's settings that the app graph reads: locale, white-label id, environment and the web
 * front's url, besides the login host.
 */
public interface AppFacade extends LoginHost {
    String getLocale();

    String getWhitelabelId();

    boolean isProduction();

    String getUrls();
}
