// Stand-in for the payment gateway SDK's API client holder that R8 merged into a GIPHY SDK class (minified; neither SDK
// is served here): j() gives the one Retrofit client. It talks to the hospital server's base address (the stand-in there
// answers; a path it has no data for answers 404, i.e. unpaid), with Gson for request and reply bodies.
package com.giphy.sdk.ui.views.dialogview;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.lanrano.aiimsgeneric.util.AppConstants;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class n {
    private static Retrofit retrofit;

    private n() {
    }

    public static synchronized Retrofit j() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConstants.url("bridelia/"))
                    .addConverterFactory(new GsonFactory(new Gson()))
                    .build();
        }
        return retrofit;
    }

    /** JSON bodies both ways through Gson. */
    private static final class GsonFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        private final Gson gson;

        GsonFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            final TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return adapter.fromJson(body.charStream());
                } finally {
                    body.close();
                }
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                Annotation[] methodAnnotations, Retrofit retrofit) {
            return (Converter<Object, RequestBody>) value -> RequestBody.create(JSON, gson.toJson(value));
        }
    }
}
