/*
 * Fills a JSON object with the current values of those experiment flags that have a local
 * override, for the get-experiments command. The function object holds its performer and reads the
 * performer's ExperimentsComponent on each call. Candidate flags come from a fixed list. They are
 * filtered by the override preferences, and each value is read from the flag repository, with enum
 * flags turned into their ordinal. All values are collected before any is written, and every
 * error, checked or not, is rethrown unchanged.
 */
package com.yandex.passport.internal.sloth.performers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.pelledex.CollectionUtils;

import com.yandex.passport.internal.flags.BooleanFlag;
import com.yandex.passport.internal.flags.ZentavioFlags;
import com.yandex.passport.internal.flags.EnumFlag;
import com.yandex.passport.internal.flags.Flag;
import com.yandex.passport.internal.flags.IntFlag;
import com.yandex.passport.internal.flags.StringListFlag;
import com.yandex.passport.internal.flags.experiments.ExperimentsComponent;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

/**
 * Writes the value of every overridden Zentavio experiment flag into the JSON object it is given.
 * Flags without an override are left out.
 */
public final class ExperimentFlagsWriter extends Lambda implements Function1 {
    /**
     * Each invoke reads savedExperimentsProvider through this reference, so this writer and its
     * performer always use the same component.
     */
    public final GetExperimentsCommandPerformer performer;

    public ExperimentFlagsWriter(GetExperimentsCommandPerformer performer) {
        // Arity 1: the lambda takes a single argument, the JSON object to fill.
        super(1);
        this.performer = performer;
    }

