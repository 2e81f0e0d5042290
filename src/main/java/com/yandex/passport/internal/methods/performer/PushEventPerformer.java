/*
 * Turns an incoming push bundle into a typed push and hands it to the push manager. The bundle is
 * classified first: an am_event of security makes a suspicious-enter push, otherwise a present
 * webview_url makes a web-scenario push, and anything else yields null, which is still passed to
 * pushManager.handle. Missing required keys raise IllegalStateException, and a non-numeric uid or
 * protocol value raises NumberFormatException.
 */
package com.yandex.passport.internal.methods.performer;

import android.os.Bundle;

import com.yandex.passport.internal.methods.MethodCall;
import com.yandex.passport.internal.provider.ProviderDependencies;
import com.yandex.passport.internal.push.PushBundleUtil;
import com.yandex.passport.internal.push.SuspiciousEnterPush;
import com.yandex.passport.internal.push.WebScenarioPush;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PushEventPerformer extends Lambda<Unit> implements Function2<ProviderDependencies, MethodCall.OnPushMessageReceivedMethod, Unit> {
    public static final PushEventPerformer INSTANCE = new PushEventPerformer();

    public PushEventPerformer() {
        super(2);
    }

    @Override
    public final Unit invoke(ProviderDependencies providerDependencies, MethodCall.OnPushMessageReceivedMethod onPushMessageReceivedMethod) {
        payload.PushPayload pushMessage;
        ProviderDependencies providerDependencies2 = providerDependencies;
        MethodCall it = onPushMessageReceivedMethod;
        Intrinsics.checkNotNullParameter(providerDependencies2, "$this$legacyPerformer");
        Intrinsics.checkNotNullParameter(it, "it");
        MethodCall.OnPushMessageReceivedMethod onPushMessageReceivedMethod2 = (MethodCall.OnPushMessageReceivedMethod) it;
        String pushParamValue = onPushMessageReceivedMethod2.pushParam.value;
        Bundle bundle = (Bundle) onPushMessageReceivedMethod2.payload.value;
        // Throws NullPointerException if pushHelper is null; the helper itself is not called here.
        Objects.requireNonNull(providerDependencies2.pushHelper);
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // 1: security event push, 2: web scenario push, 0: not a passport push
        int e;
        // Security is tested first, so a bundle with both am_event security and webview_url is
        // treated as a security push.
        if (Intrinsics.areEqual(bundle.getString("am_event"), "security")) {
            e = 1;
        } else if (bundle.getString("webview_url") != null) {
            e = 2;
        } else {
            e = 0;
        }
        if (e != 0) {
            // The value from s.g_2.b picks the branch: 0 builds a SuspiciousEnterPush, 1 builds a
            // WebScenarioPush, and any other value throws NoWhenBranchMatchedException.
            int i = s.g_2.b(e);
            if (i == 0) {
                // am_event and uid are mandatory here; the other strings may be null and are
                // passed through as they are.
                String string = bundle.getString("am_event");
                if (string != null) {
                    String string2 = bundle.getString("am_service");
                    String string3 = bundle.getString("browser_name");
                    String string4 = bundle.getString("ip");
                    String string5 = bundle.getString("location");
                    String string6 = bundle.getString("map_url");
                    long a = PushBundleUtil.getTimestamp(bundle);
                    String string7 = bundle.getString("uid");
                    if (string7 != null) {
                        // uid must be a decimal long, so "123" becomes 123L while "abc" throws
                        // NumberFormatException.
                        pushMessage = new SuspiciousEnterPush(string, string2, string3, string4, string5, string6, a, Long.parseLong(string7), bundle.getString("push_id"), bundle.getString("title"), bundle.getString("body"), bundle.getString("subtitle"));
                    } else {
                        throw new IllegalStateException("missing key uid".toString());
                    }
                } else {
                    throw new IllegalStateException("missing key am_event".toString());
                }
            } else if (i != 1) {
                throw new NoWhenBranchMatchedException();
            } else {
                String string8 = bundle.getString("passp_am_proto");
                // A missing passp_am_proto becomes -1.0f; a value that is present but not numeric
                // throws NumberFormatException.
                float parseFloat = string8 != null ? Float.parseFloat(string8) : -1.0f;
                String string9 = bundle.getString("push_service");
                long a2 = PushBundleUtil.getTimestamp(bundle);
                String string10 = bundle.getString("uid");
                if (string10 != null) {
                    long parseLong = Long.parseLong(string10);
                    String string11 = bundle.getString("webview_url");
                    if (string11 == null) {
                        // webview_url is mandatory and is checked only after uid has been parsed.
                        throw new IllegalStateException("missing key webview_url".toString());
                    }
                    // Boolean.parseBoolean treats null, and anything other than a case-insensitive
                    // "true", as false, so an absent is_silent or require_web_auth means false.
                    pushMessage = new WebScenarioPush(parseFloat, string9, a2, parseLong, bundle.getString("push_id"), bundle.getString("title"), bundle.getString("body"), bundle.getString("subtitle"), bundle.getString("min_am_version"), Boolean.valueOf(Boolean.parseBoolean(bundle.getString("is_silent"))), string11, Boolean.valueOf(Boolean.parseBoolean(bundle.getString("require_web_auth"))));
                } else {
                    throw new IllegalStateException("missing key uid".toString());
                }
            }
        } else {
            // Bundles that match neither kind still reach handle, as null.
            pushMessage = null;
        }
        providerDependencies2.pushManager.handle(pushMessage);
        return Unit.INSTANCE;
    }
}
