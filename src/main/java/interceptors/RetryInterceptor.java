package interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Repeats a request that fails with an I/O error or an unsuccessful status, up to maxRetries more
 * times. The last response, or the last error, goes back to the caller.
 */
public final class RetryInterceptor implements Interceptor {

    public int maxRetries;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        IOException failure = null;
        for (int attempt = 0; attempt <= this.maxRetries; attempt++) {
            try {
                Response response = chain.proceed(request);
                if (response.isSuccessful() || attempt == this.maxRetries) {
                    return response;
                }
                response.close();
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
