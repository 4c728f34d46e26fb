/*
 * Robolectric tests that build CallbackWrapper around different objects or kind numbers, each test
 * checking one behaviour. They cover list and counter payloads, stream writing, the refresh
 * back-off, the reCAPTCHA fallback, credential and token errors, token refresh, and the KEM id and
 * shared secret. Listener gathers what a service hands back, so a test can inspect it in arrival
 * order.
 */
package app.auth.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import authcore.TokenRefresher;

import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.internal.firebase_auth_api.b2_2;
import com.google.android.gms.internal.firebase_auth_api.bh;
import com.google.android.gms.internal.firebase_auth_api.c1_2;
import com.google.android.gms.internal.firebase_auth_api.d_2;
import com.google.android.gms.internal.firebase_auth_api.i0_2;
import com.google.android.gms.internal.firebase_auth_api.j0_2;
import com.google.android.gms.internal.firebase_auth_api.o_2;
import com.google.android.gms.internal.firebase_auth_api.p0_2;
import com.google.android.gms.internal.firebase_auth_api.sf;
import com.google.android.gms.internal.firebase_auth_api.w_2;
import com.google.android.gms.internal.firebase_auth_api.x9;
import com.google.android.gms.internal.firebase_auth_api.x_2;
import com.google.android.gms.internal.firebase_auth_api.z9;
import com.google.android.gms.tasks.Task;

import crypto.CryptoOps;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import network.NetworkFailureException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import results.ResultBundle;

