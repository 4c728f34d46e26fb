// Stand-in for OkHttp's response body, handing on to okhttp3.
package j6;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class z_2 {
    private final ResponseBody body;

    public z_2(ResponseBody body) {
        this.body = body;
    }

    public v6.g_2 i() {
        return new v6.g_2(body.source());
    }

    public MediaType a() {
        return body.contentType();
    }
}
