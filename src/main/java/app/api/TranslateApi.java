package app.api;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import converters.GsonConverter;
import httpclient.HttpClient;
import httpclient.HttpClientBuilder;
import httputil.Timeouts;
import interceptors.RetryInterceptor;
import kotlin.jvm.internal.Intrinsics;
import rest.RetrofitBuilder;
import service.TranslateService;

/**
 * Holds one TranslateService, built once when the class is first loaded. Every caller shares its
 * HTTP client, retry and timeout settings.
 */
public abstract class TranslateApi {

    public static final TranslateService translateService;

    static {
        RetrofitBuilder retrofitBuilder = new RetrofitBuilder();
        retrofitBuilder.baseUrl("https://translate.googleapis.com/");
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        RetryInterceptor retryInterceptor = new RetryInterceptor();
        // Retry limit read by RetryInterceptor. It applies to every call made through this
        // service.
        retryInterceptor.maxRetries = 4;
        clientBuilder.interceptors.add(retryInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(60L, unit);
        clientBuilder.readTimeout(60L, unit);
        // The write timeout field takes milliseconds, so the 60 seconds are converted before
        // assignment.
        clientBuilder.writeTimeoutMillis = Timeouts.durationMillis(60L, unit);
        retrofitBuilder.callFactory = new HttpClient(clientBuilder);
        GsonConverter gsonConverter = new GsonConverter(new Gson());
        retrofitBuilder.converterFactories.add(gsonConverter);
        Object service = retrofitBuilder.build().create(TranslateService.class);
        // A null from create fails here, during class initialization, rather than later at a call
        // site.
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(TranslateService::class.java)");
        translateService = (TranslateService) service;
    }

}
