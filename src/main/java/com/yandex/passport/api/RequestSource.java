package com.yandex.passport.api;

/**
 * An entity that the error originated from.
 * <p>
 * {@link NetworkConfigProvider#getErrorMessages()}
 */
public enum RequestSource {

    /**
     * The error originates from the passport backend.
     */
    BACKEND,

    /**
     * The error originates from the Frontend.
     */
    FRONTEND,

    /**
     * The error originates from a Web authorization module.
     */
    WEBAM,

    /**
     * The error originates from a Social authorization module.
     */
    SOCIAL,

    /**
     * The error originates from an app link.
     */
    APP_LINK
}
