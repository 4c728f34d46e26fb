// Stand-in for Firebase Auth internals: a counter.
package com.google.android.gms.internal.firebase_auth_api;

public interface yb {
    void b();
}
