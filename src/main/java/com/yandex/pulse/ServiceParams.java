/*
 * Every value is final and stored as given, with no checks. PulseService.start reads versionString
 * to build the "<package>/<version>" string it hands the uploader.
 */
package com.yandex.pulse;

/**
 * What the host hands the metrics service: the app's version and channel and the analytics ids
 * the reports carry.
 */
public final class ServiceParams {
    public final String versionString;
    public final int channel;
    public final String metricaDeviceId;
    public final String metricaApiKey;

    public ServiceParams(String versionString, int channel, String metricaDeviceId, String metricaApiKey) {
        this.versionString = versionString;
        this.channel = channel;
        this.metricaDeviceId = metricaDeviceId;
        this.metricaApiKey = metricaApiKey;
    }
}
