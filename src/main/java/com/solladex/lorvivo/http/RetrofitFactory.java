/*
 * Builds Retrofit instances for three fixed base addresses, all sharing one lazily created
 * OkHttpClient. A caller picks the address by index and passes a type number, which is handed
 * unchanged to DecodeResponseBodyConverter for every response. Request bodies are written by Gson.
 * Results reach callbacks on the main thread, and RxJava 2 return types are supported.
 */
package com.solladex.lorvivo.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.taltevan.http.ApiDns;
import com.taltevan.http.BackendInterceptor;
import com.taltevan.util.DecodeResponseBodyConverter;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit of HttpManager: index 0 LorvivoXkwApi, 1 LorvivoCkApi, 2 the AI service
 * (LorvivoCkApi). Responses are read by DecodeResponseBodyConverter for the given type.
 */
public class RetrofitFactory {

    /**
     * Indexed by getRetrofit's index, so only 0 to 2 are valid and any other index throws
     * ArrayIndexOutOfBoundsException. Each address ends in a slash, which Retrofit requires of a
     * base URL.
     */
    private static final String[] BASE_URLS = {"https://xkw.api.example/", "https://ck.api.example/", "https://ai.api.example/"};

    private static final Gson GSON = new Gson();

    /**
     * Shared by every Retrofit built here, by RetrofitHelper and by the plain GET in HttpRequest,
     * so all of them use one connection pool, the same DNS and interceptor, and the same 20-second
     * limits.
     */
    private static OkHttpClient client;

    /**
     * The client every backend call of the app shares; BackendInterceptor sends it to the backend.
     */
    public static synchronized OkHttpClient getClient() {
        // synchronized ensures that two threads calling at the same moment still create only one
        // client.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dns(new ApiDns())
                    .addInterceptor(new BackendInterceptor())
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Builds a new Retrofit on every call; only the OkHttpClient is shared between them.
     */
    public static Retrofit getRetrofit(int type, int index) {
        // DecodeConverterFactory is added before Gson and returns a converter for every type, so
        // Retrofit never reaches GsonConverterFactory for responses. Gson still writes request
        // bodies, because the decoding factory supplies none.
        return new Retrofit.Builder()
                .baseUrl(BASE_URLS[index])
                .client(getClient())
                .addConverterFactory(new DecodeConverterFactory(type))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Call callbacks on the main thread, as Retrofit does on Android.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    /**
     * Reads every response through DecodeResponseBodyConverter; a String result is the decoded
     * text itself. Request bodies are left to Gson.
     */
    private static class DecodeConverterFactory extends Converter.Factory {
        private final int type;

        DecodeConverterFactory(int type) {
            this.type = type;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            // The parameter type is the Java result type and shadows the field; this.type below is
            // the number given to getRetrofit. String results use TEXT in place of Gson's String
            // adapter, which rejects objects and arrays.
            TypeAdapter adapter = type == String.class ? TEXT : GSON.getAdapter(TypeToken.get(type));
            return new DecodeResponseBodyConverter<>(adapter, this.type);
        }
    }

    private static final TypeAdapter<String> TEXT = new TypeAdapter<String>() {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) {
            JsonElement element = Streams.parse(in);
            // A primitive returns its own text, so the JSON string "abc" gives abc and the number
            // 42 gives "42". Objects and arrays come back as their JSON text, for example {"a":1},
            // and a JSON null comes back as the text null.
            return element.isJsonPrimitive() ? element.getAsString() : element.toString();
        }
    };
}
