package app.api;

import u0.a0;
import u0.e0;
import u0.u;

/**
 * add OS and version headers to all api calls
 */
public final class AuthHeaderInterceptor implements u {
    @Override
    public e0 a(u.a chain) {
        u0.j0.f.f realChain = (u0.j0.f.f) chain;

        a0 request = realChain.f;

        a0.a builder = new a0.a(request);
        // Only the OS and Version headers are added here. Authorization is passed per call by
        // ApiService.
        builder.c.a("OS", "Android");
        // The version is a fixed string, the same value SplashBannerModel uses as its default
        // version.
        builder.c.a("Version", "3.1.7");

        return realChain.b(builder.a(), realChain.b, realChain.c, realChain.d);
    }
}