/**
 * The runner supplies Android classes such as the Handler and Looper used by the refresh test.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackWrapperTest {

    /** Collects what a service hands back. */
    static final class Listener implements w_2 {
        /**
         * Results and error texts share this one list, in the order they arrive.
         */
        final List<Object> got = new ArrayList<>();

        @Override
        public void c(o_2 result) {
            got.add(result);
        }

        @Override
        public void zza(String error) {
            got.add(error);
        }
    }

    @Test
    public void listCounterAndLength() {
        CallbackWrapper list = new CallbackWrapper(27);
        list.addValue("a");
        // The int comes first and the name second, yet the text is expected to read "id=5".
        list.addKeyValue(5, "id");
        assertEquals("[a, id=5]", list.toString());
        CallbackWrapper counter = new CallbackWrapper(26);
        counter.b();
        // Two calls of b() are expected to leave the AtomicLong payload at 2.
        counter.b();
        assertEquals(2, ((AtomicLong) counter.payload).get());
        assertEquals(7, CallbackWrapper.fromBytes(new byte[7]).getLength());
    }

    @Test
    public void writeToWritesAndAlwaysCloses() throws Exception {
        boolean[] closed = {false};
        // close is overridden only to record the call, so the bytes stay readable afterwards.
        ByteArrayOutputStream out = new ByteArrayOutputStream() {
            @Override
            public void close() {
                closed[0] = true;
            }
        };
        new CallbackWrapper(out, 0).writeTo(message(new byte[] {1, 2, 3}, false));
        assertArrayEquals(new byte[] {1, 2, 3}, out.toByteArray());
        assertTrue(closed[0]);
        // Reset, so the next assertion proves close ran again on the failing write, whose
        // IOException must reach the caller.
        closed[0] = false;
        assertThrows(IOException.class, () -> new CallbackWrapper(out, 0).writeTo(message(new byte[0], true)));
        assertTrue(closed[0]);
    }

    /**
     * A stub message that reports its byte count and then either writes its bytes or throws
     * IOException.
     */
    private static sf message(byte[] bytes, boolean fail) {
        return new sf() {
            @Override
            public int zzs() {
                return bytes.length;
            }

            @Override
            public void i(b2_2 output) throws IOException {
                if (fail) {
                    throw new IOException("broken");
                }
                output.a(bytes);
            }
        };
    }

    @Test
    public void networkFailuresDoubleTheRefreshDelayUpTo960() {
        TokenRefresher refresher = new TokenRefresher(new Handler(Looper.getMainLooper()), () -> { });
        CallbackWrapper wrapper = new CallbackWrapper(new b0_2(refresher), 0);
        List<Long> delays = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            wrapper.onFailure(new NetworkFailureException("offline"));
            delays.add(refresher.refreshDelaySeconds);
        }
        // Each network failure doubles the delay, starting from 30 s; once it reaches 960 it stays
        // there.
        assertEquals(List.of(30L, 60L, 120L, 240L, 480L, 960L, 960L), delays);
        // A failure of any other kind leaves the delay as it was.
        wrapper.onFailure(new IllegalStateException("other"));
        assertEquals(960L, refresher.refreshDelaySeconds);
    }

    @Test
    public void failedRecaptchaFallsBackToPlaceholderToken() {
        // The call returns its token unchanged, so the result shows which token was used.
        CallbackWrapper wrapper = new CallbackWrapper((authcore.RecaptchaCall) token -> token, 0);
        // A failed reCAPTCHA task falls back to "NO_RECAPTCHA"; a successful one passes its result
        // through.
        assertEquals("NO_RECAPTCHA", wrapper.then(Task.forException(new Exception("no"))));
        assertEquals("tok", wrapper.then(Task.forResult("tok")));
    }

    @Test
    public void flaggedCredentialReports17012AndUnknownTokenIsRefused() {
        List<ResultBundle> results = new ArrayList<>();
        d_2 callback = new d_2((com.google.android.gms.internal.firebase_auth_api.c) results::add, new i0_2("test"));
        c1_2 credential = new c1_2();
        // With a set to true, the test expects status 17012 carrying e-mail e.
        credential.a = true;
        credential.e = "a@b.es";
        CallbackWrapper service = new CallbackWrapper(new x_2(), 0);
        CallbackWrapper.handleCredential(service, credential, callback, new Listener());
        assertEquals(17012, results.get(0).status.code);
        assertEquals("a@b.es", results.get(0).email);
        // A token type of "unknown" is expected to end in 17017, the same code StatusCodes gives
        // INVALID_ID_TOKEN.
        CallbackWrapper.sendRequestFor(service, callback, new Listener(), new p0_2("r", "unknown", 3600L, "Bearer"), false, "x");
        assertEquals(17017, results.get(1).status.code);
    }

    @Test
    public void expiredTokenIsRefreshedThenExchanged() {
        CallbackWrapper service = new CallbackWrapper(new x_2(), 0);
        Listener listener = new Listener();
        // issued_at 1 plus expires_in 3600 lies long in the past, so the token is already expired
        // when it is read.
        service.processToken("{\"refresh_token\":\"r1\",\"access_token\":\"old\",\"expires_in\":3600,\"issued_at\":1}", listener);
        p0_2 fresh = (p0_2) listener.got.get(0);
        // The test expects a to equal "r1" and i() to be true.
        assertEquals("r1", fresh.a);
        assertTrue(fresh.i());
        service.sendRequest(fresh, null, null, false, null, new d_2(null, null), listener);
        // sendRequest with that token is expected to hand the same token straight to the listener.
        assertEquals(fresh, listener.got.get(1));
    }

    @Test
    public void kemIdAndHpkeSharedSecret() throws Exception {
        // HmacSHA256 must yield the KEM id x9.b, and HmacSHA512 is expected to throw
        // GeneralSecurityException.
        assertArrayEquals(x9.b, new CallbackWrapper(new j0_2(1, "HmacSHA256"), 0).zzb());
        assertThrows(GeneralSecurityException.class, () -> new CallbackWrapper(new j0_2(1, "HmacSHA512"), 0).zzb());
        byte[] base = new byte[32];
        // u = 9 in little-endian form is the X25519 base point, so a secret computed with it is
        // the private key's public key.
        base[0] = 9;
        byte[] recipient = new byte[32];
        byte[] sender = new byte[32];
        for (int i = 0; i < 32; i++) {
            recipient[i] = (byte) (i + 1);
            sender[i] = (byte) (100 - i);
        }
        z9 context = new z9(bh.a(recipient), bh.a(CryptoOps.computeSharedSecret(recipient, base)));
        // The sender's public key serves as the encapsulated key.
        byte[] encapsulated = CryptoOps.computeSharedSecret(sender, base);
        for (String mac : new String[] {"HmacSHA256", "HmacSHA512"}) {
            CallbackWrapper kem = new CallbackWrapper(new j0_2(1, mac), 0);
            byte[] secret = kem.a(encapsulated, context);
            // The secret is as long as the HMAC output: 32 bytes for SHA-256, 64 for SHA-512.
            assertEquals(mac.endsWith("256") ? 32 : 64, secret.length);
            // A second call with the same inputs must give the same bytes.
            assertArrayEquals(secret, kem.a(encapsulated, context));
        }
    }
}
