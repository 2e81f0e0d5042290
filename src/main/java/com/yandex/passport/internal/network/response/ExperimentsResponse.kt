package com.yandex.passport.internal.network.response

import com.yandex.passport.internal.network.backend.requests.ExperimentsRequest

/** The experiments read for the device, with the server's time of the answer in epoch seconds (null without a Date header). */
data class ExperimentsResponse(val result: ExperimentsRequest.Result, val date: String?)
