/*
 * Answers a get-device-code call by returning what CoroutineUtils.runSuspend yields for a
 * GetDeviceCodeCoroutine built from this performer and the call, with the performer holding the
 * DeviceAuthorizationHelper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.common.util.CoroutineUtils;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.methods.MethodCall;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceAuthorizationPerformer implements MethodPerformer {
    public final DeviceAuthorizationHelper deviceAuthorizationHelper;

    public DeviceAuthorizationPerformer(DeviceAuthorizationHelper deviceAuthorizationHelper) {
        Intrinsics.checkNotNullParameter(deviceAuthorizationHelper, "deviceAuthorizationHelper");
        this.deviceAuthorizationHelper = deviceAuthorizationHelper;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        // A call of another MethodCall subtype fails this cast with ClassCastException before the
        // null check.
        MethodCall.GetDeviceCodeMethod getDeviceCodeMethod = (MethodCall.GetDeviceCodeMethod) methodCall;
        Intrinsics.checkNotNullParameter(getDeviceCodeMethod, "method");
        return CoroutineUtils.runSuspend(new GetDeviceCodeCoroutine(this, getDeviceCodeMethod, null));
    }
}
