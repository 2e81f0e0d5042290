/*
 * Builds and stores usage reports, and starts the timers that drive them. start marks the app as
 * not finished, counts a resume, registers the broadcast receiver once, and schedules the report
 * timer and, when enabled, the upload timer. sendReport fills a fresh loader's report with client,
 * hardware, variation and network details, then moves pending resume counts into a histogram. It
 * also snapshots every registered histogram into records, serializes the report, and enqueues it
 * into the primary or secondary store by platform. The fields are public and set from outside.
 * sendReport reads shutdownListener, log, store, queue and mutableSlab without null checks, so
 * they must be set first; requestAccumulator may be null.
 */
package app.pulse;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.collection.KeyedMap;
import app.histogram.BucketRanges;
import app.histogram.Histogram;
import app.histogram.HistogramRegistry;
import app.histogram.HistogramSamples;
import app.histogram.LinearHistogram;
import app.holder.WebViewEntry;
import app.metrics.HistogramFlattener;
import app.snapshot.MenuHelper;
import app.timer.HandlerTimer;
import com.google.protobuf.nano.MessageNano;
import com.yandex.pulse.PulseService;
import com.yango.eats.R;
import com.yandex.pulse.ServiceParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Обработка сессий и сборка отчета.
 */
public final class PulseReporter {

    /**
     * Report intervals used by ReportScheduler: the long one for connection types 3 to 5, the
     * short one otherwise.
     */
    public static final long SHORT_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    public static final long LONG_INTERVAL_MS = TimeUnit.MINUTES.toMillis(15);

    public final Context context;
    public final Executor executor;
    public final ProviderListener which;
    public final PulseConfig pulseConfig;

    public final String key;

    public boolean serviceState;

    public int platform;
    public BooleanResult receiver;
    public FlagStorage shutdownListener;
    public SessionMonitor sessionManager;
    public WebViewEntry log;
    public LayoutInflaterAlt mutableSlab;
    public ConnectionTracker requestAccumulator;
    public StateStorage stateStorage;
    public MenuHelper queue;
    public BouncerItem store;
    public ReportScheduler sender;

    public PulseReporter(Context context,
                         Executor executor,
                         PulseService.b_2 which,
                         com.yandex.pulse.b_2 pulseConfig,
                         String key) {
        this.context = context;
        this.executor = executor;
        this.which = which;
        this.pulseConfig = pulseConfig;
        // A null or empty key becomes an empty string. Any other key gets a trailing dot if it
        // lacks one, so "metrics" becomes "metrics." and "metrics." stays as it is.
        this.key = TextUtils.isEmpty(key) ? "" :
                key.endsWith(".") ? key : key + ".";
    }

