// Stand-in for Firebase Auth internals: an HPKE recipient context.
package com.google.android.gms.internal.firebase_auth_api;

public interface v9 {
}
