/*
 * Holds the master reporting switch and one delegated switch for each reporting area, all reading
 * the shared flag repository. Feature's constructor must run first, because delegate reads
 * this.flagRepository. Each area then gets its own BooleanFlag keyed by a snake_case name, and
 * delegatedProperties holds the reflection handles those properties are looked up by.
 */
package com.yandex.passport.internal.features;

import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.FlagRepository;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Switches the structured event reporting as a whole ({@link #isEnabled()}) and for each area; the
 * reporters read their area's property through {@link #delegatedProperties} by index.
 */
public final class ReportingFeature extends Feature {
    /**
     * This is the master switch, read by the isEnabled method inherited from Feature.
     */
    public static final BooleanFlag reporting = new BooleanFlag("reporting", true);

    /** Slots 6 and 7 belong to properties that no caller reads. */
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{
            property("slothReporting"), property("accountReporting"), property("accountUpgradeReporting"),
            property("gatedReporting"), property("errorReporting"), property("webAmEventReporting"), null, null,
            property("featureReporting")};

    public final FlagDelegate slothReporting;
    public final FlagDelegate accountReporting;
    public final FlagDelegate accountUpgradeReporting;
    public final FlagDelegate gatedReporting;
    public final FlagDelegate errorReporting;
    public final FlagDelegate webAmEventReporting;
    public final FlagDelegate featureReporting;

    public ReportingFeature(FlagRepository flagRepository) {
        super(flagRepository, reporting);
        // Each area keeps its position in delegatedProperties: slothReporting is at 0,
        // webAmEventReporting at 5 and featureReporting at 8.
        this.slothReporting = delegate("sloth_reporting");
        this.accountReporting = delegate("account_reporting");
        this.accountUpgradeReporting = delegate("account_upgrade_reporting");
        this.gatedReporting = delegate("gated_reporting");
        this.errorReporting = delegate("error_reporting");
        this.webAmEventReporting = delegate("web_am_event_reporting");
        this.featureReporting = delegate("feature_reporting");
    }

    private FlagDelegate delegate(String key) {
        // Builds the area flag with true as its second argument, as the master reporting flag
        // does, and binds it to this feature's repository.
        return new FlagDelegate(this.flagRepository, new BooleanFlag(key, true));
    }

    private static KProperty<Object> property(String name) {
        // Builds a property reference from the name plus a JVM getter signature: "slothReporting"
        // becomes "getSlothReporting()Z", where Z marks a boolean return.
        return (KProperty<Object>) Reflection.property1(new PropertyReference1Impl(ReportingFeature.class, name,
                "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Z", 0));
    }
}
