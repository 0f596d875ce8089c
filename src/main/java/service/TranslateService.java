package service;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The translation web API that TranslateApi builds. The answer is a JSON array whose first element
 * lists the translated segments, each an array that starts with the segment's text; it is read as
 * plain lists (see ActivityObserver).
 */
public interface TranslateService {

    @GET("translate_a/single")
    Call<Object> translate(@Query("client") String client, @Query("sl") String sourceLanguage, @Query("tl") String targetLanguage, @Query("dt") String dataType, @Query("q") String query);
}
