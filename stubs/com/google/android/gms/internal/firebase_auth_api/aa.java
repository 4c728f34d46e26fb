// Stand-in for Firebase Auth internals: the answer to a token exchange: the token goes to the listener, an error to the callback
// as a result carrying the credential.
package com.google.android.gms.internal.firebase_auth_api;

import authcore.StatusCodes;

import credential.ProviderCredential;

import results.ResultBundle;

public final class aa implements w_2 {
    private final d_2 callback;
    private final w_2 listener;
    private final ProviderCredential credential;
    private final String tenantId;

    public aa(d_2 callback, w_2 listener, p0_2 token, ProviderCredential credential, Boolean autoCreate, String pendingToken, String tenantId) {
        this.callback = callback;
        this.listener = listener;
        this.credential = credential;
        this.tenantId = tenantId;
    }

    @Override
    public void c(o_2 result) {
        listener.c(result);
    }

    @Override
    public void zza(String error) {
        ((c) callback.b).d(new ResultBundle(StatusCodes.fromError(error), credential, null, tenantId, 8));
    }
}
