/*
 * A sealed result that holds either a successful payload (Ok) or an error payload (Error), and no
 * other subclass is permitted. The outer companion's serializer builds a
 * StatusAwareResponseSerializer, which picks the variant from the JSON content. Each variant's
 * companion builds OkSerializer or ErrorSerializer, which wrap the payload serializer. Equality
 * and hashing depend only on the wrapped payload.
 */
package com.yandex.passport.common.network;

import ii.l_2;

import kotlinx.serialization.KSerializer;

import ui.k_2;

@k_2(with = StatusAwareResponseSerializer.class)
public abstract sealed class ApiResponse<T, E> permits ApiResponse.Ok, ApiResponse.Error {
    public static final Companion Companion = new Companion();

    @k_2(with = ErrorSerializer.class)
    public static final class Error<T, E> extends ApiResponse<T, E> {
        public static final Companion Companion = new Companion();

        public final E errorResponse;

        public static final class Companion {
            /**
             * Wraps the payload serializer so that an Error is read and written as its bare
             * payload.
             */
            public final <T0> KSerializer<Error<?, T0>> serializer(KSerializer<T0> kSerializer) {
                l_2.f("typeSerial0", kSerializer);
                return new ErrorSerializer(kSerializer);
            }
        }

        public Error(E e) {
            this.errorResponse = e;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Only the payload is compared, so two Error values with equal payloads are equal. An
            // Ok is never equal to an Error, because the instanceof check rejects it.
            return l_2.a(this.errorResponse, ((Error) obj).errorResponse);
        }

        @Override
        public final int hashCode() {
            E e = this.errorResponse;
            // A null payload hashes to 0.
            if (e == null) {
                return 0;
            }
            return e.hashCode();
        }

        @Override
        public final String toString() {
            E e = this.errorResponse;
            return "Error(errorResponse=" + e + ")";
        }
    }

    public static final class Companion {
        /**
         * The data serializer comes first and the error serializer second. Swapping them would
         * decode payloads with the wrong serializer.
         */
        public final <T0, T1> KSerializer<ApiResponse<T0, T1>> serializer(KSerializer<T0> kSerializer, KSerializer<T1> kSerializer2) {
            l_2.f("typeSerial0", kSerializer);
            l_2.f("typeSerial1", kSerializer2);
            return new StatusAwareResponseSerializer(kSerializer, kSerializer2);
        }
    }

    @k_2(with = OkSerializer.class)
    public static final class Ok<T, E> extends ApiResponse<T, E> {
        public static final Companion Companion = new Companion();

        public final T response;

        public static final class Companion {
            public final <T0> KSerializer<Ok<T0, ?>> serializer(KSerializer<T0> kSerializer) {
                l_2.f("typeSerial0", kSerializer);
                return new OkSerializer(kSerializer);
            }
        }

        public Ok(T t) {
            this.response = t;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Ok)) {
                return false;
            }
            // As in Error, only the payload decides equality, and the Ok class check keeps an Ok
            // from matching an Error.
            return l_2.a(this.response, ((Ok) obj).response);
        }

        @Override
        public final int hashCode() {
            T t = this.response;
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        @Override
        public final String toString() {
            T t = this.response;
            return "Ok(response=" + t + ")";
        }
    }
}
