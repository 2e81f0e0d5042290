/*
 * Holds one bouncer model's event flow together with its phone saver and reporter.
 */
package com.yandex.passport.internal.ui.bouncer.model;

import com.yandex.passport.internal.report.reporters.AccountReporter;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The events of one bouncer model: the web flow and the screens emit them here and the model turns
 * each into a ProcessEvent action.
 */
public final class BouncerEvents {
    public final AdditionalInfoSaver phone;
    public final AccountReporter reporter;
    /**
     * No replay and 16 buffered slots; emit suspends when they are full, and an event sent with no
     * collector is lost.
     */
    public final MutableSharedFlow<BouncerEvent> events = SharedFlowKt.MutableSharedFlow(0, 16, BufferOverflow.SUSPEND);

    public BouncerEvents(AdditionalInfoSaver phone, AccountReporter reporter) {
        this.phone = phone;
        this.reporter = reporter;
    }
}
