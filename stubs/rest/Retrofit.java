// Stand-in for retrofit2.Retrofit under its obfuscated builder fields: b is the client, d the converter factories.
package rest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Converter;

public final class Retrofit {
    public final retrofit2.Retrofit a;

    Retrofit(retrofit2.Retrofit retrofit) {
        this.a = retrofit;
    }

    public <T> T create(Class<T> service) {
        return a.create(service);
    }

    public static final class Builder {
        final retrofit2.Retrofit.Builder delegate = new retrofit2.Retrofit.Builder();
        public okhttp3.OkHttpClient b;
        public final List<Converter.Factory> d = new ArrayList<>();

        public Builder baseUrl(String baseUrl) {
            delegate.baseUrl(baseUrl);
            return this;
        }

        public Retrofit build() {
            if (b != null) {
                delegate.client(b);
            }
            for (Converter.Factory factory : d) {
                delegate.addConverterFactory(factory);
            }
            return new Retrofit(delegate.build());
        }
    }
}
