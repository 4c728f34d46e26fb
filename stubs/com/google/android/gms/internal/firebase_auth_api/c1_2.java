// Stand-in for Firebase Auth internals: a sign-in credential response: flagged (a) when it needs confirmation, error text (s),
// tokens (b access, c refresh, d lifetime), e-mail (e), provider (f), id token (g), pending token
// (m), tenant (n, u) and auto-create (o).
package com.google.android.gms.internal.firebase_auth_api;

import credential.ProviderCredential;

public final class c1_2 {
    public boolean a;
    public String b;
    public String c;
    public long d;
    public String e;
    public String f;
    public String g;
    public String m;
    public String n;
    public Boolean o;
    public String s;
    public String u;

    public ProviderCredential a() {
        return new ProviderCredential(f, g, b);
    }
}
