// Stand-in for Firebase Auth internals: a service callback: a result, or an error text.
package com.google.android.gms.internal.firebase_auth_api;

public interface w_2 {
    void c(o_2 result);

    void zza(String error);
}
