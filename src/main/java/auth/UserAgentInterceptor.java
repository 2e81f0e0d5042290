package auth;

import bj.a0_2;
import bj.d0_2;
import bj.v_2;

import gj.g_2;

import ii.l_2;

import java.io.IOException;

/**
 * Adds gzip encoding and the configured user agent when a request lacks either header.
 */
public final class UserAgentInterceptor implements v_2 {

    public final String userAgent;

    public UserAgentInterceptor(String userAgent) {
        l_2.f("userAgent", userAgent);
        this.userAgent = userAgent;
    }

    @Override
    public final d0_2 a(g_2 chain) throws IOException {
        a0_2 netMethods = chain.f;
        // If only one header is missing, both are still added; a request with both is forwarded as
        // is.
        if (netMethods.b("Accept-Encoding") == null || netMethods.b("User-Agent") == null) {
            a0_2.a_2 builders = new a0_2.a_2(netMethods);
            builders.a("Accept-Encoding", "gzip");
            builders.a("User-Agent", this.userAgent);
            return chain.c(builders.b());
        }
        return chain.c(netMethods);
    }
}
