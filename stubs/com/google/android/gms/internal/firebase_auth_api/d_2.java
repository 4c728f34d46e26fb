// Stand-in for Firebase Auth internals: a callback pair: b the result callback (a c), c its logger (an i0_2).
package com.google.android.gms.internal.firebase_auth_api;

public final class d_2 {
    public final Object b;
    public final Object c;

    public d_2(Object callback, Object logger) {
        this.b = callback;
        this.c = logger;
    }
}
