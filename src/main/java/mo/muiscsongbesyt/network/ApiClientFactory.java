package mo.muiscsongbesyt.network;

import b.aa;
import b.ac;
import b.t;
import b.u;
import b.x;

import d.m;

import java.io.IOException;

public class ApiClientFactory {

    public x createHttpClient() {
        b.b.a_2 loggingInterceptor = new b.b.a_2();
        loggingInterceptor.a(b.b.a_2.a_3.BASIC);
        return new x.a_2()
                .a(loggingInterceptor)
                .a(new u() {
                    @Override
                    public ac a(u.a_2 chain) throws IOException {
                        aa request = chain.a();
                        t headers = request.a().o().c();

                        return chain.a(request.e()
                                .a(headers)
                                .a());
                    }
                })
                .a();
    }

    public m createRetrofit(String baseUrl, x httpClient) {
        return new m.a_2()
                .a(baseUrl)
                .a(httpClient)
                .a(d.a.a.a_2.a())
                .a();
    }

    /**
     * A new HTTP client and a new service are built on every call; nothing is cached here.
     */
    public ContentService createService() {
        // The trailing slash keeps master/ in the path when relative paths are resolved against
        // this base.
        return createRetrofit("https://content.example/repo/master/",createHttpClient())
                .a(ContentService.class);
    }
}
