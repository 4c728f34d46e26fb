/*
 * Byte helpers for key agreement: an X25519 shared secret computed by the JDK's XDH provider, and
 * joining byte arrays.
 */
package crypto;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.KeyAgreement;

public final class CryptoOps {

    /** X25519 (RFC 7748) of a 32-byte private key and a 32-byte public key, through the JDK. */
    public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) throws GeneralSecurityException {
        // Both keys must be exactly 32 bytes; any other length throws before the provider is
        // touched.
        if (privateKey.length != 32 || publicKey.length != 32) {
            throw new GeneralSecurityException("X25519 keys must be 32 bytes");
        }
        byte[] u = new byte[32];
        // The public key arrives little-endian, but XECPublicKeySpec takes u as a number, so the
        // bytes are reversed into big-endian order for BigInteger.
        for (int i = 0; i < 32; i++) {
            u[i] = publicKey[31 - i];
        }
        // After the reversal, u[0] holds the last input byte; clearing its top bit masks bit 255
        // as RFC 7748 asks, so a final byte of 0xFF becomes 0x7f.
        u[0] &= 0x7f;
        KeyFactory factory = KeyFactory.getInstance("XDH");
        PrivateKey ours = factory.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, privateKey));
        PublicKey theirs = factory.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, u)));
        KeyAgreement agreement = KeyAgreement.getInstance("XDH");
        agreement.init(ours);
        agreement.doPhase(theirs, true);
        return agreement.generateSecret();
    }

    /**
     * Joins the arrays in argument order; with no arguments the result is an empty array.
     */
    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }
}
