/*
 * Wraps two calls of an upload library: building a view provider builder from a project name,
 * version and scheduler, and sending one event payload and returning its result. Any error thrown
 * while sending is turned into a numeric failure result instead of escaping.
 */
package com.yandex.metrica.rtm.service;

import rtmlib.UploadResult;
import rtmlib.UploadScheduler;
import rtmlib.ViewProvider;

import net.prilenor.PayloadRequest;

import intrinsics.Intrinsics;

import java.io.IOException;

import javax.net.ssl.SSLException;

public class RtmLibBuilderWrapper {
    public ViewProvider.Builder newBuilder(String str, String str2, UploadScheduler uploadScheduler) {
        Intrinsics.checkNotNullParameter("projectName", str);
        Intrinsics.checkNotNullParameter("version", str2);
        Intrinsics.checkNotNullParameter("uploadScheduler", uploadScheduler);
        return new ViewProvider.Builder(str, str2, uploadScheduler);
    }

    public UploadResult uploadEventAndWaitResult(String str) {
        Intrinsics.checkNotNullParameter("eventPayload", str);
        // Catching Throwable means errors as well as exceptions become a result code here.
        try {
            return new PayloadRequest(str).sendRequest();
        } catch (Throwable th) {
            // 3: TLS failure, 2: I/O failure, 1: any other failure
            return new UploadResult(th instanceof SSLException ? 3 : th instanceof IOException ? 2 : 1);
        }
    }
}
