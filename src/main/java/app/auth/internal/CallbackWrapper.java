/*
 * Wraps one value under a numeric kind and acts, depending on that kind, as a token-exchange
 * callback, a container, a counter, an output writer or an HPKE key step. The constructor chosen
 * sets both kind and payload, and each method casts payload to the type its role expects, so
 * calling a method meant for another kind throws ClassCastException. Token calls follow a chain:
 * processToken either hands a parsed token straight to its listener or sends a refresh request,
 * and sendRequest passes a token on with an aa callback. onFailure changes the retry state of the
 * TokenRefresher reached through payload and posts the next refresh.
 */
package app.auth.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import authcore.AuthHandle;
import authcore.RecaptchaCall;
import authcore.StatusCodes;
import authcore.TokenRefresher;

import checks.Checks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.b0_2;
import com.google.android.gms.internal.firebase_auth_api.a2_2;
import com.google.android.gms.internal.firebase_auth_api.aa;
import com.google.android.gms.internal.firebase_auth_api.bc;
import com.google.android.gms.internal.firebase_auth_api.bh;
import com.google.android.gms.internal.firebase_auth_api.c1_2;
import com.google.android.gms.internal.firebase_auth_api.i0_2;
import com.google.android.gms.internal.firebase_auth_api.i6_2;
import com.google.android.gms.internal.firebase_auth_api.j0_2;
import com.google.android.gms.internal.firebase_auth_api.nb;
import com.google.android.gms.internal.firebase_auth_api.p0_2;
import com.google.android.gms.internal.firebase_auth_api.qb;
import com.google.android.gms.internal.firebase_auth_api.sf;
import com.google.android.gms.internal.firebase_auth_api.u9;
import com.google.android.gms.internal.firebase_auth_api.v9;
import com.google.android.gms.internal.firebase_auth_api.x9;
import com.google.android.gms.internal.firebase_auth_api.x_2;
import com.google.android.gms.internal.firebase_auth_api.yb;
import com.google.android.gms.internal.firebase_auth_api.z9;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import config.Defaults;

import credential.ProviderCredential;

import crypto.CryptoOps;

import events.EventSink;

import fips.FipsCheck;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;

import network.NetworkFailureException;

import pool.IdlePool;

import results.ResultBundle;

import scheduling.TaskScheduler;

import text.TextJoin;

public final class CallbackWrapper implements u9, yb, com.google.android.gms.internal.firebase_auth_api.a_2, com.google.android.gms.internal.firebase_auth_api.w_2, OnFailureListener, Continuation, EventSink {
    /**
     * Picks the role. Constructors set it, and only toString reads it after that.
     */
    public int kind;
    /**
     * Its type depends on kind; the methods cast it without checking.
     */
    public Object payload;

    /**
     * Wraps the bh built from the bytes as kind 16, the form that getLength reads.
     */
    public static CallbackWrapper fromBytes(byte[] bytes) {
        return new CallbackWrapper(bh.a(bytes), 16);
    }

    /**
     * Passes null for tenantId and authResult, so only token, flag, label and the two callbacks
     * reach sendRequest.
     */
    public static void sendRequestFor(CallbackWrapper wrapper, com.google.android.gms.internal.firebase_auth_api.d_2 callback, com.google.android.gms.internal.firebase_auth_api.w_2 listener, p0_2 token, Boolean flag, String label) {
        wrapper.sendRequest(token, null, label, flag, null, callback, listener);
    }
    public static void handleCredential(CallbackWrapper wrapper, c1_2 credential, com.google.android.gms.internal.firebase_auth_api.d_2 callback, com.google.android.gms.internal.firebase_auth_api.w_2 listener) {
        // Only when credential.a is false and credential.s is null or empty does the token
        // exchange go ahead, with a token built from c, b and d under the type "Bearer". Every
        // other case sends a failure result instead.
        if (!credential.a && TextUtils.isEmpty(credential.s)) {
            wrapper.sendRequest(new p0_2(credential.c, credential.b, Long.valueOf(credential.d), "Bearer"), credential.n, credential.m, credential.o, credential.a(), callback, listener);
        } else {
            ProviderCredential token = credential.a();
            String email = credential.e;
            String tenantId = credential.u;
            // When credential.a is true the code 17012 is used and credential.s is ignored.
            // Otherwise StatusCodes maps credential.s to a status.
            Status status = credential.a ? new Status(17012, null) : StatusCodes.fromError(credential.s);
            ResultBundle result = new ResultBundle(status, token, email, tenantId, 8);

            try {
                if (false) {
                    throw (RemoteException) null;
                }
                ((com.google.android.gms.internal.firebase_auth_api.c)callback.b).d(result);
            } catch (RemoteException e) {
                ((i0_2)callback.c).a("RemoteException when sending failure result with credential", e);
            }
        }

    }

