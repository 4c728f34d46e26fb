// Stand-in for Firestore's component: its instances by database name and the factory's arguments.
package i4;

import java.util.HashMap;
import java.util.Map;

public final class i_2 {
    public final Map<String, Object> a = new HashMap<>();
    public final Object b;
    public final Object c = null;
    public final Object d = null;
    public final Object e = null;
    public final Object f = null;

    public i_2(Object app) {
        this.b = app;
    }
}
