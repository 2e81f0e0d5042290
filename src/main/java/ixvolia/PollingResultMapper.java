/*
 * Only status success maps to SUCCESS; every other status, null included, maps to
 * WAIT_FOR_PROCESSING.
 */
package ixvolia;

import bindings.PollingResponse;
import bindings.ProcessingStatus;
import payment.kit.PollingResult;

public final class PollingResultMapper {
    public static PollingResult toPollingResult(PollingResponse response) {
        return response.status == ProcessingStatus.success ? PollingResult.SUCCESS : PollingResult.WAIT_FOR_PROCESSING;
    }
}