    /**
     * Each call builds a new loader and drops it at the end. The only state carried between calls
     * is the tracker flags, resume counters and histogram deltas that the call consumes.
     */
    public void sendReport() {
        // Создаем сам отчет с учетом всей информации об окружении
        shutdownListener.flagLoader = new FlagLoader(context, ((StateStorage) log.value).state.label, platform, which, key);
        FlagLoader loader = shutdownListener.flagLoader;
        ConnectionTracker tracker = requestAccumulator;
        DeviceProfile profile = loader.report.profile;
        if (profile.client == null) {
            profile.client = new DeviceProfile.ClientInfo();
        }
        DeviceProfile.ClientInfo client = profile.client;
        PulseService.b_2 service = (PulseService.b_2) loader.listener;
        ServiceParams params = service.a;
        client.deviceId = params.metricaDeviceId;
        client.apiKey = params.metricaApiKey;
        Context loaderContext = loader.context;
        // A resource value of 2 or more selects screen class 2; anything lower selects 1.
        client.screenClass = loaderContext.getResources().getInteger(R.integer.me_min_screen_width_bucket) >= 2 ? 2 : 1;
        if (profile.hardware == null) {
            profile.hardware = new DeviceProfile.Hardware();
        }
        DeviceProfile.Hardware hardware = profile.hardware;
        if (hardware.processor == null) {
            hardware.processor = new DeviceProfile.Hardware.Processor();
        }
        DeviceProfile.Hardware.Processor processor = profile.hardware.processor;
        // The processor name and code are fixed values; only the core count comes from the device.
        processor.name = "unknown";
        processor.code = 0;
        profile.hardware.processor.coreCount = DeviceInfo.ProcessorCount.cpuCount;
        ProviderListener.Variation[] variations = service.b;
        // The report gets one variation per service variation, in the same order. A null or empty
        // list leaves profile.variations unset.
        if (variations != null && variations.length != 0) {
            profile.variations = new DeviceProfile.Variation[variations.length];
            for (int index = 0; index < variations.length; index++) {
                profile.variations[index] = new DeviceProfile.Variation();
                profile.variations[index].nameId = com.yandex.passport.api.x_2.F(variations[index].name);
                profile.variations[index].groupId = com.yandex.passport.api.x_2.F(variations[index].group);
            }
        }
        if (profile.hardware == null) {
            profile.hardware = new DeviceProfile.Hardware();
        }
        profile.hardware.screenWidth = DeviceInfo.getDisplayMetrics(loaderContext).widthPixels;
        profile.hardware.screenHeight = DeviceInfo.getDisplayMetrics(loaderContext).heightPixels;
        profile.hardware.screenDensity = DeviceInfo.getDisplayMetrics(loaderContext).density;
        if (tracker != null) {
            if (profile.network == null) {
                profile.network = new DeviceProfile.Network();
            }
            profile.network.typeChanged = tracker.changed;
            DeviceProfile.Network network = profile.network;
            int type;
            // Types 1 to 5 keep their number and 6 and 7 are swapped. Any other value, 0 included,
            // becomes 0.
            switch (tracker.connectionType) {
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 2;
                    break;
                case 3:
                    type = 3;
                    break;
                case 4:
                    type = 4;
                    break;
                case 5:
                    type = 5;
                    break;
                case 6:
                    type = 7;
                    break;
                case 7:
                    type = 6;
                    break;
                default:
                    type = 0;
                    break;
            }
            network.connectionType = type;
            // After reporting, the tracker takes the receiver's current type as its baseline, and
            // a nonzero type sets hasConnection. changed is cleared, so the next report only sees
            // later changes.
            if ((tracker.connectionType = tracker.receiver.connectionType) != 0) {
                tracker.hasConnection = true;
            }
            tracker.changed = false;
        }

        // Переносим накопленные счетчики AppResumeStatus в гистограмму
        BouncerItem resumeStore = store;
        // Resume counts for statuses 0 and 1 build up in the stored AppStatus between reports.
        // Each nonzero count is added to bucket 0 or 1 of the AppResumeStatus histogram and then
        // reset to 0. For example, 3 pending status-0 resumes and none of status 1 add 3 to bucket
        // 0, store 0, and save once.
        Integer storedZero = resumeStore.getStatus().statusZeroCount;
        int zeroCount = storedZero == null ? 0 : storedZero;
        boolean statusChanged;
        if (zeroCount != 0) {
            // The histogram is created lazily by whichever status is nonzero first.
            if (resumeStore.resumeHistogram == null) {
                BucketRanges.Bounds bounds = BucketRanges.validate(1, 2, 3);
                resumeStore.resumeHistogram = new LinearHistogram.Builder(bounds.min, bounds.max, bounds.bucketCount, "AppResumeStatus").build();
            }
            resumeStore.resumeHistogram.addCount(0, zeroCount);
            resumeStore.getStatus().statusZeroCount = 0;
            statusChanged = true;
        } else {
            statusChanged = false;
        }
        Integer storedOne = resumeStore.getStatus().statusOneCount;
        int oneCount = storedOne == null ? 0 : storedOne;
        if (oneCount != 0) {
            if (resumeStore.resumeHistogram == null) {
                BucketRanges.Bounds bounds = BucketRanges.validate(1, 2, 3);
                resumeStore.resumeHistogram = new LinearHistogram.Builder(bounds.min, bounds.max, bounds.bucketCount, "AppResumeStatus").build();
            }
            resumeStore.resumeHistogram.addCount(1, oneCount);
            resumeStore.getStatus().statusOneCount = 0;
            statusChanged = true;
        }
        // Storage is written only when at least one counter moved.
        if (statusChanged) {
            resumeStore.storage.save();
        }

        // Снимок всех зарегистрированных гистограмм
        MenuHelper snapshotManager = queue;
        int count;
        Histogram[] histograms;
        // Histograms are copied out under the registry lock, then sorted and snapshotted after the
        // lock is released, so the lock is held only for the copy.
        synchronized (HistogramRegistry.LOCK) {
            if (HistogramRegistry.instance == null) {
                new HistogramRegistry();
            }
            count = HistogramRegistry.instance.histograms.size;
            histograms = new Histogram[count];
            for (int index = 0; index < count; index++) {
                histograms[index] = HistogramRegistry.instance.histograms.valueAt(index);
            }
        }
        Arrays.sort(histograms, HistogramRegistry.COMPARATOR);
        for (int index = 0; index < count; index++) {
            Histogram histogram = histograms[index];
            HistogramSamples samples = histogram.snapshotSamples();
            Object inconsistencies = snapshotManager.inconsistencies;
            Object busy = snapshotManager.busy;
            try {
                // busy guards the snapshot state against a second pass running at the same time.
                // Finding it already set ends the report with an exception.
                if (((AtomicBoolean) busy).getAndSet(true)) {
                    throw new IllegalStateException("Concurrent access detected. It is not supported");
                }
                int corruption = histogram.findCorruption(samples);
                // Bit 2 (order) and bit 1 (checksum) abort the report. Any other nonzero bits are
                // merged into the per-name inconsistency map and the histogram is skipped. A clean
                // snapshot with samples is recorded as a delta.
                if ((corruption & 2) != 0) {
                    throw new IllegalStateException("Bucket order corruption detected");
                }
                if ((corruption & 1) != 0) {
                    throw new IllegalStateException("Bucket corruption detected via checksum");
                }
                if (corruption != 0) {
                    Integer previous = (Integer) ((KeyedMap) inconsistencies).get(histogram.nameHash(), null);
                    int previousValue;
                    if (previous != null) {
                        previousValue = previous;
                    } else {
                        previousValue = 0;
                    }
                    // The map is written only when new bits appear. A stored 4 with corruption 8
                    // gives 12, which is saved; corruption 4 again gives 4 and changes nothing.
                    int combined = corruption | previousValue;
                    if (combined != previousValue) {
                        ((KeyedMap) inconsistencies).put(histogram.nameHash(), combined);
                    }
                } else if (samples.totalCount() > 0) {
                    ((HistogramFlattener) snapshotManager.flattener).recordDelta(histogram, samples);
                }
            } finally {
                ((AtomicBoolean) busy).set(false);
            }
        }

        FlagStorage flagStorage = shutdownListener;
        ReportStores stores = mutableSlab.stores;
        FlagLoader builtLoader = flagStorage.flagLoader;
        // Collected records are moved into the report and the list is cleared, so each record goes
        // into exactly one report.
        ArrayList records = builtLoader.collector.records;
        HistogramRecord[] recordArray = (HistogramRecord[]) records.toArray(new HistogramRecord[records.size()]);
        builtLoader.report.histogramRecords = recordArray;
        records.clear();
        // Сериализация отчета
        byte[] dataPayload = MessageNano.toByteArray(flagStorage.flagLoader.report);
        // A null or empty payload is not stored. Platform 0 goes to the primary store and 1 to the
        // secondary; any other value is dropped.
        if (dataPayload != null && dataPayload.length > 0) {
            int target = flagStorage.flagLoader.platform;
            if (target == 0) {
                stores.primary.enqueue(dataPayload);
            } else if (target == 1) {
                stores.secondary.enqueue(dataPayload);
            }
        }
        // Clearing the loader makes the next sendReport start from a new report.
        flagStorage.flagLoader = null;
    }

