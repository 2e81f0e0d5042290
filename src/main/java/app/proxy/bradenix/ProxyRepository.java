/*
 * Supplies proxy hosts and url groups from two sources. One is a copy stored in SharedPreferences
 * by saveCache, which readCache decodes again on every call. The other is the bundled proxy_list
 * raw resource, parsed into cachedResponse. getHosts and getUrlGroups merge the two with stored
 * entries first and drop duplicates. Preferences and resources are held as kotlin Lazy values
 * built from the two nested providers.
 */
package app.proxy.bradenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.yandex.go.bradenix.models.Host;
import com.yandex.go.bradenix.models.ProxyResponse;
import com.yandex.go.bradenix.models.UrlGroup;
import kotlin.io.ByteStreamsKt;
import com.yango.eats.R;

import app.api.MetricaReporter;
import app.ui.FlagStorage;
import ii.l_2;
import kotlin.jvm.internal.Reflection;
import o9.c1_2;
import uh.k_2;
import kotlin.Lazy;
import uh.u_2;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.CancellationException;

public final class ProxyRepository {
    /**
     * Holds the bundled data; null until a parse of the resource succeeds, and only
     * loadProxyResponse assigns it.
     */
    public ProxyResponse cachedResponse;
    public final MetricaReporter metrica;
    public final Lazy preferencesLazy;
    public final Lazy resourcesLazy;

    public ProxyRepository(Context context, MetricaReporter metricaReporter) {
        l_2.f("context", context);
        l_2.f("metrica", metricaReporter);
        this.metrica = metricaReporter;
        this.preferencesLazy = gj.f_2.d(new PreferencesProvider(context));
        this.resourcesLazy = gj.f_2.d(new ResourcesProvider(context));
    }

    public final ProxyResponse readCache() {
        ProxyResponse proxyResponse2 = null;
        // If the key is absent, readCache returns null without decoding.
        String string = getPreferences().getString("com.yandex.go.features.bradenix.PROXY_CACHE", null);
        if (string != null) {
            ProxyResponse.Companion.serializer();
            Object result;
            try {
                result = FlagStorage.decode(c1_2.D(yi.a_2.d.b, Reflection.typeOf(ProxyResponse.class)), string);
            } catch (Throwable th2) {
                if (th2 instanceof CancellationException) {
                    throw th2;
                }
                result = c1_2.m(th2);
            }
            Throwable error = k_2.a(result);
            if (error != null) {
                error.toString();
            }
            ProxyResponse proxyResponse3 = (ProxyResponse) (result instanceof k_2.a_2 ? null : result);
            proxyResponse2 = proxyResponse3;
        }
        return proxyResponse2;
    }

    public final SharedPreferences getPreferences() {
        Object value = this.preferencesLazy.getValue();
        l_2.e("<get-preferences>(...)", value);
        return (SharedPreferences) value;
    }

