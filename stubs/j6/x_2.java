// Stand-in for OkHttp's response: the status code and the body.
package j6;

import okhttp3.Response;

public final class x_2 {
    public final int d;
    public final z_2 n;

    public x_2(Response response) {
        this.d = response.code();
        this.n = new z_2(response.body());
    }
}
