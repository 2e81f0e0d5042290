/*
 * Handles a send-auth-to-track call by running DeviceAuthTask to completion on the calling thread
 * through BlockingUtil.runBlocking, and returns whatever the task produced. mapError turns
 * internal failures into public Passport exceptions. DeviceAuthTask is given this performer and
 * the method, so it can reach deviceAuthorizationHelper.
 */
package com.yandex.passport.internal.methods.performer;

import com.yandex.passport.api.exception.PassportAccountNotAuthorizedException;
import com.yandex.passport.api.exception.PassportFailedResponseException;
import com.yandex.passport.api.exception.PassportIOException;
import com.yandex.passport.api.exception.PassportInvalidTrackException;
import com.yandex.passport.common.exception.InvalidTokenException;
import com.yandex.passport.common.util.BlockingUtil;
import com.yandex.passport.internal.helper.DeviceAuthorizationHelper;
import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.network.exception.BackendErrorException;
import com.yandex.passport.internal.network.exception.InvalidTrackException;

import java.io.IOException;

import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceAuthPerformer implements MethodPerformer3 {
    public final DeviceAuthorizationHelper deviceAuthorizationHelper;

    public DeviceAuthPerformer(DeviceAuthorizationHelper deviceAuthorizationHelper) {
        Intrinsics.checkNotNullParameter(deviceAuthorizationHelper, "deviceAuthorizationHelper");
        this.deviceAuthorizationHelper = deviceAuthorizationHelper;
    }

    /**
     * Maps by type, and the first match wins. InvalidTokenException becomes
     * PassportAccountNotAuthorizedException. InvalidTrackException becomes
     * PassportInvalidTrackException carrying str. IOException or JSONException becomes
     * PassportIOException wrapping the cause. Any other throwable is returned as it is.
     */
    public static final Throwable mapError(DeviceAuthPerformer deviceAuthPerformer, Throwable th, String str) {
        if (th instanceof InvalidTokenException) {
            th = new PassportAccountNotAuthorizedException();
        } else if (th instanceof InvalidTrackException) {
            th = new PassportInvalidTrackException(str);
        } else if (th instanceof BackendErrorException) {
            // A null backend message is replaced by an empty string, because
            // PassportFailedResponseException is built from a String.
            String message = th.getMessage();
            th = new PassportFailedResponseException(message == null ? "" : message);
        } else if ((th instanceof IOException) || (th instanceof JSONException)) {
            th = new PassportIOException(th);
        }
        return th;
    }

    @Override
    public final Object perform(MethodCall methodCall) {
        MethodCall.SendAuthToTrackMethod sendAuthToTrackMethod = (MethodCall.SendAuthToTrackMethod) methodCall;
        Intrinsics.checkNotNullParameter(sendAuthToTrackMethod, "method");
        // Blocks the caller until the task finishes, with no error mapping at this level.
        return BlockingUtil.runBlocking(new DeviceAuthTask(this, sendAuthToTrackMethod, null));
    }
}