    public void start() {
        StateStorage storage = sessionManager.storage;
        PulseRequest state = storage.state;
        if (state.appStatus == null) {
            state.appStatus = new AppStatus();
        }
        // Marks the session as running and persists it at once.
        storage.state.appStatus.finished = Boolean.FALSE;
        storage.save();
        BouncerItem resumeStore = store;
        // skipResumeCount skips one resume count and then clears itself. Otherwise statusZeroCount
        // goes up by one, with null counted as 0, and is saved.
        if (resumeStore.skipResumeCount) {
            resumeStore.skipResumeCount = false;
        } else {
            AppStatus status = resumeStore.getStatus();
            Integer resumeCount = resumeStore.getStatus().statusZeroCount;
            status.statusZeroCount = (resumeCount == null ? 0 : resumeCount.intValue()) + 1;
            resumeStore.storage.save();
        }
        // Приемник регистрируется только один раз
        if (!receiver.started) {
            // notifyOnStart posts message 1 to the receiver's handler before registration.
            if (receiver.notifyOnStart) {
                receiver.handler.sendEmptyMessage(1);
            }
            Intent intent = null;
            try {
                // registerReceiver returns the current sticky broadcast or null. If it throws
                // IllegalArgumentException, intent stays null and hasStickyIntent ends up false.
                intent = receiver.context.registerReceiver(receiver, receiver.intentFilter);
            } catch (IllegalArgumentException e) {
                // Регистрация не удалась: считаем, что начального состояния нет
            }
            receiver.hasStickyIntent = intent != null;
            // started is set even when registration failed, so registration is not retried on
            // later calls.
            receiver.started = true;
        }
        HandlerTimer reportTimer = sender;
        reportTimer.enabled = true;
        // The first report tick fires DELAY_MS (15 seconds) after start, unless one is already
        // pending or the timer is paused. A second start while a tick is scheduled posts nothing.
        if (!reportTimer.scheduled && !reportTimer.paused) {
            reportTimer.scheduled = true;
            reportTimer.handler.sendEmptyMessageDelayed(0, ReportScheduler.DELAY_MS);
        }
        // The upload timer runs only when the upload side is enabled, with the same pending and
        // paused checks.
        if (mutableSlab.enabled) {
            HandlerTimer uploadTimer = mutableSlab.timer;
            uploadTimer.enabled = true;
            if (!uploadTimer.scheduled && !uploadTimer.paused) {
                uploadTimer.scheduled = true;
                uploadTimer.handler.sendEmptyMessageDelayed(0, UploadTimer.DELAY_MS);
            }
        }
    }

}
