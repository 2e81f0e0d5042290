/*
 * Wires the metrics reporter together once and starts it. start creates every collaborator, stores
 * most of them directly into the reporter's public fields, and calls reporter.start() only after
 * they are assigned. One cached thread pool backs both the reporter's runner and the uploader, and
 * one state file backs the log, session and store objects. Two timers share
 * PulseReporter.SHORT_INTERVAL_MS: one samples traffic and builds a report, the other uploads from
 * the primary report store.
 */
package com.yandex.pulse;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.config.TimerConfig;
import app.di.CallbackAdapter;
import app.holder.WebViewEntry;
import app.metrics.HistogramFlattener;
import app.monitoring.TrafficSource;
import app.pulse.BooleanResult;
import app.pulse.BouncerItem;
import app.pulse.ConnectionTracker;
import app.pulse.FlagStorage;
import app.pulse.LayoutInflaterAlt;
import app.pulse.ProviderListener;
import app.pulse.PulseReporter;
import app.pulse.PulseRunner;
import app.pulse.ReportScheduler;
import app.pulse.ReportStores;
import app.pulse.ServiceHolder;
import app.pulse.SessionMonitor;
import app.pulse.StateStorage;
import app.pulse.UploadTimer;
import app.snapshot.MenuHelper;
import app.traffic.AppStatsReporter;

import java.io.File;
import java.util.concurrent.Executors;

/**
 * The metrics service.
 */
public final class PulseService {
    /** The setting that names where the app's reports are posted, so a run can point it at this machine. */
    public static final String UPLOAD_URL = "app.metricsUploadUrl";

    /**
     * The service as its reports see it: its parameters and the variations the app runs in.
     */
    public static final class b_2 implements ServiceHolder, ProviderListener {
        /**
         * The service parameters this holder was made with.
         */
        public final ServiceParams a;
        /**
         * Stays null when the one-argument constructor is used.
         */
        public final ProviderListener.Variation[] b;

        public b_2(ServiceParams params) {
            this(params, null);
        }

        public b_2(ServiceParams params, ProviderListener.Variation[] variations) {
            this.a = params;
            this.b = variations;
        }
    }

    /**
     * Private, so the class is used only through the static start.
     */
    private PulseService() {
    }

    /**
     * Builds the reporter over the state kept in the app's files and starts it: a report of the
     * recorded histograms (the app's traffic sampled first) every interval, the queued reports posted
     * to uploadUrl.
     */
    public static PulseReporter start(Context context, ServiceParams params, String uploadUrl) {
        // The same runner is handed to the uploader below, so report work and uploads share this
        // pool's threads.
        PulseRunner executor = new PulseRunner(Executors.newCachedThreadPool());
        // The plain name b_2 resolves to the nested PulseService.b_2, which shadows the top-level
        // class of the same name. That one is reached only through its full name,
        // com.yandex.pulse.b_2.
        PulseReporter reporter = new PulseReporter(context, executor, new b_2(params), new com.yandex.pulse.b_2(), context.getPackageName());
        // The log, session and store holders below all read and write this one file in the app's
        // private files directory.
        StateStorage storage = new StateStorage(new File(context.getFilesDir(), "pulse_state"));
        reporter.log = new WebViewEntry(storage);
        reporter.sessionManager = new SessionMonitor(storage);
        reporter.store = new BouncerItem(storage);
        // The callback reads reporter.requestAccumulator only when a message is handled, not when
        // the handler is built, so the tracker can be created after the receiver it wraps.
        // Returning true marks the message as handled.
        reporter.receiver = new BooleanResult(context, new Handler(Looper.getMainLooper(), message -> {
            reporter.requestAccumulator.onConnectionChanged();
            return true;
        }), false);
        reporter.requestAccumulator = new ConnectionTracker(reporter.receiver);
        reporter.shutdownListener = new FlagStorage();
        reporter.queue = new MenuHelper(new HistogramFlattener(reporter.shutdownListener));
        ReportStores stores = new ReportStores();
        // The last argument joins the package name and version with a slash: package "x.y" with
        // versionString "2.1" gives "x.y/2.1".
        MetricsUploader uploader = new MetricsUploader(stores.primary, executor, uploadUrl,
                context.getPackageName() + "/" + params.versionString);
        reporter.mutableSlab = new LayoutInflaterAlt(stores, true,
                new UploadTimer(new TimerConfig(uploader::upload, PulseReporter.SHORT_INTERVAL_MS)));
        // The app's traffic histograms are sampled right before each report reads the histograms.
        TrafficSource traffic = new TrafficSource();
        traffic.listeners.add(new AppStatsReporter(traffic).trafficReporter.listener);
        reporter.sender = new ReportScheduler(new TimerConfig(() -> {
            traffic.snapshot();
            reporter.sendReport();
        }, PulseReporter.SHORT_INTERVAL_MS),
                new CallbackAdapter(1, reporter));
        // Called only after every collaborator above has been assigned.
        reporter.start();
        return reporter;
    }
}
