// Stand-in for Firebase Auth internals: the charset of labels.
package com.google.android.gms.internal.firebase_auth_api;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class nb {
    public static final Charset a = StandardCharsets.UTF_8;
}
