/*
 * Fetches the experiment flags the backend holds for one device. ExperimentsRequestFactory turns a
 * Params, an environment plus a device id, into an HTTP request for the by_device_id experiments
 * path. ExperimentsResponseTransformer turns the HTTP response into an ApiResponse carrying an
 * ExperimentsResponse. The body is decoded with kotlinx.serialization as an ApiResponse of Result
 * or ErrorResponse: a Result holds a status and a list of Experiment entries, and each entry names
 * a handler and a Passport with a list of flag strings. The three serializers nest Result, then
 * Experiment, then Passport, and each one requires all of its fields in the input. The server time
 * from the Date header travels with the decoded Result into the mapped response.
 */
package com.yandex.passport.internal.network.backend.requests;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import com.yandex.passport.api.EmptySerializers;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.common.ClientCredentials;
import com.yandex.passport.common.coroutine.DispatcherProvider;
import com.yandex.passport.common.network.ApiResponse;
import kotlinx.serialization.internal.PluginExceptionsKt;
import com.yandex.passport.common.network.OkHttpRequestUseCase;
import com.yandex.passport.common.network.RequestBuilder;
import com.yandex.passport.common.network.ResponseBodyUtilsKt;
import com.yandex.passport.internal.Environment;
import com.yandex.passport.internal.analytics.AuthReporter;
import com.yandex.passport.internal.network.BaseUrlRequestFactory;
import com.yandex.passport.internal.network.backend.BackendRequest2;
import com.yandex.passport.internal.network.backend.BackendRequestFactory;
import com.yandex.passport.internal.network.backend.BackendResponseParser;
import com.yandex.passport.internal.network.backend.ErrorResponse;
import com.yandex.passport.common.network.JsonHolder;
import kotlin.coroutines.Continuation;
import com.yandex.passport.internal.network.response.ExperimentsResponse;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Behaviour beyond getRequestFactory comes from BackendRequest2. This subclass supplies the
 * request factory, and it passes the transformer and the other collaborators up through its
 * constructor.
 */
public final class ExperimentsRequest extends BackendRequest2<ExperimentsRequest.Params, ExperimentsResponse> {
    /**
     * The only state this class keeps itself; getRequestFactory returns it.
     */
    public final ExperimentsRequestFactory requestFactory;

    /**
     * One experiment entry in the response. Both fields are required on decode, and passport is
     * read from and written to the JSON key PASSPORT in upper case.
     */
    @kotlinx.serialization.Serializable
    public static final class Experiment {
        public static final Companion Companion = new Companion();
        public final String handler;
        public final Passport passport;

        public boolean equals(Object o10) {
            if (this == o10) {
                return true;
            }
            if (!(o10 instanceof Experiment)) {
                return false;
            }
            Experiment experiment = (Experiment) o10;
            return ii.l_2.a(this.handler, experiment.handler) && ii.l_2.a(this.passport, experiment.passport);
        }

        public int hashCode() {
            // Combined as 31 * handler hash + passport hash. Both fields are dereferenced, so a
            // null in either throws NullPointerException.
            return (this.handler.hashCode() * 31) + this.passport.hashCode();
        }

        public String toString() {
            return "Experiment(handler=" + this.handler + ", passport=" + this.passport + ')';
        }

        public static final class Companion {
            /**
             * Always returns the one shared ExperimentSerializer instance.
             */
            public final KSerializer<Experiment> serializer() {
                return ExperimentSerializer.INSTANCE;
            }
        }

