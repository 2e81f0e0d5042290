package com.yandex.passport.common.network;

import bj.a0_2;
import bj.c0_2;
import bj.r_2;

import ii.l_2;

import java.util.Map;

/**
 * POST request whose fields are URL-encoded by default; subclasses may replace buildBody.
 */
public class BodyRequestBuilder extends RequestBuilder {
    public final r_2.a_2 formBodyBuilder = new r_2.a_2();

    public BodyRequestBuilder(String str) {
        super(str);
    }

    public void addFormField(String str, String str2) {
        l_2.f("name", str);
        if (str2 != null) {
            this.formBodyBuilder.a(str, str2);
        }
    }

    public c0_2 buildBody() {
        r_2.a_2 builder = this.formBodyBuilder;
        // With no fields added, this gives an empty form body.
        return new r_2(builder.a, builder.b);
    }

    @Override
    public final a0_2 buildRequest() {
        this.requestBuilder.h(this.urlBuilder.c());
        a0_2.a_2 builder = this.requestBuilder;
        c0_2 buildBody = buildBody();
        l_2.f("body", buildBody);
        // The method is always POST, with whatever body buildBody returns.
        builder.e("POST", buildBody);
        return this.requestBuilder.b();
    }

    public final void addFormFields(Map<String, String> map) {
        l_2.f("map", map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addFormField(entry.getKey(), entry.getValue());
        }
    }
}
