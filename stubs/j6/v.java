// Stand-in for OkHttp's request, handing on to okhttp3. With the system property stubs.server set
// (such as http://127.0.0.1:8080), each request keeps its path and query and goes to that address.
package j6;

import okhttp3.HttpUrl;
import okhttp3.Request;

public final class v {
    public final Request request;

    v(Request request) {
        this.request = request;
    }

    public static final class a_2 {
        private HttpUrl url;

        public a_2 d(String url) {
            this.url = HttpUrl.get(url);
            return this;
        }

        public v a() {
            String server = System.getProperty("stubs.server");
            HttpUrl target = url;
            if (server != null) {
                HttpUrl local = HttpUrl.get(server);
                target = url.newBuilder().scheme(local.scheme()).host(local.host()).port(local.port()).build();
            }
            return new v(new Request.Builder().url(target).build());
        }
    }
}
