/*
 * A form builder that sends multipart/form-data instead of a URL-encoded body. Each non-null field
 * becomes a part in formBuilder, and buildBody returns the multipart body built from those parts.
 */
package com.yandex.passport.common.network;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import ii.l_2;

public final class FormRequestBuilder extends BodyRequestBuilder {
    public final MultipartBody.Builder formBuilder;

    public FormRequestBuilder(String str) {
        super(str);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        this.formBuilder = builder;
    }

    @Override
    public final void addFormField(String str, String str2) {
        l_2.f("name", str);
        if (str2 != null) {
            // Each field becomes a form part with no filename and a body created without a media
            // type.
            MultipartBody.Part part = MultipartBody.Part.Companion.createFormData(str, null, RequestBody.Companion.create(str2, null));
            this.formBuilder.addPart(part);
        }
    }

    @Override
    public final RequestBody buildBody() {
        return this.formBuilder.build();
    }
}
