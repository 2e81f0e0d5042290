/*
 * Sets up the HTTP stack and hands out API interfaces on demand. The constructor builds one
 * OkHttpClient with logging, user-agent and credential interceptors and a cookie jar backed by the
 * given cookie reader. It then builds a Retrofit instance on that client with a JSON converter for
 * the base URL. getApi creates each interface through Retrofit the first time it is requested and
 * keeps it in apis, so later requests return the same object. The coroutine scope runs on the IO
 * dispatcher under a supervisor job.
 */
package network;

import account.CredentialsStorage;

import androidx.fragment.app.o_2;

import app.passport.CookieReader;

import auth.CredentialsInterceptor;
import auth.UserAgentInterceptor;

import client.RetrofitClient;

import converter.ConverterFactory;

import cookies.CookieJarAdapter;

import core.MediaType;
import okhttp3.OkHttpClient;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.Dispatchers;

import app.pelledex.ViewExtensionsKt;

import logging.LoggingInterceptor;

import net.NetworkComponent;

import rest.Retrofit;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;
import runtime.Intrinsics;

import serialization.Converters;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ApiClient implements NetworkComponent {
    public final Retrofit retrofit;
    public final CoroutineScope scope;
    public final RetrofitClient retrofitClient;
    public final LinkedHashSet apis;


    public ApiClient(String baseUrl, CookieReader passportCookies, boolean verbose, CredentialsStorage credentialsStorage, String userAgent) {
        // With a SupervisorJob, one failed child coroutine does not cancel the scope's other work,
        // and all of it runs on the IO dispatcher.
        ContextScope scope = ViewExtensionsKt.createScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
        Intrinsics.f("baseUrl", baseUrl);
        Intrinsics.f("passportCookies", passportCookies);
        Intrinsics.f("credentialsStorage", credentialsStorage);
        Intrinsics.f("userAgent", userAgent);
        this.scope = scope;
        apis = new LinkedHashSet();

        CookieJarAdapter cookieJar = new CookieJarAdapter(passportCookies);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor(0);
        // Detailed request logging only in verbose mode
        if (verbose) {
            o_2.c("level", 4);
            loggingInterceptor.level = 4;
        } else {
            o_2.c("level", 1);
            loggingInterceptor.level = 1;
        }
        // OkHttp runs interceptors in the order they are added, so logging sees each request
        // before the user-agent and credential interceptors add their parts.
        builder.addInterceptor(loggingInterceptor);
        builder.addInterceptor(new UserAgentInterceptor(userAgent));
        builder.addInterceptor(new CredentialsInterceptor(credentialsStorage));
        builder.cookieJar(cookieJar);
        // The same OkHttpClient object is passed to RetrofitClient and assigned on the Retrofit
        // builder.
        OkHttpClient okHttpClient = builder.build();

        this.retrofitClient = new RetrofitClient(okHttpClient);
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(baseUrl);
        builder1.b = okHttpClient;
        Json.Default json = Json.Default;

        MediaType mediaType = MediaType.Companion.a("application/json");
        ConverterFactory converterFactory = Converters.asConverterFactory(json, mediaType);
        builder1.d.add(converterFactory);

        this.retrofit = builder1.build();
    }

    @Override
    public RetrofitClient getRetrofitClient() {
        return retrofitClient;
    }

    @Override
    public CoroutineScope getScope() {
        return scope;
    }

    @Override
    public Object getApi(KClass kClass) {
        // Lookup is a linear scan where the first stored object that is an instance of the
        // requested class wins, so a stored implementation of a subtype also answers a request for
        // its supertype.
        Object obj;
        LinkedHashSet apis = this.apis;
        Iterator it = apis.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            // Entries are matched by checking whether each stored instance implements the
            // requested class.
            if (JvmClassMappingKt.getJavaClass(kClass).isInstance(obj)) {
                break;
            }
        }
        if (obj != null) {
            // On a match the stored object itself is returned.
            return obj;
        }
        Class javaClass = JvmClassMappingKt.getJavaClass(kClass);
        // On a miss the interface is created through retrofit.create and added to apis, so a
        // second request for the same class finds it in the loop above.
        Object create = this.retrofit.create(javaClass);
        Intrinsics.e("api", create);
        apis.add(create);
        return create;
    }
}
