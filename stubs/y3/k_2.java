// Stand-in for the Realtime Database's path and value validation.
package y3;

import java.util.Map;

public final class k_2 {

    /** Rejects writes under the read-only ".info" location. */
    public static void d(v3.k_2 path) {
        if (!path.isEmpty() && path.segments.get(0).equals(".info")) {
            throw new q3.c("Invalid write location: " + path);
        }
    }

    /** Rejects a path string with a character that keys may not hold. */
    public static void a(String path) {
        if (path.matches(".*[.#$\\[\\]].*")) {
            throw new q3.c("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    /** Rejects a value the database cannot store. */
    public static void c(Object value) {
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                a(String.valueOf(child.getKey()));
                c(child.getValue());
            }
        } else if (value != null && !(value instanceof String) && !(value instanceof Long) && !(value instanceof Integer)) {
            throw new q3.c("Invalid object type: " + value.getClass().getName());
        }
    }
}
