// Stand-in for Firebase Auth internals: a message output.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public abstract class b2_2 {
    /** Writes bytes of the message. */
    public abstract void a(byte[] bytes) throws IOException;
}
