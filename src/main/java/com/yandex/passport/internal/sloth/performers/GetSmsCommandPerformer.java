/*
 * Waits for an SMS code on behalf of the page: performCommand registers a receiver for an internal
 * broadcast, starts the SMS retriever and suspends on a deferred tied to the caller's Job. When
 * the broadcast arrives, SmsReceivedCallback completes that deferred from the stored code.
 * Completion of any kind triggers GetSmsCancellationHandler, which unregisters the receiver
 * through GetSmsReceiverCleanupCoroutine. The LocalBroadcastManager is created lazily and shared
 * by registration and cleanup.
 */
package com.yandex.passport.internal.sloth.performers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.yandex.passport.common.coroutine.ActivityDispatchers;
import com.yandex.passport.internal.analytics.ZentavioStatefulReporter;
import com.yandex.passport.internal.smsretriever.SmsRetrieverHelper;
import com.yandex.passport.sloth.command.CommandPerformer2;
import com.yandex.passport.sloth.command.SlothCommand;
import com.yandex.passport.sloth.command.CommandError;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import ii.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;
import com.yandex.passport.sloth.command.CommandResult;
import app.util2.CompatUtils;

public final class GetSmsCommandPerformer implements CommandPerformer2<Unit> {

    public final Context context;
    public final SmsRetrieverHelper smsRetrieverHelper;
    public final ZentavioStatefulReporter reporter;
    public final ActivityDispatchers coroutineScopes;
    public final Lazy broadcastManager;

    public GetSmsCommandPerformer(Context context, SmsRetrieverHelper smsRetrieverHelper,
            ZentavioStatefulReporter reporter, ActivityDispatchers coroutineScopes) {
        Intrinsics.f("context", context);
        Intrinsics.f("smsRetrieverHelper", smsRetrieverHelper);
        Intrinsics.f("reporter", reporter);
        Intrinsics.f("coroutineScopes", coroutineScopes);
        this.context = context;
        this.smsRetrieverHelper = smsRetrieverHelper;
        this.reporter = reporter;
        this.coroutineScopes = coroutineScopes;
        final class LazySmsRetrieverHelper extends Lambda implements Function0 {
            public LazySmsRetrieverHelper() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LocalBroadcastManager.getInstance(GetSmsCommandPerformer.this.context);
            }
        }
        // The manager is built once on first use under a lock, so registration and cleanup always
        // use the same instance.
        this.broadcastManager = CompatUtils.synchronizedLazy(new LazySmsRetrieverHelper());
    }

    @Override
    public Object performCommand(SlothParams slothParams, Object unit, Continuation<? super CommandResult<SlothCommand, CommandError>> continuation) {
        CoroutineContext coroutineContext = continuation.getContext();
        Intrinsics.c(coroutineContext);

        // Making the caller's Job the parent means cancelling the command also cancels the
        // deferred, which still fires the cleanup handler.
        Job job = coroutineContext.get(Job.Key);
        CompletableDeferred deferred = CompletableDeferredKt.CompletableDeferred(job);

        // The callback holds the deferred, so whichever broadcast arrives first decides the
        // command's result.
        SmsCodeReceiver receiver = new SmsCodeReceiver(new SmsReceivedCallback(this, deferred));

        ((LocalBroadcastManager) this.broadcastManager.getValue()).registerReceiver(
                receiver,
                new IntentFilter("com.yandex.passport.internal.SMS_CODE_RECEIVED")
        );

        // The receiver is registered before the retriever starts, so a broadcast sent right after
        // start is not missed.
        smsRetrieverHelper.start();

        // A handler added after completion runs at once, so the receiver is unregistered whatever
        // the outcome and however fast it came.
        deferred.invokeOnCompletion(new GetSmsCancellationHandler(this, receiver));

        // Suspends until the deferred completes; later broadcasts call complete again, but only
        // the first takes effect.
        return deferred.await(continuation);
    }

    public static final class SmsCodeReceiver extends BroadcastReceiver {
        public final Function0<Unit> onSmsReceived;

        public SmsCodeReceiver(SmsReceivedCallback onSmsReceived) {
            this.onSmsReceived = onSmsReceived;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.f("context", context);
            Intrinsics.f("intent", intent);
            // The intent's content is not read; the code is fetched from storage inside the
            // callback.
            onSmsReceived.invoke();
        }
    }
}
