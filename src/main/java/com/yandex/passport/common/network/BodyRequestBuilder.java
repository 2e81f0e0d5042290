/*
 * Builds POST requests with a URL-encoded form body. Fields gather in formBodyBuilder through
 * addFormField. buildRequest then sets the URL and attaches whatever the overridable buildBody
 * returns, so a subclass can swap both the field handling and the body type.
 */
package com.yandex.passport.common.network;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.FormBody;

import ii.l_2;

import java.util.Map;

public class BodyRequestBuilder extends RequestBuilder {
    public final FormBody.Builder formBodyBuilder = new FormBody.Builder();

    public BodyRequestBuilder(String str) {
        super(str);
    }

    public void addFormField(String str, String str2) {
        l_2.f("name", str);
        // A null value drops the field silently, so optional parameters can be passed without
        // checks.
        if (str2 != null) {
            this.formBodyBuilder.add(str, str2);
        }
    }

    public RequestBody buildBody() {
        FormBody.Builder builder = this.formBodyBuilder;
        return builder.build();
    }

    @Override
    public final Request buildRequest() {
        // The URL is fixed only at build time, so query parameters and path segments added earlier
        // are included.
        this.requestBuilder.url(this.urlBuilder.build());
        Request.Builder builder = this.requestBuilder;
        RequestBody buildBody = buildBody();
        l_2.f("body", buildBody);
        builder.method("POST", buildBody);
        return this.requestBuilder.build();
    }

    /**
     * Entries are added in the map's iteration order through the overridable addFormField, so a
     * subclass's field handling applies here too, and null values are skipped.
     */
    public final void addFormFields(Map<String, String> map) {
        l_2.f("map", map);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addFormField(entry.getKey(), entry.getValue());
        }
    }
}
