// Stand-in for Firebase Auth internals: a tagged logger; its tag may also carry a refresh token to a token refresh.
package com.google.android.gms.internal.firebase_auth_api;

import android.util.Log;

public final class i0_2 {
    public final String a;

    public i0_2(String tag) {
        this.a = tag;
    }

    public void d(String message) {
        Log.d(a, message);
    }

    public void a(String message, Exception e) {
        Log.e(a, message, e);
    }
}