        /**
         * Reads and writes Experiment as a two-element structure. Index 0 is handler and index 1
         * is passport, and the descriptor, childSerializers, deserialize and serialize all depend
         * on that numbering.
         */
        public static final class ExperimentSerializer implements GeneratedSerializer {
            public static final ExperimentSerializer INSTANCE = new ExperimentSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Built once, with room for 2 elements. The order of the addElement calls fixes
                // the indexes, so reordering them would swap which field each index decodes. The
                // false argument marks each element as not optional.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.ExperimentsRequest.Experiment", INSTANCE, 2);
                pluginGeneratedSerialDescriptor.addElement("handler", false);
                // The serial name is PASSPORT in upper case, so that is the key matched on input
                // and written on output.
                pluginGeneratedSerialDescriptor.addElement("PASSPORT", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Listed in index order: a string serializer for handler, then Passport's
                // serializer for passport.
                return new KSerializer[]{StringSerializer.INSTANCE, Passport.PassportSerializer.INSTANCE};
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                // Runs the interface default and then returns the shared empty array, since
                // Experiment has no type parameters.
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return EmptySerializers.EMPTY_SERIALIZERS;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                ii.l_2.f("decoder", decoder);
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                // The structure opened here is closed by endStructure only after the loop has
                // consumed every element.
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                // The value decodeSequentially returns is ignored, so elements are always read
                // through the index loop below, in whatever order the input supplies them.
                input.decodeSequentially();
                // Both fields stay null and seenMask stays 0 until their elements are read. The
                // constructor checks the mask, not the nulls, to detect a missing field.
                Object passport = null;
                int decoding = 1;
                String handler = null;
                int seenMask = 0;
                // Reads elements until decodeElementIndex returns -1. Any index other than 0 or 1 throws UnknownFieldException,
                // so an element the descriptor does not know fails the decode.
                while (decoding != 0) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            // The previous passport value is passed back to decodeSerializableElement, so a repeated key
                            // is decoded against the earlier value.
                            passport = input.decodeSerializableElement(serialDescriptor, 1, Passport.PassportSerializer.INSTANCE, passport);
                            seenMask |= 2;
                            continue;
                        }
                        // Index 0 is handler, and it adds the value 1 to seenMask.
                        handler = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    }
                    decoding = 0;
                }
                input.endStructure(serialDescriptor);
                // Example: input with only handler gives seenMask 1, and the constructor rejects
                // it because 1 & 3 is not 3. Input with both keys gives 3 and succeeds.
                return new Experiment(seenMask, handler, (Passport) passport);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Experiment experiment = (Experiment) obj;
                ii.l_2.f("encoder", encoder);
                ii.l_2.f("value", experiment);
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                // Writes handler then passport under indexes 0 and 1. No mask is needed on output
                // because both fields are always written.
                CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                Companion companion = Experiment.Companion;
                ii.l_2.f("output", output);
                ii.l_2.f("serialDesc", pluginGeneratedSerialDescriptor);
                output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, experiment.handler);
                output.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, Passport.PassportSerializer.INSTANCE, experiment.passport);
                output.endStructure(pluginGeneratedSerialDescriptor);
            }
        }

        // Bits of seenMask mark which fields were present in the decoded input.
        public Experiment(int seenMask, String str, Passport passport) {
            // 3 has both bits set: 1 for handler and 2 for passport. The mask, the expected 3 and
            // the descriptor go to throwMissingFieldException, so the failure reflects which bits
            // were absent.
            if (3 != (seenMask & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ExperimentSerializer.descriptor);
                throw null;
            }
            this.handler = str;
            this.passport = passport;
        }
    }

    /**
     * Builds the HTTP request for one Params. Its fields are set only in the constructor, so one
     * instance can serve any number of requests.
     */
    public static final class ExperimentsRequestFactory implements BackendRequestFactory<Params> {
        public final ClientCredentials applicationDetailsProvider;
        public final AnalyticsHelper analyticsHelper;
        public final BaseUrlRequestFactory requestCreator;

        /**
         * Stores the base URL factory, the analytics helper and the client credentials used by
         * every createRequest call.
         */
        public ExperimentsRequestFactory(BaseUrlRequestFactory baseUrlRequestFactory, AnalyticsHelper analyticsHelper, ClientCredentials clientCredentials) {
            ii.l_2.f("requestCreator", baseUrlRequestFactory);
            ii.l_2.f("analyticsHelper", analyticsHelper);
            ii.l_2.f("applicationDetailsProvider", clientCredentials);
            this.requestCreator = baseUrlRequestFactory;
            this.analyticsHelper = analyticsHelper;
            this.applicationDetailsProvider = clientCredentials;
        }

        @Override
        public final Object createRequest(Params obj, Continuation context) {
            Params params = (Params) obj;
            Environment environment = params.environment;
            // The environment chooses the base URL. requestCreator returns a holder whose baseUrl
            // seeds the builder.
            JsonHolder baseUrlHolder = this.requestCreator.createRequest(environment);
            RequestBuilder requestBuilder = new RequestBuilder(baseUrlHolder.baseUrl);
            requestBuilder.addRelativePath("/1/bundle/experiments/by_device_id/");
            // device_id carries the Params device id unchanged.
            requestBuilder.addQueryParameter("device_id", params.deviceId);
            ClientCredentials clientCredentials = this.applicationDetailsProvider;
            String key = clientCredentials.getKey();
            String secret = clientCredentials.getSecret();
            // The client key and secret are handed to analyticsHelper, and the parameters it
            // returns are appended after device_id.
            requestBuilder.addQueryParameters(this.analyticsHelper.getAnalyticsParams(key, secret));
            return requestBuilder.buildRequest();
        }
    }

    /**
     * All four parser methods delegate to transform, so every entry point gives the same result.
     * The class holds no fields.
     */
    public static final class ExperimentsResponseTransformer implements BackendResponseParser<ExperimentsResponse, ErrorResponse> {
        @Override
        public final ApiResponse<ExperimentsResponse, ErrorResponse> parseResponse(okhttp3.Response response) throws IOException {
            return transform(response);
        }

        @Override
        public final ApiResponse<ExperimentsResponse, ErrorResponse> parse(okhttp3.Response response) throws IOException {
            return transform(response);
        }

        @Override
        public final ApiResponse<ExperimentsResponse, ErrorResponse> transformResponse(okhttp3.Response response) throws IOException {
            return transform(response);
        }

        @Override
        public final ApiResponse<ExperimentsResponse, ErrorResponse> transform(okhttp3.Response response) throws IOException {
            ii.l_2.f("response", response);
            ApiResponse apiResponse;
            try {
                // OkHttp returns null for a Date header that is absent or unparseable. Otherwise
                // the milliseconds become whole epoch seconds by integer division, so 1234567 ms
                // becomes "1234". A null is passed on as the server time.
                Date date = response.headers().getDate("Date");
                String serverTimeSeconds = date != null ? String.valueOf(date.getTime() / 1000) : null;
                // The whole body is read into a string before any decoding starts.
                String readBodyString = ResponseBodyUtilsKt.readBodyString(response);
                yi.a_2 json = new yi.a_2(new JsonHolder(null).json);
                kotlinx.serialization.modules.SerializersModule serializersModule = json.b;
                // The body string is decoded against the type ApiResponse of Result and
                // ErrorResponse. mapSuccess is given an ExperimentsResponseMapper built with the
                // server time, and that mapper turns a decoded Result into an ExperimentsResponse.
                apiResponse = BackendResponsesKt.mapSuccess((ApiResponse) json.b(o9.c1_2.D(serializersModule,
                        kotlin.jvm.internal.Reflection.typeOf(ApiResponse.class, kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(Result.class)),
                        kotlin.reflect.KTypeProjection.Companion.invariant(kotlin.jvm.internal.Reflection.typeOf(ErrorResponse.class)))), readBodyString),
                        new ExperimentsResponseMapper(serverTimeSeconds));
            } catch (Throwable th) {
                try {
                    // Any failure, including a decode error, is rethrown unchanged after the
                    // finally block has passed the response and the throwable to o9.c1_2.k.
                    throw th;
                } finally {
                    o9.c1_2.k(response, th);
                }
            }
            // On success the same call receives null as the throwable, so it runs once on either
            // path before the result is returned.
            o9.c1_2.k(response, null);
            return apiResponse;
        }
    }

    /**
     * Input to createRequest: environment picks the base URL, and deviceId becomes the device_id
     * query parameter. The constructor takes environment first and the device id second.
     */
    public static final class Params {
        public final String deviceId;
        public final Environment environment;

        public Params(Environment environment, String str) {
            ii.l_2.f("environment", environment);
            this.environment = environment;
            this.deviceId = str;
        }

        public boolean equals(Object o10) {
            if (this == o10) {
                return true;
            }
            if (!(o10 instanceof Params)) {
                return false;
            }
            Params params = (Params) o10;
            return ii.l_2.a(this.environment, params.environment) && ii.l_2.a(this.deviceId, params.deviceId);
        }

        public int hashCode() {
            // Uses the environment's numeric id rather than its hashCode, combined as id * 31 +
            // deviceId hash. For example, id 1 and a device id hashing to 5 give 36. A null
            // deviceId makes this throw NullPointerException.
            return (this.environment.id * 31) + this.deviceId.hashCode();
        }

        public String toString() {
            return "Params(environment=" + this.environment + ", deviceId=" + this.deviceId + ')';
        }
    }

    /**
     * Holds the flag strings for one experiment. Decoding requires the flags key.
     */
    @kotlinx.serialization.Serializable
    public static final class Passport {
        public static final Companion Companion = new Companion();
        public final List<String> flags;

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Passport)) {
                return false;
            }
            return ii.l_2.a(this.flags, ((Passport) other).flags);
        }

        public int hashCode() {
            return this.flags.hashCode();
        }

        public String toString() {
            return "Passport(flags=" + this.flags + ')';
        }

        public static final class Companion {
            public final KSerializer<Passport> serializer() {
                return PassportSerializer.INSTANCE;
            }
        }

        public static final class PassportSerializer implements GeneratedSerializer {
            public static final PassportSerializer INSTANCE = new PassportSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // A single required element, flags, at index 0.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.ExperimentsRequest.Passport", INSTANCE, 1);
                pluginGeneratedSerialDescriptor.addElement("flags", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // An ArrayListSerializer over strings, so flags decode into a list and every entry
                // must be a string.
                return new KSerializer[]{new ArrayListSerializer<>(StringSerializer.INSTANCE)};
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return EmptySerializers.EMPTY_SERIALIZERS;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                ii.l_2.f("decoder", decoder);
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                input.decodeSequentially();
                int decoding = 1;
                Object flags = null;
                int seenMask = 0;
                // Runs until decodeElementIndex returns -1. Index 0 is the only index accepted;
                // any other throws UnknownFieldException.
                while (decoding != 0) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // A new ArrayListSerializer is created on each pass. Its StringSerializer
                        // element is what decides how entries are read.
                        flags = input.decodeSerializableElement(serialDescriptor, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), flags);
                        seenMask |= 1;
                        continue;
                    }
                    decoding = 0;
                }
                input.endStructure(serialDescriptor);
                // Example: an empty object leaves seenMask 0, and the constructor fails because 0
                // & 1 is not 1.
                return new Passport(seenMask, (List) flags);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Passport passport = (Passport) obj;
                ii.l_2.f("encoder", encoder);
                ii.l_2.f("value", passport);
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                Companion companion = Passport.Companion;
                ii.l_2.f("output", output);
                ii.l_2.f("serialDesc", pluginGeneratedSerialDescriptor);
                // flags is written as the only element, and an empty list is written as an empty
                // collection.
                output.encodeSerializableElement(pluginGeneratedSerialDescriptor, 0, new ArrayListSerializer<>(StringSerializer.INSTANCE), passport.flags);
                output.endStructure(pluginGeneratedSerialDescriptor);
            }
        }

        // Bits of seenMask mark which fields were present in the decoded input.
        public Passport(int seenMask, List list) {
            // The value 1 stands for flags, the only required field.
            if (1 != (seenMask & 1)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PassportSerializer.descriptor);
                throw null;
            }
            this.flags = list;
        }
    }

    /**
     * Top-level success payload: a status string and the list of experiments. Both keys are
     * required.
     */
    @kotlinx.serialization.Serializable
    public static final class Result {
        public static final Companion Companion = new Companion();
        public final List<Experiment> experiments;
        public final String status;

        public static final class ResultSerializer implements GeneratedSerializer {
            public static final ResultSerializer INSTANCE = new ResultSerializer();
            public static final PluginGeneratedSerialDescriptor descriptor;

            static {
                // Index 0 is status and index 1 is experiments. serialize, deserialize and
                // childSerializers all depend on that order.
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.yandex.passport.internal.network.backend.requests.ExperimentsRequest.Result", INSTANCE, 2);
                pluginGeneratedSerialDescriptor.addElement("status", false);
                pluginGeneratedSerialDescriptor.addElement("experiments", false);
                descriptor = pluginGeneratedSerialDescriptor;
            }

            @Override
            public final KSerializer<?>[] childSerializers() {
                // Element serializers in index order: a string for status, and
                // ExperimentSerializer wrapped in a list for experiments. Each list entry
                // therefore follows the Experiment rules, including its required handler and
                // PASSPORT keys.
                return new KSerializer[]{StringSerializer.INSTANCE, new ArrayListSerializer<>(Experiment.ExperimentSerializer.INSTANCE)};
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public final KSerializer<?>[] typeParametersSerializers() {
                GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
                return EmptySerializers.EMPTY_SERIALIZERS;
            }

            @Override
            public final Object deserialize(Decoder decoder) {
                ii.l_2.f("decoder", decoder);
                PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
                CompositeDecoder input = decoder.beginStructure(serialDescriptor);
                input.decodeSequentially();
                Object experiments = null;
                int decoding = 1;
                String status = null;
                int seenMask = 0;
                // status adds 1 to the mask and experiments adds 2. An index above 1 throws
                // UnknownFieldException, and -1 ends the loop.
                while (decoding != 0) {
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                throw new UnknownFieldException(index);
                            }
                            // Each entry goes through ExperimentSerializer.deserialize, so a
                            // missing handler or PASSPORT in any one entry fails the whole Result.
                            experiments = input.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer<>(Experiment.ExperimentSerializer.INSTANCE), experiments);
                            seenMask |= 2;
                            continue;
                        }
                        status = input.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        continue;
                    }
                    decoding = 0;
                }
                input.endStructure(serialDescriptor);
                // Example: a body with status and an empty experiments array gives seenMask 3 and
                // a Result with an empty list. Omitting experiments gives 1 and fails.
                return new Result(seenMask, status, (List) experiments);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                Result result = (Result) obj;
                ii.l_2.f("encoder", encoder);
                ii.l_2.f("value", result);
                PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
                CompositeEncoder output = encoder.beginStructure(pluginGeneratedSerialDescriptor);
                Companion companion = Result.Companion;
                ii.l_2.f("output", output);
                ii.l_2.f("serialDesc", pluginGeneratedSerialDescriptor);
                // Writes status then experiments, matching the descriptor order.
                output.encodeStringElement(pluginGeneratedSerialDescriptor, 0, result.status);
                output.encodeSerializableElement(pluginGeneratedSerialDescriptor, 1, new ArrayListSerializer<>(Experiment.ExperimentSerializer.INSTANCE), result.experiments);
                output.endStructure(pluginGeneratedSerialDescriptor);
            }
        }

        public boolean equals(Object o10) {
            if (this == o10) {
                return true;
            }
            if (!(o10 instanceof Result)) {
                return false;
            }
            Result result = (Result) o10;
            return ii.l_2.a(this.status, result.status) && ii.l_2.a(this.experiments, result.experiments);
        }

        public int hashCode() {
            // Computed as 31 * status hash + experiments hash, and both fields are dereferenced.
            return (this.status.hashCode() * 31) + this.experiments.hashCode();
        }

        public String toString() {
            return "Result(status=" + this.status + ", experiments=" + this.experiments + ')';
        }

        public static final class Companion {
            public final KSerializer<Result> serializer() {
                return ResultSerializer.INSTANCE;
            }
        }

        // Bits of seenMask mark which fields were present in the decoded input.
        public Result(int seenMask, String str, List list) {
            // 3 requires both status (value 1) and experiments (value 2).
            if (3 != (seenMask & 3)) {
                PluginExceptionsKt.throwMissingFieldException(seenMask, 3, ResultSerializer.descriptor);
                throw null;
            }
            this.status = str;
            this.experiments = list;
        }
    }

    /**
     * super receives the dispatcher, reporter, HTTP use case and transformer in that order, which
     * differs from this constructor's parameter order. Only the request factory is stored here.
     */
    public ExperimentsRequest(DispatcherProvider dispatcherProvider, OkHttpRequestUseCase okHttpRequestUseCase, AuthReporter authReporter, ExperimentsResponseTransformer experimentsResponseTransformer, ExperimentsRequestFactory experimentsRequestFactory) {
        super(dispatcherProvider, authReporter, okHttpRequestUseCase, experimentsResponseTransformer);
        ii.l_2.f("coroutineDispatchers", dispatcherProvider);
        ii.l_2.f("okHttpRequestUseCase", okHttpRequestUseCase);
        ii.l_2.f("backendReporter", authReporter);
        ii.l_2.f("responseTransformer", experimentsResponseTransformer);
        ii.l_2.f("requestFactory", experimentsRequestFactory);
        this.requestFactory = experimentsRequestFactory;
    }

    @Override
    public final BackendRequestFactory getRequestFactory() {
        return this.requestFactory;
    }
}
