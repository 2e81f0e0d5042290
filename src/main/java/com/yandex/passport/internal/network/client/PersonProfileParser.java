/*
 * Turns an okhttp3 Response into a PersonProfile and fits the parser argument of
 * BackendClient.execute(Request, Function1). It parses the JSON, lets NetworkApi.checkStatus
 * reject a failed answer, and reads the account and person objects. Any failure, checked or not,
 * reaches the caller as thrown.
 */
package com.yandex.passport.internal.network.client;

import com.yandex.passport.internal.entities.PersonProfile;
import com.yandex.passport.internal.network.NetworkApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the person profile from an answer whose status checkStatus accepts. */
public final class PersonProfileParser implements Function1<Response, PersonProfile> {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final PersonProfileParser instance = new PersonProfileParser();

    @Override
    public PersonProfile invoke(Response response) {
        try {
            JSONObject json = NetworkApi.parseJson(response);
            NetworkApi.checkStatus(json);
            JSONObject account = json.getJSONObject("account");
            JSONObject person = account.getJSONObject("person");
            List<String> displayNames = new ArrayList<>();
            // display_names is read from the top level, not from the account object; when it is
            // absent the list stays empty.
            JSONArray variants = json.optJSONArray("display_names");
            for (int i = 0; variants != null && i < variants.length(); i++) {
                displayNames.add(variants.getString(i));
            }
            // Every profile field falls back to null when absent, while "account" and "person"
            // themselves are required.
            return new PersonProfile(account.optString("display_name", null), person.optString("firstname", null),
                    person.optString("lastname", null), person.optString("birthday", null), person.optString("gender", null), displayNames);
        } catch (Throwable t) {
            // Rethrows the original exception, such as a JSONException, without wrapping, even
            // though invoke cannot declare checked exceptions.
            throw sneakyThrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets the call site be written as a throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
