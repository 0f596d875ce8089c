/*
 * Builds a single shared Retrofit implementation of TranslateService when the class is first
 * loaded and exposes it through a static field. The static block wires an OkHttp client with
 * retries and timeouts, adds a Gson JSON converter, then has Retrofit generate the service.
 */
package app.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import interceptors.RetryInterceptor;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;
import service.TranslateService;

public abstract class TranslateApi {

    public static final TranslateService translateService;

    static {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The translate.api.url system property overrides the built-in host. Retrofit rejects a
        // base URL whose path does not end in a slash.
        retrofitBuilder.baseUrl(System.getProperty("translate.api.url", "https://translate.googleapis.com/"));
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        RetryInterceptor retryInterceptor = new RetryInterceptor();
        // Added to the application interceptors, so it wraps each call's whole network exchange.
        retryInterceptor.maxRetries = 4;
        clientBuilder.interceptors().add(retryInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        // checkDuration throws on a negative or oversized value; the write timeout matches the
        // 60-second connect and read timeouts.
        clientBuilder.setWriteTimeout$okhttp(Util.checkDuration("timeout", 60L, unit));
        retrofitBuilder.callFactory(new OkHttpClient(clientBuilder));
        GsonConverterFactory gsonConverter = GsonConverterFactory.create(new Gson());
        retrofitBuilder.converterFactories().add(gsonConverter);
        Object service = retrofitBuilder.build().create(TranslateService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(TranslateService::class.java)");
        translateService = (TranslateService) service;
    }

}
