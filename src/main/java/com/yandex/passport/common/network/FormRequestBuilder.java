package com.yandex.passport.common.network;

import bj.c0_2;
import bj.x_2;

import ii.l_2;

/**
 * Sends its fields as a multipart form instead of a URL-encoded form.
 */
public final class FormRequestBuilder extends BodyRequestBuilder {
    public final x_2.a_2 formBuilder;

    public FormRequestBuilder(String str) {
        super(str);
        x_2.a_2 builder = new x_2.a_2();
        // The multipart type is set before any parts are added.
        builder.b(x_2.g);
        this.formBuilder = builder;
    }

    @Override
    public final void addFormField(String str, String str2) {
        l_2.f("name", str);
        if (str2 != null) {
            // Each non-null value becomes a text part with no content type.
            x_2.c_2 part = x_2.c_2.a_2.b(str, null, c0_2.a_2.a(str2, null));
            this.formBuilder.c.add(part);
        }
    }

    @Override
    public final c0_2 buildBody() {
        return this.formBuilder.a();
    }
}