    public CallbackWrapper(int kind) {
        this.kind = kind;
        // Kinds 1 and 13 share a HashMap. Any kind not listed, such as 0 or 16, gets an empty
        // ArrayDeque, so the payload is never null.
        switch (kind) {
            case 1:
            case 13:
                this.payload = new HashMap<>();
                break;
            case 24:
                this.payload = new Handler(Looper.getMainLooper());
                break;
            case 25:
                this.payload = Defaults.DEFAULT_VALUE;
                break;
            case 26:
                this.payload = new AtomicLong();
                break;
            case 27:
                this.payload = new ArrayList<>();
                break;
            case 28:
                this.payload = new IdlePool(TaskScheduler.DEFAULT, TimeUnit.MINUTES);
                break;
            case 29:
                this.payload = new LinkedHashSet<>();
                break;
            default:
                this.payload = new ArrayDeque<>();
                break;
        }
    }

    /**
     * Stores the payload unchecked. The caller must pair kind and payload so that later casts
     * succeed.
     */
    public CallbackWrapper(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always kind 19 and ignores future. processToken builds this form around a listener so that c
     * and zza forward to it.
     */
    public CallbackWrapper(Object payload, Object future) {
        this.kind = 19;
        this.payload = payload;
    }

    public CallbackWrapper(com.google.android.gms.internal.firebase_auth_api.q_2 payload) {
        this.kind = 20;
        this.payload = payload;
    }

    public CallbackWrapper(AuthHandle payload) {
        this.kind = 21;
        // Rejects a null handle before it is stored.
        Checks.notNull(payload);
        this.payload = payload;
    }

    public CallbackWrapper(i6_2 payload) {
        this.kind = 10;
        this.payload = payload;
    }

    public CallbackWrapper(qb payload) throws GeneralSecurityException {
        this.kind = 11;
        // The check runs after kind is set but before payload is. A failure throws, so the caller
        // gets no instance.
        if (!FipsCheck.isAllowed(1)) {
            throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
        } else {
            this.payload = payload;
        }
    }

    public CallbackWrapper(bc payload) throws GeneralSecurityException {
        this.kind = 12;
        if (!FipsCheck.isAllowed(2)) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        } else {
            this.payload = payload;
        }
    }

    /**
     * Needs a bh payload (kind 16 from fromBytes) and returns the length of its byte array.
     */
    public final int getLength() {
        return ((bh)this.payload).a.length;
    }

    public final void writeTo(sf message) throws IOException {
        try {
            OutputStream out = (OutputStream)this.payload;
            int size = message.zzs();
            // Caps the buffer at 4096 bytes. A 10000-byte message uses 4096, and a 100-byte
            // message uses 100.
            a2_2 output = new a2_2(out, size > 4096 ? 4096 : size);
            message.i(output);
            // G() runs only when f is above zero. The finally block closes the payload stream even
            // if writing throws.
            if (output.f > 0) {
                output.G();
            }
        } finally {
            ((OutputStream)this.payload).close();
        }

    }

