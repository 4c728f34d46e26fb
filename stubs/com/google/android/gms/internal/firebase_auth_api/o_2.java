// Stand-in for Firebase Auth internals: a service result.
package com.google.android.gms.internal.firebase_auth_api;

public interface o_2 {
}