    /**
     * Prefers the stored cache, and parses the bundled resource once, keeping the result in
     * cachedResponse. If that parse fails, cachedResponse stays null and the
     * resource is read again on the next call.
     */
    public final ProxyResponse loadProxyResponse() {
        ProxyResponse readCache = readCache();
        // For example, with a stored copy but no parsed resource, the resource is still parsed so
        // cachedResponse gets filled, yet the stored copy is returned; with both present, nothing
        // is parsed.
        if (readCache == null || this.cachedResponse == null) {
            if (this.cachedResponse == null) {
                Object value = this.resourcesLazy.getValue();
                l_2.e("<get-resources>(...)", value);
                InputStream rawResource = ((Resources) value).openRawResource(R.raw.proxy_list);
                l_2.e("resources.openRawResource(R.raw.proxy_list)", rawResource);
                Object parseResult;
                try {
                    // The whole resource is read into memory and decoded as UTF-8 before parsing.
                    String str = new String(ByteStreamsKt.readBytes(rawResource), kotlin.text.Charsets.UTF_8);
                    this.cachedResponse = (ProxyResponse) FlagStorage.decode(c1_2.D(yi.a_2.d.b, Reflection.typeOf(ProxyResponse.class)), str);
                    parseResult = u_2.a;
                } catch (Throwable th2) {
                    // Every Throwable is caught here, CancellationException included, unlike
                    // readCache; cachedResponse is assigned only if decode returns.
                    parseResult = c1_2.m(th2);
                }
                Throwable error = k_2.a(parseResult);
                if (error != null) {
                    error.toString();
                }
                Object closeResult;
                // The stream is closed whatever the parse outcome; a failure to close is only
                // reported to metrica, not thrown.
                try {
                    rawResource.close();
                    closeResult = u_2.a;
                } catch (Throwable th3) {
                    closeResult = c1_2.m(th3);
                }
                Throwable error2 = k_2.a(closeResult);
                if (error2 != null) {
                    this.metrica.reportError("ProxyDataStore", "Failed to close stream", error2);
                }
            }
            // Bundled data is used only when no stored copy decoded; the result is null if both
            // are missing.
            if (readCache == null) {
                readCache = this.cachedResponse;
            }
        }
        return readCache;
    }

    public final void saveCache(ProxyResponse proxyResponse) {
        String b = FlagStorage.encode(c1_2.D(yi.a_2.d.b, Reflection.typeOf(ProxyResponse.class)), proxyResponse);
        // apply writes asynchronously and reports no failure, but the new value is visible to the
        // next readCache at once; the previous stored copy is replaced in full.
        getPreferences().edit().putString("com.yandex.go.features.bradenix.PROXY_CACHE", b).apply();
    }

    /**
     * Cached hosts come first, then bundled ones, and Host duplicates are dropped with the first
     * kept. Bundled hosts are loaded into cachedResponse through loadProxyResponse first.
     */
    public final ArrayList<Host> getHosts() {
        ArrayList arrayList = new ArrayList();
        ProxyResponse readCache = readCache();
        if (readCache != null) {
            arrayList.addAll(readCache.getHosts());
        }
        // Called only to fill cachedResponse; its return value, which may be the stored copy, is
        // ignored so stored hosts are not added twice.
        loadProxyResponse();
        ProxyResponse proxyResponse = this.cachedResponse;
        if (proxyResponse != null) {
            arrayList.addAll(proxyResponse.getHosts());
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // Uses Host equality and hashing; for example stored [A, B] and bundled [B, C] give
            // [A, B, C].
            if (hashSet.add((Host) obj)) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    public final ArrayList<UrlGroup> getUrlGroups() {
        ArrayList arrayList = new ArrayList();
        ProxyResponse readCache = readCache();
        if (readCache != null) {
            arrayList.addAll(readCache.getUrlGroups());
        }
        // Here the second list is loadProxyResponse's return, which is the stored copy whenever
        // one decodes. The stored groups are then added twice and the id check removes the
        // repeats, so bundled groups appear only when nothing is stored.
        ProxyResponse loadProxyResponse = loadProxyResponse();
        if (loadProxyResponse != null) {
            arrayList.addAll(loadProxyResponse.getUrlGroups());
        }
        HashSet hashSet = new HashSet();
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            // Groups are matched by id alone, so a later group with the same id but different
            // content is dropped.
            if (hashSet.add(((UrlGroup) obj).getId())) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    public static final class PreferencesProvider extends ii.m_2 implements kotlin.jvm.functions.Function0 {
        public final Context context;

        public PreferencesProvider(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            // Opens the preferences file that holds the proxy cache, in private mode.
            return this.context.getSharedPreferences("com.yandex.go.features.bradenix.PREFERENCES", 0);
        }
    }

    public static final class ResourcesProvider extends ii.m_2 implements kotlin.jvm.functions.Function0 {
        public final Context context;

        public ResourcesProvider(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            // Supplies the Resources from which loadProxyResponse opens proxy_list.
            return this.context.getResources();
        }
    }
}
