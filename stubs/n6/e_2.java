// Stand-in for OkHttp's call: enqueues the request on okhttp3's dispatcher.
package n6;

import j6.t;
import j6.v;
import j6.x_2;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class e_2 {
    private final Call call;

    /**
     * forWebSocket is ignored here; OkHttp's call skips network interceptors for web sockets.
     */
    public e_2(t client, v request, boolean forWebSocket) {
        this.call = client.client.newCall(request.request);
    }

    public void e(j6.e_2 callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.a(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                callback.b(new x_2(response));
            }
        });
    }
}
