/*
 * Contract for several permissions at once. createIntent puts the input array into a request
 * Intent. When every permission is already granted, a result is produced without that Intent.
 * parseResult turns the returned Intent into a map from permission name to a granted flag.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import ii.Intrinsics;

public final class RequestMultiplePermissions extends ActivityResultContract {
    @Override // contract.ActivityResultContract
    public final Intent createIntent(Context context, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.f("context", context);
        Intrinsics.f("input", strArr);
        Intent intent = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS");
        // This extra key is the same one parseResult reads the permission names back from.
        intent.putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
        Intrinsics.e("Intent(ACTION_REQUEST_PE\u2026EXTRA_PERMISSIONS, input)", intent);
        return intent;
    }

    @Override // contract.ActivityResultContract
    public final ActivityResultContract.a_3 getSynchronousResult(ComponentActivity componentActivity, Object obj) {
        String[] strArr = (String[]) obj;
        Intrinsics.f("context", componentActivity);
        Intrinsics.f("input", strArr);
        boolean z = true;
        // An empty input is answered at once with an empty map, before any permission check runs.
        if (strArr.length == 0) {
            return new ActivityResultContract.a_3(MapsKt.emptyMap());
        }
        int length = strArr.length;
        int i = 0;
        while (true) {
            if (i < length) {
                // The loop stops at the first permission whose check is not 0, the granted code; a
                // single ungranted permission makes the method return null.
                if (androidx.core.content.ContextCompat.checkSelfPermission(componentActivity, strArr[i]) != 0) {
                    z = false;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (!z) {
            return null;
        }
        int s2 = o9.l0_2.s(strArr.length);
        // The map's initial capacity is never below 16, whatever the length-based computation
        // gives.
        if (s2 < 16) {
            s2 = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(s2);
        // Each name maps to TRUE; a duplicate name leaves one entry, and iteration follows the
        // input order.
        for (String str : strArr) {
            linkedHashMap.put(str, Boolean.TRUE);
        }
        return new ActivityResultContract.a_3(linkedHashMap);
    }

    @Override // contract.ActivityResultContract
    public final Object parseResult(Intent intent, int i) {
        Map m;
        // -1 is the OK result code; any other code, or a missing Intent, yields an empty map.
        if (i != -1 || intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either extra is absent, the result is an empty map.
        if (intArrayExtra != null && stringArrayExtra != null) {
            ArrayList arrayList = new ArrayList(intArrayExtra.length);
            for (int i2 : intArrayExtra) {
                // A grant code of 0 means granted, so the codes [0, -1] become [true, false].
                arrayList.add(Boolean.valueOf(i2 == 0));
            }
            // Null names are removed before zipping, and zip stops at the shorter list; names [A,
            // B, C] with codes [0, -1] give {A=true, B=false}, and a repeated name keeps its last
            // value.
            m = MapsKt.toMap(CollectionsKt.zip(ArraysKt.filterNotNull(stringArrayExtra), arrayList));
            return m;
        }
        m = MapsKt.emptyMap();
        return m;
    }
}
