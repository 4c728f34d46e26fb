// Stand-in for Firebase Auth internals: a token response: refresh token (a), access token (b), lifetime and issue time.
package com.google.android.gms.internal.firebase_auth_api;

import org.json.JSONException;
import org.json.JSONObject;

public final class p0_2 implements o_2 {
    public final String a;
    public final String b;
    public final Long expiresIn;
    public final String tokenType;
    public final long issuedAt;

    public p0_2(String refreshToken, String accessToken, Long expiresIn, String tokenType) {
        this(refreshToken, accessToken, expiresIn, tokenType, System.currentTimeMillis());
    }

    private p0_2(String refreshToken, String accessToken, Long expiresIn, String tokenType, long issuedAt) {
        this.a = refreshToken;
        this.b = accessToken;
        this.expiresIn = expiresIn;
        this.tokenType = tokenType;
        this.issuedAt = issuedAt;
    }

    /** Reads a token from its JSON form. */
    public static p0_2 d(String json) {
        try {
            JSONObject o = new JSONObject(json);
            return new p0_2(o.optString("refresh_token", null), o.optString("access_token", null),
                    o.optLong("expires_in", 0), o.optString("token_type", null), o.optLong("issued_at", 0));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse token: " + e.getMessage(), e);
        }
    }

    /** Whether the access token stays valid for at least five more minutes. */
    public boolean i() {
        return b != null && System.currentTimeMillis() + 300_000L < issuedAt + expiresIn * 1000L;
    }
}