    /**
     * Needs a j0_2 payload and a z9 context. It copies the private key, runs a DH step against
     * sharedSecret, then derives ns bytes through extract and expand.
     */
    @Override
    public final byte[] a(byte[] sharedSecret, v9 context) throws GeneralSecurityException {
        z9 hpkeContext = (z9)context;
        byte[] privateKey = hpkeContext.a.a;
        int privateKeyLength = privateKey.length;
        byte[] privateKeyCopy = new byte[privateKeyLength];
        // Works on a copy so the context's key array is never handed to CryptoOps.
        System.arraycopy(privateKey, 0, privateKeyCopy, 0, privateKeyLength);
        byte[] dhSecret = CryptoOps.computeSharedSecret(privateKeyCopy, sharedSecret);
        byte[] publicKey = hpkeContext.b.a;
        int publicKeyLength = publicKey.length;
        byte[] publicKeyCopy = new byte[publicKeyLength];
        System.arraycopy(publicKey, 0, publicKeyCopy, 0, publicKeyLength);
        // The encapsulation input is sharedSecret followed by a copy of the context's public key.
        byte[] encappedKey = CryptoOps.concat(sharedSecret, publicKeyCopy);
        byte[] kemId = x9.b;
        byte[] suiteId = CryptoOps.concat(x9.m, kemId);
        j0_2 hkdf = (j0_2)this.payload;
        // ns is the MAC length of the algorithm named by hkdf.a. For HmacSHA256 it would be 32, so
        // 32 bytes are returned.
        int ns = Mac.getInstance(hkdf.a).getMacLength();
        // The DH secret is labelled with x9.o, the suite id and "eae_prk", then extracted with a
        // null salt.
        byte[] pSk = hkdf.c(CryptoOps.concat(x9.o, suiteId, "eae_prk".getBytes(nb.a), dhSecret), (byte[])null);
        byte[] kemContext = x9.c("shared_secret", encappedKey, suiteId, ns);
        // Expands the extracted key with the "shared_secret" context to exactly ns bytes.
        return hkdf.b(pSk, kemContext, ns);
    }

    /**
     * Kind 26 counter. getAndAdd is atomic, so increments from several threads are all counted.
     */
    @Override
    public final void b() {
        ((AtomicLong)this.payload).getAndAdd(1L);
    }

    /**
     * In the kind 19 form from processToken, this forwards the refreshed token to the wrapped
     * listener.
     */
    @Override
    public final void c(com.google.android.gms.internal.firebase_auth_api.o_2 result) {
        p0_2 responseIdpToken = (p0_2)result;
        ((com.google.android.gms.internal.firebase_auth_api.w_2)this.payload).c(responseIdpToken);

    }

    /**
     * Builds an IdlePool on TaskScheduler.DEFAULT with the given unit. The no-unit kind 28
     * constructor uses minutes.
     */
    public CallbackWrapper(TimeUnit unit) {
        this(new IdlePool(TaskScheduler.DEFAULT, unit));
    }
    public CallbackWrapper(IdlePool payload) {
        this.kind = 28;
        this.payload = payload;
    }

    /**
     * Kind 27 only. String.valueOf turns null into "null", and toString prints the list.
     */
    public final void addValue(Object value) {
        ((ArrayList) payload).add(String.valueOf(value));
    }

    /**
     * Note the argument order: addKeyValue(5, "id") appends "id=5".
     */
    public final void addKeyValue(Object value, String key) {
        ((ArrayList) payload).add(key + "=" + value);
    }

    /**
     * Needs an x_2 payload. An empty idp fails the check before it is parsed.
     */
    public final void processToken(String idp, com.google.android.gms.internal.firebase_auth_api.w_2 listener) {
        Checks.notEmpty(idp);
        p0_2 responseIdpToken = p0_2.d(idp);
        // When i() is true the parsed token goes to the listener with no network call.
        if (responseIdpToken.i()) {
            listener.c(responseIdpToken);
        } else {
            String refreshToken = responseIdpToken.a;
            i0_2 refreshRequest = new i0_2(refreshToken);
            x_2 responseIdpTokenManager = (x_2) this.payload;

            // The refresh request is built from the token's a field. Its result comes back through
            // the kind 19 wrapper's c, which calls the same listener.
            responseIdpTokenManager.c(refreshRequest, new CallbackWrapper(listener, null));
        }
    }

