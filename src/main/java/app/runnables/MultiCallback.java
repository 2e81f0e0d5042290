package app.runnables;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import checks.NullChecks;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.common.url.Url;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.SocialConfiguration;
import com.yandex.passport.internal.network.client.BrowserClient;
import com.yandex.passport.internal.properties.LoginProperties;
import com.yandex.passport.internal.ui.SocialBindActivity;
import com.yandex.passport.internal.ui.browser.BrowserUtil;
import com.yandex.passport.internal.ui.router.GlobalRouterActivity;
import com.yandex.passport.internal.ui.social.authenticators.BrowserSocialAuthenticator;
import com.yandex.passport.internal.ui.social.authenticators.SocialAuthenticator;
import com.yandex.passport.legacy.LegacyLogger;
import com.yandex.passport.legacy.async.ResultCallback;
import com.yandex.passport.legacy.async.ThrowingFunction;

import encoding.Encoding;

import histogram.Histogram;
import histogram.HistogramSamples;
import histogram.SampleIterator;
import histogram.SampleStats;

import mapping.Mapper;

import metrics.HistogramData;
import metrics.MetricsService;
import metrics.ReportBuilder;

import persistence.EventStore;

import snapshot.SnapshotManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One object serving several callback interfaces; kind picks the behaviour where a method has more
 * than one, and target's type must match.
 */
public final class MultiCallback implements Mapper, EventStore.CursorFunction, ResultCallback, ThrowingFunction, SnapshotManager.SnapshotCallback {
    public final int kind;
    public final Object target;

    public MultiCallback(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Groups rows by the id in column 0; each id maps to a set, so duplicate metadata pairs for
     * one id collapse.
     */
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result is the filled map passed in, not a return value.
        return null;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 2:
                SocialBindActivity socialBindActivity = (SocialBindActivity) this.target;
                Throwable throwable = (Throwable) obj;
                int i = SocialBindActivity.index;
                socialBindActivity.getClass();
                LegacyLogger.error("Error getting master token on binding social to passport account", throwable);
                socialBindActivity.eventReporter.reportBindError(SocialConfiguration.SocialConfigurationFactory.create(socialBindActivity.bindProperties.socialType, null), throwable);
                socialBindActivity.setResult(0);
                socialBindActivity.finish();
                return;
            default:
                ((SocialAuthenticator) this.target).onFailure((Throwable) obj);
                return;
        }
    }

    @Override
    public final Object call(Object obj) {
        switch (this.kind) {
            case 3:
                LoginProperties loginProperties = (LoginProperties) this.target;
                Context context = (Context) obj;
                int i = GlobalRouterActivity.index;
                // The true flag and two nulls are passed unchanged to the login intent factory.
                return GlobalRouterActivity.RouterIntents.createLoginIntent(context, loginProperties, true, null, null);
            default:
                BrowserSocialAuthenticator authenticator = (BrowserSocialAuthenticator) this.target;
                Context context2 = (Context) obj;
                NullChecks.checkParameter("this$0", authenticator);
                Environment environment = authenticator.properties.filter.primaryEnvironment;
                BrowserClient client = authenticator.clientChooser.getBrowserClient(environment);
                String providerCode = authenticator.socialConfiguration.getProviderCode();
                NullChecks.checkNotNull(context2);
                String returnUrl = BrowserUtil.getReturnUrl(context2);
                String codeVerifier = authenticator.codeVerifier;
                // A code verifier must exist before building the request; the challenge sent is
                // derived from it with method S256.
                NullChecks.checkNotNull(codeVerifier);
                String codeChallenge = com.yandex.passport.internal.util.Sha256Base64Hasher.hash(codeVerifier);
                Uri.Builder buildUpon = Url.toUri(client.frontendUrl()).buildUpon();
                Uri.Builder appendQueryParameter = buildUpon.appendEncodedPath("auth/social/start").appendQueryParameter("consumer", client.credentials.getConsumer()).appendQueryParameter("provider", providerCode).appendQueryParameter("retpath", returnUrl).appendQueryParameter("code_challenge", codeChallenge).appendQueryParameter("place", "query").appendQueryParameter("display", "touch").appendQueryParameter("code_challenge_method", "S256").appendQueryParameter("passthrough_errors", "UserDeniedError");
                String deviceId = client.deviceIdProvider.getDeviceId();
                // device_id and application are added only when present, so the URL omits them
                // rather than sending empty values.
                if (deviceId != null) {
                    appendQueryParameter.appendQueryParameter("device_id", deviceId);
                }
                String applicationName = authenticator.applicationName;
                if (applicationName != null) {
                    appendQueryParameter.appendQueryParameter("application", applicationName);
                }
                // The string comes from buildUpon, which shares state with appendQueryParameter,
                // so the appended parameters are included.
                String url = buildUpon.toString();
                NullChecks.checkExpression("frontendBaseUrl\n        \u2026}\n            .toString()", url);
                Uri parse = Uri.parse(url);
                NullChecks.checkExpression("parse(url)", parse);
                return BrowserUtil.createIntent(context2, parse, null, false);
        }
    }

    /**
     * Appends one histogram to the current report; bucketBuffer is shared scratch space and is
     * cleared before and after use.
     */
    public final void buildSessionReport(Histogram histogram, HistogramSamples samples) {
        ReportBuilder reportBuilder = ((MetricsService) this.target).logStore.currentLog.report;
        ArrayList arrayList = reportBuilder.bucketBuffer;
        arrayList.clear();
        HistogramData histogramData = new HistogramData();
        reportBuilder.histograms.add(histogramData);
        // The stored name hash mixes in the report's seed, so the same histogram hashes
        // differently across seeds.
        histogramData.rawNameHash = reportBuilder.hashSeed + histogram.nameHash;
        histogramData.nameHash = EmptySerializers.hashOf(histogramData.rawNameHash);
        SampleStats stats = samples.stats;
        // A zero sum is left unset so it is omitted from the report.
        if (stats.sum.get() != 0) {
            histogramData.sum = stats.sum.get();
        }
        histogramData.sampleCount = stats.totalCount.get();
        SampleIterator iterator = samples.createIterator();
        while (!iterator.isDone()) {
            int min = iterator.getMin();
            long max = iterator.getMax();
            int count = iterator.getCount();
            HistogramData.Bucket bucket = new HistogramData.Bucket();
            arrayList.add(bucket);
            bucket.min = (long) min;
            bucket.max = max;
            // A count of 1 is left unset, leaving it to be read as one.
            if (count != 1) {
                bucket.count = (long) count;
            }
            iterator.next();
        }
        histogramData.buckets = (HistogramData.Bucket[]) arrayList.toArray(new HistogramData.Bucket[arrayList.size()]);
        arrayList.clear();
        // Leave out bucket bounds that follow from the neighbouring bucket
        for (int i = 0; i < histogramData.buckets.length; i++) {
            HistogramData.Bucket current = histogramData.buckets[i];
            int next = i + 1;
            if (next < histogramData.buckets.length && current.max.longValue() == histogramData.buckets[next].min.longValue()) {
                current.max = null;
            } else if (current.max.longValue() == current.min.longValue() + 1) {
                current.min = null;
            }
        }
    }
}
