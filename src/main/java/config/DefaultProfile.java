/*
 * A singleton whose getters return fixed values; versionName() and versionCode() delegate to their
 * get- forms, so each pair always agrees. Each setup method records its step name through the
 * synchronized step method. useProduction and useTesting set the volatile flag, and the last call
 * wins. The flag starts as production.
 */
package config;

import java.util.LinkedHashSet;
import java.util.Set;

import app.config.ProfileComponent;

/**
 * The profile of the release build. Records the setup steps already run and whether the
 * production or the testing environment was chosen.
 */
public final class DefaultProfile implements ProfileComponent {
    public static final DefaultProfile INSTANCE = new DefaultProfile();

    /**
     * LinkedHashSet keeps the order of first calls and ignores repeats: calling base, network,
     * base leaves [base, network].
     */
    public final Set<String> doneSteps = new LinkedHashSet<>();
    /**
     * volatile, so a switch made on one thread is seen by readers on other threads without
     * locking.
     */
    public volatile boolean production = true;

    private DefaultProfile() {
    }

    @Override
    public String getVersionName() {
        return "1.27.2";
    }

    @Override
    public String getVersionCode() {
        return "38";
    }

    @Override
    public String getBuildType() {
        return "release";
    }

    /**
     * Delegates to getVersionName so that both version getters always return the same text.
     */
    @Override
    public String versionName() {
        return getVersionName();
    }

    @Override
    public String versionCode() {
        return getVersionCode();
    }

    @Override
    public String metricaApiKey() {
        return "YOUR_APP_METRICA_API_KEY";
    }

    @Override
    public String appName() {
        return "ExampleDeliveryAndroid";
    }

    @Override
    public String attributionToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }

    @Override
    public String getAccountType() {
        return "neophonish";
    }

    @Override
    public String getFilterValue() {
        return "";
    }

    @Override
    public boolean isProxyEnabled() {
        return true;
    }

    @Override
    public String getProxyLabel() {
        return "";
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public boolean isLegacyMode() {
        return false;
    }

    @Override
    public void prepareBase() {
        step("base");
    }

    @Override
    public void setupNetwork() {
        step("network");
    }

    @Override
    public void setupPassport() {
        step("passport");
    }

    @Override
    public void setupMetrics() {
        step("metrics");
    }

    @Override
    public void setupClient() {
        step("client");
    }

    @Override
    public void useProduction() {
        production = true;
    }

    @Override
    public void useTesting() {
        production = false;
    }

    /**
     * Synchronized on the singleton because LinkedHashSet has no locking of its own; adds from
     * several threads would otherwise race.
     */
    private synchronized void step(String name) {
        doneSteps.add(name);
    }
}
