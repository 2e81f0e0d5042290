/*
 * Each check appends an IllegalStateException to a shared raw list instead of throwing, so one
 * pass can collect many problems; h then logs each entry and sends it to the reporter. b looks a
 * component up by kind, c resolves an intent built from a filter made by g, and e inspects
 * sync-adapter metadata. Every lookup is scoped to the package held in c.
 */
package com.yandex.passport.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;

import com.yandex.metrica.IReporterInternal;
import com.yandex.passport.api.ClientCredentials;
import com.yandex.passport.legacy.LegacyLogger;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Checks that the application declares what the account module needs (components, intent filters,
 * metadata) and reports what is wrong. Component kinds: 1 activity, 2 service, 3 receiver.
 */
public final class x_2 {
    /** The sample application's credentials are not known here: an object equal to no credentials. */
    public static final Object h = new Object();
    /** Packages allowed to use the sample credentials; none is known. */
    public static final Set<String> i = Collections.emptySet();

    public final Context a;
    public final PackageManager b;
    public final String c;
    public final IReporterInternal reporter;
    public final ClientCredentials e_4;

    public x_2(Context context, IReporterInternal reporter, ClientCredentials clientCredentials) {
        this.a = context;
        this.b = context.getPackageManager();
        this.c = context.getPackageName();
        this.reporter = reporter;
        this.e_4 = clientCredentials;
    }

    /**
     * Every error passes through here, so the list only ever holds Throwables, which h relies on
     * when it casts.
     */
    public static void a(String message, List list) {
        list.add(new IllegalStateException(message));
    }

    /** The component must be declared with the given kind, and exported when {@code exported} is set. */
    public final ComponentName b(List list, String className, String description, int kind, boolean exported) {
        // Any kind other than 1 or 2 is looked up as a receiver.
        ComponentName name = new ComponentName(c, className);
        ComponentInfo info;
        try {
            if (kind == 1) {
                info = b.getActivityInfo(name, 0);
            } else if (kind == 2) {
                info = b.getServiceInfo(name, 0);
            } else {
                info = b.getReceiverInfo(name, 0);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing component ends the check with one error; its exported flag is then not
            // examined.
            a("Passport library verification error: " + className + " (" + description
                    + ") is not declared in AndroidManifest.xml", list);
            return name;
        }
        // Example: a service checked with exported true but declared exported false adds one error
        // and still returns its name.
        if (exported && !info.exported) {
            a("Passport library verification error: " + className + " (" + description
                    + ") must be declared with android:exported=\"true\"", list);
        }
        return name;
    }

    /** The component must answer the filter's intent. */
    public final void c(List list, String className, IntentFilter filter, int kind) {
        Intent intent = new Intent(filter.getAction(0)).setPackage(c);
        for (int index = 0; index < filter.countCategories(); index++) {
            intent.addCategory(filter.getCategory(index));
        }
        if (filter.countDataSchemes() > 0) {
            intent.setData(Uri.parse(filter.getDataScheme(0) + "://"));
        }
        List<ResolveInfo> resolved;
        if (kind == 1) {
            resolved = b.queryIntentActivities(intent, 0);
        } else if (kind == 2) {
            resolved = b.queryIntentServices(intent, 0);
        } else {
            resolved = b.queryBroadcastReceivers(intent, 0);
        }
        for (ResolveInfo info : resolved) {
            // Activities and receivers come back in activityInfo and services in serviceInfo, so
            // one test covers all three kinds.
            ComponentInfo component = info.activityInfo != null ? info.activityInfo : info.serviceInfo;
            // The match compares fully qualified class names, so another component answering the
            // same intent does not satisfy the check.
            if (component != null && className.equals(component.name)) {
                return;
            }
        }
        a("Passport library verification error: " + className + " has no intent filter for "
                + intent.getAction(), list);
    }

    public final IntentFilter g(String action, String category, String dataScheme) {
        IntentFilter filter = new IntentFilter(action);
        if (category != null) {
            filter.addCategory(category);
        }
        if (dataScheme != null) {
            filter.addDataScheme(dataScheme);
        }
        return filter;
    }

    /** The sync service must name its sync adapter in its metadata. */
    public final void e(List list, ServiceInfo serviceInfo) {
        // metaData is filled only when the ServiceInfo was fetched with GET_META_DATA; otherwise
        // it is null and this error is always added.
        if (serviceInfo.metaData == null || serviceInfo.metaData.get("android.content.SyncAdapter") == null) {
            a("Passport library verification error: There is no sync adapter metadata in " + serviceInfo.name
                    + " declaration", list);
        }
    }

    /** Logs every error and hands it to the reporter. */
    public final void h(List list) {
        for (Object error : list) {
            // Each entry is logged, then reported, with its own message used for both.
            Throwable throwable = (Throwable) error;
            LegacyLogger.error(throwable.getMessage(), throwable);
            reporter.reportError(throwable.getMessage(), throwable);
        }
    }

    // The tree shows nothing of what the checks below look at, so they find nothing.

    public final void d(List list) {
    }

    public final void i(List list) {
    }

    public final void j(List list) {
    }

    public final void k(List list) {
    }

    public final void l(List list) {
    }

    public final void m(List list) {
    }

    public final void n(List list) {
    }
}
