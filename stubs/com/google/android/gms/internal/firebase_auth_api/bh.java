// Stand-in for Firebase Auth internals: an immutable copy of bytes.
package com.google.android.gms.internal.firebase_auth_api;

public final class bh {
    public final byte[] a;

    private bh(byte[] bytes) {
        this.a = bytes;
    }

    public static bh a(byte[] bytes) {
        return new bh(bytes.clone());
    }
}
