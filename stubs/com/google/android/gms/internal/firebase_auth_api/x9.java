// Stand-in for Firebase Auth internals: HPKE identifiers and labels (RFC 9180).
package com.google.android.gms.internal.firebase_auth_api;

import crypto.CryptoOps;

public final class x9 {
    /** KEM id of DHKEM(X25519, HKDF-SHA256). */
    public static final byte[] b = {0x00, 0x20};
    /** KDF id of HKDF-SHA256. */
    public static final byte[] f = {0x00, 0x01};
    public static final byte[] m = "KEM".getBytes(nb.a);
    public static final byte[] o = "HPKE-v1".getBytes(nb.a);

    /** The labelled info of LabeledExpand: length, "HPKE-v1", suite id, label, info. */
    public static byte[] c(String label, byte[] info, byte[] suiteId, int length) {
        return CryptoOps.concat(new byte[] {(byte) (length >> 8), (byte) length}, o, suiteId, label.getBytes(nb.a), info);
    }
}
