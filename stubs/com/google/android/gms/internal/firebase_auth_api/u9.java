// Stand-in for Firebase Auth internals: an HPKE key encapsulation mechanism.
package com.google.android.gms.internal.firebase_auth_api;

import java.security.GeneralSecurityException;

public interface u9 {
    /** The KEM's shared secret for an encapsulated key and a recipient context. */
    byte[] a(byte[] encapsulatedKey, v9 context) throws GeneralSecurityException;

    /** The KEM's identifier. */
    byte[] zzb() throws GeneralSecurityException;
}
