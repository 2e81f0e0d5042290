/*
 * Receives payment engine events and turns each one into a PaymentAction for a single callback.
 * Cancellation becomes Done, a redirect becomes Show3ds with the URI as text, and a challenge
 * becomes ShowChallenge. Each handler does its work inside a block given to ViewExtensionsKt.post,
 * so the callback runs when that block executes, not inside the engine's call.
 */
package app.payment2;

import bindings.ChallengeData;
import bindings.ChallengeType;
import bindings.PaymentEventHandler;

import ig.CallbackWrapper;

import ii.Intrinsics;

import common.RedirectUri;

import o9.ViewExtensionsKt;

import ixvolia.Callback;

import payment.kit.ChallengeInfo;
import payment.kit.PaymentError;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class PaymentEventListener implements PaymentEventHandler {
    public final Callback<PaymentAction, PaymentError> callback;

    public PaymentEventListener(CallbackWrapper callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancelled() {
        ViewExtensionsKt.post(() -> {
            callback.onSuccess(PaymentAction.Done.INSTANCE);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onRedirect(RedirectUri uri) {
        Intrinsics.f("uri", uri);
        ViewExtensionsKt.post(() -> {
            // uri.asString() runs inside the posted block, so the URI is read only when the block
            // runs.
            callback.onSuccess(new PaymentAction.Show3ds(uri.asString()));
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onChallenge(ChallengeData challengeInfo) {
        Intrinsics.f("challengeInfo", challengeInfo);
        ViewExtensionsKt.post(() -> {
            Callback<PaymentAction, PaymentError> resultCallback = callback;
            ChallengeData data = challengeInfo;
            Intrinsics.f("<this>", data);
            ChallengeType kind = data.kind;
            Intrinsics.f("<this>", kind);
            ChallengeInfo.Type type;
            // Mapping by ordinal ties this to the order of ChallengeType's constants: 0 is
            // RandomAmount and 1 is SmsChallenge. Any other position throws
            // NoWhenBranchMatchedException inside the posted block, before the callback is
            // reached.
            switch (kind.ordinal()) {
                case 0:
                    type = ChallengeInfo.Type.RandomAmount;
                    break;
                case 1:
                    type = ChallengeInfo.Type.SmsChallenge;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            String title = data.title;
            String description = data.description;
            String action = data.action;
            String name = data.name;
            String url = data.url;

            // The text fields are copied unchanged in the type, title, description, action, name,
            // url order the ChallengeInfo constructor takes.
            ChallengeInfo info = new ChallengeInfo(type, title, description, action, name, url);
            resultCallback.onSuccess(new PaymentAction.ShowChallenge(info));
            return Unit.INSTANCE;
        });
    }
}