    @Override
    public final Object invoke(Object p1) {
        // The whole body is wrapped so any Throwable, including a checked JSONException from put,
        // leaves through sneakyThrow as the same object.
        try {
            // The argument must be a JSONObject. Anything else fails with ClassCastException,
            // which is rethrown like any other error.
            JSONObject $this$JSONObjectResult = (JSONObject) p1;
            Intrinsics.f("$this$JSONObjectResult", $this$JSONObjectResult);
            ExperimentsComponent experimentsComponent = this.performer.savedExperimentsProvider;
            // The result is discarded. The call only makes a null component fail here with
            // NullPointerException, before any flag is read.
            experimentsComponent.getClass();
            // Only flags in this list can ever be written, even if other keys are overridden. The
            // list order is the order in which flags are checked and read.
            Iterable<Flag> v = (Iterable<Flag>) CollectionUtils.listOf(new Flag[]{
                    ZentavioFlags.androidWebScope, ZentavioFlags.disableFeatures,
                    ZentavioFlags.enableFeatures, ZentavioFlags.liteRegQueryName,
                    ZentavioFlags.liteRegQueryPassword, ZentavioFlags.liteRegQueryPhone,
                    ZentavioFlags.makeSubscriptionsGreatAgain, ZentavioFlags.maxPushSubscriptionInterval,
                    ZentavioFlags.modernPushSubscriber, ZentavioFlags.nativeToBrowserExp,
                    ZentavioFlags.newDesignOn, ZentavioFlags.newLogoOn,
                    ZentavioFlags.qrBottomsheetNewDesignOn, ZentavioFlags.regCallConfirmOn,
                    ZentavioFlags.registrationLoginCreation, ZentavioFlags.scopesScreenNewDesign,
                    ZentavioFlags.skipInitialLoading, ZentavioFlags.socialRegistration,
                    ZentavioFlags.turnAuthBySmsCodeOn, ZentavioFlags.turnMagiclinkForAll,
                    ZentavioFlags.turnMailingAcceptOn, ZentavioFlags.turnNeophonishRegOn,
                    ZentavioFlags.turnSocialNativeFbOn, ZentavioFlags.turnSocialNativeGgOn,
                    ZentavioFlags.turnSocialNativeVkOn, ZentavioFlags.turnSsoOff,
                    ZentavioFlags.turnSuperliteRegFromIdentifierOn, ZentavioFlags.turnSuperliteRegFromPhoneOn,
                    ZentavioFlags.turnSuperliteRegOn, ZentavioFlags.webAmOn,
                    ZentavioFlags.webAmRegType, ZentavioFlags.webCardAnimation,
                    ZentavioFlags.webSupportedLangs, ZentavioFlags.SocialButtonFlags.hideFacebookSocialButton,
                    ZentavioFlags.SocialButtonFlags.hideGoogleSocialButton, ZentavioFlags.SocialButtonFlags.hideMailruSocialButton,
                    ZentavioFlags.SocialButtonFlags.hideOkSocialButton, ZentavioFlags.SocialButtonFlags.hideTwitterSocialButton,
                    ZentavioFlags.SocialButtonFlags.hideVkSocialButton, ZentavioFlags.UrlBackupFlags.applinkUrlBackup,
                    ZentavioFlags.UrlBackupFlags.backendUrlBackup, ZentavioFlags.UrlBackupFlags.frontendUrlBackup,
                    ZentavioFlags.UrlBackupFlags.socialUrlBackup, ZentavioFlags.UrlBackupFlags.webAmUrlBackup,
                    ZentavioFlags.ReportingFlags.reporting, ZentavioFlags.ReportingFlags.reportingAccountUpgrade,
                    ZentavioFlags.ReportingFlags.reportingBackend, ZentavioFlags.ReportingFlags.reportingBouncer,
                    ZentavioFlags.ReportingFlags.reportingChallenge, ZentavioFlags.ReportingFlags.reportingExperiments,
                    ZentavioFlags.ReportingFlags.reportingPush, ZentavioFlags.ReportingFlags.reportingSloth,
                    ZentavioFlags.ReportingFlags.reportingUserInfo, ZentavioFlags.ReportingFlags.reportingXTokenAction
            });

            // The first pass keeps a flag only when its key is present in the override
            // preferences. For example, if only newDesignOn's key is stored there, actualFlags
            // holds that one flag and the JSON gets one entry.
            List<Flag> actualFlags = new ArrayList<>();
            for (Object element : v) {
                Flag experiment = (Flag) element;

                if (experimentsComponent.overrides.preferences.getAll().containsKey(experiment.key)) {
                    actualFlags.add(experiment);
                }
            }

            Iterable<Flag> experimentsToSend = actualFlags;
            // actualFlags is a Collection, so its own size is used for the initial capacity. The
            // 10 applies only to iterables that are not collections.
            Collection<Pair> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(experimentsToSend, 10));

            Iterator iterator$iv$iv = experimentsToSend.iterator();
            while (iterator$iv$iv.hasNext()) {
                Flag element = (Flag) iterator$iv$iv.next();

                Object value;
                // Boolean, int and string-list flag values go into the JSON as the repository
                // returns them.
                if ((element instanceof BooleanFlag) || (element instanceof IntFlag) || (element instanceof StringListFlag)) {
                    value = experimentsComponent.flagRepository.getValue(element);
                } else {
                    // Any Flag subtype other than these four stops the whole write with
                    // NoWhenBranchMatchedException.
                    if (!(element instanceof EnumFlag)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // An enum flag is written as its ordinal. For example, the constant declared
                    // third in its enum becomes 2.
                    value = Integer.valueOf(((Enum) experimentsComponent.flagRepository.getValue(element)).ordinal());
                }
                // A null value aborts the call naming the flag. Because the puts only start after
                // this loop, the JSON object is left with no entries added.
                if (value == null) {
                    throw new IllegalStateException(("no value for flag " + element).toString());
                }
                destination$iv$iv.add(new Pair(element.key, value));
            }

            // The second pass copies pairs in collected order. If a key appeared twice, put would
            // keep the later value.
            Iterator iterator$iv = destination$iv$iv.iterator();
            while (iterator$iv.hasNext()) {
                Pair element = (Pair) iterator$iv.next();
                $this$JSONObjectResult.put((String) element.getFirst(), element.getSecond());
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown as is without a checked
        // declaration. The method never returns normally, and the RuntimeException return type
        // only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
