// Stand-in for OkHttp's client, handing on to okhttp3.
package j6;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class t {
    public final OkHttpClient client;

    public t() {
        this(new a_2());
    }

    public t(a_2 builder) {
        this.client = new OkHttpClient.Builder()
                .connectTimeout(builder.r, TimeUnit.MILLISECONDS)
                .readTimeout(builder.s, TimeUnit.MILLISECONDS)
                .build();
    }

    /** The client's settings: connect (r) and read (s) timeouts in milliseconds. */
    public static final class a_2 {
        public int r = 10_000;
        public int s = 10_000;
    }
}
