// Stand-in for Firebase Auth internals: a result callback (no members are called).
package com.google.android.gms.internal.firebase_auth_api;

public interface a_2 {
}
