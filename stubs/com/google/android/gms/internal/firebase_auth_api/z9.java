// Stand-in for Firebase Auth internals: an HPKE recipient context: the private key (a) and the public key (b).
package com.google.android.gms.internal.firebase_auth_api;

public final class z9 implements v9 {
    public final bh a;
    public final bh b;

    public z9(bh privateKey, bh publicKey) {
        this.a = privateKey;
        this.b = publicKey;
    }
}
