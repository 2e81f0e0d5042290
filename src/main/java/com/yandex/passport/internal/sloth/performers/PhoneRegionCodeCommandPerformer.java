/*
 * Replies with the device's phone region code and mobile country code as two command parameters:
 * the region comes from RegionUtils and the mcc from the current resource configuration.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.Context;

import com.yandex.passport.common.util.PassportUtils;
import com.yandex.passport.internal.util.RegionUtils;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.data.SlothParams;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import ii.Intrinsics;
import com.yandex.passport.sloth.command.CommandResult;

public final class PhoneRegionCodeCommandPerformer implements CommandPerformer2<Unit> {

    public final Context context;

    public PhoneRegionCodeCommandPerformer(Context context) {
        Intrinsics.f("context", context);
        this.context = context;
    }

    @Override
    public Object performCommand(SlothParams slothParams, Object unit, Continuation<? super CommandResult<SlothCommand, CommandError>> continuation) {
        try {
            String valueOf = RegionUtils.getPhoneRegionCode(this.context);
            if (valueOf == null) {
                // A missing region is sent as an empty string, so the phoneRegionCode key is
                // always present.
                valueOf = "";
            }

            // The mcc integer becomes text through JSONObject.numberToString; a configuration with
            // no known mcc gives "0".
            Pair[] challengeUpdateArr = {new Pair<>("phoneRegionCode", valueOf), new Pair<>("mcc", JSONObject.numberToString(new Integer(this.context.getResources().getConfiguration().mcc)))};
            return new CommandResult.Success<>(PassportUtils.pairsToCommandParams(challengeUpdateArr));
        } catch (Throwable th) {
            // JSON errors and other failures propagate to the caller unchanged instead of becoming
            // a CommandError.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable pass the compiler as unchecked; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
