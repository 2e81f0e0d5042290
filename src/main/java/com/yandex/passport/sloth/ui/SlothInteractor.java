/*
 * Contract between the Sloth UI and its logic. It builds URLs, exposes event and state shared
 * flows, and takes analytics events, UI failures and JS calls. The last two take a Continuation,
 * and a JS call yields a String.
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.SlothAnalyticsEvent;
import com.yandex.passport.sloth.url.SlothUrl;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SlothInteractor {
    SlothUrl buildUrl(String str);

    kotlinx.coroutines.flow.MutableSharedFlow eventFlow();

    void handleEvent(SlothAnalyticsEvent slothAnalyticsEvent);

    Object onUiEvent(SlothFailure slothUiEvent, Continuation<? super Unit> continuation);

    Object handleJsCall(String str, Continuation<? super String> continuation);

    kotlinx.coroutines.flow.MutableSharedFlow stateFlow();
}
