/*
 * Turns a ReportEntries into one flat map and hands it to the DiaryRecorder, but only while the
 * reporting feature is enabled. The event name is the dotted path of the entries' scope node. The
 * map holds, in insertion order, every stored experiment, then the app-version and
 * environment-flag parameters from CommonParams, then the caller's entries.
 */
package com.yandex.passport.internal.report;

import kotlin.collections.CollectionsKt;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.experiments.ExperimentsStorage;
import runtime.Intrinsics;
import app.pelledex.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class EventReporter {
    public final DiaryRecorder reporter;
    public final CommonParams commonParamsProvider;
    public final ReportingFeature feature;

    public EventReporter(DiaryRecorder diaryRecorder, CommonParams commonParams, ReportingFeature featureFlags) {
        Intrinsics.f("reporter", diaryRecorder);
        Intrinsics.f("commonParamsProvider", commonParams);
        Intrinsics.f("feature", featureFlags);
        this.reporter = diaryRecorder;
        this.commonParamsProvider = commonParams;
        this.feature = featureFlags;
    }

    /**
     * With the feature disabled nothing is built or sent, so the lazy environment name is not
     * computed either.
     */
    public final void send(ReportEntries reportEntries) {
        if (this.feature.isEnabled()) {
            String reportNode = reportEntries.scope.toString();
            Collection<ReportParameter> list = reportEntries.entries;
            CommonParams commonParams = this.commonParamsProvider;
            // Reading commonParams.getValue() here triggers the lazy environment-name lookup on
            // the first enabled report.
            Collection common = (Collection) CollectionUtils.listOf(new ReportParameter[]{AmVersionParameter.INSTANCE, new FlagParameter((String) commonParams.commonParams.getValue())});
            ExperimentsStorage experimentsHolder = commonParams.experimentsHolder;
            ArrayList experiments = new ArrayList<>();
            // Every other preference held by ExperimentsStorage becomes an ExperimentParameter,
            // keyed by its preference name and carrying its raw stored value.
            Map all = experimentsHolder.preferences.getAll();
            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                // The stored update time is bookkeeping, not an experiment.
                if (Intrinsics.a("__last__updated__time", entry.getKey())) {
                    continue;
                }
                experiments.add(new ExperimentParameter((String) entry.getKey(), entry.getValue()));
            }
            // Order matters: a later parameter overwrites an earlier one with the same name, so
            // common parameters beat experiments and caller entries beat both. For example,
            // experiment "x"=a followed by entry "x"=b leaves x=b, kept at the experiment's first
            // position because LinkedHashMap keeps the original insertion slot.
            ArrayList list2 = (ArrayList) CollectionsKt.plus(CollectionsKt.plus(experiments, common), list);
            // The capacity comes from the combined count via mapCapacity, but is never set below
            // 16.
            int capacity = CollectionUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(list2, 10));
            LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (ReportParameter reportParameter : (ArrayList<ReportParameter>) list2) {
                linkedHashMap.put(reportParameter.getName(), reportParameter.getValue());
            }
            this.reporter.report(reportNode, linkedHashMap);
        }
    }
}
