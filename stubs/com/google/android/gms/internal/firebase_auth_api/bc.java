// Stand-in for Firebase Auth internals: a key or handle that CallbackWrapper only keeps.
package com.google.android.gms.internal.firebase_auth_api;

public final class bc {
}
