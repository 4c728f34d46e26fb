// Stand-in for Firestore's view snapshot: the documents in order, whether they came from the
// cache, and the keys with writes not yet sent.
package k4;

import java.util.List;
import java.util.Set;

public final class j0_2 {
    public final List<n4.g_2> b;
    public final boolean e;
    public final Set<n4.i_2> f;

    public j0_2(List<n4.g_2> documents, boolean fromCache, Set<n4.i_2> pendingKeys) {
        this.b = documents;
        this.e = fromCache;
        this.f = pendingKeys;
    }
}
