// Stand-in for Firebase Auth internals: the token service, a sign-in backend kept in memory. A refresh (c) issues a new access
// token for a refresh token; an exchange (d) answers with the token an access token belongs to.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class x_2 {
    private final Map<String, p0_2> issued = new HashMap<>();

    public void c(i0_2 refreshRequest, w_2 callback) {
        if (refreshRequest.a == null || refreshRequest.a.isEmpty()) {
            callback.zza("INVALID_REFRESH_TOKEN");
            return;
        }
        p0_2 token = new p0_2(refreshRequest.a, UUID.randomUUID().toString(), 3600L, "Bearer");
        synchronized (issued) {
            issued.put(token.b, token);
        }
        callback.c(token);
    }

    public void d(j0_2 request, w_2 callback) {
        p0_2 token;
        synchronized (issued) {
            token = issued.get(request.a);
        }
        if (token == null || !token.i()) {
            callback.zza("INVALID_ID_TOKEN");
        } else {
            callback.c(token);
        }
    }
}
