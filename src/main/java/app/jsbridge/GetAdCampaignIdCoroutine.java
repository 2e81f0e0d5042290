/*
 * Runs to the end in one pass, so it keeps no label. i copies the body for a new continuation and
 * invoke starts it through o. o reads the tracker data synchronously and sends the campaign id
 * back as a plain string under the caller's payload.
 */
package app.jsbridge;

import app.bridge.models.CampaignIdData;
import com.yandex.go.platform.js_api.JsNativeApi;
import kotlinx.coroutines.CoroutineScope;
import app.pelledex.ViewExtensionsKt;

/**
 * Coroutine body that answers the page with the ad campaign id last saved, or null when none was.
 */
public final class GetAdCampaignIdCoroutine extends bi.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final JsNativeApi api;
    public final String payload;

    public GetAdCampaignIdCoroutine(JsNativeApi api, String payload, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.api = api;
        this.payload = payload;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> i(Object obj, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new GetAdCampaignIdCoroutine(this.api, this.payload, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((GetAdCampaignIdCoroutine) (Object) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).o(uh.u_2.a);
    }

    @Override
    public final Object o(Object obj) {
        ViewExtensionsKt.throwOnFailure(obj);
        CampaignIdData campaign = this.api.screenTracker.getTracker();
        // A missing tracker record and a record without an id both give the page a null answer.
        String campaignId = campaign != null ? campaign.adCampaignId : null;
        this.api.respond("pridetia.app.getAdCampaignId", this.payload, campaignId, ViewExtensionsKt.serializer(yi.a_2.d.b, kotlin.jvm.internal.Reflection.typeOf(String.class)), false);
        return uh.u_2.a;
    }
}
