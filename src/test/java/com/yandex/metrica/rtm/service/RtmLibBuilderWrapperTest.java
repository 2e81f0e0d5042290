/*
 * Uploads one event through RtmLibBuilderWrapper to a metrics stub and checks the result code for
 * each outcome: 0 when the stub takes it, 1 when it answers status 500, and 2 when nothing
 * listens. setUp points the static BaseRequest.uploadUrl at the stub, and tearDown resets it
 * because the field outlives the test.
 */
package com.yandex.metrica.rtm.service;

import static org.junit.Assert.assertEquals;

import backendstub.MetricsBackend;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import transport.BaseRequest;

public class RtmLibBuilderWrapperTest {
    private MetricsBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MetricsBackend();
        BaseRequest.uploadUrl = backend.url();
    }

    @After
    public void tearDown() {
        BaseRequest.uploadUrl = "";
        backend.stop();
    }

    @Test
    public void eventPayloadIsUploaded() throws Exception {
        // The stub queues each received body; poll waits up to five seconds, and the bytes must
        // equal the event text.
        assertEquals(0, new RtmLibBuilderWrapper().uploadEventAndWaitResult("{\"name\":\"start\"}").code);
        assertEquals("{\"name\":\"start\"}",
                new String(backend.uploads.poll(5, TimeUnit.SECONDS).body, StandardCharsets.UTF_8));
    }

    @Test
    public void refusedUploadIsOtherFailure() {
        backend.status = 500;
        assertEquals(1, new RtmLibBuilderWrapper().uploadEventAndWaitResult("{}").code);
    }

    @Test
    public void unreachableEndpointIsIoFailure() throws Exception {
        // A stub is started only to get a real URL and then stopped, so the upload finds nothing
        // listening there.
        MetricsBackend gone = new MetricsBackend();
        BaseRequest.uploadUrl = gone.url();
        gone.stop();
        assertEquals(2, new RtmLibBuilderWrapper().uploadEventAndWaitResult("{}").code);
    }
}
