/*
 * Hands out one dependency per switchId from a single source object. Ids 0 to 4 each cast source
 * to a different holder type and return one of its fields. Every other id treats source as a
 * FlagsModule and builds a new map of flag attributes on each call. The id and source are fixed at
 * construction, so whoever creates the provider must pair them; a mismatched source fails with
 * ClassCastException inside get().
 */
package com.yandex.passport.internal.ui.domik.di;

import android.content.Context;

import com.yandex.metrica.YandexMetricaInternal;
import com.yandex.passport.api.x_2;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothActivityModule;
import com.yandex.passport.internal.ui.sloth.webcard.WebCardSlothArguments;
import com.yandex.passport.sloth.dependencies.SlothDependencies2;
import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

import app.flags.FlagAttribute;
import app.flags.IntValue;
import app.flags.PlatformInfo;
import app.flags.StringValue;
import app.flags.VersionValue;

import ii.l_2;

import injection.FlagsModule;

import java.util.LinkedHashMap;

import maps.MapUtils;

import kotlin.Lazy;

import app.version.Version;

/**
 * Switching provider: returns the dependency selected by {@code switchId} from {@code source}.
 */
public final class ZentavioFactoryProvider implements dagger.internal.Factory {
    /**
     * Selects the branch in get(); values outside 0 to 4, including negative ones, fall into the
     * flag-map branch.
     */
    public final int switchId;
    /**
     * Its runtime type must match the branch switchId selects, for example ZentavioDependencies
     * for 0 and FlagsModule for any id above 4.
     */
    public final Object source;

    public ZentavioFactoryProvider(int i, Object obj) {
        this.switchId = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                Object commonViewModel = ((ZentavioDependencies) this.source).commonViewModel;
                x_2.r(commonViewModel);
                return commonViewModel;
            case 1:
                Object slothParams = ((AuthSdkSlothActivityModule) this.source).slothParams;
                x_2.r(slothParams);
                return slothParams;
            case 2:
                Object activity = ((WebCardSlothArguments) this.source).activity;
                x_2.r(activity);
                return activity;
            case 3:
                Object urlProvider = ((SlothDependencies2) this.source).urlProvider;
                x_2.r(urlProvider);
                return urlProvider;
            case 4:
                Object orientationDependency = ((SlothDependencies) this.source).orientationLocker;
                x_2.r(orientationDependency);
                return orientationDependency;
            default:
                // builds the flag attribute map from the app context
                Context context = ((FlagsModule) this.source).appContext;
                l_2.f("appContext", context);
                // The platform name comes from a kotlin Lazy, whose getValue() computes the value
                // on first use and returns the same value afterwards.
                Lazy lazy = gj.f_2.d(rg.a_2.c);
                // LinkedHashMap keeps insertion order: platform, package name, version, build
                // number, UUID bucket, then UUID.
                LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                String key = (String) FlagAttribute.PLATFORM.key;
                String str = ((PlatformInfo) lazy.getValue()).name;
                l_2.f("value", str);
                MapUtils.put(linkedHashMap, key, new StringValue(str));
                String key2 = (String) FlagAttribute.PACKAGE_NAME.key;
                // The package name is taken from the application info of appContext.
                String packageName = context.getApplicationInfo().packageName;
                l_2.e("appContext.applicationInfo.packageName", packageName);
                MapUtils.put(linkedHashMap, key2, new StringValue(packageName));
                String key3 = (String) FlagAttribute.VERSION.key;
                // Version and build number are fixed literals here, not read from the package.
                Version version = new Version("6.2.1");
                MapUtils.put(linkedHashMap, key3, new VersionValue(version));
                MapUtils.put(linkedHashMap, (String) FlagAttribute.BUILD_NUMBER.key, new IntValue(1));
                String key4 = (String) FlagAttribute.UUID_BUCKET.key;
                String uuid = YandexMetricaInternal.getUuid(context);
                // A null UUID becomes an empty string, so both the bucket entry and the UUID entry
                // are always present in the map.
                if (uuid == null) {
                    uuid = "";
                }
                // floorMod keeps the bucket in 0..99 even for negative hash codes: a hashCode of
                // -7 gives 93, where -7 % 100 would give -7.
                MapUtils.put(linkedHashMap, key4, new IntValue(Math.floorMod(uuid.hashCode(), 100)));
                String key5 = (String) FlagAttribute.UUID.key;
                // The UUID is fetched again rather than reused from above, so the two entries come
                // from separate calls.
                String uuid2 = YandexMetricaInternal.getUuid(context);
                if (uuid2 == null) {
                    uuid2 = "";
                }
                MapUtils.put(linkedHashMap, key5, new StringValue(uuid2));
                return linkedHashMap;
        }
    }
}