    public final void sendRequest(p0_2 responseIdpToken, String tenantId, String pendingToken, Boolean autoCreate, ProviderCredential authResult, com.google.android.gms.internal.firebase_auth_api.d_2 callback, com.google.android.gms.internal.firebase_auth_api.w_2 listener) {
        // Both callbacks are checked before any request is built. responseIdpToken is dereferenced
        // unchecked.
        Checks.notNull(listener);
        Checks.notNull(callback);
        String response = responseIdpToken.b;
        j0_2 request = new j0_2(0, response);
        ((x_2) this.payload).d(request, new aa(callback, listener, responseIdpToken, authResult, autoCreate, pendingToken, tenantId));
    }

    @Override
    public final String toString() {
        // Only kind 27 prints its list, for example "[a, id=5]". Other kinds use Object's default
        // text.
        switch (this.kind) {
            case 27:
                return this.payload.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void zza(String token) {
        ((com.google.android.gms.internal.firebase_auth_api.w_2)this.payload).zza(token);
    }

    /**
     * Continuation for a token task with a RecaptchaCall payload. A failed task does not stop the
     * call; the string "NO_RECAPTCHA" is passed instead.
     */
    @Override
    public final Object then(Task task) {
        RecaptchaCall recaptchaHandler = (RecaptchaCall)this.payload;

        String recaptchaToken;
        if (!task.isSuccessful()) {
            Exception recaptchaTaskFailure = task.getException();
            // A failed task must carry an exception, or this check fails before the log line is
            // written.
            Checks.notNull(recaptchaTaskFailure);
            Log.e("RecaptchaCallWrapper", "Failed to get Recaptcha token, error - " + recaptchaTaskFailure.getMessage() + "\n\n Failing open with a fake token.");
            recaptchaToken = "NO_RECAPTCHA";
        } else {
            recaptchaToken = (String)task.getResult();
        }

        return recaptchaHandler.callWith(recaptchaToken);
    }

    @Override
    public final void onFailure(Exception e) {
        // Only NetworkFailureException changes the schedule. Any other failure is ignored.
        if (e instanceof NetworkFailureException) {
            i0_2 log = TokenRefresher.log;
            log.d("Failure to refresh token; scheduling refresh after failure");
            TokenRefresher refreshManager = (TokenRefresher) ((b0_2) this.payload).c;

            // the retry delay doubles up to 960 seconds; any other value restarts at 30
            long retryDelaySeconds;
            switch ((int) refreshManager.refreshDelaySeconds) {
                case 30:
                case 60:
                case 120:
                case 240:
                case 480:
                    // For example, 240 becomes 480, and nextRefreshMillis is set to now plus
                    // 480000 ms. At 960 the delay stays at 960.
                    retryDelaySeconds = refreshManager.refreshDelaySeconds + refreshManager.refreshDelaySeconds;
                    break;
                case 960:
                    retryDelaySeconds = 960L;
                    break;
                default:
                    retryDelaySeconds = 30L;
            }

            refreshManager.refreshDelaySeconds = retryDelaySeconds;
            refreshManager.nextRefreshMillis = System.currentTimeMillis() + refreshManager.refreshDelaySeconds * 1000L;
            log.d(TextJoin.concat("Scheduling refresh for ", refreshManager.nextRefreshMillis));
            // The delay is the newly stored value, so both the stored time and the posted runnable
            // use the same number of seconds.
            refreshManager.handler.postDelayed(refreshManager.refreshRunnable, refreshManager.refreshDelaySeconds * 1000L);
        }

    }

    @Override
    public final byte[] zzb() throws GeneralSecurityException {
        j0_2 data = (j0_2)this.payload;
        // Returns x9.b only when the payload's a() bytes equal x9.f, and throws for any other
        // value.
        if (!Arrays.equals(data.a(), x9.f)) {
            throw new GeneralSecurityException("Could not determine HPKE KEM ID");
        } else {
            return x9.b;
        }
    }
}
