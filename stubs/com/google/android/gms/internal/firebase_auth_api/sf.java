// Stand-in for Firebase Auth internals: a message that can be written.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;

public interface sf {
    /** The serialized size in bytes. */
    int zzs();

    void i(b2_2 output) throws IOException;
}
