/*
 * Holds the environment and URL given at construction. isTestEnvironment is true for every
 * environment other than PRODUCTION, so any further value also counts as test.
 */
package ixvolia;

import payment.kit.Environment;

/**
 * The payment backend this build talks to and the URL it is reached at.
 */
public final class LibraryBuildConfig implements PaymentConfig {
    public final Environment environment;
    public final String serviceUrl;

    public LibraryBuildConfig(Environment environment, String serviceUrl) {
        this.environment = environment;
        this.serviceUrl = serviceUrl;
    }

    public final String serviceUrl() {
        return this.serviceUrl;
    }

    @Override
    public final boolean isTestEnvironment() {
        return this.environment != Environment.PRODUCTION;
    }
}
