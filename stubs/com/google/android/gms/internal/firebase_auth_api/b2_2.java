// Stand-in for Firebase Auth internals: a message output with its shared logger.
package com.google.android.gms.internal.firebase_auth_api;

import java.io.IOException;
import java.util.logging.Logger;

public abstract class b2_2 {
    public static final Logger b = Logger.getLogger(b2_2.class.getName());

    /** Writes bytes of the message. */
    public abstract void a(byte[] bytes) throws IOException;
}
