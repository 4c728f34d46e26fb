// Stand-in for a Firestore document: its key and fields.
package n4;

import java.util.Map;

public final class g_2 {
    private final i_2 key;
    public final Map<String, Object> fields;

    public g_2(i_2 key, Map<String, Object> fields) {
        this.key = key;
        this.fields = fields;
    }

    public i_2 getKey() {
        return key;
    }
}
