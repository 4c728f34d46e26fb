// Stand-in for Firebase Auth internals: the callback that takes a failure carrying a credential.
package com.google.android.gms.internal.firebase_auth_api;

import results.ResultBundle;

public interface c {
    void d(ResultBundle result);
}
