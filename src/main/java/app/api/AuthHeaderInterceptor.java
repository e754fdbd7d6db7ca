/*
 * An OkHttp interceptor that rebuilds each outgoing request with fixed OS and Version headers
 * added and then passes the new request on down the chain.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();
        builder.addHeader("OS", "Android");
        builder.addHeader("Version", "3.1.7");

        return chain.proceed(builder.build());
    }
}
