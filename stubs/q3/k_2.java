// Stand-in for a Realtime Database transaction's mutable data: the node holder and the path in it.
package q3;

import app.auth.internal.t;

public final class k_2 {
    public final t a;
    public final v3.k_2 b;

    public k_2(t holder, v3.k_2 path) {
        this.a = holder;
        this.b = path;
    }
}
