// Stand-in for Firebase Auth internals: kind 0 is a request carrying an access token (a); any other kind is HKDF with the MAC
// algorithm named in a (RFC 5869).
package com.google.android.gms.internal.firebase_auth_api;

import java.io.ByteArrayOutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class j0_2 {
    public final int kind;
    public final String a;

    public j0_2(int kind, String a) {
        this.kind = kind;
        this.a = a;
    }

    /** The HPKE KDF id of the MAC. */
    public byte[] a() throws GeneralSecurityException {
        switch (a) {
            case "HmacSHA256":
                return new byte[] {0x00, 0x01};
            case "HmacSHA384":
                return new byte[] {0x00, 0x02};
            case "HmacSHA512":
                return new byte[] {0x00, 0x03};
            default:
                throw new GeneralSecurityException("Could not determine HPKE KDF ID");
        }
    }

    /** Extract: the pseudorandom key of the input keying material; no salt means zeros. */
    public byte[] c(byte[] ikm, byte[] salt) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(a);
        byte[] key = salt == null || salt.length == 0 ? new byte[mac.getMacLength()] : salt;
        mac.init(new SecretKeySpec(key, a));
        return mac.doFinal(ikm);
    }

    /** Expand: length bytes from the pseudorandom key and info. */
    public byte[] b(byte[] prk, byte[] info, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(a);
        mac.init(new SecretKeySpec(prk, a));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] block = new byte[0];
        for (int i = 1; out.size() < length; i++) {
            mac.update(block);
            mac.update(info);
            mac.update((byte) i);
            block = mac.doFinal();
            out.write(block, 0, block.length);
        }
        byte[] result = new byte[length];
        System.arraycopy(out.toByteArray(), 0, result, 0, length);
        return result;
    }
}
