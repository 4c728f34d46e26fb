// Stand-in for the Realtime Database's value conversion.
package z3;

public final class a_2 {

    /** Converts a stored value to the class asked for. */
    public static <T> T b(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type == Long.class && value instanceof Number) {
            return type.cast(((Number) value).longValue());
        }
        if (!type.isInstance(value)) {
            throw new q3.c("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    /** The plain Java value that is written for an object. */
    public static Object f(Object value) {
        return value instanceof Integer ? Long.valueOf((Integer) value) : value;
    }
}
