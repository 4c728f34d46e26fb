// Stand-in for the Realtime Database's write validation along a path.
package v3;

import java.util.Map;

public final class v0_2 {
    private static final int MAX_DEPTH = 32;
    private final int depth;

    public v0_2(k_2 path) {
        this.depth = path.segments.size();
    }

    /** Rejects a value that would reach deeper than the database allows. */
    public void e(Object value) {
        check(value, depth);
    }

    private static void check(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new q3.c("Path specified exceeds the maximum depth that can be written (32)");
        }
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                check(child, depth + 1);
            }
        }
    }
}
